/*
 * Shows the logged-in user's ETC cards as a swipeable pager and broadcasts which card is selected.
 * getView inflates the layout once and wires the listeners, and refresh loads the list through
 * ETCViewModel. When the list is empty or the query fails, refresh hides the whole component. The
 * selection is held in ETCListComponentVM.ldSelectEtcOrder and copied to LiveDataBus by
 * postSelect. Credit results in ldCredits fill the status line on each card, and logging out
 * clears the list and posts a null selection.
 */
package com.zalvarex.module.butout.component;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;

import com.base.library.util.DensityUtil;
import com.base.library.util.StringUtils;
import com.base.library.widget.LoopViewPager;
import com.zalvarex.common.component.BaseViewComponent;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.LiveDataBus;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.common.view.ColorTransformationMethod;
import com.zalvarex.module.butout.R;
import com.zalvarex.module.butout.bean.CreditInfo;
import com.zalvarex.module.butout.bean.EtcOrder;
import com.zalvarex.module.butout.databinding.ButoutComponentEtcListBinding;
import com.zalvarex.module.butout.databinding.ButoutItemComponentEtcListBinding;
import com.zalvarex.module.butout.viewmodel.ETCListComponentVM;
import com.zalvarex.module.butout.viewmodel.ETCViewModel;

import java.util.List;
import java.util.Map;

public class ETCListComponent extends BaseViewComponent {

    /**
     * Created lazily by getView, while refresh and every listener dereference it, so getView must
     * run before refresh.
     */
    ButoutComponentEtcListBinding binding;

    ETCViewModel          viewModel          = getViewModel(getActivityOwner(), ETCViewModel.class);
    ETCListComponentVM    etcListComponentVM = getViewModel(getActivityOwner(), ETCListComponentVM.class);
    /**
     * Backs the pager adapter. It is null after logout and replaced as a whole on each successful
     * query.
     */
    List<EtcOrder>        listOrder;


    @Override
    public View getView() {
        // Inflating once also means initListener runs once, so observers and adapters are not
        // registered twice.
        if (binding == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.butout_component_etc_list, null, false);
            initListener();
        }
        return binding.getRoot();
    }

    public ETCListComponent(ViewModelStoreOwner owner) {
        super(owner);
    }

    @Override
    public void refresh() {
        // When logged out nothing is queried; the user observer in initListener hides the
        // component instead.
        if (ServiceManage.getInstance().getUserService().isLogin()) {
            // The component is hidden only while nothing has loaded yet; a list already shown
            // stays visible during the reload.
            if (StringUtils.isListEmpty(listOrder)) {
                binding.getRoot().setVisibility(View.GONE);
                changeVisibility(View.GONE);
            }
            // Each refresh observes a new query result, using the component's owner as the
            // lifecycle.
            viewModel.queryMyEtc().observe((LifecycleOwner) owner, data -> {
                if (data.isSuccess() && !StringUtils.isListEmpty(data.getData())) {
                    listOrder = data.getData();

                    binding.getRoot().setVisibility(View.VISIBLE);
                    changeVisibility(View.VISIBLE);
                    // Example: one card gets 15dp of padding on both sides, while two or more get
                    // 15dp left and 40dp right; the page margin is 15dp in both cases.
                    int dip2px = DensityUtil.dip2px(mContext, 15);
                    // With several cards, a wider right padding lets the next card peek in
                    if (data.getData().size() == 1) {
                        binding.vpETC.getViewPager().setPadding(dip2px, 0, dip2px, 0);
                    } else {
                        binding.vpETC.getViewPager().setPadding(dip2px, 0, DensityUtil.dip2px(mContext, 40), 0);
                    }
                    binding.vpETC.getViewPager().setPageMargin(dip2px);
                    // With clipping off, neighbouring cards are drawn inside the padding instead
                    // of being cut at the page edge.
                    binding.vpETC.getViewPager().setClipToPadding(false);
                    binding.vpETC.getViewPager().setClipChildren(false);
                    binding.vpETC.notifyDataSetChanged();
                    // The first card is picked only when nothing is selected yet, so a later
                    // refresh keeps the current choice.
                    if (listOrder.size() > 0 && etcListComponentVM.ldSelectEtcOrder.getValue() == null) {
                        EtcOrder       order       = listOrder.get(0);
                        // Starts the credit lookup for the first card; its result arrives through
                        // ldCredits and redraws the cards.
                        etcListComponentVM.queryCredit(order.etcNo, order.colorCode, order.plateNumber, order);
                        etcListComponentVM.ldSelectEtcOrder.postValue(order);
                        postSelect(order);
                    }
                } else {
                    // A failed query or an empty list hides the component and clears the selection
                    // in the view model and on the bus.
                    binding.getRoot().setVisibility(View.GONE);
                    changeVisibility(View.GONE);
                    etcListComponentVM.ldSelectEtcOrder.postValue(null);
                    postSelect(null);
                }
            });

        }
    }

    public void initListener() {
        // Called on user changes: logout resets the list and selection, and login reloads through
        // refresh.
        ServiceManage.getInstance().getUserService().observeUser((LifecycleOwner) owner, user -> {
            if (!ServiceManage.getInstance().getUserService().isLogin()) {
                binding.getRoot().setVisibility(View.GONE);
                changeVisibility(View.GONE);
                listOrder = null;
                // With listOrder null, getCount returns 0 and the pager empties.
                binding.vpETC.notifyDataSetChanged();
                etcListComponentVM.ldSelectEtcOrder.postValue(null);
                postSelect(null);
            } else {
                refresh();
            }
        });
        etcListComponentVM.ldCredits.observe((LifecycleOwner) owner, new Observer<Map<String, CreditInfo>>() {
            @Override
            public void onChanged(Map<String, CreditInfo> stringCreditInfoMap) {
                // Redraws the cards 500 ms after new credit data arrives, so getView can show each
                // card's risk state.
                binding.vpETC.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.vpETC.notifyDataSetChanged();
                    }
                }, 500);
            }
        });
        // Builds each card from listOrder by position.
        binding.vpETC.setLoopPageAdapter(new LoopViewPager.LoopPageAdapter() {
            @Override
            public int getCount() {
                return listOrder == null ? 0 : listOrder.size();
            }

            @Override
            public View getView(int position) {
                EtcOrder                         order   = listOrder.get(position);
                // This local binding shadows the component's field and belongs only to the card
                // being built.
                ButoutItemComponentEtcListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.butout_item_component_etc_list, null, false);
                binding.tvLicensePlateColor.setText(order.color);
                binding.tvLicensePlateColor.setTransformationMethod(new ColorTransformationMethod());
                CharSequence sequence = TextHandleUtil.licensePlateTextHandle(order.plateNumber);
                binding.tvLicensePlate.setText(sequence);
                binding.tvEtcNo.setText("ETC卡号" + ":" + TextHandleUtil.etcNoTextHandle(order.etcNo));
                binding.tvObuNo.setText("OBU号" + ":" + TextHandleUtil.etcNoTextHandle(order.obuNo));

                // The status row appears only once credit info for this card's etcNo is in
                // ldCredits.
                if (etcListComponentVM.ldCredits.getValue() == null || etcListComponentVM.ldCredits.getValue().get(order.etcNo) == null) {
                    binding.tvEtcStatus.setVisibility(View.GONE);
                    binding.tvEtcStatusText.setVisibility(View.GONE);
                } else {
                    binding.tvEtcStatus.setVisibility(View.VISIBLE);
                    binding.tvEtcStatusText.setVisibility(View.VISIBLE);
                    CreditInfo info = etcListComponentVM.ldCredits.getValue().get(order.etcNo);
                    binding.tvEtcStatus.setText(info.riskStateName);
                }
                return binding.getRoot();
            }

            @Override
            public void destroyItem(View view) {

            }
        });
        binding.vpETC.addOnPageChangeListener(new LoopViewPager.OnLoopPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A page change updates the selection. It queries credit only when none is cached
                // for that etcNo.
                EtcOrder etcOrder = listOrder.get(position);
                if (etcOrder != null) {
                    etcListComponentVM.ldSelectEtcOrder.postValue(etcOrder);
                    postSelect(etcOrder);
                    if (etcListComponentVM.ldCredits.getValue() == null || etcListComponentVM.ldCredits.getValue().get(etcOrder.etcNo) == null) {
                        etcListComponentVM.queryCredit(etcOrder.etcNo, etcOrder.colorCode, etcOrder.plateNumber, etcOrder);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Posts the card's etcNo, colorCode and plateNumber under a fixed key. A null order posts a
     * null bundle, so listeners can clear their state.
     */
    public void postSelect(EtcOrder etcOrder) {
        Bundle bundle = null;
        if (etcOrder != null) {
            bundle = new Bundle();
            bundle.putString("etcNo", etcOrder.etcNo);
            bundle.putString("colorCode", etcOrder.colorCode);
            bundle.putString("plateNumber", etcOrder.plateNumber);
        }
        LiveDataBus.getInstance().post("com.zalvarex.module.butout.component.ETCListComponent.selectOrder", bundle);
    }

}
