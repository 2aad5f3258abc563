// Stand-in for the DCloud uni-app mini-program runtime (outside SDK, not served): capsule button style (default style).
package io.dcloud.feature.sdk;

public class DCUniMPCapsuleButtonStyle {
}
