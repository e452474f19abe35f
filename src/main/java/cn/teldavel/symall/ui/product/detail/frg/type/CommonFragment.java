/*
 * Renders the price and purchase area for an ordinary product in either delivery mode or take-out
 * mode, chosen by the isTakeOut argument. initEventAndData picks up the host activity, prepares
 * the merchant arrow icon, reads the arguments and calls refresh. refresh can also be called later
 * with a new detail, and the mode stays the same. In take-out mode the merchant name and the
 * add-to-cart button become active and forward taps to the host SyDetailActivity. In delivery mode
 * the fee note is shown instead, and tapping it can open the postage screen.
 */
package cn.teldavel.symall.ui.product.detail.frg.type;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.member.login.entity.LoginMemberItem;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.product.detail.frg.info.ProductInfoFragment;
import cn.teldavel.symall.ui.product.entity.Commission;
import cn.teldavel.symall.ui.product.entity.CommissionName;
import cn.teldavel.symall.ui.product.entity.ProductDetail;
import cn.teldavel.symall.ui.product.entity.button.ButtonName;
import cn.teldavel.symall.ui.product.entity.button.DetailButton;
import cn.teldavel.symall.ui.product.postage.PostageActivity;
import cn.teldavel.symall.utils.DeviceUtil;

/**
 * 普通商品
 */
public class CommonFragment extends BaseMVPFragment  {

    private ProductDetail productDetail;
    /**
     * Host activity, set only when the host is a SyDetailActivity and otherwise left null. onClick
     * uses it for cart and merchant taps.
     */
    private SyDetailActivity activity;
    /**
     * Fixed from the arguments; refresh reads it but never changes it.
     */
    private boolean isTakeOut;
    /**
     * First product button, set only by refresh in take-out mode; its code is passed on when the
     * cart button is tapped.
     */
    private DetailButton button;

    /**
     * Right-hand arrow for the merchant name. getDrawable sets its bounds, because
     * setCompoundDrawables draws a drawable only within bounds already set on it.
     */
    private Drawable drawableMerchantGo;

    /**
     * Uses the keys productDetail and isTakeOut, which initEventAndData reads back without a null
     * check on the arguments.
     */
    public static CommonFragment newInstance(ProductDetail productDetail, boolean isTakeOut) {
        CommonFragment fragment = new CommonFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("productDetail", productDetail);
        bundle.putBoolean("isTakeOut", isTakeOut);
        fragment.setArguments(bundle);
        return fragment;
    }

    TextView tvCurrentPrice;  // 商品当前售价

    LinearLayout layoutDetailLabel; // 商品标签布局

    FrameLayout flCommission;

    TextView tvCommissionName;

    TextView tvCommissionValue;

    LinearLayout layoutDetailSavePrice; //是否显示节省价格

    TextView tvDetailMarketPrice;

    TextView tvDetailSavePrice;

    // 加入外卖购物车
    TextView tvAddToWmCart;

    TextView tvDetailFare;

    TextView tvTakeOutDescribe;

    TextView tvDetailFareMerchantName;

    /**
     * Reached through CommonFragment_ViewBinding's listeners on the cart button, the fare note and
     * the merchant name.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_to_wm_cart: //加入外卖购物车
                activity.showTakeOutSpec(button.getCode());
                break;
            case R.id.detail_fare_tv: // 运费说明
                startActivity(new Intent(mContext, PostageActivity.class));
                break;
            case R.id.detail_fare_merchant_name_tv: //跳转到商家
                activity.gotoMerchant();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        if (getActivity() != null) {
            if (getActivity() instanceof SyDetailActivity)
                activity = (SyDetailActivity) getActivity();
        }
        // Must run before refresh, which attaches drawableMerchantGo to the merchant name.
        getDrawable();

        productDetail = (ProductDetail) getArguments().getSerializable("productDetail");
        isTakeOut = getArguments().getBoolean("isTakeOut");

        refresh(productDetail);
    }


    /**
     * Does nothing for a null detail; otherwise rewrites the views from the given detail, so it
     * can be called again with fresh data.
     */
    public void refresh(ProductDetail productDetail) {
        if (productDetail != null) {

            tvCurrentPrice.setText(productDetail.getPrice());

            if (productDetail.isShowSavePrice()) {
                // 是否显示节省价格
                layoutDetailSavePrice.setVisibility(View.VISIBLE);
            } else {
                layoutDetailSavePrice.setVisibility(View.GONE);
            }

            tvDetailMarketPrice.setText("价格 ¥ " + productDetail.getMarketPrice());
            tvDetailMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // getSavePrice must parse as a number; zero, such as 0.00, hides the savings text.
            if (Float.parseFloat(productDetail.getSavePrice()) != 0) {
                tvDetailSavePrice.setText("为您节省 ¥ " + productDetail.getSavePrice());
            } else {
                tvDetailSavePrice.setVisibility(View.GONE);
            }

            // 已登录则显示销售员返佣
            if (CoreApplication.isLogin()) {
                // The panel needs login, member info, a sales account status of enable, and a
                // commission flagged to show. For example, an enabled seller whose commission has
                // isShow false still ends with the panel GONE.
                LoginMemberItem loginInfo = CoreApplication.getLoginMemberInfo();
                if (loginInfo != null) {
                    if ("enable".equals(loginInfo.getSalesAccountStatus())) {
                        flCommission.setVisibility(View.VISIBLE);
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
                    } else {
                        flCommission.setVisibility(View.GONE);
                    }
                } else {
                    flCommission.setVisibility(View.GONE);
                }
            } else {
                flCommission.setVisibility(View.GONE);
            }

            tvDetailFareMerchantName.setText(productDetail.getMerchant().getName());
            // The merchant name is tappable only in take-out mode, where it also gets the arrow
            // icon with 5 dp padding.
            tvDetailFareMerchantName.setEnabled(isTakeOut);
            if (isTakeOut) {
                tvDetailFareMerchantName.setCompoundDrawables(null, null, drawableMerchantGo, null); //设置右部图标
                tvDetailFareMerchantName.setCompoundDrawablePadding(DeviceUtil.dp2px(mContext, 5));
            } else {
                tvDetailFareMerchantName.setCompoundDrawables(null, null, null, null); //设置右部图标
            }

            // Delivery mode hides the take-out text and the cart button and shows the fee memo.
            // The memo disappears when empty; for product type 1 it keeps its text but loses its
            // icon and clickability.
            if (!isTakeOut) {
                tvTakeOutDescribe.setVisibility(View.GONE);
                tvDetailFare.setVisibility(View.VISIBLE);
                tvAddToWmCart.setVisibility(View.GONE);
                // 运费说明
                if(TextUtils.isEmpty(productDetail.getDiscountMemo())){
                    tvDetailFare.setVisibility(View.GONE);
                }else{
                    tvDetailFare.setText(productDetail.getDiscountMemo());
                    if(productDetail.getProductType().equals("1")){
                        tvDetailFare.setCompoundDrawables(null, null, null, null);
                        tvDetailFare.setClickable(false);
                    }
                }
            } else {
                tvTakeOutDescribe.setVisibility(View.VISIBLE);
                tvDetailFare.setVisibility(View.GONE);
                tvAddToWmCart.setVisibility(View.VISIBLE);
                // In take-out mode the discount memo goes to the take-out description instead of
                // the fee note.
                tvTakeOutDescribe.setText(productDetail.getDiscountMemo());

                // Expects at least one product button; the first one drives the cart button's
                // label and state.
                button = productDetail.getProductButtons().get(0);
                if (null != button) {
                    ButtonName name = button.getName();
                    String s;
                    // With a second name the label has two lines; for example, first name Add and
                    // second name Cart give Add, a newline, then Cart.
                    if (name.isShowSecondName()) {
                        s = name.getFirstName() + "\n" + name.getSecondName();
                    } else {
                        s = name.getFirstName();
                    }
                    tvAddToWmCart.setText(s);
                    // A gray button is made both unclickable and disabled, so onClick gets no taps
                    // from it.
                    setAddToWmCartBg(button.isGray());
                    tvAddToWmCart.setEnabled(!button.isGray());
                }
            }

            ((ProductInfoFragment) getParentFragment()).initLabelView(productDetail, layoutDetailLabel);
        }
    }

    /**
     * Only sets clickability: false when gray and true otherwise.
     */
    private void setAddToWmCartBg(boolean isGray) {
        tvAddToWmCart.setClickable(isGray ? false : true);
    }

    /**
     * Recolours the view's background in place; the background has to be a GradientDrawable or the
     * cast throws.
     */
    private void setViewBg(View view, int bgColor) {
        GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground();
        gradientDrawable.setColor(bgColor);
        view.setBackgroundDrawable(gradientDrawable);
    }

    /**
     * Loads the arrow through the application's resources and sets its bounds to its minimum size
     * so that setCompoundDrawables can draw it.
     */
    private void getDrawable() {
        drawableMerchantGo = CoreApplication.getInstance().getResources().getDrawable(R.drawable.more_ico);
        drawableMerchantGo.setBounds(0, 0, drawableMerchantGo.getMinimumWidth(), drawableMerchantGo.getMinimumHeight());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_detail_frg_common;
    }
}
