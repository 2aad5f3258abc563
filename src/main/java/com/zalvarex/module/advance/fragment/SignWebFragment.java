/*
 * Hosts a WebView that loads the page given in the "url" argument and switches the base fragment
 * between the page, a no-data view and a no-network view. url holds the page to load or retry; it
 * is updated on each navigation and on main-frame errors so reloadData retries the last page.
 * startUrl keeps the first URL, and only that origin is granted geolocation. mainFrameFailed is
 * set by onReceivedError and cleared before each new load. It stops onProgressChanged from
 * covering an error view with the page when progress reaches 100.
 */
package com.zalvarex.module.advance.fragment;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.library.base.BaseFragmnet;
import com.base.library.util.NetworkUtils;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.databinding.AdvFragmentSignWebBinding;

public class SignWebFragment extends BaseFragmnet {
    AdvFragmentSignWebBinding binding;
    String url ;
    private String startUrl;
    private boolean mainFrameFailed;

    @Override
    public int getLayoutId() {
        return R.layout.adv_fragment_sign_web;
    }

    @Override
    public void initView(View view) {
        binding = (AdvFragmentSignWebBinding) getViewDataBinding();
    }

    @Override
    public void initDate() {
        url = getArguments().getString("url");
        // Kept apart from url, which changes as the user navigates.
        startUrl = url;
    }

    /**
     * Matches scheme and host case-insensitively, plus the effective port. An https origin with no
     * port matches the same host written with :443, but not one with :8443.
     */
    private boolean isStartOrigin(String origin) {
        if (origin == null || startUrl == null) {
            return false;
        }
        Uri requested = Uri.parse(origin);
        Uri start = Uri.parse(startUrl);
        return requested.getScheme() != null && requested.getScheme().equalsIgnoreCase(start.getScheme())
                && requested.getHost() != null && requested.getHost().equalsIgnoreCase(start.getHost())
                && effectivePort(requested) == effectivePort(start);
    }

    /**
     * Uri.getPort gives -1 when no port is written, so the scheme default is used: 443 for https,
     * 80 for anything else.
     */
    private static int effectivePort(Uri uri) {
        int port = uri.getPort();
        if (port != -1) {
            return port;
        }
        return "https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80;
    }

    @Override
    public void initViewDate(View view) {
       // initWeb loads url, so it relies on initDate having set it from the arguments.
       initWeb();
    }

    private void initWeb(){
        WebSettings webSettings =  binding.wvWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDatabaseEnabled(true);
        //定位数据库路径
        webSettings.setGeolocationDatabasePath(getActivity().getApplicationContext().getDir("database",
                0).getPath());
        //启用定位
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //通过SINGLE_COLUMN，可以设置布局呈现单列。
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        //setCacheMode设置 WebView 的常规缓存行为
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //禁用应用程序缓存的 API
        webSettings.setAppCacheEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //MixedContentMode 定义 WebView 在 HTTPS 原点加载不安全的 HTTP 内容的方式
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.getUserAgentString();
        binding.wvWeb.loadUrl(url);
        binding.wvWeb.setWebViewClient(client);
        binding.wvWeb.setWebChromeClient(webChromeClient);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the fragment's lifecycle so the page pauses and resumes with it.
        binding.wvWeb.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.wvWeb.onPause();
    }

    private WebViewClient client = new WebViewClient() {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //证书处理
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // These three schemes go to the system through ACTION_VIEW. If starting the activity
            // throws, for example because no app handles the scheme, the exception is printed and
            // the WebView stays where it was.
            if (url.startsWith("justuser://")||url.startsWith("amapuri://")||url.startsWith("bdapp://")){
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                // Every other URL loads in this WebView after url and the failure flag are reset.
                // Returning true in both branches means the WebView never navigates by itself.
                SignWebFragment.this.url = url;
                mainFrameFailed = false;
                webView.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            //判断是否主Frame
            if (request.isForMainFrame()) {
                SignWebFragment.this.url = request.getUrl().toString();
                mainFrameFailed = true;
                view.stopLoading();
                //判断当前网络
                if (NetworkUtils.isConnected(getActivity())){
                    showNoDataView();
                }else {
                    showNoNetWorkView();
                }
            }
        }
    };


    private WebChromeClient webChromeClient = new WebChromeClient() {
        //用于请求定位权限
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            //地理位置
            callback.invoke(origin, isStartOrigin(origin), false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onReceivedTitle(final WebView view, String title) {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At full progress, the connection state and any main-frame failure decide between the
            // page and the error views.
            if (newProgress==100) {
                //判断当前网络
                if (NetworkUtils.isConnected(getActivity())){
                    // Without this check, a failed page that reaches 100 would replace the error
                    // view shown by onReceivedError.
                    if (!mainFrameFailed) {
                        showSuccess();
                    }
                }else {
                    showNoNetWorkView();
                }
            }
        }
    };

    @Override
    public void reloadData(View view) {
        super.reloadData(view);
        //判断当前网络
        if (NetworkUtils.isConnected(getActivity())){
            mainFrameFailed = false;
            binding.wvWeb.loadUrl(url);
        }
    }
}
