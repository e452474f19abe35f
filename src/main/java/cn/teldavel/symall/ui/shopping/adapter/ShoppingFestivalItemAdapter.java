/*
 * Binds festival banners from each map's "image" value, which must be present. A divider is shown
 * between banners but not after the last one.
 */
package cn.teldavel.symall.ui.shopping.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;
import java.util.Objects;

public class ShoppingFestivalItemAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    public ShoppingFestivalItemAdapter() {
        super(R.layout.shopping_festival_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        ImageView img = helper.getView(R.id.iv_festival);
        View divider = helper.getView(R.id.view_divider);
        GlideImageLoader.loadImageWithPlaceHolder(img, Objects.requireNonNull(item.get("image")).toString(), R.drawable.pic_home_thirteen);
        // Compared with the data size and no header offset, so the divider hides on the last data
        // row only when there is no header. It is set both ways, so recycled rows stay correct.
        divider.setVisibility(helper.getAdapterPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
        helper.addOnClickListener(R.id.iv_festival);
    }
}
