/*
 * Builds a read-only menu row showing a name, a value text, a numeric badge, an icon and a
 * trailing arrow. initView inflates the children and applies the XML attributes once; the badge
 * goes through setMessageNum, so XML values and runtime values follow the same rules. After that,
 * the setters change text, colours, visibility, margins, or load the icon from a URL with Glide.
 * Every setter needs the children inflated by initView.
 */
package com.base.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.library.R;
import com.base.library.util.StringUtils;
import com.bumptech.glide.Glide;

public class ItemMenuView extends RelativeLayout {
    private TextView tvName;
    private TextView tvMessageNum;
    private TextView tvValue;
    private ImageView imgMore;
    private ImageView imgIcon;
    private View topLine;
    private View bottomLine;

    public ItemMenuView(Context context) {
        this(context, null);
    }

    public ItemMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ItemMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attrs) {
        // In editor preview the children are not inflated and the fields stay null, so setters
        // must not run there.
        if (isInEditMode())
            return;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root places the children inside this RelativeLayout, so the
        // lookups below find them.
        View mView = mInflater.inflate(R.layout.item_menu_view, this);
        imgMore = (ImageView) mView.findViewById(R.id.img_more);
        imgIcon = (ImageView) mView.findViewById(R.id.img_icon);
        tvName = (TextView) mView.findViewById(R.id.tv_item_name);
        tvValue = (TextView) mView.findViewById(R.id.tv_item_value);
        tvMessageNum = (TextView) mView.findViewById(R.id.tvMessageNum);
        topLine = mView.findViewById(R.id.top_line);
        bottomLine = mView.findViewById(R.id.bottom_line);


        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemMenuView);

        tvName.setText(typedArray.getString(R.styleable.ItemMenuView_name_text));
        // The value is a TextView, not an editable field; it only changes through setText and
        // clear.
        tvValue.setText(typedArray.getString(R.styleable.ItemMenuView_value_text));
        tvName.setTextColor(typedArray.getColor(R.styleable.ItemMenuView_name_text_color, context.getResources().getColor(R.color.black1)));
        tvValue.setTextColor(typedArray.getColor(R.styleable.ItemMenuView_value_text_color, context.getResources().getColor(R.color.black2)));
        tvValue.setHint(typedArray.getString(R.styleable.ItemMenuView_hint_text));
        // XML badge text goes through the same clamping and hiding rules as a runtime call.
        setMessageNum(typedArray.getString(R.styleable.ItemMenuView_message_num));
        // Unlike the input row, the icon is set as the image source, so a later setImgIcon(url)
        // replaces it.
        imgIcon.setImageResource(typedArray.getResourceId(R.styleable.ItemMenuView_item_icon, 0));

        //top line
        LayoutParams topLineParams = (LayoutParams) topLine.getLayoutParams();
        topLineParams.setMargins(typedArray.getDimensionPixelSize(R.styleable.ItemMenuView_top_line_left, getContext().getResources().getDimensionPixelSize(R.dimen.default_margin_v2)),
                topLineParams.topMargin, topLineParams.rightMargin, topLineParams.bottomMargin);
        topLine.setLayoutParams(topLineParams);

        //左右间距
        int lineLeft=typedArray.getDimensionPixelSize(R.styleable.ItemMenuView_line_pading_left,0);
        int lineRight=typedArray.getDimensionPixelSize(R.styleable.ItemMenuView_line_pading_right,0);

        // bottom line
        LayoutParams bottomLineParams = (LayoutParams) bottomLine.getLayoutParams();
        bottomLineParams.setMargins(typedArray.getDimensionPixelSize(R.styleable.ItemMenuView_bottom_line_left, getContext().getResources().getDimensionPixelSize(R.dimen.default_margin_v2)),
                bottomLineParams.topMargin, bottomLineParams.rightMargin, bottomLineParams.bottomMargin);
        bottomLineParams.leftMargin=lineLeft;
        bottomLineParams.rightMargin=lineRight;

        bottomLine.setLayoutParams(bottomLineParams);

        // The defaults show the arrow, the icon and the bottom line, and hide the top line.
        boolean more_visible = typedArray.getBoolean(R.styleable.ItemMenuView_more_visible, true);
        boolean icon_visible = typedArray.getBoolean(R.styleable.ItemMenuView_icon_visible, true);
        boolean top_visible = typedArray.getBoolean(R.styleable.ItemMenuView_top_line_visible, false);
        boolean bottom_visible = typedArray.getBoolean(R.styleable.ItemMenuView_bottom_line_visible, true);
        if (icon_visible)
            imgIcon.setVisibility(View.VISIBLE);
        else
            imgIcon.setVisibility(View.GONE);

        if (more_visible)
            imgMore.setVisibility(View.VISIBLE);
        else
            imgMore.setVisibility(View.GONE);

        if (top_visible)
            topLine.setVisibility(View.VISIBLE);
        else
            topLine.setVisibility(View.GONE);

        if (bottom_visible)
            bottomLine.setVisibility(View.VISIBLE);
        else
            bottomLine.setVisibility(View.GONE);

        // Every attribute read happens before recycle; reading after it is not allowed.
        typedArray.recycle();


    }

    public void setText(String text){
        // Empty values are skipped, so clear() is the only way to blank the value.
        if(!StringUtils.isEmpty(text))
            tvValue.setText(text);
    }

    public void setName(String name){
        if(!StringUtils.isEmpty(name))
            tvName.setText(name);
    }

    public String getText() {
        // Unlike the input row, the value is trimmed, so a value of only spaces reads as "".
        return tvValue.getText().toString().trim();
    }

    public void setTextColor(int color) {
        // Only the name label is coloured; setValueTextColor covers the value.
        tvName.setTextColor(color);
    }

    public void setValueTextColor(int color) {
        tvValue.setTextColor(color);
    }


    public void clear() {
        // Needed because setText ignores empty strings.
        tvValue.setText("");
    }

    public void setHint(String hint) {
        // Passed through unfiltered, so an empty or null hint does clear the previous one.
        tvValue.setHint(hint);

    }

    public void setMessageNum(String strNum) {
        // number stays "" whenever parsing fails, and an empty result hides the badge.
        String number = "";
        try {
            // Examples: "5" shows "5", "150" shows "99", "0" or "-3" hide the badge, and null or
            // "abc" throw. That exception is caught, so the badge is hidden.
            int num = Integer.valueOf(strNum);
            if (num >= 99) {
                number = "99";
            } else if (num <= 0) {
                number = "";
            } else {
                // The original string is shown, not the parsed int, so "007" stays "007".
                number = strNum;
            }
        } catch (Exception e) {

        }
        tvMessageNum.setText(number);
        // Visibility follows the final text, so every path that leaves number empty hides the
        // badge.
        tvMessageNum.setVisibility(tvMessageNum.getText().length() == 0 ? GONE : VISIBLE);
    }



    public void setImgMore(boolean more_visibility) {
        if (more_visibility)
            imgMore.setVisibility(View.VISIBLE);
        else
            imgMore.setVisibility(View.GONE);
        invalidate();

    }

    public void setImgIcon(boolean icon_visibility) {
        if (icon_visibility)
            imgIcon.setVisibility(View.VISIBLE);
        else
            imgIcon.setVisibility(View.GONE);
        invalidate();

    }

    public void setImgIcon(String url) {
        // Glide loads the URL asynchronously and sets the image when it arrives; the invalidate
        // call does not wait for it.
        Glide.with(getContext()).load(url).into(imgIcon);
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
     * 设置下划线的左边距
     *
     * @param id 尺寸资源 id
     */
    public void setBottomMargins(int id) {
        // The id is a dimension resource resolved to pixels; only the left margin is replaced.
        LayoutParams params = (LayoutParams) bottomLine.getLayoutParams();
        params.setMargins(getResources().getDimensionPixelSize(id), params.topMargin, params.rightMargin, params.bottomMargin);
        bottomLine.setLayoutParams(params);
    }

    /**
     * 设置顶部线的左边距
     *
     * @param id 尺寸资源 id
     */
    public void setTopMargins(int id) {
        // Resolves the dimension resource id to pixels and replaces only the top line's left
        // margin.
        LayoutParams params = (LayoutParams) topLine.getLayoutParams();
        params.setMargins(getResources().getDimensionPixelSize(id), params.topMargin, params.rightMargin, params.bottomMargin);
        topLine.setLayoutParams(params);
    }


}
