/*
 * Stand-in (shared by the start command and the tests) for the host side of the Tencent location SDK
 * (com.tencent.map.geolocation.TencentLocationManager): a single fresh fix is answered on the asked looper with the fix
 * the run or test set (a city and its coordinates), or with an error when none is set, as the SDK reports when it cannot
 * locate. No network, no key. Needs the SDK's package instrumented (instrumentedPackages = "com.tencent.map.geolocation").
 */
package stubs.location;

import android.os.Handler;
import android.os.Looper;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.lang.reflect.Proxy;

@Implements(value = TencentLocationManager.class, isInAndroidSdk = false)
public class TencentLocationShadow {

    static TencentLocation fix;

    /** The fix the next requests answer with. */
    public static void setFix(String city, double latitude, double longitude) {
        fix = (TencentLocation) Proxy.newProxyInstance(TencentLocation.class.getClassLoader(), new Class[]{TencentLocation.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getCity": return city;
                        case "getLatitude": return latitude;
                        case "getLongitude": return longitude;
                        case "toString": return city + " " + latitude + "," + longitude;
                        default:
                            Class<?> type = method.getReturnType();
                            if (type == String.class) return "";
                            if (type == double.class) return 0d;
                            if (type == float.class) return 0f;
                            if (type == int.class) return 0;
                            if (type == long.class) return 0L;
                            if (type == boolean.class) return false;
                            return null;
                    }
                });
    }

    @Resetter
    public static void reset() {
        fix = null;
    }

    @Implementation
    protected int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        TencentLocation answer = fix;
        new Handler(looper).post(() -> listener.onLocationChanged(answer, answer == null ? 404 : TencentLocation.ERROR_OK,
                answer == null ? "定位失败" : "ok"));
        return 0;
    }
}
