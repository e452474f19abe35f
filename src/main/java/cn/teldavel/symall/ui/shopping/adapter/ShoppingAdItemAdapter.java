/*
 * Binds ad images from each map's "image" value with a placeholder and makes each image a click
 * target. The type given at construction decides whether the divider under each ad is shown.
 */
package cn.teldavel.symall.ui.shopping.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.shopping.ShoppingComponent;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;
import java.util.Objects;

public class ShoppingAdItemAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    private int type;

    public ShoppingAdItemAdapter(int type) {
        super(R.layout.shopping_ad_item);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        ImageView ivAd = helper.getView(R.id.iv_ad);
        View divider = helper.getView(R.id.view_divider);
        // requireNonNull throws NullPointerException at once when "image" is absent.
        GlideImageLoader.loadImageWithPlaceHolder(ivAd, Objects.requireNonNull(item.get("image")).toString(), R.drawable.pic_home_thirteen);
        helper.addOnClickListener(R.id.iv_ad);
        // Only top and body ads turn the divider on. Other types leave it as the layout sets it.
        if (type == ShoppingComponent.ID_TOP_AD || type == ShoppingComponent.ID_BODY_AD) {
            divider.setVisibility(View.VISIBLE);
        }
    }
}
