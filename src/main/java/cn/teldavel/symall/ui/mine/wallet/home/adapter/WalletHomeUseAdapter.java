/*
 * Binds each usage shortcut to a tile with an image, a title and a subtitle, coloring the title by
 * the shortcut's code.
 */
package cn.teldavel.symall.ui.mine.wallet.home.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.wallet.home.entity.WalletHomeInfo;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WalletHomeUseAdapter extends BaseQuickAdapter<WalletHomeInfo.UseQuick, BaseViewHolder> {

    public WalletHomeUseAdapter() {
        super(R.layout.wallet_home_use_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletHomeInfo.UseQuick item) {
        RoundCornerImageView ivUse = helper.getView(R.id.iv_use);
        TextView tvName = helper.getView(R.id.tv_title);
        // Images load with the banner placeholder rather than the default image used by the other
        // adapters.
        GlideImageLoader.loadImageWithPlaceHolder(ivUse, item.getImage(), R.drawable.banner_def);
        // The code picks the title color: "recharge" uses the base red color resource, "payCode"
        // uses a fixed hex color, and any other code leaves the current text color untouched.
        String type = item.getCode();
        if ("recharge".equals(type)) {
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.base_font_red));
        } else if ("payCode".equals(type)) {
            tvName.setTextColor(Color.parseColor("#5c84d8"));
        }
        tvName.setText(item.getName());
        helper.setText(R.id.tv_sub_title, item.getTitle());
    }
}
