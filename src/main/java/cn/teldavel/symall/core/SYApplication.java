/*
 * Application singleton that holds the logged-in member in memory and in an ObjCache file, with a
 * static memberId copy of its id. It also keeps an in-memory map of app-wide data such as the cart
 * count, and a list of live activities that exitApp finishes before it kills the process. onCreate
 * publishes the instance and loads the cached member.
 */
package cn.teldavel.symall.core;

import android.app.Activity;
import android.app.Application;

import cn.teldavel.symall.response.member.MemberDetailResponse;
import cn.teldavel.symall.util.ObjCache;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Application类
 */
public class SYApplication extends Application {
    /**
     * 当前应用Application实例
     */
    private static SYApplication application;

    /**
     * 获取Application实例
     *
     * @return 当前应用Application实例
     */
    public static synchronized SYApplication getInstance() {
        // Null until onCreate has run, so static helpers such as getMid and getCartCount fail
        // before then.
        return application;
    }

    /**
     * 当前登录Member
     */
    private MemberDetailResponse member;

    /**
     * 获取当前登录Member
     */
    public MemberDetailResponse getMember() {
        // While no member is cached, every call reads the cache file again.
        if (member == null)
            member = loadMemberCache();
        return member;
    }

    /**
     * 设置当前登录Member
     *
     * @param member
     */
    public void setMember(MemberDetailResponse member) {
        // Keeps the in-memory member, the cache file and the static memberId in step. Passing null
        // logs out and resets the id to 0.
        this.member = member;
        if (member == null) {
            memberId = 0;
            ObjCache.delete(Constants.MEMBER_CACHE_PATH);
        } else {
            ObjCache.create(member, Constants.MEMBER_CACHE_PATH);

            // Reads the id back through getMember, which now returns the member just set.
            memberId = getMemberId();
        }
    }

    /**
     * android 设备标识
     */
    public static String deviceToken;

    /**
     * 当前登录member id
     */
    public static long memberId = 0;

    public long getMemberId() {
        // Returns 0 when there is no member or its id is null. It can call getMember three times,
        // and each call may read the cache when no member is loaded.
        return this.getMember() != null && this.getMember().getId() != null ? this.getMember().getId() : 0;
    }

    /**
     * 加载member缓存数据
     *
     * @return
     */
    public MemberDetailResponse loadMemberCache() {
        MemberDetailResponse data = null;
        // The cast assumes the cache file holds a MemberDetailResponse; any other type throws
        // ClassCastException.
        Object obj = ObjCache.get(Constants.MEMBER_CACHE_PATH);
        if (obj != null)
            data = (MemberDetailResponse) obj;
        return data;
    }

    /**
     * 是否开发版 true=内部版 ，false= 正式版
     */
    public static boolean IS_DEVELOPMENT_MODE = true;

    /**
     * 获取warehouse
     *
     * @return
     */
    public static String getMid() {
        // Reads "warehouse" from the app's private preferences and returns the literal default
        // when no value is stored.
        return getInstance().getSharedPreferences("SY_SharedPreferences",
                MODE_PRIVATE).getString("warehouse", "0012");
    }

    /**
     * App应用级缓存数据Map
     */
    private HashMap<String, Object> appCacheData;

    /**
     * 获取App应用级缓存数据,主要用于交换活动之间数据
     *
     * @return
     */
    public HashMap<String, Object> getAppCacheData() {
        // Created lazily so callers always get a non-null map.
        if (appCacheData == null)
            appCacheData = new HashMap<String, Object>();
        return appCacheData;
    }

    /**
     * 保存App应用级缓存数据
     *
     * @param key
     * @param value
     */
    public void setAppCacheData(String key, Object value) {
        // Uses the field directly, so it relies on onCreate or getAppCacheData having created the
        // map.
        appCacheData.put(key, value);
    }

    /**
     * 删除App应用级缓存数据，包括Home和Member
     */
    public void clearAppCacheData() {
        // The member is cleared from memory and its cache file is deleted, but entries in
        // appCacheData remain. getCartCount still reports 0 because memberId is reset here.
        memberId = 0;
        member = null;

        ObjCache.delete(Constants.HOME_CACHE_PATH);
        ObjCache.delete(Constants.MEMBER_CACHE_PATH);
        ObjCache.delete(Constants.CATEGORY_CACHE_PATH);
    }

    private List<Activity> mActivityList = new LinkedList<Activity>();

    /**
     * 添加Activity到容器中
     *
     * @param activity
     */
    public void addActivity(Activity activity) {
        // Drops finishing or destroyed activities before adding, so the list does not keep dead
        // instances. Duplicates are not checked.
        Iterator<Activity> it = mActivityList.iterator();
        while (it.hasNext()) {
            Activity a = it.next();
            if (a.isFinishing() || a.isDestroyed())
                it.remove();
        }
        mActivityList.add(activity);
    }

    /**
     * 遍历所有Activity finish，然后结束进程
     */
    public void exitApp() {
        if (mActivityList != null && mActivityList.size() > 0) {
            for (Activity activity : mActivityList) {
                activity.finish();
            }

            mActivityList.clear();
        }
        // After every tracked activity is finished, the process is killed, so nothing further
        // runs.
        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getInstance works for anything called after this point.
        application = this;
        member = getMember();
        memberId = this.getMemberId();
        appCacheData = this.getAppCacheData();
    }

    /**
     * 购物车数量
     *
     * @return
     */
    public static int getCartCount() {
        int count = 0;
        // The count is returned only while someone is logged in. The stored value is an Integer
        // because setCartCount autoboxes it.
        if (memberId > 0) {
            HashMap<String, Object> data = getInstance().getAppCacheData();
            if (data.containsKey("cartCount"))
                count = (Integer) data.get("cartCount");
        }

        return count;
    }

    /**
     * 设定购物车数量
     * @param cartCount
     */
    public static void setCartCount(int cartCount) {
        // Stored even when nobody is logged in; getCartCount reports 0 until memberId becomes
        // positive.
        HashMap<String, Object> data = getInstance().getAppCacheData();
        data.put("cartCount", cartCount);
    }
}
