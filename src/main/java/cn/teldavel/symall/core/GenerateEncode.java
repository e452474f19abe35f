/*
 * Draws QR codes and CODE_128 barcodes as black-on-white bitmaps using ZXing. Both public entry
 * points build encoder hints and go through encode, which turns the bit matrix into pixels.
 * createBarcode can also add a white strip below the bars with the content printed in it. A null
 * result means encoding failed.
 */
package cn.teldavel.symall.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码、条形码图片
 */
public class GenerateEncode {

    /**
     * 二维码（带默认白边）
     */
    public static Bitmap generateBitmap(String content, int width, int height) {
        return generateBitmap(content, width, height, false);
    }

    /**
     * 二维码
     *
     * @param noMargin true 去掉四周白边
     */
    public static Bitmap generateBitmap(String content, int width, int height, boolean noMargin) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 is set so non-ASCII content is encoded correctly.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        if (noMargin) {
            // ZXing adds its default quiet zone unless MARGIN is set, and 0 removes it.
            hints.put(EncodeHintType.MARGIN, 0);
        }
        return encode(content, BarcodeFormat.QR_CODE, width, height, hints);
    }

    /**
     * 条形码（CODE_128）
     *
     * @param displayCode 是否在条码下方显示内容
     */
    public static Bitmap createBarcode(Context context, String content, int width, int height, boolean displayCode) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // Barcodes always get a margin of 0.
        hints.put(EncodeHintType.MARGIN, 0);
        Bitmap barcode = encode(content, BarcodeFormat.CODE_128, width, height, hints);
        // Without a caption, or when encoding failed, the barcode or null is returned as it is.
        if (!displayCode || barcode == null) {
            return barcode;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        // 14 sp converted to pixels, so the caption follows the user's font scale.
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        // The caption strip is one and a half lines high. With a font spacing of 20 px, 30 px are
        // added below the bars.
        int textHeight = (int) (paint.getFontSpacing() * 1.5f);
        Bitmap bitmap = Bitmap.createBitmap(width, height + textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(barcode, 0, 0, null);
        // Centered at width / 2, with the baseline one line below the bars. This leaves half a
        // line of white under the text.
        canvas.drawText(content, width / 2f, height + paint.getFontSpacing(), paint);
        return bitmap;
    }

    private static Bitmap encode(String content, BarcodeFormat format, int width, int height, Map<EncodeHintType, Object> hints) {
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
            // The bitmap takes the matrix's own size, not the requested width and height.
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Set modules become black and all others white, filling row by row: index = y
                    // * w + x.
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (Exception e) {
            // Any encoding failure, such as content the format cannot hold, gives null.
            return null;
        }
    }
}
