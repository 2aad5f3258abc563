/*
 * Shows a web page in a WebView whose URL comes from the intent, and whose header shows the
 * caller's title or, if none was given, the page's own title. The WebViewClient and
 * WebChromeClient share the loadError flag. It is cleared when a page starts, set on a main-frame
 * error, and read when progress reaches 100 so that the success state never hides an error view.
 * The url field follows the latest navigation or failed request, so reloadData retries that page.
 * Lifecycle calls are passed on to the WebView, and back presses walk its history before closing
 * the screen.
 */
package com.zalvarex.module.advance.activity.etc_handle;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.base.library.base.BaseActivity;
import com.base.library.callback.EmptyCallback;
import com.base.library.callback.LoadingCallback;
import com.base.library.callback.NoNetWorkCallBack;
import com.base.library.util.DensityUtil;
import com.base.library.util.LoadSirUtil;
import com.base.library.util.NetworkUtils;
import com.base.library.util.StringUtils;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.databinding.AdvActivityWarningWebBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 第三方web页面
 */
public class WarningWebActivity extends BaseActivity {
    /**
     * Assigned in initView; every later callback and lifecycle method reads the views through it.
     */
    AdvActivityWarningWebBinding binding;
    String url ;
    /**
     * Stays null when the intent has no "title" extra, and setTitle only writes page titles into
     * the header in that case.
     */
    String title ;
    /**
     * Set only by main-frame errors and reset on each page start, so a failed load keeps its error
     * view after progress reaches 100.
     */
    private boolean loadError;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clears translucency and makes the status bar transparent with dark icons, and lets
        // content draw under it. This is why initView adds the status bar height to the header.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_warning_web;
    }

    @Override
    protected void initView() {
        binding = (AdvActivityWarningWebBinding) getViewDataBinding();
        // Header height is the status bar height plus 45 dp in pixels, so the title row sits below
        // the bar. For example, a 72 px bar plus 135 px gives 207 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.getStatusHeighByDensity(this)+ DensityUtil.dip2px(this, 45));
        binding.viewTitle.setLayoutParams(layoutParams);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // Read again and possibly replaced by initWeb, which also checks the extras bundle and the
        // data URI.
        url =  intent.getStringExtra("url");
        title = intent.getStringExtra("title");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        super.initListener();

        binding.ivBack.setOnClickListener(view-> finish());
    }

    @Override
    protected void initViewData() {
        // A null title leaves the header to be filled later from the page's title through
        // setTitle.
        if(title != null){
            binding.tvTitle.setText(title);
        }
        initWeb();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaches the WebView from its parent before destroying it, so no destroyed view stays in
        // the hierarchy.
        binding.flLayout.removeView(binding.wvWeb);
        binding.wvWeb.destroy();
    }

    private void initWeb() {
        // Fallback order: the string extra, then the extras bundle, then the "url" query parameter
        // of the intent's data URI. Each fallback runs only while the value so far is empty.
        url = getIntent().getStringExtra("url");
        if(StringUtils.isEmpty(url) && getIntent().getExtras() != null){
            url = getIntent().getExtras().getString("url");
        }
        if(StringUtils.isEmpty(url) && getIntent().getData() != null){
            url = getIntent().getData().getQueryParameter("url");
        }

        WebSettings settings = binding.wvWeb.getSettings();
//        设置是否允许JavaScript运行
        settings.setJavaScriptEnabled(true);
//        存储
        settings.setDomStorageEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
//        加快HTML网页的加载速度
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setDatabaseEnabled(true);
//        地理位置的数据库路径
        settings.setGeolocationDatabasePath(getApplicationContext().getDir("database",MODE_PRIVATE).getPath());
//        启用地理位置
        settings.setGeolocationEnabled(true);
//        缓存
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);//当加载的图片很大的情况下，你又不能控制图片大小的情况下。使用这个方法能使图片适应手机屏幕的大小，这个需要和下面的那个方法配合使用才有效果
        settings.setLoadWithOverviewMode(true);//自适应屏幕

//        设置支持缩放
        settings.setBuiltInZoomControls(true);
        // With LOAD_NO_CACHE every page and resource is fetched from the network, so offline loads
        // fail and lead to the no-network view.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(false);


        // Compatibility mode lets an https page load some http subresources, such as images,
        // instead of blocking them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //注意这行代码很重要,不然https的站点图片不能正常显示
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        settings.getUserAgentString();

        binding.wvWeb.loadUrl(url);
        binding.wvWeb.setWebViewClient(client);
        binding.wvWeb.setWebChromeClient(webChromeClient);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the WebView's paused processing together with the activity.
        binding.wvWeb.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView's processing while the activity is not in the foreground.
        binding.wvWeb.onPause();
    }

    @Override
    public void reloadData(View v) {
        super.reloadData(v);
        // Retries only when connected. It uses the url field, which holds the last navigated or
        // failed main-frame URL.
        if(NetworkUtils.isConnected(this)){
            binding.wvWeb.loadUrl(url);
        }
    }

    private WebViewClient client = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Clears any error from the previous page, so the next progress of 100 may show
            // success.
            loadError = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Goes through setTitle, so an empty page title or a caller-supplied title leaves the
            // header as it is.
            String title = view.getTitle();
            if(!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时不继续加载
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            //此方法仅6.0以上，可进一步根据code去判断具体错误，比如error.getErrorCode() == ERROR_CONNECT
            if (request.isForMainFrame()) {
                url = request.getUrl().toString();
                loadError = true;
                view.stopLoading();
                if (NetworkUtils.isConnected(WarningWebActivity.this)) {
                    showNoDataView();
                }else{
                    showNoNetWorkView();
                }
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // These three scheme prefixes are handed to other apps through ACTION_VIEW. If no app
            // handles one, the thrown exception is caught and logged, and the page stays as it is.
            // Every other URL loads in this WebView and is recorded in url. Returning true in both
            // cases tells the WebView that the navigation has been handled here.
            if (url.startsWith("justuser://") || url.startsWith("amapuri://") || url.startsWith("bdapp://")) {
                try {
                    Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(web);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                WarningWebActivity.this.url = url;
                view.loadUrl(url);
            }

            return true;
        }

    };

    /**
     * 监听加载进度、网页标题和定位权限请求
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // May fire before onPageFinished, so the header can update while the page is still
            // loading.
            setTitle(title);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {

            // Asks the user each time. Allow grants this request only, because retain is false.
            // Deny and dismissing the dialog both refuse, so the callback is answered on every
            // path.
            new AlertDialog.Builder(WarningWebActivity.this)
                    .setMessage(origin + " 请求获取您的位置信息")
                    .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false))//注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
                    .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false))
                    .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides. Success is shown only when connected and no main-frame error
            // occurred; offline, the no-network view is shown even after the load completes.
            if(newProgress == 100){
                binding.webPb.setVisibility(View.GONE);
                if (NetworkUtils.isConnected(WarningWebActivity.this)) {
                    if (!loadError) {
                        showSuccess();
                    }
                }else{
                    showNoNetWorkView();
                }
            }else{
                binding.webPb.setVisibility(View.VISIBLE);
                binding.webPb.setProgress(newProgress);
            }
        }

    };


    /**
     * 未传入标题时显示网页标题
     * @param title
     */
    private void setTitle(String title) {
        // The field this.title is checked, not the parameter, so a caller-supplied title is never
        // replaced.
        if(this.title == null ){
            binding.tvTitle.setText(title);
        }

    }

    @Override
    public void onBackPressed() {
        // Steps back through the WebView's page history first, and closes the activity only when
        // there is nothing to go back to.
        if (binding.wvWeb != null && binding.wvWeb.canGoBack()) {
            binding.wvWeb.goBack();
        }else{
            finish();
        }
    }

    public void showDefaultProgress() {
        showLoadingDialog();
    }

    @Override
    public void showNoDataView() {
        // Switches the base activity's loadService to the empty-data state with no delay; the
        // methods below do the same for their own states.
        LoadSirUtil.postCallbackDelayed(loadService, EmptyCallback.class, 0);
    }

    @Override
    public void showNoNetWorkView() {
        LoadSirUtil.postCallbackDelayed(loadService, NoNetWorkCallBack.class, 0);
    }

    @Override
    public void showLoadingView() {
        LoadSirUtil.postCallbackDelayed(loadService, LoadingCallback.class, 0);
    }

    @Override
    public void showSuccess() {
        LoadSirUtil.postSuccessDelayed(loadService, 0);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to a fixed file in a fixed directory on external
     * storage, replacing any earlier file. It then adds the file to MediaStore and broadcasts a
     * media scan. It returns false for a null bitmap or an IOException, and true otherwise.
     */
    private boolean save(Bitmap bitmap) {

        if(bitmap == null){
            return false;
        }
        File appDir = new File(Environment.getExternalStorageDirectory() + File.separator + "51etc");
        File file = new File(appDir, "icbc.jpg");
        try {
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), "icbc.jpg", "icbc.jpg");
            //通知系统相册刷新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getAbsolutePath()))));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }
}
