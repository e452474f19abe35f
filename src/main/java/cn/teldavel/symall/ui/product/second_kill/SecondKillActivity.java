/*
 * Shows flash-sale products grouped by time period: a horizontal RecyclerView of period tabs sits
 * above a ViewPager holding one SecondKillFragment per period, and each follows the other when
 * either is changed. getSecondKill asks the presenter for the periods of the warehouse kept in
 * shared preferences, and the presenter calls back showLoading, then showSecondKillItemList with
 * showContent, or showError. Two flags shape those callbacks: isRefresh marks a reload, and
 * layoutRefresh marks a pull-to-refresh whose spinner must be finished. The static needRefresh
 * flag makes onResume reload and switches the loading feedback to a dialog. A popup menu and a
 * share sheet, whose QQ results come back through onActivityResult, complete the screen.
 */
package cn.teldavel.symall.ui.product.second_kill;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.cart.CartBaseActivity;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.mine.share.ShareFragment;
import cn.teldavel.symall.ui.product.second_kill.adapter.SecondKillPagerAdapter;
import cn.teldavel.symall.ui.product.second_kill.adapter.SecondKillPeriodAdapter;
import cn.teldavel.symall.ui.product.second_kill.entity.SecondKillItem;
import cn.teldavel.symall.ui.product.second_kill.frg.SecondKillFragment;
import cn.teldavel.symall.ui.search.SearchActivity;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.SharedPreferencesUtil;
import cn.teldavel.symall.widget.CommonTopView;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

public class SecondKillActivity extends BaseActivity<SecondKillPresenter> implements SecondKillContract.ISecondKillView,
        View.OnClickListener {

    /**
     * These five views are assigned by SecondKillActivity_ViewBinding, which is why they are
     * package-visible and never set in this class.
     */
    SmartRefreshLayout refreshLayout;
    ProgressLayout layoutProgress;
    CommonTopView viewSecondKillTitle;
    RecyclerView rvPeriod;
    ViewPager vpProduct;

    private FragmentManager fragmentManager;

    private SecondKillPagerAdapter secondKillPagerAdapter;
    private SecondKillPeriodAdapter periodAdapter;

    /**
     * Set on every getSecondKill call; when true, showSecondKillItemList moves the tab selection
     * back to the first tab and the flag is passed on to the pager adapter.
     */
    private boolean isRefresh; //是否刷新
    /**
     * True only from a pull-to-refresh gesture until its spinner is finished, which happens on a
     * non-empty list, on content or error, or at once when there is no network.
     */
    private boolean layoutRefresh; //下拉刷新标记

    private static String shareUrl = "http://m.shop.example/promotion/seckill";
    private ShareFragment shareFragment;

    //PopupWindow
    private PopupWindow mPopupWindow;
    private View ll_index;
    private View ll_search;
    private View ll_cart;
    private View ll_share;
    private View ll_refresh;
    private View mPopupView;

    /**
     * The same listener is given to every ShareFragment and to the Tencent SDK in
     * onActivityResult, so a result from either route shows the same toast.
     */
    private IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            MyUtil.showToast("分享成功!");
        }

        @Override
        public void onError(UiError e) {
            MyUtil.showToast("分享失败!");
        }

        @Override
        public void onCancel() {
            MyUtil.showToast("取消分享!");
        }

        @Override
        public void onWarning(int i) {

        }
    };

    /**
     * Static, so its value outlives this activity; while it is true, onResume reloads and
     * showLoading uses a dialog over the existing content, and both showContent and showError
     * clear it along with the dialog.
     */
    public static boolean needRefresh = false;

    @Override
    protected SecondKillPresenter getPresenter() {
        return new SecondKillPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_second_kill;
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        // A missing or empty title extra keeps the title set in the layout.
        String title = getIntent().getStringExtra("title");
        if(!TextUtils.isEmpty(title)){
            viewSecondKillTitle.setCenterMsg(title);
        }
        // Must be set before the first list arrives, because initFragment builds the pager adapter
        // with it.
        fragmentManager = getSupportFragmentManager();

        //初始化秒杀时段标签
        if (periodAdapter == null) {
            periodAdapter = new SecondKillPeriodAdapter();
        }
        rvPeriod.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvPeriod.setAdapter(periodAdapter);
        //点击秒杀时段标签切换商品页
        periodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tab highlight is set directly; the pager's onPageSelected then sets the same
                // position again.
                periodAdapter.setSelectedPosition(position);
                vpProduct.setCurrentItem(position);
            }
        });

        // The first load is not a refresh, so the tab selection is left as it is.
        getSecondKill(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The flag is set before the request so that every outcome, including no network,
                // knows to finish the spinner.
                layoutRefresh = true;
                getSecondKill(true);
            }
        });

        // The popup layout is inflated once here and the same view is reused each time the menu
        // opens.
        initPopupWindow();
    }

    private void initPopupWindow() {
        mPopupView = LayoutInflater.from(this).inflate(R.layout.popup_window_more, null);
        //获取视图控件
        ll_index = mPopupView.findViewById(R.id.ll_index);
        ll_search = mPopupView.findViewById(R.id.ll_search);
        ll_cart = mPopupView.findViewById(R.id.ll_cart);
        ll_share = mPopupView.findViewById(R.id.ll_share);
        ll_refresh = mPopupView.findViewById(R.id.ll_refresh);
        // The refresh entry is hidden, so the menu offers only home, search, cart and share.
        ll_refresh.setVisibility(View.GONE);
    }

    /**
     * 显示PopupWindow
     */
    private void showPopupWindow(View popupView, View parent) {
        //添加监听
        popupView.findViewById(R.id.ll_index).setOnClickListener(this);
        popupView.findViewById(R.id.ll_search).setOnClickListener(this);
        popupView.findViewById(R.id.ll_cart).setOnClickListener(this);
        popupView.findViewById(R.id.ll_share).setOnClickListener(this);
        popupView.findViewById(R.id.ll_refresh).setOnClickListener(this);
        //显示PopupWindow
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        // The background drawable, together with outside-touchable, is what lets a touch outside
        // the popup dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //背景透明
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(parent);
        mPopupWindow.update();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_index:  //首页
                mPopupWindow.dismiss();
                intent = new Intent(mContext, IndexActivity.class);
                intent.putExtra("index", 0);
                startActivity(intent);
                // Finishing here keeps this page off the back stack after going to the home
                // screen.
                finish();
                break;
            case R.id.ll_refresh:
                mPopupWindow.dismiss();
                getSecondKill(true);
                // 无break，继续执行搜索
            case R.id.ll_search:
                mPopupWindow.dismiss();
                goSearch();
                break;
            case R.id.ll_cart: //购物车
                mPopupWindow.dismiss();
                // When the user is not logged in, the cart entry only closes the menu.
                if (CoreApplication.isLogin(mContext)) {  //登录状态
                    CartBaseActivity.isFromCartActivity = true;
                    intent = new Intent(this, CartBaseActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_share:
                mPopupWindow.dismiss();
                // Shares shareUrl with a fixed title and text and no image.
                showShareFragment("示例商城-限时秒杀", "热卖爆款，疯狂秒杀，立即抢购 Go...", shareUrl, null);
                break;
            default:
                break;
        }
    }

    private void goSearch() { //搜索
        Intent searchIntent = new Intent(mContext, SearchActivity.class);
        searchIntent.putExtra("searchType", "storeHome");
        startActivity(searchIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only reloads when needRefresh has been set; the reload counts as a refresh, so the
        // selection goes back to the first tab.
        if (needRefresh) {
            getSecondKill(true);
        }
    }

    /**
     * The null check covers calls made while the views are not bound.
     */
    public void autoRefresh(){
        if(null != refreshLayout){
            refreshLayout.autoRefresh();
        }
    }

    public void getSecondKill(boolean refresh) {
        this.isRefresh = refresh;
        // Without a network, a pull-to-refresh only ends with a failed state and keeps the content
        // on screen, while any other load shows the error view.
        if(NetWorkUtil.isNetworkAvailable(mContext)){
            mPresenter.getSecondKill(SharedPreferencesUtil.getString("warehouse"));
        }else if(layoutRefresh){
            refreshLayout.finishRefresh(false);
            layoutRefresh = false;
        }else{
            showError(null);
        }
    }

    @Override
    public void showSecondKillItemList(List<SecondKillItem> itemList) {
        // The spinner is finished first; layoutRefresh is cleared below only for a non-empty list,
        // otherwise the showContent call that follows clears it through refreshFinish.
        if(layoutRefresh){
            refreshLayout.finishRefresh();
        }
        // A null or empty list leaves the current tabs and pages unchanged.
        if (itemList != null && itemList.size() > 0) {
            if(isRefresh){
                // The selection is reset before the new data is set, so after a reload the first
                // tab is highlighted.
                periodAdapter.setSelectedPosition(0);
            }
            periodAdapter.setNewData(itemList); //刷新秒杀时段标签
            initFragment(itemList, isRefresh);
            if(layoutRefresh){
                layoutRefresh = false;
            }
        }
    }

    /**
     * Called from both showContent and showError; because the flag is cleared here, a second call
     * does nothing.
     */
    private void refreshFinish() {
        if(layoutRefresh){
            refreshLayout.finishRefresh();
            layoutRefresh = false;
        }
    }

    /**
     * 初始化商品列表Fragment
     */
    private void initFragment(List<SecondKillItem> itemList, boolean refresh) {
        // Builds one fragment per period, passing each item together with its index.
        List<SecondKillFragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < itemList.size(); i++) {
            SecondKillItem secondKillItem = itemList.get(i);
            SecondKillFragment fragment = SecondKillFragment.newInstance(secondKillItem, i);
            fragmentList.add(fragment);
        }
        vpProduct.removeAllViews();

        // The adapter is created only once; later loads replace its fragment list and pass the
        // refresh flag with it.
        if (secondKillPagerAdapter == null) {
            secondKillPagerAdapter = new SecondKillPagerAdapter(fragmentManager, fragmentList);
        } else {
            secondKillPagerAdapter.setFragmentList(fragmentList, refresh); //通知适配器更新
        }
        vpProduct.setAdapter(secondKillPagerAdapter);

        // The limit equals the page count, so every period stays loaded; with four periods, all
        // four pages stay alive while swiping.
        vpProduct.setOffscreenPageLimit(fragmentList.size()); //设置加载所有界面
        // Swiping the pager moves the tab highlight and scrolls the tab strip so that the selected
        // tab stays visible.
        vpProduct.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                periodAdapter.setSelectedPosition(position);
                rvPeriod.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showLoading() {
        // The full loading view appears only while the layout is not showing content, as on the
        // first load or after an error; over existing content only needRefresh adds a dialog, and
        // a pull-to-refresh relies on its own spinner.
        if(!layoutProgress.isContent()){
            layoutProgress.showLoading();
            // An INVISIBLE layout is made visible so that its loading state can be seen.
            if(layoutProgress.getVisibility() == View.INVISIBLE){
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }else if(needRefresh){
            MyUtil.showLoadDialog(mContext);
        }
    }

    @Override
    public void showContent() {
        if(needRefresh){
            MyUtil.clearLoadDialog();
            needRefresh = false;
        }
        refreshFinish();
        if(!layoutProgress.isContent()){
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String error) {
        if(needRefresh){
            MyUtil.clearLoadDialog();
            needRefresh = false;
        }
        refreshFinish();
        // The retry button reloads as a refresh, and only when a network is available.
        layoutProgress.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NetWorkUtil.isNetworkAvailable(mContext)) {
                    getSecondKill(true);
                }
            }
        });
    }

    /**
     * Called by the view binding for the share and more icons; the popup is anchored under the
     * icon that was tapped.
     */
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                showShareFragment("示例商城", "限时秒杀", shareUrl, null);
                break;
            case R.id.iv_more:
                showPopupWindow(mPopupView, view);
                break;
            default:
                break;
        }
    }

    /**
     * Any visible share sheet is dismissed first so only one is open; the extra path carries
     * CoreApplication.getMid() as its warehouse parameter.
     */
    public void showShareFragment(String title, String content, String path, String imageUrl) {
        dismissShareFragment();
        shareFragment = ShareFragment.newInstance(title, content, path, imageUrl, "/pages/supermarket/promotion/promotion?warehouse=" + CoreApplication.getMid(), false);
        shareFragment.setQqShareListener(qqShareListener);
        shareFragment.show(getSupportFragmentManager(), "ShareFragment");
    }

    private void dismissShareFragment() {
        if (shareFragment != null && shareFragment.isVisible()) {
            shareFragment.dismiss();
            shareFragment = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to the Tencent SDK first so share results reach qqShareListener; for
        // request 10100 with one of the three listed result codes, the data is also passed to
        // handleResultData with the same listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 11103 || resultCode == 10104) {
                Tencent.handleResultData(data, qqShareListener);
            }
        }
    }
}
