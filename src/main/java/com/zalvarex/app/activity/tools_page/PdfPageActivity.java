/*
 * Shows a PDF one page at a time in a horizontal ViewPager2 and lets the user share it. The file
 * comes from a path extra, which is opened at once, or from a url extra, which is downloaded once
 * storage permissions are granted and then opened the same way. PdfPageViewModel owns the
 * document. openPDF asks it for the page count and adds one adapter item per page. Each page's
 * bitmap is requested when that page is selected, and the loadPageSuccess observer then refreshes
 * the adapter so the item can draw it. Swiping is disabled, so pages change only through the
 * previous and next buttons.
 */
package com.zalvarex.app.activity.tools_page;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleActivity;
import com.base.library.util.MyRxPermissions;
import com.zalvarex.app.R;
import com.zalvarex.app.databinding.ActivityPdfPageBinding;
import com.zalvarex.app.databinding.ItemActivityPdfBinding;
import com.zalvarex.app.viewmodel.PdfPageViewModel;
import com.zalvarex.common.privider.DefaultFilePrivider;

import java.io.File;

@Route(path = "/app/PdfPageActivity")
public class PdfPageActivity extends BaseTitleActivity {
    ActivityPdfPageBinding binding;
    PdfPageViewModel vmPdf;
    int downloadPage = -1;
    /**
     * Set from the path extra, or to the downloaded file once a download finishes. It stays null
     * until one of these happens, which is what onRightClick checks.
     */
    File pdfFile;
    String pdfUrl;
    String title;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_pdf_page;
    }

    @Override
    protected void initView() {
        binding = (ActivityPdfPageBinding) getViewDataBinding();
    }
    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        String pdfPath = intent.getStringExtra("path");
        pdfUrl = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        // A missing or empty path leaves pdfFile null, so initViewData falls back to downloading
        // from the url extra.
        if(!TextUtils.isEmpty(pdfPath)){
            pdfFile = new File(pdfPath);
        }

    }

    @Override
    protected void initData() {
        vmPdf = getViewModel(PdfPageViewModel.class);
    }

    @Override
    protected void initViewData() {
        // Without a title extra a default preview title is used. In both cases the right-hand
        // title text is the share action handled by onRightClick.
        if(TextUtils.isEmpty(title)){
            setTitleDate("PDF预览",R.drawable.icon_back, "分享");
        }else{
            setTitleDate(title,R.drawable.icon_back, "分享");
        }

        // A local file takes priority over a url. If neither extra is given, nothing is opened or
        // downloaded.
        if(pdfFile!=null){
            openPDF();
        }else{
            if(!TextUtils.isEmpty(pdfUrl)){
                downloadPdf(pdfUrl);
            }

        }

    }

    /**
     * Requires vmPdf to be set and pdfFile to be non-null. It fills the adapter with one item per
     * page, indexes 0 to count-1. A count of zero or less is treated as an unreadable file: a
     * toast is shown and the activity closes.
     */
    public void openPDF(){
        vmPdf.openPdf(pdfFile);
        binding.vpPdf.setUserInputEnabled(false);
        binding.vpPdf.setAdapter(new DefaultAdapter(this));
        binding.vpPdf.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        if(vmPdf.getPdfPageCount()>0){
            for(int i=0;i<vmPdf.getPdfPageCount();i++){
                ((DefaultAdapter)binding.vpPdf.getAdapter()).addItem(new PdfPageItem(i));
            }
            changePage(1,vmPdf.getPdfPageCount());
        }else{
            showToast("预览PDF文件失败");
            finish();
        }
    }

    /**
     * cur is 1-based. Both buttons are hidden first. Next shows only when a later page exists, and
     * previous only when cur is past the first page. For example, 1/3 shows only next, 2/3 shows
     * both, 3/3 shows only previous, and 1/1 shows neither.
     */
    public void changePage(int cur,int total){
        binding.tvPage.setText(cur+"/"+total);
        binding.btnLastPage.setVisibility(View.GONE);
        binding.btnNextPage.setVisibility(View.GONE);
        if(total>1&&cur<total){
            binding.btnNextPage.setVisibility(View.VISIBLE);
        }
        if(cur>1){
            binding.btnLastPage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.vpPdf.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // position is 0-based, so the indicator gets position+1. The bitmap is requested
                // here, and the adapter is refreshed through loadPageSuccess once it is ready.
                vmPdf.loadPageBitmap(position);
                changePage(position+1,vmPdf.getPdfPageCount());
            }
        });
        binding.btnNextPage.setOnClickListener(v->{
            // Next only appears when a later page exists, and previous only when an earlier one
            // does, so these moves stay within 0..count-1.
            binding.vpPdf.setCurrentItem(binding.vpPdf.getCurrentItem()+1,true);
        });
        binding.btnLastPage.setOnClickListener(v->{
            binding.vpPdf.setCurrentItem(binding.vpPdf.getCurrentItem()-1,true);
        });
        vmPdf.loadPageSuccess.observe(this,int1->{
            // Rebinds every item so PdfPageItem picks up bitmaps that were still null at its last
            // bind.
            binding.vpPdf.getAdapter().notifyDataSetChanged();
        });
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // nothing to share until the file has been opened or downloaded
        if(pdfFile==null){
            return;
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        MimeTypeMap myMime = MimeTypeMap.getSingleton();
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){

            Uri contentUri = FileProvider.getUriForFile(mContext,
                    DefaultFilePrivider.getAuthorities(), pdfFile);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM,contentUri);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.setDataAndType(contentUri,myMime.getMimeTypeFromExtension("pdf"));
        }else{
            // Older versions accept a plain file URI built from the path.
            Uri uri = Uri.parse("file://" + pdfFile.getPath());
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setDataAndType(uri,myMime.getMimeTypeFromExtension("pdf"));
        }

        // startActivity throws ActivityNotFoundException when no installed app accepts the send.
        // That case is reported with a toast instead of crashing.
        try {
            startActivity(shareIntent);
        } catch (Exception e) {
            showToast("未找到可分享相应文件的程序");
        }
    }

    /**
     * Nothing happens if the permission request is refused. When granted, the file is stored in a
     * pdf folder under the app's external pictures directory. The returned LiveData then drives
     * the loading dialog: its text becomes the percentage while in progress, it closes with the
     * reason shown on failure, and it closes and the file opens on success.
     */
    public void downloadPdf(String url){
        MyRxPermissions rxPermissions = new MyRxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        showLoadingDialog("正在下载\n发票文件");
                        String path = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/pdf/";
                        vmPdf.downloadPdf(path,url).observe(this,downloadBean -> {
                            // status: 2 = finished, 0 = failed, 1 = in progress
                            if(downloadBean.status== 2){
                                hideDialog();
                                pdfFile =new File(downloadBean.path);
                                openPDF();
                            }else if(downloadBean.status== 0){
                                hideDialog();
                                showToast(downloadBean.reason);
                            }else if(downloadBean.status== 1){
                                showLoadingDialog("已下载" +downloadBean.progress + "%");
                            }
                        });
                    }
                });
    }

    /**
     * One pager page; index is the 0-based PDF page it shows.
     */
    class PdfPageItem extends DefaultAdapter.BaseItem{
        int index;

        public PdfPageItem(int index) {
            super(R.layout.item_activity_pdf, index, 0);
            this.index = index;
        }

        @Override
        public void onBindViewHolder(DefaultViewHolder holder, ViewDataBinding vBin, int position) {
            super.onBindViewHolder(holder, vBin, position);
            ItemActivityPdfBinding binding = (ItemActivityPdfBinding) vBin;
            // Until the view model has rendered this page, the image is left as it is. The rebind
            // triggered by loadPageSuccess fills it in.
            if(null != vmPdf.getPageBitmap(index)){
                binding.ivImage.setImageBitmap(vmPdf.getPageBitmap(index));
            }
        }
    }
}
