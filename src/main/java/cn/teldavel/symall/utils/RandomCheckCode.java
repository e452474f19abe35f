/*
 * Draws a four-character image captcha on a 240x90 bitmap from one shared instance. Each
 * createBitmap call picks a new random code, stores it, and draws it with noise lines. getCode
 * returns the code from the most recent call, or null before the first, so both calls must use the
 * same instance.
 */
package cn.teldavel.symall.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图形验证码：createBitmap 生成新的4位码并画出，getCode 取最近一次的码
 */
public class RandomCheckCode {

    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int WIDTH = 240;
    private static final int HEIGHT = 90;
    private static final int LENGTH = 4;

    private static RandomCheckCode instance;
    private final Random random = new Random();
    private String code;

    /**
     * synchronized covers only the lazy creation of the instance.
     */
    public static synchronized RandomCheckCode getInstance() {
        if (instance == null) {
            instance = new RandomCheckCode();
        }
        return instance;
    }

    public Bitmap createBitmap() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            sb.append(CHARS[random.nextInt(CHARS.length)]);
        }
        code = sb.toString();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT * 0.6f);
        for (int i = 0; i < LENGTH; i++) {
            paint.setColor(randomColor());
            paint.setFakeBoldText(random.nextBoolean());
            // Glyphs sit at x = 20, 72, 124 and 176 with text size 54; the baseline is 63 plus up
            // to 9 pixels of random offset.
            canvas.drawText(code.substring(i, i + 1), 20 + i * 52, HEIGHT * 0.7f + random.nextInt(10), paint);
        }
        paint.setStrokeWidth(2);
        // Three random lines are drawn over the text.
        for (int i = 0; i < 3; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    private int randomColor() {
        // Each channel stays below 160, so every colour is darker than the 238 grey background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
