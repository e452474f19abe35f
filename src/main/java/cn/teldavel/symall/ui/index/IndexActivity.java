/*
 * Hosts the app's main screen: five tab fragments declared in the layout are looked up once and
 * kept in an array whose positions match the bottom tab indices. Switching tabs hides the previous
 * fragment and shows the selected one. Network work goes through the presenter, and results come
 * back through the IIndexView callbacks. On start it checks the version and, if a newer build
 * exists, prompts, asks for storage permission where needed, downloads with a progress dialog and
 * opens the installer. Refresh keys sent elsewhere arrive in notifyAllActivity and are routed to
 * the matching fragments.
 */
package cn.teldavel.symall.ui.index;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.core.Download;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.cart.CartFragment;
import cn.teldavel.symall.ui.index.entity.FestivalInfo;
import cn.teldavel.symall.ui.index.entity.VersionInfo;
import cn.teldavel.symall.ui.index.frg.IndexBottomFragment;
import cn.teldavel.symall.ui.index.frg.OnMenuCheckedListener;
import cn.teldavel.symall.ui.mine.main.MineFragment;
import cn.teldavel.symall.ui.shopping.ShoppingFragment;
import cn.teldavel.symall.ui.supermarket.SupermarketFragment;
import cn.teldavel.symall.ui.time_square.home.TimeSquareFragment;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.PermissionUtils;

import com.jaeger.library.StatusBarUtil;

import java.io.File;
import java.util.Map;

/**
 * APP首页
 */
public class IndexActivity extends BaseActivity<IndexPresenter> implements IndexContract.IIndexView, OnMenuCheckedListener {
    /**
     * Set on every tab change; it is true only while the cart tab, index 3, is selected.
     */
    public static boolean isFromIndexToCart = false;
    private static final String TAG = "IndexActivity";
    public static final String INDEX = "index";
    TextView tvIndexShopping;
    TextView tvIndexSupermarket;
    TextView tvIndexSquare;
    TextView tvIndexCart;
    TextView tvIndexCartNumber;
    TextView tvIndexMine;

    /**
     * Filled once in initView; position i holds the fragment for tab i: shopping 0, supermarket 1,
     * square 2, cart 3, member 4.
     */
    private Fragment[] mFragments;
    /**
     * Index of the fragment now shown; onChecked hides this one before showing the new one.
     */
    private int lastIndex = 0;
    private ShoppingFragment shoppingFragment;
    private SupermarketFragment supermarketFragment;
    private TimeSquareFragment squareFragment;
    private CartFragment frgCart;
    private MineFragment frgMember;
    private IndexBottomFragment frgTab;
    private VersionInfo versionInfo;
    /**
     * True for two seconds after the first back press on the first tab; a second press while it is
     * set exits the app.
     */
    private boolean isExit;
    private SharedPreferencesUtil mSharedPreferencesUtil;
    private ProgressDialog pd_update; // 更新软件进度条

    @Override
    protected IndexPresenter getPresenter() {
        return new IndexPresenter(mContext, this);
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    /**
     * When nobody is logged in, the push status is stored as -1, so registerPushRegId will
     * register after a login, because it only registers while the status is below 1. The version
     * check runs here once, not on every resume.
     */
    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        if (!CoreApplication.isLogin()) {
            mSharedPreferencesUtil.put("pushRegisterStatus", -1);
        }
        initView();
        getVersionInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index;
    }

    /**
     * On each return to the screen, push registration is retried if still needed and festival
     * status is checked again. It also broadcasts refreshMember, which notifyAllActivity handles
     * by reloading the member fragment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        registerPushRegId();
        checkFestivalStatus();
        ListenerManager.getInstance().sendBroadCast("refreshMember");
    }

    public void setStatusBarDarkMode(boolean statusBarDarkMode) {
        if (statusBarDarkMode) {
            StatusBarUtil.setDarkMode(mContext);
        } else {
            StatusBarUtil.setLightMode(mContext);
        }
    }

    /**
     * Tab 0 takes its status bar mode from the shopping fragment's current background, not from a
     * fixed value.
     */
    public void setStatusBarShopping() {
        if (shoppingFragment != null) {
            setStatusBarDarkMode(shoppingFragment.isChangeBackground());
        }
    }

    /**
     * The five fragments are static children of the layout, so they are looked up, not created.
     * Hiding 1 to 4 in one transaction leaves only shopping visible, which matches lastIndex 0 and
     * the tab bar checked at 0.
     */
    private void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        shoppingFragment = (ShoppingFragment) fragmentManager.findFragmentById(R.id.frg_shopping);
        supermarketFragment = (SupermarketFragment) fragmentManager.findFragmentById(R.id.frg_supermarket);
        squareFragment = (TimeSquareFragment) fragmentManager.findFragmentById(R.id.frg_square);
        frgCart = (CartFragment) fragmentManager.findFragmentById(R.id.frg_cart);
        frgMember = (MineFragment) fragmentManager.findFragmentById(R.id.frg_member);
        frgTab = (IndexBottomFragment) fragmentManager.findFragmentById(R.id.frg_tab);
        mFragments = new Fragment[]{shoppingFragment, supermarketFragment, squareFragment, frgCart,
                frgMember};
        fragmentManager.beginTransaction().hide(mFragments[1]).hide(mFragments[2]).hide(mFragments[3]).hide(mFragments[4]).commit();
        lastIndex = 0;
        if (frgTab != null) {
            frgTab.setCheckedItem(0);
        }
    }

    /**
     * A reused instance gets the tab to open from the INDEX extra. -1, the default when the extra
     * is absent, leaves the current tab alone; any other value selects that tab and redraws the
     * cart badge.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int index = intent.getIntExtra(INDEX, -1);
        if (index != -1) {
            frgTab.setCheckedItem(index);
            frgTab.setCartNum();
        }
    }

    public void setCartNum() {
        if (frgTab != null) {
            frgTab.setCartNum();
        }
    }

    public void setCheckedItem(int index) {
        frgTab.setCheckedItem(index);
    }

    /**
     * Swaps fragments in one transaction and updates setUserVisibleHint on both, so each fragment
     * knows whether it is on screen. Leaving for any tab but 3 clears CartFragment.isEditing. For
     * example, going from 4 to 1 hides the member fragment, shows the supermarket one and sets
     * light mode. index must lie in 0..4 for the array access.
     */
    @Override
    public void onChecked(int index) {
        if (mFragments != null && mFragments.length > 0) {
            if (index != 3) {
                CartFragment.isEditing = false;
            }
            getSupportFragmentManager().beginTransaction().hide(mFragments[lastIndex]).show(mFragments[index]).commit();
            isFromIndexToCart = index == 3;
            if (lastIndex >= 0) {
                mFragments[lastIndex].setUserVisibleHint(false);
                mFragments[index].setUserVisibleHint(true);
            }
            lastIndex = index;
            // Shopping follows its fragment's background; supermarket, square and cart use light
            // mode; member uses dark mode.
            switch (index) {
                case 0:
                    setStatusBarShopping();
                    break;
                case 1:
                case 2:
                case 3:
                    setStatusBarDarkMode(false);
                    break;
                case 4:
                    setStatusBarDarkMode(true);
                    break;
            }
        }
    }

    /**
     * 刷新购物车数量
     */
    public void refreshCartCount() {
        // Logged-in users get a fresh count from the server, which arrives later in
        // receiveCartNumber. Otherwise only the badge is redrawn, with no request.
        if (CoreApplication.isLogin()) {
            getCartNumber();
        } else {
            setCartNum();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showError(String errMsg) {

    }

    /**
     * Offline, no request is made, no error is shown and the badge keeps its old value.
     */
    private void getCartNumber() {
        if (NetWorkUtil.isNetworkAvailable(mContext, false)) {
            mPresenter.getCartNumber();
        }
    }

    /**
     * The server's count is stored application-wide first, then the badge is redrawn.
     */
    @Override
    public void receiveCartNumber(String cartCount) {
        CoreApplication.cartCount = cartCount;
        setCartNum();
    }

    /**
     * 版本信息查询
     */
    private void getVersionInfo() {
        // Offline, showError is called, and it does nothing in this class, so no update prompt
        // appears on this start.
        if (NetWorkUtil.isNetworkAvailable(mContext, false)) {
            mPresenter.getVersionInfo();
        } else {
            showError("");
        }
    }

    /**
     * The latest info is kept for the update dialog and the download URL. Only a strictly larger
     * server code prompts: server 12 against installed 11 shows the dialog, while 11 against 11
     * does nothing.
     */
    @Override
    public void showVersionInfo(VersionInfo versionInfo) {
        if (versionInfo == null) {
            return;
        }
        this.versionInfo = versionInfo;
        int versionCode = versionInfo.getVersionCode();
        int localCode = DeviceUtil.getVersionCode(this);
        boolean versionUp = versionCode > localCode;
        if (versionUp) {
            // The argument is true only when getIsForceUpdate() returns 0, and then
            // showVersionUpdate adds no cancel button.
            showVersionUpdate(versionInfo.getIsForceUpdate() == 0);
        }
    }

    /**
     * Callbacks for the APK download. pd_update is created in OnUpdateStart, so the progress,
     * finish and break callbacks rely on it having run first. Finish closes the dialog and starts
     * the installer; break only closes it.
     */
    private final Download update = new Download() {
        @Override
        public void OnUpdateStart() {
            pd_update = showDownloadDialog();
            pd_update.show();
        }

        @Override
        public void OnUpdateProgressChange(int curPosition) {
            // The dialog's maximum is 100, so curPosition is shown on a 0 to 100 scale.
            pd_update.setProgress(curPosition);
        }

        @Override
        public void OnUpdateFinish(File file) {
            pd_update.dismiss();
            installApk(IndexActivity.this, file);
        }

        @Override
        public void OnUpdateBreak() {
            pd_update.dismiss();
        }
    };

    /**
     * 调用 系统程序安装
     */
    private void installApk(Context mContext, File file) {
        // NEW_TASK lets the installer start as a separate task from this context.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 适配androidN
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(mContext, "cn.teldavel.symall.fileprovider",
                    file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // Releases before 7.0 accept a plain file URI.
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * 显示进度条
     */
    private ProgressDialog showDownloadDialog() {
        // It cannot be cancelled by back or by an outside touch, so it stays until the download
        // finishes or breaks.
        ProgressDialog pd_update = new ProgressDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        pd_update.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd_update.setCancelable(false);
        pd_update.setCanceledOnTouchOutside(false);
        pd_update.setTitle(R.string.soft_updating);
        pd_update.setMax(100);
        return pd_update;
    }

    /**
     * 提示版本升级
     *
     * @param hideCancel   是否隐藏取消按钮
     */
    private void showVersionUpdate(boolean hideCancel) {
        MyUtil.clearLoadDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        // The prompt cannot be cancelled, so the back key does not close it; only the buttons can.
        builder.setCancelable(false);
        //构造对话框的具体内容，提示升级、更新内容
        String updateDesc = versionInfo.getDescription();
        // Semicolons in the server's description become line breaks, so fix A;fix B shows as two
        // lines.
        updateDesc = updateDesc.replace(";", "\n");
        builder.setTitle(R.string.soft_update_title);
        builder.setMessage(updateDesc);
        // The update action is on the negative button and starts the permission check, which leads
        // to the download.
        builder.setNegativeButton(R.string.soft_update_updatebtn, (dialog, which) -> {
            checkStoragePermission();
        }); //创建更新按钮
        // The cancel button is added only when hideCancel is false, and it just dismisses the
        // dialog.
        if (!hideCancel) {
            builder.setPositiveButton(R.string.cancel, (dialog, which) -> dialog.dismiss()); //创建取消按钮
        }
        builder.create().show();
    }

    /**
     * 检测存储读写权限
     */
    private void checkStoragePermission() {
        // From Android 6.0 storage is a runtime permission, so the download waits for
        // mStoragePermissionGrant, with request code 8 for this request. Earlier releases grant it
        // at install, so the download starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestPermission(this, 8,
                    mStoragePermissionGrant, true);
        } else {
            update.execute(versionInfo.getDownloadUrl());
        }
    }

    /**
     * Starts the download from the stored versionInfo URL once permission is granted; nothing here
     * reacts to a denial.
     */
    private final PermissionUtils.PermissionGrant mStoragePermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            update.execute(versionInfo.getDownloadUrl());
        }
    };

    public int getLastIndex() {
        return lastIndex;
    }

    /**
     * Routes a refresh key to the fragments it affects, checking each for null. Keys are tested
     * one by one, so one key can run several branches. changeAddress refreshes shopping and then
     * supermarket data; OrderChangeStore refreshes supermarket data and also reloads its cart data
     * and the cart fragment.
     */
    @Override
    public void notifyAllActivity(String refreshList) {
        super.notifyAllActivity(refreshList);
        if (ListenerManager.REFRESH_SHOPPING.equals(refreshList)) {
            if (shoppingFragment != null) {
                shoppingFragment.setAlertWindow(false);
                shoppingFragment.setNeedRefresh(true);
                shoppingFragment.refreshShoppingInfo();
            }
        }
        if (ListenerManager.REFRESH_SUPERMARKET.equals(refreshList)) {
            if (supermarketFragment != null) {
                supermarketFragment.notifyUpdateCartData();
                supermarketFragment.getSupermarketInfo();
            }
        }
        if (ListenerManager.REFRESH_CART.equals(refreshList)) {
            if (frgCart != null) {
                frgCart.lazyLoadEveryTime();
            }
        }
        if (ListenerManager.REFRESH_MINE.equals(refreshList)) {
            if (frgMember != null) {
                frgMember.lazyLoadEveryTime();
            }
        }
        // Login, logout and payment success reload the member, supermarket and cart views; the
        // shopping page is refreshed only on login.
        if ("loginOut".equals(refreshList) || "login".equals(refreshList) || "paySuccess".equals(refreshList)) {
            if (frgMember != null) {
                frgMember.lazyLoadEveryTime();
            }
            if (supermarketFragment != null) {
                supermarketFragment.notifyUpdateCartData();
                supermarketFragment.getSupermarketInfo();
            }
            lazyLoadCartData();
            if (shoppingFragment != null && "login".equals(refreshList)) {
                shoppingFragment.setAlertWindow(false);
                shoppingFragment.setNeedRefresh(true);
                shoppingFragment.refreshShoppingInfo();
            }
        }
        if ("refreshMember".equals(refreshList)) {
            if (frgMember != null) {
                frgMember.lazyLoadEveryTime();
            }
        }
        if ("changeAddress".equals(refreshList)) {
            if (shoppingFragment != null) {
                shoppingFragment.setAlertWindow(false);
                shoppingFragment.setNeedRefresh(true);
                shoppingFragment.refreshShoppingInfo();
            }
        }
        // Any change of address or store reloads the supermarket data.
        if ("changeAddress".equals(refreshList) || "OrderChangeStore".equals(refreshList)
                || "CartChangeStore".equals(refreshList)) {
            refreshSupermarketData();
        }
        if ("OrderSuccess".equals(refreshList) || "OrderChangeStore".equals(refreshList)) {
            if (supermarketFragment != null) {
                supermarketFragment.notifyUpdateCartData();
                supermarketFragment.getSupermarketInfo();
            }
            lazyLoadCartData();
        }
    }

    private void lazyLoadCartData() {
        if (frgCart != null) {
            frgCart.lazyLoadEveryTime();
        }
    }

    private void refreshSupermarketData() {
        if (supermarketFragment != null) {
            supermarketFragment.notifyRefreshData();
        }
    }

    /**
     * Registration attempts left; each failure uses one and a success restores 5.
     */
    private int registerMiPushCount = 5;

    /**
     * It registers only when a user is logged in, the device is online, a push id is stored and
     * the stored status is below 1; otherwise it returns quietly. The stored id is logged on every
     * call.
     */
    public void registerPushRegId() {
        String pushRegId = (String) mSharedPreferencesUtil.get("pushRegId", "");
        Log.e("RegId", pushRegId);
        if (CoreApplication.isLogin()) {
            int pushRegisterStatus = (Integer) mSharedPreferencesUtil.get("pushRegisterStatus", -1);
            if (pushRegisterStatus < 1 && NetWorkUtil.isNetworkAvailable(mContext, false)
                    && !TextUtils.isEmpty(pushRegId)) {
                mPresenter.registerPush(pushRegId);
            }
        }
    }

    /**
     * Retries at once while attempts remain. Starting from 5, the first four failures each trigger
     * another call and the fifth stops at 0, so at most five requests run until a success resets
     * the count. Resuming does not reset it.
     */
    @Override
    public void registerPushRegIdFailed() {
        registerMiPushCount--;
        if (registerMiPushCount > 0) {
            registerPushRegId();
        }
    }

    @Override
    public void registerPushRegIdSuccess() {
        registerMiPushCount = 5;
    }

    private void checkFestivalStatus() {
        if (NetWorkUtil.isNetworkAvailable(mContext, false)) {
            mPresenter.checkFestivalStatus();
        }
    }

    /**
     * Saves the info under the festivalInfo key; a null result leaves any value saved earlier in
     * place.
     */
    @Override
    public void showFestivalInfo(FestivalInfo festivalInfo) {
        if (festivalInfo == null) {
            return;
        }
        mSharedPreferencesUtil.setObjectToShare(mContext, festivalInfo, "festivalInfo");
    }

    /**
     * A null map returns here and never reaches the base handling.
     */
    @Override
    public void interceptAction(Map<String, Object> info, Context context) {
        if (info == null) {
            return;
        }
        super.interceptAction(info, context);
    }

    /**
     * 监控/拦截/屏蔽系统按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. On another tab it goes back to tab 0. On tab 0 the
        // first press shows a centred toast and sets isExit; a second press within two seconds
        // removes four stored location and store entries and exits the app.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (lastIndex != 0) {
                frgTab.setCheckedItem(0);
            } else if (!this.isExit) {
                Toast mToast = new Toast(this);
                mToast.setView(LayoutInflater.from(this).inflate(R.layout.toast_layout, null));
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();

                this.isExit = true;

                // A background thread clears isExit after two seconds, so a later press starts
                // over. The finally block clears it even if the sleep is interrupted.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            sleep(2000);
                        } catch (Exception e) {
                        } finally {
                            isExit = false;
                        }
                    }
                }.start();
            } else {
                mSharedPreferencesUtil.remove("locatedInfo");
                mSharedPreferencesUtil.remove("warehouse");
                mSharedPreferencesUtil.remove("receiverId");
                mSharedPreferencesUtil.remove("selfPickUpLocation");
                CoreApplication.getInstance().exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
