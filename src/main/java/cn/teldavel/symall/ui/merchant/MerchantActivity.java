/*
 * Shows the merchant screen from activity_merchant and, on Android 6.0 (API 23) and later only,
 * sets the status bar colour to the transparent colour.
 */
package cn.teldavel.symall.ui.merchant;

import android.os.Build;
import android.os.Bundle;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.utils.StatusBarUtils;

public class MerchantActivity extends BaseActivity {

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setStatusBarColor(mContext, R.color.transparent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant;
    }
}
