/*
 * Hosts a caller-supplied list of UIComponent objects inside the binding's viewLayout. Components
 * may arrive before or after the view exists: setComponent stores the list and builds at once only
 * if binding is already set, while initViewDate builds later if a non-empty list was stored
 * earlier. Building adds each ViewComponent's view with spacing above it and gives each
 * DialogComponent the hosting BaseActivity's dialog manager. onStart then calls refresh on every
 * stored component, and setSpacing must come before building for its values to take effect.
 */
package com.zalvarex.common.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.base.library.base.BaseActivity;
import com.base.library.base.BaseFragmnet;
import com.base.library.util.StringUtils;
import com.zalvarex.common.R;
import com.zalvarex.common.component.DialogComponent;
import com.zalvarex.common.component.UIComponent;
import com.zalvarex.common.component.ViewComponent;
import com.zalvarex.common.databinding.FragmentToDoBinding;
import com.zalvarex.common.viewmodel.TodoViewModel;

import java.util.ArrayList;
import java.util.List;

public class ToDoFragment extends BaseFragmnet{

    TodoViewModel viewModel;
    FragmentToDoBinding binding;

    List<UIComponent> listPresenter;

    int spacing;
    int topSpacing;
    int bottomSpacing;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_to_do;
    }

    @Override
    public void initView(View fragmentView) {
        // Once binding is set, setComponent builds immediately instead of waiting for
        // initViewDate.
        binding = (FragmentToDoBinding) getViewDataBinding();
    }

    String pageCode;

    @Override
    public void initDate() {
        viewModel = getViewModel(TodoViewModel.class);

        if (getArguments()!=null){
            pageCode = getArguments().getString("pageCode");
        }
    }

    @Override
    public void initViewDate(View fragmentView) {
        if (!StringUtils.isListEmpty(listPresenter)){
            initComponent();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        refreshLocalComponent();
    }

    //设置组件
    public void setComponent(List<UIComponent> listController){

        listPresenter = listController;
        if (binding!=null){
            initComponent();
        }
    }

    public void setSpacing(int spacing,int topSpacing,int bottomSpacing){
        this.spacing = spacing;
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    public void initComponent(){

        if (listPresenter==null){
            listPresenter = new ArrayList<>();
        }

        // Clearing first lets repeated calls rebuild the list rather than add duplicate views.
        binding.viewLayout.removeAllViews();

        if (listPresenter!=null){
            for (UIComponent controller : listPresenter){
                    if (controller instanceof ViewComponent){
                        View view = ((ViewComponent) controller).getView();
                        if (view!=null){
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);;
                            // Every view, including the first, gets spacing as its top margin; the
                            // padding set below adjusts the first one.
                            params.setMargins(0, spacing, 0, 0);
                            view.setLayoutParams(params);

                            binding.viewLayout.addView(view);
                        }
                    }
                    else if (controller instanceof DialogComponent){
                        // A dialog component only gets a dialog manager when the context is a
                        // BaseActivity; otherwise it is left as it is.
                        if (mContext instanceof BaseActivity){
                            ((DialogComponent) controller).setDialogManage(((BaseActivity)mContext).getDialogManage());
                        }
                    }
                }
        }

        if (binding.viewLayout.getChildCount() > 0) {
            // The first child's margin plus this padding gives topSpacing at the top; e.g. spacing
            // 10 and topSpacing 16 pad 6, so the first view sits 16 below the edge and later views
            // sit 10 apart.
            binding.viewLayout.setPadding(0, topSpacing - spacing, 0, bottomSpacing);
        } else {
            // With no children added, no padding is left behind to show an empty gap.
            binding.viewLayout.setPadding(0, 0, 0, 0);
        }
    }

    //刷新组件
    public void refreshLocalComponent(){

        // onStart calls this even when no list was ever set, so null just means there is nothing
        // to refresh.
        if (listPresenter == null)return;

        for (UIComponent component : listPresenter){
            component.refresh();
        }
    }
}
