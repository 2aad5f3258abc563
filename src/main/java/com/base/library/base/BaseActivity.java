/*
 * Base activity that handles screen setup for its subclasses. onCreate registers the activity with
 * the MainApplication and calls init. init binds the layout from getLayoutID, wraps the view
 * returned by getLoadSirView in a LoadSir LoadService, and then runs the subclass hooks in a fixed
 * order. That LoadService backs the show*View methods, which switch between the content, loading,
 * empty, no-network and error pages, while one lazily built TipDialog serves as the loading
 * dialog. The lifecycle overrides report page start and end to Umeng analytics, keep the camera
 * image path across recreation, and undo the registration and dialogs on destroy.
 */
package com.base.library.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.base.library.R;
import com.base.library.application.MainApplication;
import com.base.library.callback.EmptyCallback;
import com.base.library.callback.ErrorCallback;
import com.base.library.callback.LoadingCallback;
import com.base.library.callback.NoNetWorkCallBack;
import com.base.library.dialog.DialogManage;
import com.base.library.dialog.TipDialog;
import com.base.library.util.FontCompatUtils;
import com.base.library.util.LoadSirUtil;
import com.base.library.util.NetworkUtils;
import com.base.library.util.ToastUtil;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * activity基类
 */

public abstract class BaseActivity extends FragmentActivity {
    /**
     * Set to this activity in onCreate before init runs, so subclass hooks can already use it.
     */
    protected Context mContext;
    /**
     * Binding of the content layout, assigned in init; getLoadSirView and getViewDataBinding read
     * it, so neither can be used before init has run.
     */
    private ViewDataBinding viewDataBinding;
    /**
     * Created on the first call to getDialogManage; onDestroy clears it only if it was ever
     * created.
     */
    private DialogManage dialogManage;
    private TipDialog tipLoadingDialog;
    protected MainApplication mMainApplication;
    /**
     * Wraps the view from getLoadSirView and is assigned in init, so every show*View method
     * depends on init having run.
     */
    protected LoadService loadService;

    /**
     * 获取布局文件  如布局名为 activity_main，会自动生成一个 ActivityMainBinding 类
     */
    protected abstract int getLayoutID();

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 初始化data
     */
    protected abstract void initData();

    /**
     * 初始化view Data
     */
    protected abstract void initViewData();

    /**
     * 初始化点击事件
     */
    protected void initListener() {
    }

    /**
     * 初始化Intent
     *
     * @param intent
     */
    protected void initIntent(Intent intent) {
    }


    /**
     * 元素全部初始化
     */
    protected void init() {
        // This must come first because getLoadSirView reads this binding's root, and the LoadSir
        // registration below needs that view.
        viewDataBinding = DataBindingUtil.setContentView(this,
                getLayoutID());
        // The tapped view's tag is checked first because showErrorView stores its optional click
        // listener there; when the tag holds no listener, the tap goes to reloadData.
        loadService = LoadSir.getDefault().register(getLoadSirView(), new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (v.getTag() != null && v.getTag() instanceof View.OnClickListener)
                    ((View.OnClickListener) v.getTag()).onClick(v);
                else
                    reloadData(v);
            }
        });
        // Starts on the content page so nothing covers the layout until a subclass asks for
        // another page.
        loadService.showSuccess();

        // The hooks run as views, intent, data, listeners, then view data, so initData can use
        // whatever initView and initIntent set up.
        initView();
        initIntent(getIntent());
        initData();
        initListener();
        initViewData();
    }

    /**
     * Default action for a tap on a LoadSir page that has no click listener attached; it does
     * nothing unless a subclass overrides it.
     */
    public void reloadData(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mMainApplication = (MainApplication) getApplication();
        // The application keeps a list of live activities; this entry is removed again in
        // onDestroy.
        mMainApplication.addActivity(this);
        init();

    }


    @Override
    protected void onDestroy() {
        // The dialogs are cleared and hidden before super.onDestroy, and the application entry
        // added in onCreate is removed with them.
        if (dialogManage != null)
            dialogManage.clear();
        hideDialog();
        mMainApplication.removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onStop() {

        super.onStop();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here pairs with onPageEnd in onPause under the same name from getUMPageName.
        MobclickAgent.onPageStart(getUMPageName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getUMPageName());
        MobclickAgent.onPause(this);
    }

    /**
     * Page name reported to analytics: the fully qualified class name of the running subclass,
     * unless a subclass overrides this.
     */
    public String getUMPageName() {
        return getClass().getName();
    }

    /**
     * The file a camera picture is taken into (PhotoUtil.doTakePhoto), kept across a recreation
     * while the camera is open, so onActivityResult still finds it.
     */
    protected File ImageFile;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key "imageFile" must match the key read in onRestoreInstanceState; nothing is stored
        // when there is no pending picture file.
        if (ImageFile != null) outState.putString("imageFile", ImageFile.getAbsolutePath());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key yields null, which leaves ImageFile unchanged.
        String path = savedInstanceState.getString("imageFile");
        if (path != null) ImageFile = new File(path);
    }

    public <T extends ViewDataBinding> T getViewDataBinding() {
        // Unchecked cast: the caller chooses the generated binding type, and a mismatched type
        // fails with ClassCastException where the result is assigned.
        return (T) viewDataBinding;
    }

    /**
     * Lets subclasses that build their own content, such as BaseTitleActivity, supply the binding
     * that the default getLoadSirView reads.
     */
    protected void setViewDataBinding(ViewDataBinding viewDataBinding) {
        this.viewDataBinding = viewDataBinding;
    }


    /**
     * The view that LoadSir wraps; overriding it limits the loading and error pages to part of the
     * screen.
     */
    public View getLoadSirView() {
        return viewDataBinding.getRoot();
    }

    //----------------------------------------show dialogStart----------------------------------------

    /**
     * 指定Loading对话框
     *
     * @param msg
     */
    public void showLoadingDialog(String msg) {
        // The dialog is built once; a later call puts its msg into the tip word, e.g. a download's
        // progress.
        if (tipLoadingDialog == null) {
            // 1: loading icon
            tipLoadingDialog = new TipDialog.Builder(this).setIconType(1).setTipWord(msg).create();
        } else {
            tipLoadingDialog.setTipWord(msg);
        }
        // Because of this check, a repeat call on a visible dialog only changes its text and does
        // not call show again.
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
        // The dialog object is kept, so the next showLoadingDialog reuses it.
        if (tipLoadingDialog != null) {
            if (tipLoadingDialog.isShowing())
                tipLoadingDialog.dismiss();
        }
    }
    //----------------------------------------show dialogEnd---------------------------------------

    public void showToast(String str) {
        ToastUtil.showToast(this, str);
    }

    //----------------------------------------loadService start----------------------------------------

    /**
     * 显示空数据页面
     */
    public void showNoDataView() {
        // Every show*View method here passes a delay of 0 to LoadSirUtil along with the callback
        // class of the page to show.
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
     * 错误页面
     */
    public void showErrorView() {

        // With the network available, the generic error page is shown with the default image,
        // default texts and no click listener; without it, the no-network page is shown instead.
        if (NetworkUtils.isEnable(this)) {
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
        // LoadSir calls the Transport on the error page's view when it shows ErrorCallback, so all
        // four arguments are applied at that moment.
        Transport transport = new Transport() {
            @Override
            public void order(Context context, View view) {
                // A res of 0 selects the default image_error drawable.
                if (res != 0) {
                    ((ImageView) view.findViewById(R.id.ivImage)).setImageResource(res);
                } else {
                    ((ImageView) view.findViewById(R.id.ivImage)).setImageResource(R.drawable.image_error);
                }

                // A null or empty message or retry text falls back to "数据出错" or "点击重试". For
                // example, showErrorView("timeout") shows image_error, "timeout" and "点击重试".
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
                // The listener is stored even when it is null; the reload listener in init calls a
                // stored listener on tap, and a null tag sends the tap to reloadData.
                view.setTag(onClickListener);
            }
        };

        LoadSirUtil.postCallbackDelayed(loadService, ErrorCallback.class, 0, transport);
    }

    /**
     * 页面显示内容页面
     */
    public void showSuccess() {
        // Returns to the content page, the same state init leaves behind.
        LoadSirUtil.postSuccessDelayed(loadService, 0);
    }
    //----------------------------------------loadService end----------------------------------------

    //----------------------------------------viewModel start----------------------------------------
    public <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        // Scoped to this activity, so asking for the same class returns the same instance across
        // recreation until the activity finishes.
        return new ViewModelProvider(this).get(modelClass);
    }

    //----------------------------------------viewModel end----------------------------------------

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // getResources is called here for its effect through the override below; its return value
        // is not used.
        if (FontCompatUtils.shouldChangeFontScale(newConfig)) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        // Every resource lookup passes through FontCompatUtils before it reaches the caller.
        Resources res = super.getResources();
        res = FontCompatUtils.getResources(res);
        return res;
    }

    public DialogManage getDialogManage() {
        // Created lazily, one per activity instance.
        if (dialogManage == null) {
            dialogManage = new DialogManage(this);
        }
        return dialogManage;
    }

    public void toGrayscale() {
        Paint paint = new Paint();//create a brush
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 removes all colour, and the decor view's hardware layer is painted with
        // this filter, so the whole window, children included, is drawn in grey.
        matrix.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        //set a filter
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
