/*
 * Callback that hands a single result code string back to its caller.
 */
package com.privevia.xizangmobileissue.sdk.callback;

public interface CodeCallback {

    /**
     * 返回结果
     */
    void result(String code);

}
