/*
 * Static wrappers around Glide 3 requests: plain, placeholder, circular, GIF and URI loads into an
 * ImageView, plus download to a file. The short overloads take the context from the ImageView and
 * fall through to the fullest overload, so they differ only in the options each chain adds. Each
 * request follows the lifecycle of the context passed to Glide.with.
 */
package cn.teldavel.symall.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.utils.ImageUtil;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

/**
 * Glide 3 图片加载
 */
public class GlideImageLoader {

    public static void loadImageWithPlaceHolder(ImageView imageView, String url) {
        // Shortest form; the chain ends in the five-argument overload below.
        loadImageWithPlaceHolder(imageView, url, R.drawable.def_image);
    }

    /**
     * 加载中与加载失败显示同一张默认图
     */
    public static void loadImageWithPlaceHolder(ImageView imageView, String url, int placeHolder) {
        loadImageWithPlaceHolder(imageView, url, placeHolder, placeHolder);
    }

    public static void loadImageWithPlaceHolder(ImageView imageView, String url, int placeHolder, int error) {
        loadImageWithPlaceHolder(imageView.getContext(), imageView, url, placeHolder, error);
    }

    public static void loadImageWithPlaceHolder(Context context, ImageView imageView, String url, int placeHolder, int error) {
        // A failed load shows error; no transformation is applied, so the image is fitted by the
        // ImageView's own scale type.
        Glide.with(context).load(url).placeholder(placeHolder).error(error).into(imageView);
    }

    public static void loadImage(ImageView imageView, String url) {
        loadImage(imageView.getContext(), imageView, url);
    }

    public static void loadImage(ImageView imageView, int resId) {
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 圆形图片
     */
    public static void loadCircleImage(ImageView imageView, String url) {
        loadCircleImage(imageView.getContext(), imageView, url);
    }

    public static void loadCircleImage(Context context, ImageView imageView, String url) {
        // asBitmap turns the request into a BitmapTypeRequest, so intoCircle receives a decoded
        // bitmap rather than a drawable.
        intoCircle(context, Glide.with(context).load(url).asBitmap(), imageView);
    }

    public static void loadCircleImage(Context context, ImageView imageView, int resId) {
        intoCircle(context, Glide.with(context).load(resId).asBitmap(), imageView);
    }

    private static void intoCircle(final Context context, BitmapTypeRequest<?> request, final ImageView imageView) {
        // centerCrop fills the view's size first; setResource then replaces the default bitmap
        // display with a RoundedBitmapDrawable, and the context is used only for its resources.
        request.centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                drawable.setCircular(true);
                imageView.setImageDrawable(drawable);
            }
        });
    }

    public static void loadGif(Context context, ImageView imageView, String url) {
        // SOURCE keeps the original downloaded bytes on disk rather than decoded frames, so a
        // later load of the same url reads the file from disk.
        Glide.with(context).load(url).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
    }

    public static void loadImageWithUri(Context context, ImageView imageView, Uri uri) {
        Glide.with(context).load(uri).into(imageView);
    }

    /**
     * 下载图片并保存到path
     */
    public static void load(final Context context, String url, final String path) {
        // The SimpleTarget has no view and Glide's default original size, and onResourceReady runs
        // on the main thread; a failed download never calls it, so nothing is written and the
        // caller is not told.
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                ImageUtil.saveToFile(context, resource, new File(path));
            }
        });
    }
}
