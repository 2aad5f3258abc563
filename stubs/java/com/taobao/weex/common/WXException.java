// Stand-in for the DCloud uni-app mini-program runtime (weex engine, outside SDK, not served): its checked exception.
package com.taobao.weex.common;

public class WXException extends Exception {
    public WXException(String message) {
        super(message);
    }
}
