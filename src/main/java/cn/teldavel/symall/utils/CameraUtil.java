/*
 * Starts the system image picker and crop screens and checks camera access. albumChoose and
 * zoomPhoto launch activities for a result with CODE_ALBUM_CHOOSE and CODE_CROP, so the calling
 * activity's onActivityResult tells them apart by these codes and reads the cropped image from the
 * Uri zoomPhoto returns. checkCameraPermission picks the permission check from the device and
 * target SDK versions. On missing access, it and isCameraCanUse hand off to
 * PermissionUtils.shouldShowRationale. Below Android 6 it only probes the camera through
 * isCameraCanUse and ignores the boolean.
 */
package cn.teldavel.symall.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.widget.Toast;

public class CameraUtil {
  public static final int CODE_ALBUM_CHOOSE = 1;
  public static final int CODE_CROP = 2;

  public static final String TAG = "CameraUtil";
  /**
   * Relative folder passed to FileUtil.getUri for the crop output.
   */
  public final static String URI_PATH = "Android/data/cn.teldavel.symall/images";
  public static final int TYPE_CAPTURE = 1101;
  /**
   * Same value as TYPE_CAPTURE, so setType gives both the 210:120 crop.
   */
  public static final int TYPE_CERTIFICATION = 1101;

  public static void albumChoose(Activity activity) {
    Intent intent;
    // Below KitKat a generic content picker filtered to images is used; from KitKat on, the picker
    // reads the shared external image store.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      intent = new Intent(Intent.ACTION_GET_CONTENT);
      intent.setType("image/*");
    } else {
      intent = new Intent(
          Intent.ACTION_PICK,
          MediaStore.Images.Media.EXTERNAL_CONTENT_URI
      );
    }
    activity.startActivityForResult(intent, CODE_ALBUM_CHOOSE);
  }

  public static Uri zoomPhoto(Activity activity, Uri srcUri, int type) {
    if (srcUri == null) {
      // Without a source image no crop is started and the caller gets null.
      return null;
    }
    Intent intent = new Intent("com.android.camera.action.CROP");
    intent.setDataAndType(srcUri, "image/*");
    // Every crop writes to the same file name under URI_PATH.
    Uri cropUri = FileUtil.getUri(URI_PATH, "crop.jpg");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      // From Android 7, file access across apps goes through granted Uri permissions, so read and
      // write flags are set on the intent and the same flags are passed to
      // PermissionUtils.grantPermission for cropUri.
      PermissionUtils.grantPermission(activity, intent, cropUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }
    setType(intent, type);
    intent.putExtra("crop", "true");
    intent.putExtra("scale", true);//黑边
    intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
    // Asks for the cropped image to be written to cropUri rather than returned inside the result
    // intent.
    intent.putExtra("return-data", false);
    intent.putExtra("noFaceDetection", true);
    activity.startActivityForResult(intent, CODE_CROP);
    return cropUri;
  }

  private static void setType(Intent intent, int type) {
    switch (type) {
      case TYPE_CAPTURE:
        // 210:120 aspect with output at twice that size, 420×240.
        intent.putExtra("aspectX",210);
        intent.putExtra("aspectY",120);
        intent.putExtra("outputX",420);
        intent.putExtra("outputY",240);
        break;
      default:
        // Any other type crops a 1:1 square to 200×200.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
    }
  }

  public static boolean isCameraCanUse(Activity activity) {
    boolean isCanUse = true;
    Camera mCamera = null;
    try {
      // Opening the camera and writing its own parameters back tests real access; any exception
      // means unusable and triggers the rationale request.
      mCamera = Camera.open();
      Camera.Parameters mParameters = mCamera.getParameters();
      mCamera.setParameters(mParameters);
    } catch (Exception e) {
      isCanUse = false;
      PermissionUtils.shouldShowRationale(activity, 4, Manifest.permission.CAMERA);
    }

    // Released in every case where open succeeded, so the camera stays free for the real capture.
    if (mCamera != null) {
      try {
        mCamera.release();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    return isCanUse;
  }

  public static void checkCameraPermission(Activity activity) {
    // Stays 0 if the package lookup fails, which takes the targetSdkVersion below M path.
    int targetSdkVersion = 0;
    try {
      final PackageInfo info = activity.getPackageManager().getPackageInfo(
          activity.getPackageName(), 0);
      targetSdkVersion = info.applicationInfo.targetSdkVersion;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      String permissionStr = Manifest.permission.CAMERA;
      int hasCameraPermission;
      try {
        //Android6.0以上，targetSDKVersion < 23时
        if (targetSdkVersion < Build.VERSION_CODES.M) {
          // PermissionChecker also accounts for app-op state, which is how access is revoked for
          // apps targeting below 23.
          hasCameraPermission = PermissionChecker.checkSelfPermission(activity,
              permissionStr);
        } else {
          hasCameraPermission = activity.checkSelfPermission(permissionStr);
        }
      } catch (RuntimeException exception) {
        // A RuntimeException from the check shows a toast and ends the method without asking for
        // permission.
        Toast.makeText(activity, "请在应用管理中打开“相机”访问权限！", Toast.LENGTH_SHORT).show();
        return;
      }

      if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
        //已有相机权限
        return;
      }

      // Both branches make the same call, so whether a rationale was shown before changes nothing
      // here.
      if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
          Manifest.permission.CAMERA)) {
        //没有授权，再次提示。
        PermissionUtils.shouldShowRationale(activity, 4, permissionStr);
      } else {//第一次执行或者到设置里面去取消了权限
        PermissionUtils.shouldShowRationale(activity, 4, permissionStr);
      }

    } else {
      //Android6.0以下，直接可调起相机。
      isCameraCanUse(activity);
    }
  }
}
