/*
 * Binds one function entry: its icon loads through the Glide loader with a placeholder, and its
 * name is set. The entry's container is then sized from the total number of entries so the entries
 * share the screen width.
 */
package cn.teldavel.symall.ui.mine.park.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.park.entity.ParkFunction;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ParkFunctionAdapter extends BaseQuickAdapter<ParkFunction, BaseViewHolder> {

    public ParkFunctionAdapter() {
        super(R.layout.park_home_function_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParkFunction item) {
        LinearLayout llFunction = helper.getView(R.id.ll_park_function);
        ImageView ivFunction = helper.getView(R.id.iv_function);
        GlideImageLoader.loadImageWithPlaceHolder(ivFunction, item.getImage(), R.drawable.def_image);
        helper.setText(R.id.tv_function_name, item.getName());
        // Width is the screen width divided by the entry count, with at most four entries per
        // screen width. On a 1080 px screen, 3 entries get 360 px each and 6 entries get 270 px
        // each. The size > 0 check keeps the division away from zero.
        int size = getData().size();
        if (size > 0) {
            int itemWidth = 0;
            if (size < 4) {
                itemWidth = DeviceUtil.getScreenPixelsWidth(mContext) / size;
            } else {
                itemWidth = DeviceUtil.getScreenPixelsWidth(mContext) / 4;
            }
            ViewGroup.LayoutParams layoutParams = llFunction.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            llFunction.setLayoutParams(layoutParams);
        }
    }
}
