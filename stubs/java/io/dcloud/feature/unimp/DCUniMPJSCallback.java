// Stand-in for the DCloud uni-app mini-program runtime (outside SDK, not served): the reply to a mini program's event.
package io.dcloud.feature.unimp;

public interface DCUniMPJSCallback {
    void invoke(Object data);
}
