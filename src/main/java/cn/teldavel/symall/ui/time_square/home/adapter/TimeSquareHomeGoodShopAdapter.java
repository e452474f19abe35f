/*
 * Binds each shop row: a horizontal nested list of the shop's products, the merchant's logo, name
 * and address, a divider hidden on the last row, and a child click on the merchant area. A fresh
 * product adapter and layout manager are created on every bind, so a recycled row never keeps the
 * previous shop's product list. A tap on a product forwards its id and merchant code to
 * multipleItemAdapter.goProductDetail, the only link back to the owning adapter.
 */
package cn.teldavel.symall.ui.time_square.home.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.time_square.home.entity.TimeSquareGoodShop;
import cn.teldavel.symall.ui.time_square.home.entity.TimeSquareGoodShopMerchant;
import cn.teldavel.symall.ui.time_square.home.entity.TimeSquareGoodShopProduct;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TimeSquareHomeGoodShopAdapter extends BaseQuickAdapter<TimeSquareGoodShop, BaseViewHolder> {

  /**
   * May be null; the product click handler checks it before calling.
   */
  private final TimeSquareHomeMultipleItemAdapter multipleItemAdapter;

  public TimeSquareHomeGoodShopAdapter(TimeSquareHomeMultipleItemAdapter multipleItemAdapter) {
    super(R.layout.time_square_home_good_shop_item);
    this.multipleItemAdapter = multipleItemAdapter;
  }

  @Override
  protected void convert(BaseViewHolder helper, TimeSquareGoodShop item) {
    RecyclerView rvProduct = helper.getView(R.id.rv_product);
    TimeSquareHomeGoodShopProductAdapter adapter = new TimeSquareHomeGoodShopProductAdapter();
    rvProduct.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    rvProduct.setAdapter(adapter);
    adapter.setNewData(item.getProducts());
    TimeSquareGoodShopMerchant merchant = item.getMerchant();
    // When merchant is null, the logo, name and address views are left as they were.
    if (merchant != null) {
      GlideImageLoader.loadImageWithPlaceHolder((RoundCornerImageView) helper.getView(R.id.iv_merchant), merchant.getLogo(), R.drawable.def_image);
      helper.setText(R.id.tv_merchant_name, merchant.getName());
      helper.setText(R.id.tv_merchant_address, merchant.getAddress());
    }
    // With four shops, only the row at position 3 hides its divider.
    helper.getView(R.id.view_divider).setVisibility(getData().size() - 1 == helper.getAdapterPosition() ? View.GONE : View.VISIBLE);
    helper.addOnClickListener(R.id.ll_merchant);
    // The listener reads from this row's own adapter, so position indexes that shop's products;
    // the id goes through String.valueOf, so an id of 42 becomes "42".
    adapter.setOnItemClickListener((a, view, position) -> {
      TimeSquareGoodShopProduct entity = adapter.getData().get(position);
      if (multipleItemAdapter != null) {
        multipleItemAdapter.goProductDetail(String.valueOf(entity.getId()), entity.getMerchantCode());
      }
    });
  }
}
