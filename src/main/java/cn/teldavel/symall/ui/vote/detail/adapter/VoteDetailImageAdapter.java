/*
 * Shows each vote image at full screen width with its height scaled to the bitmap's aspect ratio,
 * and under it a nested vertical list of the image's description strings. Images are loaded as
 * bitmaps through Glide into a SimpleTarget stored on the ImageView's tag. When a recycled row is
 * bound again, the earlier request is cleared first, so a late bitmap cannot land in the wrong
 * row.
 */
package cn.teldavel.symall.ui.vote.detail.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.vote.detail.entity.VoteDetailImage;
import cn.teldavel.symall.utils.DeviceUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VoteDetailImageAdapter extends BaseQuickAdapter<VoteDetailImage, BaseViewHolder> {

    public VoteDetailImageAdapter() {
        super(R.layout.vote_detail_image_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteDetailImage item) {

        ImageView ivItemImage =(ImageView) helper.getView(R.id.iv_item);

        load(ivItemImage,item.getImage());
        // A new description adapter and layout manager are made on every bind, so each row shows
        // only its own titles.
        RecyclerView rvImageTitle = (RecyclerView)helper.getView(R.id.rv_image_title);
        ImageDescriptionAdapter adapter = new ImageDescriptionAdapter();

        rvImageTitle.setLayoutManager(new LinearLayoutManager(mContext,OrientationHelper.VERTICAL,false));
        rvImageTitle.setAdapter(adapter);
        adapter.setNewData(item.getTitles());

    }



    /**
     * The target is kept in the view's tag under the iv_item id, so the next load into the same
     * view can find it and cancel it.
     */
    private void load(final ImageView imageView, String url){

        Object previous = imageView.getTag(R.id.iv_item);
        if (previous instanceof SimpleTarget) {
            Glide.clear((SimpleTarget<?>) previous);
        }
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                int chideImageWidth = DeviceUtil.getScreenPixelsWidth(mContext)- DeviceUtil.dp2px(20.0F);
                // Height keeps the bitmap's aspect ratio against screen width minus 20dp; for
                // example, if that width is 1020px, a 500x250 bitmap gives 1020*250/500 = 510px.
                int childImageHeight = chideImageWidth * height / width;
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                if(null!=layoutParams) {

                    // Width is set to the full screen width while height comes from the narrower
                    // width, and FIT_XY below stretches the bitmap to fill those bounds.
                    layoutParams.width = DeviceUtil.getScreenPixelsWidth(mContext) * 4 / 4;
                    layoutParams.height = childImageHeight * 4 / 4;
                    imageView.setLayoutParams(layoutParams);
                }
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageBitmap(resource);
            }
        };
        imageView.setTag(R.id.iv_item, target);
        Glide.with(mContext).load(url).asBitmap().into(target);
    }
}
