/*
 * Downloads a PDF into a directory the caller chooses and renders its pages to bitmaps for a
 * preview. downloadPdf reports progress and the result through a new LiveData of DownloadBean.
 * openPdf takes a local file, opens the renderer and renders page 0. Further pages are rendered by
 * loadPageBitmap, cached by index and announced through loadPageSuccess, so the view can fetch
 * them with getPageBitmap. The renderer, its descriptor and the cache are shared state that
 * close() resets, both on reopening and when the ViewModel is cleared.
 */
package com.zalvarex.app.viewmodel;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.SparseArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.bean.DownloadBean;
import com.base.library.manage.DownloadManager;
import com.base.library.util.Md5Util;
import com.zalvarex.common.viewmodel.BaseViewModel;

import java.io.File;
import java.io.IOException;

/**
 * PDF 预览：下载文件，用 PdfRenderer 逐页渲染成图片
 */
public class PdfPageViewModel extends BaseViewModel {
    /**
     * Posts the index of each page whose bitmap has been rendered.
     */
    public MutableLiveData<Integer> loadPageSuccess = new MutableLiveData<>();

    /**
     * The open renderer; null when no file is open, and getPdfPageCount returns 0 then.
     */
    PdfRenderer pdfRenderer;
    /**
     * The descriptor the renderer reads from, closed after the renderer in close().
     */
    ParcelFileDescriptor fileDescriptor;
    /**
     * Rendered bitmaps by page index; a page found here is not rendered again.
     */
    SparseArray<Bitmap> pageBitmaps = new SparseArray<>();

    /**
     * Opens the file and renders the first page. A file that can't be opened leaves the page count
     * at 0.
     */
    public void openPdf(File file) {
        // Releases any previous file and clears its bitmaps first, so cached page indexes never
        // mix two documents.
        close();
        try {
            fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            pdfRenderer = new PdfRenderer(fileDescriptor);
        } catch (Exception e) {
            e.printStackTrace();
            // Resets the half-opened state, e.g. a descriptor opened before PdfRenderer rejected
            // the file, so the page count reads 0.
            close();
            return;
        }
        loadPageBitmap(0);
    }

    public int getPdfPageCount() {
        return pdfRenderer == null ? 0 : pdfRenderer.getPageCount();
    }

    /**
     * Renders one page once, at twice its size in points, on a white background.
     */
    public void loadPageBitmap(int index) {
        // Skips when nothing is open, the index is out of range or the page is already cached;
        // e.g. with 3 pages, index 3 or -1 returns at once.
        if (pdfRenderer == null || index < 0 || index >= getPdfPageCount() || pageBitmaps.get(index) != null) {
            return;
        }
        PdfRenderer.Page page = pdfRenderer.openPage(index);
        // A page of 300 by 400 points becomes a 600 by 800 bitmap, four bytes per pixel in
        // ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
        // Rendering draws only the page content, so the bitmap is filled white first; otherwise
        // areas without content would stay transparent.
        bitmap.eraseColor(Color.WHITE);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        // PdfRenderer allows one open page at a time, so the page must be closed before the next
        // openPage.
        page.close();
        pageBitmaps.put(index, bitmap);
        // Posted rather than set, so this can be called off the main thread.
        loadPageSuccess.postValue(index);
    }

    public Bitmap getPageBitmap(int index) {
        return pageBitmaps.get(index);
    }

    /**
     * 下载PDF到 dir，已下载过的文件直接返回。status: 0 失败, 1 下载中, 2 完成
     */
    public LiveData<DownloadBean> downloadPdf(String dir, String url) {
        MutableLiveData<DownloadBean> liveData = new MutableLiveData<>();
        // The file name is the MD5 of the URL, so the same URL always maps to the same file and a
        // repeat call finds it on disk.
        String fileName = Md5Util.GetMD5Code(url) + ".pdf";
        File file = new File(dir, fileName);
        // An existing file is reported as finished at once, without checking its contents.
        if (file.exists()) {
            liveData.postValue(DownloadBean.createDownloadBean(DownloadBean.DOWNLOAD_SUCCESS, url, file.getPath()));
            return liveData;
        }
        new DownloadManager().download(url, dir, fileName, new DownloadManager.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                liveData.postValue(DownloadBean.createDownloadBean(DownloadBean.DOWNLOAD_SUCCESS, url, path));
            }

            @Override
            public void onDownloading(int progress) {
                // Progress and failure beans carry the directory rather than a file path.
                DownloadBean downloadBean = DownloadBean.createDownloadBean(DownloadBean.DOWNLOAD_PROGRESS, url, dir);
                downloadBean.progress = progress;
                liveData.postValue(downloadBean);
            }

            @Override
            public void onDownloadFailed() {
                DownloadBean downloadBean = DownloadBean.createDownloadBean(DownloadBean.DOWNLOAD_FAIL, url, dir);
                downloadBean.reason = "下载失败";
                liveData.postValue(downloadBean);
            }
        });
        return liveData;
    }

    void close() {
        pageBitmaps.clear();
        try {
            // The renderer is closed before the descriptor it reads from.
            if (pdfRenderer != null) pdfRenderer.close();
            if (fileDescriptor != null) fileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The fields are nulled even when closing throws an IOException, so the object returns to
        // the no-file state.
        pdfRenderer = null;
        fileDescriptor = null;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Releases the file and bitmaps when the ViewModel is cleared.
        close();
    }
}
