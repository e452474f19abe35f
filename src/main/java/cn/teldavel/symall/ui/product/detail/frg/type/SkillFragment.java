/*
 * Shows the merchant, fare note, commission and labels of a product from a single ProductDetail
 * argument. newInstance stores it in the arguments, and initEventAndData reads it back once the
 * views are bound and fills them. The binding class routes taps on the fare view to onClick, which
 * opens PostageActivity. Labels are filled by the parent, which must be a ProductInfoFragment.
 */
package cn.teldavel.symall.ui.product.detail.frg.type;

import android.content.Intent;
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
import cn.teldavel.symall.ui.product.detail.frg.info.ProductInfoFragment;
import cn.teldavel.symall.ui.product.entity.Commission;
import cn.teldavel.symall.ui.product.entity.CommissionName;
import cn.teldavel.symall.ui.product.entity.ProductDetail;
import cn.teldavel.symall.ui.product.postage.PostageActivity;

public class SkillFragment extends BaseMVPFragment{

    LinearLayout layoutDetailLabel;

    TextView tvDetailFare;

    TextView tvDetailFareMerchantName;

    FrameLayout flCommission;

    TextView tvCommissionName;

    TextView tvCommissionValue;

    /**
     * Read from the arguments in initEventAndData. It is null when newInstance was given null, and
     * then no view is filled.
     */
    private ProductDetail productDetail;


    public SkillFragment() {
        // Required empty public constructor
    }

    /**
     * The key "productDetail" must match the one read back in initEventAndData.
     */
    public static SkillFragment newInstance(ProductDetail productDetail){
        SkillFragment fragment = new SkillFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("productDetail",productDetail);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Package-private so that the binding's listener can call it. Only the fare view's id starts
     * PostageActivity; other ids are ignored.
     */
    void onClick(View view) {
        if (view.getId() == R.id.detail_fare_tv) {
            startActivity(new Intent(mContext, PostageActivity.class));
        }
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        productDetail = (ProductDetail) getArguments().getSerializable("productDetail");
        if (productDetail!=null){
            tvDetailFareMerchantName.setText(productDetail.getMerchant().getName());
            // An empty or null discount memo hides the fare view; otherwise the memo becomes its
            // text.
            if (TextUtils.isEmpty(productDetail.getDiscountMemo())) {
                tvDetailFare.setVisibility(View.GONE);
            }else {
                tvDetailFare.setText(productDetail.getDiscountMemo());
                // For product type "1" the fare view loses its drawables and is made
                // non-clickable, so it reads as plain text and a tap no longer opens the postage
                // page.
                if (productDetail.getProductType().equals("1")){
                    tvDetailFare.setCompoundDrawables(null,null,null,null);
                    tvDetailFare.setClickable(false);
                }
            }
            // The same gate as the other detail types applies: the box shows only when a member is
            // logged in, their status is "enable", and the commission is present with isShow true.
            // Any other case hides it.
            if (CoreApplication.isLogin()){
                LoginMemberItem loginMemberInfo = CoreApplication.getLoginMemberInfo();
                if (loginMemberInfo!=null){
                    if ("enable".equals(loginMemberInfo.getSalesAccountStatus())){
                        flCommission.setVisibility(View.VISIBLE);
                        Commission commission = productDetail.getCommission();
                        if (commission!=null&&commission.isShow()){
                            flCommission.setVisibility(View.VISIBLE);
                            CommissionName commissionName = commission.getName();
                            if (commissionName!=null){
                                tvCommissionName.setText(commissionName.getName());
                                tvCommissionValue.setText (commissionName.getValue());
                            }
                        }else {
                            flCommission.setVisibility(View.GONE);
                        }
                    }else {
                        flCommission.setVisibility(View.GONE);
                    }
                }else{
                    flCommission.setVisibility(View.GONE);
                }
            }else {
                flCommission.setVisibility(View.GONE);
            }
            initLabelView(productDetail);
        }
    }

    /**
     * Public so it can be called again with new data. The label row is made visible after the
     * parent fills it, whatever the parent added.
     */
    public  void initLabelView(ProductDetail productDetail) {
        ((ProductInfoFragment)getParentFragment()).initLabelView(productDetail,layoutDetailLabel);
        layoutDetailLabel.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_detail_frg_skill;
    }
}
