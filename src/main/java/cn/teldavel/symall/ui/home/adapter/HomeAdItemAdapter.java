/*
 * Binds each advertisement map in a vertical list to an image card, loading its "image" URL with a
 * placeholder and hiding the divider under the last card. Clicks on the image go to the owning
 * adapter's child-click listener. Each map must hold a non-null image entry.
 */
package cn.teldavel.symall.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class HomeAdItemAdapter extends BaseQuickAdapter<Map<String,Object>,BaseViewHolder> {

    public HomeAdItemAdapter() {
        super(R.layout.home_item_ad_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        int position = helper.getAdapterPosition();
        ImageView imageView = helper.getView(R.id.iv_home_ad);
        View itemView = helper.getView(R.id.view_divider);
        GlideImageLoader.loadImageWithPlaceHolder(imageView,item.get("image").toString(),R.drawable.pic_home_thirteen);
        helper.addOnClickListener(R.id.iv_home_ad);
        // Hides the divider only under the final card, e.g. position 2 when there are 3 items.
        if(position ==getData().size()-1){
            itemView.setVisibility(View.GONE);
        }
    }
}
