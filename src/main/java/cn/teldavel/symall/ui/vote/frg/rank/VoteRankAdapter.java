/*
 * Binds each VoteRankItem to one row of the ranking list. The row's position in the adapter, not
 * the item's rank value, picks both the badge style and the stripe color. The first three rows
 * show an image badge and later rows show the rank as text.
 */
package cn.teldavel.symall.ui.vote.frg.rank;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.RoundImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VoteRankAdapter extends BaseQuickAdapter<VoteRankItem, BaseViewHolder> {

    public VoteRankAdapter() {
        // Every row inflates the same layout, so all the view ids used in convert must exist in
        // it.
        super(R.layout.vote_rank_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteRankItem item) {
        // The medal choice and striping below follow this position, so they stay right only if the
        // data arrives sorted by rank.
        int adapterPosition = helper.getAdapterPosition();
        ImageView ivVoteRank = helper.getView(R.id.iv_vote_rank);
        TextView tvVoteRank = helper.getView(R.id.tv_vote_rank);
        RoundImageView rivPortrait = helper.getView(R.id.riv_portrait);
        // The rank text is set for every row, even where it is hidden, so a recycled view moving
        // below the top three already shows the correct number.
        helper.setText(R.id.tv_vote_rank, String.valueOf(item.getRankCount()))
                .setText(R.id.tv_vote_item_name, item.getItemName())
                .setText(R.id.tv_vote_item_no, item.getItemNo())
                .setText(R.id.tv_vote_rank_count, item.getVoteCount());
        // Exactly one of the badge image and the rank text is visible in each row; positions 0, 1
        // and 2 get the image.
        ivVoteRank.setVisibility(adapterPosition < 3 ? View.VISIBLE : View.INVISIBLE);
        tvVoteRank.setVisibility(adapterPosition < 3 ? View.INVISIBLE : View.VISIBLE);
        GlideImageLoader.loadCircleImage(mContext, rivPortrait, item.getItemImage());
        // Rows at position 3 or later skip this branch and keep whatever drawable a recycled view
        // held, which is harmless because the image is invisible there.
        if (adapterPosition == 0) {
            ivVoteRank.setImageDrawable(mContext.getDrawable(R.drawable.one_def_ico));
        } else if (adapterPosition == 1) {
            ivVoteRank.setImageDrawable(mContext.getDrawable(R.drawable.tow_def_ico));
        } else if (adapterPosition == 2) {
            ivVoteRank.setImageDrawable(mContext.getDrawable(R.drawable.three_def_ico));
        }

        LinearLayout llVoteRankItem = helper.getView(R.id.ll_vote_rank_item);
        // For example, positions 0 and 2 get the gray background and positions 1 and 3 get white.
        if (adapterPosition % 2 == 1) {// 如果是奇数，则背景色为白色
            llVoteRankItem.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {// 如果是偶数，则背景色为灰色
            llVoteRankItem.setBackgroundColor(Color.parseColor("#F5F5F5"));
        }

    }

}
