// Stand-in for the DCloud uni-app mini-program runtime (outside SDK, not served): asks the activity for permissions and
// hands the answer to the modules of the mini-program page shown in that activity (the runtime's own activity does so
// in its onRequestPermissionsResult; here the activity's result registry receives the answer).
package io.dcloud.common.core.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import java.util.concurrent.atomic.AtomicReference;

import io.dcloud.feature.sdk.DCUniMPSDK;

public class PermissionControler {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (!(activity instanceof ComponentActivity)) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
            return;
        }
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register("uni-permissions-" + System.nanoTime(),
                new ActivityResultContracts.RequestMultiplePermissions(), granted -> {
                    launcher.get().unregister();
                    int[] grantResults = new int[permissions.length];
                    for (int i = 0; i < permissions.length; i++) {
                        grantResults[i] = Boolean.TRUE.equals(granted.get(permissions[i])) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                    }
                    DCUniMPSDK.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
                }));
        launcher.get().launch(permissions);
    }
}
