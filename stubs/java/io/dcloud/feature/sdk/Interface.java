// Stand-in for the DCloud uni-app mini-program runtime (outside SDK, not served): the SDK's callback and handle types.
package io.dcloud.feature.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

public interface Interface {
    interface IUniMP {
        boolean isRuning();

        boolean sendUniMPEvent(String event, Object data);

        boolean closeUniMP();
    }

    interface IDCUniMPPreInitCallback {
        void onInitFinished(boolean isSuccess);
    }

    interface IUniMPOnCloseCallBack {
        void onClose(String appid);
    }

    interface IOnUniMPEventCallBack {
        void onUniMPEventReceive(String appId, String event, Object data, DCUniMPJSCallback callback);
    }

    interface IDCUniMPAppSplashView {
        View getSplashView(Context context, String appId, String jsonOptions, String splashViewCreateInfoJson);

        void onCloseSplash(ViewGroup rootView);
    }
}
