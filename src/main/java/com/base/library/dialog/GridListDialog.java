/*
 * Shows the StringAdapter's items as a three-column grid inside a panel that slides up from the
 * bottom of the screen to 100 dp below the top while the background fades in. initView builds the
 * grid and starts this entrance, and close() plays the same motion in reverse, dismissing the
 * fragment only when the slide ends. Tapping a cell passes its position to the adapter and then
 * closes. Tapping the close icon or the background closes and calls the adapter's dismiss().
 * refreshData copies the items into the grid, so set the adapter before the view is created or
 * call refreshData again afterwards.
 */
package com.base.library.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.BR;
import com.base.library.R;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.util.DensityUtil;

public class GridListDialog extends BaseListDialogFragment{
    RecyclerView rvData;
    ImageView ivClose;
    TextView tvTitle;
    RelativeLayout rlMenu;
    /**
     * This is separate from the base class field of the same name, and setTitle and initView here
     * use only this one.
     */
    String Title;
    View viewBackground;
    /**
     * Duration in milliseconds, shared by the slide and the fade in both directions.
     */
    final static int anim_time=250;
    /**
     * In dp, converted to pixels as density * 100 + 0.5, so a density of 2.0 puts the panel's top
     * at 200 px.
     */
    public final static int marginTop=100;
    int spanCount=3;
    Animator.AnimatorListener CloasMenuAnimationListener =new Animator.AnimatorListener(){

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Dismissal waits for the slide-out to finish, so the panel is seen leaving.
            dismissAllowingStateLoss();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };
    AdapterView.OnItemClickListener onItemClickListener=new AdapterView.OnItemClickListener(){

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(mStringAdapter!=null) mStringAdapter.onClick(position);
            close();
        }
    };
    View.OnClickListener onBackClick=new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            close();
            // The adapter is told at once, while the fragment itself is dismissed only when
            // close()'s animation ends.
            if(mStringAdapter!=null) mStringAdapter.dismiss();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with no parent, so the root's layout params from XML are not applied.
        View v = inflater.inflate(R.layout.dialog_list_grid, null);
        initView(v);

        return v;
    }

    public void initView(View v){
        rvData=(RecyclerView)v.findViewById(R.id.rvData);
        ivClose=(ImageView)v.findViewById(R.id.ivClose);
        tvTitle=(TextView)v.findViewById(R.id.tvTitle);
        rlMenu=(RelativeLayout)v.findViewById(R.id.rlMenu);
        viewBackground=v.findViewById(R.id.viewBackground);
        rvData.setAdapter(new DefaultAdapter(getActivity()));
        ivClose.setOnClickListener(onBackClick);
        viewBackground.setOnClickListener(onBackClick);

        rvData.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        // Gives each cell 10 dp on both sides and 15 dp underneath.
        rvData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                        outRect.left= DensityUtil.dip2px(getActivity(),10);
                        outRect.right=outRect.left;
                        outRect.bottom=DensityUtil.dip2px(getActivity(),15);
            }
        });
        // Fills the empty adapter set above, so it must come after rvData and its adapter are in
        // place.
        refreshData();

        DisplayMetrics dm = new DisplayMetrics();
        // The full screen height in pixels is the starting y, so the panel begins just below the
        // visible area.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int hight=dm.heightPixels;

        if(Title!=null) tvTitle.setText(Title);
        int height_top=(int)(getActivity().getResources().getDisplayMetrics().density*marginTop + 0.5f);
        AnimatorSet animatorSet=new AnimatorSet();
        ObjectAnimator animator1=ObjectAnimator.ofFloat(rlMenu, "y", hight, height_top);
        animatorSet.play(animator1);
        animatorSet.setDuration(anim_time);

        AlphaAnimation alp1 = new AlphaAnimation(0, 1);
        alp1.setDuration(anim_time);

        animatorSet.start();
        viewBackground.startAnimation(alp1);

    }

    /**
     * Needs the view already created and an attached activity, since it reads rlMenu and the
     * window's display metrics.
     */
    @Override
    public void close(){
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int hight=dm.heightPixels;
        int height_top=(int)(getActivity().getResources().getDisplayMetrics().density*marginTop + 0.5f);
        AnimatorSet animatorSet=new AnimatorSet();
        ObjectAnimator animator1=ObjectAnimator.ofFloat(rlMenu, "y", height_top,hight);
        animatorSet.play(animator1);
        animatorSet.setDuration(anim_time);

        AlphaAnimation alp1 = new AlphaAnimation(1, 0);
        alp1.setDuration(anim_time);

        viewBackground.startAnimation(alp1);
        // Without this listener the panel would slide away but the fragment would stay shown.
        animatorSet.addListener(CloasMenuAnimationListener);
        animatorSet.start();
    }
    /**
     * Only stores the adapter, so a grid that is already built changes only after refreshData.
     */
    @Override
    public void setStringAdapter(StringAdapter mStringAdapter) {
        this.mStringAdapter = mStringAdapter;
    }

    /**
     * Before the view exists the title is just kept, and initView applies it later.
     */
    public void setTitle(String Title){
        this.Title=Title;
        if(tvTitle!=null) tvTitle.setText(Title);
    }

    /**
     * Does nothing without an adapter; otherwise it clears the grid and adds one cell per adapter
     * entry, each bound to item_dialog_grid_list through BR.item.
     */
    public void refreshData(){
        if(mStringAdapter==null) return;
        DefaultAdapter adapter=(DefaultAdapter)rvData.getAdapter();
        adapter.clear();
        for(int i=0;i<mStringAdapter.getCount();i++){
            // Each cell's listener needs its own final copy of the position.
            final int index=i;
            adapter.addItem(mStringAdapter.getItemString(i), R.layout.item_dialog_grid_list, BR.item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mStringAdapter!=null) mStringAdapter.onClick(index);
                    close();
                }
            });
        }
    }

    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);

    }
}
