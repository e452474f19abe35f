/*
 * Renders the price block of a bargain product: current price, struck-through market price,
 * savings, sales commission, merchant, fee note, labels and the bargain image. All data comes from
 * the ProductDetail that newInstance puts into the arguments, and initEventAndData applies it
 * once. The views it writes to are filled in by BargainFragment_ViewBinding, and tapping the fee
 * note opens the postage screen through onClick.
 */
package cn.teldavel.symall.ui.product.detail.frg.type;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.member.login.entity.LoginMemberItem;
import cn.teldavel.symall.ui.product.detail.frg.info.ProductInfoFragment;
import cn.teldavel.symall.ui.product.entity.Commission;
import cn.teldavel.symall.ui.product.entity.CommissionName;
import cn.teldavel.symall.ui.product.entity.ProductBargain;
import cn.teldavel.symall.ui.product.entity.ProductDetail;
import cn.teldavel.symall.ui.product.entity.ProductMerchant;
import cn.teldavel.symall.ui.product.postage.PostageActivity;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

public class BargainFragment extends BaseMVPFragment {
    private ProductDetail productDetail;

    TextView tvPrice;

    LinearLayout llLabel;

    LinearLayout llSavePrice; //是否显示节省价格

    TextView tvMarketPrice;

    TextView tvSavePrice;

    FrameLayout flCommission;

    TextView tvCommissionName;

    TextView tvCommissionValue;

    TextView tvFee;

    TextView tvMerchantName;

    ImageView ivBargain;

    /**
     * Stores the detail under the key data. initEventAndData reads the arguments without a null
     * check, so the fragment has to be created here.
     */
    public static BargainFragment newInstance(ProductDetail productDetail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", productDetail);
        BargainFragment productTypeHomeDeliverFragment = new BargainFragment();
        productTypeHomeDeliverFragment.setArguments(bundle);
        return productTypeHomeDeliverFragment;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        productDetail = (ProductDetail) getArguments().getSerializable("data");
        if (productDetail != null) {

            tvPrice.setText(productDetail.getPrice());

            // 是否显示节省价格
            if (productDetail.isShowSavePrice()) {
                llSavePrice.setVisibility(View.VISIBLE);
            } else {
                llSavePrice.setVisibility(View.GONE);
            }

            tvMarketPrice.setText("价格 ¥ " + productDetail.getMarketPrice());
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // getSavePrice must be a numeric string. A value such as 0.00 parses to zero and hides
            // the savings text, while 12.5 shows it with the amount.
            if (Float.parseFloat(productDetail.getSavePrice()) != 0) {
                tvSavePrice.setText("为您节省 ¥ " + productDetail.getSavePrice());
            } else {
                tvSavePrice.setVisibility(View.GONE);
            }

            // 已登录且是销售员，则显示销售员返佣
            if (CoreApplication.isLogin()) {
                // The commission panel ends up visible only if all of these hold: logged in, a
                // commission flagged to show, and a sales account status of enable. The later
                // checks can hide a panel this one made visible; for example, isShow true with
                // status disabled ends GONE.
                Commission commission = productDetail.getCommission();
                if (null != commission && commission.isShow()) {
                    flCommission.setVisibility(View.VISIBLE);
                    CommissionName commissionName = commission.getName();
                    if (null != commissionName) {
                        tvCommissionName.setText(commissionName.getName());
                        tvCommissionValue.setText(commissionName.getValue());
                    }
                } else {
                    flCommission.setVisibility(View.GONE);
                }

                LoginMemberItem loginInfo = CoreApplication.getLoginMemberInfo();
                if (loginInfo != null) {
                    // Runs after the commission check, so an account status other than enable
                    // overrides it.
                    if (!"enable".equals(loginInfo.getSalesAccountStatus())) {
                        flCommission.setVisibility(View.GONE);
                    }
                } else {
                    flCommission.setVisibility(View.GONE);
                }
            } else {
                flCommission.setVisibility(View.GONE);
            }

            ProductMerchant merchant = productDetail.getMerchant();
            // Expects the detail to always carry a merchant.
            tvMerchantName.setText(merchant.getName());

            // An empty discount memo hides the fee note entirely.
            if (TextUtils.isEmpty(productDetail.getDiscountMemo())) {
                tvFee.setVisibility(View.GONE);
            } else {
                tvFee.setText(productDetail.getDiscountMemo());
                // For product type 1 the memo text stays, but its icons are removed and clicking
                // is turned off.
                if (productDetail.getProductType().equals("1")) {
                    tvFee.setCompoundDrawables(null, null, null, null);
                    tvFee.setClickable(false);
                }
            }

            ((ProductInfoFragment) getParentFragment()).initLabelView(productDetail, llLabel);

            // The bargain image uses kjxq_img as its placeholder and is skipped when the detail
            // has no bargain.
            ProductBargain bargain = productDetail.getBargain();
            if (bargain != null) {
                GlideImageLoader.loadImageWithPlaceHolder(ivBargain, bargain.getImage(), R.drawable.kjxq_img);
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_detail_type_bargain;
    }

    /**
     * Bound by BargainFragment_ViewBinding only to tv_fee; other ids fall through and do nothing.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fee:
                startActivity(new Intent(mContext, PostageActivity.class));
                break;
            default:
                break;
        }
    }

}
