/*
 * Fills a presale product's detail section from a ProductDetail passed in the fragment arguments.
 * It follows the same flow as the group fragment: price, commission, fare note, merchant, and
 * labels handed to the parent ProductInfoFragment. After that it adds the presale fields: deposit,
 * total price, payment end time, send time and booking count. There are no timers or callbacks,
 * and the only interaction is the fare text opening PostageActivity.
 */
package cn.teldavel.symall.ui.product.detail.frg.type;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.member.login.entity.LoginMemberItem;
import cn.teldavel.symall.ui.product.detail.frg.info.ProductInfoFragment;
import cn.teldavel.symall.ui.product.entity.Commission;
import cn.teldavel.symall.ui.product.entity.CommissionName;
import cn.teldavel.symall.ui.product.entity.ProductDetail;
import cn.teldavel.symall.ui.product.entity.ProductMerchant;
import cn.teldavel.symall.ui.product.entity.ProductPreSell;
import cn.teldavel.symall.ui.product.postage.PostageActivity;

/**
 * 预售商品
 */
public class PreSellFragment extends BaseMVPFragment {

    @BindView(R.id.layout_detail_label)
    LinearLayout layoutDetailLabel;
    @BindView(R.id.tv_pre_sell_end_time)
    TextView tvPreSellEndTime;
    @BindView(R.id.tv_pre_sell_send_time)
    TextView tvPreSellSendTime;
    @BindView(R.id.tv_product_pre_sell_deposit)
    TextView tvProductPreSellDeposit;
    @BindView(R.id.tv_product_pre_sell_total)
    TextView tvProductPreSellTotal;
    @BindView(R.id.tv_detail_pre_sell_book)
    TextView tvDetailPreSellBook;
    @BindView(R.id.layout_detail_save_price)
    LinearLayout layoutDetailSavePrice;
    @BindView(R.id.detail_market_price_tv)
    TextView tvDetailMarketPrice;
    @BindView(R.id.detail_save_price_tv)
    TextView tvDetailSavePrice;
    @BindView(R.id.layout_deposit)
    LinearLayout layoutDeposit;
    @BindView(R.id.fl_commission)
    FrameLayout flCommission;
    @BindView(R.id.tv_commission_name)
    TextView tvCommissionName;
    @BindView(R.id.tv_commission_value)
    TextView tvCommissionValue;
    @BindView(R.id.detail_fare_tv)
    TextView tvDetailFare;
    @BindView(R.id.tv_detail_fare_merchant_name)
    TextView tvDetailFareMerchantName;

    /**
     * The key "productDetail" must match the one initEventAndData reads back.
     */
    public static PreSellFragment newInstance(ProductDetail productDetail) {
        PreSellFragment fragment = new PreSellFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("productDetail", productDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_detail_frg_pre_sell;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        Bundle arguments = getArguments();

        ProductDetail productDetail = (ProductDetail) arguments.getSerializable("productDetail");
        // Stays null when there is no detail, and then the whole presale block below is skipped.
        ProductPreSell productPreSell = null;
        if (productDetail != null) {
            productPreSell = productDetail.getProductPresell();

            //根据商品销售价格及市场价格判断显示相应控件
            if (productDetail.isShowSavePrice()) {
                layoutDetailSavePrice.setVisibility(View.VISIBLE);
            } else {
                layoutDetailSavePrice.setVisibility(View.GONE);
            }

            tvDetailMarketPrice.setText("价格 ¥ " + productDetail.getMarketPrice());
            // setFlags replaces the paint's whole flag set with strike-through alone.
            tvDetailMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // getSavePrice must be a numeric string, or parseFloat throws; a value that parses to
            // 0 hides the save text.
            float savePrice = Float.parseFloat(productDetail.getSavePrice());
            if (savePrice != 0) {
                tvDetailSavePrice.setText("为您节省 ¥ " + productDetail.getSavePrice());
            } else {
                tvDetailSavePrice.setVisibility(View.GONE);
            }

//            判断赚佣金状态
            if (CoreApplication.isLogin()) {
                LoginMemberItem loginMemberInfo = CoreApplication.getLoginMemberInfo();
                if (loginMemberInfo != null) {
                    String status = loginMemberInfo.getSalesAccountStatus();
                    if ("enable".equals(status)) {
                        flCommission.setVisibility(View.VISIBLE);
                        Commission commission = productDetail.getCommission();
                        if (commission != null && commission.isShow()) {
                            flCommission.setVisibility(View.VISIBLE);
                            CommissionName commissionName = commission.getName();
                            // When there is no name object, the block stays visible with the
                            // layout's default text.
                            if (commissionName != null) {
                                tvCommissionName.setText(commissionName.getName());
                                tvCommissionValue.setText(commissionName.getValue());
                            }
                        } else {
                            flCommission.setVisibility(View.GONE);
                        }
                    } else {
                        flCommission.setVisibility(View.GONE);
                    }
                } else {
                    flCommission.setVisibility(View.GONE);
                }
            } else {
                flCommission.setVisibility(View.GONE);
            }

            ProductMerchant productMerchant = productDetail.getMerchant();
            // getMerchant must not be null, because its name is read without a check.
            tvDetailFareMerchantName.setText(productMerchant.getName());

//           根据折扣描述判断是否显示脚运费
            if (TextUtils.isEmpty(productDetail.getDiscountMemo())) {
                // INVISIBLE keeps the fare text's space in the layout, unlike GONE.
                tvDetailFare.setVisibility(View.INVISIBLE);
            } else {
                tvDetailFare.setText(productDetail.getDiscountMemo());
                // For product type "1" the fare text loses its icons and clickability, so onClick
                // never opens PostageActivity for it. A null product type would throw.
                if (productDetail.getProductType().equals("1")) {
                    tvDetailFare.setCompoundDrawables(null, null, null, null);
                    tvDetailFare.setClickable(false);
                }
            }

            // The fragment must be nested in a ProductInfoFragment for this cast and call to work.
            ProductInfoFragment parentFragment = (ProductInfoFragment) getParentFragment();
            parentFragment.initLabelView(productDetail, layoutDetailLabel);
        }

        if (productPreSell != null) {
            // Both amounts are written even when the deposit row ends up hidden.
            tvProductPreSellDeposit.setText(" ¥ " + productPreSell.getDeposit());
            tvProductPreSellTotal.setText(" ¥ " + productPreSell.getPrice());

            String deposit = productPreSell.getDeposit();
            // The deposit row shows only when isSupportDeposit is true and the deposit is
            // non-empty and not exactly "0.00". For example, "0" or "0.0" would still show it.
            if (productPreSell.isSupportDeposit() && !TextUtils.isEmpty(deposit) && !"0.00".equals(deposit)) {
                layoutDeposit.setVisibility(View.VISIBLE);
            } else {
                layoutDeposit.setVisibility(View.GONE);
            }

            tvPreSellEndTime.setText(productPreSell.getPayEndTime());

            // Only the visibility depends on isShownEnd; the end time text is set either way.
            tvPreSellEndTime.setVisibility(productPreSell.isShownEnd() ? View.VISIBLE : View.GONE);

            tvPreSellSendTime.setText(productPreSell.getSendTime());
            tvDetailPreSellBook.setText(productPreSell.getBuyCount());

        }
    }

    /**
     * Bound to detail_fare_tv; the id check keeps the handler tied to that one view.
     */
    @OnClick(R.id.detail_fare_tv)
    void onClick(View v) {
        if (v.getId() == R.id.detail_fare_tv) {
            Intent intent = new Intent(mContext, PostageActivity.class);
            startActivity(intent);
        }
    }
}
