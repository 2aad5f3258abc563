/*
 * Base class for screen view models. Each instance creates one CompositeDisposable and hands
 * itself to the HttpManage request helpers as the NetDisposableInterface, which gives them that
 * container plus the toast and login-expiry callbacks defined here. Subclasses get an API object
 * with getApi and pass one of its Flowables to request to receive LiveData. The container is
 * disposed when the framework clears the ViewModel.
 */
package com.zalvarex.common.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.base.library.application.MainApplication;
import com.base.library.http.NetDisposableInterface;
import com.base.library.http.model.IResultData;
import com.base.library.util.ToastUtil;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

public class BaseViewModel extends ViewModel implements NetDisposableInterface {
    public final static int PAGE_SIZE = 20;
    public CompositeDisposable mCompositeDisposable;

    public BaseViewModel() {
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    @Override
    public void showToast(String str) {
        // The toast goes to the last entry of the application's activity list, at index size - 1;
        // with three activities that is index 2. A null or empty list falls back to the
        // application context.
        if (MainApplication.mainApplication.activities != null && MainApplication.mainApplication.activities.size() > 0) {
            int index = MainApplication.mainApplication.activities.size();
            ToastUtil.showToast(MainApplication.mainApplication.activities.get(index - 1), str);
        } else {
            ToastUtil.showToast(MainApplication.mainApplication, str);
        }
    }

    @Override
    public void showLoginExpires() {
        ServiceManage.getInstance().getUserService().clearLogin();
        showToast("登录失效,请重新登录");
        // Reads index 0 of the activity list, so at least one activity must be present when this
        // runs.
        ActivityJumpUtil.startActivity(MainApplication.mainApplication.activities.get(0), "/app/MainActivity");
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing here ends every subscription still held in this container once the screen's
        // ViewModel is cleared.
        mCompositeDisposable.dispose();
    }

    /**
     * Both overloads pass false as the third argument to requestLD, and this overload also
     * forwards the tag.
     */
    public <T, O> MutableLiveData<IResultData<O>> request(Flowable<T> flowable, Object tag){
        return HttpManage.requestLD(flowable, this, false, tag);
    }

    public <T, O> MutableLiveData<IResultData<O>> request(Flowable<T> flowable){
        return HttpManage.requestLD(flowable, this, false);
    }

    public <T> T getApi(Class<T> key){
        return HttpManage.createApi(key);
    }
}
