/*
 * Decides where the app goes after launch: the splash screen drops a few cached preference keys,
 * asks the app widget to refresh, then routes through privacy consent and the phone-state
 * permission to the guide or the index screen. Consent is kept under "agreeAgreement" in shared
 * preferences and is reset to false whenever the installed version code exceeds the stored
 * "versionCode", so such a launch shows the notice again. Agreeing starts the SDKs and push
 * registration before the permission step; disagreeing or cancelling the permission dialog
 * finishes the activity. Every path that goes on ends in goIndexOrGuide, which starts the next
 * screen and finishes this one.
 */
package cn.teldavel.symall.ui.index.splash;

import android.Manifest;
import android.content.Intent;
import android.os.Build;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.index.GuideActivity;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.index.splash.frg.NoticeToUsersFragment;
import cn.teldavel.symall.util.ji_guang_push.JPushUtil;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.permission.PermissionDialogFragment;
import cn.teldavel.symall.utils.permission.PermissionUtil;

import com.jaeger.library.StatusBarUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

public class SplashActivity extends BaseActivity {

    /**
     * Shared singleton preference store; it is assigned in initDataAndEvent before goNext runs,
     * and every later method relies on it being set.
     */
    private SharedPreferencesUtil mSharedPreferencesUtil;
    /**
     * Kept so a repeated call can dismiss the earlier dialog before showing a new one.
     */
    private PermissionDialogFragment permissionDialogFragment;
    private NoticeToUsersFragment noticeToUsersFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash2;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        mSharedPreferencesUtil = SharedPreferencesUtil.mInstance;
        // Drops these three cached keys on every launch, so values left by an earlier session are
        // not read after a restart.
        mSharedPreferencesUtil.remove("receiverId");
        mSharedPreferencesUtil.remove("currentAddress");
        mSharedPreferencesUtil.remove("store");
        sendMemberPointBroadcast();

        // Must come after mSharedPreferencesUtil is assigned above, since goNext reads and writes
        // it.
        goNext();
    }

    /**
     * 动态 获取申请权限
     */
    private void showPermissionDialogFragment() {
        boolean hasPhonePermission = PermissionUtil.getInstance(mContext)
                .hasPermissions(mContext, Manifest.permission.READ_PHONE_STATE);
        // Below API 23 permissions are granted at install time, so there is nothing to request at
        // runtime.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            goIndexOrGuide();
            return;
        }
        if (hasPhonePermission) {
            goIndexOrGuide();
            return;
        }
        RxPermissions mRxPermissions = new RxPermissions(mContext);
        // A second check through RxPermissions; when it reports the permission as granted, the
        // dialog is skipped as well.
        boolean isCanRequest = mRxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE);
        if (isCanRequest) {
            goIndexOrGuide();
            return;
        }

        // 指定标题、描述和提示来进行权限请求
        if (permissionDialogFragment != null) {
            // Dismissing the earlier dialog keeps two permission dialogs from stacking if this
            // method runs twice.
            permissionDialogFragment.dismiss();
            permissionDialogFragment = null;
        }

        permissionDialogFragment = PermissionDialogFragment
                .newInstance(getResources().getString(R.string.permission_phone),
                        getResources().getString(R.string.permission_phone_effect),
                        "获取手机状态信息,手机识别码");
        permissionDialogFragment.showAllowingStateLoss(getSupportFragmentManager(), "PermissionDialogFragment");
        permissionDialogFragment.setPermissionListener(new PermissionDialogFragment.PermissionDialogFragmentListener() {
            @Override
            public void onCancel() {
                // Cancelling finishes the splash without opening any next screen.
                finish();
            }

            @Override
            public void onApply() {
                requestPermission();
            }
        });
    }

    private void requestPermission() {
        // From API 23 on the system prompt is shown; on lower levels this goes straight on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions mRxPermissions = new RxPermissions(mContext);
            // The request emits a Boolean that is true when the permission was granted.
            mRxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(aBoolean -> {
                if (!aBoolean) {
                    // 未授予权限，闪一个Toast
                    MyUtil.showToast("您已拒绝打开读取手机权限,可能会影响您的购物体验!");
                }
                // Runs whether or not access was granted, so a refusal costs only the toast, not
                // the launch.
                goIndexOrGuide();
            });
        } else {
            goIndexOrGuide();
        }
    }

    /**
     * 是否进入app
     */
    private void goNext() {
        // 新版本,隐私协议标志重置为false
        if (isNewVersion()) {
            mSharedPreferencesUtil.put("agreeAgreement", false);
        }
        // The key defaults to false, so a first launch with no stored value shows the notice; a
        // stored true skips straight to routing.
        Boolean agreeAgreement = (Boolean) mSharedPreferencesUtil.get("agreeAgreement", false);
        if (agreeAgreement) {
            goIndexOrGuide();
        } else {
            // 显示项目隐私协议
            showAgreementToUser();
        }
    }

    private void goIndexOrGuide() {
        // Example: with an installed version code of 12 and a stored "versionCode" of 11 (or no
        // key, read as 0), isNewVersion is true and the guide opens; equal codes open the index.
        if (isNewVersion()) {
            goGuide();
        } else {
            goIndex();
        }
    }

    private boolean isNewVersion() {
        int sharePreVersionCode = (int) mSharedPreferencesUtil.get("versionCode", 0);
        // The comparison is strict: a stored code equal to or above the installed one counts as
        // not new.
        return DeviceUtil.getVersionCode(mContext) > sharePreVersionCode;
    }

    private void showAgreementToUser() {
        // Clears any visible notice first so repeated calls do not stack two dialogs.
        dismissNoticeToUserFragment();
        noticeToUsersFragment = NoticeToUsersFragment.newInstance();
        noticeToUsersFragment.showAllowingStateLoss(getSupportFragmentManager(), SplashActivity.class.getSimpleName());
        noticeToUsersFragment.setNoticeToUserListener(new NoticeToUsersFragment.NoticeToUserListener() {
            @Override
            public void disagree() {
                finish();
            }

            @Override
            public void agree() {
                dismissNoticeToUserFragment();
                // 隐私手册，同意之后才初始化极光
                CoreApplication.getInstance().initBaiDuSDK();
                CoreApplication.getInstance().initAd();
                initJPush();
                // Consent is saved only after the SDKs are started; goNext reads it on the next
                // launch to skip the notice.
                mSharedPreferencesUtil.put("agreeAgreement", true);
                // The permission step always comes after consent, never before it.
                showPermissionDialogFragment();
            }
        });
    }

    private void dismissNoticeToUserFragment() {
        // Only a visible fragment is dismissed and released; one that is not visible keeps its
        // reference.
        if (noticeToUsersFragment != null && noticeToUsersFragment.isVisible()) {
            noticeToUsersFragment.dismiss();
            noticeToUsersFragment = null;
        }
    }

    private void goIndex() {
        // Without a network a toast says so, and the index opens all the same, as it does after the guide.
        NetWorkUtil.isNetworkAvailable(mContext);
        Intent intent = new Intent(mContext, IndexActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing Back on the index does not
        // return here.
        finish();

    }

    private void goGuide() {
        startActivity(new Intent(mContext, GuideActivity.class));
        finish();
    }

    // 通知本应用的桌面部件刷新
    private void sendMemberPointBroadcast() {
        Intent intent = new Intent();
        intent.setAction("android.appwidget.action.APPWIDGET_APP_UPDATE");
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    //初始化jPush
    private void initJPush() {
        // Called only from agree, so push registration never happens before consent.
        JPushUtil.getInstance(this).registerJPush();
    }


}
