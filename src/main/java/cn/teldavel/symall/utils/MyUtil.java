/*
 * Static helpers shared across screens: toasts, the loading popup, soft keyboard control, MD5,
 * installed-package checks and bitmap conversion. The toast helpers keep one static Toast, so a
 * new message cancels the old one, and they move to the main thread when called from another
 * thread. Keyboard helpers go through KeyBoardUtil, and the loading helpers pass on to
 * LoadingPopupWindow.
 */
package cn.teldavel.symall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.widget.popup_window.LoadingPopupWindow;

import java.io.ByteArrayOutputStream;

/**
 * 常用工具：提示、加载框、键盘、MD5、图片
 */
public class MyUtil {

    /**
     * The last Toast shown; it is read and written only on the main thread, because showToast
     * reposts itself there first.
     */
    private static Toast mToast;

    /**
     * 显示提示（同一个Toast复用，新提示替换旧提示）
     */
    public static void showToast(final String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The post re-enters this method on the main looper, where the second call passes this
            // check and shows the toast.
            new Handler(Looper.getMainLooper()).post(() -> showToast(msg));
            return;
        }
        if (mToast != null) {
            mToast.cancel();
        }
        // Uses the application context, so the toast does not depend on any activity staying
        // alive.
        mToast = Toast.makeText(CoreApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public static void showToast(int resId) {
        // The resource id is turned into a string first, so any thread hop happens in the string
        // overload.
        showToast(CoreApplication.getInstance().getString(resId));
    }

    /**
     * 显示加载框，context须为Activity
     */
    public static void showLoadDialog(Context context) {
        LoadingPopupWindow.getInstance(context).showLoadingPopupWindow(context);
    }

    public static void showLoadDialog(Context context, String content) {
        LoadingPopupWindow loading = LoadingPopupWindow.getInstance(context);
        loading.setText(content);
        loading.showLoadingPopupWindow(context);
    }

    /**
     * 关闭加载框
     */
    public static void clearLoadDialog() {
        LoadingPopupWindow.clearLoadingPopupWindow();
    }

    public static int convertDpToPixel(Context context, int dp) {
        // Same rounding as DeviceUtil.dp2px but with the context's density: 10dp at density 3.0
        // gives 30.5, which truncates to 30.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 32位小写MD5
     */
    public static String stringToMd5(String str) {
        return StringUtil.md5(str);
    }

    public static boolean checkAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    public static boolean isQQClientAvailable(Context context) {
        // True when either of two client package names is installed.
        return isInstalled(context, "com.tencent.mobileqq") || isInstalled(context, "com.tencent.tim");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // NameNotFoundException means the package is absent; flag 0 asks for no extra package
            // details.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeybord(EditText editText, Context context) {
        KeyBoardUtil.hideKeyBoard(context, editText);
    }

    /**
     * 打开软键盘
     */
    public static void openKeybord(EditText editText, Context context) {
        // showSoftInput acts on the focused view, so focus is requested before asking.
        editText.requestFocus();
        KeyBoardUtil.showKeyBoard(context, editText);
    }

    /**
     * 隐藏当前Activity焦点所在的软键盘
     */
    public static void hideKeyboard(Context context) {
        // The context must be an Activity, otherwise the cast throws ClassCastException; with no
        // focused view, nothing is hidden.
        View view = ((Activity) context).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 圆角图片
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPx) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setAntiAlias(true);
        // The opaque rounded rectangle works as a mask: with SRC_IN, the next bitmap draw keeps
        // source pixels only where the mask was painted, so the corners stay transparent.
        canvas.drawRoundRect(new RectF(rect), roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Source and destination rects both cover the full bitmap, so nothing is scaled, and the
        // input bitmap is left unchanged.
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect and photo output can be large.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
}
