/*
 * Binds one navigation icon per sub-item: the image loads with a default placeholder, the title
 * goes into the text view, and a nonzero width given at construction replaces the item's layout
 * width.
 */
package cn.teldavel.symall.ui.time_square.home.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.widget.LinearLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.time_square.home.entity.TimeSquareHomeSubItem;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 时代广场 - 首页 - 导航.
 */

public class TimeSquareHomeNavigationAdapter extends BaseQuickAdapter<TimeSquareHomeSubItem, BaseViewHolder> {
    /**
     * Item 宽度
     */
    private final int mWidth;

    public TimeSquareHomeNavigationAdapter(int width) {
        super(R.layout.time_square_home_navigation_item);
        mWidth = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeSquareHomeSubItem item) {
        String imgUrl = item.getImage();
        GlideImageLoader.loadImageWithPlaceHolder(helper.getView(R.id.iv_navigation), imgUrl, R.drawable.def_image);

        LinearLayout llNavigationItem = helper.getView(R.id.ll_navigation_item);

        // A width of 0 keeps the layout's own width. The cast relies on the RecyclerView using a
        // GridLayoutManager, since only that manager gives items GridLayoutManager.LayoutParams.
        if (mWidth != 0) {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) llNavigationItem.getLayoutParams();
            params.width = mWidth;
            llNavigationItem.setLayoutParams(params);
        }

        helper.setText(R.id.tv_navigation, item.getTitle());
    }
}
