/*
 * Binds VoteItem entries into vote_list_item rows: name, item number, vote count, an image loaded
 * with a placeholder, and up to three action buttons. Clicks on the row and on the buttons are
 * registered with the adapter, so its item-child click listener receives them. Each visible button
 * carries its VoteButton as the view tag for that handler to read.
 */
package cn.teldavel.symall.ui.vote.frg.pro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.vote.frg.pro.entity.VoteButton;
import cn.teldavel.symall.ui.vote.frg.pro.entity.VoteItem;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VoteListAdapter extends BaseQuickAdapter<VoteItem, BaseViewHolder> {

    public VoteListAdapter() {
        super(R.layout.vote_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, VoteItem item) {
        ImageView imageView = holder.getView(R.id.iv_item);
        holder.setText(R.id.tv_item_name, item.getName())
                .setText(R.id.tv_item_no, item.getItemNo())
                .setText(R.id.tv_item_count, item.getVoteCount());
        GlideImageLoader.loadImageWithPlaceHolder(imageView,item.getImage(),R.drawable.def_image);
        showButtons(item.getButtons(),holder);
        holder.addOnClickListener(R.id.ll_vote_list_item);
    }

    private void showButtons(List<VoteButton> buttons, BaseViewHolder holder) {
        LinearLayout llVoteBottom = holder.getView(R.id.ll_vote_bottom);
        TextView tvVoteReward = holder.getView(R.id.tv_vote_reward);
        // All three buttons are hidden first because row views are recycled; otherwise a button
        // shown for an earlier item would stay visible.
        tvVoteReward.setVisibility(View.GONE);

        TextView tvVoteTicket = holder.getView(R.id.tv_vote_ticket);
        tvVoteTicket.setVisibility(View.GONE);

        TextView tvVoteOff = holder.getView(R.id.tv_vote_off);
        tvVoteOff.setVisibility(View.GONE);

        if (buttons == null || buttons.size() == 0) {
            llVoteBottom.setVisibility(View.GONE);
        } else {
            llVoteBottom.setVisibility(View.VISIBLE);

            // Only the codes vote, reward and voted map to a view, and other codes are ignored. A
            // repeated code overwrites the earlier button's text and tag, so the last one wins.
            // For example, buttons [vote, voted] show the ticket and off views and leave reward
            // hidden.
            for (int i = 0; i < buttons.size(); i++){
                VoteButton button = buttons.get(i);
                if ("vote".equals(button.getCode())) {
                    tvVoteTicket.setVisibility(View.VISIBLE);
                    tvVoteTicket.setText(button.getButtonWord());
                    tvVoteTicket.setTag(button);
                } else if ("reward".equals(button.getCode())) {
                    tvVoteReward.setVisibility(View.VISIBLE);
                    tvVoteReward.setText(button.getButtonWord());
                    tvVoteReward.setTag(button);
                } else if ("voted".equals(button.getCode())) {
                    tvVoteOff.setVisibility(View.VISIBLE);
                    tvVoteOff.setText(button.getButtonWord());
                    tvVoteOff.setTag(button);
                }
            }

            // Child clicks are registered only when at least one button exists.
            holder.addOnClickListener(R.id.tv_vote_reward)
                    .addOnClickListener(R.id.tv_vote_ticket)
                    .addOnClickListener(R.id.tv_vote_off);
        }
    }
}
