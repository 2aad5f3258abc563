// Stand-in for the DCloud uni-app mini-program runtime (outside SDK, not served): the settings given to initialize.
package io.dcloud.feature.sdk;

/**
 * Copies the Builder's capsule switch (on unless set), button style and background flag into
 * public final fields.
 */
public class DCSDKInitConfig {
    public final boolean capsule;
    public final DCUniMPCapsuleButtonStyle capsuleButtonStyle;
    public final boolean enableBackground;

    private DCSDKInitConfig(Builder builder) {
        capsule = builder.capsule;
        capsuleButtonStyle = builder.capsuleButtonStyle;
        enableBackground = builder.enableBackground;
    }

    public static class Builder {
        private boolean capsule = true;
        private DCUniMPCapsuleButtonStyle capsuleButtonStyle;
        private boolean enableBackground;

        public Builder setCapsule(boolean capsule) {
            this.capsule = capsule;
            return this;
        }

        public Builder setCapsuleButtonStyle(DCUniMPCapsuleButtonStyle style) {
            capsuleButtonStyle = style;
            return this;
        }

        public Builder setEnableBackground(boolean enableBackground) {
            this.enableBackground = enableBackground;
            return this;
        }

        public DCSDKInitConfig build() {
            return new DCSDKInitConfig(this);
        }
    }
}
