/*
 * Loads an auction product's details and shows them on two pages, a product page and a detail
 * page, with a tab header and an auction bottom bar. The product and auction ids come from string
 * intent extras and are sent to the presenter. Its response comes back through showProductDetail.
 * The first response builds the pages. Once the refresh flag is set, later responses are pushed
 * into the existing pages instead. The refresh flag is set by onNewIntent, the product page's
 * callback or a successful bid. The productDetail field holds the last response, and sharing,
 * bidding and opening the merchant all read it, so they need a loaded detail first.
 */
package cn.teldavel.symall.ui.product.upgrade;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.product.entity.ProductButton;
import cn.teldavel.symall.ui.product.upgrade.adapter.ProductDetailPagerAdapter;
import cn.teldavel.symall.ui.product.upgrade.entity.Product;
import cn.teldavel.symall.ui.product.upgrade.entity.ProductDetail;
import cn.teldavel.symall.ui.product.upgrade.frg.bottom.AuctionBottomFragment;
import cn.teldavel.symall.ui.product.upgrade.frg.bottom.ProductBottomFragment;
import cn.teldavel.symall.ui.product.upgrade.frg.bottom.takeout.TakeOutBottomFragment;
import cn.teldavel.symall.ui.product.upgrade.frg.detail.DetailFragment;
import cn.teldavel.symall.ui.product.upgrade.frg.product.ProductFragment;
import cn.teldavel.symall.ui.product.upgrade.frg.product.frg.AuctionBidFragment;
import cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantActivity;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantCartInfo;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.ImageUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.TabLayoutUtil;
import cn.teldavel.symall.utils.wx_util.WxUtil;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.viewpager.NoScrollViewPager;

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情界面
 */
public class ProductDetailActivity extends BaseActivity<ProductDetailPresenter>
        implements ProductDetailContract.IProductDetailView {

    //商品类型  0:普通  1:外卖  2:竞品
    private static final int PRODUCT_TYPE = 0;
    /**
     * Codes taken by initBottomFragment. Only the auction code is passed in the code shown here.
     */
    private static final int PRODUCT_TYPE_TAKEOUT = 1;
    private static final int PRODUCT_TYPE_AUCTION = 2;

    //标题item
    public static final int TITLE_PRODUCT = 0;
    /**
     * Page positions matched in changeTitleStatus. Position 0 is the product page and 1 is the
     * detail page.
     */
    public static final int TITLE_DETAIL = 1;
    public static final int TITLE_COMMENT = 2;
    //标题
    private static final String[] titleArray = {"商品", "详情"};
    /**
     * ButterKnife fills these view fields in ProductDetailActivity_ViewBinding and sets them back
     * to null on unbind.
     */
    @BindView(R.id.tb_header)
    TabLayout tbHeader;
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.vp_product_detail)
    NoScrollViewPager vpProductDetail;
    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;
    @BindView(R.id.tv_no_buy_reason)
    TextView tvNoBuyReason;

    /**
     * Created once and reused if initFragment runs again, so a second build keeps the first
     * adapter and its fragment list.
     */
    private ProductDetailPagerAdapter productDetailPagerAdapter;
    //记录fragment集合
    private List<BaseMVPFragment> fragmentList;

    //商品详情fragment
    private ProductFragment productFragment;

    //详情fragment
    private DetailFragment detailFragment;

    //竞价出价fragment
    private AuctionBidFragment bidFragment;

    //外卖的bottom
    private TakeOutBottomFragment takeOutBottomFragment;

    //商品的bottom
    private ProductBottomFragment productBottomFragment;

    /**
     * Stays 0 when the intent has no productId extra.
     */
    private long productId;
    //竞拍id,用于获取商品详情
    private long auctionActivityId;
    private String groupId;
    //刷新页面
    private boolean refresh;

    /**
     * Null until the first response arrives. Sharing, bidding and goMerchant read it without a
     * null check.
     */
    private ProductDetail productDetail;


    //购物车的信息
    private MerchantCartInfo cartInfo;
    //计入的cartItemIds
    private String cartItemIds;
    //计入的orderConfirmTrade
    private String orderConfirmTrade;

    @Override
    protected ProductDetailPresenter getPresenter() {
        // The presenter gets this activity as its view, so its callbacks return to
        // showProductDetail, bidSuccess and the progress methods below.
        return new ProductDetailPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);

        // Extras must be put as strings. A missing or non-numeric string makes Long.valueOf throw
        // NumberFormatException.
        if (getIntent().hasExtra("productId")) {
            productId = Long.valueOf(getIntent().getStringExtra("productId"));
        }
        if (getIntent().hasExtra("auctionActivityId")) {
            auctionActivityId = Long.valueOf(getIntent().getStringExtra("auctionActivityId"));
        }
        // First load. With refresh still false, the response builds the pages.
        getProductDetail();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only extras present in the new intent overwrite the ids. Missing ones keep their earlier
        // values.
        if (intent != null) {
            if (intent.hasExtra("productId")) {
                productId = Long.valueOf(intent.getStringExtra("productId"));
            }
            if (intent.hasExtra("auctionActivityId")) {
                auctionActivityId = Long.valueOf(intent.getStringExtra("auctionActivityId"));
            }
        }
        // The flag is set only after the pages exist. Before that, the next response still builds
        // them.
        if (fragmentList != null) {
            refresh = true;
        }
        getProductDetail();
    }

    private void getProductDetail() {
        // With no network the request is skipped, the load dialog is cleared and the retry view
        // is shown.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getAuctionProductDetail(productId, auctionActivityId);
        } else {
            MyUtil.clearLoadDialog();
            showError(null);
        }
    }


    /**
     * 商品详情
     */
    @Override
    public void showProductDetail(ProductDetail productDetail) {

        this.productDetail = productDetail;

        // This runs on every response, including refreshes. Each time a new AuctionBottomFragment
        // replaces the one in fl_bottom_type.
        initBottomFragment(PRODUCT_TYPE_AUCTION);
        // Once set, refresh stays true, so every later response updates the existing pages and
        // never rebuilds them.
        if (!refresh) {
            if (productDetail != null) {
                initFragment(productDetail);
            } else {
                showError(null);
            }
        } else {
            if (productFragment != null) {
                productFragment.refreshProduct(productDetail);
            }
            if (detailFragment != null) {
                detailFragment.refresh(productDetail);
            }
        }
    }

    /**
     * Builds the product and detail pages, adds a tab for each page that has a title, and links
     * the pager and tabs both ways.
     */
    private void initFragment(ProductDetail productDetail) {
        //遍历出每一项要显示的Fragment并添加到集合里
        fragmentList = new ArrayList<>();
        productFragment = ProductFragment.newInstance(productDetail);
        // When the product page asks for a reload, the result goes to the existing pages, and the
        // load dialog is cleared by the presenter when the request ends.
        productFragment.setProductCallback(new ProductFragment.ProductCallback() {
            @Override
            public void refreshProduct() {
                refresh = true;
                MyUtil.showLoadDialog(mContext);
                getProductDetail();
            }
        });

        detailFragment = DetailFragment.newInstance(productDetail);
        fragmentList.add(productFragment);
        fragmentList.add(detailFragment);

        // With two pages and two titles, this adds the tabs "商品" and "详情". A page beyond the
        // titles' length would get no tab.
        for (int i = 0; i < fragmentList.size(); i++) {
            if (i < titleArray.length) {
                tbHeader.addTab(tbHeader.newTab().setText(titleArray[i]));
            }
        }

        // Both values are 10dp converted to pixels for the current screen.
        TabLayoutUtil.reflex(tbHeader, DeviceUtil.dp2px(mContext, 10), DeviceUtil.dp2px(mContext, 10));
        if (productDetailPagerAdapter == null) {
            productDetailPagerAdapter = new ProductDetailPagerAdapter(getSupportFragmentManager(), fragmentList);
        }
        vpProductDetail.setAdapter(productDetailPagerAdapter);
        // Swiping selects the matching tab, and the listener below moves the pager when a tab is
        // tapped.
        vpProductDetail.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tbHeader));
        tbHeader.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpProductDetail.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    public void showShareFragment() {
        // Sharing goes straight to the mini program share.
        shareMiniProgram();
    }

    /**
     * 微信分享小程序
     */
    public void shareMiniProgram() {
        // The page path carries the product id and the auction id of the loaded detail. For
        // example, productId 5 with auction id "9" gives "...?productId=5&auctionActivityId=9".
        String path = "/pages/auctiondetail/auctiondetail?productId=" + productId + "&auctionActivityId=" + productDetail.getAuctionActivityId();
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com";
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;//正式版
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = path;//小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        Product product = productDetail.getProduct();
        msg.title = product.getName();
        // The product image becomes the share thumbnail. Large encodings go through
        // compressByQuality with a limit of 128 * 1024 bytes.
        Bitmap bitmap = ImageUtil.getBitmapFromUrl(product.getImage());
        if (bitmap != null) {
            byte[] bytes = ImageUtil.bmpToByteArray(bitmap);
            //缩略图大小不超过128k,通过压缩质量的方法进行压缩
            if (bytes != null && bytes.length > (128)) {
                msg.thumbData = ImageUtil.compressByQuality(bitmap, (128) * 1024L, true);//压缩到128k
            } else {
                msg.thumbData = bytes;
            }
        } else {
            // If the product image gives no bitmap, the launcher icon is encoded as the thumbnail
            // instead.
            msg.thumbData = ImageUtil.bmpToByteArray(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher));
        }
        // The finished message goes to WxUtil's shared instance.
        WxUtil.wxUtil.shareMiNiProgram(msg);
    }

    /**
     * 滑动时是否要隐藏标题
     */
    public void changeTitleStatus(int position) {
        // Both titles are hidden first. Position 0 then shows the tab header and 1 the plain
        // title, while any other position, such as 2, leaves both hidden.
        tbHeader.setVisibility(View.GONE);
        tvDetailTitle.setVisibility(View.GONE);
        switch (position) {
            case TITLE_PRODUCT:
                tbHeader.setVisibility(View.VISIBLE);
                break;
            case TITLE_DETAIL:
                tvDetailTitle.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * 底部UI切换
     */
    private void initBottomFragment(int type) {
        // An unknown type falls through the switch and adds no bottom bar.
        switch (type) {
            case PRODUCT_TYPE:
                initProductBottom();
                break;
            case PRODUCT_TYPE_TAKEOUT:
                initTakeOutBottom();
                break;
            case PRODUCT_TYPE_AUCTION:
                initAuctionBottomFragment();
                break;
        }
    }

    /**
     * 初始化竞拍的buttomFragment
     */
    private void initAuctionBottomFragment() {
        // Built from the current productDetail. Using replace keeps a single bottom fragment in
        // fl_bottom_type across refreshes.
        AuctionBottomFragment auctionBottomFragment = AuctionBottomFragment.newInstance(productDetail);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_bottom_type, auctionBottomFragment);
        transaction.commitAllowingStateLoss();
        // The bid button opens the bid dialog and the shop button opens the merchant screen. Other
        // ids are ignored.
        auctionBottomFragment.setAuctionBottomCallback(bottomId -> {
            switch (bottomId) {
                case R.id.tv_auction_behavior:
                    showBidFragment();
                    break;
                case R.id.tv_shop:
                    goMerchant();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 出价
     */
    private void showBidFragment() {

        // Returns without opening the dialog when isLogin reports false.
        if (!CoreApplication.isLogin(mContext)) {
            return;
        }

        // Any dialog still showing is dismissed, so only one bid dialog is open at a time.
        if (bidFragment != null && bidFragment.isVisible()) {
            bidFragment.dismiss();
            bidFragment = null;
        }

        bidFragment = AuctionBidFragment.newInstance(productDetail);
        bidFragment.showAllowingStateLoss(getSupportFragmentManager(), "AuctionBidFragment");
        bidFragment.setBidCallback(new AuctionBidFragment.BidCallback() {
            @Override
            public void ensureBid(String bidPrice) {
                // The dialog is closed before the bid is sent, so the loading dialog and the
                // reload follow without it.
                if (bidFragment != null && bidFragment.isVisible()) {
                    bidFragment.dismiss();
                    bidFragment = null;
                }

                bidAuctionProduct(bidPrice);
            }
        });
    }

    /**
     * 竞拍出价
     *
     * @param bidPrice 出价的金额
     */
    private void bidAuctionProduct(String bidPrice) {
        // Without a network, the bid is dropped with no message.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.bidAuctionProduct(productId, productDetail.getAuctionActivityId(), CoreApplication.getSyMemberId(), bidPrice);
        }
    }

    /**
     * 出价成功
     */
    @Override
    public void bidSuccess(String msg) {
        // An empty server message falls back to a default success text.
        MyUtil.showToast(TextUtils.isEmpty(msg) ? "恭喜您,出价成功!" : msg);
        // Reloads with refresh set, so the pages show the new bid state without being rebuilt.
        refresh = true;
        MyUtil.showLoadDialog(mContext);
        getProductDetail();
    }

    /**
     * 外卖
     */
    private void initTakeOutBottom() {
        // Without cart info, no bottom bar is added and the cart ids keep their earlier values.
        if (cartInfo == null) {
            return;
        }
        cartItemIds = cartInfo.getCartItemIds();
        orderConfirmTrade = cartInfo.getOrderConfirmTrade();
        takeOutBottomFragment = TakeOutBottomFragment.newInstance(cartInfo);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Uses add, not replace, into fl_bottom_type.
        transaction.add(R.id.fl_bottom_type, takeOutBottomFragment);
        transaction.commitAllowingStateLoss();
        takeOutBottomFragment.setTakeOutBottomCallback(new TakeOutBottomFragment.TakeOutBottomCallback() {

            @Override
            public void bottomClick(int bottomId) {

            }

            @Override
            public void updateQuantity(String cartItemId, long quantity) {

            }
        });

    }

    /**
     * 商品
     */
    private void initProductBottom() {
        // Also added into fl_bottom_type. The shop click opens the merchant, while the collect and
        // cart clicks only show a toast.
        productBottomFragment = ProductBottomFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_bottom_type, productBottomFragment);
        transaction.commitAllowingStateLoss();
        productBottomFragment.setProductBottomCallback(new ProductBottomFragment.ProductBottomCallback() {
            @Override
            public void bottomClick(int bottomId) {
                switch (bottomId) {
                    case R.id.tv_shop:
                        goMerchant();
                        break;
                    case R.id.tv_collect_status:
                        MyUtil.showToast("您点击了收藏");
                        break;
                    case R.id.rl_cart:
                        MyUtil.showToast("您点击了购物车");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void buttonClick(ProductButton productButton) {

            }
        });

    }

    /**
     * 去商铺
     */
    public void goMerchant() {
        // An empty merchant code shows a toast and opens nothing.
        String merchantCode = productDetail.getMerchant().getCode();
        if (TextUtils.isEmpty(merchantCode)) {
            MyUtil.showToast("商家Code为空!");
            return;
        }
        Intent merchantIntent = new Intent(mContext, TakeOutMerchantActivity.class);
        Bundle bundle = new Bundle();
        // TakeOutMerchantActivity receives the warehouse, the merchant code and isWm set to false.
        bundle.putString("warehouse", CoreApplication.getMid());
        bundle.putString("merchantCode", merchantCode);
        bundle.putBoolean("isWm", false);
        merchantIntent.putExtras(bundle);
        mContext.startActivity(merchantIntent);
    }

    @OnClick({R.id.iv_back})
    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void showLoading() {
        // Skipped when layoutProgress reports content, so a reload keeps the pages visible and
        // relies on the load dialog instead.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        // Calls showContent only while layoutProgress is not already reporting content.
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String msg) {
        // The retry click sends a new request only when the network is available, and does nothing
        // otherwise.
        layoutProgress.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetWorkUtil.isNetworkAvailable(mContext)) {
                    getProductDetail();
                }
            }
        });
    }


    public NoScrollViewPager getVpProductDetail() {
        // Gives outside callers the pager.
        return vpProductDetail;
    }
}
