/*
 * Binds one RankPrivilegeItem into a row of the rank_description_item layout. The item's
 * current-rank flag chooses between the plain description and the current-rank block with its
 * progress and expiry date. Its private-level flag hides the rank content and next-rank sections.
 * The background picture is loaded by Glide as a bitmap and set by hand on the rounded image view,
 * and clicks on tv_growth are registered with the adapter for its child-click listener.
 */
package cn.teldavel.symall.ui.group_member.rank_privilege.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.group_member.rank_privilege.entity.RankPrivilegeItem;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RankDescriptionAdapter extends BaseQuickAdapter<RankPrivilegeItem, BaseViewHolder> {

    public RankDescriptionAdapter() {
        super(R.layout.rank_description_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankPrivilegeItem item) {
        FrameLayout flRankDescriptionItem = helper.getView(R.id.fl_rank_description_item);
        RoundCornerImageView ivBg = helper.getView(R.id.iv_rank_description_bg);
        FrameLayout flRankContent = helper.getView(R.id.fl_rank_content);
        TextView tvOtherRank = helper.getView(R.id.tv_other_rank);
        LinearLayout llCurrentRank = helper.getView(R.id.ll_current_rank);
        ProgressBar pbValue = helper.getView(R.id.pb_value);
        LinearLayout llNextRank = helper.getView(R.id.ll_next_rank);
        TextView tvDate = helper.getView(R.id.tv_date);

        // Each visibility is set in both branches because rows are recycled; setting only one side
        // would leave an earlier item's state on screen.
        tvOtherRank.setVisibility(item.isCurrentRank() ? View.GONE : View.VISIBLE);
        llCurrentRank.setVisibility(item.isCurrentRank() ? View.VISIBLE : View.GONE);
        tvDate.setVisibility(item.isCurrentRank() ? View.VISIBLE : View.GONE);

        // tv_other_rank shows rankDesc for other ranks; for the current rank the same text goes to
        // tv_growth below.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_rank_name, item.getRankName())
                .setText(R.id.tv_other_rank, item.getRankDesc())
                .setText(R.id.tv_next_rank, item.getNextRankDesc())
                .setText(R.id.tv_date, item.getExpireDate());

        if (item.isCurrentRank() && ! TextUtils.isEmpty(item.getProgress())) {
            helper.setText(R.id.tv_growth, item.getRankDesc());
            try {
                // Progress arrives as a string. For example, "45" sets the bar to 45, while text
                // that is not an integer is caught and leaves the bar at its previous value.
                int progress = Integer.parseInt(item.getProgress());
                pbValue.setProgress(progress);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The bitmap goes to a SimpleTarget and is set on ivBg only in onResourceReady. No failure
        // callback is overridden, so a failed load sets nothing.
        Glide.with(mContext)
                .load(item.getImage())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        ivBg.setImageBitmap(bitmap);
                    }
                });

        // Private levels hide both the rank content and next-rank blocks whatever isCurrentRank
        // says.
        if (item.isPrivateLevel()) {
            flRankContent.setVisibility(View.GONE);
            llNextRank.setVisibility(View.GONE);
        } else {
            flRankContent.setVisibility(View.VISIBLE);
            llNextRank.setVisibility(View.VISIBLE);
        }

        helper.addOnClickListener(R.id.tv_growth);
    }
}
