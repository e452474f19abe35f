/*
 * Launches the camera, gallery picker and crop activities with fixed request codes, and offers
 * path and Uri lookups for the results. The camera and crop targets are kept in static fields,
 * which the caller reads in onActivityResult. Launching again before a result arrives overwrites
 * them.
 */
package cn.teldavel.symall.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import cn.teldavel.symall.application.CoreApplication;

import java.io.File;

/**
 * 拍照、相册与裁剪；结果在 onActivityResult 中按请求码取回
 */
public class CameraUtil2 {

    /**
     * Distinct codes let onActivityResult tell which launch returned.
     */
    public static final int REQUEST_CAMERA = 7001;
    public static final int REQUEST_ALBUM = 7002;
    public static final int REQUEST_CROP = 7003;

    /**
     * Must equal the authority of a FileProvider declared for the app, or getUriForFile throws
     * IllegalArgumentException.
     */
    private static final String AUTHORITY = "cn.teldavel.symall.fileprovider";

    /**
     * 最近一次拍照的图片路径
     */
    public static String oriCameraImagePath;
    /**
     * 最近一次裁剪的输出Uri
     */
    public static Uri imageCropUri;

    /**
     * 应用图片目录下的 name.jpg
     */
    public static File createOriCameraImage(String name) {
        File dir = CoreApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files directory is the fallback.
        if (dir == null) {
            dir = CoreApplication.getInstance().getFilesDir();
        }
        // Return value ignored; an existing directory is fine.
        dir.mkdirs();
        return new File(dir, name + ".jpg");
    }

    /**
     * 拍照存到 name.jpg，路径记在 oriCameraImagePath
     */
    public static void openCamera(Activity activity, String name) {
        File file = createOriCameraImage(name);
        oriCameraImagePath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, AUTHORITY, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public static void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * 1:1 裁剪为 300x300，输出到 imageCropUri
     *
     * @param returnData 是否同时在Intent中返回图片数据
     */
    public static void cropPicture(Activity activity, Uri uri, boolean returnData) {
        // Always the same crop.jpg in the external cache, so each crop overwrites the previous
        // one.
        imageCropUri = Uri.fromFile(new File(activity.getExternalCacheDir(), "crop.jpg"));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageCropUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", returnData);
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * 文件对应的媒体库Uri，不在媒体库时插入
     */
    public static Uri getImageContentUri(Context context, File file) {
        String path = file.getAbsolutePath();
        // Looks up the row whose DATA column equals the absolute path; only the first match's _ID
        // is used.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?",
                new String[]{path}, null);
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
        }
        if (cursor != null) {
            cursor.close();
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, path);
        // With no match, a new row holding just the path is inserted and its Uri returned; insert
        // itself may return null.
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * file Uri 取路径；content Uri 查媒体库 _data 列，查不到返回null
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Column 0 is DATA, the only column requested; it can be null for rows without a
                // file path.
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
