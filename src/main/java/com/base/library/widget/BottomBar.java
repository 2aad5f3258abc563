/*
 * Builds a row of tab views from items added in order, then keeps one item selected and its
 * fragment visible in a shared container. init must supply the FragmentManager and container id
 * before create, because create ends with showFragment, which begins a transaction on that
 * manager. Taps go to the click listener when one is set; otherwise they switch tabs for items
 * marked isSwitch. Each fragment is added to the container the first time its tab is selected and
 * after that only shown or hidden, so it keeps its state; clear removes the fragments and resets
 * the selection.
 */
package com.base.library.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.base.library.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar. Each item has a title, an icon (a drawable whose selected state marks the
 * current tab), an optional Lottie animation played when the tab is selected, and a fragment.
 * The fragments live in one container: the selected one is shown and the others hidden.
 */
public class BottomBar extends LinearLayout {
    private FragmentManager fragmentManager;
    private int containerId;
    private final List<Item> items = new ArrayList<>();
    private IBottomBarOnClick onBottomBarOnClick;
    /**
     * -1 means nothing is selected, so the first showFragment always counts as a change and may
     * play the animation.
     */
    private int currentIndex = -1;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void init(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * Removes the items, their views and the fragments the bar put in the container.
     */
    public void clear() {
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Item item : items) {
                if (item.fragment != null && item.fragment.isAdded()) {
                    transaction.remove(item.fragment);
                }
            }
            // Committed synchronously so the fragments are gone before the item list that refers
            // to them is cleared; allowing state loss lets this run after the activity has saved
            // its state.
            transaction.commitNowAllowingStateLoss();
        }
        items.clear();
        removeAllViews();
        currentIndex = -1;
    }

    /**
     * @param isSwitch whether a tap on the item (with no click listener set) switches to its fragment
     */
    public BottomBar addItem(String title, Drawable icon, String lottieAsset, Fragment fragment, boolean isSwitch) {
        // Insertion order sets the index used by create, showFragment and the marker methods.
        Item item = new Item();
        item.title = title;
        item.icon = icon;
        item.lottieAsset = lottieAsset;
        item.fragment = fragment;
        item.isSwitch = isSwitch;
        items.add(item);
        return this;
    }

    /**
     * Builds the item views and selects the item at {@code selected}.
     */
    public void create(int selected) {
        // Existing item views are dropped first, so create can run again after more items are
        // added.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            View view = inflater.inflate(R.layout.base_item_bottom_bar, this, false);
            item.view = view;
            item.ivIcon = view.findViewById(R.id.ivBarIcon);
            item.lavIcon = view.findViewById(R.id.lavBarIcon);
            item.tvTitle = view.findViewById(R.id.tvBarTitle);
            item.ivMarker = view.findViewById(R.id.ivBarMarker);
            item.ivIcon.setImageDrawable(item.icon);
            item.tvTitle.setText(item.title);
            final int index = i;
            view.setOnClickListener(v -> {
                // A set listener replaces the built-in switching entirely; to change tabs, it must
                // call showFragment itself.
                if (onBottomBarOnClick != null) {
                    onBottomBarOnClick.onClickBar(v, index);
                } else if (items.get(index).isSwitch) {
                    showFragment(index);
                }
            });
            addView(view);
        }
        // An out-of-range selected index builds the views but selects nothing.
        showFragment(selected);
    }

    public void setOnBottomBarOnClick(IBottomBarOnClick onBottomBarOnClick) {
        this.onBottomBarOnClick = onBottomBarOnClick;
    }

    public Fragment showFragment(int index) {
        return showFragment(index, true);
    }

    /**
     * Selects the item at {@code index} and shows its fragment, hiding the others.
     *
     * @param isAnim whether the item's Lottie animation plays
     * @return the item's fragment, or null when there is no such item
     */
    public Fragment showFragment(int index, boolean isAnim) {
        if (index < 0 || index >= items.size()) {
            return null;
        }
        // Reselecting the current tab still shows and hides fragments but does not replay its
        // animation.
        boolean changed = index != currentIndex;
        currentIndex = index;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            boolean selected = i == index;
            // Items without views, before create has run, get no styling, but their fragments are
            // still switched.
            if (item.view != null) {
                setItemSelected(item, selected, selected && isAnim && changed);
            }
            if (item.fragment == null) {
                continue;
            }
            if (selected) {
                // isAdded decides between add and show, so a fragment removed by other code is
                // added again the next time its tab is selected.
                if (item.fragment.isAdded()) {
                    transaction.show(item.fragment);
                } else {
                    transaction.add(containerId, item.fragment);
                }
            } else if (item.fragment.isAdded()) {
                transaction.hide(item.fragment);
            }
        }
        // The synchronous commit means the returned fragment is already added or shown when the
        // caller gets it.
        transaction.commitNowAllowingStateLoss();
        return items.get(index).fragment;
    }

    private void setItemSelected(Item item, boolean selected, boolean playAnim) {
        // Marking the view selected drives the selected state of the icon drawable.
        item.view.setSelected(selected);
        item.tvTitle.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.mainColor : R.color.black2));
        if (selected && item.lottieAsset != null) {
            item.ivIcon.setVisibility(GONE);
            item.lavIcon.setVisibility(VISIBLE);
            item.lavIcon.setAnimation(item.lottieAsset);
            if (playAnim) {
                item.lavIcon.playAnimation();
            } else {
                // Without playing, progress 1 shows the animation's last frame, as when a tab is
                // selected with isAnim false or is reselected.
                item.lavIcon.setProgress(1f);
            }
        } else {
            // Unselected items, and selected ones with no Lottie asset, stop any running animation
            // and fall back to the static icon.
            item.lavIcon.cancelAnimation();
            item.lavIcon.setVisibility(GONE);
            item.ivIcon.setVisibility(VISIBLE);
        }
    }

    public void showMarker(int index, Drawable drawable) {
        // Ignored for a bad index or before create has found the marker view.
        if (index < 0 || index >= items.size() || items.get(index).ivMarker == null) {
            return;
        }
        items.get(index).ivMarker.setImageDrawable(drawable);
        items.get(index).ivMarker.setVisibility(VISIBLE);
    }

    public void hideMarker(int index) {
        if (index < 0 || index >= items.size() || items.get(index).ivMarker == null) {
            return;
        }
        items.get(index).ivMarker.setVisibility(GONE);
    }

    public interface IBottomBarOnClick {
        void onClickBar(View v, int index);
    }

    private static class Item {
        String title;
        Drawable icon;
        String lottieAsset;
        Fragment fragment;
        boolean isSwitch;
        View view;
        ImageView ivIcon;
        LottieAnimationView lavIcon;
        TextView tvTitle;
        ImageView ivMarker;
    }
}
