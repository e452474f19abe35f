/*
 * Wraps MiPushClient registration and unregistration in a lazily created singleton. The calls
 * return at once; their outcomes arrive later through MiPushReceiver.onReceiveRegisterResult,
 * which posts the codes defined here to the application handler.
 */
package cn.teldavel.symall.mi_push;

import android.content.Context;

import cn.teldavel.symall.util.sp.SharedPreferencesUtil;

import com.xiaomi.mipush.sdk.MiPushClient;

public class MiPushUtil {

    /**
     * 注册推送服务
     */
    public static final int MI_PUSH_CODE_REGISTER = 0;
    /**
     * 反注册推送服务
     */
    public static final int MI_PUSH_CODE_UNREGISTER = 1;
    public static MiPushUtil mInstance;

    public static MiPushUtil getInstance() {
        // Double-checked creation: the second null check inside the lock stops two threads from
        // each building an instance.
        if (mInstance == null) {
            synchronized (SharedPreferencesUtil.class) {
                if (mInstance == null) {
                    mInstance = new MiPushUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * 注册小米推送
     */
    public void registerMiPush(Context context) {
        // The application context is passed so the SDK holds no reference to a short-lived
        // Activity.
        MiPushClient.registerPush(context.getApplicationContext(), "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
    }

    /**
     * 重新初始化推送
     */
    public void reInitMiPush(Context context) {
        // Makes the same registerPush call as registerMiPush.
        MiPushClient.registerPush(context.getApplicationContext(), "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
    }

    /**
     * 反注册小米推送服务
     */
    public void unregisterMiPush(Context context) {
        MiPushClient.unregisterPush(context);
    }

}
