/*
 * Shows, read-only, three groups of credential URLs from the intent: original credentials,
 * supplementary credentials and handling vouchers. Each non-empty group has its section made
 * visible and its grid filled with one FileItem per URL, with an icon chosen by file extension.
 * Tapping an image opens the image page route. Tapping any other file starts a download in the
 * view model, whose ldDownload updates report failure, progress or completion; on completion the
 * downloaded file is handed to another app with ACTION_VIEW.
 */
package com.zalvarex.module.service.activity.work_order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleActivity;
import com.base.library.manage.DownloadManager;
import com.base.library.util.DensityUtil;
import com.base.library.util.StringUtils;
import com.zalvarex.common.privider.DefaultFilePrivider;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.databinding.ServiceActivityWorkOrderViewCredentialsBinding;
import com.zalvarex.module.service.databinding.ServiceItemFileBinding;
import com.zalvarex.module.service.viewmodel.WorkOrderViewModel;

import java.io.File;
import java.util.List;

public class WorkOrderViewCredentialsActivity extends BaseTitleActivity {
    ServiceActivityWorkOrderViewCredentialsBinding binding;
    WorkOrderViewModel viewModel;
    /**
     * The three lists come from intent extras through unchecked casts and are null when an extra
     * is absent.
     */
    List<String> listHandleVouchers;
    List<String> listCredentals;
    List<String> listReplenishCredentals;

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_work_order_view_credentials;
    }

    @Override
    protected void initView() {
        setTitleDate("查看凭证");
        binding = (ServiceActivityWorkOrderViewCredentialsBinding) getViewDataBinding();
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        listCredentals = (List<String>) intent.getSerializableExtra("listCredentals");
        listReplenishCredentals = (List<String>) intent.getSerializableExtra("listReplenishCredentals");
        listHandleVouchers = (List<String>) intent.getSerializableExtra("listHandleVouchers");
    }

    @Override
    protected void initData() {
        viewModel =  getViewModel(WorkOrderViewModel.class);
    }

    @Override
    protected void initViewData() {
        // Every group uses a three-column grid with the same 15dp right and bottom gaps.
        binding.rvCredentals.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.rvReplenishCredentals.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.rvHandleVouchers.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.rvCredentals.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = DensityUtil.dip2px(mContext, 15);
                outRect.bottom = outRect.right;
            }
        });
        binding.rvReplenishCredentals.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = DensityUtil.dip2px(mContext, 15);
                outRect.bottom = outRect.right;
            }
        });
        binding.rvHandleVouchers.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = DensityUtil.dip2px(mContext, 15);
                outRect.bottom = outRect.right;
            }
        });
        binding.rvCredentals.setAdapter(new DefaultAdapter(this));
        binding.rvReplenishCredentals.setAdapter(new DefaultAdapter(this));
        binding.rvHandleVouchers.setAdapter(new DefaultAdapter(this));
        // A section is only made visible here when its list has entries; empty or missing lists
        // leave it as the layout defines it.
        if (!StringUtils.isListEmpty(listCredentals)) {
            binding.llCredentals.setVisibility(View.VISIBLE);
            initAdapter(binding.rvCredentals, listCredentals);
        }
        if (!StringUtils.isListEmpty(listReplenishCredentals)) {
            binding.llReplenishCredentals.setVisibility(View.VISIBLE);
            initAdapter(binding.rvReplenishCredentals, listReplenishCredentals);
        }
        if (!StringUtils.isListEmpty(listHandleVouchers)) {
            binding.llHandleVouchers.setVisibility(View.VISIBLE);
            initAdapter(binding.rvHandleVouchers, listHandleVouchers);
        }
    }

    /**
     * Appends one FileItem per URL to the adapter already set on rv, so it must be called after
     * setAdapter; the parameter hides the field of the same name.
     */
    public void initAdapter(RecyclerView rv, List<String> listCredentals) {
        DefaultAdapter adapter = (DefaultAdapter) rv.getAdapter();
        for (String url : listCredentals) {
            adapter.addItem(new FileItem(url));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        viewModel.ldDownload.observe(this, downloadBean -> {
            // Status 0 means the download failed, 1 means it is in progress, and any other value
            // means it finished with the file at downloadBean.path.
            if (downloadBean.status == 0) {
                hideDialog();
                showToast("下载文件失败");
            } else if (downloadBean.status == 1) {
                // Each progress update re-shows the loading dialog with new text, e.g. "已下载42%".
                showLoadingDialog("已下载" + downloadBean.progress + "%");
            } else {
                hideDialog();
                File file = new File(downloadBean.path);
                // The extension is taken from the source URL, not the local path, and used for the
                // MIME lookup, e.g. "pdf" gives "application/pdf".
                String type = DownloadManager.getTypeFromUrl(downloadBean.url);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri uri = FileProvider.getUriForFile(mContext, DefaultFilePrivider.getAuthorities(), file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    String mimeType = mime.getMimeTypeFromExtension(type);
                    intent.setDataAndType(uri, mimeType);
                } else {
                    Uri uri = Uri.parse("file://" + file.toString());
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    String mimeType = mime.getMimeTypeFromExtension(type);
                    intent.setDataAndType(uri, mimeType);
                }

                // When no installed app handles the type, startActivity throws and the user gets a
                // toast instead of a crash.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    showToast("未找到可查看相应文件的程序");
                }
            }
        });
    }

    /**
     * One tile per credential URL, showing only a type icon, never the file contents.
     */
    class FileItem extends DefaultAdapter.BaseItem {
        String url;

        public FileItem(String url) {
            super(R.layout.service_item_file, url, 0);
            this.url = url;
        }

        @Override
        public void onBindViewHolder(@NonNull DefaultViewHolder holder, ViewDataBinding viewBind, int position) {
            super.onBindViewHolder(holder, viewBind, position);
            ServiceItemFileBinding binding = (ServiceItemFileBinding) viewBind;
            // Lowercasing lets upper-case extensions match the image and media checks.
            String type = DownloadManager.getTypeFromUrl(url).toLowerCase();
            // On a 1080px-wide screen at density 3, 90dp is 270px, so each square tile is (1080 -
            // 270) / 3 = 270px.
            int layoutWidth = (DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 90)) / 3;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(layoutWidth, layoutWidth);
            binding.ivImage.setLayoutParams(params);
            if ("jpg".equals(type) || "png".equals(type) || "gif".equals(type)) {//图片
                binding.ivImage.setImageResource(R.mipmap.service_icon_file_image);
            } else if ("mpeg".equals(type) || "mp3".equals(type) || "mp4".equals(type) || "wav".equals(type) || "avi".equals(type) || "mov".equals(type)) {//多媒体
                binding.ivImage.setImageResource(R.mipmap.service_icon_file_media);
            } else {//其他
                binding.ivImage.setImageResource(R.mipmap.service_icon_file_other);
            }
            // The URL is stored as the view tag and read back in the click handler.
            binding.ivImage.setTag(url);
            binding.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = (String) v.getTag();
                    // Images open in the image page route with the URL under "image"; media and
                    // all other types go through the download path.
                    if ("jpg".equals(type) || "png".equals(type) || "gif".equals(type)) {//图片
                        ActivityJumpUtil.startActivity((Activity) mContext, "/app/ImagePageActivity", "image", url);
                    } else {//其他
                        // The loading dialog is dismissed by the ldDownload observer when the
                        // download fails or finishes.
                        showLoadingDialog();
                        viewModel.downloadFile(mContext, url);
                    }
                }
            });
        }
    }
}
