/*
 * Address list screen that loads the user's addresses through AddressViewModel and renders them
 * through the list hooks getCount, getItemLayout and onBindView, which all read the same
 * ldAddressList value. When started with isSelect true it works as a picker: rows show a selection
 * corner, the default address is preselected on load, and the next button returns the chosen
 * address's fields as the activity result. Each row can also be edited, deleted after a
 * confirmation, or made the default. Adding and editing both open EditAddressActivity with request
 * code 1, and an OK result triggers a refresh that reloads the list.
 */
package com.zalvarex.app.activity.user.address;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Parcel;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.dialog.MyDialog;
import com.base.library.util.DensityUtil;
import com.base.library.util.StringUtils;
import com.zalvarex.app.R;
import com.zalvarex.app.databinding.ActivityAddressListBinding;
import com.zalvarex.app.databinding.ItemActivityAddressListBinding;
import com.zalvarex.app.viewmodel.AddressViewModel;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.bean.Address;
import com.zalvarex.common.util.ActivityJumpUtil;

@Route(path = "/app/AddressListActivity")
public class AddressListActivity extends YXTBaseTitleListActivity {

    AddressViewModel viewModel;

    ActivityAddressListBinding binding;

    /**
     * Picker mode flag, read from the intent extra isSelect; it is false when the extra is absent.
     */
    boolean isSelect;

    /**
     * Address chosen in picker mode. It may be an object from an earlier load, so rows match it by
     * id rather than by reference.
     */
    Address selectAddress;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initView() {
        super.initView();
        binding = (ActivityAddressListBinding) getViewDataBinding();
        setTitleDate("我的收货地址", R.drawable.icon_back, "新增地址");
        rvData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every row gets a 10dp bottom gap converted to pixels, and the first row also
                // gets the same gap on top, so the list has even spacing above its first row and
                // between rows.
                int pos = parent.getChildPosition(view);
                outRect.bottom = DensityUtil.dip2px(AddressListActivity.this, 10);
                if (pos == 0) {
                    outRect.top = outRect.bottom;
                }
            }
        });
        
        setRefresh(true);
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel = getViewModel(AddressViewModel.class);
    }

    @Override
    protected void initIntent(Intent data) {
        super.initIntent(data);
        isSelect = data.getBooleanExtra("isSelect", false);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        if (isSelect) {
            binding.btnNext.setVisibility(View.VISIBLE);
        } else {
            binding.btnNext.setVisibility(View.GONE);
        }
        reloadData(rvData);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Does nothing until an address is selected. The returned intent carries the id, the
        // contact as name, then phone, province, city, region, detail and address.
        binding.btnNext.setOnClickListener(v->{
            if (isSelect) {
                if (selectAddress==null){
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("id", selectAddress.id);
                intent.putExtra("name", selectAddress.contact);
                intent.putExtra("phone", selectAddress.phone);
                intent.putExtra("province", selectAddress.province);
                intent.putExtra("city", selectAddress.city);
                intent.putExtra("region", selectAddress.region);
                intent.putExtra("detail", selectAddress.detail);
                intent.putExtra("address",selectAddress.address);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        viewModel.ldAddressList.observe(this, addresses -> {
            // An empty list in picker mode only prompts the user to add an address; it is still
            // passed to the list below.
            if (isSelect && StringUtils.isListEmpty(addresses)) {
                showToast("请新增收货地址");
            }

            // 选择模式下默认选中默认地址
            if (isSelect && selectAddress == null && !StringUtils.isListEmpty(addresses)) {
                for (Address address : addresses) {
                    if (address.isDefault == 1) {
                        selectAddress = address;
                        break;
                    }
                }
            }

            // A null list is reported to the base list as a failed load; any non-null list, even
            // an empty one, counts as success.
            netProcessing(null, addresses, null != addresses);
            notifyDataSetChanged();
        });
        viewModel.ldDelete.observe(this, data -> {
            hideDialog();
            if (data.isSuccess()) {
                showToast("删除成功");
            } else {
                showToast(data.getMessage());
            }
        });
        viewModel.updateDefault.observe(this, data -> {
            hideDialog();
            if (!data.isSuccess()) {
                showToast(data.getMessage());
            }
        });
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        ActivityJumpUtil.startActivityForResult((Activity) mContext, EditAddressActivity.class,1);
    }

    @Override
    public int getCount() {
        // Zero rows before the first load finishes or when the load returned null.
        if (viewModel.ldAddressList.getValue() == null) return 0;
        return viewModel.ldAddressList.getValue().size();
    }

    @Override
    public int getItemLayout(int type) {
        return R.layout.item_activity_address_list;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int pos, ViewDataBinding bind) {
        ItemActivityAddressListBinding itemBind = (ItemActivityAddressListBinding) bind;
        Address address = viewModel.ldAddressList.getValue().get(pos);
        itemBind.setItem(address);

        itemBind.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing uses the same request code 1 as adding, so onActivityResult refreshes
                // after either one.
                ActivityJumpUtil.startActivityForResult((Activity) mContext, EditAddressActivity.class, 1, "address", address);
            }
        });

        itemBind.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialog.Builder mBuilder = new MyDialog.Builder(mContext, "提示", "确定删除该地址吗？", null);
                mBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The ldDelete observer only hides the dialog and shows a toast with the
                        // outcome; it does not reload the list.
                        showLoadingView();
                        viewModel.deleteAddress(address.id);
                        dialog.dismiss();
                    }
                });
                mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                mBuilder.create().show();
            }
        });

        itemBind.tvIsDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows that are already the default ignore the tap.
                if (address.isDefault != 1) {
                    // 通过 Parcel 复制一份地址，只在副本上改默认标记
                    Parcel parcel = Parcel.obtain();
                    address.writeToParcel(parcel, 0);

                    // The parcel must be rewound to position 0 before reading, or createFromParcel
                    // would start after the written data. Recycling it after the read returns it
                    // to the pool.
                    parcel.setDataPosition(0);
                    Address address1 = Address.CREATOR.createFromParcel(parcel);
                    parcel.recycle();
                    // Only the copy gets isDefault set to 1; the item bound to this row and held
                    // in the list is left unchanged.
                    address1.isDefault = 1;

                    showLoadingDialog();
                    viewModel.updateDefault(address1);

                }
            }
        });

        if (!isSelect) {
            itemBind.ivSelectCorner.setVisibility(View.GONE);
            itemBind.layoutAddrss.setBackgroundResource(R.drawable.shape_rect_white_r5);
        } else {
            // The highlight is chosen by id match, so with no selection every row shows the
            // unselected corner and background.
            if (isSelect && selectAddress != null && selectAddress.id.equals(address.id)) {
                itemBind.ivSelectCorner.setVisibility(View.VISIBLE);
                itemBind.ivSelectCorner.setImageResource(R.mipmap.icon_address_select_corner_true);
                itemBind.layoutAddrss.setBackgroundResource(R.drawable.shape_address_select_true);
            } else {
                itemBind.ivSelectCorner.setVisibility(View.VISIBLE);
                itemBind.ivSelectCorner.setImageResource(R.mipmap.icon_address_select_corner_false);
                itemBind.layoutAddrss.setBackgroundResource(R.drawable.shape_address_select_false);
            }
        }

        // Tapping a row replaces the selection and rebinds all rows so the old highlight clears.
        // Outside picker mode the selection is still stored, but the rows show no change.
        itemBind.layoutAddrss.setOnClickListener(v -> {
            selectAddress = address;
            notifyDataSetChanged();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 covers both the add and the edit screens; a cancelled or failed edit
        // triggers no refresh.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            viewRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void reloadData(View v) {
        super.reloadData(v);
        // Shows the loading view, then asks the view model to fetch; the results come back through
        // the ldAddressList observer.
        showLoadingView();
        viewModel.queryAddressList();
    }
}
