/*
 * Shows the price, savings, commission and sea-import details of one product from two serializable
 * arguments. newInstance stores a ProductDetail and a ProductOayep under fixed keys, and
 * initEventAndData reads them back and fills views that must already be bound. It also asks the
 * parent fragment to fill the label row, so this fragment must be a child of a
 * ProductInfoFragment. Each argument is handled on its own, so a null one leaves its views as the
 * layout defines them.
 */
package cn.teldavel.symall.ui.product.detail.frg.type;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.member.login.entity.LoginMemberItem;
import cn.teldavel.symall.ui.product.detail.frg.info.ProductInfoFragment;
import cn.teldavel.symall.ui.product.entity.Commission;
import cn.teldavel.symall.ui.product.entity.CommissionName;
import cn.teldavel.symall.ui.product.entity.ProductDetail;
import cn.teldavel.symall.ui.product.entity.ProductOayep;
import cn.teldavel.symall.utils.StringUtil;

public class SeaAmoyFragment extends BaseMVPFragment {

    /**
     * View fields are filled by SeaAmoyFragment_ViewBinding, which needs package access. They are
     * null before binding and again after unbind.
     */
    TextView tvCurrentPrice;

    TextView tvDetailMarketPrice;

    TextView tvDetailSavePrice;

    TextView recipientTimeTv;

    TextView seaAmoyMerchantNameTv;

    TextView seaAmoyTaxFeeTv;

    TextView seaAmoyCiqTv;

    TextView seaAmoyCountryTv;

    LinearLayout layoutDetailLabel;

    LinearLayout layoutDetailSavePrice;

    FrameLayout flCommission;


    TextView tvCommissionName;

    TextView tvCommissionValue;

    /**
     * Both are set in initEventAndData from the arguments, and either is null if newInstance was
     * given null.
     */
    private ProductDetail productDetail;
    private ProductOayep productOayep;

    public SeaAmoyFragment() {
    }

    /**
     * The data goes through the arguments Bundle rather than constructor parameters so it survives
     * fragment recreation. The keys must match those read in initEventAndData.
     */
    public static SeaAmoyFragment newInstance(ProductDetail productDetail, ProductOayep productOayep){
        SeaAmoyFragment fragment = new SeaAmoyFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("productDetail",productDetail);
        bundle.putSerializable("productOayep",productOayep);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        productDetail = (ProductDetail) getArguments().getSerializable("productDetail");
        productOayep = (ProductOayep) getArguments().getSerializable("productOayep");
        if (productDetail!=null){
            tvCurrentPrice.setText(productDetail.getPrice());
            // The save-price row follows only the product flag. The savings text inside it may
            // still be hidden further down.
            if (productDetail.isShowSavePrice()){
                layoutDetailSavePrice.setVisibility(View.VISIBLE);
            }else {
                layoutDetailSavePrice.setVisibility(View.GONE);
            }
            // The market price is given a prefix and struck through to mark it as the original
            // price next to the current one.
            tvDetailMarketPrice.setText("价格 ¥ "+productDetail.getMarketPrice());
            tvDetailMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // A savings value that parses to zero, such as "0.00", hides the savings text. Any
            // other number, such as "12.5", is shown after the prefix.
            if (Float.parseFloat(productDetail.getSavePrice())!=0){
                tvDetailSavePrice.setText("为您节省 ¥ "+productDetail.getSavePrice());
            }else {
                tvDetailSavePrice.setVisibility(View.GONE);
            }
            // The commission box shows only when a member is logged in, their sales account status
            // is exactly "enable", and the product has a commission whose isShow is true. For
            // example, a logged-in member with status "disable" falls to the outer else, and the
            // box is hidden.
            if (CoreApplication.isLogin()) {
                LoginMemberItem loginMemberInfo = CoreApplication.getLoginMemberInfo();
                if (loginMemberInfo != null) {
                    if ("enable".equals(loginMemberInfo.getSalesAccountStatus())) {
                        flCommission.setVisibility(View.VISIBLE);
                        Commission commission = productDetail.getCommission();
                        if (commission != null && commission.isShow()) {
                            flCommission.setVisibility(View.VISIBLE);
                            CommissionName commissionName = commission.getName();
                            // When a commission exists but has no name entry, the box stays
                            // visible with the layout's default texts.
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
                }else {
                    flCommission.setVisibility(View.GONE);
                }
            }else {
                flCommission.setVisibility(View.GONE);
            }
            ((ProductInfoFragment)getParentFragment()).initLabelView(productDetail,layoutDetailLabel);
        }
        // Each sea-import text is hidden when its value is empty. The texts are still set below,
        // so a hidden view simply holds that empty value.
        if (productOayep!=null){
            String recipientTime = productOayep.getRecipientTime();
            String taxFee = productOayep.getTaxFee();
            String ciq = productOayep.getCiqRecord();
            String country = productOayep.getNationalInspectionRecord();
            if (StringUtil.isEmpty(recipientTime)){
                recipientTimeTv.setVisibility(View.GONE);
            }
            if (StringUtil.isEmpty(taxFee)){
                seaAmoyTaxFeeTv.setVisibility(View.GONE);
            }
            if (StringUtil.isEmpty(ciq)){
                seaAmoyCiqTv.setVisibility(View.GONE);
            }
            if (StringUtil.isEmpty(country)){
                seaAmoyCountryTv.setVisibility(View.GONE);
            }
            // The merchant name comes from the other argument. It is null when productDetail is
            // null, and that hides the merchant view.
            String storeName = productDetail != null ? productDetail.getMerchant().getName() : null;
            if (StringUtil.isEmpty(storeName)){
                seaAmoyMerchantNameTv.setVisibility(View.GONE);
            }
            recipientTimeTv.setText(recipientTime);
            // The tax fee is the only value given a label prefix; the others are shown as
            // received.
            seaAmoyTaxFeeTv.setText("税费:"+taxFee);
            seaAmoyMerchantNameTv.setText(storeName);
            seaAmoyCiqTv.setText(ciq);
            seaAmoyCountryTv.setText(country);
        }
    }


    @Override
    protected int getLayoutId() {
        // This layout must contain every id that SeaAmoyFragment_ViewBinding looks up, or binding
        // fails.
        return R.layout.product_detail_frg_sea_amoy;
    }
}
