/*
 * Application subclass that starts app-wide services and keeps login and shopping state that the
 * rest of the app reads through static methods. onCreate must run first: it stores the instance
 * and the preferences helper that static getters such as getSyMemberId, getSyToken and getMid read
 * from. Login state lives in preferences under memberId and token. The memberSync listener mirrors
 * the saved login member into the SYApplication member, and setMember(null) wipes the stored
 * session through clearInfo. Cart, self-pay and store details come from a second, static
 * preferences helper in the utils package.
 */
package cn.teldavel.symall.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.mi_push.MiPushUtil;
import cn.teldavel.symall.response.member.MemberDetailResponse;
import cn.teldavel.symall.ui.address.city.db.DBManager;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayWarehouse;
import cn.teldavel.symall.ui.member.login.LoginActivity;
import cn.teldavel.symall.ui.member.login.entity.LoginMemberItem;
import cn.teldavel.symall.ui.mine.main.entity.MemberInfo;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.LogUtil;
import cn.teldavel.symall.utils.permission.PermissionUtil;
import cn.teldavel.symall.utils.wx_util.WxUtil;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class CoreApplication extends SYApplication {
	private static final String TAG = CoreApplication.class.getName();
	/**
	 * Activities that exitApp finishes; nothing in this class adds to it.
	 */
	private final List<Activity> mActivityList = new LinkedList<Activity>();
	/**
	 * Backs getInstance; set in onCreate and null until then.
	 */
	private static CoreApplication application = null;

	@Override
	public void onCreate() {
		super.onCreate();
		application = this;
		// Must be set before memberSync is run at the end of onCreate, since getSyMemberId and
		// getLoginMemberInfo read through it.
		mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
		// 获取屏幕宽高
		DEVICE_WIDTH = DeviceUtil.getScreenPixelsWidth(this);
		DEVICE_HEIGHT = DeviceUtil.getScreenPixelsHeight(this);
		SharedPreferencesUtil.getInstance();
		// Creates the page cache map lazily, so it is non-null from here on.
		appCacheData = getAppCacheData();
		// 是否记录日志
		LogUtil.setIsLog(false);
		// 拷贝城市数据库
		DBManager.installDataBase(this);
		WxUtil.init(this);
		// The listener is kept in a field because SharedPreferences holds registered listeners
		// only weakly; an inline lambda could be collected and stop firing.
		getSharedPreferences(getPackageName(), MODE_PRIVATE).registerOnSharedPreferenceChangeListener(memberSync);
		// Runs the sync once by hand so a member saved in an earlier session is mirrored at
		// startup, not only after the next change.
		memberSync.onSharedPreferenceChanged(null, "memberId");
	}

	/**
	 * 旧页面读 SYApplication 的会员：随当前登录保存、清除的 memberId 同步
	 */
	private final SharedPreferences.OnSharedPreferenceChangeListener memberSync = (sp, key) -> {
		if (!"memberId".equals(key)) return;
		// A missing memberId clears the mirrored member even if a login object is still stored.
		LoginMemberItem item = getSyMemberId() == null ? null : getLoginMemberInfo();
		MemberDetailResponse member = item == null ? null : new MemberDetailResponse();
		if (member != null) {
			member.setId(item.getMemberId());
			member.setName(item.getNickName());
			member.setPortraitPath(item.getPortraitPath());
		}
		// Calls the parent directly: going through this class's setMember would run clearInfo on
		// null and wipe the session that is only being mirrored.
		super.setMember(member);
	};

	/**
	 * 旧页面退出登录时一并清除当前登录
	 */
	@Override
	public void setMember(MemberDetailResponse member) {
		super.setMember(member);
		// Only null triggers the wipe; setting a member leaves the stored keys untouched.
		if (member == null) clearInfo();
	}

	public static synchronized CoreApplication getInstance() {
		return application;
	}

	private static Handler miPushHandler;

	/**
	 * 小米推送注册结果：注册成功保存 regId，反注册清除
	 */
	public static synchronized Handler getMiPushHandler() {
		if (miPushHandler == null) {
			// Created once on the main looper, so push results sent from any thread are handled on
			// the UI thread; synchronized keeps two threads from building two handlers.
			miPushHandler = new Handler(Looper.getMainLooper(), msg -> {
				if (msg.what == MiPushUtil.MI_PUSH_CODE_REGISTER) {
					// msg.obj is stored as is; any message with another what value, such as an
					// unregister result, drops the saved regId.
					mSharedPreferencesUtil.put("pushRegId", msg.obj);
				} else {
					mSharedPreferencesUtil.remove("pushRegId");
				}
				return true;
			});
		}
		return miPushHandler;
	}


	/**
	 * 页面缓存数据
	 */
	private HashMap<String, Object> appCacheData;

	public void initBaiDuSDK() {
		//初始化全局 Context
		SDKInitializer.initialize(this);
		//设置使用的坐标类型为BD09LL
		SDKInitializer.setCoordType(CoordType.BD09LL);
	}

	public void initAd(){
		GDTAdSdk.initWithoutStart(application, "YOUR_GDT_APP_ID");
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// MultiDex.install has to run here, before onCreate, so that classes in secondary dex
		// files can load.
		MultiDex.install(base);
	}

	// 判断app是否在运行中
	public static boolean isRunApp(Context cxt) {
		boolean getInfo = false;
		ActivityManager am = (ActivityManager) cxt
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Scans at most 100 tasks and reports true when one has both its top and base activity in
		// this package.
		List<ActivityManager.RunningTaskInfo> rt = am.getRunningTasks(100);
		for (ActivityManager.RunningTaskInfo taskInfo : rt) {
			if (taskInfo.topActivity.getPackageName()
					.equals("cn.teldavel.symall")
					&& taskInfo.baseActivity.getPackageName().equals(
							"cn.teldavel.symall")) {
				getInfo = true;
				break;
			}
		}
		return getInfo;
	}

	public static String getSyMemberId() {
		Object o = mSharedPreferencesUtil.get("memberId","");
		// Both an unset key (default "") and a stored empty string give null, so callers only need
		// a null check.
		if (o == null || o.equals("")) {
			return null;
		}
		return String.valueOf(o);
	}

	public static String getSyToken() {
		Object o = mSharedPreferencesUtil.get("token","");
		if (o == null || o.equals("")) {
			return null;
		}
		return String.valueOf(o);
	}

	public static boolean isLogin(Context context) {
		String syMemberId = getSyMemberId();
		String syToken = getSyToken();
		// Both memberId and token must be non-empty; either one alone counts as logged out.
		if (!TextUtils.isEmpty(syMemberId) && !TextUtils.isEmpty(syToken)) {
			return true;
		} else {
			// With a null context, as from isLogin(), the check is silent and no login screen
			// opens.
			if (context != null) {
				Intent intent = new Intent(context, LoginActivity.class);
				// 推送等非 Activity 的 context 需新任务启动，动画只对 Activity 有效
				if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				if (context instanceof Activity) ((Activity) context).overridePendingTransition(
						R.anim.push_bottom_in, R.anim.no_change);
			}
			return false;
		}
	}

	public static boolean isLogin() {
		return isLogin(null);
	}

	/**
	 * 获取当前仓库ID
	 */
	public static String getMid() {
		// Falls back to "sjmd" when no warehouse has been saved.
		return  (String) mSharedPreferencesUtil.get("warehouse","sjmd");
	}

	public HashMap<String, Object> getAppCacheData() {
		if (appCacheData == null) {
			appCacheData = new HashMap<String, Object>();
		}
		return appCacheData;
	}

	// 退出程序
	public void exitApp() {
		// Finishes each listed activity, then kills the process, so nothing after this call runs.
		if (mActivityList != null && mActivityList.size() > 0) {
			for (Activity activity : mActivityList) {
				activity.finish();
			}
			mActivityList.clear();
		}
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static String cartCount; //缓存当前登录用户购物车数量
	public static String autoCartId;//自助支付 购物车id
	public static boolean isCreateOrder; //是否从创建订单返回

	public static int getCartCount() {
		if (!isLogin()) {
			return 0;
		}
		// Logged-out users, an unset count and a non-numeric count all show as 0.
		if (TextUtils.isEmpty(cartCount)) return 0;
		int cartCountNum;
		try {
			cartCountNum = Integer.parseInt(cartCount);
		} catch (Exception e) {
			cartCountNum = 0;
		}
		return cartCountNum;
	}

	/**
	 * 购物车数量显示
	 */
	public static String getCartCountStr() {
		int cartCount = getCartCount();
		// Example: 100 shows as "99+", 99 as "99".
		return cartCount > 99 ? "99+" : String.valueOf(cartCount);
	}

	/**
	 * 获取自助支付购物车id
	 */
	public static String getAutoCartId() {
		return cn.teldavel.symall.utils.SharedPreferencesUtil.getString("autoCartId", null);
	}

	/**
	 * 获取自助取货门店id
	 */
	public static String getStoreId() {
		// The store entry holds JSON for an AutoPayWarehouse whose mid serves as the store id;
		// null comes back when the entry is empty or the JSON yields no object.
		String string = cn.teldavel.symall.utils.SharedPreferencesUtil.getString("store");
		String storeId = null;
		if (!TextUtils.isEmpty(string)) {
			AutoPayWarehouse payWarehouse = FastJsonUtil.toBean(string, AutoPayWarehouse.class);
			if (payWarehouse == null) return storeId;
			storeId = payWarehouse.getMid();
		}
		return storeId;
	}

	//获取当前选择的预定仓库
	public static AutoPayWarehouse getAutoPayWarehouse() {
		String string = cn.teldavel.symall.utils.SharedPreferencesUtil.getString("store");
		if (!TextUtils.isEmpty(string)) {
			return FastJsonUtil.toBean(string, AutoPayWarehouse.class);
		}
		return null;
	}

	public static LoginMemberItem getLoginMemberInfo() {
		// Passes the application instance, which is null until onCreate has run.
		return (LoginMemberItem) SharedPreferencesUtil.getObjectFromShare(getInstance(), "loginMember");
	}
	/**
	 * 清除存储缓存
	 */
	public static void clearInfo(){
		// Clears the self-pay and store keys in the static utils helper and the login keys in the
		// instance helper; removing memberId is what makes isLogin return false afterwards.
		autoCartId = null;
		cn.teldavel.symall.utils.SharedPreferencesUtil.remove("autoCartId");
		cn.teldavel.symall.utils.SharedPreferencesUtil.remove("store");
		cn.teldavel.symall.utils.SharedPreferencesUtil.remove("isShowWindow");
		mSharedPreferencesUtil.remove("loginMember");
		mSharedPreferencesUtil.remove("memberId");
		mSharedPreferencesUtil.remove("token");
		mSharedPreferencesUtil.remove("groupId");
		mSharedPreferencesUtil.remove("imUserId");
	}
	// 获取用户信息
	public static MemberInfo getMemberInfo() {
		String memberInfo = cn.teldavel.symall.utils.SharedPreferencesUtil.getString("memberInfo");
		return FastJsonUtil.toBean(memberInfo, MemberInfo.class);
	}

	public void showMessageOKCancel(final Context mContext, String message,final boolean exit) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		AlertDialog mPermissionDialog = builder.setTitle("设置权限")
				.setMessage(message)
				.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// With exit true, cancelling ends the whole app through exitApp;
								// otherwise it only closes the dialog.
								if(exit){
									CoreApplication.getInstance().exitApp();
								}else{
									dialog.dismiss();
								}
							}
						})
				.setPositiveButton("去设置",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Opens this app's system settings page so the user can grant the
								// permission, then closes the dialog.
								PermissionUtil
										.getAppDetailSettingIntent(mContext);
								dialog.dismiss();
							}
						})
				.create();
		// Set on the builder, so the dialog that builder.show() creates below can't be dismissed
		// by back or an outside tap; the user must pick a button.
		builder.setCancelable(false);
		if(mPermissionDialog != null && !mPermissionDialog.isShowing()){
			builder.show();
		}
	}

	/**
	 * Assigned in onCreate; the static login and warehouse getters call it, so they throw a
	 * NullPointerException if used before then.
	 */
	private static SharedPreferencesUtil mSharedPreferencesUtil;
	// 屏幕宽度
	public static int DEVICE_WIDTH = 0;
	// 屏幕高度
	public static int DEVICE_HEIGHT = 0;
}
