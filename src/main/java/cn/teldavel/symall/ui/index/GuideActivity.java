package cn.teldavel.symall.ui.index;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.DeviceUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 引导页: shown by SplashActivity after an install or upgrade. Swiping through the pages and
 * tapping "enter" on the last one stores the current versionCode, so the guide is not shown
 * again for this version, and opens IndexActivity.
 */
public class GuideActivity extends BaseActivity {

    BGABanner bannerGuide;

    private static final List<Integer> GUIDE_PAGES = Arrays.asList(
            R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        bannerGuide.setAutoPlayAble(false);
        bannerGuide.setAdapter((BGABanner.Adapter<View, Integer>) (banner, itemView, model, position) -> {
            ((ImageView) itemView.findViewById(R.id.iv_guide)).setImageResource(model);
            View tvEnter = itemView.findViewById(R.id.tv_enter);
            tvEnter.setVisibility(position == GUIDE_PAGES.size() - 1 ? View.VISIBLE : View.GONE);
            tvEnter.setOnClickListener(v -> enter());
        });
        bannerGuide.setData(R.layout.guide_item, GUIDE_PAGES, null);
    }

    private void enter() {
        SharedPreferencesUtil.getInstance().put("versionCode", DeviceUtil.getVersionCode(mContext));
        startActivity(new Intent(mContext, IndexActivity.class));
        finish();
    }
}
