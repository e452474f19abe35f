/*
 * Binds each MemberWallet to a row from mine_wallet_item: the image is loaded with def_image as
 * the placeholder, and the name and count become the label and value text. No child view is
 * registered for clicks.
 */
package cn.teldavel.symall.ui.mine.main.adapter;

import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.main.entity.MemberWallet;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MemberWalletAdapter extends BaseQuickAdapter<MemberWallet, BaseViewHolder> {

    public MemberWalletAdapter() {
        super(R.layout.mine_wallet_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberWallet item) {
        ImageView mImage = helper.getView(R.id.iv_wallet);
        GlideImageLoader.loadImageWithPlaceHolder(mImage, item.getImage(), R.drawable.def_image);
        // getCount supplies the value text unformatted, so any units or decimals must already be
        // in the string.
        helper.setText(R.id.tv_wallet_name, item.getName()).setText(R.id.tv_wallet_value, item.getCount());

    }
}
