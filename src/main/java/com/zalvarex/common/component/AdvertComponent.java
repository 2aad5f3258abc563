/*
 * Shows a banner of adverts of one type, loaded through a ViewModel of its own. getView inflates
 * the layout on first call, hides it, and starts observing the advert LiveData. A non-empty list
 * shows the banner and starts paging, while a null or empty list clears it and hides it, and each
 * change is passed to the visibility listener. refresh asks the network for data only while no
 * adverts are held. With isAuto, the owner's start and stop events turn auto paging on and off.
 */
package com.zalvarex.common.component;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;

import com.base.library.util.StringUtils;
import com.zalvarex.common.R;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.databinding.ComponentAdvertBinding;
import com.zalvarex.common.viewmodel.AdvertViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 *广告组件
 */

public class AdvertComponent extends BaseViewComponent {
    AdvertViewModel advertViewModel;
    String advertType;
    boolean isAuto;
    ComponentAdvertBinding binding;

    /**
     * This constructor adds no lifecycle observer, so paging is started only when the advert
     * observer receives a list.
     */
    public AdvertComponent(ViewModelStoreOwner owner, String advertType) {
        super(owner);
        this.advertType = advertType;
        advertViewModel = getNewViewModel(owner, AdvertViewModel.class);
    }
    public AdvertComponent(ViewModelStoreOwner owner, String advertType, boolean isAuto) {
        super(owner);
        this.advertType = advertType;
        advertViewModel = getNewViewModel(owner, AdvertViewModel.class);
        this.isAuto = isAuto;
        ((LifecycleOwner)owner).getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if(event==Lifecycle.Event.ON_START&&binding!=null&&isAuto){
                        binding.vpBanner.startAutoChangePage();
                    }else if(event==Lifecycle.Event.ON_STOP&&binding!=null&&isAuto){
                        binding.vpBanner.stopAutoChangePage();
                    }
            }
        });

    }

    @Override
    public void refresh() {
        // A null or empty value triggers netAdvert; once a non-empty list is held, further refresh
        // calls send no request.
        if (StringUtils.isListEmpty(advertViewModel.getLdAdvert().getValue())){
            advertViewModel.netAdvert(advertType);
        }
    }

    public void initListener() {
        // Called only from getView after binding is set, because the lambda dereferences binding
        // on every emission.
        advertViewModel.getLdAdvert().observe(((LifecycleOwner)owner),list->{
            if (list!=null&&list.size()>0){
                binding.getRoot().setVisibility(View.VISIBLE);
                binding.vpBanner.setList(list);
                // Paging starts whenever a non-empty list arrives; with isAuto, a later ON_STOP
                // stops it.
                binding.vpBanner.startAutoChangePage();
                changeVisibility(View.VISIBLE);
            }else {
                // Clearing the list before hiding keeps old banner items from reappearing if the
                // view is shown again.
                binding.vpBanner.setList(new ArrayList<>());
                binding.getRoot().setVisibility(View.GONE);
                changeVisibility(View.GONE);
            }
        });
    }
    /**
     * Lets other code react to the same advert list with its own lifecycle owner, alongside the
     * component's internal observer.
     */
    public void observeAdvert(LifecycleOwner owner, Observer<List<AdvertInfo>> observer)
    {
        advertViewModel.getLdAdvert().observe(owner,observer);
    }
    @Override
    public View getView() {
        if (binding==null){
            // Inflated with a null parent and attachToRoot false, so the caller must add the
            // returned view to a layout; it stays GONE until adverts arrive.
            binding= DataBindingUtil.inflate(LayoutInflater.from(mContext),R.layout.component_advert,null,false);
            binding.getRoot().setVisibility(View.GONE);
            changeVisibility(View.GONE);
            initListener();
        }
        return binding.getRoot();
    }

    /**
     * Does nothing until getView has created the binding.
     */
    public void setEvent(String s) {
        if (binding!=null&&binding.vpBanner!=null)
        binding.vpBanner.setEvent(s);
    }
}
