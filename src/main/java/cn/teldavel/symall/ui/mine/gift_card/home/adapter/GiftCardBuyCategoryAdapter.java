/*
 * Binds each gift card category row: it sets the row title and fills a nested two-column grid with
 * that category's cards through a new GiftCardBuyItemAdapter. Tapping a card looks the card up in
 * the nested adapter's data and hands it to the owning GiftCardBuyHomeActivity's goBuy method, so
 * the activity must be passed in for taps to do anything.
 */
package cn.teldavel.symall.ui.mine.gift_card.home.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.gift_card.home.GiftCardBuyHomeActivity;
import cn.teldavel.symall.ui.mine.gift_card.home.entity.GiftCardCategory;
import cn.teldavel.symall.ui.mine.gift_card.home.entity.GiftCardItem;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GiftCardBuyCategoryAdapter extends BaseQuickAdapter<GiftCardCategory, BaseViewHolder> {

  /**
   * Host screen that receives tapped cards; when it is null, taps are ignored.
   */
  private GiftCardBuyHomeActivity mActivity;

  public GiftCardBuyCategoryAdapter(GiftCardBuyHomeActivity activity) {
    super(R.layout.gift_card_buy_home_category);
    this.mActivity = activity;
  }

  @Override
  protected void convert(BaseViewHolder helper, GiftCardCategory item) {

    helper.setText(R.id.tv_title, item.getName());

    RecyclerView rvCategoryItem = helper.getView(R.id.rv_category_item);
    GiftCardBuyItemAdapter adapter = new GiftCardBuyItemAdapter();
    GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
    // The tag marks a recycled RecyclerView that already has its spacing decoration.
    // addItemDecoration appends, so without this check every rebind of a reused row would stack
    // one more decoration.
    if (rvCategoryItem.getTag(R.id.rv_category_item) == null) {
      rvCategoryItem.addItemDecoration(new GridSpacingItemDecoration(2, 30, false));
      rvCategoryItem.setTag(R.id.rv_category_item, Boolean.TRUE);
    }
    rvCategoryItem.setLayoutManager(layoutManager);
    rvCategoryItem.setAdapter(adapter);

    adapter.setNewData(item.getGiftCards());
    adapter.setOnItemClickListener((adapter1, view, position) -> {

      GiftCardItem giftCardItem = adapter.getData().get(position);

      if (mActivity != null) {
        mActivity.goBuy(giftCardItem);
      }
    });
  }
}
