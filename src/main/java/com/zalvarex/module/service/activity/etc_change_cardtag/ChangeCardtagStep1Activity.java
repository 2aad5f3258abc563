/*
 * Runs the first step of a device replacement for one ETC order passed in by Intent. The order's
 * etcTypeId decides which replacement options appear and whether a handheld ID-card photo is
 * required. The user picks an option; its view tag becomes checkID and later the order's
 * replaceType. The user then chooses either mail delivery, via an address dialog, or on-site
 * replacement, via a confirmation dialog. Both paths end in submit, which posts the order fields
 * through the view model. On success, submit moves to the review screen or the cashier screen and
 * closes this activity. Photos come from the camera or the gallery through onActivityResult. They
 * are compressed and uploaded, and the uploaded URL is kept in urlCardFront for submit.
 */
package com.zalvarex.module.service.activity.etc_change_cardtag;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.library.baseAdapters.BR;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.application.MainApplication;
import com.base.library.base.BaseTitleActivity;
import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.ListDialog;
import com.base.library.dialog.MyDialog;
import com.base.library.util.DensityUtil;
import com.base.library.util.PhotoUtil;
import com.bumptech.glide.Glide;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.ChangeCardtagBean;
import com.zalvarex.module.service.databinding.ServiceActivityChangeCardtagStep1Binding;
import com.zalvarex.module.service.dialog.ChangeCardtagAddressDialog;
import com.zalvarex.module.service.viewmodel.ChangeCardtagViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备更换流程第一步
 */
public class ChangeCardtagStep1Activity extends BaseTitleActivity {

    ChangeCardtagViewModel viewModel;

    /**
     * The order being changed, read from the Intent. initViewData and every submit path
     * dereference it, so the Intent must carry it.
     */
    ChangeCardtagBean changeCardtagBean;

    ServiceActivityChangeCardtagStep1Binding binding;

    /**
     * The four option views. The click listener walks this list to highlight exactly one of them
     * and reset the others.
     */
    List<ViewGroup> listCheckBox;

    /**
     * The index order matters: showSelectImageMode treats 0 as camera and any other index as
     * gallery.
     */
    public static final String strPhotoMenu[] = {"拍照", "相册"};

    /**
     * 0 means no option chosen yet, and both action buttons refuse to continue while it is 0.
     * Otherwise it holds the tapped option's tag, 1 to 4.
     */
    int checkID;

    boolean isUploadCardFront;

    /**
     * URL of the uploaded ID-card photo. It is empty until an upload succeeds, and it gates
     * submission when the photo area is shown.
     */
    String urlCardFront;

    /**
     * The last address picked in the address dialog. It is passed back into the dialog so that
     * reopening it starts from the previous choice.
     */
    String addressId;
    String name;
    String phone;
    String address;
    String detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBackgroundResource(R.mipmap.bg_title_gradient);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_change_cardtag_step1;
    }

    @Override
    protected void initView() {
        setTitleDate("设备更换");
        // The title bar is painted plain white, overriding the gradient background set in
        // onCreate.
        viewBindTitle.getRoot().setBackgroundColor(Color.WHITE);

        binding = (ServiceActivityChangeCardtagStep1Binding) getViewDataBinding();

        binding.rvLicensePlate.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvLicensePlate.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // A 6dp right gap between the one-character plate cells.
                outRect.right = DensityUtil.dip2px(mContext, 6);
            }
        });

        // Option views are added in display order, while their tags below carry the replaceType
        // value that gets sent.
        listCheckBox = new ArrayList<>();
        listCheckBox.add(binding.llAIO);
        listCheckBox.add(binding.llOBU);
        listCheckBox.add(binding.llCard);
        listCheckBox.add(binding.llCardAndOBU);

        // Tags are the replaceType codes: 1 card, 2 OBU, 3 card and OBU, 4 the AIO option. The
        // onClick handler reads them back with an int cast, so they must stay Integers.
        binding.llCard.setTag(1);
        binding.llOBU.setTag(2);
        binding.llCardAndOBU.setTag(3);
        binding.llAIO.setTag(4);

        int margin = (int) getResources().getDimension(R.dimen.default_margin);
        // The photo frame is half the screen width minus 18dp, with a 33:21 aspect ratio. For
        // example, a 1080px screen at density 3 gives 540 - 54 = 486px wide and 486 / 33 * 21 ≈
        // 309px high.
        float width = DensityUtil.getScreenWidth(this) / 2 - DensityUtil.dip2px(this, 18);
        float height = width / 33 * 21;
        int IDCardWidth = (int) width;
        int IDCardHeight = (int) height;
        LinearLayout.LayoutParams idCardParams = new LinearLayout.LayoutParams(IDCardWidth, IDCardHeight);
        // No bottom margin, so only the top and sides get the default spacing.
        idCardParams.setMargins(margin, margin, margin, 0);
        binding.rlIDCardFront.setLayoutParams(idCardParams);
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(ChangeCardtagViewModel.class);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // The order comes from the Intent as a Parcelable.
        changeCardtagBean = intent.getParcelableExtra("changeCardtagBean");
    }

    @Override
    protected void initViewData() {

        // The etcTypeId decides which options are shown. "52012" hides the AIO option. "43012"
        // keeps only AIO and card-and-OBU, shows the ID-card photo frame and preselects
        // card-and-OBU. "13022" and "13021" hide AIO and card-and-OBU. Any other id leaves all
        // four options visible.
        if ("52012".equals(changeCardtagBean.etcTypeId)) {
            binding.tvAIOText.setVisibility(View.GONE);
            binding.viewAioLayout.setVisibility(View.GONE);
        } else if ("43012".equals(changeCardtagBean.etcTypeId)) {
            binding.llCard.setVisibility(View.GONE);
            binding.llOBU.setVisibility(View.GONE);
            binding.tvIDCardText.setVisibility(View.VISIBLE);
            binding.rlIDCardFront.setVisibility(View.VISIBLE);
            // performClick runs the option's click handling, so card-and-OBU starts out as the
            // selected type.
            binding.llCardAndOBU.performClick();
        } else if ("13022".equals(changeCardtagBean.etcTypeId) || "13021".equals(changeCardtagBean.etcTypeId)) {
            binding.tvAIOText.setVisibility(View.GONE);
            binding.viewAioLayout.setVisibility(View.GONE);
            binding.llCardAndOBU.setVisibility(View.GONE);
        }

        binding.rvLicensePlate.setAdapter(new DefaultAdapter(this));
        // Splits the plate with a dot after its second character. For example, "京A12345" becomes
        // "京A•12345", giving eight cells. StringBuffer.insert throws if the plate is shorter than
        // two characters.
        String licensePlate = new StringBuffer(changeCardtagBean.plateNumber).insert(2, "•").toString();

        DefaultAdapter defaultAdapter = (DefaultAdapter) binding.rvLicensePlate.getAdapter();
        // Each character becomes its own cell. The dot uses the interval layout and all other
        // characters use the plate-character layout.
        for (int i = 0; i < licensePlate.length(); i++) {
            if ("•".equals(String.valueOf(licensePlate.charAt(i)))) {
                defaultAdapter.addItem(String.valueOf(licensePlate.charAt(i)), R.layout.service_item_activity_change_cardtag_license_plate_interval, BR.item);
            } else {
                defaultAdapter.addItem(String.valueOf(licensePlate.charAt(i)), R.layout.service_item_activity_change_cardtag_license_plate, BR.item);
            }
        }

        // Shows the plate colour and the warranty text, separated by " | ".
        String colorText = changeCardtagBean.color + " | " + changeCardtagBean.getWarrantyText();
        binding.tvColorOrWarranty.setText(colorText);
    }

    @Override
    protected void initListener() {
        super.initListener();
        View.OnClickListener checkListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assumes each option view has an ImageView as child 0 and a TextView as child 1.
                // The tapped view is highlighted and records its tag in checkID, and every other
                // option is reset, so at most one looks selected.
                for (ViewGroup viewGroup : listCheckBox) {
                    ImageView imageView = (ImageView) viewGroup.getChildAt(0);
                    TextView textView = (TextView) viewGroup.getChildAt(1);
                    if (v == viewGroup) {
                        checkID = (int) v.getTag();
                        imageView.setBackgroundResource(R.drawable.service_shape_change_card_check_true);
                        textView.setTextColor(getResources().getColor(R.color.mainColor));
                    } else {
                        imageView.setBackgroundResource(R.drawable.service_shape_change_card_check_false);
                        textView.setTextColor(getResources().getColor(R.color.text_color));
                    }
                }
            }
        };

        for (ViewGroup viewGroup : listCheckBox) {
            viewGroup.setOnClickListener(checkListener);
        }

        // Tapping the ID-card frame opens the camera/gallery chooser. The chosen image then flows
        // through onActivityResult and the ldUploadImage observer.
        binding.ivIDCardFront.setOnClickListener(v -> {
            isUploadCardFront = true;
            showSelectImageMode();
        });

        binding.btnMail.setOnClickListener(v -> {
            if (checkID == 0) {
                showToast("请选择设备更换类型");
                return;
            }

            // Only "43012" orders need the ID-card photo before going on. submit repeats a similar
            // check based on the frame's visibility.
            if ("43012".equals(changeCardtagBean.etcTypeId)) {
                if (TextUtils.isEmpty(urlCardFront)) {
                    showToast("请上传手持身份证照片");
                    return;
                }
            }

            // The chosen option is written into the order before the address dialog opens, so
            // submit reads it from changeCardtagBean.
            changeCardtagBean.replaceType = checkID;

            ChangeCardtagAddressDialog changeCardtagAddressDialog = new ChangeCardtagAddressDialog();
            changeCardtagAddressDialog.setAddress(addressId, name, phone, address, detail);
            changeCardtagAddressDialog.setOnChooseAddress(new ChangeCardtagAddressDialog.OnChooseAddress() {
                @Override
                public void onChoose(String addressId, String name, String phone, String address, String detail) {
                    // The pick is stored before submitting, so if submission fails the dialog
                    // reopens prefilled with it.
                    ChangeCardtagStep1Activity.this.addressId = addressId;
                    ChangeCardtagStep1Activity.this.name = name;
                    ChangeCardtagStep1Activity.this.phone = phone;
                    ChangeCardtagStep1Activity.this.address = address;
                    ChangeCardtagStep1Activity.this.detail = detail;

                    // replaceWay "2" means mail delivery and carries the chosen addressId.
                    submit("2", addressId);
                }
            });
            changeCardtagAddressDialog.show(getSupportFragmentManager(), null);
        });

        binding.btnScene.setOnClickListener(v -> {
            if (checkID == 0) {
                showToast("请选择设备更换类型");
                return;
            }

            if ("43012".equals(changeCardtagBean.etcTypeId)) {
                if (TextUtils.isEmpty(urlCardFront)) {
                    showToast("请上传手持身份证照片");
                    return;
                }
            }
            // The confirmation text explains that on-site replacement is for users who already
            // have a new device or have arranged an on-site handler.
            MyDialog.Builder builder = new MyDialog.Builder(this);
            builder.setTitle("现场更换");
            builder.setMessage("现场更换适用于自己已有新设备，或已联系办理员现场更换情况用户（无需公司提供新设备)");
            builder.setPositiveButton("确定现场更换", (dialog, which) -> {
                dialog.dismiss();
                // replaceType is set only after the user confirms, unlike the mail path, which
                // sets it before the dialog.
                changeCardtagBean.replaceType = checkID;
                // replaceWay "1" is on-site replacement, so no address is sent.
                submit("1", null);
            });

            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());

            builder.setPositiveTextColor(getResources().getColor(R.color.mainColor));
            builder.setNegativeButtonTextColor(getResources().getColor(R.color.text_color_hint));
            builder.create().show();
        });

        viewModel.ldUploadImage.observe(this, data -> {
            hideDialog();
            // A null result or a missing "url" entry counts as a failed upload and leaves
            // urlCardFront unchanged.
            if (data == null || TextUtils.isEmpty(data.get("url"))) {
                showToast("上传图片失败");
            } else {

                urlCardFront = data.get("url");

                binding.ivIDCardFront.setVisibility(View.VISIBLE);

                // The frame shows the uploaded image from its URL, with the default ID-card
                // picture as the placeholder and the error image.
                Glide.with(this).load(urlCardFront)
                        .placeholder(R.mipmap.service_image_hand_id_card_front)
                        .error(R.mipmap.service_image_hand_id_card_front)
                        .into(binding.ivIDCardFront);
            }
        });
    }

    /**
     * Builds the request from the order plus the two arguments, posts it, and routes on the
     * returned order's payment.
     */
    public void submit(String replaceWay, String addressId) {
        // Acts as a final guard whenever the ID-card frame is on screen, whichever button led
        // here.
        if (binding.rlIDCardFront.getVisibility() == View.VISIBLE && TextUtils.isEmpty(urlCardFront)) {
            showToast("请上传手持身份证");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("etcOrderId", changeCardtagBean.etcOrderId);
        map.put("plateNumber", changeCardtagBean.plateNumber);
        map.put("color", changeCardtagBean.color);
        map.put("oldEtcCard", changeCardtagBean.oldEtcCard);
        map.put("oldObuNumber", changeCardtagBean.oldObuNumber);
        // The numeric warranty and replaceType are sent as strings through concatenation.
        map.put("warranty", changeCardtagBean.warranty + "");
        map.put("replaceType", "" + changeCardtagBean.replaceType);
        map.put("replaceWay", replaceWay);
        // On the on-site path addressId is null. HashMap accepts the null value, so the key is
        // still present.
        map.put("addressId", addressId);
        map.put("detachUrl", "-");
        // picData is added only after a successful upload, so orders without the photo omit the
        // key.
        if (!TextUtils.isEmpty(urlCardFront)) {
            map.put("picData", urlCardFront);
        }

        // A new LiveData is observed on each call, so every submission has its own one-off
        // observer.
        showLoadingDialog();
        viewModel.submitChangeCardtag(map)
                .observe(this, data -> {
                    hideDialog();
                    if (data.isSuccess()) {
                        // Payment 0 goes straight to ExamineActivity. A positive payment goes to
                        // the cashier with the amount. A null order or a negative payment only
                        // shows a toast and keeps this screen open.
                        if (data.getData() != null && data.getData().getPaymentInt() == 0) {
                            ActivityJumpUtil.startActivity((Activity) mContext, ExamineActivity.class, "isMail", "2".equals(replaceWay), "id", data.getData().id);
                            // This step is closed through the application's activity list, so Back
                            // from the next screen does not return here.
                            MainApplication.mainApplication.FinishActivity(ChangeCardtagStep1Activity.class.getName());
                        } else if (data.getData() != null && data.getData().getPaymentInt() > 0) {
                            // The cashier message is the plate number, a line break, then the
                            // warranty text, "更换" and the replacement-type text.
                            ActivityJumpUtil.startActivity((Activity) mContext, ChangeCardtagCashierActivity.class, "changeId", data.getData().id, "payment", data.getData().getPaymentInt(), "isMail", "2".equals(replaceWay), "message", data.getData().plateNumber + "\n" + data.getData().getWarrantyText() + "更换" + data.getData().getChangeCardtagReplaceTypeText());
                            MainApplication.mainApplication.FinishActivity(ChangeCardtagStep1Activity.class.getName());
                        } else {
                            showToast("获取订单信息失败");
                        }
                    } else {
                        // On a failed response the server's message is shown and the user stays on
                        // this step.
                        showToast(data.getMessage());
                    }
                });
    }

    /**
     * Opens a two-item chooser. Either choice starts another activity, whose result arrives in
     * onActivityResult.
     */
    public void showSelectImageMode() {
        ListDialog listDialog = new ListDialog();
        listDialog.setStringAdapter(new BaseListDialogFragment.StringAdapter() {
            @Override
            public int getCount() {
                return strPhotoMenu.length;
            }

            @Override
            public CharSequence getItemString(int position) {
                return strPhotoMenu[position];
            }

            @Override
            public boolean isSelect(int index) {
                return false;
            }

            @Override
            public void onClick(int position) {
                if (position == 0) {
                    // The camera writes into the file returned here, which is stored in ImageFile
                    // so onActivityResult can find the photo.
                    ImageFile = PhotoUtil.doTakePhoto(ChangeCardtagStep1Activity.this);
                } else {
                    PhotoUtil.doPickPhotoFromGallery(ChangeCardtagStep1Activity.this);
                }
            }

            // Intentionally empty: closing the chooser needs no cleanup.
            @Override
            public void dismiss() {

            }
        });

        listDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo taken with the camera into ImageFile
        if (requestCode == PhotoUtil.REQUEST_TAKE_PHOTO) {

            // Proceeds only if the camera actually produced the file. Otherwise the result is
            // ignored.
            if (ImageFile != null && ImageFile.exists()) {
                // The compressed copy replaces ImageFile. A null result means compression failed,
                // so nothing is uploaded.
                ImageFile = PhotoUtil.compress(ImageFile, this);
                if (ImageFile == null) {
                    hideDialog();
                    showToast("获取图片失败");
                    return;
                }

                showLoadingDialog();
                // The upload result arrives through viewModel.ldUploadImage, which hides this
                // loading dialog.
                viewModel.uploadImage(ImageFile, "zylh-driver");
            }
        // Image picked from the gallery
        } else if (requestCode == PhotoUtil.REQUEST_PICK_PHOTO) {
            // The gallery path stops silently if there is no result Intent, no resolvable path or
            // no file at that path.
            if (data == null) {
                return;
            }

            String imagePath = PhotoUtil.getNoCropPath(this, data);
            if (imagePath == null) {
                return;
            }

            File oldFile = new File(imagePath);
            if (!oldFile.exists()) {
                return;
            }
            // The original gallery file is left in place, and only the compressed copy is
            // uploaded.
            ImageFile = PhotoUtil.compress(oldFile, this);

            if (ImageFile == null) {
                hideDialog();
                showToast("获取图片失败");
                return;
            }

            showLoadingDialog();
            viewModel.uploadImage(ImageFile, "zylh-driver");
        }
    }
}
