/*
 * Binds home navigation entries, each a map whose "image" value is loaded as a circular picture
 * and whose "title" becomes the label. A nonzero width given at construction overrides every
 * cell's width, and cell clicks go to the base adapter's child-click listener.
 */
package cn.teldavel.symall.ui.home.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

/**
 * 导航栏位 适配器
 */
public class NavigationAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    private int mWidth;

    public NavigationAdapter(int width) {
        super(R.layout.home_navigation_item1);
        mWidth = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {

        String url = String.valueOf(item.get("image"));


        ImageView imageView = helper.getView(R.id.iv_navigation);
        GlideImageLoader.loadCircleImage(imageView, url);

        LinearLayout linearLayout = helper.getView(R.id.ll_navigation_item);
        if (mWidth != 0) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) linearLayout.getLayoutParams();
            lp.width = mWidth;
            linearLayout.setLayoutParams(lp);
        }
        // The entry must contain "title", because toString is called on it directly.
        helper.setText(R.id.tv_navigation, item.get("title").toString());

        helper.addOnClickListener(R.id.ll_navigation_item);
    }

}
