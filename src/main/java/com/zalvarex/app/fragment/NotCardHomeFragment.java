/*
 * Shows a web page for users without a card, whose address comes from the first entry of the view
 * model's page configuration. initWeb sets up cookies, WebView settings and the two clients before
 * the configuration observer loads the address. onHiddenChanged saves the WebView state into
 * webBundle when the fragment is hidden and restores it when shown. Scrolling fades the title bar
 * toward opaque white, client routes link navigation and main-frame errors, and webChromeClient
 * answers location prompts and fades the page in when loading completes.
 */
package com.zalvarex.app.fragment;

import android.animation.ObjectAnimator;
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
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.base.library.application.MainApplication;
import com.base.library.util.DensityUtil;
import com.base.library.util.NetworkUtils;
import com.base.library.util.SystemUtil;
import com.base.library.widget.ScrollWebView;
import com.zalvarex.app.R;
import com.zalvarex.app.databinding.FragmentNotCardHomeBinding;
import com.zalvarex.app.viewmodel.NotCardFragmentViewModel;
import com.zalvarex.common.base.YXTBaseFragment;
import com.zalvarex.common.service.ServiceManage;

public class NotCardHomeFragment extends YXTBaseFragment {
    FragmentNotCardHomeBinding binding;
    NotCardFragmentViewModel viewModel;
    /**
     * Last address seen by shouldOverrideUrlLoading or by a main-frame load error in client.
     */
    String url;
    /**
     * Address from the first page-configuration entry, without the phone parameter; isPageOrigin
     * compares location requests against it.
     */
    String pageUrl;

    /**
     * WebView state saved when the fragment is hidden; once set, later configuration results no
     * longer load the page, and showing the fragment restores from it instead.
     */
    Bundle webBundle;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_not_card_home;
    }

    @Override
    public void initView(View view) {
        binding = (FragmentNotCardHomeBinding) getViewDataBinding();
        binding.tvTitle.setText(SystemUtil.getAppName(MainApplication.appContext));
        changeTitleBarHeight();
        // Color 0 is fully transparent, so whatever lies behind the WebView shows through until a
        // page paints.
        binding.wvWeb.setBackgroundColor(0);
    }

    public void changeTitleBarHeight() {
        // The title bar spans the full width and is exactly as tall as the value
        // DensityUtil.getStatusHeighByDensity returns; new params replace the XML ones, so any
        // RelativeLayout rules set there are dropped.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getStatusHeighByDensity(getContext()));
        binding.titleBar.setLayoutParams(layoutParams);
    }

    @Override
    public void initDate() {
        viewModel = getViewModel(NotCardFragmentViewModel.class);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.wvWeb.setOnScrollChangeListener(new ScrollWebView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Opacity grows linearly over the first 100dp of scroll: at density 3, 100dp is
                // 300px, so scrollY 150 gives 150/300*255 = 127.5, truncated to 127. Dividing by a
                // Float keeps the ratio fractional instead of 0 or 1.
                int x = (int) (binding.wvWeb.getScrollY() / Float.valueOf(DensityUtil.dip2px(getActivity(), 100f)) * 255);
                // Past 100dp the value exceeds 255 and is clamped so it fits the alpha byte.
                int alpha = x > 255 ? 255 : x;
                // Alpha goes in the top byte and red, green and blue are all 255, giving white at
                // that opacity; the status strip and the title row get the same color so they fade
                // together.
                int color = alpha << 24 | 255 << 16 | 255 << 8 | 255;
                binding.titleBar.setBackgroundColor(color);
                binding.rlTitle.setBackgroundColor(color);
            }

            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {

            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {

            }
        });
    }

    @Override
    public void initViewDate(View view) {
        initWeb();
        // initWeb runs first so cookies, settings and clients are in place before the observer
        // calls loadUrl.
        viewModel.netQueryPageConfigList().observe(this, (data) -> {
            // Only a successful, non-empty result is used, and only its first entry.
            if (data.isSuccess() && data.getData() != null && data.getData().size() > 0) {
                // A saved state means the page was already shown; restoring from webBundle in
                // onHiddenChanged takes precedence over a fresh load.
                if(webBundle == null) {
                    pageUrl = data.getData().get(0).url;
                    if (ServiceManage.getInstance().getUserService() != null) {
                        // The phone is appended with '&' as an extra query parameter; pageUrl
                        // keeps the bare address, so reloads from onHiddenChanged go without it.
                        binding.wvWeb.loadUrl(pageUrl + "&phone=" + ServiceManage.getInstance().getUserService().getUserPhone());
                    } else {
                        binding.wvWeb.loadUrl(pageUrl);
                    }
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown again: only an empty WebView is refilled, preferring the saved history over
        // reloading pageUrl.
        if(!hidden){
            if(TextUtils.isEmpty(binding.wvWeb.getUrl())){
                if(webBundle != null){
                    binding.wvWeb.restoreState(webBundle);
                }else if(!TextUtils.isEmpty(pageUrl)){
                    binding.wvWeb.loadUrl(pageUrl);
                }
            }
        }else{
            // Hidden: a fresh Bundle replaces the previous state each time, and nothing is saved
            // if no page has loaded.
            if(!TextUtils.isEmpty(binding.wvWeb.getUrl())){
                webBundle = new Bundle();
                binding.wvWeb.saveState(webBundle);
            }
        }
    }

    private void initWeb() {
        // Third-party cookie acceptance is a per-WebView setting from Lollipop on; earlier
        // versions only have the global switch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.wvWeb, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }

        WebSettings webSettings = binding.wvWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDatabaseEnabled(true);
        // Location permission data is kept in the app's private "database" directory.
        String dir = getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE)
                .getPath();
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setGeolocationEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSettings.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setDefaultTextEncodingName("UTF-8");

        // Compatibility mode lets an HTTPS page load some HTTP subresources, following the
        // WebView's own rules.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        String ua = webSettings.getUserAgentString();

        // Both clients are field initializers, so they already exist when initWeb runs.
        binding.wvWeb.setWebViewClient(client);
        binding.wvWeb.setWebChromeClient(webChromeClient);
    }


    private WebViewClient client = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // SSL证书错误时取消加载
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Subresource failures such as a missing image are ignored; only a failed page is
            // replaced by the no-data or no-network view, chosen by current connectivity. This
            // overload is only called on API 23 and later.
            if (request.isForMainFrame()) {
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
            // Returning true on every path means the WebView never navigates by itself: ordinary
            // addresses are loaded explicitly with loadUrl, and the checks run in order, so an
            // address matching an earlier branch never reaches a later one.
            NotCardHomeFragment.this.url = url;

            // 外部APP的scheme交给系统打开
            if (url.startsWith("justuser://") ||
                    url.startsWith("amapuri://") ||
                    url.startsWith("bdapp://")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (parseScheme(url)) {
                try {
                    Uri.parse(url);
                    // Parsed as an intent: URI; clearing component and selector leaves the system
                    // to resolve it by action, data and categories, and BROWSABLE limits it to
                    // activities that accept browser links. Errors, including no matching app, are
                    // swallowed and the page stays as it is.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                }
            } else if (url.contains("alipays://platformapi")) {
                try {
                    // Any address containing this text is handed to the system as a view intent.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                }
            } else {
                // Everything else, including http and https, stays inside this WebView.
                view.loadUrl(url);
            }
            return true;
        }

        // True only for addresses containing "platformapi/startapp"; every other address,
        // including ones with "web-other", gives false.
        public boolean parseScheme(String url) {
            if (url.contains("platformapi/startapp")) {
                return true;
            } else if (url.contains("web-other")) {
            }
            return false;
        }
    };


    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Grants location only to the origin of the configured page; false means the grant is
            // not remembered.
            callback.invoke(origin, isPageOrigin(origin), false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        // Same-origin test against pageUrl: host and scheme ignore case and ports must match
        // exactly. Uri.getPort is -1 when no port is written, so an origin without a port and the
        // same origin with :443 written out count as different; a blank pageUrl or origin always
        // fails.
        private boolean isPageOrigin(String origin) {
            if (TextUtils.isEmpty(pageUrl) || TextUtils.isEmpty(origin)) {
                return false;
            }
            Uri page = Uri.parse(pageUrl);
            Uri requester = Uri.parse(origin);
            return page.getHost() != null
                    && page.getHost().equalsIgnoreCase(requester.getHost())
                    && page.getScheme() != null
                    && page.getScheme().equalsIgnoreCase(requester.getScheme())
                    && page.getPort() == requester.getPort();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Fades the WebView in over 200 ms once loading finishes; it acts only while alpha is
            // exactly 0, so later loads reaching 100 do nothing once the view is visible.
            if (newProgress == 100) {
                if (binding.wvWeb.getAlpha() == 0) {
                    ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(binding.wvWeb, "alpha", 0, 1);
                    alphaAnim.setDuration(200);
                    alphaAnim.start();
                }
            }

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
        }
    };

    /**
     * 按键响应，在WebView中查看网页时，按返回键的时候按浏览历史退回,如果不做此项处理则整个WebView返回退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.wvWeb.canGoBack()) {
            binding.wvWeb.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
