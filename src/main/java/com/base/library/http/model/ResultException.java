package com.base.library.http.model;

/**
 * A result whose code is not the success code, carried as an error.
 */
public class ResultException extends Exception {

    private int code;

    public ResultException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
