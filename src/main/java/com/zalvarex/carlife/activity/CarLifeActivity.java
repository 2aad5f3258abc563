/*
 * Shows a web page whose address comes from the launching intent, above a four-column grid of
 * service menu entries that the view model loads. Tapping a menu entry asks the view model for a
 * target address. Custom-scheme targets go to the app service, and other targets open in a
 * separate web activity. The page reaches native code through a JavaScript bridge named
 * js_android, and pageUrl decides which pages may read the user token and id. File inputs in the
 * page go through permission requests, then the camera, the gallery or a system chooser, and
 * onActivityResult answers the stored mUploadCallbackAboveL.
 */
package com.zalvarex.carlife.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.callback.EmptyCallback;
import com.base.library.callback.LoadingCallback;
import com.base.library.callback.NoNetWorkCallBack;
import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.ListDialog;
import com.base.library.util.DensityUtil;
import com.base.library.util.LoadSirUtil;
import com.base.library.util.MyRxPermissions;
import com.base.library.util.NetworkUtils;
import com.base.library.util.PhotoUtil;
import com.base.library.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvarex.carlife.R;
import com.zalvarex.carlife.adapter.HomeMenuAdapter;
import com.zalvarex.carlife.databinding.CarlifeActivityCarLifeBinding;
import com.zalvarex.carlife.viewmodel.CarLifeViewModel;
import com.zalvarex.common.base.YXTBaseActivity;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.http.UrlConfig;
import com.zalvarex.common.service.IUserService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 车生活
 */
@Route(path = "/carlife/CarLifeActivity")
public class CarLifeActivity extends YXTBaseActivity {
    /**
     * Set in initView; initData, initWeb and the listeners all read it, so they depend on initView
     * having run first.
     */
    CarlifeActivityCarLifeBinding binding;
    /**
     * Obtained in initData; initViewData and initListener call it, so it must exist before they
     * run.
     */
    CarLifeViewModel carLifeViewModel;

    private HomeMenuAdapter menuAdapter;
    /**
     * The same object as this, kept so that anonymous clients and lambdas can reach the activity
     * where this would mean the inner object.
     */
    private CarLifeActivity carLifeActivity;
    /**
     * Address to reload: initIntent and initWeb set it, and main-frame errors and
     * shouldOverrideUrlLoading overwrite it, so reloadData retries the last navigated or failed
     * address.
     */
    String url;
    /**
     * 当前显示页面的地址：主线程在加载和每次页面开始时记下，JS 接口（在其它线程）据此判断页面是否为应用自己的
     */
    volatile String pageUrl;
    /**
     * Looked up once when the activity is constructed; the bridge methods read the token and id
     * from it.
     */
    private IUserService userService = ServiceManage.getInstance().getUserService();
    /**
     * File for the current camera capture or gallery pick; launching the camera sets it, and
     * onActivityResult hands it to the page and then clears it.
     */
    File imageFile;
    /**
     * Callback from the latest onShowFileChooser; the page's file input waits until onReceiveValue
     * is called with files or null.
     */
    ValueCallback mUploadCallbackAboveL;
    /**
     * Request code of the generic system chooser, told apart from the PhotoUtil codes in
     * onActivityResult.
     */
    public final static int REQUEST_CODE_CHOOSE = 1000;

    /**
     * Labels of the photo dialog: index 0 takes a picture, any other index opens the album, as
     * showCarCardDialog maps them.
     */
    public static final String[] strPhotoMenu = new String[]{"拍照", "相册"};

    @Override
    protected int getLayoutID() {
        return R.layout.carlife_activity_car_life;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        carLifeActivity = this;
        Window window = getWindow();
        // Clearing translucency and drawing a transparent bar with LAYOUT_FULLSCREEN lets the
        // content run under the status bar; LIGHT_STATUS_BAR makes its icons dark. initView then
        // sizes titleBar to the bar height to keep content below it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 初始化view
     *
     */
    @Override
    protected void initView() {
        binding = (CarlifeActivityCarLifeBinding) getViewDataBinding();

        // The title bar spacer is exactly one status bar tall, because onCreate laid the window
        // out under the status bar.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.getStatusHeighByDensity(this));
        binding.titleBar.setLayoutParams(layoutParams);

        int screenHeight = DensityUtil.getDisplayHeight(this);
        ViewGroup.LayoutParams wvParam = binding.wvWeb.getLayoutParams();
        // WebView height is the screen height minus 45dp, e.g. a 1920px screen at density 3 gives
        // 1920 - 135 = 1785px.
        wvParam.height = screenHeight - DensityUtil.dip2px(this, 45);
        binding.wvWeb.setLayoutParams(wvParam);

    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // initWeb reads the same extra again and also falls back to other sources.
        url = intent.getStringExtra("url");
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        carLifeViewModel = getViewModel(CarLifeViewModel.class);
        menuAdapter = new HomeMenuAdapter(this);

        // Four menu entries per row.
        binding.rvMenu.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rvMenu.setAdapter(menuAdapter);

    }

    /**
     * 填充界面数据
     */
    @Override
    protected void initViewData() {
        // Starts the page load before asking for menus, so the web content does not wait on the
        // menu request.
        initWeb();
        carLifeViewModel.loadMenu();

    }

    /**
     * 界面事件监听
     */
    @Override
    protected void initListener() {
        super.initListener();
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
        binding.ivClose.setOnClickListener(view -> {
            finish();
        });

        //菜单数据
        carLifeViewModel.getMenus().observe(this, ads -> {
            // The whole menu card is hidden when the loaded list is empty, not just the grid.
            binding.menuCard.setVisibility(ads.isEmpty() ? View.GONE : View.VISIBLE);
            menuAdapter.setData(ads);
        });

        menuAdapter.setMenuClickListener(menu -> {
            // The loading dialog shown here is hidden in both success and error, before any other
            // outcome.
            showLoadingDialog();
            carLifeViewModel.queryMenuUrl(menu, new HttpManage.ResultListener<Object>() {
                @Override
                public void success(Object o) {
                    hideDialog();
                    // Status "1" means the service is unavailable and "0" means the query result
                    // is used; for any other status the tap ends silently once the dialog is
                    // hidden.
                    if ("1".equals(menu.getStatus())) {
                        showToast("服务不可用");
                        return;
                    }
                    if ("0".equals(menu.getStatus())) {
                        Uri uri = Uri.parse(o.toString());
                        // An empty result means the service has no address yet, so a "coming soon"
                        // toast is shown instead of navigating.
                        if (TextUtils.isEmpty(o.toString())) {
                            showToast("敬请期待");
                            return;
                        }
                        // Scheme match is exact and case-sensitive. Matching addresses go to the
                        // app service's page handler. Anything else opens in CarLifeWebActivity,
                        // with show_dialog true only when getFirmIsDisplayDetail() is 0 and the
                        // firm detail text as the tip.
                        if ("yxtService".equals(uri.getScheme()) || "51ETCService".equals(uri.getScheme())) {
                            ServiceManage.getInstance().getAppService().uriHandlePage(carLifeActivity, o.toString());
                        } else {
                            ActivityJumpUtil.startActivity(CarLifeActivity.this, "/carlife/CarLifeWebActivity",
                                    "url", o.toString(),
                                    "show_dialog", menu.getFirmIsDisplayDetail() == 0,
                                    "dialog_tips", menu.getFirmDetail());
                        }
                    }
                }

                @Override
                public void error(int state, String msg) {
                    hideDialog();
                }
            });
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before destroy() releases it.
        binding.flLayout.removeView(binding.wvWeb);
        binding.wvWeb.destroy();
    }

    private void initWeb() {
        url = this.getIntent().getStringExtra("url");

        if (StringUtils.isEmpty(url) && getIntent().getExtras() != null) {
            url = getIntent().getExtras().getString("url");
        }

        if (StringUtils.isEmpty(url) && getIntent().getData() != null) {
            url = getIntent().getData().getQueryParameter("url");
        }

        WebSettings webSettings = binding.wvWeb.getSettings();
        // JavaScript must be on for the js_android bridge and the page's calls into it to work.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //设置渲染优先级  没什么用
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  //设置排版
        webSettings.setUseWideViewPort(true);//自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);//webview中缩放控件

        //不加载缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets HTTPS pages load some HTTP subresources on API 21 and later.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.getUserAgentString();
        // Set before loading, so the bridge's check already covers the first page before
        // onPageStarted fires.
        pageUrl = url;
        binding.wvWeb.loadUrl(url);
        binding.wvWeb.setWebViewClient(client);
        binding.wvWeb.setWebChromeClient(webChromeClient);
        // The activity itself is the bridge object; the page sees its @JavascriptInterface methods
        // under window.js_android.
        binding.wvWeb.addJavascriptInterface(this, "js_android");
    }

    @JavascriptInterface
    public String getUserToken() {
        // The token is returned only while the current page address passes UrlConfig.isAppUrl; any
        // other page gets null.
        return UrlConfig.isAppUrl(pageUrl) ? userService.getUserToken() : null;
    }

    @JavascriptInterface
    public String getUserId_2() {
        // Same gate as getUserToken: the user id goes only to pages that UrlConfig.isAppUrl
        // accepts.
        return UrlConfig.isAppUrl(pageUrl) ? userService.getUserId() : null;
    }


    //WebView界面点击 地址复制
    @JavascriptInterface
    public void copyName(String txt) {
        // Copies the text passed from the page to the clipboard, then confirms with a toast.
        StringUtils.copyText(this, txt);
        showToast("复制成功");
    }

    @JavascriptInterface
    public void watchMovie(String url) {
        // Opens the routed video screen with the address the page passed.
        ActivityJumpUtil.startActivity(this, "/app/VideoActivity", "url", url);
    }

    private WebViewClient client = new WebViewClient() {
        // Last Referer header seen by shouldInterceptRequest; it is attached when a link is
        // reloaded by hand.
        String mReffer;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The framework default of this overload forwards to the String overload below, so
            // that handler applies on both old and new API levels.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String title = view.getTitle();
            // Empty titles are skipped, so the previous title stays.
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Updated before the page runs any script, so bridge checks follow redirects and newly
            // opened pages.
            pageUrl = url;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so the page is not shown.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame failures change the view; failed subresources are ignored. The
            // failed address is kept in url so reloadData retries it, and the error view depends
            // on whether the device is online.
            if (request.isForMainFrame()) {
                url = request.getUrl().toString();
                view.stopLoading();
                if (NetworkUtils.isConnected(carLifeActivity)) {
                    showNoDataView();
                } else {
                    showNoNetWorkView();
                }
            }
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Recorded so reloadData reloads the latest navigated address.
            carLifeActivity.url = url;
            try {
                // Map and app schemes open as VIEW intents. If no app handles them, startActivity
                // throws, and the catch loads the address in the WebView instead.
                if (url.startsWith("justuser://") || url.startsWith("amapuri://") || url.startsWith("bdapp://")) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    //搜索不到应用时报错
                    startActivity(intent);
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    // HTTP(S) links reload in this WebView, adding the last Referer when one was
                    // seen and otherwise sending an empty header map.
                    HashMap<String, String> extraHeaders = new HashMap<>();
                    if (!TextUtils.isEmpty(mReffer)) {
                        extraHeaders.put("Referer", mReffer);
                        view.loadUrl(url, extraHeaders);
                    } else {
                        view.loadUrl(url, extraHeaders);
                    }
                } else {
                    // Any other scheme is also handed to the system as a VIEW intent.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    startActivity(intent);
                }
            } catch (Exception exc) {
                exc.printStackTrace();
                view.loadUrl(url);
            }
            // Always true, so the WebView never navigates on its own; every load here is an
            // explicit loadUrl.
            return true;
        }

        /**
         * 记录请求头中的Referer
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            request.getUrl().toString();
            Map<String, String> Header = request.getRequestHeaders();
            // Runs for every request, subresources included, so mReffer holds the Referer of the
            // most recent request that carried one.
            if (Header.containsKey("Referer")) {
                mReffer = Header.get("Referer");
            }
            // Returning the default response lets the request proceed unchanged.
            return super.shouldInterceptRequest(view, request);
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        // null until the first location prompt is answered; after that the cached decision answers
        // every origin for this activity's lifetime.
        Boolean isGeolocation = null;

        @Override
        public void onReceivedTitle(WebView view, String title) {
            setTitle(title);
        }

        /**
         * 地址的权限回调
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            Log.e("WebChromeClient", "onGeolocationPermissionsShowPrompt" + isGeolocation);
            // The first prompt requests fine and coarse location, caches the result, and grants
            // the origin only on success; retain is false, so the WebView does not store the
            // grant.
            if (isGeolocation == null) {
                MyRxPermissions rxPermissions = new MyRxPermissions((Activity) mContext);
                rxPermissions
                        .request(Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(b -> {
                    if (b) {
                        isGeolocation = true;
                        callback.invoke(origin, true, false);
                    } else {
                        isGeolocation = false;
                        callback.invoke(origin, false, false);
                    }
                });
            } else {
                // Later prompts reuse the cached answer without asking the user again.
                callback.invoke(origin, isGeolocation, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100% the progress bar hides, and the state view shows success when online or the
            // no-network view otherwise; below 100 the bar shows the current percentage.
            if (newProgress == 100) {
                binding.webPb.setVisibility(View.GONE); //加载完网页进度条消失
                if (NetworkUtils.isConnected(carLifeActivity)) {
                    showSuccess();
                } else {
                    showNoNetWorkView();
                }
            } else {
                binding.webPb.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                binding.webPb.setProgress(newProgress);//设置进度值
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Stays empty when the API check fails; getAcceptTypeHead then returns null and the
            // method returns false without keeping the callback.
            String[] acceptTypes = new String[0];
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                acceptTypes = fileChooserParams.getAcceptTypes();
            }
            String[] acceptTypeHeads = getAcceptTypeHead(acceptTypes);
            if (acceptTypes.length > 0 && acceptTypeHeads != null && acceptTypeHeads.length > 0) {
                // The callback is kept only on paths that return true, which promise a later
                // answer.
                mUploadCallbackAboveL = filePathCallback;
                // A single category other than "other" picks a camera or dialog path; several
                // categories, or "other", fall through to the generic chooser.
                if (acceptTypeHeads.length <= 1 && !"other".equals(acceptTypeHeads[0])) {
                    //相机
                    if ("image".equals(acceptTypeHeads[0]) && acceptTypes.length == 1) {
                        MyRxPermissions rxPermissions = new MyRxPermissions(carLifeActivity);
                        rxPermissions.request(Manifest.permission.CAMERA)
                                .subscribe(b -> {
                                    if (b) {
                                        imageFile = PhotoUtil.doTakePhoto(carLifeActivity);
                                    } else {
                                        showToast("请在设置里允许拍照权限");
                                        if (mUploadCallbackAboveL != null) {
                                            mUploadCallbackAboveL.onReceiveValue(null);
                                        }
                                    }
                                });
                        //从选择dialog跳转
                    } else if ("image".equals(acceptTypeHeads[0]) && acceptTypes.length > 1) {
                        showCarCardDialog();
                        //录像
                    } else if ("video".equals(acceptTypeHeads[0])) {
                        MyRxPermissions rxPermissions = new MyRxPermissions(carLifeActivity);
                        rxPermissions.request(Manifest.permission.CAMERA)
                                .subscribe(b -> {
                                    if (b) {
                                        imageFile = PhotoUtil.doTakeVideo(carLifeActivity);
                                    } else {
                                        showToast("请在设置里允许拍照权限");
                                        if (mUploadCallbackAboveL != null) {
                                            mUploadCallbackAboveL.onReceiveValue(null);
                                        }
                                    }
                                });
                    }
                } else {
                    // Mixed or other types need storage permissions, then open a system chooser
                    // for any file type whose result returns under REQUEST_CODE_CHOOSE.
                    MyRxPermissions rxPermissions = new MyRxPermissions(carLifeActivity);
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(b -> {
                                if (b) {
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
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
                }
                // Tells the WebView the callback will be answered later.
                return true;
            }
            return false;
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Forwards the lifecycle so the WebView resumes its timers and media with the activity.
        binding.wvWeb.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.wvWeb.onPause();
    }

    @Override
    public void reloadData(View view) {
        super.reloadData(view);
        // Reloads only when online; offline taps leave the current state view as it is.
        if (NetworkUtils.isConnected(this)) {
            binding.wvWeb.loadUrl(url);
        }
    }

    /**
     * Maps accept types to distinct categories by substring, in first-seen order, and returns null
     * for null or empty input.
     */
    public String[] getAcceptTypeHead(String[] acceptTypes) {
        if (acceptTypes == null || acceptTypes.length == 0) {
            return null;
        }
        String datas = "";
        // Dedup checks the accumulated string, e.g. {"image/png","video/mp4","image/jpeg"} builds
        // "image,video,", and split drops the trailing empty piece to give {"image","video"}.
        for (String type : acceptTypes) {
            if (type.contains("image")) {
                if (!datas.contains("image")) {
                    datas = datas + "image" + ",";
                }
            } else if (type.contains("video")) {
                if (!datas.contains("video")) {
                    datas = datas + "video" + ",";
                }
            } else {
                if (!datas.contains("other")) {
                    datas = datas + "other" + ",";
                }
            }
        }
        return datas.split(",");
    }

    /**
     * Lets the user pick camera or album; every refusal, and dismissing the dialog, answers the
     * pending callback with null.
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
                // Camera needs only CAMERA; the album path needs READ_EXTERNAL_STORAGE, and its
                // result returns as REQUEST_PICK_PHOTO.
                if (position == 0) {
                    MyRxPermissions rxPermissions = new MyRxPermissions(carLifeActivity);
                    rxPermissions.request(Manifest.permission.CAMERA).subscribe(b -> {
                        if (b) {
                            imageFile = PhotoUtil.doTakePhoto(carLifeActivity);
                        } else {
                            showToast("请在设置里允许拍照权限和存储权限");
                            if (mUploadCallbackAboveL != null) {
                                mUploadCallbackAboveL.onReceiveValue(null);
                            }
                        }
                    });
                } else {
                    MyRxPermissions rxPermissions = new MyRxPermissions(carLifeActivity);
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(b -> {
                        if (b) {
                            PhotoUtil.doPickPhotoFromGallery(carLifeActivity);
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
            public void dismiss() {
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
            }

            @Override
            public boolean isSelect(int position) {
                return false;
            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive with no pending file request are ignored.
        if (mUploadCallbackAboveL == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_CHOOSE) {
            // Success delivers one Uri, which is null when no data came back; a cancel answers
            // with null.
            if (resultCode == RESULT_OK) {
                Uri uri = null;
                if (data != null) {
                    uri = data.getData();
                }
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{uri});
            } else if (resultCode == RESULT_CANCELED) {
                mUploadCallbackAboveL.onReceiveValue(null);
            }
        } else if (requestCode == PhotoUtil.REQUEST_TAKE_PHOTO || requestCode == PhotoUtil.REQUEST_TAKE_VIDEO) {
            // 拍照或录像返回
            if (imageFile != null && imageFile.exists()) {
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{Uri.fromFile(imageFile)});
                imageFile = null;
            } else {
                mUploadCallbackAboveL.onReceiveValue(null);
            }
        } else if (requestCode == PhotoUtil.REQUEST_PICK_PHOTO) {
            // 相册选择返回
            if (data != null) {
                // The gallery result is resolved to a path, and only an existing file is sent.
                // Otherwise imageFile stays null, and the null check below answers the page with
                // null.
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
            if (imageFile == null) {
                mUploadCallbackAboveL.onReceiveValue(null);
            }
            // Cleared in every case, so a later request starts without a leftover file.
            imageFile = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and closes the screen only when there is none.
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
        // The state views are switched through loadService with no delay, posted rather than
        // applied at once.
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
     * 保存图片
     *
     * @param imageUrl 图片地址
     */
    public void saveImage(String imageUrl){
        // Needs storage permissions. Glide then downloads the image as a file, and
        // PhotoUtil.saveImage copies it, with an empty return meaning failure.
        MyRxPermissions rxPermissions = new MyRxPermissions(carLifeActivity);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(b -> {
                    if(b){
                        showLoadingDialog("正在下载图片");
                        Glide.with(carLifeActivity).asFile().load(imageUrl).into(new SimpleTarget<File>() {
                            @Override
                            public void onResourceReady(File resource, Transition<? super File> transition) {
                                if(resource!=null){
                                    if(TextUtils.isEmpty(PhotoUtil.saveImage(carLifeActivity,resource))){
                                        showToast("保存失败");
                                    }else {
                                        showToast("保存成功");
                                    }
                                }
                                // The dialog is hidden on both outcomes. A null resource hides it
                                // without any toast.
                                hideDialog();
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                hideDialog();
                                showToast("保存失败");
                            }
                        });
                    }else {
                        // On refusal no dialog was shown, so only the toast appears.
                        showToast("请在设置里允许存储权限");
                    }
                });
    }
}
