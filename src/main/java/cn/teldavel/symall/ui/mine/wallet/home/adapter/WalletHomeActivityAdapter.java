/*
 * Binds each wallet activity entry to a list row: its image with a default placeholder, its title,
 * subtitle and go text, and a divider under every row except the last.
 */
package cn.teldavel.symall.ui.mine.wallet.home.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.wallet.home.entity.WalletHomeInfo;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WalletHomeActivityAdapter extends BaseQuickAdapter<WalletHomeInfo.WalletActivity, BaseViewHolder> {

    public WalletHomeActivityAdapter() {
        super(R.layout.wallet_home_activity_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletHomeInfo.WalletActivity item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        View viewDivider = helper.getView(R.id.view_divider);
        GlideImageLoader.loadImageWithPlaceHolder(ivIcon, item.getImage(), R.drawable.def_image);
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_sub_title, item.getSubTitle())
                .setText(R.id.tv_go_value, item.getGo());
        // The divider is hidden only at the last position. With 3 items, position 2 equals size
        // minus 1 and gets GONE, while positions 0 and 1 get VISIBLE.
        viewDivider.setVisibility(helper.getAdapterPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
    }
}
