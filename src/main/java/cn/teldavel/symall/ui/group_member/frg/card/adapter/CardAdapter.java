/*
 * Binds each card entry into the card_item layout: its title, its subtitle and a nested grid of
 * jump options built from the entry's jump list. Tapping a jump option sends both the entry and
 * the chosen option to the owning fragment's jump method. Taps on the code area and the list-item
 * area are only registered with the base adapter, so the host's child-click listener decides what
 * they do.
 */
package cn.teldavel.symall.ui.group_member.frg.card.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.group_member.frg.card.CardFragment;
import cn.teldavel.symall.ui.group_member.frg.card.entity.CardItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CardAdapter extends BaseQuickAdapter<CardItem,BaseViewHolder>{

    private CardFragment cardFragment;

    public CardAdapter(CardFragment cardFragment) {
        super(R.layout.card_item);
        this.cardFragment = cardFragment;
    }

    @Override
    protected void convert(BaseViewHolder holder, CardItem item) {
        holder.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_subTitle,item.getSubTitle());

        RecyclerView rvJumpType = holder.getView(R.id.rv_jump_type);
        // A null or empty jump list hides the nested list entirely, so there is no empty row.
        if (item.getJumps() != null && item.getJumps().size() > 0){
            rvJumpType.setVisibility(View.VISIBLE);
            // The span count equals the number of jumps, so every option sits on a single row; for
            // example, 3 jumps give 3 equal columns.
            rvJumpType.setLayoutManager(new GridLayoutManager(mContext,item.getJumps().size()));
            CardJumpTypeAdapter typeAdapter = new CardJumpTypeAdapter();
            rvJumpType.setAdapter(typeAdapter);
            typeAdapter.setNewData(item.getJumps());
            // The listener captures this row's item, so each nested adapter reports the card it
            // was built for, not whichever card is currently visible.
            typeAdapter.setOnItemClickListener((adapter, view, position) -> {
                CardItem.CardJumpType cardJumpType = typeAdapter.getData().get(position);
                cardFragment.jump(item,cardJumpType);
            });
        }else {
            rvJumpType.setVisibility(View.GONE);
        }
        holder.addOnClickListener(R.id.ll_card_code)
        .addOnClickListener(R.id.ll_card_list_item);
    }
}
