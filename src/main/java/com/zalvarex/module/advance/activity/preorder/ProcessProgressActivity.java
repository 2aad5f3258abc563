/*
 * Shows the refund-processing details of one order, identified by the order number passed in the
 * intent under OrderNoKey. initView reads that number, and initData sets up a non-scrolling
 * three-column image grid. initViewData and reloadData both call queryRefundInfo, which binds the
 * returned ApplyRefundInfo, fills the grid with its pictures and builds a footer tip that depends
 * on the status. The footer's customer-service phrase is made clickable, underlined and coloured
 * so that tapping it opens customer service.
 */
package com.zalvarex.module.advance.activity.preorder;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.DensityUtil;
import com.base.library.util.ToastUtil;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.MyClickableSpan;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.ApplyRefundInfo;
import com.zalvarex.module.advance.databinding.AdvActivityProcessProgressBinding;
import com.zalvarex.module.advance.item.UploadImageItem;
import com.zalvarex.module.advance.viewmodel.preorder.PreorderViewModel;

import java.util.List;

public class ProcessProgressActivity extends YXTBaseTitleActivity {
    /**
     * Intent extra key for the order number; MyPreorderActivity puts the order number under it
     * when opening this screen.
     */
    public static final String OrderNoKey = "orderNo";
    private String mOrderNo;
    /**
     * Column count shared by the grid layout manager and the spacing decoration; both must use the
     * same value for the offsets to line up.
     */
    private int picSpanCount = 3;
    private DefaultAdapter picAdapter;
    private AdvActivityProcessProgressBinding binding;
    private PreorderViewModel preorderViewModel;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_process_progress;
    }

    @Override
    protected void initView() {

        binding = (AdvActivityProcessProgressBinding) getViewDataBinding();
        preorderViewModel = getViewModel(PreorderViewModel.class);
        mOrderNo = getIntent().getStringExtra(OrderNoKey);

        setTitleDate("处理进度");

    }

    @Override
    protected void initData() {

        int spaceSize = DensityUtil.dip2px(this, 10);

        // The grid never scrolls vertically by itself.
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
                int itemPosition = parent.getChildAdapterPosition(view);
                // Offsets split spaceSize so that every cell loses the same total width and the
                // gaps are equal: with spaceSize 30 and 3 columns, column 0 gets left 0 and right
                // 20, column 1 gets 10 and 10, column 2 gets 20 and 0, giving 30px between
                // neighbours and none at the outer edges.
                int column = itemPosition % picSpanCount;
                outRect.left = spaceSize * column / picSpanCount;
                outRect.right = spaceSize - (column + 1) * spaceSize / picSpanCount;
                // Only items from the second row on get a top gap, so the first row sits flush
                // with the top of the grid.
                if (itemPosition >= picSpanCount) {
                    outRect.top = spaceSize;// item top
                }
            }
        });

        picAdapter = new DefaultAdapter(this) {
            @Override
            public void onBindViewHolder(DefaultViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The close button of the image item is hidden on every bound row, since this
                // screen only displays the pictures.
                holder.itemView.findViewById(R.id.ivClose).setVisibility(View.GONE);
            }
        };

        binding.rvPic.setAdapter(picAdapter);

    }

    @Override
    protected void initViewData() {
        queryRefundInfo();
    }

    @Override
    public void reloadData(View view) {
        queryRefundInfo();
    }

    private void queryRefundInfo() {
        showLoadingDialog();
        // With a successful result that carries data, the info is bound and its pictures are
        // added; otherwise the error view and the result's message are shown.
        preorderViewModel.queryRefundDetail(mOrderNo).observe(this, applyRefundInfoIResultData -> {
            hideDialog();
            if (applyRefundInfoIResultData.isSuccess() && applyRefundInfoIResultData.getData() != null) {

                ApplyRefundInfo info = applyRefundInfoIResultData.getData();

                binding.setInfo(info);

                if (applyRefundInfoIResultData.getData().getPics() != null) {

                    List<String> pics = applyRefundInfoIResultData.getData().getPics();

                    int size = pics.size();
                    for (int i = 0; i < size; i++) {
                        // The loop counter is copied into an effectively final local so that the
                        // click lambda can capture this picture's position.
                        int index = i;
                        picAdapter.addItem(new UploadImageItem(pics.get(i), v -> {
                            Bundle bundle = new Bundle();
                            // The viewer gets every picture URL as an array plus the tapped index
                            // under "select", so it opens on that image.
                            bundle.putStringArray("images",
                                    applyRefundInfoIResultData.getData().getPics().toArray(new String[applyRefundInfoIResultData.getData().getPics().size()]));
                            bundle.putInt("select", index);
                            ActivityJumpUtil.startActivity((Activity) mContext, "/app/ImagePageActivity", bundle);
                        }, null));
                    }
                }

                showBottomTipSpan(info.getStatus());
            } else {
                showErrorView();
                ToastUtil.showToast(this, applyRefundInfoIResultData.getMessage());
            }
        });
    }

    /**
     * 底部提示语
     */
    private void showBottomTipSpan(String status) {
        SpannableString spannableString = null;
        // Status 1 gets a waiting tip, 2 and 7 a rejection tip, and 3 to 5 a two-point
        // return-and-refund tip; any other status returns early and leaves the footer text
        // unchanged.
        switch (status) {
            case "1":
                spannableString = new SpannableString(new StringBuilder()
                        .append("提交申请后，请耐心等待平台处理。如有疑问，请【联系客服】")
                        .append("\n\r")
                        .toString());
                break;
            case "2":
            case "7":
                spannableString = new SpannableString(new StringBuilder()
                        .append("1.若您的申请被拒绝，请核实上传凭证是否真实，核对无误后可重新提交申请，如有疑问，请【联系客服】处理")
                        .append("\n\r")
                        .toString());
                break;
            case "3":
            case "4":
            case "5":
                spannableString = new SpannableString(new StringBuilder()
                        .append("1.申请退货退款的过程中如遇疑问请【联系客服】")
                        .append("\n\r")
                        .append("2.请确认是否填写回寄设备快递单号，待平台收到您回寄的设备并验收无误后，对应退款金额将原路退回您的账户，请注息查收。")
                        .toString());
                break;
        }
        if (spannableString == null)
            return;

        // The spacer is 1.2 times 18sp in pixels; at a scale of 3 that is 54 * 1.2 = 64.8,
        // truncated to 64.
        int size = (int) (DensityUtil.sp2px(mContext, 18) * 1.2);
        // The "\r" placed after each newline is the character setSpaceSpan targets with this size,
        // which spaces out the points of the tip.
        TextSpanUtil.setSpaceSpan(spannableString, '\r', size);
        // The same phrase gets a click handler, an underline and the main colour; the
        // LinkMovementMethod set below is what lets the clickable span receive taps.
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
        // A transparent highlight keeps the text from flashing a background colour when the span
        // is tapped.
        binding.tvBotTips.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }
}
