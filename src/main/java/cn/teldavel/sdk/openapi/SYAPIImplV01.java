/*
 * Implements ISYAPI by launching the pay app's entry activity and turning the intent that comes
 * back into a PayResponse. sendReq reads the entry class name from the pay app's manifest
 * meta-data and caches it in a static field shared by all instances. It then writes the request
 * into a Bundle and passes it to SYMessageAct. The install and version checks ask PackageManager
 * about the fixed package name. The nested ActivityLifecycleCb debounces pause and resume events
 * on the main thread to track whether the app is in the foreground.
 */
package cn.teldavel.sdk.openapi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import cn.teldavel.sdk.channel.SYMessageAct;
import cn.teldavel.sdk.constants.ConstantsAPI;
import cn.teldavel.sdk.modelpay.PayRequest;
import cn.teldavel.sdk.modelpay.PayResponse;

public class SYAPIImplV01 implements ISYAPI {

    private static final String TAG = SYAPIImplV01.class.getSimpleName();

    /**
     * isSYAppSupportAPI is true only when the installed pay app's versionCode is at least this
     * value.
     */
    public static final int MIN_VERSION_CODE = 33;

    /**
     * Static, so once it is resolved every instance reuses it for the life of the process. While
     * it stays null, each sendReq tries the lookup again.
     */
    private static String syappPayEntryClassname = null;
    private String appId;
    private boolean checkSignature = false;
    private boolean detached = false;
    private Context context;


    static ActivityLifecycleCb activityCb;

    public SYAPIImplV01(Context context, String appId, boolean checkSignature) {
        Log.d(TAG, "<init>, appId = " + appId + ", checkSignature = " + checkSignature);
		this.context = context;
        this.appId = appId;
        this.checkSignature = checkSignature;
    }

    /**
     * Any exception is logged and returns false: a null intent, a failing PayResponse constructor,
     * or a handler that throws. The handler is called only after the response has been built.
     */
    @Override
    public boolean handleIntent(Intent data, ISYAPIEventHandler handler) {
        //生源客户端跳转回调返回
        try{
            PayResponse response = new PayResponse(data.getExtras());
            handler.onResp(response);
            return true;
        }catch (Exception e){
            Log.e("teldavel.SDK.SYApiImplV10", "handleIntent fail, ex = " + e.getMessage());
        }
        return false;
    }

    @Override
    public boolean isSYAppInstalled() {
        // Once detached is true, this throws instead of answering.
        if (detached) {
            throw new IllegalStateException("isSYAppInstalled fail, TeldavelImpl has been detached");
        }
        PackageInfo packageInfo = null;
        PackageManager pm = context.getPackageManager();
        // A NameNotFoundException leaves packageInfo null, which is reported as not installed.
        try {
            packageInfo = pm.getPackageInfo(ConstantsAPI.SYApp.SYAPP_PACKAGE_NAME, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageInfo != null;
    }

    /** 支付接口版本号 */
    @Override
    public boolean isSYAppSupportAPI() {
        return getSYAppSupportAPI(context, ConstantsAPI.SYApp.SYAPP_PACKAGE_NAME) >= MIN_VERSION_CODE;
    }

    /**
     * Returns 0 when the package is absent, so a missing app always fails the MIN_VERSION_CODE
     * check. For example, versionCode 32 gives false and 33 gives true.
     */
    public static int getSYAppSupportAPI(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        int versionCode = 0;
        try {
            pi = pm.getPackageInfo(packageName, 0);
            versionCode = pi.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return  versionCode;
    }

    @Override
    public boolean sendReq(PayRequest payReq) {
        // Lookup errors are caught and leave the cache null, including a NullPointerException when
        // the app has no metaData bundle.
        if(syappPayEntryClassname == null){
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                        ConstantsAPI.SYApp.SYAPP_PACKAGE_NAME, PackageManager.GET_META_DATA);
                syappPayEntryClassname = appInfo.metaData.getString(ConstantsAPI.SYApp.SYAPP_MSG_ENTRY_CLASSNAME, null);
            } catch (Exception e) {
                Log.e("teldavel.SDK.SYApiImplV10", "get from metaData failed : " + e.getMessage());
            }
        }
        // Without the entry class there is no target to address, so the request fails before any
        // bundle is built.
        if(syappPayEntryClassname == null){
            Log.e("teldavel.SDK.SYApiImplV10", "pay fail, syappPayEntryClassname is null");
            return false;
        }

        Bundle bundle = new Bundle();
        payReq.toBundle(bundle);

        boolean result = false;
        // If the pay app is missing, a short toast is shown on the given context and false is
        // returned.
        if(isSYAppInstalled()) {
            SYMessageAct.Args args = new SYMessageAct.Args();
            args.bundle = bundle;
            // The content string and args.appId use the request's own appId, not the one passed to
            // the constructor.
            args.content = "teldavel://sendreq?appid=" + payReq.getAppId();
            args.targetPkgName = ConstantsAPI.SYApp.SYAPP_PACKAGE_NAME;
            args.targetClassName = syappPayEntryClassname;
            args.appId = payReq.getAppId();
            result = SYMessageAct.send(context, args);
        } else {
            Toast.makeText(context,"生源支付未安装，请安装生源支付!",Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    @Override
    public boolean sendResp(PayResponse response) {
        return false;
    }

    /**
     * Tracks whether the app is in the foreground. Each pause or resume cancels the opposite
     * pending runnable and schedules its own after DELAYED ms, so only a state that lasts that
     * long flips isForeground. For example, if one activity pauses and another resumes 200 ms
     * later, the pause runnable is cancelled and isForeground stays the same.
     */
    static final class ActivityLifecycleCb implements Application.ActivityLifecycleCallbacks {
        static final String TAG = ActivityLifecycleCb.class.getSimpleName();


        /**
         * Debounce delay in milliseconds.
         */
        private static final int DELAYED = 800;
        private Context context;
        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {

        }

        @Override
        public final void onActivityPaused(Activity activity) {
            Log.v(TAG, activity.getComponentName().getClassName() + "  onActivityPaused");
            handler.removeCallbacks(this.onResumedRunnable);
            handler.postDelayed(this.onPausedRunnable, DELAYED);
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            Log.v(TAG, activity.getComponentName().getClassName() + "  onActivityResumed");
            handler.removeCallbacks(this.onPausedRunnable);
            handler.postDelayed(this.onResumedRunnable, DELAYED);
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public final void onActivityStarted(Activity activity) {

        }

        @Override
        public final void onActivityStopped(Activity activity) {

        }

        private Handler handler;

        boolean isForeground = false;
        private Runnable onPausedRunnable;
        private Runnable onResumedRunnable;

        private ActivityLifecycleCb(Context context) {
            // Uses the main looper so the runnables run on the UI thread with the lifecycle
            // callbacks, keeping every read and write of isForeground on one thread.
            this.handler = new Handler(Looper.getMainLooper());
            this.context = context;
            this.onPausedRunnable = new Runnable() {
                public void run() {
                    // Both runnables also need the static activityCb to be non-null; otherwise
                    // they do nothing.
                    if ((activityCb != null) && (isForeground)) {
                        Log.v(TAG, "SYStat trigger onBackground");
                        isForeground = false;
                    }
                }
            };
            this.onResumedRunnable = new Runnable() {
                public void run() {
                    if ((activityCb != null) && (!isForeground)) {
                        Log.v(TAG, "SYStat trigger onForeground");
                        isForeground = true;
                    }
                }
            };
        }

        /**
         * Cancels any pending transitions and drops the context reference. isForeground keeps its
         * last value.
         */
        public final void detach() {
            this.handler.removeCallbacks(this.onResumedRunnable);
            this.handler.removeCallbacks(this.onPausedRunnable);
            this.context = null;
        }

    }

}
