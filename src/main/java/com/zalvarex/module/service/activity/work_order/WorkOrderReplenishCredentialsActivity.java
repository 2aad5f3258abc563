/*
 * Lets the user attach extra credential files to the work order named by the "id" extra, then
 * submit them. The view model's ldUploadFile list drives the grid: every emission clears the
 * adapter and adds one FileItem per entry, optionally seeded with the URLs passed in as
 * "listReplenishCredentals". An entry with no uploadPath shows a placeholder whose tap offers
 * camera, gallery or document picker. The pick returns through onActivityResult, which compresses
 * images or size-checks documents, and uploadImage or uploadFile then write the path into the last
 * list entry and ask the view model to upload it. Submit sends every collected URL with the id and
 * closes the screen on success.
 */
package com.zalvarex.module.service.activity.work_order;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleActivity;
import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.ListDialog;
import com.base.library.manage.DownloadManager;
import com.base.library.util.DensityUtil;
import com.base.library.util.PhotoUtil;
import com.base.library.util.StringUtils;
import com.zalvarex.common.bean.UploadFileInfo;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.databinding.ServiceActivityWorkOrderReplenishCredentialsBinding;
import com.zalvarex.module.service.databinding.ServiceItemUploadFileBinding;
import com.zalvarex.module.service.view.UploadImageView;
import com.zalvarex.module.service.viewmodel.WorkOrderViewModel;

import java.io.File;
import java.util.List;

public class WorkOrderReplenishCredentialsActivity extends BaseTitleActivity {
    ServiceActivityWorkOrderReplenishCredentialsBinding binding;
    WorkOrderViewModel viewModel;
    /**
     * Request code for the document picker launched from the menu; onActivityResult matches it to
     * route that result to uploadFile.
     */
    public static final int PICK_DIR_REQUEST_CODE = 200;
    /**
     * Unchecked cast of the intent extra; it is null when the extra is absent and is only used to
     * seed the view model when non-empty.
     */
    List<String> listReplenishCredentals;//已补充凭证
    /**
     * The index order matters: showUploadFileImage treats position 0 as camera, 1 as gallery and
     * anything else as the document picker.
     */
    public static final String[] strMenu = {"拍照", "相册", "文件"};
    /**
     * Work order id from the intent, sent together with the collected URLs on submit.
     */
    String id;

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_work_order_replenish_credentials;
    }

    @Override
    protected void initView() {
        setTitleDate("凭证补充");

        // The cast holds because the base class inflates the layout returned by getLayoutID.
        binding = (ServiceActivityWorkOrderReplenishCredentialsBinding) getViewDataBinding();
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        id = intent.getStringExtra("id");
        listReplenishCredentals = (List<String>) intent.getSerializableExtra("listReplenishCredentals");
    }

    @Override
    protected void initData() {
        viewModel =  getViewModel(WorkOrderViewModel.class);
    }

    @Override
    protected void initViewData() {
        binding.rvCredentals.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.rvCredentals.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each tile gets a 15dp gap to its right and below; FileItem sizes tiles by
                // subtracting 90dp from the screen width before dividing by three.
                outRect.right = DensityUtil.dip2px(mContext, 15);
                outRect.bottom = outRect.right;
            }
        });
        binding.rvCredentals.setAdapter(new DefaultAdapter(this));
        // Without prior credentials nothing is seeded here, and the grid shows only what
        // ldUploadFile later emits.
        if (!StringUtils.isListEmpty(listReplenishCredentals)) {
            viewModel.initUploadFileInfo(listReplenishCredentals);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.btnSubmit.setOnClickListener(view -> {
            // A null result ends the click without a request or a loading dialog.
            String[] strUrls = viewModel.getUploadFileUrls();
            if (strUrls == null) {
                return;
            }
            showLoadingDialog();
            // Every click observes a freshly returned LiveData; the dialog is hidden whatever the
            // outcome, and only success closes the screen.
            viewModel.uploadCredentials(id, strUrls).observe(this, data -> {
                hideDialog();
                if (data.isSuccess()) {
                    showToast("提交成功");
                    finish();
                } else {
                    showToast(data.getMessage());
                }
            });
        });
        // Clearing first makes each emission a full rebuild, so entries never pile up across
        // emissions.
        viewModel.ldUploadFile.observe(this, list -> {
            DefaultAdapter adapter = (DefaultAdapter) binding.rvCredentals.getAdapter();
            adapter.clear();
            for (UploadFileInfo uploadFileInfo : list) {
                adapter.addItem(new FileItem(uploadFileInfo));
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not consulted; each branch returns early when its input (file, intent data
        // or path) is missing.
        switch (requestCode) {
            case PhotoUtil.REQUEST_TAKE_PHOTO: {//拍照
                // ImageFile was set by the camera option in showUploadFileImage before the camera
                // launched.
                if (null == ImageFile || !ImageFile.exists()) return;
                // Camera photos use tighter compression arguments (70, 400, 400) than gallery
                // picks (100, 600, 600).
                ImageFile = PhotoUtil.compress(ImageFile, this, 70, 400, 400);
                if (ImageFile == null) {
                    hideDialog();
                    showToast("获取图片失败");
                    return;
                }
                uploadImage(ImageFile.getPath());
                break;
            }
            case PhotoUtil.REQUEST_PICK_PHOTO: {//相册
                if (data == null) return;
                // A gallery result that resolves to no path, or to a file that is gone, ends
                // silently.
                String path = PhotoUtil.getNoCropPath(this, data);
                if (path == null) return;
                File file = new File(path);
                if (!file.exists()) return;
                ImageFile = PhotoUtil.compress(file, this, 100, 600, 600);
                if (ImageFile == null) {
                    hideDialog();
                    showToast("获取图片失败");
                    return;
                }
                uploadImage(ImageFile.getPath());
                break;
            }
            case PICK_DIR_REQUEST_CODE: {
                if (null == data || data.getData() == null) return;
                // Wraps the picked document so its size and MIME type can be read without opening
                // it.
                DocumentFile file = DocumentFile.fromSingleUri(mContext, data.getData());
                long fileSize = file.length();
                // The limit is 104,857,600 bytes, so a 150 MB document is refused with a toast and
                // never uploaded.
                if (fileSize > 1024 * 1024 * 100) {
                    showToast("文件不能大于100M");
                    return;
                }
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                // The extension comes from the MIME type, e.g. "application/pdf" gives "pdf"; it
                // is null when the type is unknown.
                String extension = mime.getExtensionFromMimeType(file.getType());
                uploadFile(data.getData(), extension);
                break;
            }
        }
    }

    /**
     * One grid tile for one UploadFileInfo: either an empty upload slot or an already uploaded
     * file.
     */
    class FileItem extends DefaultAdapter.BaseItem {
        UploadFileInfo uploadFileInfo;

        public FileItem(int layoutId, Object bean, int variableId) {
            super(layoutId, bean, variableId);
        }

        public FileItem(UploadFileInfo bean) {
            // Variable id 0 means no data-binding variable is set, so onBindViewHolder configures
            // the view by hand.
            super(R.layout.service_item_upload_file, bean, 0);
            uploadFileInfo = bean;
        }

        @Override
        public void onBindViewHolder(@NonNull DefaultViewHolder holder, ViewDataBinding viewBind, int position) {
            super.onBindViewHolder(holder, viewBind, position);
            ServiceItemUploadFileBinding binding = (ServiceItemUploadFileBinding) viewBind;
            // Three square tiles per row: on a 360dp-wide screen each is (360 - 90) / 3 = 90dp.
            int layoutWidth = (DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 90)) / 3;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(layoutWidth, layoutWidth);
            binding.ivImage.setLayoutParams(params);
            binding.ivImage.setBackground(R.drawable.shape_rect_gray_r10);
            binding.ivImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            binding.ivImage.setPadding(1, 1, 1, 1);
            binding.ivImage.setDeleteLP(-1, 0);
            String uploadPath = uploadFileInfo.uploadPath;//网络图片
            // A null uploadPath marks a slot not yet uploaded; tapping it opens the source menu.
            if (uploadPath == null) {//空白
                binding.ivImage.clearImage();
                binding.ivImage.setDefaultImage(R.mipmap.service_icon_upload_file);
                binding.ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showUploadFileImage();
                    }
                });
            } else {//展示
                String type = DownloadManager.getTypeFromUrl(uploadPath);
                // Lowercasing lets "JPG" or "Png" URLs match the image branch.
                type = type.toLowerCase();
                if ("jpg".equals(type) || "png".equals(type) || "gif".equals(type)) {//图片
                    binding.ivImage.setDefaultImage(R.mipmap.service_icon_file_image);
                    // Only image types load the URL itself; media and other types show a type icon
                    // instead.
                    binding.ivImage.setImage(uploadPath);
                } else if ("mpeg".equals(type) || "mp3".equals(type) || "mp4".equals(type) || "wav".equals(type) || "avi".equals(type) || "mov".equals(type)) {//多媒体
                    binding.ivImage.setDefaultImage(R.mipmap.service_icon_file_media);
                    binding.ivImage.setImage("123");
                    binding.ivImage.setBackground(0);
                } else {//其他
                    binding.ivImage.setDefaultImage(R.mipmap.service_icon_file_other);
                    binding.ivImage.setImage("123");
                    binding.ivImage.setBackground(R.drawable.shape_rect_gray_r10);
                    binding.ivImage.setBackground(0);
                }
                binding.ivImage.setTag(position);
                binding.ivImage.setOnDeleteListener(new UploadImageView.OnDeleteListener() {
                    @Override
                    public void onDelete(View v) {
                        // Removal goes through the view model; the grid only changes when
                        // ldUploadFile emits again.
                        viewModel.deleteUploadFile(uploadFileInfo);
                    }
                });
                binding.ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
        }
    }

    /**
     * Shows the three-entry source menu; each choice starts an activity whose result arrives in
     * onActivityResult.
     */
    public void showUploadFileImage() {
        ListDialog dialog = new ListDialog();
        dialog.setStringAdapter(new BaseListDialogFragment.StringAdapter() {
            @Override
            public int getCount() {
                return strMenu.length;
            }

            @Override
            public boolean isSelect(int position) {
                return false;
            }

            @Override
            public CharSequence getItemString(int position) {
                return strMenu[position];
            }

            @Override
            public void onClick(int position) {
                if (position == 0) {
                    // The camera call returns the target file, kept in ImageFile so the
                    // REQUEST_TAKE_PHOTO branch can find the photo.
                    ImageFile = PhotoUtil.doTakePhoto(WorkOrderReplenishCredentialsActivity.this);
                } else if (position == 1) {
                    PhotoUtil.doPickPhotoFromGallery(WorkOrderReplenishCredentialsActivity.this);
                } else {
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                    startActivityForResult(intent, PICK_DIR_REQUEST_CODE);
                }
            }

            @Override
            public void dismiss() {

            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Writes the compressed image path into the last entry of ldUploadFile in place, so the list
     * must be non-empty, then uploads that entry.
     */
    public void uploadImage(String path) {
        showLoadingDialog();
        List<UploadFileInfo> list = viewModel.ldUploadFile.getValue();
        list.get(list.size() - 1).localOriginalPath = path;
        viewModel.uploadImage(this, list.get(list.size() - 1)).observe(this, data -> {
            hideDialog();
            // Failures are reported by toast; on success nothing is shown here, and the grid
            // changes only if the view model emits.
            if (!data.isSuccess()) {
                showToast(data.getMessage());
            }
        });
    }

    /**
     * Stores the content URI as a string rather than a file path and builds the entry's file name
     * from the extension, e.g. "pdf".
     */
    public void uploadFile(Uri uri, String extName) {
        showLoadingDialog();
        List<UploadFileInfo> list = viewModel.ldUploadFile.getValue();
        list.get(list.size() - 1).localOriginalPath = uri.toString();
        list.get(list.size() - 1).fileName = list.get(list.size() - 1).createFileName(extName);
        viewModel.uploadFile(this, list.get(list.size() - 1)).observe(this, data -> {
            hideDialog();
            if (!data.isSuccess()) {
                showToast(data.getMessage());
            }
        });
    }
}
