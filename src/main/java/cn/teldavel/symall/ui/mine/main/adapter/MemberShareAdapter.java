/*
 * Binds each MemberShare to a row from mine_member_share_item. getName fills the title, getTitle
 * fills the subtitle, and the image URL is loaded with def_image as the placeholder. The row
 * container is registered so that taps reach the adapter's child-click listener.
 */
package cn.teldavel.symall.ui.mine.main.adapter;

import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.main.entity.MemberShare;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MemberShareAdapter extends BaseQuickAdapter<MemberShare, BaseViewHolder> {

    public MemberShareAdapter() {
        super(R.layout.mine_member_share_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberShare item) {
        helper.setText(R.id.tv_title, item.getName()).setText(R.id.tv_sub_title, item.getTitle());
        ImageView mImage = helper.getView(R.id.iv_share_image);
        GlideImageLoader.loadImageWithPlaceHolder(mImage, item.getImage(), R.drawable.def_image);
        // 添加点击事件
        helper.addOnClickListener(R.id.ll_member_share_item);
    }
}
