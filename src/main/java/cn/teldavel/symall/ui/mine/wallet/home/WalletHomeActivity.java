/*
 * Drives the wallet home screen: it asks WalletHomePresenter for the home payload and fills the
 * verification block, asset and use shortcut grids, a flipping notice strip, an activity list and
 * an image carousel. Below these it pages through the user's collected merchants. The order of
 * loading is fixed: initDataAndEvent wires the adapters and requests the home data, and the first
 * merchant page is requested from showContent when the progress layout first switches to content.
 * Paging state (pageNo, isLoadMore, hasNext) is shared by the load-more listener, getMerchantList
 * and the presenter callbacks, which advance it or roll it back. Taps and broadcasts from other
 * screens open other wallet screens or trigger reloads, and each navigation here does nothing when
 * the network is unavailable.
 */
package cn.teldavel.symall.ui.mine.wallet.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;
import cn.bingoogolapple.bgabanner.BGABanner;
import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.ui.mine.autonym.AutonymActivity;
import cn.teldavel.symall.ui.mine.wallet.balance.mine.BalanceMineActivity;
import cn.teldavel.symall.ui.mine.wallet.bill.WalletBillActivity;
import cn.teldavel.symall.ui.mine.wallet.home.adapter.WalletHomeActivityAdapter;
import cn.teldavel.symall.ui.mine.wallet.home.adapter.WalletHomeAssetAdapter;
import cn.teldavel.symall.ui.mine.wallet.home.adapter.WalletHomeMerchantAdapter;
import cn.teldavel.symall.ui.mine.wallet.home.adapter.WalletHomeUseAdapter;
import cn.teldavel.symall.ui.mine.wallet.home.entity.WalletHomeInfo;
import cn.teldavel.symall.ui.mine.wallet.home.entity.WalletHomeMerchant;
import cn.teldavel.symall.ui.mine.wallet.merchant.detail.WalletMerchantDetailActivity;
import cn.teldavel.symall.ui.mine.wallet.merchant.frg.WalletMerchantPayFragment;
import cn.teldavel.symall.ui.mine.wallet.merchant.list.WalletMerchantListActivity;
import cn.teldavel.symall.ui.mine.wallet.pay_code.WalletPayCodeActivity;
import cn.teldavel.symall.ui.mine.wallet.recharge.WalletRechargeActivity;
import cn.teldavel.symall.ui.mine.wallet.red_packet.WalletRedPacketActivity;
import cn.teldavel.symall.ui.mine.wallet.store_value_card.home.StoreValueCardActivity;
import cn.teldavel.symall.ui.pay.face_2_face.PayFace2FaceActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.SyCommonDialog;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 钱包首页
 */
public class WalletHomeActivity extends BaseActivity<WalletHomePresenter> implements WalletHomeContract.IWalletHomeView {


    /**
     * Public message type; receiving it through notifyAllActivity(String) reloads the home data in
     * the same way as the listed success messages.
     */
    public static final String broadcast_flag_go_pay = "goPay";

    /**
     * Wraps the page and switches between loading, error and content states; its isContent() state
     * decides whether showLoading and showContent act at all.
     */
    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;

    @BindView(R.id.nest_scroll_view)
    NestedScrollView mNestedScrollView;

    @BindView(R.id.ll_autonym)
    LinearLayout llAutonym;

    @BindView(R.id.tv_autonym_name)
    TextView tvAutonymName;
    @BindView(R.id.tv_autonym_desc)
    TextView tvAutonymDesc;

    @BindView(R.id.ll_no_autonym)
    LinearLayout llNoAutonym;

    @BindView(R.id.ll_notice)
    LinearLayout llNotice;

    @BindView(R.id.vf_notice)
    ViewFlipper noticeViewFlipper;

    @BindView(R.id.iv_more)
    ImageView ivMore;

    @BindView(R.id.ll_asset)
    LinearLayout llAsset;

    @BindView(R.id.rv_wallet_home_asset)
    RecyclerView rvAsset;

    private WalletHomeAssetAdapter assetAdapter;

    @BindView(R.id.rv_wallet_home_use)
    RecyclerView rvUse;

    private WalletHomeUseAdapter useAdapter;

    @BindView(R.id.fl_wallet_home_activity)
    FrameLayout flActivity;
    @BindView(R.id.rv_wallet_home_activity)
    RecyclerView rvActivity;

    private WalletHomeActivityAdapter activityAdapter;

    @BindView(R.id.banner_wallet_home)
    BGABanner bannerWalletHome;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @BindView(R.id.ll_merchant)
    LinearLayout llMerchant;

    @BindView(R.id.ll_no_merchant)
    LinearLayout llNoMerchant;

    @BindView(R.id.rv_my_merchant)
    RecyclerView rvMerchant;

    @BindView(R.id.tv_all_merchant)
    TextView tvAllMerchant;

    private WalletHomeMerchantAdapter merchantAdapter;

    /**
     * No-more footer, inflated once and reused: showMerchantList removes it before every update
     * and re-adds it only when there is no next page.
     */
    private View footerView;

    /**
     * Id of the merchant whose un-collect request was last sent; cancelCollectSuccess reads it
     * because that callback receives no id.
     */
    private String merchantId;
    /**
     * Starts true and is set false in showNotice when it falls back to its placeholder; it decides
     * whether the more arrow beside the notices is shown.
     */
    private boolean hasNotice = true;

    /**
     * 1-based page of the merchant list; load-more increments it before requesting, and a failed
     * load-more decrements it again.
     */
    private int pageNo = 1;

    /**
     * True while a load-more request is pending, so showMerchantListFailed knows whether to roll
     * back pageNo and close the footer spinner.
     */
    private boolean isLoadMore = false;

    /**
     * Whether the server reported another page; showMerchantList stores it and uses it to enable
     * or disable load-more.
     */
    private boolean hasNext = false;

    /**
     * The pay-method chooser currently shown, kept so that a new tap can dismiss it before a new
     * one is created.
     */
    private WalletMerchantPayFragment payFragment;

    /**
     * While true, showContent follows its switch to content with a merchant list request;
     * broadcast-triggered home reloads set it false.
     */
    private boolean isNeedRefreshMerchant = true;

    @Override
    protected WalletHomePresenter getPresenter() {
        return new WalletHomePresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_home;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    /**
     * The adapters must exist before getWalletHome runs, because the presenter callbacks write
     * straight into them; the asset and use lists get their grid managers later, in showAsset and
     * showUse, once the item count is known.
     */
    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);

        assetAdapter = new WalletHomeAssetAdapter();
        rvAsset.setAdapter(assetAdapter);
        // Clicks look up the item by position and dispatch on its code; the handlers return early
        // on a null item.
        assetAdapter.setOnItemClickListener((adapter, view, position) -> {
            WalletHomeInfo.AssetQuick quick = assetAdapter.getItem(position);
            assetQuickFunction(quick);
        });

        useAdapter = new WalletHomeUseAdapter();
        rvUse.setAdapter(useAdapter);
        useAdapter.setOnItemClickListener((adapter, view, position) -> {
            WalletHomeInfo.UseQuick quick = useAdapter.getItem(position);
            useQuickFunction(quick);
        });

        activityAdapter = new WalletHomeActivityAdapter();
        rvActivity.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvActivity.setAdapter(activityAdapter);
        activityAdapter.setOnItemClickListener((adapter, view, position) -> {
            WalletHomeInfo.WalletActivity walletActivity = activityAdapter.getItem(position);
            walletActivityFunction(walletActivity);
        });

        // Inflated against the merchant list's parent only for layout params (attachToRoot false);
        // it is attached later as an adapter footer.
        footerView = LayoutInflater.from(mContext)
                .inflate(R.layout.footer_no_more, (ViewGroup) rvMerchant.getParent(), false);

        merchantAdapter = new WalletHomeMerchantAdapter();
        rvMerchant.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvMerchant.setAdapter(merchantAdapter);
        merchantAdapter.setOnItemClickListener((adapter, view, position) -> {
            goMerchantDetail(merchantAdapter.getItem(position));
        });
        // The collect icon asks to confirm un-collecting, and the pay button picks a route from
        // the merchant's flags: with order pay and scan pay both open a chooser sheet appears,
        // with exactly one open that route starts directly, and with neither the tap does nothing.
        merchantAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            WalletHomeMerchant data = merchantAdapter.getItem(position);
            if (data == null) {
                return;
            }
            int id = view.getId();
            if (id == R.id.iv_merchant_collect) {
                showCancelCollectDialog(data);
            } else if (id == R.id.tv_go_pay) {
                if (data.isOpenOrderPay() && data.isOpenScanPay()) {
                    showPayFragment(data);
                } else {
                    if (data.isOpenOrderPay()) {
                        goPayFace(data.getQrCode());
                    }
                    if (data.isOpenScanPay()) {
                        goPayCode();
                    }
                }
            }
        });


        // Load-more always asks for the next page: the first pull moves pageNo from 1 to 2, so
        // pageNo == 1 is false here and needRefresh is passed as false. isLoadMore is set before
        // the request so a failure can undo the increment.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNo++;
                isLoadMore = true;
                getMerchantList(pageNo == 1);
            }
        });

        getWalletHome();

    }

    /**
     * 获取钱包首页数据
     */
    private void getWalletHome() {
        // Offline, the error view is shown at once; its retry action calls this method again.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getWalletHome();
        } else {
            showError("");
        }
    }


    /**
     * Each section helper hides its own view on null or empty input, so a partial payload still
     * renders; only a wholly null payload shows the error state.
     */
    @Override
    public void showWalletHomeInfo(WalletHomeInfo data) {
        if (data == null) {
            showError("");
            return;
        }
        //实名认证状态展示
        showAutonym(data.getAutonym());
        //资产入口展示
        showAsset(data.getAssetQuicks());
        //功能入口展示
        showUse(data.getUseQuicks());
        //公告展示
        showNotice(data.getNotices());
        //活动展示
        showActivity(data.getActivitys());
        //banner展示
        showBanner(data.getBanner());
    }

    /**
     * Shows at most one of the verified and unverified blocks; with no status data both are
     * hidden.
     */
    private void showAutonym(WalletHomeInfo.Autonym data) {
        if (data == null) {
            llAutonym.setVisibility(View.GONE);
            llNoAutonym.setVisibility(View.GONE);
            return;
        }
        if (data.isHasAutonym()) {
            llAutonym.setVisibility(View.VISIBLE);
            llNoAutonym.setVisibility(View.GONE);
            tvAutonymName.setText(data.getTitle());
            tvAutonymDesc.setText(data.getSubTitle());
        } else {
            llAutonym.setVisibility(View.GONE);
            llNoAutonym.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One grid column per entry, capped at four: three assets give a single row of three, six give
     * four columns with a second row of two. A new layout manager is set on every refresh because
     * the count can change.
     */
    private void showAsset(List<WalletHomeInfo.AssetQuick> data) {

        if (data != null && data.size() > 0) {
            llAsset.setVisibility(View.VISIBLE);

            int count = data.size();
            if (count > 4) {
                count = 4;
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, count);
            rvAsset.setLayoutManager(gridLayoutManager);
            assetAdapter.setNewData(data);
        } else {
            llAsset.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the entry code to a screen; unknown codes, and any tap while offline, do nothing.
     */
    private void assetQuickFunction(WalletHomeInfo.AssetQuick data) {
        if (data == null) {
            return;
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String code = data.getCode();
            if ("balance".equals(code)) {
                startActivity(new Intent(mContext, BalanceMineActivity.class));
            } else if ("card".equals(code)) {
                startActivity(new Intent(mContext, StoreValueCardActivity.class));
            } else if ("redPacket".equals(code)) {
                startActivity(new Intent(mContext, WalletRedPacketActivity.class));
            }
        }
    }

    /**
     * Same sizing rule as showAsset but capped at two columns: one entry fills the width, three
     * wrap to a second row. When empty the list itself is hidden rather than a wrapper.
     */
    private void showUse(List<WalletHomeInfo.UseQuick> data) {

        if (data != null && data.size() > 0) {
            rvUse.setVisibility(View.VISIBLE);

            int count = data.size();
            if (count > 2) {
                count = 2;
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, count);
            rvUse.setLayoutManager(gridLayoutManager);

            useAdapter.setNewData(data);
        } else {
            rvUse.setVisibility(View.GONE);
        }
    }

    /**
     * Only the recharge and payCode codes lead anywhere; payCode opens the same screen that the
     * merchant pay button uses for scan pay.
     */
    private void useQuickFunction(WalletHomeInfo.UseQuick data) {
        if (data == null) {
            return;
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String code = data.getCode();
            if ("recharge".equals(code)) {
                startActivity(new Intent(mContext, WalletRechargeActivity.class));
            } else if ("payCode".equals(code)) {
                startActivity(new Intent(mContext, WalletPayCodeActivity.class));
            }
        }
    }

    /**
     * Rebuilds the flipper on each call: a missing or empty list is replaced by one placeholder
     * line, and removeAllViews keeps repeated home reloads from stacking old notice views.
     */
    private void showNotice(List<WalletHomeInfo.Notice> data) {
        //数据适配
        if (data == null || data.size() <= 0) {
            data = new ArrayList<>();
            WalletHomeInfo.Notice defNotice = new WalletHomeInfo.Notice();
            defNotice.setName("暂无订单支付哦!");
            data.add(defNotice);
            hasNotice = false;
        }

        noticeViewFlipper.removeAllViews();

        for (int i = 0; i < data.size(); i++) {
            WalletHomeInfo.Notice notice = data.get(i);

            // One single-line, end-ellipsized 13sp text view per notice; a notice opens the bill
            // list on tap only when its detail is non-null.
            TextView textView = new TextView(mContext);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.base_font_black));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setText(notice.getName());
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);

            textView.setOnClickListener(v -> {
                if (notice.getDetail() != null) {
                    goWalletBill();
                }
            });

            noticeViewFlipper.addView(textView);

            noticeViewFlipper.setAutoStart(true);
        }

        ivMore.setVisibility(hasNotice ? View.VISIBLE : View.GONE);

        //设置动画间隔时间（毫秒）
        noticeViewFlipper.setFlipInterval(3000);
        noticeViewFlipper.startFlipping();

        // The arrow's listener is set again on every call, replacing the previous one.
        ivMore.setOnClickListener(v -> goWalletBill());
    }

    /**
     * Shared target of the notice lines and the more arrow; taps while offline are ignored.
     */
    private void goWalletBill() {
        if(NetWorkUtil.isNetworkAvailable(mContext)){
            startActivity(new Intent(mContext, WalletBillActivity.class));
        }
    }

    /**
     * The activity section is hidden as a whole when there are no entries; otherwise the adapter's
     * data is replaced.
     */
    private void showActivity(List<WalletHomeInfo.WalletActivity> data) {

        if (data != null && data.size() > 0) {
            flActivity.setVisibility(View.VISIBLE);
            activityAdapter.setNewData(data);
        } else {
            flActivity.setVisibility(View.GONE);
        }
    }

    /**
     * Activity entries route only on the recharge code; other codes are ignored.
     */
    private void walletActivityFunction(WalletHomeInfo.WalletActivity data) {
        if (data == null) {
            return;
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String code = data.getCode();
            if ("recharge".equals(code)) {
                startActivity(new Intent(mContext, WalletRechargeActivity.class));
            }
        }
    }

    /**
     * The adapter loads each slide's image with a default placeholder, and tapping a slide passes
     * its url, title and subtitle to the base class's interceptAction under the keys action, title
     * and subTitle. Auto-play is enabled only with two or more slides, so a single banner stays
     * still.
     */
    private void showBanner(List<WalletHomeInfo.Banner> data) {
        if (data != null && data.size() > 0) {
            bannerWalletHome.setVisibility(View.VISIBLE);
            bannerWalletHome.setAdapter((BGABanner.Adapter<View, WalletHomeInfo.Banner>) (banner, bannerView, bannerData, position) -> {
                RoundCornerImageView ivBanner = (RoundCornerImageView) bannerView.findViewById(R.id.riv_banner_item);
                GlideImageLoader.loadImageWithPlaceHolder(ivBanner, bannerData.getImage(), R.drawable.banner_def);
            });

            bannerWalletHome.setData(R.layout.wallet_home_banner_item, data, null);

            bannerWalletHome.setDelegate((BGABanner.Delegate<View, WalletHomeInfo.Banner>) (banner, bannerView, bannerData, i) -> {
                Map<String, Object> actionMap = new HashMap<>();
                actionMap.put("action", bannerData.getUrl());
                actionMap.put("title", bannerData.getTitle());
                actionMap.put("subTitle", bannerData.getSubTitle());
                interceptAction(actionMap, this);
            });

            bannerWalletHome.setAutoPlayAble(data.size() > 1);
        } else {

            bannerWalletHome.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the current pageNo with the latitude and longitude of the saved chosen address, or
     * null for both when none is stored. Offline, a first-page request hides the whole merchant
     * section, and in both offline cases showMerchantListFailed runs so a pending load-more is
     * rolled back.
     */
    private void getMerchantList(boolean needRefresh) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String lat = null;
            String lng = null;
            ChooseAddress add = SharedPreferencesUtil.getChooseAddress(mContext);
            if (add != null) {
                lat = add.getLat();
                lng = add.getLng();
            }
            mPresenter.getMerchantList(lat, lng, pageNo, needRefresh);
        } else {
            if (pageNo == 1){
                llMerchant.setVisibility(View.GONE);
            }
            showMerchantListFailed();
        }
    }

    /**
     * Only undoes a load-more: pageNo steps back, for example from 3 to 2, so the next pull asks
     * for the same page again, and the footer spinner finishes as failed. A failed first-page load
     * changes nothing here.
     */
    @Override
    public void showMerchantListFailed() {
        if (isLoadMore) {
            isLoadMore = false;
            pageNo--;
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Page 1 replaces the list and toggles the empty placeholder; later pages append. Load-more is
     * enabled exactly when hasNext is true, so the last page shows the no-more footer instead of
     * allowing another pull.
     */
    @Override
    public void showMerchantList(List<WalletHomeMerchant> data, boolean hasNext) {
        this.hasNext = hasNext;
        merchantAdapter.removeFooterView(footerView);
        if (pageNo == 1) {
            if (data != null && data.size() > 0) {
                rvMerchant.setVisibility(View.VISIBLE);
                llNoMerchant.setVisibility(View.GONE);
            } else {
                rvMerchant.setVisibility(View.GONE);
                llNoMerchant.setVisibility(View.VISIBLE);
            }
            merchantAdapter.setNewData(data);
        } else {
            merchantAdapter.addData(data);
        }
        if (!hasNext) {
            merchantAdapter.addFooterView(footerView);
        }
        refreshLayout.setEnableLoadMore(hasNext);
        isLoadMore = false;
        refreshLayout.finishLoadMore(true);
    }

    /**
     * Ids are passed as strings through String.valueOf, together with a walletHome flag.
     */
    private void goMerchantDetail(WalletHomeMerchant data) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, WalletMerchantDetailActivity.class);
            intent.putExtra("merchantId", String.valueOf(data.getId()));
            intent.putExtra("merchantCode", String.valueOf(data.getCode()));
            intent.putExtra("flag", "walletHome");
            startActivity(intent);
        }
    }

    /**
     * Touching outside does not dismiss the dialog; only the confirm button sends the un-collect
     * request.
     */
    private void showCancelCollectDialog(WalletHomeMerchant data){
        SyCommonDialog.Builder builder = new SyCommonDialog.Builder(mContext);
        builder.setContent("确定取消收藏商家\n" + data.getName() + "?");
        builder.setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            cancelCollect(data);
            dialogInterface.dismiss();
        });
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Records the id before the request so cancelCollectSuccess can find the row; offline, neither
     * the record nor the request happens.
     */
    private void cancelCollect(WalletHomeMerchant data) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            merchantId = String.valueOf(data.getId());
            mPresenter.cancelCollect(String.valueOf(data.getId()));
        }
    }

    @Override
    public void cancelCollectSuccess() {
        removeMerchant(merchantId);
    }

    /**
     * Used after this screen's own un-collect and for cancelCollect broadcasts from other screens.
     * Each item's id is compared as a string and the last match wins; an id not in the list leaves
     * everything untouched, and removing the last merchant swaps in the empty placeholder.
     */
    private void removeMerchant(String id) {
        int removePos = -1;
        List<WalletHomeMerchant> data = merchantAdapter.getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (id.equals(String.valueOf(data.get(i).getId()))) {
                    removePos = i;
                }
            }
            // merchant not in the list: nothing to remove
            if (removePos < 0) {
                return;
            }
            // The row is removed from the adapter's own list, which is then passed back through
            // setNewData and redrawn with a full notify.
            data.remove(removePos);
            if (data != null && data.size() > 0) {
                rvMerchant.setVisibility(View.VISIBLE);
                llNoMerchant.setVisibility(View.GONE);
                merchantAdapter.setNewData(data);
                merchantAdapter.notifyDataSetChanged();
            } else {
                rvMerchant.setVisibility(View.GONE);
                llNoMerchant.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A visible earlier chooser is dismissed first so a repeated tap replaces it. The listener is
     * attached after showing and leads to the same pay-code and face-to-face paths as the direct
     * button.
     */
    private void showPayFragment(WalletHomeMerchant data) {
        if (data == null) {
            return;
        }
        dismissPayFragment();
        payFragment = WalletMerchantPayFragment.newInstance(data.isOpenScanPay(), data.isOpenOrderPay());
        payFragment.showAllowingStateLoss(getSupportFragmentManager(), "WalletHomeActivity");
        payFragment.setListener(new WalletMerchantPayFragment.PayListener() {
            @Override
            public void onScanPay() {
                goPayCode();
            }

            @Override
            public void onFacePay() {
                goPayFace(data.getQrCode());
            }
        });
    }

    /**
     * Only a visible fragment is dismissed and its reference cleared; otherwise the reference
     * stays until replaced.
     */
    private void dismissPayFragment() {
        if (payFragment != null && payFragment.isVisible()) {
            payFragment.dismiss();
            payFragment = null;
        }
    }

    private void goPayCode() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            startActivity(new Intent(mContext, WalletPayCodeActivity.class));
        }
    }

    /**
     * A null or empty merchant code stops with a toast before the network check, so the message
     * appears even offline.
     */
    private void goPayFace(String qrCode) {
        if (TextUtils.isEmpty(qrCode)) {
            MyUtil.showToast("商家码异常,请您联系商家!");
            return;
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, PayFace2FaceActivity.class);
            intent.putExtra("qrCode", qrCode);
            startActivity(intent);
        }
    }


    /**
     * Once the layout has shown content, later loads such as broadcast-triggered reloads leave the
     * page visible instead of covering it with the spinner.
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

    /**
     * The switch to content is what starts the first merchant page request, unless
     * isNeedRefreshMerchant is false; once the layout already shows content, further calls do
     * nothing.
     */
    @Override
    public void showContent() {
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
            if (isNeedRefreshMerchant) {
                getMerchantList(false);
            }
        }
    }

    /**
     * msg is ignored; the error view's retry reloads the whole home payload.
     */
    @Override
    public void showError(String msg) {
        layoutProgress.showError(view -> {
            getWalletHome();
        });
    }

    /**
     * The section header and the all-merchants link both open the full merchant list.
     */
    @OnClick({R.id.iv_back, R.id.tv_go_autonym, R.id.ll_go_more_merchant, R.id.tv_all_merchant})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_go_autonym:
                goAutonym();
                break;
            case R.id.ll_go_more_merchant:
            case R.id.tv_all_merchant:
                goMerchantList();
                break;

        }
    }


    private void goAutonym() {
        if(NetWorkUtil.isNetworkAvailable(mContext)){
            startActivity(new Intent(mContext, AutonymActivity.class));
        }
    }

    private void goMerchantList() {
        if(NetWorkUtil.isNetworkAvailable(mContext)){
            startActivity(new Intent(mContext, WalletMerchantListActivity.class));
        }
    }

    /**
     * cancelCollect removes the row whose id equals data; collect restarts the list at page 1 so
     * the newly collected merchant is included, requesting with needRefresh false.
     */
    @Override
    public void notifyAllActivity(String msgType, String data) {
        super.notifyAllActivity(msgType, data);
        if ("cancelCollect".equals(msgType)) {
            removeMerchant(data);
        } else if ("collect".equals(msgType)) {
            pageNo = 1;
            getMerchantList(false);
        }
    }

    /**
     * Any of these messages reloads the home sections so they reflect the change made elsewhere;
     * isNeedRefreshMerchant is set false before the reload.
     */
    @Override
    public void notifyAllActivity(String msgType) {
        super.notifyAllActivity(msgType);
        if ("addAutonymSuccess".equals(msgType)
                || "rechargeSuccess".equals(msgType)
                || "StoreValueCardBindSuccess".equals(msgType)
                || "StoreValueCardUnbindSuccess".equals(msgType)
                || "useRedPacket".equals(msgType)
                || "payCodeSuccess".equals(msgType)
                || broadcast_flag_go_pay.equals(msgType)
                || "face2FacePaySuccess".equals(msgType)) {
            //需要刷新首页数据
            isNeedRefreshMerchant = false;
            getWalletHome();
        }
    }
}
