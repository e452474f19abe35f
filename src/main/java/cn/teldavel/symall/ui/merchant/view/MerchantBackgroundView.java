/*
 * A compound LinearLayout that inflates merchant_background_view into itself and hands out its
 * iv_merchant_bg image through getBackgroundView.
 */
package cn.teldavel.symall.ui.merchant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.teldavel.symall.R;

public class MerchantBackgroundView extends LinearLayout {

    private View rootView;
    private ImageView backgroundView;

    public MerchantBackgroundView(Context context) {
        // The shorter constructors chain to the three-argument one, so initView runs exactly once.
        this(context, null);
    }

    public MerchantBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MerchantBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot true, inflate returns this view itself, so rootView is the
        // LinearLayout and findViewById searches its newly added children.
        rootView = LayoutInflater.from(context).inflate(R.layout.merchant_background_view, this, true);
        backgroundView = rootView.findViewById(R.id.iv_merchant_bg);
    }

    public ImageView getBackgroundView() {
        return backgroundView;
    }
}
