/*
 * Binds merchant rows with a logo, name, search tag, distance and favorite icon, plus a nested
 * horizontal list of up to three tags shown by MerchantTagAdapter. Taps on the favorite icon and
 * the pay button go to the adapter's child click listener rather than being handled here.
 */
package cn.teldavel.symall.ui.mine.wallet.home.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.wallet.home.entity.WalletHomeMerchant;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WalletHomeMerchantAdapter extends BaseQuickAdapter<WalletHomeMerchant, BaseViewHolder> {

    public WalletHomeMerchantAdapter() {
        super(R.layout.wallet_home_merchant_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletHomeMerchant item) {
        RoundCornerImageView ivMerchant = helper.getView(R.id.iv_merchant);
        RecyclerView rvTag = helper.getView(R.id.rv_tag);
        ImageView ivCollect = helper.getView(R.id.iv_merchant_collect);
        GlideImageLoader.loadImageWithPlaceHolder(ivMerchant, item.getLogo(), R.drawable.def_image);
        helper.setText(R.id.tv_merchant_name, item.getName())
                .setText(R.id.tv_merchant_address, item.getSearchTag())
                .setText(R.id.tv_merchant_distance, item.getDistant());
        // The icon's selected state is set from hasFavorite on every bind, so a reused row
        // reflects the current item.
        ivCollect.setSelected(item.isHasFavorite());

        // A new tag adapter and layout manager are created each time the row is bound, replacing
        // those from any earlier bind.
        MerchantTagAdapter adapter = new MerchantTagAdapter();
        rvTag.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvTag.setAdapter(adapter);
        List<String> items = item.getTags();
        // Only the first three tags are shown. With five tags, subList(0, 3) keeps indexes 0 to 2,
        // and three or fewer pass through unchanged.
        items = items.size() > 3 ? items.subList(0, 3) : items;
        adapter.setNewData(items);
        helper.addOnClickListener(R.id.iv_merchant_collect);
        helper.addOnClickListener(R.id.tv_go_pay);
    }

    public static class MerchantTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MerchantTagAdapter() {
            super(R.layout.wallet_home_merchant_tag_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_tag_item, item);
        }
    }
}
