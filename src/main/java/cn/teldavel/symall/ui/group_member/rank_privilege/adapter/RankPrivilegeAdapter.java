/*
 * Binds PrivilegeItem entries into rank_privilege_item rows, setting title and subtitle and
 * loading each item's image as a circle through GlideImageLoader.
 */
package cn.teldavel.symall.ui.group_member.rank_privilege.adapter;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.group_member.rank_privilege.entity.PrivilegeItem;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.RoundImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RankPrivilegeAdapter extends BaseQuickAdapter<PrivilegeItem, BaseViewHolder> {
    public RankPrivilegeAdapter() {
        super(R.layout.rank_privilege_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivilegeItem item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_subTitle, item.getSubTitle());

        // 加载圆图片
        RoundImageView ivPrivilege = helper.getView(R.id.iv_privilege);
        // The image is loaded on every bind, so a recycled row's picture is requested again for
        // the current item.
        GlideImageLoader.loadCircleImage(mContext, ivPrivilege, item.getImage());
    }
}
