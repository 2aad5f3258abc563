/*
 * Builds a labelled form row whose value is typed into an EditText. It inflates a fixed child
 * layout, then reads the row's XML attributes once in initView to set text, colours, input rules,
 * line margins, visibility and editability. After that, the public setters change single parts at
 * runtime, and getText/clear work on the EditText. Any setter depends on initView having inflated
 * the children first.
 */
package com.base.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.library.R;
import com.base.library.util.StringUtils;

public class ItemInputView extends LinearLayout {
    private ImageView imgRequired;
    private ImageView imgIcon;
    private TextView tvName;
    private TextView tvMessage;
    private EditText edValue;
    private View topLine;
    private View bottomLine;

    private int maxLength;


    public ItemInputView(Context context) {
        this(context, null);
    }

    public ItemInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ItemInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attrs) {
        // In the layout editor preview nothing is inflated and every child field stays null, so no
        // setter may be called in that mode.
        if (isInEditMode())
            return;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the row's children directly into this LinearLayout,
        // so the findViewById calls below search those children.
        View mView = mInflater.inflate(R.layout.item_input_view, this);
        imgRequired = (ImageView) mView.findViewById(R.id.img_required);
        imgIcon = (ImageView) mView.findViewById(R.id.img_icon);
        tvName = (TextView) mView.findViewById(R.id.tv_item_name);
        tvMessage = (TextView) mView.findViewById(R.id.tvMessage);
        edValue = (EditText) mView.findViewById(R.id.et_item_value);
        topLine = mView.findViewById(R.id.top_line);
        bottomLine = mView.findViewById(R.id.bottom_line);


        // The TypedArray must stay open until the last attribute read and is released by the
        // recycle call at the end.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemInputView);

        tvName.setText(typedArray.getString(R.styleable.ItemInputView_name_text));
        String message = typedArray.getString(R.styleable.ItemInputView_message_text);
        // The message line takes no space unless the message_text attribute holds non-empty text.
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
        tvMessage.setText(message);

        edValue.setHint(typedArray.getString(R.styleable.ItemInputView_hint_text));
        // With no maxLength attribute the limit is Integer.MAX_VALUE, which in practice means no
        // limit. setFilters replaces any filters set earlier rather than adding to them.
        edValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(typedArray.getInteger(R.styleable.ItemInputView_maxLength, Integer.MAX_VALUE))});//最大输入长度
        edValue.setHintTextColor(typedArray.getColor(R.styleable.ItemInputView_hint_text_color, context.getResources().getColor(R.color.black3)));
        edValue.setTextColor(typedArray.getColor(R.styleable.ItemInputView_value_text_color, context.getResources().getColor(R.color.main_text_color)));
        tvName.setTextColor(typedArray.getColor(R.styleable.ItemInputView_name_text_color, context.getResources().getColor(R.color.black1)));
        // The default is the bare multi-line flag with no input class bits, so XML should set
        // inputType whenever a specific keyboard is wanted.
        edValue.setInputType(typedArray.getInt(R.styleable.ItemInputView_inputType, InputType.TYPE_TEXT_FLAG_MULTI_LINE));
        // A missing item_icon attribute yields resource id 0, which clears the icon background.
        imgIcon.setBackgroundResource(typedArray.getResourceId(R.styleable.ItemInputView_item_icon, 0));
        String digests = typedArray.getString(R.styleable.ItemInputView_digits);
        // The digits key listener is set after setInputType. Setting a key listener also applies
        // that listener's own input type, so when digits is present it decides which characters
        // are accepted.
        if(digests!=null){
            edValue.setKeyListener(DigitsKeyListener.getInstance(digests));
        }

        int lineLeft=typedArray.getDimensionPixelSize(R.styleable.ItemInputView_line_pading_left,0);
        int lineRight=typedArray.getDimensionPixelSize(R.styleable.ItemInputView_line_pading_right,0);

        //top line
        LinearLayout.LayoutParams topLineParams = (LayoutParams) topLine.getLayoutParams();
        topLineParams.setMargins(typedArray.getDimensionPixelSize(R.styleable.ItemInputView_top_line_left, getContext().getResources().getDimensionPixelSize(R.dimen.default_margin_v2)),
                topLineParams.topMargin, topLineParams.rightMargin, topLineParams.bottomMargin);
        topLine.setLayoutParams(topLineParams);

        // bottom line
        LinearLayout.LayoutParams bottomLineParams = (LayoutParams) bottomLine.getLayoutParams();
        bottomLineParams.setMargins(typedArray.getDimensionPixelSize(R.styleable.ItemInputView_bottom_line_left, getContext().getResources().getDimensionPixelSize(R.dimen.default_margin_v2)),
                bottomLineParams.topMargin, bottomLineParams.rightMargin, bottomLineParams.bottomMargin);
        // The bottom line's final left and right margins come from line_pading_left and
        // line_pading_right, each 0 when absent.
        bottomLineParams.leftMargin=lineLeft;
        bottomLineParams.rightMargin=lineRight;
        bottomLine.setLayoutParams(bottomLineParams);

        // The defaults show the required marker, the icon and the bottom line, hide the top line,
        // and leave the field editable.
        boolean required_visible = typedArray.getBoolean(R.styleable.ItemInputView_required_visible, true);
        boolean icon_visible = typedArray.getBoolean(R.styleable.ItemInputView_icon_visible, true);
        boolean top_visible = typedArray.getBoolean(R.styleable.ItemInputView_top_line_visible, false);
        boolean bottom_visible = typedArray.getBoolean(R.styleable.ItemInputView_bottom_line_visible, true);
        boolean edit_visible = typedArray.getBoolean(R.styleable.ItemInputView_is_edit, true);
        if (icon_visible)
            imgIcon.setVisibility(View.VISIBLE);
        else
            imgIcon.setVisibility(View.GONE);

        if (required_visible)
            imgRequired.setVisibility(View.VISIBLE);
        else
            imgRequired.setVisibility(View.GONE);

        if (top_visible)
            topLine.setVisibility(View.VISIBLE);
        else
            topLine.setVisibility(View.GONE);

        if (bottom_visible)
            bottomLine.setVisibility(View.VISIBLE);
        else
            bottomLine.setVisibility(View.GONE);


        // When is_edit is false the field shows no cursor and cannot take focus, so it cannot be
        // typed into. Its value can still be set in code through setText.
        if (edit_visible){
            edValue.setCursorVisible(true);
            edValue.setFocusable(true);
            edValue.setFocusableInTouchMode(true);
        }else{
            edValue.setCursorVisible(false);
            edValue.setFocusable(false);
            edValue.setFocusableInTouchMode(false);
        }

        typedArray.recycle();


    }

    @Override
    public void setEnabled(boolean enabled) {
        // Disabling a LinearLayout does not disable its children, so the state is passed to the
        // EditText by hand.
        super.setEnabled(enabled);
        edValue.setEnabled(enabled);
    }

    public String getText() {
        // Returns the raw text without trimming, so surrounding spaces count as content.
        return edValue.getText().toString();
    }

    public void setText(String text){
        // Values that StringUtils reports as empty are ignored, so this cannot blank the field;
        // clear() does that.
        if(!StringUtils.isEmpty(text))
            edValue.setText(text);
    }

    public void clear() {
        edValue.getText().clear();
    }

    /**
     * Colours the name label only; the value text colour is set only from XML in initView.
     */
    public void setTextColor(int color) {
        tvName.setTextColor(color);
    }
    public void setName(String name){
        if(!StringUtils.isEmpty(name))
            tvName.setText(name);
    }

    public void setMessage(String message) {
        // Unlike setText, an empty message does take effect: it clears the message line and hides
        // it.
        if (TextUtils.isEmpty(message)) {
            tvMessage.setText("");
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setText(message);
            tvMessage.setVisibility(View.VISIBLE);
        }
    }

    public void setHint(String hint){
        if(!StringUtils.isEmpty(hint))
            edValue.setHint(hint);
    }


    /**
     * @param icon_visibility 图标是否显示
     */

    public void setImgIcon(boolean icon_visibility) {
        if (icon_visibility)
            imgIcon.setVisibility(View.VISIBLE);
        else
            imgIcon.setVisibility(View.GONE);
        // Visibility changes already trigger a relayout, so the extra invalidate only asks for a
        // redraw.
        invalidate();

    }


    public void setBottomLine(boolean bottom_visibility) {
        if (bottom_visibility)
            bottomLine.setVisibility(View.VISIBLE);
        else
            bottomLine.setVisibility(View.GONE);
        invalidate();

    }

    /**
     * Gives callers the inner EditText so they can attach watchers or change input settings that
     * have no setter here.
     */
    public EditText getEditText() {return edValue;}


    /**
     * 设置下划线的左边距
     *
     * @param id 尺寸资源 id
     */
    public void setBottomMargins(int id) {
        // The argument is a dimension resource id, not pixels; it is turned into pixels, and only
        // the left margin is replaced.
        LinearLayout.LayoutParams params = (LayoutParams) bottomLine.getLayoutParams();
        params.setMargins(getResources().getDimensionPixelSize(id), params.topMargin, params.rightMargin, params.bottomMargin);
        bottomLine.setLayoutParams(params);
    }

    /**
     * 设置顶部线的左边距
     *
     * @param id 尺寸资源 id
     */
    public void setTopMargins(int id) {
        // Same as setBottomMargins but for the top line; the resource id is resolved to pixels for
        // the left margin.
        LinearLayout.LayoutParams params = (LayoutParams) topLine.getLayoutParams();
        params.setMargins(getResources().getDimensionPixelSize(id), params.topMargin, params.rightMargin, params.bottomMargin);
        topLine.setLayoutParams(params);
    }


}
