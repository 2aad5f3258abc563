/*
 * Subscriber that passes the whole result object to onSuccess when its code equals the success
 * code. Any other code, or an exception thrown by onSuccess, goes through onError(Throwable). That
 * method picks a user message, writes it into a result object and hands the result to
 * onError(IResultData). There, code 10000 makes the host show that the login expired. Otherwise
 * the host shows a toast with the message, if toasts are on.
 */
package com.base.library.http;

import android.util.Log;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.http.model.ResultException;
import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public abstract class ResultAllDataSubscriber<T> extends ResultSubscriber<IResultData<T>> {


    /**
     * Holds the last received result, so that onError can keep the server's code (for example
     * 10000) while it replaces the message.
     */
    IResultData tResultData;

    public static final int NET_ERROR_DEFAULT_CODE = -1;
    public static final int NET_ERROR_TIME_OUT_CODE = -2;

    boolean isShowToast = true;
    /**
     * Once set by a 10000 code, this flag stays true for the subscriber's lifetime and suppresses
     * every later toast.
     */
    boolean isShowOutLogin = false;

    public ResultAllDataSubscriber(NetDisposableInterface baseDisposable, boolean isShowToast) {
        super(baseDisposable);
        this.isShowToast = isShowToast;
    }

    @Override
    public void onNext(IResultData<T> tResultData) {
        this.tResultData = tResultData;
        if (tResultData.getSuccessCode() == tResultData.getCode()) {
            try {
                onSuccess(tResultData);
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    Log.e("Exception", e.getMessage());
                }
                // The received result holds the success code, so the error goes out in a new one.
                this.tResultData = null;
                onError(e);
            }
        } else {
            onError(new ResultException(tResultData.getCode(), tResultData.getMessage()));
        }
    }

    @Override
    public void onError(Throwable t) {
        // The default message is "network error, please check your network"; connect, timeout and
        // HTTP errors keep it. A JSON syntax error becomes "data parsing error", and a
        // ResultException uses its own message.
        String errorInfo = "网络异常，请检查您的网络状态！";
        if (t instanceof JsonSyntaxException) {
            errorInfo = "数据解析出错！";
        } else if (t instanceof ConnectException) {

        } else if (t instanceof SocketTimeoutException) {

        } else if (t instanceof HttpException) {

        } else if (t instanceof ResultException) {
            ResultException httpExcept = (ResultException) t;
            errorInfo = httpExcept.getMessage();
        }

        if (t != null && t.getMessage() != null) {
            Log.e(errorInfo, t.getMessage());
        }
        // A new ResponseData is used when no result was received (for example, a failure before
        // onNext) or when onSuccess threw.
        if (tResultData == null) {
            tResultData = new ResponseData();
        }
        tResultData.setMessage(errorInfo);
        onError(tResultData);
    }

    public void onError(IResultData resultData) {
        // 10000 is read as an expired login. The host handles it and no toast is shown.
        if (resultData.getCode() == 10000) {
            isShowOutLogin = true;
            disposable.get().showLoginExpires();
        }
        if (isShowToast && !isShowOutLogin) {
            disposable.get().showToast(resultData.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(IResultData<T> iResultData);
}
