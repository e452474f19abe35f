/*
 * Binds navigation grid entries. Each map gives a circular icon from "image" and a caption from
 * "title", and the whole item is a child click target. A non-zero width passed to the constructor
 * overrides every item's width.
 */
package cn.teldavel.symall.ui.shopping.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class NavigationAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    private int mWidth;

    public NavigationAdapter(int width) {
        super(R.layout.home_navigation_item1);
        this.mWidth = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        String image = String.valueOf(item.get("image"));
        ImageView profileView = helper.getView(R.id.iv_navigation);
        GlideImageLoader.loadCircleImage(profileView, image);
        LinearLayout navigationItem = helper.getView(R.id.ll_navigation_item);
        // Zero keeps the width from the layout. The cast needs the item to sit directly in a
        // RecyclerView grid.
        if (mWidth != 0) {
            GridLayoutManager.LayoutParams viewParams = (GridLayoutManager.LayoutParams) navigationItem.getLayoutParams();
            viewParams.width = mWidth;
            navigationItem.setLayoutParams(viewParams);
        }
        // A missing "title" throws here, while a missing image only shows as "null".
        helper.setText(R.id.tv_navigation, item.get("title").toString());
        helper.addOnClickListener(R.id.ll_navigation_item);
    }

}
