// Stand-in for Android-PickerView (not served): a 1-3 level linked options picker (the lower wheels follow the
// upper choice); "确定" reports the chosen indexes to OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final int dividerColor, textColor, textSizeSp;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private NumberPicker wheel1, wheel2, wheel3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int dividerColor, int textColor, int textSizeSp) {
        super(context);
        this.listener = listener;
        this.dividerColor = dividerColor;
        this.textColor = textColor;
        this.textSizeSp = textSizeSp;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    @Override
    protected int dividerColor() {
        return dividerColor;
    }

    @Override
    protected void buildWheels(LinearLayout row) {
        wheel1 = styled(addWheel(row));
        wheel2 = options2 != null ? styled(addWheel(row)) : null;
        wheel3 = options3 != null ? styled(addWheel(row)) : null;
        fill(wheel1, options1);
        wheel1.setOnValueChangedListener((p, o, n) -> level2());
        if (wheel2 != null) wheel2.setOnValueChangedListener((p, o, n) -> level3());
        level2();
    }

    private NumberPicker styled(NumberPicker wheel) {
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(textColor);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                    context.getResources().getDisplayMetrics()));
        }
        return wheel;
    }

    private void level2() {
        if (wheel2 == null) return;
        fill(wheel2, pick(options2, wheel1.getValue()));
        level3();
    }

    private void level3() {
        if (wheel3 == null) return;
        fill(wheel3, pick(pick(options3, wheel1.getValue()), wheel2.getValue()));
    }

    private static <E> List<E> pick(List<List<E>> lists, int index) {
        return lists != null && index < lists.size() && lists.get(index) != null ? lists.get(index) : Collections.emptyList();
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        String[] texts = new String[Math.max(items == null ? 0 : items.size(), 1)];
        texts[0] = "";
        for (int i = 0; items != null && i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            listener.onOptionsSelect(wheel1.getValue(), wheel2 != null ? wheel2.getValue() : 0,
                    wheel3 != null ? wheel3.getValue() : 0, null);
        }
    }
}
