/*
 * Binds each MemberGift to a row from mine_member_gift_item: the name fills a text view and the
 * image URL is loaded with def_image as the placeholder.
 */
package cn.teldavel.symall.ui.mine.main.adapter;

import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.main.entity.MemberGift;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MemberGiftAdapter extends BaseQuickAdapter<MemberGift, BaseViewHolder> {

    /**
     * 礼品卡
     */
    public MemberGiftAdapter() {
        super(R.layout.mine_member_gift_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberGift item) {
        helper.setText(R.id.tv_gift_name, item.getName());

        ImageView mImage = helper.getView(R.id.iv_gift);

        // Gift rows register no child view for clicks, unlike the function, order, share and tool
        // rows in this package.
        GlideImageLoader.loadImageWithPlaceHolder(mImage, item.getImage(), R.drawable.def_image);
    }
}
