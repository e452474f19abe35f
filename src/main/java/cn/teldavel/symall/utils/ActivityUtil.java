/*
 * Keeps a process-wide stack of activities, filled by addActivity and emptied by removeActivity or
 * removeAll, and uses its top entry as the context for starting new screens. The stack is a static
 * field created lazily by the first addActivity, so lookups return null before then. The
 * navigation helpers read the top activity at call time and need the stack to be non-empty.
 * getInstance is a double-checked lazy singleton, used only by the instance methods that open
 * PhotoActivity.
 */
package cn.teldavel.symall.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.teldavel.symall.ui.product.PhotoActivity;

import java.util.Stack;

/**
 * 管理当前应用程序中所有的Activity
 */
public class ActivityUtil {

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile ActivityUtil mActivityUtil;

    public static ActivityUtil getInstance() {
        if (mActivityUtil == null) {
            synchronized (ActivityUtil.class) {
                if (mActivityUtil == null) {
                    mActivityUtil = new ActivityUtil();
                }
            }
        }
        return mActivityUtil;
    }

    /**
     * 堆栈存储类
     */
    private static Stack<Activity> mActivityStack;

    /**
     * 获取所有的Activity
     */
    public static Stack<Activity> getActivities() {

        // Null, not an empty stack, until the first addActivity.
        if (mActivityStack == null) {
            return null;
        }
        return mActivityStack;
    }

    /**
     * 添加一个Activity
     */
    public static void addActivity(Activity activity) {
        if (mActivityStack == null) {
            mActivityStack = new Stack<Activity>();
        }
        // Duplicates are kept; the same activity added twice appears twice.
        mActivityStack.add(activity);

    }

    // 从stack里面删除指定acitivity
    public static void removeActivity(Activity activity) {

        if (activity != null) {
            // Stack.remove drops only the first matching entry, and the stack must already have
            // been created by addActivity.
            mActivityStack.remove(activity);
        }

    }

    // 获取栈顶的activity，先进后出原则
    public static Activity getTopActivity() {
        Activity activity = null;
        if (mActivityStack != null && !mActivityStack.isEmpty()) {
            // The last-added entry is the top. Example: with A, B, C added in that order this
            // returns C.
            activity = mActivityStack.get(mActivityStack.size() - 1);
        }
        return activity;
    }

    /**
     * 获取栈顶的上一个Activity
     *
     */
    public static Class getLastActivity() {
        Activity activity = null;
        if (mActivityStack != null && !mActivityStack.isEmpty() && mActivityStack.size() >= 2) {
            // Second from the top; with A, B, C this yields B's class, and with fewer than two
            // entries null.
            activity = mActivityStack.get(mActivityStack.size() - 2);
        }
        if (activity != null) {
            return activity.getClass();
        }
        return null;

    }

    // 清理保存的Activity
    public static void removeAll() {
        if (mActivityStack != null && mActivityStack.size() > 0) {
            // Every stored activity is finished before the stack is cleared, so no entry survives
            // removeAll.
            for (Activity activity : mActivityStack) {
                activity.finish();
            }
        }
        if (mActivityStack != null) {
            mActivityStack.clear();
        }
    }

    /**
     * 跳入下一页面
     * nextActivity：跳到下一个页面；
     * bundle：要传的数据；
     * requestCode：请求码
     */
    public static void goNextActivity(Class nextActivity, Bundle bundle, int requestCode) {
        // The top activity supplies both the Intent context and the startActivityForResult call,
        // so the result returns to it with requestCode; an empty stack throws here.
        Intent intent = new Intent(getTopActivity(), nextActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        getTopActivity().startActivityForResult(intent, requestCode);
    }

    /**
     * 跳入下一页面
     * nextActivity：要跳到的页面
     * bundle：要传的数据
     */
    public static void goNextActivity(Class nextActivity, Bundle bundle) {
        Intent intent = new Intent(getTopActivity(), nextActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        getTopActivity().startActivity(intent);
    }

    /**
     * 跳入下一页面
     * nextActivity：要跳到的页面
     */
    public static void goNextActivity(Class nextActivity) {
        goNextActivity(nextActivity, null);
    }

    public void stepToPhotoActivity(Activity activity, String data, int index) {
        stepToPhotoActivity(activity,data,index,true);
    }
    public void stepToPhotoActivity(Activity activity, String data, int index, boolean isShowNumber){
        Intent intent = new Intent(activity, PhotoActivity.class);
        // index travels as a String extra, and the three-argument overload passes isShowNumber as
        // true.
        intent.putExtra("index", index + "");
        intent.putExtra("images", data);
        intent.putExtra("isShowNumber",isShowNumber);
        activity.startActivity(intent);
    }
}
