/*
 * Shrinks bitmaps for storage and display with stateless static helpers. Two overloads re-encode a
 * bitmap as JPEG at falling quality until it fits a KB limit; one writes the bytes to a file and
 * returns its path, the other returns the bytes. getSmallBitmap decodes a file downsampled by
 * calculateInSampleSize, and rotate returns a rotated copy of a BitmapDrawable's bitmap.
 */
package cn.teldavel.symall.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

  /**
   * 压缩图片（质量压缩）
   */
  public static String compressImage(Bitmap bitmap,String outFilePath, String name, int maxSize) throws IOException {
    // A limit of 0 means the 512 KB default.
    if(maxSize==0){
      maxSize = 512;
    }
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    int quality = 100;
    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

    // Integer division lets the size pass the limit by under 1 KB: with 512, up to 525311 bytes is
    // accepted. Quality falls 100, 90, …, 10, then one last pass at quality 1 ends the loop, so
    // the result can still exceed the limit.
    while (baos.toByteArray().length / 1024 > maxSize) {  //循环判断如果压缩后大于maxSize kb就继续压缩
      baos.reset();//重置baos即清空baos
      if (quality <= 10) {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 1, baos);
        break;
      }
      quality = quality - 10;
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
    }

    File f = new File(outFilePath);
    boolean isCreate = true;
    if(!f.exists()) {
      isCreate = f.mkdirs();
    }
    // The path is outFilePath and name joined with nothing between, so outFilePath needs its own
    // trailing separator.
    File compressFile = new File(outFilePath+name);
    // Bytes are written only if the directory and file exist or were created; either way the path
    // is returned.
    if(isCreate) {
      isCreate = true;
      if (!compressFile.exists()) {
        isCreate = compressFile.createNewFile();
      }
      if(isCreate) {
        //写入文件
        FileOutputStream fos = new FileOutputStream(compressFile);
        fos.write(baos.toByteArray());
        fos.flush();
        fos.close();
      }
    }
    return compressFile.getAbsolutePath();
  }

  /**
   * 压缩图片(质量压缩)
   *
   * @param maxSize 单位KB
   */
  public static  byte[] compressImage(Bitmap bitmap, int maxSize) throws IOException {
    if(maxSize==0){
      maxSize = 512;
    }
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    int quality = 100;
    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

    while (baos.toByteArray().length / 1024 > maxSize) {  //循环判断如果压缩后大于maxSize kb就继续压缩
      baos.reset();//重置baos即清空baos
      if (quality <= 10) {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 1, baos);
        break;
      }
      quality -= 10;
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
    }
    return  baos.toByteArray();
  }



  /**
   * 获取指定路径的小图片，按宽480px 高600px 计算采样率
   */
  public static Bitmap getSmallBitmap(String filePath) {
    final BitmapFactory.Options options = new BitmapFactory.Options();
    // This decode only fills outWidth and outHeight, so the sample size is chosen before the real
    // decode.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(filePath, options);

    // Calculate inSampleSize
    options.inSampleSize = calculateInSampleSize(options, 480, 600);

    // Decode bitmap with inSampleSize set
    options.inJustDecodeBounds = false;
    return BitmapFactory.decodeFile(filePath, options);
  }

  /**
   * Calculate an inSampleSize for use in a {@link BitmapFactory.Options} object when decoding
   * bitmaps using the decode* methods from {@link BitmapFactory}. The result is the smaller of the
   * rounded height and width ratios, or 1 if the image is not larger than the requested size.
   */
  private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
    final int height = options.outHeight;
    final int width = options.outWidth;
    int inSampleSize = 1;
    // Each ratio is rounded and the smaller is taken: a 1000 wide, 3000 high image gives
    // widthRatio 2 and heightRatio 5, so 2.
    if (height > reqHeight || width > reqWidth) {
      final int heightRatio = Math.round((float) height / (float) reqHeight);
      final int widthRatio = Math.round((float) width / (float) reqWidth);
      inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
    }
    return inSampleSize;
  }

  /**
   * 把图片转为正确的方向
   */
  public static Drawable rotate(Context context, Drawable drawable, int rotation) {
    // Non-BitmapDrawable inputs throw ClassCastException here.
    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
    Matrix m = new Matrix();
    m.postRotate(rotation);
    Bitmap tempBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
        bitmap.getHeight(), m, true);
    return new BitmapDrawable(context.getResources(), tempBitmap);
  }
}
