/*
 * Hosts a mall page in a WebView inside a fragment, with a back icon, a share icon and a progress
 * bar. initView binds the layout and sizes the title bar, initViewDate configures the WebView and
 * attaches the two client objects, and initListener wires the icons. The page is loaded from
 * onHiddenChanged when the fragment is shown and has no URL. The WebViewClient sends app-scheme
 * links to external intents and keeps other links in the view, while the WebChromeClient drives
 * the progress bar, the page-state views and the geolocation prompt. The url and webBundle fields
 * carry state across these callbacks and across hide and show.
 */
package com.zalvarex.app.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.base.library.util.DensityUtil;
import com.base.library.util.NetworkUtils;
import com.zalvarex.app.R;
import com.zalvarex.app.databinding.FragmentMallBinding;
import com.zalvarex.common.base.YXTBaseFragment;

public class MallFragment extends YXTBaseFragment {
    FragmentMallBinding binding;
    /**
     * Fixed start page: onHiddenChanged loads it when the view has no URL and nothing is saved,
     * and onProgressChanged compares against it exactly to decide whether to run its script.
     */
    public static final String MALL_HOME_URL = "https://mall.example/wscshop/showcase/feature?alias=ALIAS_PLACEHOLDER&kdt_id=KDT_ID_PLACEHOLDER";
    /**
     * Updated with the last URL routed through shouldOverrideUrlLoading, or with the main-frame
     * URL that failed in onReceivedError.
     */
    String url = MALL_HOME_URL;
    /**
     * Holds WebView history saved when the fragment is hidden; it is null until the first hide
     * with a loaded page.
     */
    Bundle webBundle;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall;
    }

    @Override
    public void initView(View v) {
        binding = (FragmentMallBinding) getViewDataBinding();
        changeTitleBarHeight();
    }

    public void changeTitleBarHeight() {
        // The title bar takes the status bar height from DensityUtil, and its width fills the
        // parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , DensityUtil.getStatusHeighByDensity(getContext()));
        binding.titleBar.setLayoutParams(params);
    }

    @Override
    public void initViewDate(View v) {
        initWeb();
    }

    @Override
    public void initDate() {

    }

    @Override
    public void initListener() {
        super.initListener();
        // The left icon steps back one page only if there is history; its visibility is toggled in
        // onPageFinished.
        binding.ivLift.setOnClickListener(v -> {
            if (binding.wvWeb.canGoBack()) {
                binding.wvWeb.goBack();
            }
        });
        binding.ivRight.setOnClickListener(v -> {
            // Shares the URL currently shown, which also serves as the chooser title.
            String urlTmp = binding.wvWeb.getUrl();
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, urlTmp);
            startActivity(Intent.createChooser(shareIntent, urlTmp));
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On show, an empty WebView URL means nothing is loaded yet: a saved bundle is restored if
        // there is one, otherwise the home page is loaded. A view that already has a URL is left
        // as it is.
        if (!hidden) {
            if (TextUtils.isEmpty(binding.wvWeb.getUrl())) {
                if (webBundle != null) {
                    binding.wvWeb.restoreState(webBundle);
                } else {
                    binding.wvWeb.loadUrl(MALL_HOME_URL);
                }
            }
        } else {
            // On hide, state is saved only when a page is loaded, and a fresh bundle replaces any
            // earlier one.
            if (!TextUtils.isEmpty(binding.wvWeb.getUrl())) {
                webBundle = new Bundle();
                binding.wvWeb.saveState(webBundle);
            }
        }
    }

    /**
     * 初始化WebView
     */
    private void initWeb() {
        // From Lollipop, third-party cookies are allowed for this WebView; older versions only get
        // general cookie acceptance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.wvWeb, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }
        WebSettings webSettings = binding.wvWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);//启用js
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);//开启插件，如flash
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//设置渲染优先级
        webSettings.setDatabaseEnabled(true);//启用数据库
        webSettings.setGeolocationDatabasePath(getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());//设置定位数据库的路径
        webSettings.setGeolocationEnabled(true);//启用地理定位
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置布局算法
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);//是否启用屏幕缩放
        webSettings.setAllowContentAccess(true);
        // File access is off in all three forms, while content URL access stays on.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDefaultTextEncodingName("UTF-8");//设置编码格式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets the WebView allow some HTTP content inside HTTPS pages; the
            // setting exists only from Lollipop.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.getUserAgentString();
        //设置WebViewClient
        binding.wvWeb.setWebViewClient(client);
        binding.wvWeb.setWebChromeClient(webChromeClient);
    }

    private WebViewClient client = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Checked after each finished page, so the back icon shows only when there is history
            // to go back to.
            binding.ivLift.setVisibility(binding.wvWeb.canGoBack() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel();

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame failures change the fragment state; failed subresources are ignored.
            // The failing URL is kept in url, and the view shows no-data when online or no-network
            // when offline.
            if (request.isForMainFrame()) {
                // 在这里显示自定义错误页
                url = request.getUrl().toString();
                view.stopLoading();
                if (NetworkUtils.isConnected(getActivity())) {
                    showNoDataView();
                } else {
                    showNoNetWorkView();
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Records url for every navigation, including links handed off to other apps.
            MallFragment.this.url = url;
            // These three schemes are opened with ACTION_VIEW. A failure to start an app is
            // printed and swallowed, and true is returned either way, so the WebView does not try
            // to load them.
            if (url.startsWith("justuser://") || url.startsWith("amapuri://") || url.startsWith("bdapp://")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else if (parseScheme(url)) {
                try {
                    Uri.parse(url);
                    Intent intent;
                    // URLs containing platformapi/startapp are parsed as intent URIs. The
                    // BROWSABLE category is added and the component and selector are cleared, so
                    // the URI cannot name its target directly and resolves only to browsable
                    // activities.
                    intent = Intent.parseUri(url,
                            Intent.URI_INTENT_SCHEME);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                }
                return true;
            } else if (url.contains("alipays://platformapi")) {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse
                            (url));
                    startActivity(intent);
                } catch (Exception e) {
                }
                return true;
            } else {
                // Every other URL loads in the same WebView, and returning true stops the default
                // load from running as well.
                view.loadUrl(url);
                return true;
            }
        }

        // True for any URL that contains platformapi/startapp anywhere, whatever its scheme.
        public boolean parseScheme(String url) {
            if (url.contains("platformapi/startapp")) {
                return true;
            }
            return false;
        }
    };


    private WebChromeClient webChromeClient = new WebChromeClient() {
        //配置权限（同样在WebChromeClient中实现）
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // The dialog cannot be dismissed without choosing; both buttons answer for this origin
            // and ask the WebView not to retain the decision.
            new AlertDialog.Builder(getActivity())
                    .setMessage(origin + " 请求获取您的位置信息")
                    .setPositiveButton(android.R.string.ok, (d, w) -> callback.invoke(origin, true, false))//注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
                    .setNegativeButton(android.R.string.cancel, (d, w) -> callback.invoke(origin, false, false))
                    .setCancelable(false)
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the loading dialog and the progress bar are hidden, and the success or
            // no-network view is chosen from connectivity; lower values show the bar at that
            // percentage, for example 40 shows it at 40.
            if (newProgress == 100) {
                hideDialog();
                binding.webPb.setVisibility(View.GONE);
                if (NetworkUtils.isConnected(getActivity())) {
                    showSuccess();
                } else {
                    showNoNetWorkView();
                }
            } else {
                binding.webPb.setVisibility(View.VISIBLE);
                binding.webPb.setProgress(newProgress);
            }
            // Runs on every progress update while the home page is shown, defining and calling a
            // script that hides the first element with that class list; once the view is on any
            // other URL it is skipped.
            if (MALL_HOME_URL.equals(binding.wvWeb.getUrl())) {
                binding.wvWeb.loadUrl("javascript:function hideAddFriend(){document.getElementsByClassName('lazy-component lazy-component__image position_aac2af6a-f804-4fc3-a6fa-af92a9826a38')[0].style.display='none'}");
                binding.wvWeb.loadUrl("javascript:hideAddFriend();");
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back through WebView history and returns true to consume the
        // key; with no history it falls through to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.wvWeb.canGoBack()) {
            binding.wvWeb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
