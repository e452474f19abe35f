/*
 * Standalone activity version of the time square home. It reads the saved address once at start,
 * asks the presenter for nearby squares, loads the selected square's sections and shows them in
 * the adapter. Pull-to-refresh reloads only the sections and is tracked by isRefresh, as in
 * TimeSquareFragment. Add-to-cart taps reach this activity's presenter through an anonymous
 * TimeSquareFragment. interceptAction opens section links, either through WebInteract or in
 * HtmlActivity.
 */
package cn.teldavel.symall.ui.time_square.home;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.core.WebInteract;
import cn.teldavel.symall.ui.HtmlActivity;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.ui.time_square.home.adapter.TimeSquareHomeMultipleItemAdapter;
import cn.teldavel.symall.ui.time_square.home.entity.TimeSquareHomeItem;
import cn.teldavel.symall.ui.time_square.home.entity.TimeSquareInfo;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

/**
 * 时代广场首页
 */

public class TimeSquareHomeActivity extends BaseActivity<TimeSquareHomePresenter>
        implements TimeSquareHomeContract.ITimeSquareHomeView {

    TextView tvTimeSquareName;
    LinearLayout llSquareSearch;
    TextView tvTimeSquareSearchTip;
    SmartRefreshLayout refreshLayout;
    ProgressLayout layoutProgress;
    NestedScrollView mNestedScrollView;
    RecyclerView mRecyclerView;

    private TimeSquareHomeMultipleItemAdapter multipleItemAdapter;
    private List<TimeSquareHomeItem> timeSquareHomeItemList;

    private boolean isRefresh;

    private TimeSquareInfo timeSquareInfo;
    private List<TimeSquareInfo> timeSquareInfoList;
    /**
     * Separate from TimeSquareFragment.time_square_code; only setCode here writes it.
     */
    public static String time_square_code; // 广场code

    @Override
    protected TimeSquareHomePresenter getPresenter() {
        return new TimeSquareHomePresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_time_square_home;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        tvTimeSquareName.setText("获取位置中...");

        setListener();

        // 适配器只向 TimeSquareFragment 要加入购物车：交给本页的 presenter
        multipleItemAdapter = new TimeSquareHomeMultipleItemAdapter(timeSquareHomeItemList, new TimeSquareFragment() {
            @Override
            public void addToCart(String merchantCode, String productId) {
                TimeSquareHomeActivity.this.mPresenter.addToCart(merchantCode, CoreApplication.getMid(), productId, "1", "", "common", "");
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(multipleItemAdapter);

        // Runs only once per activity creation, unlike the fragment, which reloads on every lazy
        // load.
        getTimeSquareList();
    }

    private void setListener() {
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            isRefresh = true;
            refreshlayout.setEnableRefresh(false);
            getTimeSquareHome();
        });
    }

    private void getTimeSquareList() {
        ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
        if (chooseAddress == null) {
            tvTimeSquareName.setText("获取位置失败");
            return;
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getTimeSquareList(chooseAddress.getLat(), chooseAddress.getLng());
        }
    }

    @Override
    public void showTimeSquareList(List<TimeSquareInfo> timeSquareInfoList) {
        // An empty result only sets the failure text; there is no relocate tap or picker here.
        if (timeSquareInfoList == null || timeSquareInfoList.size() <= 0) {
            tvTimeSquareName.setText("获取位置失败");
            return;
        }
        this.timeSquareInfoList = timeSquareInfoList;
        timeSquareInfo = getSelectedTimeSquare(timeSquareInfoList);
        setCode();
        getTimeSquareHome();

    }

    private void setCode() {
        if (timeSquareInfo != null) {
            time_square_code = timeSquareInfo.getCode();
        }
    }

    /**
     * Enables refresh for any non-empty list, even if nothing is selected, and disables it for an
     * empty one.
     */
    private TimeSquareInfo getSelectedTimeSquare(List<TimeSquareInfo> timeSquareInfoList) {

        if (timeSquareInfoList != null && timeSquareInfoList.size() > 0) {
            refreshLayout.setEnableRefresh(true);
            for (int i = 0; i < timeSquareInfoList.size(); i++) {
                if (timeSquareInfoList.get(i).isSelected()) {
                    return timeSquareInfoList.get(i);
                }
            }
            return null;
        } else {
            // 如果没有数据，不允许刷新
            refreshLayout.setEnableRefresh(false);
            return null;
        }

    }

    /**
     * With no selected square or no network, a pending pull ends as failed and no request is made.
     */
    private void getTimeSquareHome() {
        if (timeSquareInfo == null) {
            refreshFailure();
            return;
        }
        tvTimeSquareName.setText(timeSquareInfo.getName());
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getTimeSquareHome(timeSquareInfo.getCode());
        } else {
            //未联网
            refreshFailure();
        }

    }

    /**
     * Acts only while a pull is pending, so the first load's callbacks leave the refresh header
     * alone.
     */
    private void refreshFailure() {
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
            refreshLayout.setEnableRefresh(true);
        }
    }

    private void refreshSuccess() {
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(true);
            refreshLayout.setEnableRefresh(true);
        }
    }

    @Override
    public void showTimeSquareHome(List<TimeSquareHomeItem> timeSquareHomeItemList) {
        // An empty list still ends a pending pull; the old sections stay.
        refreshSuccess();
        if (timeSquareHomeItemList == null || timeSquareHomeItemList.size() <= 0) {
            return;
        }
        this.timeSquareHomeItemList = timeSquareHomeItemList;
        multipleItemAdapter.setNewData(timeSquareHomeItemList);
    }

    /**
     * Unlike the fragment, there is no dialog once content is showing, so reloads over visible
     * content show no indicator.
     */
    @Override
    public void showLoading() {
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
        // A pull still pending here got no home list.
        refreshFailure();
    }

    @Override
    public void showError(String msg) {
        refreshFailure();
        // Retry reloads the sections only, using the current timeSquareInfo.
        layoutProgress.showError(v -> getTimeSquareHome());
    }

    @Override
    public void addToCartSuccess(String data) {

    }

    /**
     * 点击增值方法
     */
    @Override
    public void interceptAction(Map<String, Object> map, Context context) {
        // Handles a map with action, title and subTitle. It needs network and a non-empty action.
        // Actions containing "func:url" go to WebInteract. Any other action opens HtmlActivity
        // with flag "app", a title only when it is non-empty, and a subTitle whenever one is
        // present, even an empty one.
        if (map == null) {
            return;
        }
        Object action = map.get("action");
        Object title = map.get("title");
        Object promoTitle = map.get("subTitle");
        // equals on an Object only matches an actual empty String; any other type is converted
        // with toString.
        if (NetWorkUtil.isNetworkAvailable(context) && action != null && !"".equals(action)) {
            String targetUrl = action.toString();
            if (targetUrl.contains("func:url")) {
                new WebInteract(context, getSupportFragmentManager()).interceptUrl(targetUrl);
            } else {
                Intent intent = new Intent(context, HtmlActivity.class);
                intent.putExtra("url", targetUrl);
                if (title != null && !"".equals(title)) {
                    intent.putExtra("title", title.toString());
                }
                if (promoTitle != null) {
                    intent.putExtra("subTitle", String.valueOf(promoTitle));
                }
                intent.putExtra("flag", "app");
                startActivity(intent);
            }
        }
    }

}
