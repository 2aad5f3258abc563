/*
 * Subscriber that unpacks a result into a code and data for onSuccess when the code equals the
 * success code. Any other code, or an exception thrown by onSuccess, goes through
 * onError(Throwable), which maps the error to a code and a message for onError(int, String). That
 * method tells the host when the login expired and otherwise shows the message as a toast if
 * enabled. For example, a SocketTimeoutException gives -2 with the default network message, and a
 * ResultException with code 10000 brings up the expired-login handling without a toast.
 */
package com.base.library.http;

import android.util.Log;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResultException;
import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public abstract class ResultDataSubscriber<T> extends ResultSubscriber<IResultData<T>> {

    public static final int NET_ERROR_DEFAULT_CODE = -1;
    public static final int NET_ERROR_TIME_OUT_CODE = -2;

    boolean isShowToast = true;
    /**
     * Once set by a 10000 code, this flag stays true for the subscriber's lifetime and suppresses
     * every later toast.
     */
    boolean isShowOutLogin = false;

    public ResultDataSubscriber(NetDisposableInterface baseDisposable, boolean isShowToast) {
        super(baseDisposable);
        this.isShowToast = isShowToast;
    }

    @Override
    public void onNext(IResultData<T> tResultData) {
        if (tResultData.getSuccessCode() == tResultData.getCode()) {
            try {
                onSuccess(tResultData.getCode(), tResultData.getData());
            } catch (Exception e) {
                if (e != null && e.getMessage() != null) {
                    Log.e("Exception",e.getMessage());
                }
                onError(e);
            }
        } else {
            onError(new ResultException(tResultData.getCode(), tResultData.getMessage()));
        }
    }

    @Override
    public void onError(Throwable t) {
        // Errors other than a timeout or a ResultException keep -1. Only a ResultException
        // supplies the server's own code and message.
        int errorCode = NET_ERROR_DEFAULT_CODE;
        String errorInfo = "网络异常，请检查您的网络状态！";
        if (t instanceof JsonSyntaxException) {
            errorInfo = "数据解析出错！";
        } else if (t instanceof ConnectException) {

        } else if (t instanceof SocketTimeoutException) {
            errorCode = NET_ERROR_TIME_OUT_CODE;
        } else if (t instanceof HttpException) {

        } else if (t instanceof ResultException) {
            ResultException httpExcept = (ResultException) t;
            errorInfo = httpExcept.getMessage();
            errorCode = httpExcept.getCode();
        }

        if (t != null && t.getMessage() != null) {
            Log.e(errorInfo,t.getMessage());
        }
        onError(errorCode, errorInfo);
    }

    public void onError(int errorCode, String errorInfo) {
        // 10000 is read as an expired login. The host handles it and no toast is shown.
        if (errorCode == 10000) {
            isShowOutLogin = true;
            disposable.get().showLoginExpires();
        }
        if (isShowToast && !isShowOutLogin) {
            disposable.get().showToast(errorInfo);
        }
    }

    public abstract void onSuccess(int code, T data);
}
