/*
 * Shows the about screen from its layout, and onClick, bound to the back button, closes the
 * activity.
 */
package cn.teldavel.symall.ui.mine.setting.about_us;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;

public class AboutActivity extends BaseActivity {

    void onClick() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_more_about;
    }
}
