/*
 * Renders a drop-down filter panel: a left list of condition groups (categories), a right list
 * with the options of the selected group, optional start/end time fields, and confirm/reset
 * buttons. setData copies the groups and builds a per-type option list in mConditionMap, adding a
 * leading "全部" option when a group has more than one option, then shows the first group. Taps on
 * options change those shared lists in place through selectOneCondition. Callers read the result
 * through filterQueryCondition or getConditionMap. They learn about confirm, reset, time taps and
 * visibility changes through OnOptionClickListener, and show and hide report visibility together
 * with whether any real option is selected.
 */
package com.zalvarex.module.service.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.util.DensityUtil;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.Local_business.Condition;
import com.zalvarex.module.service.bean.Local_business.ConditionData;
import com.zalvarex.module.service.bean.Local_business.ConditionGroup;
import com.zalvarex.module.service.bean.Local_business.ConditionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * FEATURE（功能）: component of invoice condition
 */
public class InvoiceConditionView extends FrameLayout implements View.OnClickListener {

    /**
     * Container whose visibility isShow reads and show and hide toggle.
     */
    private FrameLayout root;
    /**
     * The part that slides in and out; root stays visible while it slides out and only goes GONE
     * when animationOut ends.
     */
    private LinearLayout linCondition;
    private LinearLayout linContent;
    private RecyclerView rvCate;
    private RecyclerView rvCondition;
    private View background;
    private ConstraintLayout cons_time_range;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvConfirm;
    private TextView tvReset;
    private ConditionCateAdapter cateAdapter;
    private ConditionAdapter conditionAdapter;
    /**
     * Group whose options are listed on the right. setData and taps in the category list set it,
     * and currentCateConditions uses its type as the map key.
     */
    private ConditionGroup mCurrentCate;
    /**
     * Copy of the groups from setData, in display order; reset walks it to find each type's list.
     */
    private List<ConditionGroup> mGroups = new ArrayList<>();
    /**
     * Per group type, the option list that is both shown and changed. For groups with two or more
     * options, index 0 is the added "全部" entry; groups with no options have no entry at all.
     */
    private Map<ConditionType, List<Condition>> mConditionMap = new HashMap<>();
    /**
     * Every option item gets 10dp on top. Even adapter positions get 15dp on their right and odd
     * ones 15dp on their left, so positions 0 and 1 end up 30dp apart while their outer edges get
     * none.
     */
    private final RecyclerView.ItemDecoration conditionDecoration = new RecyclerView.ItemDecoration() {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = DensityUtil.dip2px(getContext(), 10);
            int pos = rvCondition.getChildAdapterPosition(view);
            if (pos % 2 == 0) {
                // 左
                outRect.left = DensityUtil.dip2px(getContext(), 0);
                outRect.right = DensityUtil.dip2px(getContext(), 15);
            } else {
                // 右
                outRect.left = DensityUtil.dip2px(getContext(), 15);
                outRect.right = DensityUtil.dip2px(getContext(), 0);
            }
        }
    };
    /**
     * Both methods return false, so DiffUtil treats every old and new group as different and each
     * submitList rebinds every row.
     */
    private final DiffUtil.ItemCallback<ConditionGroup> cateDiffCallback = new DiffUtil.ItemCallback<ConditionGroup>() {
        @Override
        public boolean areItemsTheSame(ConditionGroup oldItem, ConditionGroup newItem) {
            return false;
        }

        @Override
        public boolean areContentsTheSame(ConditionGroup oldItem, ConditionGroup newItem) {
            return false;
        }
    };
    /**
     * As with the category callback, every submitted option list is treated as fully changed.
     */
    private final DiffUtil.ItemCallback<Condition> conditionDiffCallback = new DiffUtil.ItemCallback<Condition>() {
        @Override
        public boolean areItemsTheSame(Condition oldItem, Condition newItem) {
            return false;
        }

        @Override
        public boolean areContentsTheSame(Condition oldItem, Condition newItem) {
            return false;
        }
    };
    private OnOptionClickListener mOptionListener;
    private final Animation animationIn;
    private final Animation animationOut;

    public InvoiceConditionView(Context context) {
        this(context, null);
    }

    public InvoiceConditionView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * The layout must be inflated before initView looks up its children, and initListener attaches
     * to views that initView found, so these steps keep this order.
     */
    public InvoiceConditionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.service_layout_invoice_condition, this);
        animationIn = AnimationUtils.loadAnimation(context, R.anim.service_anim_trans_top_in);
        animationOut = AnimationUtils.loadAnimation(context, R.anim.service_anim_trans_top_out);
        initView();
        initListener();
    }

    private void initView() {
        root = (FrameLayout) findViewById(R.id.root);
        linCondition = findViewById(R.id.real_condition);
        linContent = (LinearLayout) findViewById(R.id.lin_content);
        rvCate = (RecyclerView) findViewById(R.id.rv_condition_cate);
        rvCondition = (RecyclerView) findViewById(R.id.rv_condition);
        background = findViewById(R.id.background);
        cons_time_range = (ConstraintLayout) findViewById(R.id.cons_time_range);
        tvStartTime = (TextView) findViewById(R.id.tvStartTime);
        tvEndTime = (TextView) findViewById(R.id.tvEndTime);
        tvConfirm = (TextView) findViewById(R.id.confirm);
        tvReset = (TextView) findViewById(R.id.reset);
        cateAdapter = new ConditionCateAdapter();
        conditionAdapter = new ConditionAdapter();
        rvCate.setAdapter(cateAdapter);
        rvCondition.setAdapter(conditionAdapter);
        rvCondition.addItemDecoration(conditionDecoration);
        // Fixes the option area at 200dp tall; the cast requires lin_content to sit inside a
        // LinearLayout in the inflated layout.
        ViewGroup.LayoutParams layoutParams = linContent.getLayoutParams();
        ((LinearLayout.LayoutParams) layoutParams).height = DensityUtil.dip2px(getContext(), 200);
        linContent.setLayoutParams(layoutParams);
    }

    /**
     * desc : false  的时候隐藏时间选择项
     */
    public void setTimeRangeVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden time row takes no space.
        cons_time_range.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setStartTime(String startTime) {
        tvStartTime.setText(startTime);
    }

    public void setEndTime(String endTime) {
        tvEndTime.setText(endTime);
    }


    /**
     * Making this view itself clickable lets it take taps that land outside its children; onClick
     * acts only on the five child ids.
     */
    private void initListener() {
        setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        background.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
    }

    /**
     * Replaces all state: it rebuilds the groups and option lists and resets the category list to
     * the first group. data must hold at least one group, because the first group becomes current.
     * If that group has no options, currentCateConditions yields null and the option list shows
     * empty.
     */
    public void setData(ConditionData data) {
        if (!mGroups.isEmpty()) {
            mGroups.clear();
        }
        if (!mConditionMap.isEmpty()) {
            mConditionMap.clear();
        }
        mGroups.addAll(data.getGroups());
        for (ConditionGroup group : mGroups) {
            addCondition(group);
        }
        cateAdapter.submitList(new ArrayList<>(mGroups));
        // Marks position 0 as current so the category adapter ignores a tap on the first category.
        cateAdapter.selectPos = 0;
        mCurrentCate = mGroups.get(0);
        conditionAdapter.submitList(currentCateConditions());
    }

    public void addOptionListener(OnOptionClickListener listener) {
        this.mOptionListener = listener;
    }

    /**
     * Groups with null or empty options get no map entry. Example: options [A, B] become [全部 (on),
     * A, B]. A single option [A] is stored as [A] with A itself switched on, so it is active by
     * default.
     */
    private void addCondition(ConditionGroup group) {
        if (group.getConditions() == null || group.getConditions().isEmpty()) {
            return;
        }
        List<Condition> list = new ArrayList<>();
        // 选项多于1个则加上“全部”选项
        if (group.getConditions().size() > 1) {
            Condition all = new Condition();
            all.setName("全部");
            all.setSelect(true);
            list.add(all);
        } else {
            group.getConditions().get(0).setSelect(true);
        }
        list.addAll(group.getConditions());
        mConditionMap.put(group.getType(), list);
    }

    /**
     * Turns every flag off and switches on index 0, which is "全部" for multi-option groups or the
     * lone option otherwise. A null list, from a group without options, is skipped.
     */
    private void selectAllCondition(List<Condition> list) {
        if (list == null) {
            return;
        }
        for (Condition condition : list) {
            condition.setSelect(false);
        }
        list.get(0).setSelect(true);
    }

    /**
     * Applies a tap at pos to the list in place and returns the same list. Tapping index 0 while
     * it is already on changes nothing, so a lone option can't be turned off. Tapping any other
     * option toggles it, and then "全部" is on exactly when no real option is left on. Example: [全部
     * on, A, B], tap A gives [全部, A on, B]; tap A again, the count drops to 0, giving [全部 on, A,
     * B].
     */
    private List<Condition> selectOneCondition(int pos, List<Condition> list) {
        if (pos == 0) {
            // 全选有效性
            if (list.get(0).isSelect()) {
                // 已经为“全部”状态
                return list;
            } else {
                selectAllCondition(list);
            }
        } else {
            list.get(pos).setSelect(!list.get(pos).isSelect());
            list.get(0).setSelect(selectConditionCount(list) <= 0);
        }
        return list;
    }

    /**
     * True only when no option other than "全部" is on in any type. A single-option group, whose
     * lone option starts on, makes this false. The break leaves only the inner loop; the outer
     * loop goes on but can't change the result.
     */
    public boolean isSelectAllCondition() {
        boolean isSelectAll = true;
        for (ConditionType type : mConditionMap.keySet()) {
            if (mConditionMap.get(type) != null) {
                for (Condition condition : mConditionMap.get(type)) {
                    if ("全部".equals(condition.getName())) {
                        continue;
                    } else if (condition.isSelect()) {
                        isSelectAll = false;
                        break;
                    }
                }
            }
        }
        return isSelectAll;
    }

    /**
     * Counts options that are on, skipping any named "全部" by name rather than by position.
     */
    private int selectConditionCount(List<Condition> list) {
        int count = 0;
        for (Condition condition : list) {
            if ("全部".equals(condition.getName())) {
                continue;
            } else if (condition.isSelect()) {
                count ++;
            }
        }
        return count;
    }

    /**
     * Returns the list held in the map, not a copy, so adapter changes land in mConditionMap
     * directly. It returns null when the current group had no options.
     */
    private List<Condition> currentCateConditions() {
        return mConditionMap.get(mCurrentCate.getType());
    }

    /**
     * True before setData, or when every group had no options.
     */
    public boolean isConditionEmpty() {
        return mConditionMap.isEmpty();
    }

    /**
     * Builds a new list per type with the added "全部" entry dropped. A list longer than one element
     * always comes from a multi-option group, so its index 0 is that entry. The Condition objects
     * themselves are shared with the view's own lists.
     */
    public Map<ConditionType, List<Condition>> getConditionMap() {
        Map<ConditionType, List<Condition>> copyMap = new HashMap<>();
        for (ConditionType type : mConditionMap.keySet()) {
            List<Condition> list = new ArrayList<>();
            list.addAll(mConditionMap.get(type));
            if (list.size() > 1) {
                list.remove(0);
            }
            copyMap.put(type, list);
        }
        return copyMap;
    }

    /**
     * Joins values in list order with commas; for example, values "1" and "3" give "1,3", and an
     * empty list gives "".
     */
    private String conditionStr(List<Condition> list) {
        StringBuilder temp = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            temp.append(list.get(i).getValue());
            if (i < list.size() - 1) {
                temp.append(",");
            }
        }
        return temp.toString();
    }

    /**
     * Builds request parameters: one entry per type that has options, keyed by the type's param
     * key. When "全部" is on, the value is "". Otherwise the values of the options that are on are
     * joined; for example, [全部, A=1 on, B=2, C=3 on] gives "1,3". A single-option group yields its
     * lone option's value.
     */
    public Map<String, String> filterQueryCondition() {
        Map<String, String> map = new HashMap<>();
        for (ConditionType conditionType : mConditionMap.keySet()) {
            List<Condition> list = mConditionMap.get(conditionType);
            if (list == null) {
                continue;
            }
            String val;
            // 判断是否选中 “全部”
            if (list.get(0).isSelect() && list.get(0).getName().equals("全部")) {
                val = "";
            } else {
                List<Condition> temp = new ArrayList<>();
                for (Condition condition : list) {
                    if (condition.isSelect()) {
                        temp.add(condition);
                    }
                }
                val = conditionStr(temp);
            }
            map.put(conditionType.getParamKey(), val);
        }
        return map;
    }

    /**
     * Reads root, so this stays true during the hide animation until it ends.
     */
    public boolean isShow() {
        return root.getVisibility() == VISIBLE;
    }

    public void show() {
        // Root is made visible before the listener runs, so onConditionChange receives isShow
        // true.
        root.setVisibility(VISIBLE);
        linCondition.startAnimation(animationIn);
        if (mOptionListener != null) {
            mOptionListener.onConditionChange(isShow(), isSelectAllCondition());
        }
    }

    public void hide() {
        linCondition.startAnimation(animationOut);
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only here does the panel count as hidden, so the listener now receives isShow
                // false.
                root.setVisibility(GONE);
                if (mOptionListener != null) {
                    mOptionListener.onConditionChange(isShow(), isSelectAllCondition());
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // hide only starts the animation, so isShow() still returns true when onConditionChange
        // runs here; the hidden state is reported again when the animation ends.
        if (v.getId() == R.id.confirm) {
            hide();
            if (mOptionListener != null) {
                mOptionListener.onConfirm();
                mOptionListener.onConditionChange(isShow(), isSelectAllCondition());
            }
        } else if (v.getId() == R.id.reset) {
            // Puts every group back to its default: "全部" for multi-option groups, the lone option
            // otherwise. The lists change in place, so the put stores the same list again.
            for (ConditionGroup group : mGroups) {
                List<Condition> list = mConditionMap.get(group.getType());
                selectAllCondition(list);
                if (list != null) {
                    mConditionMap.put(group.getType(), list);
                }
            }
            // This is the same list instance the adapter already holds, which ListAdapter ignores
            // on submit, so notifyDataSetChanged forces the redraw. The time fields are not
            // touched here; the view only signals onResetTime.
            conditionAdapter.submitList(currentCateConditions());
            conditionAdapter.notifyDataSetChanged();
            if (mOptionListener != null) {
                mOptionListener.onResetTime();
            }
        } else if (v.getId() == R.id.background) {
            hide();
        } else if (v.getId() == R.id.tvStartTime) {
            if(mOptionListener != null){
                mOptionListener.onStartTimePick();
            }
        } else if (v.getId() == R.id.tvEndTime) {
            if(mOptionListener != null){
                mOptionListener.onEndTimePick();
            }
        }
    }

    //////////////////////////////////  Listener /////////////////////////////////
    public interface OnOptionClickListener{
        void onConfirm();
        /**
         * isShow is root's visibility at call time; isSelectAll comes from isSelectAllCondition
         * and is true when no real option is on.
         */
        void onConditionChange(boolean isShow, boolean isSelectAll);
        /**
         * The view only forwards the tap; it shows whatever text setStartTime and setEndTime later
         * set.
         */
        void onStartTimePick();
        void onEndTimePick();
        void onResetTime();
    }
//////////////////////////////////  Adapter /////////////////////////////////////

    class ConditionCateAdapter extends ListAdapter<ConditionGroup, ConditionCateViewHolder> {

        /**
         * Position of the current category; taps on it are ignored, and setData resets it to 0.
         */
        private int selectPos = 0;

        protected ConditionCateAdapter() {
            super(cateDiffCallback);
        }

        @NonNull
        @Override
        public ConditionCateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_condition_cate, parent, false);
            return new ConditionCateViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ConditionCateViewHolder holder, int position) {
            ConditionGroup group = getItem(position);
            holder.bind(group);
            // Tapping another category moves the selected flag to it, rebinds the category rows,
            // makes its group current and swaps the right-hand list to that group's options.
            holder.tvCate.setOnClickListener(v -> {
                if (selectPos == position) {
                    return;
                }
                for (ConditionGroup conditionGroup : getCurrentList()) {
                    conditionGroup.setSelect(false);
                }
                getCurrentList().get(position).setSelect(true);
                submitList(getCurrentList());
                mCurrentCate = getItem(position);
                conditionAdapter.submitList(currentCateConditions());
                selectPos = position;
            });
        }
    }

    class ConditionAdapter extends ListAdapter<Condition, ConditionViewHolder> {

        protected ConditionAdapter() {
            super(conditionDiffCallback);
        }

        @NonNull
        @Override
        public ConditionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_condition_item, parent, false);
            return new ConditionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ConditionViewHolder holder, int position) {
            holder.bind(getItem(position));
            // Applies the tap to the current group's list in the map. submitList receives the list
            // it already holds, so notifyDataSetChanged is what redraws the selection, and the put
            // stores that same list again.
            holder.tvCondition.setOnClickListener(v -> {
                List<Condition> list = selectOneCondition(position, currentCateConditions());
                submitList(list);
                notifyDataSetChanged();
                mConditionMap.put(mCurrentCate.getType(), list);
            });
        }
    }


//////////////////////////////////  ViewHolder ////////////////////////////////
    class ConditionCateViewHolder extends RecyclerView.ViewHolder{

        private TextView tvCate;

        public ConditionCateViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCate = itemView.findViewById(R.id.tv_cate);
        }

        /**
         * The selected category gets the selected state and a white background; the others get
         * light gray.
         */
        public void bind(ConditionGroup group) {
            tvCate.setText(group.getType().getName());
            tvCate.setSelected(group.isSelect());
            if (group.isSelect()) {
                itemView.setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                itemView.setBackgroundColor(getResources().getColor(R.color.light_gray));
            }
        }
    }

    class ConditionViewHolder extends RecyclerView.ViewHolder{

        private TextView tvCondition;
        private ImageView ivTag;
        private RelativeLayout root;

        public ConditionViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            tvCondition = itemView.findViewById(R.id.tv_condition);
            ivTag = itemView.findViewById(R.id.iv_tag);
        }

        /**
         * An option that is on shows the tag icon and sets the selected state on both the row and
         * its text.
         */
        public void bind(Condition condition) {
            tvCondition.setText(condition.getName());
            root.setSelected(condition.isSelect());
            tvCondition.setSelected(condition.isSelect());
            if (condition.isSelect()) {
                ivTag.setVisibility(VISIBLE);
                ivTag.setBackgroundResource(R.mipmap.service_icon_tag);
            } else {
                ivTag.setVisibility(GONE);
            }
        }
    }

}
