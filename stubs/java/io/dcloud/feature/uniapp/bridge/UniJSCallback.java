// Stand-in for the DCloud uni-app mini-program runtime (outside SDK, not served): a module method's reply to JS.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    void invoke(Object data);
}
