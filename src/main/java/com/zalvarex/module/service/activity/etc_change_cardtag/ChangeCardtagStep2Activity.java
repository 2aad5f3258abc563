/*
 * Second step of a device-replacement request: the user supplies a picture of the removed old
 * device and a delivery address, then submits. The picture comes from the camera or the gallery,
 * is compressed, and is uploaded through ChangeCardtagViewModel; the returned URL is kept in
 * obuUrl. The address is prefilled from the user service's default and can be replaced through the
 * address list screen; its id is kept in addressId. submit combines both with the
 * ChangeCardtagBean from the previous step and, on success, routes to ExamineActivity or
 * ChangeCardtagCashierActivity depending on the payment due.
 */
package com.zalvarex.module.service.activity.etc_change_cardtag;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.base.library.application.MainApplication;
import com.base.library.base.BaseTitleActivity;
import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.ListDialog;
import com.base.library.util.PhotoUtil;
import com.bumptech.glide.Glide;
import com.zalvarex.common.service.IUserService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.ChangeCardtagBean;
import com.zalvarex.module.service.databinding.ServiceActivityChangeCardtagStep2Binding;
import com.zalvarex.module.service.viewmodel.ChangeCardtagViewModel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ChangeCardtagStep2Activity extends BaseTitleActivity {

    ServiceActivityChangeCardtagStep2Binding binding;
    ChangeCardtagViewModel viewModel;
    /**
     * Read from the intent extra; submit dereferences it for every field, so the previous step
     * must always pass it.
     */
    ChangeCardtagBean changeCardtagBean;
    /**
     * Null until an upload returns a non-empty URL; both submit buttons refuse to continue while
     * it is null.
     */
    String obuUrl;
    /**
     * Set either by the default-address callback or by the address-selection result; stays null if
     * neither succeeds.
     */
    String addressId;
    /**
     * Request code that onActivityResult matches to tell an address selection apart from the photo
     * results.
     */
    public final static int REQ_ADDRESS = 1;
    /**
     * Menu labels for take photo and album; showSelectImageMode treats index 0 as camera and any
     * other index as gallery.
     */
    public final static String[] strPhotoMenu = {"拍照", "相册"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBackgroundResource(R.mipmap.bg_title_gradient);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_change_cardtag_step2;
    }

    @Override
    protected void initView() {
        setTitleDate("设备更换");
        viewBindTitle.getRoot().setBackgroundColor(Color.WHITE);

        // The cast matches the generated binding for the layout returned by getLayoutID.
        binding = (ServiceActivityChangeCardtagStep2Binding) getViewDataBinding();
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(ChangeCardtagViewModel.class);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        changeCardtagBean = intent.getParcelableExtra("changeCardtagBean");
    }

    @Override
    protected void initViewData() {
        // Prefills the address block so a user with a default address can submit by mail without
        // opening the address list.
        queryDefaultAddress();
    }

    @Override
    protected void initListener() {
        super.initListener();

        binding.layoutAddress.setOnClickListener(v -> {
            // Opens the address list in selection mode; the chosen address returns through
            // onActivityResult under REQ_ADDRESS.
            ActivityJumpUtil.startActivityForResult(this,
                    "/app/AddressListActivity",
                    REQ_ADDRESS, "isSelect", true);
        });
        binding.ivObu.setOnClickListener(v -> {
            showSelectImageMode();
        });

        // 上传图片
        viewModel.ldUploadImage.observe(this, data -> {
            // Dismisses the loading dialog that was shown before uploadImage; a missing or empty
            // url leaves obuUrl unchanged, so an earlier successful upload still counts.
            hideDialog();
            if (TextUtils.isEmpty(data.get("url"))) {
                showToast("上传图片失败");
                return;
            }
            obuUrl = data.get("url");
            // The default device picture is used both while loading and on error, so a failed load
            // still looks like the empty state.
            Glide.with(mContext).load(obuUrl)
                    .placeholder(R.mipmap.service_image_change_cardtag_obu)
                    .error(R.mipmap.service_image_change_cardtag_obu)
                    .into(binding.ivObu);
        });

        // 邮寄
        binding.btnMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mail checks the photo first, then the address, so a user missing both sees only
                // the photo message.
                if (obuUrl == null) {
                    showToast("请上传需要更换设备的已拆卸照片");
                    return;
                }
                if (addressId == null) {
                    showToast("请选择收货地址");
                    return;
                }
                // "2" marks mail delivery; submit compares replaceWay with "2" to derive the
                // isMail flag for the next screen.
                submit("2");
            }
        });
        // 办理
        binding.btnScene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (obuUrl == null) {
                    showToast("请上传需要更换设备的已拆卸照片");
                    return;
                }
                // "1" marks on-site handling; no address is required, so addressId may go into the
                // map as null.
                submit("1");
            }
        });
    }

    public void queryDefaultAddress() {
        // When no user service is available the address block stays in its unselected state.
        IUserService userService = ServiceManage.getInstance().getUserService();
        if (userService == null) return;
        userService.queryDefaultAddress(mContext, new ServiceManage.OnServiceCallback() {
            @Override
            public void callback(int type, String name, Bundle bundle) {
                // Only type 0 fills the form; for any other type the title row stays visible and
                // addressId stays null.
                if (type == 0) {
                    addressId = bundle.getString("id");
                    binding.tvName.setText(bundle.getString("name"));
                    binding.tvPhone.setText(bundle.getString("phone"));
                    // Address and detail are joined with no separator.
                    binding.tvAddress.setText(bundle.getString("address") + bundle.getString("detail"));
                    binding.llAddress.setVisibility(View.VISIBLE);
                    binding.rlAddressTitle.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Each call registers a new observer on the LiveData returned by submitChangeCardtag; warranty
     * and replaceType are turned into strings by concatenating them with "".
     */
    public void submit(String replaceWay) {
        Map<String, String> map = new HashMap<>();
        map.put("etcOrderId", changeCardtagBean.etcOrderId);
        map.put("plateNumber", changeCardtagBean.plateNumber);
        map.put("color", changeCardtagBean.color);
        map.put("oldEtcCard", changeCardtagBean.oldEtcCard);
        map.put("oldObuNumber", changeCardtagBean.oldObuNumber);
        map.put("warranty", "" + changeCardtagBean.warranty);
        map.put("replaceType", "" + changeCardtagBean.replaceType);
        map.put("replaceWay", replaceWay);
        map.put("addressId", addressId);
        map.put("detachUrl", obuUrl);
        showLoadingDialog();
        viewModel.submitChangeCardtag(map).observe(this, data -> {
            hideDialog();
            if (data.isSuccess()) {
                // A payment of 0 goes straight to ExamineActivity with the order id; for example,
                // payment 0 with replaceWay "2" opens it with isMail true.
                if (data.getData() != null && data.getData().getPaymentInt() == 0) {
                    ActivityJumpUtil.startActivity((Activity) mContext, ExamineActivity.class,
                            "isMail", "2".equals(replaceWay), "id", changeCardtagBean.id);
                    // Both step screens are closed by class name, so Back from the next screen
                    // does not return to the filled-in form.
                    MainApplication.mainApplication.FinishActivity(ChangeCardtagStep1Activity.class.getName());
                    MainApplication.mainApplication.FinishActivity(ChangeCardtagStep2Activity.class.getName());
                }
                else if (data.getData() != null && data.getData().getPaymentInt() > 0) {
                    // A positive payment opens the cashier with the change id, the amount, isMail
                    // and a message made of the plate number, a newline, the warranty text, the
                    // word for "change" and the replace-type text.
                    ActivityJumpUtil.startActivity((Activity) mContext, ChangeCardtagCashierActivity.class,
                            "changeId", data.getData().id,
                            "payment", data.getData().getPaymentInt(),
                            "isMail", "2".equals(replaceWay),
                            "message", data.getData().plateNumber + "\n" + data.getData().getWarrantyText() + "更换" +  data.getData().getChangeCardtagReplaceTypeText());
                    MainApplication.mainApplication.FinishActivity(ChangeCardtagStep1Activity.class.getName());
                    MainApplication.mainApplication.FinishActivity(ChangeCardtagStep2Activity.class.getName());
                }
                else {
                    // Reached when data is null or the payment is negative.
                    showToast("获取订单信息失败");
                }
            }
            else showToast(data.getMessage());
        });
    }


    /**
     * 选择图片方式
     */
    public void showSelectImageMode() {
        final ListDialog dialog = new ListDialog();
        dialog.setStringAdapter(new BaseListDialogFragment.StringAdapter() {
            @Override
            public int getCount() {
                return strPhotoMenu.length;
            }

            @Override
            public CharSequence getItemString(int position) {
                return strPhotoMenu[position];
            }

            @Override
            public void onClick(int position) {
                if (position == 0) {
                    // The camera result carries no path, so the target file is kept in ImageFile
                    // for onActivityResult to read later.
                    ImageFile = PhotoUtil.doTakePhoto((Activity) mContext);
                } else {
                    PhotoUtil.doPickPhotoFromGallery((Activity) mContext);
                }
            }

            @Override
            public boolean isSelect(int position) {
                // No menu entry is shown as selected.
                return false;
            }

            @Override
            public void dismiss() {
            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returns after handling the address, so the photo branches are never evaluated for this
        // request code.
        if (requestCode == REQ_ADDRESS && resultCode == RESULT_OK) {
            addressId = data.getStringExtra("id");
            binding.tvName.setText(data.getStringExtra("name"));
            binding.tvPhone.setText(data.getStringExtra("phone"));
            binding.tvAddress.setText(data.getStringExtra("address") + data.getStringExtra("detail"));
            binding.llAddress.setVisibility(View.VISIBLE);
            binding.rlAddressTitle.setVisibility(View.GONE);
            return;
        }
        // 获取图片
        if (requestCode == PhotoUtil.REQUEST_TAKE_PHOTO) // 拍照获取
        {
            // resultCode is not checked here; whether the captured file exists decides whether to
            // continue.
            if (ImageFile != null && ImageFile.exists()) {
                // compress replaces ImageFile with its own result; a null result ends with a
                // failure toast and no upload.
                ImageFile = PhotoUtil.compress(ImageFile, this);
                if(ImageFile == null) {
                    hideDialog();
                    showToast("获取图片失败");
                    return;
                }
                // The loading dialog shown here is dismissed by the ldUploadImage observer in
                // initListener.
                showLoadingDialog();
                viewModel.uploadImage(ImageFile);
            }
        } else if (requestCode == PhotoUtil.REQUEST_PICK_PHOTO) // 相册选取
        {
            // A missing intent or an unresolvable path ends the gallery flow silently, with no
            // toast.
            if (data == null) return;
            String path = PhotoUtil.getNoCropPath(this, data);
            if (path == null) return;
            File file = new File(path);
            if (file.exists()) {
                ImageFile = PhotoUtil.compress(file, this);
                if(ImageFile == null) {
                    hideDialog();
                    showToast("获取图片失败");
                    return;
                }
                showLoadingDialog();
                viewModel.uploadImage(ImageFile);
            }
        }
    }
}
