package com.base.library.http.model;

/**
 * A request result: the server's code, message and data, plus a tag the caller attaches.
 */
public interface IResultData<T> {

    int getCode();

    int getSuccessCode();

    String getMessage();

    void setMessage(String message);

    T getData();

    boolean isSuccess();

    void setTag(Object tag);

    Object getTag();
}
