/*
 * Fills each row of the nearby self-pick-up list from a SelfPickUpItem. It loads the logo with a
 * placeholder, shows the tag only for the nearest point, sets the name, distance and address, and
 * hides the divider under the last row. The choose button is registered as a child click, so its
 * taps reach the base adapter's item-child click listener rather than being handled here.
 */
package cn.teldavel.symall.ui.extension_function.village.self_pick_up.adapter;

import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.extension_function.village.self_pick_up.entity.SelfPickUpHomeInfo;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SelfPickUpHomeAdapter extends BaseQuickAdapter<SelfPickUpHomeInfo.SelfPickUpItem, BaseViewHolder> {
  public SelfPickUpHomeAdapter() {
    // A single layout is used for every row.
    super(R.layout.self_pick_up_home_item);
  }

  @Override
  protected void convert(BaseViewHolder holder, SelfPickUpHomeInfo.SelfPickUpItem item) {
    RoundCornerImageView rivSelfPickUp = holder.getView(R.id.riv_self_pick_up);
    TextView tvTag = holder.getView(R.id.tv_tag);
    TextView tvChose = holder.getView(R.id.tv_chose);
    View viewDivider = holder.getView(R.id.view_divider);
    GlideImageLoader.loadImageWithPlaceHolder(rivSelfPickUp, item.getLogo(), R.drawable.def_image);
    tvTag.setVisibility(item.isNearest() ? View.VISIBLE : View.GONE);
    // Made visible on every bind, so the choose button shows in each row whatever the layout's
    // default is.
    tvChose.setVisibility(View.VISIBLE);
    holder.setText(R.id.tv_name, item.getName())
            .setText(R.id.tv_distance, item.getDistance())
            .setText(R.id.tv_address, item.getAddress());
    // The divider is hidden only on the last row: with 3 items, positions 0 and 1 show it and
    // position 2 hides it.
    viewDivider.setVisibility(holder.getAdapterPosition() != getData().size() - 1 ? View.VISIBLE : View.GONE);
    // Taps on tv_chose go to the item-child click listener, not the row click.
    holder.addOnClickListener(R.id.tv_chose);
  }
}
