/*
 * Shows the downloadable files for one invoice, identified by the "id" extra, split into two
 * lists: invoice files and travel files. queryDetails asks the view model for the file list, and
 * addPreviewFile rebuilds both lists from the result. Each row's two buttons call downloadPdf with
 * the row's URL. Once storage permission is granted, downloadPdf follows the download progress and
 * then either opens the in-app PDF page or, through openFile, offers to hand the saved file to
 * another app. vmInvoice must be set in initData before initViewData starts the query.
 */
package com.zalvarex.module.service.activity.invoice;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleActivity;
import com.base.library.manage.DownloadManager;
import com.base.library.util.DialogBaseManager;
import com.base.library.util.MyRxPermissions;
import com.zalvarex.common.privider.DefaultFilePrivider;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.InvoicePreviewBean;
import com.zalvarex.module.service.databinding.ServiceActivityInvoicePreviewListBinding;
import com.zalvarex.module.service.databinding.ServiceItemActivityInvoicePreviewListBinding;
import com.zalvarex.module.service.viewmodel.InvoiceViewModel;

import java.io.File;
import java.net.URLDecoder;

/**
 * 发票预览列表
 */
public class InvoicePreviewListActivity extends BaseTitleActivity {

    ServiceActivityInvoicePreviewListBinding binding;
    /**
     * Invoice id read from the "id" extra in initIntent and sent to queryPreviewList; it stays
     * null if the extra is absent.
     */
    String id;
    InvoiceViewModel vmInvoice;

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_invoice_preview_list;
    }

    @Override
    protected void initView() {
        binding = (ServiceActivityInvoicePreviewListBinding) getViewDataBinding();
        // Vertical scrolling is switched off on this layout manager so the list never scrolls by
        // itself; the second list below is set up the same way.
        binding.rvInvoice.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.rvInvoice.setAdapter(new DefaultAdapter(this));
        binding.rvServiceChargeInvoice.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.rvServiceChargeInvoice.setAdapter(new DefaultAdapter(this));
        setTitleDate("发票下载");
    }

    @Override
    protected void initData() {
        vmInvoice = getViewModel(InvoiceViewModel.class);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        id = intent.getStringExtra("id");
    }

    @Override
    protected void initViewData() {
        queryDetails();
    }

    /**
     * Rebuilds both lists from one response; a null bean leaves the current rows untouched.
     */
    public void addPreviewFile(InvoicePreviewBean invoicePreview) {
        if (invoicePreview == null) {
            return;
        }

        ((DefaultAdapter) binding.rvInvoice.getAdapter()).clear();
        ((DefaultAdapter) binding.rvServiceChargeInvoice.getAdapter()).clear();
        // Both adapters are cleared first so a repeated query replaces rows instead of appending
        // to them. A null or empty array hides the whole section; otherwise one row is added per
        // URL, named by the file name taken from that URL.
        if (invoicePreview.invoicePic==null || invoicePreview.invoicePic.length==0) {
            binding.llInvoice.setVisibility(View.GONE);
        }else{
            binding.llInvoice.setVisibility(View.VISIBLE);
            for (String url : invoicePreview.invoicePic) {
                String name = DownloadManager.getNameFromUrl(url);
                ((DefaultAdapter) binding.rvInvoice.getAdapter()).addItem(new PreviewItem(name, url));
            }
        }
        if (invoicePreview.travelPic==null || invoicePreview.travelPic.length==0) {
            binding.llServiceChargeInvoice.setVisibility(View.GONE);
        } else {
            binding.llServiceChargeInvoice.setVisibility(View.VISIBLE);
            for (String url : invoicePreview.travelPic) {
                String name = DownloadManager.getNameFromUrl(url);
                // Only travel file names are URL-decoded before display; invoice file names are
                // shown as extracted.
                name = URLDecoder.decode(name);
                ((DefaultAdapter) binding.rvServiceChargeInvoice.getAdapter()).addItem(new PreviewItem(name, url));
            }
        }
    }

    /**
     * Entry point for both row buttons: isPreview true opens the downloaded file in the in-app PDF
     * page, and false goes through openFile. When showFilePermissionsDialog returns true, the
     * method stops before any permission request or download.
     */
    public void downloadPdf(String url, boolean isPreview) {
        if (DownloadManager.showFilePermissionsDialog(mContext)) {
            return;
        }

        MyRxPermissions rxPermission = new MyRxPermissions(this);
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // When granted is false nothing further happens and no message is shown.
                    if (granted) {

                        showLoadingDialog("正在下载\n发票文件");
                        // Each click registers a new observer on the LiveData returned for this
                        // URL. The same loading dialog is reused: its text changes to the progress
                        // percentage while status is 1, and it is hidden on success or failure.
                        vmInvoice.downloadPdf(url).observe(this, bean -> {
                            // 2: 完成, 0: 失败, 1: 下载中
                            if (bean.status == 2) {
                                hideDialog();
                                if(isPreview){
                                    // The route receives the local file path and a page title as
                                    // extras.
                                    ActivityJumpUtil.startActivity((Activity) mContext,
                                            "/app/PdfPageActivity",
                                            "path", bean.path, "title", "电子发票预览");
                                }else {
                                    openFile(bean.path);
                                }
                            } else if (bean.status == 0) {
                                hideDialog();
                                showToast(bean.reason);
                            } else if (bean.status == 1) {
                                showLoadingDialog("已下载" + bean.progress + "%");
                            }
                        });

                    }
                });
    }

    /**
     * Asks whether to open the saved PDF now; only the positive button acts, and any other button
     * does nothing here.
     */
    public void openFile(String filePath) {
        DialogBaseManager.showTitleYesNoDialog(this, "提示", "下载电子发票完成,已保存到\"" + filePath + "\"目录下", "立即查看", "我已知晓", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == Dialog.BUTTON_POSITIVE) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    MimeTypeMap myMime = MimeTypeMap.getSingleton();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri contentUri = FileProvider.getUriForFile(mContext, DefaultFilePrivider.getAuthorities(), new File(filePath));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra(Intent.EXTRA_STREAM, contentUri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setDataAndType(contentUri, myMime.getMimeTypeFromExtension("pdf"));
                    } else {
                        // Older versions accept a plain file URI built from the path.
                        Uri contentUri = Uri.parse("file://" + filePath);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra(Intent.EXTRA_STREAM, contentUri);
                        intent.setDataAndType(contentUri, myMime.getMimeTypeFromExtension("pdf"));
                    }

                    // startActivity throws ActivityNotFoundException when no installed app can
                    // view a PDF; that case becomes a toast instead of a crash.
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        showToast("未找到可查看相应文件的程序");
                    }
                }
            }
        });
    }

    /**
     * Shows the page-level loading view, then either fills the lists or switches to the error
     * view.
     */
    public void queryDetails() {
        showLoadingView();
        vmInvoice.queryPreviewList(id).observe(this, (data) -> {
            if (data.isSuccess()) {
                showSuccess();
                addPreviewFile(data.getData());
            } else {
                showErrorView();
            }
        });
    }

    /**
     * One row in either list: the display name goes to the base item bound through BR.data, and
     * url is kept for the two buttons.
     */
    class PreviewItem extends DefaultAdapter.BaseItem {
        String url;

        public PreviewItem(String name, String url) {
            super(R.layout.service_item_activity_invoice_preview_list, name, BR.data);
            this.url = url;
        }

        @Override
        public void onBindViewHolder(DefaultViewHolder holder, ViewDataBinding viewBind, int position) {
            super.onBindViewHolder(holder, viewBind, position);
            ServiceItemActivityInvoicePreviewListBinding bind = (ServiceItemActivityInvoicePreviewListBinding) viewBind;
            bind.btnPreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadPdf(url,true);
                }
            });
            bind.btnDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadPdf(url,false);
                }
            });
        }
    }
}
