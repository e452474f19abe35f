/*
 * Bottom bar for a regular product page: it builds one equal-width TextView per ProductButton into
 * llProductButton, shows a cart badge and a collect state, and forwards taps to a
 * ProductBottomCallback. Fixed views report their id through bottomClick, while the built buttons
 * report their ProductButton through buttonClick. Views come from
 * ProductBottomFragment_ViewBinding, so setCollectStatus and setCartCount need them bound before
 * being called.
 */
package cn.teldavel.symall.ui.product.upgrade.frg.bottom;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.product.entity.ProductButton;

import java.util.List;

public class ProductBottomFragment extends BaseMVPFragment {
    LinearLayout llProductButton;
    TextView tvCartNum;
    TextView tvCollectStatus;
    private ProductBottomCallback productBottomCallback;
    private List<ProductButton> productButtonList;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_bottom_product;
    }

    public static ProductBottomFragment newInstance() {
        return new ProductBottomFragment();
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        // Buttons are built once from productButtonList at setup; a null or empty list leaves the
        // row without buttons.
        initBottomButton(productButtonList);
    }

    private void initBottomButton(List<ProductButton> productButtons) {
        if (productButtons == null || productButtons.size() == 0) {
            return;
        }
        for (int i = 0; i < productButtons.size(); i++) {
            ProductButton productButton = productButtons.get(i);
            TextView textView = new TextView(getActivity());
            // Width 0 with weight 1 splits the row equally, so three buttons each take a third.
            textView.setLayoutParams(new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1));
            textView.setText(productButton.getOpName());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(16);
            textView.setTextColor(getResources().getColor(R.color.white));
            // The color strings carry no leading hash, so one is prepended; a value
            // Color.parseColor cannot read throws IllegalArgumentException and stops the loop.
            if (productButton.isBuy()) {
                textView.setBackgroundColor(Color.parseColor("#" + productButton.getColor()));
            } else {
                textView.setBackgroundColor(Color.parseColor("#" + productButton.getNoBuyColor()));
            }
            // A disabled view ignores taps, so only buyable buttons reach the listener.
            textView.setEnabled(productButton.isBuy());
            // The ProductButton is kept as the tag so the listener can recover which button was
            // tapped.
            textView.setTag(productButton);
            textView.setOnClickListener(v -> {
                // Taps reach the callback only when CoreApplication.isLogin returns true;
                // otherwise nothing happens here.
                if (CoreApplication.isLogin(mContext)) {
                    ProductButton keepButton = (ProductButton) v.getTag();
                    if (productBottomCallback != null) {
                        productBottomCallback.buttonClick(keepButton);
                    }
                }
            });
            llProductButton.addView(textView);
        }
    }

    public void setCollectStatus(boolean status) {
        tvCollectStatus.setSelected(status);
    }

    public void setCartCount(int count) {
        // Zero or negative counts hide the badge; above 99 the text is capped, so 150 shows "99+"
        // while CoreApplication.cartCount still stores "150".
        tvCartNum.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
        String shopCount = count > 99 ? "99+" : String.valueOf(count);
        CoreApplication.cartCount = String.valueOf(count);
        tvCartNum.setText(shopCount);
    }

    /**
     * Fixed views report only their id; the callback tells collect, shop and cart apart by
     * comparing it with layout ids.
     */
    void onClick(View view) {
        if (productBottomCallback != null) {
            productBottomCallback.bottomClick(view.getId());
        }
    }

    public void setProductBottomCallback(ProductBottomCallback productBottomCallback) {
        this.productBottomCallback = productBottomCallback;
    }

    public interface ProductBottomCallback {
        void bottomClick(int id);

        void buttonClick(ProductButton button);
    }
}
