/*
 * Converts bitmaps to bytes or files and loads them from bytes or the network. Size-limited output
 * goes through compressByQuality, whose JPEG bytes are either decoded back into a Bitmap or
 * written into the directory from FileUtil.getStorageDir. Simple conversions are passed on to
 * MyUtil, WxUtil and CameraUtil2.
 */
package cn.teldavel.symall.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import cn.teldavel.symall.utils.wx_util.WxUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片压缩、保存与加载
 */
public class ImageUtil {

    public static byte[] bmpToByteArray(Bitmap bitmap) {
        return MyUtil.Bitmap2Bytes(bitmap);
    }

    public static byte[] bmpToByteArrayMini(Bitmap bitmap) {
        return WxUtil.bmpToByteArrayMini(bitmap);
    }

    /**
     * JPEG质量每次降10，直到不超过maxSize字节（质量最低10）
     */
    public static byte[] compressByQuality(Bitmap bitmap, long maxSize, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Tries qualities 100, 90, ... 10, with at most ten encodes; if quality 10 is still larger
        // than maxSize, those bytes are returned anyway. For a 100 KB limit, an image of 180 KB at
        // quality 100 and 95 KB at quality 90 stops at 90.
        while (out.size() > maxSize && quality > 10) {
            // reset discards the previous attempt, so only the latest encode is measured and
            // returned.
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // Recycling happens after encoding and only on request, so callers that still draw the
        // bitmap pass false.
        if (recycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /**
     * 压缩到100KB以内
     */
    public static Bitmap compressImage(Bitmap bitmap) {
        byte[] bytes = compressByQuality(bitmap, 100 * 1024L, false);
        // The decoded bitmap keeps the input's pixel dimensions; only the JPEG detail loss
        // differs.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 压缩到targetSize KB以内，保存到应用存储目录
     */
    public static File compressBitmapUnderTargetSize(Bitmap bitmap, long targetSize, String name) {
        File file = new File(FileUtil.getStorageDir(), name);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // targetSize is in kilobytes and is converted to bytes here.
            out.write(compressByQuality(bitmap, targetSize * 1024, false));
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The File is returned even when writing failed, so it may be missing or incomplete.
        return file;
    }

    /**
     * 保存为JPEG并通知图库
     */
    public static void saveToFile(Context context, Bitmap bitmap, File file) {
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            // The media scanner broadcast is sent only after the write succeeds.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步下载，须在子线程调用，失败返回null
     */
    public static Bitmap getBitmapFromUrl(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // Connection setup gives up after 10 seconds; any failure, including a call made on
            // the main thread, is caught below and returned as null.
            conn.setConnectTimeout(10000);
            InputStream in = conn.getInputStream();
            // decodeStream returns null when the body is not an image, and that null reaches the
            // caller as well.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            conn.disconnect();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getPath(Context context, Uri uri) {
        return CameraUtil2.getRealPathFromUri(context, uri);
    }

    public static Bitmap getPicFromBytes(byte[] bytes, BitmapFactory.Options opts) {
        // A null array returns null instead of throwing; opts may be null for default decoding.
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
    }

    public static Bitmap getSmallBitmap(Bitmap bitmap, int width, int height) {
        // The result is stretched to exactly width by height without keeping the aspect ratio;
        // filtering smooths the scaling.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
