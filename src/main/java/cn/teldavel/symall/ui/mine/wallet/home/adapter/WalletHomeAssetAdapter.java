/*
 * Shows each asset shortcut as a row with its name and its count in the value text view.
 */
package cn.teldavel.symall.ui.mine.wallet.home.adapter;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.wallet.home.entity.WalletHomeInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WalletHomeAssetAdapter extends BaseQuickAdapter<WalletHomeInfo.AssetQuick, BaseViewHolder> {

    public WalletHomeAssetAdapter() {
        super(R.layout.wallet_home_asset_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletHomeInfo.AssetQuick item) {
        // Both texts are set on every bind, so a reused row never keeps a previous item's values.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_value, item.getCount());

    }
}
