/*
 * Shows a static instructions screen from the product_group_instructions layout, sets a fixed
 * title after base initialisation and closes when head_back is clicked.
 */
package cn.teldavel.symall.ui.product.detail;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;

/**
 * @description 拼团说明
 */
public class GroupInstructionActivity extends BaseActivity {

    /**
     * Bound and cleared by GroupInstructionActivity_ViewBinding.
     */
    @BindView(R.id.head_title)
    TextView titleTv;

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        titleTv.setText("拼团说明");
    }

    @OnClick(R.id.head_back)
    void onClick() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_group_instructions;
    }
}
