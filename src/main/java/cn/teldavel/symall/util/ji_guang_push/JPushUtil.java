/*
 * Keeps one process-wide JPushUtil, built from the Context of the first getInstance call, and
 * wraps the push SDK calls that need that context. registerJPush starts the SDK and saves any
 * registration ID it already has under "pushRegId", the same key MyJPushMessageReceiver.onRegister
 * writes. stopPush and resumePush pause and restart delivery.
 */
package cn.teldavel.symall.util.ji_guang_push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.LogUtil;

public class JPushUtil {
    private static final String TAG = JPushUtil.class.getSimpleName();

    private static volatile JPushUtil mInstance;

    public Context mContext;

    public JPushUtil(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Double-checked locking on the volatile field creates exactly one instance, and the context
     * passed on any later call is ignored.
     */
    public static JPushUtil getInstance(Context context) {
        if (mInstance == null) {
            synchronized (JPushUtil.class) {
                if (mInstance == null) {
                    mInstance = new JPushUtil(context);
                }
            }
        }
        return mInstance;
    }


    public void registerJPush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(mContext);
        String registrationID = JPushInterface.getRegistrationID(mContext);
        if (!registrationID.isEmpty()) {
            SharedPreferencesUtil.getInstance().put("pushRegId", registrationID);
            LogUtil.e(TAG, "极光注册id = " + registrationID);
        }
    }

    public void stopPush() {
        JPushInterface.stopPush(mContext);
    }

    public void resumePush() {
        JPushInterface.resumePush(mContext);
    }
}
