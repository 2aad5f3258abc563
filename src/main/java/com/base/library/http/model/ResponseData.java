/*
 * Gson fills the public fields from a response, and the static factories build local results of
 * the same shape: success with code 200, or an error with a given code and message. isSuccess
 * compares code with getSuccessCode, so a subclass overriding getSuccessCode changes which code
 * counts as success.
 */
package com.base.library.http.model;

import com.base.library.config.ErrorConfig;

/**
 * The backend's response envelope: {"code": 200, "message": "...", "data": ...}. Code 200 is
 * success; 10000 means the login has expired.
 */
public class ResponseData<T> implements IResultData<T> {

    public static final int SUCCESS_CODE = 200;

    public int code;
    public String message;
    public T data;
    /**
     * Local only: transient keeps it out of the JSON.
     */
    transient Object tag;

    /**
     * Success without data: both data and message stay null.
     */
    public static <T> ResponseData<T> createSuccess() {
        return createSuccess(null);
    }

    public static <T> ResponseData<T> createSuccess(T data) {
        ResponseData<T> responseData = new ResponseData<>();
        responseData.code = SUCCESS_CODE;
        responseData.data = data;
        return responseData;
    }

    /**
     * For errors, data stays null.
     */
    public static <T> ResponseData<T> createError(int code, String message) {
        ResponseData<T> responseData = new ResponseData<>();
        responseData.code = code;
        responseData.message = message;
        return responseData;
    }

    /**
     * Takes both code and message from the ErrorConfig.
     */
    public static <T> ResponseData<T> createError(ErrorConfig errorConfig) {
        return createError(errorConfig.getCode(), errorConfig.getMessage());
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public int getSuccessCode() {
        return SUCCESS_CODE;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public boolean isSuccess() {
        // E.g. code 10000 gives false, like any code other than 200.
        return code == getSuccessCode();
    }

    @Override
    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public Object getTag() {
        return tag;
    }
}
