/*
 * Shows a payment web page in a WebView and closes the activity when the page navigates to one of
 * the payment callback paths. initWeb finds the URL in three places, configures the WebView, loads
 * the page and attaches the page client, the chrome client and this activity as the "js_android"
 * script bridge. The page client writes each starting address into pageUrl. The bridge methods
 * getUserToken and getUserId_2 read it to decide whether to give out login data. When the page
 * asks for a file, the app checks camera permission, starts a capture intent, and onActivityResult
 * passes the captured Uri back through the stored upload callback.
 */
package com.zalvarex.app.activity.pay;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.FileProvider;

import com.base.library.callback.EmptyCallback;
import com.base.library.callback.LoadingCallback;
import com.base.library.callback.NoNetWorkCallBack;
import com.base.library.databinding.ActivityWebBinding;
import com.base.library.util.LoadSirUtil;
import com.base.library.util.MyRxPermissions;
import com.base.library.util.NetworkUtils;
import com.base.library.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.zalvarex.app.R;
import com.zalvarex.app.activity.tools_page.VideoActivity;
import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.http.UrlConfig;
import com.zalvarex.common.privider.ImageFilePrivider;
import com.zalvarex.common.util.ActivityJumpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

/**
 * ARouter opens this activity by this path.
 */
@Route(path = "/app/WebPayActivity")
public class WebPayActivity extends YXTBaseTitleActivity {
    ActivityWebBinding binding;
    /**
     * Starts as the intent's "url" extra, is replaced by initWeb's lookup, and is overwritten on
     * each overridden navigation and on each main-frame error, so reloadData reloads the last
     * address tried.
     */
    String url;
    /**
     * Title from the intent; while it is null, page titles fill the title bar through setTitle.
     */
    String title;
    /**
     * 当前显示页面的地址：主线程在加载和每次页面开始时记下，JS 接口（在其它线程）据此判断页面是否为应用自己的
     */
    volatile String pageUrl;
    public static final String tag = "WebPayActivity";

    @Override
    protected int getLayoutID() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        binding = (ActivityWebBinding) getViewDataBinding();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
    }

    @Override
    protected void initViewData() {
        // A null intent title leaves the bar empty for now, so the page's own title can fill it
        // later.
        if (title != null) {
            setTitleDate(title);
        }else {
            setTitleDate("");

        }
        initWeb();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is taken out of flLayout first, so the destroyed view is no longer in the
        // layout.
        binding.flLayout.removeView(binding.wvWeb);
        binding.wvWeb.destroy();
    }

    private void initWeb() {
        url = getIntent().getStringExtra("url");
        if (StringUtils.isEmpty(url)) {
            if (getIntent().getExtras() != null) {
                url = getIntent().getExtras().getString("url");
            }
        }
        if (StringUtils.isEmpty(url)) {
            if (getIntent().getData() != null) {
                url = getIntent().getData().getQueryParameter("url");
            }
        }
        WebSettings settings = binding.wvWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationDatabasePath(getApplicationContext().getDir("database", 0).getPath());
        settings.setGeolocationEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //缩放
        settings.setBuiltInZoomControls(true);//设置是否支持缩放
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setDefaultTextEncodingName("UTF-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.getUserAgentString();

        // Set before loading so bridge calls have an address to check even before the first
        // onPageStarted arrives.
        pageUrl = url;
        binding.wvWeb.loadUrl(url);
        binding.wvWeb.setWebViewClient(client);
        binding.wvWeb.setWebChromeClient(webChromeClient);
        // Page scripts reach the public bridge methods through this name, e.g.
        // js_android.getUserToken().
        binding.wvWeb.addJavascriptInterface(this, "js_android");
    }


    private WebViewClient client = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //加载成功
            String title = view.getTitle();
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Recorded before anything else, so bridge calls made once the new page starts are
            // checked against its address.
            pageUrl = url;
            super.onPageStarted(view, url, favicon);
            Log.e(tag, "跳转地址" + url);
            //支付回调地址：结束页面
            if (url.indexOf("/abc-pay/common-callback") != -1) {
                view.stopLoading();
                finish();
            } else if (url.indexOf("/abc-pay/h5-callback") != -1) {
                Intent intent = new Intent();
                intent.putExtra("url", url);
                setResult(RESULT_OK, intent);
                view.stopLoading();
                finish();
            } else if (url.indexOf("/abc-pay/h5-transfer-callback") != -1) {
                view.stopLoading();
                finish();
            }
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //证书无效时拒绝加载
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only failures of the page itself switch views; failed images or scripts are ignored.
            // The failed address is kept so reloadData retries it, and the view shown depends on
            // whether the device is still connected.
            if (request.isForMainFrame()) {
                url = request.getUrl().toString();
                view.stopLoading();
                if (NetworkUtils.isConnected(WebPayActivity.this)) {
                    showNoDataView();
                } else {
                    showNoNetWorkView();
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String uri) {
            url = uri;
            //作为WebiewClient， 通过shouldOverrideUrlLoading接口，当WebView内部准备重定向、需要加载URL时调用；在该接口回调中，返回true，代表中断当前 WebView加载的自动重定向操作，即WebView内部不在自己处理，完全交由当前APP处理。
            boolean openExternally = uri.startsWith("justuser://") || uri.startsWith("amapuri://") || uri.startsWith("bdapp://");

            if (openExternally) {
                try {
                    //交给外部应用打开
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                view.loadUrl(uri);
                return true;
            }

        }

    };

    /**
     * Holds the page's file-chooser callback from onShowFileChooser until chooseAbove delivers a
     * result; it is cleared after each delivery.
     */
    ValueCallback mUploadCallbackAboveL;
    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            // Goes through setTitle, so page titles never replace a title passed in the intent.
            setTitle(title);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Each answer is passed with retain set to false, so the decision is not remembered
            // and later requests prompt again.
            new AlertDialog.Builder(WebPayActivity.this)
                    .setMessage(origin + " 请求获取您的位置信息")
                    .setPositiveButton(android.R.string.ok, (d, w) -> callback.invoke(origin, true, false))
                    .setNegativeButton(android.R.string.cancel, (d, w) -> callback.invoke(origin, false, false))
                    .setCancelable(false)
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the loading dialog and bar are hidden, and the success or no-network view is
            // picked by current connectivity. Any lower value shows both and advances the bar.
            if (newProgress == 100) {
                hideDialog();
                binding.webPb.setVisibility(View.GONE);
                if (NetworkUtils.isConnected(WebPayActivity.this)) {
                    showSuccess();
                } else {
                    showNoNetWorkView();
                }

            } else {
                showLoadingDialog();
                binding.webPb.setVisibility(View.VISIBLE);
                binding.webPb.setProgress(newProgress);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            final String[] types;
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                types = new String[0];
            } else {
                types = fileChooserParams.getAcceptTypes();
            }
            if (types.length > 0 && !TextUtils.isEmpty(types[0])) {
                mUploadCallbackAboveL = filePathCallback;
                new MyRxPermissions(WebPayActivity.this)
                        .request("android.permission.CAMERA")
                        .subscribe(granted -> {
                            if (granted) {
                                //拍照
                                takePhoto(types[0]);
                            } else {
                                showToast("请在设置里允许拍照权限");
                                finish();
                            }
                        });
                return true;
            }
            return false;
        }


    };

    @JavascriptInterface
    public String getUserToken() {
        System.out.println("WebPayActivity.getUserToken");
        if (SPUserDate.isLogin() && UrlConfig.isAppUrl(pageUrl)) {
            return SPUserDate.getUserInfo().token;
        }
        return null;
    }

    @JavascriptInterface
    public String getUserId_2() {
        System.out.println("WebPayActivity.getUserId");
        if (SPUserDate.isLogin() && UrlConfig.isAppUrl(pageUrl)) {
            return SPUserDate.getUserInfo().id;
        }
        return null;
    }

    @JavascriptInterface
    public void copyName(String phone) {
        StringUtils.copyText(this, phone);
        showToast("复制成功");
    }

    @JavascriptInterface
    public void watchMovie(String url) {
        ActivityJumpUtil.startActivity(this, VideoActivity.class, "url", url);
    }

    @JavascriptInterface
    public void savePic(String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                FutureTarget<Bitmap> baseTarget = Glide.with(getApplicationContext()).asBitmap().load(url).submit();
                try {
                    Bitmap load = baseTarget.get();
                    if (load != null) {
                        if (save(load)){
                            showToast("保存成功");
                        }else {
                            showToast("保存失败");
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> showToast("保存失败"));
                }
                Glide.with(getApplicationContext()).clear(baseTarget);
            }
        }).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.wvWeb.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.wvWeb.onPause();
    }

    @Override
    public void reloadData(View v) {
        super.reloadData(v);
        if (NetworkUtils.isConnected(this)) {
            binding.wvWeb.loadUrl(url);
        }
    }

    /**
     * Calls with a String argument resolve to this private overload rather than
     * Activity.setTitle(CharSequence), so the intent title, when present, is never overwritten.
     */
    private void setTitle(String title) {
        //如果标题为空设置为网页标题
        if (this.title == null) {
            setTitleDate(title);
        }
    }

    /**
     * Identifies the capture result in onActivityResult.
     */
    public static final int REQUEST_CODE = 1000;
    /**
     * Output location of the latest capture, used as the fallback result and for the media scan.
     */
    Uri imageUri;

    /**
     * Files go to the app's external Pictures folder, or to the external storage root if that
     * folder is unavailable. Any accept type containing "video" starts a video capture saved as
     * VIDEO_<yyyyMMdd_hhmmss>.mp4. Any other type starts a photo capture saved as
     * IMG_<yyyyMMdd_hhmmss>.jpg.
     */
    private void takePhoto(String type) {
        if (TextUtils.isEmpty(type)) return;
        Intent intent;
        String name;
        File extorageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (extorageDir == null) {
            extorageDir = Environment.getExternalStorageDirectory();
        }
        String path = extorageDir + File.separator;
        if (type.contains("video")) {
            intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra("camerasensortype", 2);
            name = "VIDEO_" + android.text.format.DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".mp4";
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            name = "IMG_" + android.text.format.DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        }
        // From Android N the camera app gets a FileProvider content Uri under the
        // ImageFilePrivider authority, and the write flag lets it write there. Older versions pass
        // a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, ImageFilePrivider.getAuthorities(), new File(path + name));
        } else {
            imageUri = Uri.fromFile(new File(path + name));
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results of other requests are ignored. A capture result with no pending upload callback
        // only shows an error toast.
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (mUploadCallbackAboveL != null) {
            chooseAbove(resultCode, intent);
        } else {
            showToast("发生错误");
        }
    }

    private void chooseAbove(int resultCode, Intent intent) {
        // On success the new file is scanned first. The intent's data Uri is delivered when the
        // capture app returns one. If the result intent is null or has no data, imageUri is
        // delivered instead. Any other result code delivers null, so the page knows no file was
        // chosen.
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (intent != null) {
                Uri result = intent.getData();
                if (result != null) {
                    Uri[] results = new Uri[]{result};
                    mUploadCallbackAboveL.onReceiveValue(results);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
                }
            } else {
                Uri uri[] = {imageUri};
                mUploadCallbackAboveL.onReceiveValue(uri);
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        // Cleared so the callback is invoked at most once per chooser request.
        mUploadCallbackAboveL = null;
    }

    private void updatePhotos() {
        //通知媒体库扫描新文件
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(imageUri);
        sendBroadcast(intent);

    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's history; only when there is none does it close
        // the activity.
        if (binding.wvWeb != null && binding.wvWeb.canGoBack()) {
            binding.wvWeb.goBack();
        } else {
            finish();
        }
    }

    public void showDefaultProgress() {
        showLoadingDialog();
    }

    @Override
    public void showNoDataView() {
        // Each of these view switches is posted to loadService through LoadSirUtil with zero
        // delay.
        LoadSirUtil.postCallbackDelayed(loadService, EmptyCallback.class, 0L);
    }

    @Override
    public void showNoNetWorkView() {
        LoadSirUtil.postCallbackDelayed(loadService, NoNetWorkCallBack.class, 0L);
    }

    @Override
    public void showLoadingView() {
        LoadSirUtil.postCallbackDelayed(loadService, LoadingCallback.class, 0L);
    }

    @Override
    public void showSuccess() {
        LoadSirUtil.postSuccessDelayed(loadService, 0);
    }

    /**
     * Writes to one fixed folder and file name, deleting any earlier file first, so each save
     * replaces the last one. The JPEG is compressed at quality 100, and the stream is closed in
     * finally even if compressing fails. The file is then also inserted into MediaStore images.
     * Any IOException returns false, which savePic reports as a failed save.
     */
    private boolean save(Bitmap bm) {
        if (bm == null) {
            return false;
        }
        File data = new File(Environment.getExternalStorageDirectory() + File.separator + "51etc");
        File f = new File(data, "icbc.jpg");
        try {
            if (!data.exists()) {
                data.mkdirs();
            }
            if (f.exists()) {
                f.delete();
            }

            f.createNewFile();
            FileOutputStream out = new FileOutputStream(f);
            try {
                bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
            MediaStore.Images.Media.insertImage(getContentResolver(), f.getAbsolutePath(), "icbc.jpg", "icbc.jpg");
            // 最后通知图库更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(f.getAbsolutePath()))));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
