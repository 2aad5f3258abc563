/*
 * Starts activities either by class or by ARouter path, turning trailing key/value varargs into
 * extras. Class-based calls build an Intent and fill a Bundle through createBundle. Path-based
 * calls build a Postcard and fill it through whitePostcard. Both read UNMP_APPID_KEY from the
 * bundle, and a non-empty value hands the finished Intent to the unimp service from ServiceManage
 * instead of starting it here. The request code -100000000 is a sentinel meaning a plain start;
 * any other value starts for a result, while the ComponentActivity and Fragment overloads use the
 * Activity Result API instead.
 */
package com.zalvarex.common.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.library.util.StartActivityForResult;
import com.zalvarex.common.service.ServiceManage;

import java.io.Serializable;
import java.util.UUID;

/**
 * 描述：界面跳转工具
 */
public class ActivityJumpUtil {
    /**
     * 小程序的  appId
     */
    public static final String UNMP_APPID_KEY = "UNMP_APPID_KEY";

    public static final String WEB_SHOW_DIALOG = "show_dialog";
    public static final String WEB_DIALOG_TIPS = "dialog_tips";

    /**
     * 普通启动
     *
     * @param context 启动activity
     * @param clazz   要启动的activity
     * @param value   不能为空，String类型且必须是偶数个参数，key1,value1,key2,value2,
     */
    public static void startActivity(Activity context, Class clazz, Object... value) {
        // A null bundle selects the Bundle overload, and createBundle then allocates a fresh
        // Bundle, so the pairs alone become the extras.
        myStartActivity(context, clazz, null, value);
    }

    public static void startActivity(Activity context, Class clazz, Bundle bundle, Object... value) {
        myStartActivity(context, clazz, bundle, value);
    }

    /**
     * 可返回结果启动
     *
     * @param context
     * @param clazz       要启动的activity
     * @param requestCode 请求码
     * @param value       不能为空，String类型且必须是偶数个参数，key1,value1,key2,value2,
     */
    public static void startActivityForResult(Activity context, Class clazz, int requestCode, Object... value) {
        // Passes no bundle, so only the key/value pairs become extras.
        myStartActivityForResult(context, clazz, null, requestCode, value);
    }

    public static void startActivityForResult(Activity context, String clsssPath, int requestCode, Object... value) {
        // Goes through the path-based overload with a Bundle and request code, so clsssPath is
        // resolved by ARouter rather than by class.
        myStartActivity(context, clsssPath, null, requestCode, value);
    }

    public static void myStartActivity(Activity activity, Class clazz, Object... value) {
        // -100000000 is the value myStartActivityForResult compares against to call startActivity
        // instead of startActivityForResult, so a real request code must not equal it.
        myStartActivityForResult(activity, clazz, null, -100000000, value);
    }

    public static void myStartActivity(Activity activity, Class clazz, Bundle bundle, Object... value) {
        myStartActivityForResult(activity, clazz, bundle, -100000000, value);
    }

    /**
     * @param activity
     * @param clazz
     * @param bundle
     * @param requestCode
     * @param value       在bundle 之外还可以再添加参数
     */
    public static void myStartActivityForResult(Activity activity, Class clazz, Bundle bundle, int requestCode, Object... value) {
        // A null activity or class makes the call do nothing, with no exception and no log.
        if (activity != null && clazz != null) {
            Intent intent = new Intent(activity, clazz);

            if (value != null) {
                // createBundle writes into the caller's bundle object when one is given, so a pair
                // whose key is already present replaces it; e.g. bundle {id=1} plus ("id", 2)
                // starts with id=2.
                bundle = createBundle(bundle, value);
            }
            intent.putExtras(bundle);

            String unimpAppId = null;
            // Read after the merge, so the unimp route is taken whether the key came in the bundle
            // or as one of the pairs.
            if (bundle != null) unimpAppId = bundle.getString(UNMP_APPID_KEY);

            //跳转到小程序
            if (!TextUtils.isEmpty(unimpAppId)) {
                // The intent is passed to the unimp service instead of being started here, and
                // requestCode is not used on this path.
                ServiceManage.getInstance().getUnimpService().startActivityForUniMPTask(unimpAppId, intent);
            } else if (requestCode == -100000000) {
                activity.startActivity(intent);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        }
    }

    public static void startActivityForResult(ComponentActivity activity, Class clazz, ActivityResultCallback<ActivityResult> activityResultCallback, Object... value) {
        // This registers a one-off launcher on the activity's result registry, which may be done
        // at any lifecycle state, and unregisters it once the result arrives.
        final ActivityResultLauncher[] holder = new ActivityResultLauncher[1];
        // A one-element array holds the launcher because the callback is built before register
        // returns, and an anonymous class can only capture effectively final locals. The random
        // UUID gives each call its own registry key.
        holder[0] = activity.getActivityResultRegistry().register("ActivityJumpUtil#" + UUID.randomUUID(), new StartActivityForResult(clazz), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                holder[0].unregister();
                activityResultCallback.onActivityResult(result);
            }
        });
        // The varargs array is the launch input handed to the StartActivityForResult contract.
        holder[0].launch(value);
    }

    /**
     * Meant for a launcher from createActivityForResult; the varargs become the contract input for
     * this launch.
     */
    public static void startActivityForResult(ActivityResultLauncher<Object[]> launcher, Object... value) {
        launcher.launch(value);
    }

    /**
     * 在构造函数中调用，在生命周期oncreate中调用registerForActivityResult会报错：
     * java.lang.IllegalStateException: Attempting to register while current state is RESUMED. LifecycleOwners must call register before they are STARTED.
     * Caused by: java.lang.IllegalStateException: Attempting to register while current state is RESUMED. LifecycleOwners must call register before they are STARTED.
     *
     * @param fragment
     * @param clazz
     * @param onActivityResult
     * @param value
     */
    public static ActivityResultLauncher createActivityForResult(Fragment fragment, Class clazz, ActivityResultCallback<ActivityResult> onActivityResult, Object... value) {
        // The callback stays bound to the returned launcher, so each later launch reports its
        // result to onActivityResult.
        ActivityResultLauncher launcher = fragment.registerForActivityResult(new StartActivityForResult(clazz), onActivityResult);

        return launcher;
    }


    /**
     * 普通启动
     *
     * @param context
     * @param clsssPath 要启动的activity 路径
     * @param value     不能为空，String类型且必须是偶数个参数，key1,value1,key2,value2,
     */
    public static void startActivity(Activity context, String clsssPath, Object... value) {
        // Passes no bundle, no navigation callback and the no-result sentinel.
        myStartActivity(context, clsssPath, null, null, -100000000, value);
    }

    public static void startActivity(Activity context, String clsssPath, OnNavigationCallback onNavigationCallback, Object... value) {
        myStartActivity(context, clsssPath, null, onNavigationCallback, -100000000, value);
    }

    public static void startActivity(Activity context, String clsssPath, Bundle bundle, Object... value) {
        myStartActivity(context, clsssPath, bundle, null, -100000000, value);
    }

    public static void startActivity(Activity context, String clsssPath, Bundle bundle, OnNavigationCallback onNavigationCallback, Object... value) {
        myStartActivity(context, clsssPath, bundle, onNavigationCallback, -100000000, value);
    }


    /**
     * 可返回结果启动
     *
     * @param context
     * @param clsssPath 要启动的activity路径
     * @param reqCode   请求码，是否要返回参数，默认是不需要
     * @param value     不能为空，String类型且必须是偶数个参数，key1,value1,key2,value2,
     */
    public static void myStartActivity(Activity context, String clsssPath, int reqCode, Object... value) {
        myStartActivity(context, clsssPath, null, null, reqCode, value);
    }

    public static void myStartActivity(Activity context, String clsssPath, Bundle bundle, int reqCode, Object... value) {
        myStartActivity(context, clsssPath, bundle, null, reqCode, value);
    }

    /**
     * @param context
     * @param clsssPath            要跳转的界面
     * @param bundle               值添加在了bundle 中
     * @param onNavigationCallback OnNavigationCallback 回调，onArrival 在跳转界面后回调
     * @param reqCode              请求码
     * @param value                在bundle 之外再添加参数
     */
    public static void myStartActivity(Activity context, String clsssPath, Bundle bundle, OnNavigationCallback onNavigationCallback, int reqCode, Object... value) {
        // Extras from bundle are applied first and the pairs after, so a pair with the same key
        // overrides the bundle's value.
        Postcard postcard = ARouter.getInstance().build(clsssPath);
        if (bundle != null) {
            postcard.with(bundle);
        }
        whitePostcard(postcard, value);
        String unimpAppId = null;
        // Unlike the class-based path, only the bundle argument is checked here. A UNMP_APPID_KEY
        // given as one of the pairs goes into the postcard but does not select the unimp route.
        if (bundle != null) unimpAppId = bundle.getString(UNMP_APPID_KEY);
        //跳转到小程序
        if (!TextUtils.isEmpty(unimpAppId)) {
            // completion looks up the route so that getDestination returns the target class, which
            // a plain Intent needs. The postcard's extras are then copied onto that intent.
            LogisticsCenter.completion(postcard);
            Intent intent = new Intent(context, postcard.getDestination());
            intent.putExtras(postcard.getExtras());
            ServiceManage.getInstance().getUnimpService().startActivityForUniMPTask(unimpAppId, intent);
        } else {
            // Only onArrival is forwarded, to the caller's optional OnNavigationCallback; found,
            // lost and interrupted navigations produce no callback.
            NavigationCallback navigationCallback = new NavigationCallback() {
                @Override
                public void onFound(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {

                }

                @Override
                public void onArrival(Postcard postcard) {
                    if (onNavigationCallback != null) onNavigationCallback.onArrival();
                }

                @Override
                public void onInterrupt(Postcard postcard) {

                }
            };
            // The sentinel selects plain navigation. Any other reqCode uses the overload that
            // starts the target for a result on context.
            if (reqCode == -100000000) {
                postcard.navigation(context, navigationCallback);
            } else {
                postcard.navigation(context, reqCode, navigationCallback);
            }
        }
    }


    /**
     * fragment 启动activity 使用onActivityResult 回调返回数据
     *
     * @param fragment
     * @param clsssPath
     * @param bundle
     * @param reqCode
     * @param value
     */
    public static void myStartActivity(Fragment fragment, String clsssPath, Bundle bundle, int reqCode, Object... value) {
        Postcard postcard = ARouter.getInstance().build(clsssPath);
        if (bundle != null)
            postcard.with(bundle);
        whitePostcard(postcard, value);
        // A no-result start goes through ARouter without a context. A result start builds the
        // Intent by hand so that fragment.startActivityForResult delivers the result to this
        // fragment's onActivityResult rather than to the hosting activity.
        if (reqCode == -100000000) {
            postcard.navigation();
        } else {
            LogisticsCenter.completion(postcard);
            Intent intent = new Intent(fragment.getActivity(), postcard.getDestination());
            intent.putExtras(postcard.getExtras());
            fragment.startActivityForResult(intent, reqCode);
        }
    }

    public static void whitePostcard(Postcard postcard, Object... value) {
        // Walks value as key/value pairs: the loop's i++ and the ++i below advance two slots per
        // pair. For ("id", 5, "name", null) it calls withInt("id", 5) and skips "name". An odd
        // count reads past the end and throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < value.length; i++) {
            // Every even slot must be a String key. Anything else, including null, throws
            // ClassCastException before its value is examined.
            if (!(value[i] instanceof String))
                throw new ClassCastException();

            // A null value is skipped, so its key is left out of the extras rather than stored as
            // null.
            if (value[++i] != null) {
                // The first matching type wins. String and the boxed primitives are tested before
                // the broader Serializable check, so they become typed extras rather than
                // serialized ones.
                if (value[i] instanceof String) {
                    postcard.withString((String) value[i - 1], (String) value[i]);
                } else if (value[i] instanceof Integer) {
                    postcard.withInt((String) value[i - 1], (int) value[i]);
                } else if (value[i] instanceof Double) {
                    postcard.withDouble((String) value[i - 1], (double) value[i]);
                } else if (value[i] instanceof Float) {
                    postcard.withFloat((String) value[i - 1], (float) value[i]);
                } else if (value[i] instanceof Boolean) {
                    postcard.withBoolean((String) value[i - 1], (boolean) value[i]);
                } else if (value[i] instanceof Serializable) {
                    postcard.withSerializable((String) value[i - 1], (Serializable) value[i]);
                } else if (value[i] instanceof Parcelable) {
                    postcard.withParcelable((String) value[i - 1], (Parcelable) value[i]);
                } else if (value[i] instanceof CharSequence) {
                    postcard.withCharSequence((String) value[i - 1], (CharSequence) value[i]);
                } else if (value[i] instanceof Byte) {
                    postcard.withByte((String) value[i - 1], (Byte) value[i]);
                } else if (value[i] instanceof Short) {
                    postcard.withShort((String) value[i - 1], (Short) value[i]);
                } else if (value[i] instanceof Bundle) {
                    postcard.withBundle((String) value[i - 1], (Bundle) value[i]);
                } else {
                    // Reached for any value type not matched above. The key is logged and
                    // ClassCastException is thrown, leaving the postcard partly filled.
                    Log.e("startActivityForResult", "参数“" + value[i - 1] + "”值为空");
                    throw new ClassCastException();
                }
            }
        }
    }

    /**
     * Fills bundle, or a new Bundle when it is null, using the same two-slot walk and key rules as
     * whitePostcard, with array types added. It never returns null, and a null value array returns
     * the bundle unchanged.
     */
    public static Bundle createBundle(Bundle bundle, Object... value) {
        if (bundle == null) bundle = new Bundle();
        if (value == null) return bundle;

        for (int i = 0; i < value.length; i++) {
            if (!(value[i] instanceof String)) throw new ClassCastException();
            // Null values are skipped, so the key is absent rather than mapped to null. An odd
            // number of slots throws ArrayIndexOutOfBoundsException on the last key.
            if (value[++i] != null) {
                if (value[i] instanceof String) {
                    bundle.putString((String) value[i - 1], (String) value[i]);
                } else if (value[i] instanceof Integer) {
                    bundle.putInt((String) value[i - 1], (Integer) value[i]);
                } else if (value[i] instanceof Double) {
                    bundle.putDouble((String) value[i - 1], (Double) value[i]);
                } else if (value[i] instanceof Float) {
                    bundle.putFloat((String) value[i - 1], (Float) value[i]);
                } else if (value[i] instanceof Boolean) {
                    bundle.putBoolean((String) value[i - 1], (Boolean) value[i]);
                } else if (value[i] instanceof Serializable) {//ArrayList  and HashMAp
                    bundle.putSerializable((String) value[i - 1], (Serializable) value[i]);
                } else if (value[i] instanceof Parcelable) {
                    bundle.putParcelable((String) value[i - 1], (Parcelable) value[i]);
                } else if (value[i] instanceof CharSequence) {
                    bundle.putCharSequence((String) value[i - 1], (CharSequence) value[i]);
                } else if (value[i] instanceof Byte) {
                    bundle.putByte((String) value[i - 1], (Byte) value[i]);
                } else if (value[i] instanceof Short) {
                    bundle.putShort((String) value[i - 1], (Short) value[i]);
                } else if (value[i] instanceof int[]) {
                    bundle.putIntArray((String) value[i - 1], (int[]) value[i]);
                } else if (value[i] instanceof double[]) {
                    bundle.putDoubleArray((String) value[i - 1], (double[]) value[i]);
                } else if (value[i] instanceof float[]) {
                    bundle.putFloatArray((String) value[i - 1], (float[]) value[i]);
                } else if (value[i] instanceof boolean[]) {
                    bundle.putBooleanArray((String) value[i - 1], (boolean[]) value[i]);
                } else if (value[i] instanceof char[]) {
                    bundle.putCharArray((String) value[i - 1], (char[]) value[i]);
                } else if (value[i] instanceof byte[]) {
                    bundle.putByteArray((String) value[i - 1], (byte[]) value[i]);
                } else if (value[i] instanceof short[]) {
                    bundle.putShortArray((String) value[i - 1], (short[]) value[i]);
                } else if (value[i] instanceof Serializable[]) {
                    bundle.putSerializable((String) value[i - 1], (Serializable[]) value[i]);
                } else if (value[i] instanceof Parcelable[]) {
                    bundle.putParcelableArray((String) value[i - 1], (Parcelable[]) value[i]);
                } else if (value[i] instanceof Bundle) {
                    bundle.putBundle((String) value[i - 1], (Bundle) value[i]);
                } else if (value[i] instanceof CharSequence[]) {
                    bundle.putCharSequenceArray((String) value[i - 1], (CharSequence[]) value[i]);
                } else if (value[i] instanceof CharSequence) {
                    bundle.putCharSequence((String) value[i - 1], (CharSequence) value[i]);
                } else {
                    // Any unmatched type logs its key and throws ClassCastException. Pairs already
                    // written stay in the caller's bundle.
                    Log.e("startActivityForResult", "参数“" + value[i - 1] + "”值为空");
                    throw new ClassCastException();
                }
            }
        }
        return bundle;
    }


    /**
     * Invoked only from NavigationCallback.onArrival, once ARouter reports that navigation reached
     * the target.
     */
    public interface OnNavigationCallback {
        void onArrival();
    }
}
