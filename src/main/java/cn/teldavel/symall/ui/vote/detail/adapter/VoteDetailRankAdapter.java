package cn.teldavel.symall.ui.vote.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.vote.detail.entity.VoteDetailRank;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.RoundImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Shows a vote item's ranking rows: member portrait, name, vote count and a rank label. The first
 * three positions show a medal image in place of the rank number, and every later row shows the
 * number. The image set on the medal view is chosen by position.
 */
public class VoteDetailRankAdapter extends BaseQuickAdapter<VoteDetailRank, BaseViewHolder> {
    public VoteDetailRankAdapter() {
        super(R.layout.vote_detail_rank_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteDetailRank item) {
        // Badges are chosen by the row's position in the adapter, not by the rank value the item
        // carries.
        int adapterPosition = helper.getAdapterPosition();
        ImageView ivRank = (ImageView) helper.getView(R.id.iv_rank);
        TextView tvRank = (TextView) helper.getView(R.id.tv_rank);
        RoundImageView rivRankPortrait = (RoundImageView) helper.getView(R.id.riv_rank_portrait);
        helper.setText(R.id.tv_rank, String.valueOf(item.getRankCount()))
                .setText(R.id.tv_rank_name, item.getMemberName())
                .setText(R.id.tv_rank_count, String.valueOf(item.getVoteCount()));

        // Positions 0 to 2 show the image view and hide the number; for example, position 3 shows
        // the text from getRankCount.
        if (adapterPosition < 3) {
            ivRank.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
        } else {
            ivRank.setVisibility(View.GONE);
            tvRank.setVisibility(View.VISIBLE);
        }
        GlideImageLoader.loadCircleImage(mContext, rivRankPortrait, item.getMemberImage());

        if (adapterPosition == 0) {
            ivRank.setImageDrawable(mContext.getDrawable(R.drawable.xq_one_def));
        } else if (adapterPosition == 1) {
            ivRank.setImageDrawable(mContext.getDrawable(R.drawable.xq_tow_def));
        } else if (adapterPosition == 2) {
            ivRank.setImageDrawable(mContext.getDrawable(R.drawable.xq_three_def));
        } else {
            // Rows from position 3 on also get a default image, even though that view is hidden
            // there.
            ivRank.setImageDrawable(mContext.getDrawable(R.drawable.xq_def_ico));
        }
    }
}
