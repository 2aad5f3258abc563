/*
 * Shows a small set of pages as an endless carousel. It hosts a ViewPager whose adapter, while
 * looping, reports LOOP_PAGE_NUM virtual pages and maps each virtual index to a real one with
 * index % count. The caller supplies pages through LoopPageAdapter, and callbacks from the inner
 * ViewPager are turned into real indices before they reach the registered
 * OnLoopPageChangeListeners. When scrolling settles near either end of the virtual range, the
 * pager jumps without animation to the middle block at the same real index. Optional auto-advance
 * posts a delayed Runnable on this view, and the Runnable reposts itself after each step.
 */
package com.base.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class LoopViewPager extends FrameLayout implements ViewPager.OnPageChangeListener {
    ViewPager viewPager;

    /*
     * 是否循环播放
     */
    boolean isLoop=true;
    /*
     * 是否一页循环
     */
    boolean isOnePageLoop=false;

    /**
     * Virtual page count used while looping; notifyDataSetChanged replaces it with 30 times the
     * real count, e.g. 4 pages give 120.
     */
    public int LOOP_PAGE_NUM =100;
    LoopPageAdapter loopPageAdapter;
    Adapter adapter;
    /*
     * 自动翻页时间(毫秒)
     */
    int autoChangeTimeMillis=6000;
    /*
     * 是否自动开始
     */
    boolean isOpenAutoChangePage;
    /*
     * 自动翻页到下一页的任务
     */
    Runnable runAutoChangePage;
    /**
     * Created on the first add; each callback below skips forwarding while it is still null.
     */
    List<OnLoopPageChangeListener> listOnPageListener;
    /**
     * Same callbacks as ViewPager's listener, but scroll and selection positions arrive as real
     * indices when looping.
     */
    public interface OnLoopPageChangeListener extends ViewPager.OnPageChangeListener{

    }
    //取消自动滚动
    public void stopAutoChangePage(){
        if (runAutoChangePage!=null){
            removeCallbacks( runAutoChangePage);
        }
        isOpenAutoChangePage=false;
    }
//开启自动滚动
    public void startAutoChangePage(){
        // Any pending step is removed first so only one is queued; each step advances one real
        // page, wraps from the last page to 0, and calls this method again to schedule the next.
        isOpenAutoChangePage=true;
        if (runAutoChangePage!=null){
            removeCallbacks( runAutoChangePage);
        }
        postDelayed(runAutoChangePage=new Runnable() {
            @Override
            public void run() {
                int currentItem=LoopViewPager.this.getCurrentItem()+1;
                if (currentItem>=LoopViewPager.this.loopPageAdapter.getCount()){
                    currentItem=0;
                }
                LoopViewPager.this.setCurrentItem(currentItem,true);
                startAutoChangePage();
            }
        },autoChangeTimeMillis);
    }
   /**
    * Supplies the real pages: getView is asked for a view for each virtual slot being created, and
    * destroyItem gets that view back once it leaves the container.
    */
   public interface LoopPageAdapter{
       int getCount();
       View getView(int position);
       void destroyItem(View view);
   }
   //初始化
    public void init(Context  context){
        viewPager =new ViewPager(context);
        // Gives the ViewPager created in code a view id; -1 in the params below is MATCH_PARENT
        // for width and height.
        viewPager.setId(View.generateViewId());
        LayoutParams layoutParams=new LayoutParams(-1,-1);
        viewPager.setLayoutParams(layoutParams);
        viewPager.setAdapter(adapter=new Adapter());
        viewPager.addOnPageChangeListener(this);
        addView(viewPager);
    }

    public LoopViewPager(Context context) {
        super(context);
        init(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
   public ViewPager getViewPager(){
       return viewPager;
   }

    /**
     * While looping, the virtual position is reduced to a real one before forwarding, e.g. 62 with
     * 4 pages becomes 2.
     */
    @Override
    public void onPageScrolled(int positionLoop, float positionOffset, int positionOffsetPixels) {
        if (listOnPageListener!=null){
            int position=positionLoop;
            if (isNowLoop()){
                position=positionLoop%loopPageAdapter.getCount();
            }
            for (OnLoopPageChangeListener loopPageChangeListener:listOnPageListener){
                loopPageChangeListener.onPageScrolled(position,positionOffset,positionOffsetPixels);
            }
        }
    }

    /*
     * 当前选中的页码
     */
    int nowSelectPosition;
    @Override
    public void onPageSelected(int positionLoop) {

        if (isNowLoop()){
            nowSelectPosition=positionLoop%loopPageAdapter.getCount();
        }else{
            nowSelectPosition=positionLoop;
        }
        if(listOnPageListener!=null){
            for (OnLoopPageChangeListener loopPageChangeListener:listOnPageListener){
                loopPageChangeListener.onPageSelected(nowSelectPosition);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (adapter.getCount()==0){
            return;
        }
        // 0 is ViewPager's idle state, so recentring happens only after a scroll has fully settled
        // and never cuts into an animation.
        if (state==0){
            if (isNowLoop()){
                int endSetNum=5;
                boolean end;
                // Near the end means fewer than max(count, 5) slots remain, e.g. 4 pages in 120
                // slots at slot 116: 120 - 116 = 4 < 5.
                if (adapter.getCount()-viewPager.getCurrentItem()<(loopPageAdapter.getCount()<endSetNum?endSetNum:loopPageAdapter.getCount())){
                    end=true;
                }else{
                    end=false;
                }
                //向左滑到尽头了
                boolean start=(viewPager.getCurrentItem() < (loopPageAdapter.getCount()>=endSetNum?loopPageAdapter.getCount():endSetNum));
                //触发重新定位：首尾两端
                if (end||start){
                    int label;
                    if (end){//尾部取模
                        label= viewPager.getCurrentItem()%loopPageAdapter.getCount();
                    }else{
                        label=viewPager.getCurrentItem();
                    }
                    // The base is LOOP_PAGE_NUM/2 rounded down to a multiple of count, so the
                    // target keeps the same real index; e.g. 4 pages, 120 slots: from 116 it jumps
                    // to 60 - 0 + 0 = 60, real page 0 in both.
                    int setCurrentItem=LOOP_PAGE_NUM/2- (LOOP_PAGE_NUM/2)%loopPageAdapter.getCount() +label;//尽量保证在同一个轮回中
                    viewPager.setCurrentItem(setCurrentItem,false);
                }

            }
          }

        // Autoplay is rescheduled only when idle; dragging or settling removes the pending step so
        // it cannot fire mid-gesture.
        if (isOpenAutoChangePage&&state==0&&isNowLoop()){
            startAutoChangePage();
        }else{
            if (runAutoChangePage!=null){
                removeCallbacks(runAutoChangePage);
            }
        }

        if(listOnPageListener!=null){
            for (OnLoopPageChangeListener loopPageChangeListener:listOnPageListener){
                loopPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }

    public void notifyDataSetChanged() {
        if (loopPageAdapter!=null){
            // Must run before the inner adapter is notified, because Adapter.getCount returns this
            // value while looping.
            LOOP_PAGE_NUM = loopPageAdapter.getCount()*30;
        }
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
        if (isOpenAutoChangePage){
            startAutoChangePage();
        }
    }

    class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            if (loopPageAdapter==null){
                return 0;
            }
            if (!isNowLoop()){
                return loopPageAdapter.getCount();
            }else{
                 return  LOOP_PAGE_NUM;
            }

        }
        @Override
        public Object instantiateItem(ViewGroup container, int positionLoop) {
            int position=positionLoop%loopPageAdapter.getCount();
            View view= loopPageAdapter.getView(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
            loopPageAdapter.destroyItem((View)object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page instead of
            // keeping the old views.
            return POSITION_NONE;
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * With exactly one page and isOnePageLoop false this returns false, and the adapter then shows
     * that single page without wrapping.
     */
    protected boolean isNowLoop() {
        if (!isLoop){
            return false;
        }
        //多页或者一页循环都可以
        if (loopPageAdapter.getCount()!=1||isOnePageLoop){
           return true;
        }

        return false;
    }

    public int getCurrentItem() {
        if (loopPageAdapter.getCount()==0){
            return 0;
        }
        return viewPager.getCurrentItem()%loopPageAdapter.getCount();
    }

    /**
     * Takes a real index; values outside 0 to count-1 and the page already shown are ignored, and
     * delete is the signed distance in real pages.
     */
    public void setCurrentItem(int position,boolean smoothScroll) {
        if (position<0){
            return ;
        }
        if (position>=loopPageAdapter.getCount()){
            return;
        }
        int delete= position- viewPager.getCurrentItem()%loopPageAdapter.getCount();
        if (  delete==0){
            return;
        }
        if (smoothScroll){
            int setCurrentItem;
            // Backward targets go into the next block so the animation still runs forward; e.g. 4
            // pages at slot 61 (real 1) asking for 0 gives 0 + (15 + 1) * 4 = 64.
            if (delete >0){
                setCurrentItem= viewPager.getCurrentItem()+delete;
            }else{
                setCurrentItem=position+(viewPager.getCurrentItem()/loopPageAdapter.getCount()+1)*loopPageAdapter.getCount()  ;
            }
            // If that target lies past the last slot, it scrolls backward by the distance instead.
            if (setCurrentItem< viewPager.getAdapter().getCount()){
                viewPager.setCurrentItem(setCurrentItem ,true);
            } else{
                int endSetCurrentItem= viewPager.getCurrentItem()+delete ;
                viewPager.setCurrentItem(endSetCurrentItem,true);
            }
        }else{
            int setCurrentItem=LOOP_PAGE_NUM /2- (LOOP_PAGE_NUM /2)%loopPageAdapter.getCount() +position;//保证在同一个轮回中
            viewPager.setCurrentItem(setCurrentItem,false);
        }
    }

    public void setLoopPageAdapter(LoopPageAdapter loopPageAdapter) {
        this.loopPageAdapter = loopPageAdapter;
        notifyDataSetChanged();
        // After the rebuild, moves to the middle block at the current real index so both
        // directions have room to scroll.
        if (loopPageAdapter!=null&&loopPageAdapter.getCount()>0&&isNowLoop()){
            int label=viewPager.getCurrentItem()%loopPageAdapter.getCount();
            viewPager.setCurrentItem(LOOP_PAGE_NUM/2- (LOOP_PAGE_NUM/2)%loopPageAdapter.getCount() +label,false);
        }
    }

    public void addOnPageChangeListener(OnLoopPageChangeListener onPageListener) {
        if (listOnPageListener==null){
            listOnPageListener=new ArrayList<>();
        }
        listOnPageListener.add(onPageListener );
    }

    public void removeOnPageChangeListener(OnLoopPageChangeListener onPageListener) {

        if (listOnPageListener==null){
            return;
        }
        listOnPageListener.remove(onPageListener);
    }


}
