// Stand-in for Android-PickerView (not served): a date/time picker with one wheel per field chosen by setType, kept
// inside the range; "确定" reports the date to OnTimeSelectListener (fields without a wheel keep setDate's value).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private final Calendar start, end, selected;
    private final boolean[] type;
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar start, Calendar end, Calendar date, boolean[] type) {
        super(context);
        this.listener = listener;
        this.start = start != null ? (Calendar) start.clone() : year(1900, false);
        this.end = end != null ? (Calendar) end.clone() : year(2100, true);
        this.selected = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        this.type = type;
        clamp();
    }

    private static Calendar year(int year, boolean last) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, last ? 11 : 0, last ? 31 : 1, last ? 23 : 0, last ? 59 : 0, last ? 59 : 0);
        return c;
    }

    private void clamp() {
        if (selected.before(start)) selected.setTimeInMillis(start.getTimeInMillis());
        if (selected.after(end)) selected.setTimeInMillis(end.getTimeInMillis());
    }

    @Override
    protected void buildWheels(LinearLayout row) {
        for (int i = 0; i < 6; i++) {
            if (i >= type.length || !type[i]) continue;
            NumberPicker wheel = addWheel(row);
            String unit = UNITS[i];
            wheel.setFormatter(v -> v + unit);
            int index = i;
            wheel.setOnValueChangedListener((p, o, n) -> {
                int field = FIELDS[index];
                if (field == Calendar.YEAR || field == Calendar.MONTH) {
                    // keep the day valid for the new month
                    int day = selected.get(Calendar.DAY_OF_MONTH);
                    selected.set(Calendar.DAY_OF_MONTH, 1);
                    selected.set(field, field == Calendar.MONTH ? n - 1 : n);
                    selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                } else {
                    selected.set(field, n);
                }
                clamp();
                refresh();
            });
            wheels[i] = wheel;
        }
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) continue;
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min, max;
            if (field == Calendar.YEAR) {
                min = start.get(Calendar.YEAR);
                max = end.get(Calendar.YEAR);
            } else {
                // Every wheel except the year spans the field's full calendar range in this stub,
                // and clamp() only pulls the date back into start..end after a change; the library
                // narrows the month and day wheels in the start and end years.
                min = selected.getActualMinimum(field) + offset;
                max = selected.getActualMaximum(field) + offset;
            }
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setValue(selected.get(field) + offset);
        }
    }

    @Override
    protected void onConfirm() {
        // The second argument is always null in this stub, while the library passes the view that
        // was given to show(View).
        if (listener != null) listener.onTimeSelect(selected.getTime(), null);
    }
}
