/*
 * Binds a PromotionProduct to a rich list row with an image, a badged name, a title, a label tag,
 * the price and struck-through market price, a commission block and an add-to-cart icon. Each
 * nested part of the product fills its own group of views. The commission block depends on the
 * product's flags and also on the app-wide login state read from CoreApplication. Taps on the
 * share text and the cart icon are registered as child clicks for the hosting screen to handle.
 */
package cn.teldavel.symall.ui.product.promotion.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.ui.member.login.entity.LoginMemberItem;
import cn.teldavel.symall.ui.product.promotion.entity.Commission;
import cn.teldavel.symall.ui.product.promotion.entity.CommissionName;
import cn.teldavel.symall.ui.product.promotion.entity.Info;
import cn.teldavel.symall.ui.product.promotion.entity.Label;
import cn.teldavel.symall.ui.product.promotion.entity.PreName;
import cn.teldavel.symall.ui.product.promotion.entity.Price;
import cn.teldavel.symall.ui.product.promotion.entity.PromotionProduct;
import cn.teldavel.symall.utils.PriceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;
import cn.teldavel.symall.widget.textview.ImageTagTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProductListAdapter extends BaseQuickAdapter<PromotionProduct, BaseViewHolder> {

    public ProductListAdapter() {
        super(R.layout.product_promotion_list_item);
    }

    /**
     * Runs once per bind. Info, price and commission are null-checked, but label and buy are read
     * directly, so every item must carry a Label and a Buy.
     */
    @Override
    protected void convert(BaseViewHolder helper, PromotionProduct item) {
        RoundCornerImageView rivProduct = helper.getView(R.id.riv_product);
        ImageTagTextView tvName = helper.getView(R.id.tv_name);
        TextView tvTitle = helper.getView(R.id.tv_title);
        FrameLayout flCommission = helper.getView(R.id.fl_commission);
        TextView tvCommissionName = helper.getView(R.id.tv_commission_name);
        TextView tvCommissionValue = helper.getView(R.id.tv_commission_value);
        TextView tvCommissionShare = helper.getView(R.id.tv_commission_share);
        TextView tvLabel = helper.getView(R.id.tv_label);
        TextView tvPriceType = helper.getView(R.id.tv_price_type);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvMarketPrice = helper.getView(R.id.tv_market_price);
        ImageView ivAddCart = helper.getView(R.id.iv_add_cart);
        if (item.getInfo() != null) {
            Info info = item.getInfo();
            GlideImageLoader.loadImageWithPlaceHolder(rivProduct, info.getImage(), R.drawable.def_image);
            String name = info.getName();
            List<PreName> preNames = info.getPreNames();
            // Only the first PreName picks the badge; any later entries are ignored.
            if (null != preNames && preNames.size() > 0) {
                PreName preName = preNames.get(0);
                String code = preName.getCode();
                // A drawable id of 0 is passed when the code is empty, unrecognised, or there are
                // no pre-names, so the name is shown without a badge.
                if (TextUtils.isEmpty(code)) {
                    tvName.insertDrawable(0, name);
                } else {
                    // Codes are compared with case-sensitive equals against the PreName constants:
                    // "kill", "promotion" and "commission" each map to their own icon.
                    if (PreName.code_kill.equals(code)) {
                        tvName.insertDrawable(R.drawable.csdj_ms_ico, name);
                    } else if (PreName.code_promotion.equals(code)) {
                        tvName.insertDrawable(R.drawable.csdj_cx_ico, name);
                    } else if (PreName.code_commission.equals(code)) {
                        tvName.insertDrawable(R.drawable.syyx_yj_ico, name);
                    } else {
                        tvName.insertDrawable(0, name);
                    }
                }
            } else {
                tvName.insertDrawable(0, name);
            }
            tvTitle.setText(info.getTitle());
            // INVISIBLE keeps the title's space in the row when it is empty, while the label below
            // uses GONE and collapses.
            tvTitle.setVisibility(TextUtils.isEmpty(info.getTitle()) ? View.INVISIBLE : View.VISIBLE);
        }
        Label label = item.getLabel();
        List<String> names = label.getNames();
        // Only the first label name is shown. For example, names ["hot", "new"] display "hot", and
        // [""] hides the tag.
        if (null != names && names.size() > 0) {
            String name = names.get(0);
            tvLabel.setText(name);
            tvLabel.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
        } else {
            tvLabel.setVisibility(View.GONE);
        }
        if (item.getPrice() != null) {
            Price price = item.getPrice();
            String priceTypeName = price.getPriceTypeName();
            tvPriceType.setText(priceTypeName);
            // The price-type caption keeps its space when empty, as the title does.
            tvPriceType.setVisibility(TextUtils.isEmpty(priceTypeName) ? View.INVISIBLE : View.VISIBLE);
            // Passes spans scaled 1.5 and 1.0 to PriceUtil for the two parts of the selling price;
            // the market price below gets the plain overload.
            PriceUtil.setPrice(tvPrice, price.getPrice(),
                    new RelativeSizeSpan(1.5f), new RelativeSizeSpan(1.0f));
            PriceUtil.setPrice(tvMarketPrice, price.getMarketPrice());
            // setFlags sets the paint's flags to the strike-through flag alone.
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvMarketPrice.setVisibility(price.isShowMarketPrice() ? View.VISIBLE : View.GONE);
        }
        Commission commission = item.getCommission();
        if (commission != null) {
            // The block is visible only when commission is present, show is true, the user is
            // logged in, member info exists and the sales account status equals "enable". For
            // example, a logged-in member with status "disable" gets GONE.
            if (commission.isShow()) {
                // Made visible first so the name, value and share texts are filled, then possibly
                // hidden by the login checks below.
                flCommission.setVisibility(View.VISIBLE);
                CommissionName commissionName = commission.getName();
                // Without a CommissionName, the name and value views keep their previous text.
                if (null != commissionName) {
                    tvCommissionName.setText(commissionName.getName());
                    tvCommissionValue.setText(commissionName.getValue());
                }
                tvCommissionShare.setText(commission.getShareTitle());
                if (CoreApplication.isLogin()) {
                    LoginMemberItem loginMemberInfo = CoreApplication.getLoginMemberInfo();
                    if (loginMemberInfo != null) {
                        if ("enable".equals(loginMemberInfo.getSalesAccountStatus())) {
                            flCommission.setVisibility(View.VISIBLE);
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
        } else {
            flCommission.setVisibility(View.GONE);
        }
        // The cart icon's enabled state follows canBuy; canAddCart is not read here.
        ivAddCart.setEnabled(item.getBuy().isCanBuy());
        // Registers these two views so their taps reach the adapter's item-child click listener
        // rather than the row click.
        helper.addOnClickListener(R.id.tv_commission_share);
        helper.addOnClickListener(R.id.iv_add_cart);
    }
}
