/*
 * Runs the guide flow in two steps: initDataAndEvent wires the banner's enter and skip buttons to
 * enter and loads three drawables, and enter does the one-time bookkeeping before handing off.
 */
package cn.teldavel.symall.ui.index;

import android.content.Intent;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.DeviceUtil;

/**
 * 引导页: shown by SplashActivity after an install or upgrade. Tapping "skip", or "enter" on the
 * last page, stores the current versionCode, so the guide is not shown
 * again for this version, and opens IndexActivity.
 */
public class GuideActivity extends BaseActivity {

    BGABanner bannerGuide;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initDataAndEvent() {
        // The base class setup runs before the banner is configured.
        super.initDataAndEvent();
        // the banner shows "skip" on every page but the last and "enter" on the last
        bannerGuide.setEnterSkipViewIdAndDelegate(R.id.tv_guide_enter, R.id.tv_guide_skip, this::enter);
        // The page count comes from these three drawables; adding or removing one moves the page
        // where the enter button appears.
        bannerGuide.setData(R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3);
    }

    private void enter() {
        // Written before leaving, so the stored version code matches the installed one.
        SharedPreferencesUtil.getInstance().put("versionCode", DeviceUtil.getVersionCode(mContext));
        startActivity(new Intent(mContext, IndexActivity.class));
        // finish removes this screen from the back stack, so pressing back in IndexActivity does
        // not return here.
        finish();
    }
}
