/*
 * Hosts a web page in a WebView and connects it to the app. Launch extras supply the URL or HTML
 * text, the title, the title-bar style and a list of URL fragments to stop on. The activity
 * registers itself as the page's JavaScript bridge, so page scripts can call every method marked
 * @JavascriptInterface, including the four that subclasses must supply. The WebViewClient decides
 * where each navigation goes and switches to empty or no-network views on main-frame errors. The
 * WebChromeClient drives the progress bar, title, location prompt, fullscreen video and file
 * upload. A file upload parks the page's callback in mUploadCallbackAboveL until onActivityResult,
 * a permission denial or a dialog dismissal completes it.
 */
package com.base.library.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.base.library.R;
import com.base.library.callback.EmptyCallback;
import com.base.library.callback.LoadingCallback;
import com.base.library.callback.NoNetWorkCallBack;
import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.ListDialog;
import com.base.library.dialog.MyDialog;
import com.base.library.manage.DownloadManager;
import com.base.library.util.DensityUtil;
import com.base.library.util.DialogBaseManager;
import com.base.library.util.LoadSirUtil;
import com.base.library.util.MyRxPermissions;
import com.base.library.util.NetworkUtils;
import com.base.library.util.PhotoUtil;
import com.base.library.util.StringUtils;
import com.base.library.widget.ScrollWebView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 描述：WebActivity
 */
public abstract class BaseWebActivity extends BaseTitleActivity {
    /**
     * Address to load or retry. initWeb fills it from the Intent; it is then overwritten on each
     * String-based navigation and on main-frame errors, and reloadData reloads whatever it holds
     * last.
     */
    protected String url;
    protected String title;
    /**
     * HTML loaded only when no URL could be found in the Intent.
     */
    protected String richText;
    /**
     * True (the default) keeps the content below an opaque title bar. False lets the content
     * extend under a transparent status bar, and the title bar fades in as the page scrolls.
     */
    protected boolean isUnderTitle = true;
    /**
     * When true, initViewData hides the title bar entirely, and changeStatusBar takes its
     * transparent, full-screen branch.
     */
    protected boolean isHintTitle = false;
    protected ScrollWebView wvWeb;

    /**
     * 上传图片
     **/
    ValueCallback mUploadCallbackAboveL;

    ProgressBar webPb;
    ViewGroup flLayout;
    /**
     * URL fragments, matched as plain substrings. A null array turns interception off.
     */
    String[] intercept;
    /**
     * Seconds to wait after a match before interceptSuccess runs; 0 fires on the timer's first
     * tick.
     */
    int interceptDelay = 0;
    /**
     * Set when the main frame fails to load and cleared at each page start. It stops
     * onProgressChanged from replacing the error view with the success view.
     */
    boolean mainFrameError = false;

    /**
     * Request code for the generic document picker, matched in onActivityResult.
     */
    public static final int REQUEST_CODE_CHOOSE = 1000;

    /**
     * Holds the latest interception timer so onDestroy can cancel it before it calls finish on a
     * dead activity.
     */
    protected Disposable disposableShutdown;

    /**
     * 当前显示页面的地址：主线程在加载和每次页面开始时记下，JS 接口（在其它线程）据此判断页面是否为应用自己的
     */
    protected volatile String pageUrl;

    /**
     * Abstract bridge methods that page scripts call through the "js_android" object registered in
     * initWeb. The WebView runs bridge calls on its own background thread, not the main thread.
     */
    @JavascriptInterface
    public abstract void appInternalJump(String url);

    @JavascriptInterface
    public abstract void watchMovie(String url);

    /**
     * Whatever string this returns is handed back to the calling page script.
     */
    @JavascriptInterface
    public abstract String getUserToken();

    @JavascriptInterface
    public abstract String getUserId_2();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the window exists when its flags are changed.
        changeStatusBar();

    }

    /**
     * 根据标题栏设置状态栏样式
     */
    public void changeStatusBar() {
        // Example: with the default extras (isUnderTitle true, isHintTitle false) this branch
        // runs. Setting isUnderTitle to false, or isHintTitle to true, selects the transparent
        // branch below.
        if (isUnderTitle && !isHintTitle) {
            Window window = getWindow();
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Besides enabling the status bar colour, clearing FLAG_KEEP_SCREEN_ON undoes what
            // onShowCustomView adds. That is why onHideCustomView can call this method to leave
            // fullscreen video.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏字体颜色为黑色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            Window window = getWindow();
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏字体颜色为黑色，内容延伸到状态栏下
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // The transparent status bar only looks right because the content is laid out behind
            // it.
            window.setStatusBarColor(Color.TRANSPARENT);//  透明
            // New full-size params with no positioning rules, so the content starts at the top of
            // its parent, behind the title bar.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            viewBindTitle.rlContent.setLayoutParams(layoutParams);
            // Starts fully transparent; the scroll listener in initListener raises its opacity.
            viewBindTitle.rlTitle.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected int getLayoutID() {
        // The layout must contain wv_web, web_pb and flLayout, which initView looks up.
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        // ScrollWebView is needed for the scroll listener that initListener sets.
        wvWeb = (ScrollWebView) findViewById(R.id.wv_web);
        webPb = (ProgressBar) findViewById(R.id.web_pb);
        flLayout = (ViewGroup) findViewById(R.id.flLayout);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // initWeb reads "url" again with extra fallbacks, so this value is only a first guess.
        url = intent.getStringExtra("url");
        richText = intent.getStringExtra("richText");
        title = intent.getStringExtra("title");
        // Stays null when the extra is absent, which disables interceptUrl.
        intercept = intent.getStringArrayExtra("intercept");
        isUnderTitle = intent.getBooleanExtra("isUnderTitle", true);
        interceptDelay = intent.getIntExtra("interceptDelay", 0);
        isHintTitle = intent.getBooleanExtra("isHintTitle", false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {
        // A title passed in the Intent is fixed; page titles are applied only when this field is
        // null (see setTitle).
        if (title != null) {
            setTitleDate(title);
        } else {
            setTitleDate("");
        }
        if (isHintTitle) {
            viewBindTitle.rlTitle.setVisibility(View.GONE);
        }
        // Loads the page only after the title state is set, because page callbacks can update the
        // title.
        initWeb();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The fade is registered only for the transparent layout; with the opaque title bar,
        // scrolling leaves it unchanged.
        if (!isUnderTitle) {
            wvWeb.setOnScrollChangeListener(new ScrollWebView.OnScrollChangeListener() {
                @Override
                public void onPageEnd(int l, int t, int oldl, int oldt) {

                }

                @Override
                public void onPageTop(int l, int t, int oldl, int oldt) {

                }

                @Override
                public void onScrollChanged(int l, int t, int oldl, int oldt) {
                    // Opacity grows in step with scroll over the first 100dp. If 100dp is 300px
                    // and scrollY is 150, then 150 / 300 * 255 = 127.5, which becomes 127 when
                    // cast.
                    float i = wvWeb.getScrollY() / Float.valueOf(DensityUtil.dip2px(BaseWebActivity.this, 100)) * 255;
                    int s = (int) i;
                    // Past 100dp the value would go above one byte, so it is held at fully opaque.
                    if (s > 255) {
                        s = 255;
                    }
                    // 滚动距离作为白色标题栏的透明度
                    s = s << 24 | 0xff << 16 | 0xff << 8 | 0xff;
                    viewBindTitle.rlTitle.setBackgroundColor(s);
                }
            });
        }
        wvWeb.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                boolean flag = false;
                // When this returns true the long press is left unconsumed and no save prompt
                // appears.
                if (DownloadManager.showFilePermissionsDialog(mContext)) {
                    return false;
                }
                final WebView.HitTestResult hitTestResult = wvWeb.getHitTestResult();
                // Only image hits count; for them getExtra holds the image URL passed to
                // saveImage.
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    flag = true;
                    String imageUrl = hitTestResult.getExtra();
                    DialogBaseManager.showYesNoDialog(BaseWebActivity.this, "是否保存图片到本地", "保存", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                saveImage(imageUrl);
                            }
                        }
                    });
                }
                // Consumes the event only for images, so other long presses keep the WebView's
                // default handling.
                return flag;
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the WebView from its parent before destroying it. Disposing the timer keeps a
        // pending interception from calling finish after destruction.
        flLayout.removeView(wvWeb);
        wvWeb.destroy();
        if (disposableShutdown != null) {
            disposableShutdown.dispose();
        }
    }

    /**
     * 初始化webview
     */
    private void initWeb() {
        // Looks for the URL in order: the string extra, the "url" key of the extras bundle, then
        // the "url" query parameter of the Intent's data URI, which Uri decodes.
        url = getIntent().getStringExtra("url");
        if (StringUtils.isEmpty(url) && getIntent().getExtras() != null) {
            url = getIntent().getExtras().getString("url");
        }
        if (StringUtils.isEmpty(url) && getIntent().getData() != null) {
            url = getIntent().getData().getQueryParameter("url");
        }
        WebSettings settings = wvWeb.getSettings();
        // Required for page scripts and for the js_android bridge added below.
        settings.setJavaScriptEnabled(true);
        //开启DOM storage（本地存储）API功能
        settings.setDomStorageEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 开启 database 存储 API
        settings.setDatabaseEnabled(true);
        // 开启经纬度定位
        settings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 缩放,不显示缩放按钮
        settings.setUseWideViewPort(true);  // 将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setBuiltInZoomControls(true);  // 设置内置的缩放控件
        settings.setDisplayZoomControls(false); // 隐藏原生的缩放控件
        // 缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets HTTPS pages load some HTTP subresources instead of having all of them blocked.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Appended to the WebView's default user agent, so every request from this WebView carries
        // it.
        settings.setUserAgentString(settings.getUserAgentString() + "/yxtAndroid");
        // A URL takes precedence over richText; with neither, the WebView stays blank.
        if (!TextUtils.isEmpty(url)) {
            // 加载需要显示的网页
            pageUrl = url;
            wvWeb.loadUrl(url);
        } else if (!TextUtils.isEmpty(richText)) {
            //载入富文本
            wvWeb.loadDataWithBaseURL(null, richText, "text/html", "utf-8", null);
        }
        // 设置Web视图
        wvWeb.setWebViewClient(client);
        wvWeb.setWebChromeClient(webChromeClient);
        // Exposes this activity to page scripts as window.js_android; only methods marked
        // @JavascriptInterface are callable.
        wvWeb.addJavascriptInterface(this, "js_android");
    }

    @JavascriptInterface
    public void copyName(String name) {
        // Called by page script as js_android.copyName(text); copies the text and confirms with a
        // toast.
        StringUtils.copyText(this, name);
        showToast("复制成功");
    }

    /**
     * webview的页面加载处理
     */
    private WebViewClient client = new WebViewClient() {
        // Last Referer header seen in shouldInterceptRequest, reused when this client reloads
        // http(s) links itself.
        private String mReffer;

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
            // This overload only checks interception. super delegates to the String overload
            // below, so scheme routing still applies to every other URL.
            final String url = request.getUrl().toString();
            if (interceptUrl(url)) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //此处不需要写 String url = view.getUrl(); 不能写，如果下面需要传递url，请直接用变量url
            BaseWebActivity.this.url = url;
            try {
                // Three custom schemes and every other non-http(s) scheme are all opened in an
                // external app with ACTION_VIEW. startActivity throws when no app can handle the
                // link, and the catch below absorbs that.
                if (url.startsWith("justuser://")) {  // 如果要跳微信,alipay,百度地图...
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else if (url.startsWith("amapuri://")) {  // 如果要跳微信,alipay,百度地图...
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else if (url.startsWith("bdapp://")) {  // 如果要跳微信,alipay,百度地图...
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else if (url.startsWith("http:") || url.startsWith("https:")) {  // 如果url是http,https
                    // http(s) links are loaded again by this WebView with explicit headers. The
                    // map holds the captured Referer when there is one and is empty otherwise.
                    HashMap<String, String> extraHeaders = new HashMap<>();
                    if (!TextUtils.isEmpty(mReffer)) {
                        extraHeaders.put("Referer", mReffer);
                        view.loadUrl(url, extraHeaders);
                    } else {
                        view.loadUrl(url, extraHeaders);
                    }
                } else {
                    // 其他应用跳转
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On failure, only web links are retried, with a plain load; other schemes are
                // dropped silently.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                }
            }
            // Always true: the WebView never follows a link by itself, and every load goes through
            // the explicit calls above.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Subclass hook, called before the page title is applied.
            BaseWebActivity.this.onPageFinished();
            String title = view.getTitle();
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Runs for every page start, including the first loadUrl from initWeb, which never
            // reaches shouldOverrideUrlLoading. Resetting mainFrameError keeps an earlier error
            // from hiding the next success.
            pageUrl = url;
            mainFrameError = false;
            // Catches intercept matches on redirects and direct loads; the match stops loading and
            // schedules interceptSuccess.
            if (interceptUrl(url)) {
                wvWeb.stopLoading();
            } else {
                super.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so such pages never display.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Subresource failures are ignored; only the main frame switches to an error view. The
            // failing URL is kept so reloadData retries it, and the view depends on connectivity.
            if (request.isForMainFrame()) {
                mainFrameError = true;
                url = request.getUrl().toString();
                view.stopLoading();
                if (NetworkUtils.isConnected(BaseWebActivity.this)) {
                    showNoDataView();
                } else {
                    showNoNetWorkView();
                }
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            Map<String, String> requestHeaders = request.getRequestHeaders();
            // Runs for each resource request, so mReffer ends up holding the Referer of the most
            // recent request that had one.
            if (requestHeaders.containsKey("Referer")) {
                mReffer = requestHeaders.get("Referer");
            }
            return super.shouldInterceptRequest(view, request);
        }
    };

    /**
     * No-op hook that subclasses override to act once a page has finished loading.
     */
    public void onPageFinished() {

    }

    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Goes through the private setTitle, so a title passed in the Intent is never
            // overwritten.
            BaseWebActivity.this.setTitle(title);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            //询问用户后开启定位
            DialogBaseManager.showYesNoDialog(BaseWebActivity.this, origin + " 请求获取您的位置", "允许", "拒绝", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Passes the dialog answer for the origin. retain=false means the answer is
                    // not remembered, so the site asks again next time.
                    callback.invoke(origin, which == DialogInterface.BUTTON_POSITIVE, false);
                }
            });
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides and the page state is shown: no network, or success only if no
            // main-frame error occurred. Otherwise the error view from onReceivedError stays.
            if (newProgress == 100) {
                webPb.setVisibility(View.GONE);
                if (!NetworkUtils.isConnected(BaseWebActivity.this)) {
                    showNoNetWorkView();
                } else if (!mainFrameError) {
                    showSuccess();
                }
            } else {
                webPb.setVisibility(View.VISIBLE);
                webPb.setProgress(newProgress);
            }
        }

        /**
         * 5.0Android的第五个版本
         **/
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Types from the page input's accept attribute; an empty array leaves canUpload false.
            String[] acceptTypes = new String[0];
            boolean canUpload = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                acceptTypes = fileChooserParams.getAcceptTypes();
            }
            String[] acceptTypeHead = getAcceptTypeHead(acceptTypes);
            // Returning false tells the WebView no chooser was shown; in that case the callback is
            // neither stored nor called.
            if (acceptTypes.length > 0 && acceptTypeHead != null && acceptTypeHead.length > 0) {
                canUpload = true;
                mUploadCallbackAboveL = filePathCallback;
                // Mixed categories, or any type that is neither image nor video, go to the system
                // document picker after storage permission.
                if (acceptTypeHead.length > 1 || "other".equals(acceptTypeHead[0])) {
                    new MyRxPermissions(BaseWebActivity.this)
                            .request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    // The picked document returns under REQUEST_CODE_CHOOSE.
                                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                                    intent.setType("*/*");
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    startActivityForResult(Intent.createChooser(intent, "Choose"), REQUEST_CODE_CHOOSE);
                                } else {
                                    showToast("请在设置里允许拍照权限和存储权限");
                                    if (mUploadCallbackAboveL != null) {
                                        mUploadCallbackAboveL.onReceiveValue(null);
                                    }
                                }
                            });
                } else if ("image".equals(acceptTypeHead[0]) && acceptTypes.length == 1) {
                    new MyRxPermissions(BaseWebActivity.this)
                            .request("android.permission.CAMERA")
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    // The returned file is kept so onActivityResult can send its
                                    // file URI to the page when the photo request code comes back.
                                    imageFile = PhotoUtil.doTakePhoto(BaseWebActivity.this);
                                } else {
                                    showToast("请在设置里允许拍照权限");
                                    if (mUploadCallbackAboveL != null) {
                                        mUploadCallbackAboveL.onReceiveValue(null);
                                    }
                                }
                            });
                } else if ("image".equals(acceptTypeHead[0]) && acceptTypes.length > 1) {
                    // Several image types let the user pick between camera and gallery.
                    showCarCardDialog();
                } else if ("video".equals(acceptTypeHead[0])) {
                    new MyRxPermissions(BaseWebActivity.this)
                            .request("android.permission.CAMERA")
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    // The video file is also kept in imageFile; onActivityResult
                                    // handles the video request code the same way as a photo.
                                    imageFile = PhotoUtil.doTakeVideo(BaseWebActivity.this);
                                } else {
                                    showToast("请在设置里允许拍照权限");
                                    if (mUploadCallbackAboveL != null) {
                                        mUploadCallbackAboveL.onReceiveValue(null);
                                    }
                                }
                            });
                }
            }
            return canUpload;
        }

        // Non-null while fullscreen video is shown; it blocks a second show and tells
        // onHideCustomView there is something to undo.
        CustomViewCallback customViewCallback;
        FrameLayout customView;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // The container is created once, added over the root layout, and reused for later
            // videos.
            if (customView == null) {
                customView = new FrameLayout(mContext);
                customView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                ((ViewGroup) viewBindTitle.getRoot()).addView(customView);
                customView.setVisibility(View.GONE);
            }
            if (customViewCallback == null) {
                customView.setVisibility(View.VISIBLE);
                customView.addView(view);
                customViewCallback = callback;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    // Keeps the screen on and hides the status and navigation bars in sticky
                    // immersive mode; changeStatusBar undoes both on exit.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                // Hiding the WebView leaves only the video container visible.
                wvWeb.setVisibility(View.GONE);
            }
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            if (customView != null) {
                customView.removeAllViews();
                customView.setVisibility(View.GONE);
            }
            if (customViewCallback != null) {
                //退出全屏视频
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;

                changeStatusBar();
                wvWeb.setVisibility(View.VISIBLE);
            }
        }
    };

    @JavascriptInterface
    public void showAlert(String msg) {
        // Called by page script to show a one-button notice with the given message.
        MyDialog.Builder builder = new MyDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setPositiveButton("我已知晓", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveTextColor(getResources().getColor(R.color.mainColor));
        builder.create().show();
    }

    @JavascriptInterface
    public void startRequest() {
        // startRequest and endRequest let the page show and hide the shared loading dialog around
        // its own requests.
        showLoadingDialog();
    }

    @JavascriptInterface
    public void endRequest() {
        hideDialog();
    }

    @JavascriptInterface
    public int getStatusBarHeight() {
        // Status bar height converted to dp for page layout; getStatusBarHeightPX returns the raw
        // pixels.
        return DensityUtil.px2dip(mContext, DensityUtil.getStatusHeighByDensity(this));
    }

    @JavascriptInterface
    public int getStatusBarHeightPX() {
        return DensityUtil.getStatusHeighByDensity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards lifecycle changes so the WebView pauses and resumes its work with the activity.
        wvWeb.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        wvWeb.onPause();
    }

    @Override
    public void reloadData(View v) {
        super.reloadData(v);
        // Without a connection nothing reloads. With one, the last recorded url loads again, which
        // after an error is the failing address.
        if (NetworkUtils.isConnected(this)) {
            wvWeb.loadUrl(url);
        }
    }

    private void setTitle(String title) {
        // Page titles only apply when no title came from the Intent.
        if (this.title == null) {
            setTitleDate(title);
        }
    }

    /**
     * Default reaction to an intercepted URL is to close the page; subclasses receive the matched
     * fragment and the full URL.
     */
    protected void interceptSuccess(String interceptStr, String url) {
        finish();
    }

    /**
     * Returns true on the first non-empty fragment contained in url. Example: fragment "/pay/done"
     * matches ".../pay/done?id=1". Each match stops loading and replaces disposableShutdown with a
     * new timer.
     */
    public boolean interceptUrl(String url) {
        if (intercept != null) {
            for (String str : intercept) {
                if (!TextUtils.isEmpty(str)) {
                    if (url.indexOf(str) != -1) {
                        wvWeb.stopLoading();
                        // The timer runs on the io scheduler and delivers on the main thread, so
                        // interceptSuccess can touch the UI.
                        disposableShutdown = Flowable.timer(interceptDelay, TimeUnit.SECONDS)
                                .onBackpressureDrop()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        interceptSuccess(str, url);
                                    }
                                });
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public String[] getAcceptTypeHead(String[] acceptTypes) {
        if (acceptTypes == null || acceptTypes.length == 0) {
            return null;
        }
        String typeHead = "";
        for (String str : acceptTypes) {
            if (str.contains("image")) {
                if (!typeHead.contains("image")) {
                    typeHead += "image,";
                }
            } else if (str.contains("video")) {
                if (!typeHead.contains("video")) {
                    typeHead += "video,";
                }
            } else {
                if (!typeHead.contains("other")) {
                    typeHead += "other,";
                }
            }
        }
        // split drops the trailing empty entry, so the result has one to three items.
        return typeHead.split(",");
    }

    /**
     * Menu order matters: position 0 is the camera and any other position is the gallery in
     * showCarCardDialog.
     */
    public static final String[] strPhotoMenu = new String[]{"拍照", "相册",};

    /**
     * 拍照或选取的图片文件
     **/
    File imageFile;

    /**
     * Menu for image inputs that accept several types; each path ends by sending a file or null to
     * mUploadCallbackAboveL.
     */
    public void showCarCardDialog() {
        ListDialog dialog = new ListDialog();
        dialog.setStringAdapter(new BaseListDialogFragment.StringAdapter() {
            @Override
            public int getCount() {
                return strPhotoMenu.length;
            }

            @Override
            public CharSequence getItemString(int position) {
                return strPhotoMenu[position];
            }

            @Override
            public void onClick(int position) {
                if (position == 0) {
                    new MyRxPermissions(BaseWebActivity.this)
                            .request("android.permission.CAMERA")
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    imageFile = PhotoUtil.doTakePhoto(BaseWebActivity.this);
                                } else {
                                    showToast("请在设置里允许拍照权限和存储权限");
                                    if (mUploadCallbackAboveL != null) {
                                        mUploadCallbackAboveL.onReceiveValue(null);
                                    }
                                }
                            });
                } else {
                    new MyRxPermissions(BaseWebActivity.this)
                            .request("android.permission.READ_EXTERNAL_STORAGE")
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    // The chosen picture returns under
                                    // PhotoUtil.REQUEST_PICK_PHOTO, handled in onActivityResult.
                                    PhotoUtil.doPickPhotoFromGallery(BaseWebActivity.this);
                                } else {
                                    showToast("请在设置里允许拍照权限和存储权限");
                                    if (mUploadCallbackAboveL != null) {
                                        mUploadCallbackAboveL.onReceiveValue(null);
                                    }
                                }
                            });
                }
            }

            @Override
            public boolean isSelect(int position) {
                return false;
            }

            @Override
            public void dismiss() {
                // Closing the menu sends null to the page's pending upload.
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no pending upload every result is ignored, including the file chooser codes.
        if (mUploadCallbackAboveL == null) {
            return;
        }

        if (requestCode == REQUEST_CODE_CHOOSE) {
            if (resultCode == RESULT_OK) {
                // Sends a single URI, which is null when the picker returned no data.
                Uri result = data == null ? null : data.getData();
                Log.e("BaseWebActivity", "REQUEST_CODE_CHOOSE:" + result);
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
            } else if (resultCode == RESULT_CANCELED) {
                mUploadCallbackAboveL.onReceiveValue(null);
            }
        } else if (requestCode == PhotoUtil.REQUEST_TAKE_PHOTO || requestCode == PhotoUtil.REQUEST_TAKE_VIDEO) {      //拍照
            // The camera writes to imageFile; the file's URI is sent if it exists, otherwise null.
            // The field is then cleared.
            if (imageFile != null && imageFile.exists()) {
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{Uri.fromFile(imageFile)});
                imageFile = null;
            } else {
                mUploadCallbackAboveL.onReceiveValue(null);
            }
        } else if (requestCode == PhotoUtil.REQUEST_PICK_PHOTO) {   //相册
            // imageFile is reused here as a temporary: set from the resolved gallery path, reset
            // to null if the file is missing, and cleared at the end.
            if (data != null) {
                String path = PhotoUtil.getNoCropPath(this, data);
                if (path != null) {
                    imageFile = new File(path);
                    if (imageFile.exists()) {
                        mUploadCallbackAboveL.onReceiveValue(new Uri[]{Uri.fromFile(imageFile)});
                    } else {
                        imageFile = null;
                    }
                }
            }
            // No usable path or file means the page receives null, so its upload is not left
            // pending.
            if (imageFile == null) {
                mUploadCallbackAboveL.onReceiveValue(null);
            }
            imageFile = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and closes the activity only at the first
        // page.
        if (wvWeb != null && wvWeb.canGoBack()) {
            wvWeb.goBack();
        } else {
            finish();
        }
    }

    public void showDefaultProgress() {
        showLoadingDialog();
    }

    @Override
    public void showNoDataView() {
        // The delay is 0; the empty view is posted to loadService through LoadSirUtil.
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
        // Switches loadService back to the real content, which is rlContent (see getLoadSirView).
        LoadSirUtil.postSuccessDelayed(loadService, 0L);
    }

    /**
     * Asks for storage permission, then Glide downloads the image as a file and PhotoUtil saves
     * it. A non-empty returned path means success. The loading dialog is hidden on success,
     * failure and a null resource.
     */
    public void saveImage(final String imageUrl) {
        new MyRxPermissions(BaseWebActivity.this)
                .request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        showLoadingDialog("正在下载图片");
                        Glide.with(this)
                                .asFile()
                                .load(imageUrl)
                                .into(new SimpleTarget<File>() {
                                    @Override
                                    public void onResourceReady(File resource, Transition<? super File> transition) {
                                        if (resource != null) {
                                            String path = PhotoUtil.saveImage(BaseWebActivity.this, resource);
                                            if (!TextUtils.isEmpty(path)) {
                                                showToast("保存成功");
                                            } else {
                                                showToast("保存失败");
                                            }
                                        }
                                        hideDialog();
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        showToast("保存失败");
                                        hideDialog();
                                    }
                                });
                    } else {
                        showToast("请在设置里允许存储权限");
                    }
                });
    }

    @Override
    public void onLiftClick(View v) {
        // The title bar's left button follows the same rule as the back key.
        if (wvWeb != null && wvWeb.canGoBack()) {
            wvWeb.goBack();
        } else {
            super.onLiftClick(v);
        }
    }

    @Override
    public View getLoadSirView() {
        // Loading, empty and no-network views replace rlContent only, so the title bar stays
        // visible.
        return viewBindTitle.rlContent;
    }
}
