/*
 * Shows group members in a list, loading each portrait with Glide and showing the owner label only
 * for members flagged main; setRestSize switches the last row's placeholder image.
 */
package cn.teldavel.symall.ui.time_square.limit.group.adapter;

import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.time_square.limit.group.entity.GroupJoinMember;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.RoundImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GroupJoinMemberAdapter extends BaseQuickAdapter<GroupJoinMember, BaseViewHolder> {

    private int restSize;

    public GroupJoinMemberAdapter() {
        super(R.layout.group_detail_join_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupJoinMember item) {
        RoundImageView iv_portrait = (RoundImageView) helper.getView(R.id.iv_portrait);

        // With restSize 2 and 5 items, only position 4 gets fxpt_cytx_img; positions 0 to 3, or
        // every row when restSize is 0, get mine_default_portrait.
        if (restSize >= 1 && helper.getAdapterPosition() == getData().size() - 1) {
            GlideImageLoader.loadImageWithPlaceHolder(iv_portrait, item.getPortrait(), R.drawable.fxpt_cytx_img);
        } else {
            GlideImageLoader.loadImageWithPlaceHolder(iv_portrait, item.getPortrait(), R.drawable.mine_default_portrait);
        }
        TextView tv_group_owner = (TextView) helper.getView(R.id.tv_group_owner);
        tv_group_owner.setVisibility(item.isMain() ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebinds every row so the last one picks up the new placeholder, and returns this for
     * chaining.
     */
    public GroupJoinMemberAdapter setRestSize(int restSize) {
        this.restSize = restSize;
        notifyDataSetChanged();
        return this;
    }

}
