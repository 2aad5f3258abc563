/*
 * Collects a return request for a preorder: OBU or ETC numbers, a reason from RefundReasonDialog,
 * and up to six photos. Photos come from the camera or gallery through PhotoUtil, are compressed,
 * and are uploaded via PreorderViewModel.uploadImage. After each upload the grid is redrawn from
 * the view model's ldImage list, which also supplies the pics sent on submit. commitApply
 * validates the fields in a fixed order, serialises them to JSON and posts them; on success it
 * opens CommitRefundSuccessActivity and closes. The inherited ImageFile field carries the camera
 * file from showSelectImage to onActivityResult.
 */
package com.zalvarex.module.advance.activity.preorder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.ListDialog;
import com.base.library.util.DensityUtil;
import com.base.library.util.PhotoUtil;
import com.base.library.util.ToastUtil;
import com.google.gson.Gson;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.MyClickableSpan;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.PreorderInfo;
import com.zalvarex.module.advance.bean.RefundReason;
import com.zalvarex.module.advance.databinding.AdvActivityApplyRefundBinding;
import com.zalvarex.module.advance.dialog.LookDeviceInfoDialog;
import com.zalvarex.module.advance.dialog.RefundReasonDialog;
import com.zalvarex.module.advance.item.UploadImageItem;
import com.zalvarex.module.advance.viewmodel.preorder.PreorderViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ApplyRefundActivity extends YXTBaseTitleActivity {

    /**
     * Index 0 starts the camera and index 1 the gallery in showSelectImage.
     */
    public static final String[] strPhotoMenu = {"拍照", "相册"};
    public static final String OrderKey = "order";

    private PreorderInfo.RowsBean mOrder;

    /**
     * Column count of the photo grid, also used by the spacing decoration.
     */
    private int picSpanCount = 3;

    /**
     * -1 means no reason chosen yet; it is handed back to the dialog together with the last chosen
     * reason.
     */
    private int mSelectReasonPos = -1;
    private RefundReason mRefundReason;
    private PreorderViewModel preorderViewModel;
    private AdvActivityApplyRefundBinding binding;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_apply_refund;
    }

    @Override
    protected void initView() {
        binding = (AdvActivityApplyRefundBinding) getViewDataBinding();
        binding.setActivity(this);
        preorderViewModel = getViewModel(PreorderViewModel.class);
        setTitleDate("退货申请");

        // May be null when the extra is absent; initData checks it before filling the plate and
        // phone.
        mOrder = getIntent().getParcelableExtra(OrderKey);
    }

    @Override
    protected void initData() {
        // Paragraphs are joined with "\n\r"; setSpaceSpan uses the '\r' characters as markers for
        // extra spacing of 1.2 times 18sp converted to pixels.
        SpannableString spannableString = new SpannableString("1、人为损坏设备不予以退货退款，仅支持设备没电、无法激活问题设备更换；若您已激活设备，请退出当前页面选择设备更换进行处理。" + "\n\r" +
                "2.非我司设备不予以退货退款，请勿回寄。" + "\n\r" +
                "3、若您的申请被审核拒绝或办理过程中存在疑问，您可基于实际情况【联系客服】处理或再次申请。" + "\n\r" +
                "4、上传的图片，需露出设备对应的设备号，若上传图片与设备本身、激活问题无关，申请易被拒绝，请真实反馈，谢谢。" + "\n\r" +
                "5、物资邮寄不支持到付，到付拒收。");
        //段落直接设置空行
        TextSpanUtil.setSpaceSpan(spannableString, '\r', (int) (DensityUtil.sp2px(mContext, 18) * 1.2));
        // The same "【联系客服】" text gets a click handler, an underline and the main color.
        // LinkMovementMethod is what makes the click respond, and the transparent highlight hides
        // the press flash.
        TextSpanUtil.setSpanClick(spannableString, "【联系客服】", new MyClickableSpan() {
            @Override
            public void onClick(View widget) {
                ServiceManage.getInstance().getServiceService().JumpCustomerService((Activity) mContext);
            }
        });
        TextSpanUtil.setUnderLineSpan(spannableString, "【联系客服】", new UnderlineSpan());
        TextSpanUtil.setSpanColor(spannableString, getResources().getColor(R.color.mainColor), "【联系客服】");
        binding.tvBotTips.setText(spannableString);
        binding.tvBotTips.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvBotTips.setHighlightColor(getResources().getColor(android.R.color.transparent));

        if (mOrder != null) {
            // A missing plate shows "-" and a missing phone shows empty text; commitApply later
            // reads the phone back from tvPhone.
            binding.tvPlateNo.setText(mOrder.getPlateNum() == null ? "-" : mOrder.getPlateNum());
            binding.tvPhone.setText(mOrder.getMobileNum() == null ? "" : mOrder.getMobileNum());
        }
    }

    @Override
    protected void initViewData() {
        int gridSpacing = DensityUtil.dip2px(this, 10);
        binding.rvPic.setLayoutManager(new GridLayoutManager(this, picSpanCount) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.rvPic.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // With g = gridSpacing and 3 columns, column 0 gets left 0 and right 2g/3, column
                // 1 gets g/3 and g/3, and column 2 gets 2g/3 and 0. Each inner gap therefore
                // totals g and the outer edges get none; for g = 30px that is 0/20, 10/10 and
                // 20/0.
                outRect.left = gridSpacing * (position % picSpanCount) / picSpanCount;
                outRect.right = gridSpacing - gridSpacing * (position % picSpanCount + 1) / picSpanCount;
                // Only rows after the first get a top gap, so the grid has no space above its
                // first row.
                if (position >= picSpanCount) {//非第一行
                    outRect.top = gridSpacing;
                }
            }
        });
        binding.rvPic.setAdapter(new DefaultAdapter(this));

        // Draws the grid from the current ldImage value; a null value yields only the add tile.
        initImage(preorderViewModel.ldImage.getValue());
    }

    public void showReason() {
        RefundReasonDialog dialog = new RefundReasonDialog(mSelectReasonPos, mRefundReason);
        dialog.show(getSupportFragmentManager(), "reason");
        // For the reason "其他" the free-text detail is shown instead, and the text shown is what
        // commitApply sends as refundReason.
        dialog.setOptionListener((pos, refundReason) -> {
            mSelectReasonPos = pos;
            mRefundReason = refundReason;
            String str = refundReason.getReason();
            if (refundReason.getReason().equals("其他")) {
                str = refundReason.getOtherDetail();
            }
            binding.tvReason.setText(str);
        });
    }

    public void commitApply() {
        // Checks run in order: at least one number is required; a filled OBU number needs 12 or
        // more trimmed characters and a filled ETC number 20 or more; then a reason; then at least
        // one photo. Whitespace-only input counts as filled and then fails the length check.
        if (binding.etDeviceNo.getText().toString().isEmpty() && binding.etEtcNo.getText().toString().isEmpty()) {
            ToastUtil.showToast(this, "请输入OBU设备号或ETC卡号");
            return;
        } else if (!binding.etDeviceNo.getText().toString().isEmpty() && binding.etDeviceNo.getText().toString().trim().length() < 12) {
            ToastUtil.showToast(this, "当前填写的OBU卡签号格式错误，请确认无误再填写！");
            return;
        } else if (!binding.etEtcNo.getText().toString().isEmpty() && binding.etEtcNo.getText().toString().trim().length() < 20) {
            ToastUtil.showToast(this, "当前填写的ETC卡签号格式错误，请确认无误再填写！");
            return;
        }
        if (binding.tvReason.getText().toString().isEmpty()) {
            ToastUtil.showToast(this, "请选择退货原因");
            return;
        }
        if (preorderViewModel.ldImage.getValue() == null || preorderViewModel.ldImage.getValue().isEmpty()) {
            ToastUtil.showToast(this, "请上传图片");
            return;
        }

        // Empty fields are sent as empty strings. pics is a copy of the ldImage list taken at
        // submit time.
        HashMap map = new HashMap();
        map.put("etcNo", binding.etEtcNo.getText().toString().trim());
        map.put("mobilePhone", binding.tvPhone.getText().toString().trim());
        map.put("obuNo", binding.etDeviceNo.getText().toString().trim());
        map.put("orderNo", mOrder.getOrderNo());
        map.put("plateNum", mOrder.getPlateNum() == null ? "" : mOrder.getPlateNum());
        map.put("refundReason", binding.tvReason.getText().toString().trim());
        List<String> pics = new ArrayList<>();
        for (String bean : preorderViewModel.ldImage.getValue()) {
            pics.add(bean);
        }
        map.put("pics", pics);

        Gson gson = new Gson();
        String str = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), str);
        showLoadingDialog();
        // The loading dialog is hidden on every emission; only a successful response navigates
        // away.
        preorderViewModel.commitApplyRefund(requestBody).observe(this, data -> {
            hideDialog();
            if (data.isSuccess()) {
                ActivityJumpUtil.startActivity(this, CommitRefundSuccessActivity.class);
                finish();
            } else {
                ToastUtil.showToast(this, data.getMessage());
            }
        });
    }

    public void showDeviceInfoDialog() {
        new LookDeviceInfoDialog().show(getSupportFragmentManager(), "device_info");
    }

    /**
     * Rebuilds the whole grid: one tile per image, with preview and delete actions, then an
     * empty-uri add tile while there are fewer than 6 images. For example, 2 images give 3 tiles,
     * and 6 images give 6 tiles with no add tile.
     */
    public void initImage(List<String> image) {
        DefaultAdapter adapter = (DefaultAdapter) binding.rvPic.getAdapter();
        adapter.clear();
        if (image != null) {
            for (int i = 0; i < image.size(); i++) {
                String imgUri = image.get(i);
                int pos = i;
                adapter.addItem(new UploadImageItem(imgUri, v -> {
                    Bundle bundle = new Bundle();
                    // The preview receives every image plus the tapped index under "select".
                    bundle.putStringArray("images", image.toArray(new String[image.size()]));
                    bundle.putInt("select", pos);
                    ActivityJumpUtil.startActivity((Activity) mContext, "/app/ImagePageActivity", bundle);

                }, v -> {
                    // pos was captured when the tiles were built. Removing from the same list and
                    // rebuilding gives the remaining tiles fresh indices. When called from this
                    // screen, that list is the ldImage value.
                    image.remove(pos);
                    initImage(image);
                }));
            }
        }

        if (image == null || image.size() < 6) {
            adapter.addItem(new UploadImageItem("", v -> {
                showSelectImage();
            }, null));
        }
    }

    public void showSelectImage() {
        ListDialog dialog = new ListDialog();
        dialog.setStringAdapter(new BaseListDialogFragment.StringAdapter() {

            @Override
            public int getCount() {
                return ApplyRefundActivity.strPhotoMenu.length;
            }

            @Override
            public CharSequence getItemString(int position) {
                return ApplyRefundActivity.strPhotoMenu[position];
            }

            @Override
            public void onClick(int position) {
                if (position == 0) {
                    // The camera target file is kept in ImageFile for the REQUEST_TAKE_PHOTO
                    // branch; the gallery path comes back in the result intent instead.
                    ImageFile = PhotoUtil.doTakePhoto((Activity) mContext);
                } else {
                    PhotoUtil.doPickPhotoFromGallery((Activity) mContext);
                }
            }

            @Override
            public void dismiss() {
            }

            @Override
            public boolean isSelect(int position) {
                return false;
            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera branch does not check resultCode; it goes on only if ImageFile exists. A null
        // result from compress ends with a failure toast.
        if (requestCode == PhotoUtil.REQUEST_TAKE_PHOTO) {//拍照
            if (ImageFile != null && ImageFile.exists()) {
                ImageFile = PhotoUtil.compress(ImageFile, this);
                if (ImageFile == null) {
                    hideDialog();
                    showToast("获取图片失败");
                    return;
                }
                uploadImage(ImageFile);
            }
        } else if (requestCode == PhotoUtil.REQUEST_PICK_PHOTO) {//选择照片
            // In the gallery branch, each missing piece (intent, path or file) returns silently
            // with no toast.
            if (data == null) {
                return;
            }
            String photopath = PhotoUtil.getNoCropPath(this, data);
            if (photopath == null) {
                return;
            }
            File file = new File(photopath);
            if (!file.exists()) {
                return;
            }
            file = PhotoUtil.compress(file, this);
            ImageFile = file;
            if (ImageFile == null) {
                hideDialog();
                showToast("获取图片失败");
                return;
            }
            uploadImage(ImageFile);
        }
    }

    public void uploadImage(File file) {
        showLoadingDialog();
        // true redraws the grid from ldImage, false shows an upload-failure toast; the loading
        // dialog is hidden either way.
        preorderViewModel.uploadImage(file).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                hideDialog();
                if (aBoolean) {
                    initImage(preorderViewModel.ldImage.getValue());
                } else {
                    showToast("上传图片失败");
                }
            }
        });
    }
}
