/*
 * Shows the StringAdapter's items as ListView rows inside a panel that slides up from the bottom
 * of the screen to 100 dp below the top as the background fades in. close() reverses the motion
 * and dismisses the fragment once the slide ends. Tapping a row passes its position to the adapter
 * and closes; tapping the close text or the background closes and calls the adapter's dismiss().
 * The inner ListAdapter reads rows straight from the StringAdapter, and the title bar is made
 * visible only when a title is set.
 */
package com.base.library.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.base.library.R;

public class ListDialog extends BaseListDialogFragment{
    ListView lvValue;
    TextView tvColse;
    TextView tvTitle;
    View flTitle;
    RelativeLayout rlMenu;
    /**
     * This is separate from the base class field of the same name, and only this class's setTitle
     * fills it.
     */
    String Title;
    View viewBackground;
    final static int anim_time=250;
    public final static int marginTop=100;
    Animator.AnimatorListener CloasMenuAnimationListener =new Animator.AnimatorListener(){

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Removes the fragment only after the slide-out, so the panel is seen leaving.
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
            // The adapter is notified at once, while the fragment goes later, when close()'s
            // animation ends.
            if(mStringAdapter!=null) mStringAdapter.dismiss();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.dialog_list, null);
        initView(v);

        return v;
    }

    public void initView(View v){
        lvValue=(ListView)v.findViewById(R.id.lvValue);
        tvColse=(TextView)v.findViewById(R.id.tvColse);
        tvTitle=(TextView)v.findViewById(R.id.tvTitle);
        flTitle=v.findViewById(R.id.flTitle);
        rlMenu=(RelativeLayout)v.findViewById(R.id.rlMenu);
        viewBackground=v.findViewById(R.id.viewBackground);
        // ListAdapter keeps no copy of the items and asks mStringAdapter each time the list lays
        // out.
        lvValue.setAdapter(new ListAdapter());
        lvValue.setOnItemClickListener(onItemClickListener);
        tvColse.setOnClickListener(onBackClick);
        viewBackground.setOnClickListener(onBackClick);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int hight=dm.heightPixels;

        // A title stored before the view existed is applied here, which also reveals the title
        // bar.
        if(Title!=null) {
            tvTitle.setText(Title);
            flTitle.setVisibility(View.VISIBLE);
        }
        // Converts marginTop from dp to pixels with rounding, so a density of 3.0 gives 300 px as
        // the panel's final y; the start y is the full screen height, just out of view.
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
     * Requires the view to exist and the fragment to be attached, since it reads rlMenu and the
     * activity's display.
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
        // Only the slide carries the dismiss listener, and the fade shares its 250 ms duration.
        animatorSet.addListener(CloasMenuAnimationListener);
        animatorSet.start();
    }
    /**
     * Only stores the adapter and does not notify the list of the change.
     */
    @Override
    public void setStringAdapter(StringAdapter mStringAdapter) {
        this.mStringAdapter = mStringAdapter;
    }

    /**
     * With no view yet the title is kept for initView; once the view exists, the text and the bar
     * are updated right away.
     */
    public void setTitle(String Title){
        this.Title=Title;
        if(tvTitle!=null) {
            tvTitle.setText(Title);
            flTitle.setVisibility(View.VISIBLE);
        }
    }

    class ListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // With no adapter the list is empty.
            if(mStringAdapter!=null) return mStringAdapter.getCount();
            return 0;
        }

        /**
         * No item objects or ids are exposed, and clicks work from the position alone.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflated only when there is no recycled row to reuse.
            if(convertView==null)
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_list,
                        null);
            View viewDiving=convertView.findViewById(R.id.viewDiving);
            TextView tvText = (TextView) convertView.findViewById(R.id.tvText);
            // Set in both cases because rows are reused; the first row gets no divider, so with
            // three rows the dividers sit above rows 1 and 2.
            viewDiving.setVisibility(position==0?View.GONE:View.VISIBLE);
            if(mStringAdapter!=null) tvText.setText(mStringAdapter.getItemString(position));
            return convertView;
        }
    }

    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);

    }
}
