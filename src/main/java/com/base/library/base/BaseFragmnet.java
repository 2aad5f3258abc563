/*
 * Base fragment that builds its view through data binding, wraps it in a LoadSir LoadService, and
 * runs the subclass hooks from onCreateView. The LoadService drives the same content, loading,
 * empty, no-network and error pages as the activity base. A lazily built TipDialog serves as the
 * loading dialog until the view is destroyed. ViewModels can come from the fragment's own scope or
 * from the host activity, and onResume and onPause report page start and end to Umeng analytics.
 */
package com.base.library.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.base.library.R;
import com.base.library.application.MainApplication;
import com.base.library.callback.EmptyCallback;
import com.base.library.callback.ErrorCallback;
import com.base.library.callback.LoadingCallback;
import com.base.library.callback.NoNetWorkCallBack;
import com.base.library.dialog.TipDialog;
import com.base.library.util.LoadSirUtil;
import com.base.library.util.NetworkUtils;
import com.base.library.util.ToastUtil;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.umeng.analytics.MobclickAgent;

/**
 * fragment基类
 */
public abstract class BaseFragmnet extends Fragment {
    /**
     * Set in onCreateView; getLoadSirView and getViewDataBinding read it.
     */
    private ViewDataBinding viewDataBinding;
    private TipDialog tipLoadingDialog;
    /**
     * The host activity, assigned in initFragment during init, after initView has already run.
     */
    protected Activity mContext;
    MainApplication mMainApplication;
    protected LoadService loadService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(),
                container, false);
        // Every tap on a LoadSir page goes to reloadData; the listener that showErrorView stores
        // in the view's tag is not called from here.
        loadService = LoadSir.getDefault().register(getLoadSirView(), new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                reloadData(v);
            }
        });
        // Starts on the content page so the layout shows until a subclass asks for another page.
        loadService.showSuccess();
        init(viewDataBinding.getRoot());
        // LoadSir wraps the registered view in its load layout. When that view is the binding
        // root, the load layout has to be returned as the fragment's view. When a subclass
        // registers a child view instead, the wrapper already sits inside the root, so the root is
        // returned.
        if (getLoadSirView() == viewDataBinding.getRoot())
            return loadService.getLoadLayout();
        else
            return viewDataBinding.getRoot();
    }

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public abstract void initDate();


    public abstract void initViewDate(View view);

    public void reloadData(View view) {

    }

    public void initListener() {

    }

    public void init(View view) {

        // initView runs before initFragment, so mContext and mMainApplication are still null
        // inside initView and become usable from initDate onwards.
        initView(view);
        initFragment(view);
        initDate();
        initListener();
        initViewDate(view);
    }


    public void initFragment(View view) {
        mContext = getActivity();
        // Requires an attached host activity whose application is a MainApplication.
        mMainApplication = (MainApplication) mContext.getApplication();
    }


    public <T extends ViewDataBinding> T getViewDataBinding() {
        // Unchecked cast; a mismatched binding type fails with ClassCastException at the caller's
        // assignment.
        return (T) viewDataBinding;
    }

    @Override
    public void onDestroyView() {
        hideDialog();
        // Dropping the reference after hiding the dialog makes the next view build a fresh dialog
        // instead of reusing this instance.
        tipLoadingDialog = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {

        super.onDetach();
    }


    public void showToast(String str) {
        ToastUtil.showToast(getActivity(), str);
    }


    //----------------------------------------show dialogStart----------------------------------------
    public View getLoadSirView() {
        return viewDataBinding.getRoot();
    }

    /**
     * 指定Loading对话框
     *
     * @param msg
     */
    public void showLoadingDialog(String msg) {
        // The dialog is built with mContext, so the first call must come after init has run
        // initFragment; later calls only replace the tip word.
        if (tipLoadingDialog == null) {
            // 1: loading icon
            tipLoadingDialog = new TipDialog.Builder(mContext).setIconType(1).setTipWord(msg).create();
        } else {
            tipLoadingDialog.setTipWord(msg);
        }
        // A second call while the dialog is visible only updates its text.
        if (!tipLoadingDialog.isShowing()) {
            tipLoadingDialog.show();
        }
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    /**
     * 隐藏dialog
     */
    public void hideDialog() {
        if (tipLoadingDialog != null) {
            if (tipLoadingDialog.isShowing())
                tipLoadingDialog.dismiss();
        }
    }

    //----------------------------------------show dialogEnd----------------------------------------

    //----------------------------------------loadService start----------------------------------------

    /**
     * 错误页面
     */
    public void showErrorView() {

        // The network state decides between the generic error page, with default image and texts,
        // and the no-network page.
        if (NetworkUtils.isEnable(getActivity())) {
            showErrorView(0);
        } else {
            showNoNetWorkView();
        }
    }


    public void showErrorView(int res, String message) {
        showErrorView(res, message, null, null);
    }

    public void showErrorView(String message) {
        showErrorView(0, message, null, null);
    }

    public void showErrorView(int res) {
        showErrorView(res, null, null, null);
    }

    /**
     * 错误页面
     */
    public void showErrorView(int res, String message, String retryMessage, View.OnClickListener onClickListener) {
        // LoadSir applies this when it shows ErrorCallback: a res of 0 gives image_error, an empty
        // message or retry text falls back to "数据出错" or "点击重试", and the listener is stored as the
        // view's tag.
        Transport transport = new Transport() {
            @Override
            public void order(Context context, View view) {
                if (res != 0) {
                    ((ImageView) view.findViewById(R.id.ivImage)).setImageResource(res);
                } else {
                    ((ImageView) view.findViewById(R.id.ivImage)).setImageResource(R.drawable.image_error);
                }

                if (!TextUtils.isEmpty(message)) {
                    ((TextView) view.findViewById(R.id.tvMessage)).setText(message);
                } else {
                    ((TextView) view.findViewById(R.id.tvMessage)).setText("数据出错");
                }
                if (!TextUtils.isEmpty(retryMessage)) {
                    ((TextView) view.findViewById(R.id.tvRetryMessage)).setText(retryMessage);
                } else {
                    ((TextView) view.findViewById(R.id.tvRetryMessage)).setText("点击重试");
                }
                view.setTag(onClickListener);
            }
        };
        LoadSirUtil.postCallbackDelayed(loadService, ErrorCallback.class, 0, transport);
    }

    /**
     * 显示空数据页面
     */
    public void showNoDataView() {
        // Each show*View method passes a delay of 0 to LoadSirUtil.
        LoadSirUtil.postCallbackDelayed(loadService, EmptyCallback.class, 0);
    }

    /**
     * 显示无网络页面
     */
    public void showNoNetWorkView() {
        LoadSirUtil.postCallbackDelayed(loadService, NoNetWorkCallBack.class, 0);
    }

    /**
     * 页面显示页面Loading 页面
     */
    public void showLoadingView() {
        LoadSirUtil.postCallbackDelayed(loadService, LoadingCallback.class, 0);
    }

    /**
     * 页面显示内容页面
     */
    public void showSuccess() {
        LoadSirUtil.postSuccessDelayed(loadService, 0);
    }

    //----------------------------------------loadService end----------------------------------------

    //----------------------------------------viewModel start----------------------------------------
    public <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        // Fragment scope: the instance lives as long as this fragment.
        return new ViewModelProvider(this).get(modelClass);
    }

    public <T extends ViewModel> T getViewModelCurrency(Class<T> modelClass) {
        // Activity scope: fragments of the same host that ask for the same class get one shared
        // instance, so they can exchange data through it.
        return new ViewModelProvider(getActivity()).get(modelClass);
    }


    //----------------------------------------viewModel end----------------------------------------
    // 记录fragmnet 状态
    boolean isOnResume = false;

    /**
     * Turns true in onResume; onPause does not set it back to false.
     */
    public boolean isOnResume() {
        return isOnResume;
    }

    @Override
    public void onResume() {
        super.onResume();
        isOnResume = true;
        // Paired with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart(getUMPageName()); //友盟页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getUMPageName());
    }

    public String getUMPageName() {
        return getClass().getName();
    }

    /**
     * Overrides no Fragment method; returning false reports the key as not handled, and subclasses
     * override it to consume keys.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
