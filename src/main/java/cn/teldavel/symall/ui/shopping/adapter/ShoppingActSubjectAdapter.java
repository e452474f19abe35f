/*
 * Binds two-column activity topic cards. Each card gets a fixed width of half the screen minus
 * 20dp, plus a title, a subtitle and an image taken from the map. The card itself is the click
 * target.
 */
package cn.teldavel.symall.ui.shopping.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class ShoppingActSubjectAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    private int width;

    public ShoppingActSubjectAdapter() {
        super(R.layout.shopping_act_subject_item);
        int totalWidth = DeviceUtil.getScreenPixelsWidth(mContext) - DeviceUtil.dp2px(mContext, 20.0F);
        // On a 1080px screen at 3x density: (1080 - 60) / 2 = 510px per card. Integer division
        // drops an odd pixel.
        width = totalWidth / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        RelativeLayout llProduct = helper.getView(R.id.rl_act_subject);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvSubTitle = helper.getView(R.id.tv_sub_title);
        ImageView ivImage = helper.getView(R.id.iv_act_subject);
        ViewGroup.LayoutParams params = llProduct.getLayoutParams();
        // Only the width is forced; the height stays as the layout defines it.
        params.width = width;
        llProduct.setLayoutParams(params);
        // Missing keys show as the text "null".
        tvTitle.setText(String.valueOf(item.get("title")));
        tvSubTitle.setText(String.valueOf(item.get("subTitle")));
        GlideImageLoader.loadImageWithPlaceHolder(ivImage, String.valueOf(item.get("image")), R.drawable.news_images_def);
        helper.addOnClickListener(R.id.rl_act_subject);
    }

}
