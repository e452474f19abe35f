/*
 * Shows the account settings screen: a vertical list built from groups returned by the presenter
 * plus four fixed local entries. Each tapped entry is dispatched by its code to another screen, a
 * cache wipe, an update check or the no-password-pay toggle. Most actions first check the network
 * and then call the presenter, which answers through the view callbacks in this class, so each
 * flow is split between a request method and its callback. Fields such as payPassword,
 * noPasswordSwitch, versionInfo and update carry state between those steps. Logout removes the
 * stored login keys, broadcasts the change and returns to the index screen.
 */
package cn.teldavel.symall.ui.mine.setting;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.cache.ACache;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.core.Constants;
import cn.teldavel.symall.core.Download;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.index.entity.VersionInfo;
import cn.teldavel.symall.ui.member.account_cancel.home.CancelHomeActivity;
import cn.teldavel.symall.ui.member.info.bind_mobile.BindMobileActivity;
import cn.teldavel.symall.ui.member.info.bind_third.BindThirdActivity;
import cn.teldavel.symall.ui.member.login.entity.LoginMemberItem;
import cn.teldavel.symall.ui.member.password.modify.ModifyPasswordActivity;
import cn.teldavel.symall.ui.member.password.pay.PayPasswordActivity;
import cn.teldavel.symall.ui.member.password.pay.frg.PayPasswordFragment;
import cn.teldavel.symall.ui.member.password.pay.reset.PayPasswordResetActivity;
import cn.teldavel.symall.ui.member.password.setting.PasswordSettingActivity;
import cn.teldavel.symall.ui.member.register.UserAgreementActivity;
import cn.teldavel.symall.ui.mine.setting.about_us.AboutActivity;
import cn.teldavel.symall.ui.mine.setting.adapter.SettingListAdapter;
import cn.teldavel.symall.ui.mine.setting.entity.SettingItem;
import cn.teldavel.symall.ui.mine.setting.entity.SettingList;
import cn.teldavel.symall.ui.mine.setting.privacy_policy.PrivacyPolicyActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.PermissionUtils;
import cn.teldavel.symall.utils.StringUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.jaeger.library.StatusBarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.ISettingView {
    /**
     * Request codes for startActivityForResult; TYPE_BIND_MOBILE is passed when the mobile screen
     * starts and TYPE_MODIFY_PWD when the modify-password screen starts.
     */
    private static final int TYPE_COMPLETE_INFO = 1;
    private static final int TYPE_BIND_MOBILE = 2;
    private static final int TYPE_MODIFY_USERNAME = 3;
    private static final int TYPE_MODIFY_PWD = 4;
    /**
     * Message code that the cache-clearing thread posts to handler once deletion is done.
     */
    private static final int DEL_FINISH = 1;

    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;
    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;
    @BindView(R.id.rv_setting)
    RecyclerView rvSetting;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;

    /**
     * Plain pay password typed into the fragment, kept after checkPayPassword so that
     * setNoPassword can hash and send it again once the server has accepted it.
     */
    private String payPassword;
    private String mobile;
    private VersionInfo versionInfo;
    private ProgressDialog pd_update;
    private PayPasswordFragment payPasswordFragment;
    private SettingListAdapter settingAdapter;
    private SettingItem SwitchData;
    /**
     * Switch handed in by setNoPasswordPay; setNoPassword reads it and setNoPasswordSuccess
     * updates it, so setNoPasswordPay must run before either of them.
     */
    private Switch noPasswordSwitch;
    private ACache aCache;
    private SharedPreferencesUtil mSharedPreferencesUtil;
    /**
     * Current download, or null when none is running; downloadApk builds a new one only when this
     * is null, and the finish, break and cancel paths reset it.
     */
    private Download update;

    /**
     * Created on the main thread while the activity is constructed, so its messages run there. The
     * background delete in clearCache posts DEL_FINISH here to close the loading dialog, show a
     * toast and reload the list, which measures the cache size again.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == DEL_FINISH) {
                MyUtil.clearLoadDialog();
                MyUtil.showToast(R.string.clear_finish);
                getSettingInfo();
            }
        }
    };

    @Override
    protected SettingPresenter getPresenter() {
        return new SettingPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        StatusBarUtil.setTransparent(mContext); // 全屏显示
        StatusBarUtil.setLightMode(mContext); //状态栏白底
        fakeStatusBar.setBackgroundColor(getResources().getColor(R.color.white));
        // Mobile number passed by the caller, read once; modifyMobile chooses the bind or modify
        // flag by whether it is empty.
        mobile = this.getIntent().getStringExtra("mobile");
        aCache = ACache.get(mContext);
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        // The logout button is shown only for a logged-in member.
        tvLoginOut.setVisibility(CoreApplication.isLogin() ? View.VISIBLE : View.GONE);
        tvCancel.setVisibility(CoreApplication.isLogin() ? View.GONE : View.GONE);
        settingAdapter = new SettingListAdapter(this);
        rvSetting.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvSetting.setAdapter(settingAdapter);
        getSettingInfo();
    }

    /**
     * Asks the presenter for the server-side setting groups, whose reply arrives in
     * showSettingInfo or showError. When offline nothing is sent, so the list keeps whatever it
     * showed before, or stays empty on first load.
     */
    private void getSettingInfo() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getSettingInfo(CoreApplication.getSyMemberId());
        }
    }

    @Override
    public void showLoading() {
        // Switches to the loading state only before content has first been shown, so later
        // refreshes keep the list on screen instead of replacing it with a spinner.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String msg) {
        // The retry action repeats the request through getSettingInfo; the msg text is not passed
        // on.
        layoutProgress.showError(neterror -> getSettingInfo());
    }

    @Override
    public void showSettingInfo(List<SettingList> data) {
        // With no server data only the local group is shown; otherwise the local group is appended
        // after the server groups, which changes the passed list itself.
        if (data == null) {
            settingAdapter.setNewData(getLocalSetting());
        } else {
            data.addAll(getLocalSetting());
            settingAdapter.setNewData(data);
        }
    }

    /**
     * Builds one group of four fixed entries whose codes match cases in goSettingFunction:
     * agreement, privacy_policy, update with the installed version name as subtitle, and
     * clear_cache with the current cache size. The size is measured on the calling thread every
     * time the list is rebuilt.
     */
    private List<SettingList> getLocalSetting() {
        List<SettingList> settingList = new ArrayList<>();
        SettingList group = new SettingList();
        List<SettingItem> items = new ArrayList<>();
        SettingItem aboutUs = new SettingItem();
        aboutUs.setCode("agreement");
        aboutUs.setTitle(getString(R.string.user_agreement));
        SettingItem agreement = new SettingItem();
        agreement.setCode("privacy_policy");
        agreement.setTitle(getString(R.string.privacy_policy));
        SettingItem update = new SettingItem();
        update.setCode("update");
        update.setTitle(getString(R.string.sy_check_update));
        String versionName = DeviceUtil.getVersionName(mContext);
        update.setSubTitle("当前版本:" + versionName);
        SettingItem clearCache = new SettingItem();
        clearCache.setCode("clear_cache");
        clearCache.setTitle(getString(R.string.sy_clear_cache));
        String cacheSize = appCacheSize();
        clearCache.setSubTitle(cacheSize);
        items.add(aboutUs);
        items.add(agreement);
        items.add(update);
        items.add(clearCache);
        group.setItems(items);
        settingList.add(group);
        return settingList;
    }

    /**
     * Adds the app cache directory and Constants.FILE_PATH in megabytes, each rounded to one
     * decimal first. The two floats are summed before the string join, so 1.23 MB and 3.46 MB
     * become 1.2 + 3.5 and return "4.7M".
     */
    private String appCacheSize() {
        File cache = getCacheDir();
        File file = new File(Constants.FILE_PATH);
        float c = getFolderSize(cache) / 1024F / 1024F;
        float f = getFolderSize(file) / 1024F / 1024F;
        return Math.round(10 * c) / 10.0F + Math.round(10 * f) / 10.0F + "M";
    }

    /**
     * Recursively adds the lengths of all files below a directory. A path that is not a directory
     * or cannot be listed gives a null listing and counts as 0, and an exception ends the walk and
     * returns the size gathered so far.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            if (fileList != null && fileList.length > 0) {
                for (int i = 0; i < fileList.length; i++) {
                    if (fileList[i].isDirectory()) {
                        size = size + getFolderSize(fileList[i]);
                    } else {
                        size = size + fileList[i].length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Maps an item code to its action. Codes without a case, including any server code not listed,
     * do nothing, and a null code throws from the string switch. Several branches check login or
     * the network and do nothing silently when that check fails.
     */
    public void goSettingFunction(SettingItem item) {
        String code = item.getCode();
        switch (code) {
            case "loginPwd":
                // Without stored member info nothing happens; isSetMobile true opens the
                // password-setting screen and false opens the modify-password screen.
                LoginMemberItem member = CoreApplication.getLoginMemberInfo();
                if (member != null){
                    if (member.isSetMobile()) {
                        setPassword();
                    } else {
                        modifyPassword();
                    }
                }
                break;
            case "moblie":
                modifyMobile();
                break;
            case "payPwd":
                goPayPassword();
                break;
            case "resetPwd":
                resetPayPassword();
                break;
            case "aboutUS":
                Intent intent = new Intent(SettingActivity.this, AboutActivity.class);
                startActivity(intent);
                break;
            case "contactUs":
                goCustomerService();
                break;
            case "update":
                getUpdateInfo();
                break;
            case "clear_cache":
                clearCache();
                break;
            case "thirdBind":
                modifyThird();
                break;
            // The cancellation screen opens only for a logged-in member.
            case "cancel":
                if (CoreApplication.isLogin(mContext)){
                    Intent intent1 = new Intent(SettingActivity.this, CancelHomeActivity.class);
                    startActivity(intent1);
                }
                break;
            case "privacy_policy":
                Intent intent2 = new Intent(SettingActivity.this, PrivacyPolicyActivity.class);
                startActivity(intent2);
                break;
            case "agreement":
                Intent intent3 = new Intent(SettingActivity.this, UserAgreementActivity.class);
                startActivity(intent3);
                break;
            default:
                break;
        }
    }

    /**
     * Starts the no-password-pay toggle: it keeps the item and the switch, shows the server state
     * where "1" means on, and then asks whether a pay password exists. showCheckResult continues
     * the flow.
     */
    public void setNoPasswordPay(SettingItem item, Switch switchs) {
        this.SwitchData = item;
        this.noPasswordSwitch = switchs;
        boolean open = "1".equals(item.getOpen());
        switchs.setChecked(open);
        // 设置免密支付验证支付密码
        checkPayPasswordStatus();
    }

    private void checkPayPasswordStatus() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.checkPayPasswordStatus(CoreApplication.getSyMemberId());
        }
    }

    /**
     * Handles the checkPayPasswordStatus reply: false leads to the pay password entry fragment,
     * whose completion calls checkPayPassword; true opens the pay password screen instead.
     */
    @Override
    public void showCheckResult(boolean result) {
        if (!result) {
            showPayPasswordFragment();
        } else {
            goPayPassword();
        }
    }

    private void showPayPasswordFragment() {
        // Any visible earlier fragment is closed first, so two password dialogs never stack.
        dismissPayPasswordFragment();
        payPasswordFragment = PayPasswordFragment.newInstance();
        payPasswordFragment.showAllowingStateLoss(getSupportFragmentManager(), "SettingActivity");
        // The entered password is passed to checkPayPassword.
        payPasswordFragment.setCompleteListener(this::checkPayPassword);
    }

    private void dismissPayPasswordFragment() {
        if (payPasswordFragment != null && payPasswordFragment.isVisible()) {
            payPasswordFragment.dismiss();
        }
    }

    /**
     * Keeps the plain password for setNoPassword and sends only its MD5 for checking; the answer
     * comes back as passwordSuccess or passwordFailure. When offline the entry is dropped and
     * payPassword keeps its old value.
     */
    private void checkPayPassword(String pwd) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            this.payPassword = pwd;
            mPresenter.checkPayPassword(CoreApplication.getSyMemberId(), StringUtil.md5(pwd));
        }
    }

    /**
     * Clears the typed digits so the user can try again; this relies on payPasswordFragment having
     * been set by showPayPasswordFragment.
     */
    @Override
    public void passwordFailure() {
        payPasswordFragment.setViewPayPassword("");
    }

    @Override
    public void passwordSuccess() {
        dismissPayPasswordFragment();
        setNoPassword();
    }

    /**
     * Requests the opposite of the switch's current state: an unchecked switch sends "true" to
     * turn no-password pay on, and a checked one sends "false". The MD5 of the stored password
     * goes along as proof.
     */
    private void setNoPassword() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String md5 = StringUtil.md5(payPassword);
            String status = !noPasswordSwitch.isChecked() ? "true" : "false";
            mPresenter.setNoPassword(CoreApplication.getSyMemberId(), status, md5);
        }
    }

    /**
     * Sets the switch to the server's answer rather than to the requested value, then reloads the
     * list so that the item's open flag matches.
     */
    @Override
    public void setNoPasswordSuccess(boolean noPassword) {
        noPasswordSwitch.setChecked(noPassword);
        MyUtil.showToast(noPassword ? "您开启了免密支付!" : "您关闭了免密支付!");
        getSettingInfo();
    }

    @Override
    public void setNoPasswordFailure() {
    }

    @Override
    public void goSetPassword() {
        goPayPassword();
    }

    /**
     * Also reached through goSetPassword and through showCheckResult when the check returns true.
     */
    private void goPayPassword() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(SettingActivity.this, PayPasswordActivity.class);
            startActivity(intent);
        }
    }

    /**
     * A reset needs a mobile number in shared preferences; if it is missing or empty, a toast asks
     * the user to bind one first.
     */
    private void resetPayPassword() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String phoneNumber = mSharedPreferencesUtil.getString("mobile");
            if (phoneNumber == null || phoneNumber.isEmpty()) {
                MyUtil.showToast("您还未绑定手机号码,请先绑定!");
            } else {
                Intent intent = new Intent(SettingActivity.this, PayPasswordResetActivity.class);
                startActivity(intent);
            }
        }
    }

    private void modifyPassword() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent();
            intent.setClass(mContext, ModifyPasswordActivity.class);
            startActivityForResult(intent, TYPE_MODIFY_PWD);
        }
    }

    /**
     * Opens password setting with flag set_by_third and the member id; unlike the other launchers,
     * it makes no network check.
     */
    private void setPassword() {
        Intent intent = new Intent(mContext, PasswordSettingActivity.class);
        intent.putExtra("flag", "set_by_third");
        intent.putExtra("memberId", CoreApplication.getSyMemberId());
        startActivity(intent);
    }

    /**
     * Starts the screen for a result with TYPE_BIND_MOBILE and the member id; the flag depends on
     * whether a mobile number came with the intent.
     */
    private void modifyMobile() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(SettingActivity.this, BindMobileActivity.class);
            intent.putExtra("memberId", CoreApplication.getSyMemberId());
            // 第三方登录后未设置手机号码时
            if (TextUtils.isEmpty(mobile)) {
                intent.putExtra("flag", "bind_old");
            } else {
                intent.putExtra("flag", "modify");
            }
            startActivityForResult(intent, TYPE_BIND_MOBILE);
        }
    }

    private void modifyThird() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(this, BindThirdActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Packs a title and the service page address into the map under the keys title and action,
     * which is the form interceptAction takes.
     */
    private void goCustomerService() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String url = "http://m.mall.example/" + "subs/code/6TMdHQD1sN";

            Map<String, Object> param = new HashMap<>();
            param.put("title", "服务热线");
            param.put("action", url);
            interceptAction(param, mContext);
        }
    }

    /**
     * The reply arrives in showVersionInfo.
     */
    private void getUpdateInfo() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getVersionInfo();
        }
    }

    /**
     * Deletion runs on a new thread so the file walk stays off the main thread. The handler is
     * notified after the download folder, the cache directory and aCache have all been cleared;
     * failed deletes do not stop the notice, because deleteFolderFile catches its own exceptions.
     */
    private void clearCache() {
        new Thread() {
            @Override
            public void run() {
                deleteFolderFile(Constants.FILE_PATH, true);
                deleteFolderFile(getCacheDir().toString(), true);
                aCache.clear();
                handler.sendEmptyMessage(DEL_FINISH);
            }
        }.start();
    }

    /**
     * Deletes the children depth first, then the path itself when deleteThisPath is true. A
     * directory is removed only if it is empty afterwards, so one file that cannot be deleted
     * keeps all its parents. A null listing throws inside the try and is swallowed with a stack
     * trace, which leaves the rest of that directory untouched.
     */
    public void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {//如果下面还有文件
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteFolderFile(files[i].getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) {//如果是文件，删除
                        file.delete();
                    } else {//目录
                        if (file.listFiles().length == 0) {//目录下没有文件或者目录，删除
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_login_out, R.id.tv_cancel})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login_out:
                loginOut();
                break;
            case R.id.tv_cancel:
                Intent intent1 = new Intent(mContext, CancelHomeActivity.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Push unregistration is sent first, while the login keys are still stored. The index screen
     * is then opened on index 4 with CLEAR_TOP and SINGLE_TOP, so an existing instance is reused
     * and the screens above it close; after that the listeners are told and this screen finishes.
     */
    private void loginOut() {
        CoreApplication.cartCount = "";
        unregisterMiPush();
        mSharedPreferencesUtil.remove("loginMember");
        mSharedPreferencesUtil.remove("memberId");
        mSharedPreferencesUtil.remove("token");
        mSharedPreferencesUtil.remove("groupId");
        mSharedPreferencesUtil.remove("imUserId");
        mSharedPreferencesUtil.remove("receiverId");
        MyUtil.showToast(R.string.logout_message);
        Intent intent = new Intent(mContext, IndexActivity.class);
        intent.putExtra("index", 4);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        sendBroadcast();
        finish();
    }

    /**
     * Notifies in-app listeners with loginOut, and sends a system broadcast that setPackage limits
     * to this app's own package.
     */
    private void sendBroadcast() {
        ListenerManager.getInstance().sendBroadCast("loginOut");//登出功能
        Intent gpsIntent = new Intent();
        gpsIntent.setAction("android.appwidget.action.APPWIDGET_LOGIN_OFF");
        gpsIntent.setPackage(getPackageName());
        sendBroadcast(gpsIntent);
    }

    /**
     * Runs only when online and when a push registration id was stored; otherwise nothing is sent.
     */
    public void unregisterMiPush() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String oldRegId = (String) mSharedPreferencesUtil.get("pushRegId", "");
            if (!TextUtils.isEmpty(oldRegId)) {
                mPresenter.unregisterMiPush(CoreApplication.getSyMemberId(), oldRegId);
            }
        }
    }

    /**
     * Stores -1 under pushRegisterStatus after the server confirms the unregistration.
     */
    @Override
    public void unregisterMiPushSuccess() {
        mSharedPreferencesUtil.put("pushRegisterStatus", -1);
    }

    /**
     * Keeps updateInfo because the permission callback needs its download URL later. A newer
     * server version code, for example 12 against an installed 11, shows the description with an
     * update button; an equal or lower code shows the no-update message with only an OK button.
     */
    @Override
    public void showVersionInfo(VersionInfo updateInfo) {
        this.versionInfo = updateInfo;
        // 最新版本
        int newVersion = updateInfo.getVersionCode();
        // 当前版本
        int curVersion = DeviceUtil.getVersionCode(mContext);
        // 是否强制更新
        boolean isForce = updateInfo.getIsForceUpdate() == 0;
        // 是否有更新
        boolean isChange = newVersion > curVersion;

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        // When the force flag computed above holds, back presses and outside taps cannot dismiss
        // the dialog; pressing its button still closes it.
        if (isForce) {
            builder.setCancelable(false);
        }
        if (isChange) {
            // Semicolons in the description become line breaks, so "a;b" shows as two lines.
            String description = updateInfo.getDescription().replace(";", "\n");

            builder.setTitle(R.string.soft_update_title);
            builder.setMessage(description);
            builder.setPositiveButton(R.string.soft_update_updatebtn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkStoragePermission();
                }
            });
        } else {
            builder.setMessage(R.string.soft_update_no);
            builder.setPositiveButton(R.string.okay, null);
        }
        builder.create().show();
    }

    /**
     * Runs after the storage permission is granted and reads versionInfo, which showVersionInfo
     * stored.
     */
    private PermissionUtils.PermissionGrant mStoragePermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            downloadApk(versionInfo.getDownloadUrl());
        }
    };

    /**
     * Runtime permission requests exist only from Android M on; older versions download directly.
     * 8 is the request code passed to PermissionUtils.
     */
    private void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestPermission(SettingActivity.this, 8, mStoragePermissionGrant, true);
        } else {
            downloadApk(versionInfo.getDownloadUrl());
        }
    }

    /**
     * Reuses an existing download object instead of creating a second one; a fresh one is built
     * only after the previous one has finished, broken off or been cancelled.
     */
    private void downloadApk(String downloadUrl) {
        if (update == null) {
            update = new Download() {

                @Override
                public void OnUpdateStart() {
                    pd_update = showDownloadDialog();
                    pd_update.show();
                }

                @Override
                public void OnUpdateProgressChange(int progress) {
                    pd_update.setProgress(progress);
                }

                @Override
                public void OnUpdateFinish(File file) {
                    // The dialog closes, the stored cart and store entries are removed and the
                    // field is reset before the installer starts.
                    pd_update.dismiss();
                    CoreApplication.autoCartId = null;
                    cn.teldavel.symall.utils.SharedPreferencesUtil.remove("autoCartId");
                    cn.teldavel.symall.utils.SharedPreferencesUtil.remove("store");
                    update = null;
                    installApk(SettingActivity.this, file);
                }

                @Override
                public void OnUpdateBreak() {
                    pd_update.dismiss();
                    // Clears the field only if it still refers to this object, since the cancel
                    // button may already have reset it or a new one may have replaced it.
                    if (update == this) update = null;
                }
            };
        }
        update.execute(downloadUrl);
    }

    /*
     * 下载完成去安装
     */
    private void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // From Android N, a file URI handed to another app raises an exception, so a FileProvider
        // content URI with a read grant is used; older versions take the file URI directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri downloadFileUri = FileProvider.getUriForFile(context, "cn.teldavel.symall.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(downloadFileUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }


    /**
     * Horizontal progress dialog from 0 to 100 that cannot be dismissed except by its cancel
     * button. That button stops the download and clears the field, so the next update tap starts
     * again from the beginning.
     */
    private ProgressDialog showDownloadDialog() {
        ProgressDialog pdDialog = new ProgressDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        pdDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pdDialog.setCancelable(false);
        pdDialog.setCanceledOnTouchOutside(false);
        pdDialog.setTitle(R.string.soft_updating);
        pdDialog.setMax(100);
        pdDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                update.cancel(true);
                update = null;
            }

        });
        return pdDialog;
    }


    @Override
    public void notifyAllActivity(String action) {
        super.notifyAllActivity(action);
        if ("setPayPassword".equals(action)) {
            getSettingInfo();
        }
    }

}
