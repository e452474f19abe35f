/*
 * Binds the rows of a multi-type home list. The constructor maps type numbers 0 to 7 to layouts,
 * and convert sends each row by its type to one bind method. Each bind method turns the row's raw
 * items into typed beans through a JSON round trip. It hides the row's container when there is
 * nothing to show, and otherwise fills a banner or a nested RecyclerView with a new child adapter.
 * Taps go either to interceptAction, which hands a title/subTitle/action map to a BaseActivity
 * host, or to the detail, merchant and brand screens, which open only when the network is
 * available; buy buttons call the fragment's addToCart.
 */
package cn.teldavel.symall.ui.time_square.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantActivity;
import cn.teldavel.symall.ui.time_square.brand_guide.TimeSquareBrandGuideActivity;
import cn.teldavel.symall.ui.time_square.home.TimeSquareFragment;
import cn.teldavel.symall.ui.time_square.home.entity.TimeSquareGoodShop;
import cn.teldavel.symall.ui.time_square.home.entity.TimeSquareGoodShopMerchant;
import cn.teldavel.symall.ui.time_square.home.entity.TimeSquareHomeItem;
import cn.teldavel.symall.ui.time_square.home.entity.TimeSquareHomeProduct;
import cn.teldavel.symall.ui.time_square.home.entity.TimeSquareHomeSubItem;
import cn.teldavel.symall.ui.time_square.home.entity.TimeSquareHomeUrl;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 界面描述：金街商城
 */

public class TimeSquareHomeMultipleItemAdapter extends BaseMultiItemQuickAdapter<TimeSquareHomeItem, BaseViewHolder> {
    /**
     * This flag belongs to the whole adapter, not to one row. It is set on the first bind of a
     * type 4 row so that rebinding does not stack another spacing decoration, because
     * addItemDecoration adds a decoration rather than replacing one.
     */
    private boolean hasAddMoreAdDecoration = false;

    //最大加载过数据的位置
    private int maxHasLoadPosition;

    /**
     * Host fragment that receives addToCart on buy taps; when it is null, goProductDetail and the
     * buy taps do nothing.
     */
    private final TimeSquareFragment mFragment;

    /**
     * The type numbers registered here must match the values TimeSquareHomeItem.getItemType
     * returns and the cases in convert. Type 0 has a layout but no bind method, so it shows that
     * layout unfilled.
     */
    public TimeSquareHomeMultipleItemAdapter(List<TimeSquareHomeItem> data, TimeSquareFragment fragment) {
        super(data);
        mFragment = fragment;

        addItemType(0, R.layout.multiple_item_none);
        addItemType(1, R.layout.time_square_home_banner);
        addItemType(2, R.layout.time_square_home_navigation);
        addItemType(3, R.layout.time_square_home_ad);
        addItemType(4, R.layout.time_square_home_more_ad);
        addItemType(5, R.layout.time_square_home_food);
        addItemType(6, R.layout.time_square_home_sale);
        addItemType(7, R.layout.time_square_home_good_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeSquareHomeItem item) {
        int position = helper.getAdapterPosition();
        // The comparison means the field can only grow: rebinding a higher row, for example
        // position 3 after position 8 was bound, leaves it at 8.
        if (maxHasLoadPosition < position) {
            maxHasLoadPosition = position;
        }

        switch (item.getItemType()) {
            case 1:
                bindBannerData(helper, item);
                break;
            case 2:
                bindNavigationData(helper, item);
                break;
            case 3:
                bindTopAdData(helper, item);
                break;
            case 4:
                bindMoreAdData(helper, item);
                break;
            case 5:
                bindFoodData(helper, item);
                break;
            case 6:
                bindSaleData(helper, item);
                break;
            case 7:
                bindGoodShopData(helper, item);
                break;
            // Type 0 and any unregistered type land here and get no binding.
            default:
                break;
        }
    }

    /**
     * 商品详情
     *
     * @param productId    商品Id
     * @param merchantCode 商户编码
     */
    public void goProductDetail(String productId, String merchantCode) {
        // Returns silently when there is no fragment or no network, so the tap has no visible
        // effect in those cases. Both ids go into the intent as strings under productId and
        // merchantCode.
        if (mFragment == null) {
            return;
        } else if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        Intent intent = new Intent(mContext, SyDetailActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("merchantCode", merchantCode);
        mContext.startActivity(intent);
    }

    /**
     * 将子Item转为Map
     *
     * @param homeSubItem 子Item
     * @return Map 类型的子Item
     */
    private Map<String, Object> timeSquareHomeSubItemToMap(TimeSquareHomeSubItem homeSubItem) {
        // Returns null for a null sub-item, and that null map is still passed on to the host.
        // Otherwise only title, subTitle and action are copied, and any other field of the
        // sub-item is left out.
        Map<String, Object> map = new HashMap<>();
        if (homeSubItem == null) {
            return null;
        }

        String title = homeSubItem.getTitle();
        String subTitle = homeSubItem.getSubTitle();
        String action = homeSubItem.getAction();

        map.put("title", title);
        map.put("subTitle", subTitle);
        map.put("action", action);

        return map;
    }

    /**
     * Action处理，返回数据。
     *
     * @param data 点击Item返回数据
     */
    private void interceptAction(Map<String, Object> data, Context context) {
        // All click actions go through the host activity (IndexActivity or TimeSquareHomeActivity),
        // which decides what the title, subTitle and action values do.
        if (context instanceof BaseActivity) {
            ((BaseActivity<?>) context).interceptAction(data, context);
        }
    }

    /**
     * 获取子Item数据
     */
    private List<TimeSquareHomeSubItem> getSubItemList(List<Object> itemList) {
        // Converts each raw element by serialising it to JSON and parsing it back as
        // TimeSquareHomeSubItem. A null or empty input gives null rather than an empty list, so
        // callers must handle null.
        List<TimeSquareHomeSubItem> subItems = new ArrayList<>();
        if (itemList != null && itemList.size() > 0) {
            for (int i = 0; i < itemList.size(); i++) {
                TimeSquareHomeSubItem homeSubItem = FastJsonUtil.toBean(FastJsonUtil.toJSONString(itemList.get(i)), TimeSquareHomeSubItem.class);
                subItems.add(homeSubItem);
            }
        } else {
            subItems = null;
        }

        return subItems;
    }

    /**
     * 轮播图
     *
     * @param helper 项目帮助界面
     * @param item   项目
     */
    private void bindBannerData(BaseViewHolder helper, TimeSquareHomeItem item) {
        BGABanner timeSquareHomeBanner = helper.getView(R.id.time_square_home_banner);

        // A null row hides only the banner view. The else branch makes it visible again because a
        // recycled holder may have been hidden by an earlier bind.
        if (item == null) {
            timeSquareHomeBanner.setVisibility(View.GONE);
            return;
        } else {
            timeSquareHomeBanner.setVisibility(View.VISIBLE);
        }

        List<TimeSquareHomeSubItem> subItems = getSubItemList(item.getItems());

        // Each page loads its sub-item's image into the page's image view, with the banner
        // placeholder shown until the image arrives.
        timeSquareHomeBanner.setAdapter((BGABanner.Adapter<View, TimeSquareHomeSubItem>) (banner, itemView, model, position) ->
                GlideImageLoader.loadImageWithPlaceHolder(itemView.findViewById(R.id.iv_home_banner_content),
                        model.getImage(), R.drawable.pic_home_banner));

        // The page list may be null when the row has no items. A tap on a page maps that page's
        // sub-item and hands it to the host.
        timeSquareHomeBanner.setData(R.layout.home_banner_item_content, subItems, null);
        timeSquareHomeBanner.setDelegate((BGABanner.Delegate<View, TimeSquareHomeSubItem>) (banner, itemView, homeSubItem, position) ->
                interceptAction(timeSquareHomeSubItemToMap(homeSubItem), mContext));

        // Autoplay is off only when there is exactly one page: one sub-item gives false, two or
        // more give true, and a null list also gives true.
        timeSquareHomeBanner.setAutoPlayAble(subItems == null || subItems.size() > 1);
    }

    /**
     * 导航
     *
     * @param helper 项目帮助界面
     * @param item   项目
     */
    private void bindNavigationData(BaseViewHolder helper, TimeSquareHomeItem item) {
        LinearLayout llTopTimeSquareHomeNavigation = helper.getView(R.id.ll_time_square_home_navigation);
        RecyclerView rvNavigation = helper.getView(R.id.rv_navigation);

        if (item == null) {
            llTopTimeSquareHomeNavigation.setVisibility(View.GONE);
            return;
        }

        List<TimeSquareHomeSubItem> subItems = getSubItemList(item.getItems());
        // Hides the whole navigation block when conversion produced null or no items, so the grid
        // code below always has at least one item.
        if (subItems == null || subItems.size() <= 0) {
            llTopTimeSquareHomeNavigation.setVisibility(View.GONE);
        } else {
            llTopTimeSquareHomeNavigation.setVisibility(View.VISIBLE);

            //一行默认为5个图标
            int numberPerInch = 5;

            // Width stays 0 in the single-row case, which tells the navigation adapter to keep the
            // item's own layout width.
            int width = 0;
            //两行布局
            GridLayoutManager gridLayoutManager;
            // With more than five items the grid scrolls sideways in two rows, each item one fifth
            // of the screen width less 20dp. For example, a 1080px screen at 3x density gives
            // (1080 - 60) / 5 = 204px, so five columns show at once and the rest scroll.
            if (subItems.size() > numberPerInch) {
                //两行横向布局，Item宽度为(屏宽 - 20dp)的1/5
                gridLayoutManager = new GridLayoutManager(mContext, 2);
                gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                width = (DeviceUtil.getScreenPixelsWidth(mContext) - DeviceUtil.dp2px(20)) / 5;
            } else {
                //一行布局
                gridLayoutManager = new GridLayoutManager(mContext, subItems.size());
                // Up to five items sit in one row with one column per item; for example, three
                // items give three equal columns. The span count is at least 1 because the empty
                // case was hidden above.
                gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            }

            // A new child adapter and layout manager are created on every bind, so a rebound row
            // starts from fresh data and listeners instead of reusing the old ones.
            TimeSquareHomeNavigationAdapter timeSquareHomeNavigationAdapter = new TimeSquareHomeNavigationAdapter(width);
            rvNavigation.setLayoutManager(gridLayoutManager);
            rvNavigation.setAdapter(timeSquareHomeNavigationAdapter);
            timeSquareHomeNavigationAdapter.setNewData(subItems);

            // The tapped position is looked up in the child adapter, and that sub-item is mapped
            // and handed to the host.
            timeSquareHomeNavigationAdapter.setOnItemClickListener((adapter, view, position) ->
                    interceptAction(timeSquareHomeSubItemToMap(timeSquareHomeNavigationAdapter.getItem(position)), mContext));
        }
    }

    /**
     * 顶部广告
     *
     * @param helper 项目帮助界面
     * @param item   项目
     */
    private void bindTopAdData(BaseViewHolder helper, TimeSquareHomeItem item) {
        LinearLayout llTimeSquareHomeAd = helper.getView(R.id.ll_time_square_home_ad);
        RecyclerView rvAd = helper.getView(R.id.rv_ad);
        if (item == null) {
            llTimeSquareHomeAd.setVisibility(View.GONE);
            return;
        }

        List<TimeSquareHomeSubItem> subItems = getSubItemList(item.getItems());
        // Hidden on null or empty. Otherwise the ads are listed vertically, and each tap sends
        // that ad's title, subTitle and action to the host.
        if (subItems == null || subItems.size() <= 0) {
            llTimeSquareHomeAd.setVisibility(View.GONE);
        } else {
            llTimeSquareHomeAd.setVisibility(View.VISIBLE);

            TimeSquareHomeAdItemAdapter timeSquareHomeAdItemAdapter = new TimeSquareHomeAdItemAdapter();
            rvAd.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            rvAd.setAdapter(timeSquareHomeAdItemAdapter);
            timeSquareHomeAdItemAdapter.setNewData(subItems);
            timeSquareHomeAdItemAdapter.setOnItemClickListener((adapter, view, position) ->
                    interceptAction(timeSquareHomeSubItemToMap(timeSquareHomeAdItemAdapter.getItem(position)), mContext));
        }
    }

    /**
     * 一行两格广告
     *
     * @param helper 项目帮助界面
     * @param item   项目
     */
    private void bindMoreAdData(BaseViewHolder helper, TimeSquareHomeItem item) {
        LinearLayout llTimeSquareHomeMoreAd = helper.getView(R.id.ll_time_square_home_more_ad);
        RecyclerView rvMoreAd = helper.getView(R.id.rv_more_ad);
        if (item == null) {
            llTimeSquareHomeMoreAd.setVisibility(View.GONE);
            return;
        }

        List<TimeSquareHomeSubItem> subItems = getSubItemList(item.getItems());
        if (subItems == null || subItems.size() <= 0) {
            llTimeSquareHomeMoreAd.setVisibility(View.GONE);
        } else {
            llTimeSquareHomeMoreAd.setVisibility(View.VISIBLE);

            int spanCount = 2;
            TimeSquareHomeMoreAdItemAdapter timeSquareHomeMoreAdItemAdapter = new TimeSquareHomeMoreAdItemAdapter();
            GridLayoutManager manager = new GridLayoutManager(mContext, spanCount);

            // Adds 10dp grid spacing across two columns; the field explains why this happens only
            // once.
            if (!hasAddMoreAdDecoration) {
                rvMoreAd.addItemDecoration(new GridSpacingItemDecoration(spanCount, DeviceUtil.dp2px(10), false));
                hasAddMoreAdDecoration = true;
            }

            rvMoreAd.setLayoutManager(manager);
            rvMoreAd.setAdapter(timeSquareHomeMoreAdItemAdapter);
            // Only the first two ads are shown, as one row of two. Three ads give subList(0, 2), a
            // view over the original list, and the third ad is never displayed.
            if (subItems.size() <= 2) {
                timeSquareHomeMoreAdItemAdapter.setNewData(subItems);
            } else {
                timeSquareHomeMoreAdItemAdapter.setNewData(subItems.subList(0, 2));
            }

            timeSquareHomeMoreAdItemAdapter.setOnItemClickListener((adapter, view, position) ->
                    interceptAction(timeSquareHomeSubItemToMap(timeSquareHomeMoreAdItemAdapter.getItem(position)), mContext));
        }
    }

    /**
     * 美食下单横幅
     *
     * @param helper 项目帮助界面
     * @param item   项目
     */
    private void bindFoodData(BaseViewHolder helper, TimeSquareHomeItem item) {
        FrameLayout flTimeSquareHomeFood = helper.getView(R.id.fl_time_square_home_food);
        LinearLayout llFoodTitle = helper.getView(R.id.ll_food_title);
        RecyclerView rvFood = helper.getView(R.id.rv_food);
        if (item == null) {
            flTimeSquareHomeFood.setVisibility(View.GONE);
            return;
        }

        List<TimeSquareHomeSubItem> subItems = getSubItemList(item.getItems());
        if (subItems == null || subItems.size() <= 0) {
            flTimeSquareHomeFood.setVisibility(View.GONE);
        } else {
            //标题
            TimeSquareHomeSubItem subItem = subItems.get(0);
            //内容
            List<TimeSquareHomeProduct> foodProductList = subItems.get(0).getItemSubs();

            // Only the first sub-item is read: its title fields drive the header tap and its
            // itemSubs become the product cards, so further sub-items are ignored. The block is
            // hidden when that first sub-item has no products.
            if (foodProductList == null || foodProductList.size() <= 0) {
                flTimeSquareHomeFood.setVisibility(View.GONE);
            } else {
                flTimeSquareHomeFood.setVisibility(View.VISIBLE);

                TimeSquareHomeFoodProductAdapter timeSquareHomeFoodProductAdapter = new TimeSquareHomeFoodProductAdapter();
                rvFood.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                rvFood.setAdapter(timeSquareHomeFoodProductAdapter);
                timeSquareHomeFoodProductAdapter.setNewData(foodProductList);
                //Item点击
                timeSquareHomeFoodProductAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // A tap on the card opens product detail, with the numeric id turned into a
                    // string.
                    TimeSquareHomeProduct foodProduct = timeSquareHomeFoodProductAdapter.getItem(position);
                    if (foodProduct == null) {
                        return;
                    }
                    goProductDetail(String.valueOf(foodProduct.getId()), foodProduct.getMerchantCode());
                });
                //Item按钮点击
                timeSquareHomeFoodProductAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    // Child clicks come from the buy view that the product adapter registers.
                    // addToCart takes the merchant code first and the product id second, the
                    // reverse of goProductDetail.
                    TimeSquareHomeProduct foodProduct = timeSquareHomeFoodProductAdapter.getItem(position);
                    if (foodProduct == null) {
                        return;
                    }
                    if (mFragment == null) {
                        return;
                    }
                    mFragment.addToCart(foodProduct.getMerchantCode(), String.valueOf(foodProduct.getId()));
                });
                // The header tap uses the first sub-item captured above, and the listener is
                // replaced on each bind, so it follows this holder's latest data.
                llFoodTitle.setOnClickListener(view -> {
                    interceptAction(timeSquareHomeSubItemToMap(subItem), mContext);
                });
            }
        }
    }

    /**
     * 金街商城横幅
     *
     * @param helper 项目帮助界面
     * @param item   项目
     */
    private void bindSaleData(BaseViewHolder helper, TimeSquareHomeItem item) {
        LinearLayout llTimeSquareHomeSale = helper.getView(R.id.ll_time_square_home_sale);
        FrameLayout flSaleTitle = helper.getView(R.id.fl_home_sale_title);
        RecyclerView rvSale = helper.getView(R.id.rv_sale);
        if (item == null) {
            llTimeSquareHomeSale.setVisibility(View.GONE);
            return;
        }

        List<TimeSquareHomeSubItem> subItems = getSubItemList(item.getItems());
        if (subItems == null || subItems.size() <= 0) {
            llTimeSquareHomeSale.setVisibility(View.GONE);
        } else {
            //标题
            TimeSquareHomeSubItem subItem = subItems.get(0);
            //内容
            List<TimeSquareHomeProduct> saleProductList = subItems.get(0).getItemSubs();

            // Works like the food row: the first sub-item supplies the header action and the
            // products, and card taps and buy taps behave the same way.
            if (saleProductList == null || saleProductList.size() <= 0) {
                llTimeSquareHomeSale.setVisibility(View.GONE);
            } else {
                llTimeSquareHomeSale.setVisibility(View.VISIBLE);

                TimeSquareHomeSaleProductAdapter timeSquareHomeSaleProductAdapter = new TimeSquareHomeSaleProductAdapter();
                rvSale.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                rvSale.setAdapter(timeSquareHomeSaleProductAdapter);
                timeSquareHomeSaleProductAdapter.setNewData(saleProductList);
                //Item点击
                timeSquareHomeSaleProductAdapter.setOnItemClickListener((adapter, view, position) -> {
                    TimeSquareHomeProduct saleProduct = timeSquareHomeSaleProductAdapter.getItem(position);
                    if (saleProduct == null) {
                        return;
                    }
                    goProductDetail(String.valueOf(saleProduct.getId()), saleProduct.getMerchantCode());
                });
                //Item按钮点击
                timeSquareHomeSaleProductAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    TimeSquareHomeProduct saleProduct = timeSquareHomeSaleProductAdapter.getItem(position);
                    if (saleProduct == null) {
                        return;
                    }
                    if (mFragment == null) {
                        return;
                    }
                    mFragment.addToCart(saleProduct.getMerchantCode(), String.valueOf(saleProduct.getId()));
                });
                flSaleTitle.setOnClickListener(view -> {
                    interceptAction(timeSquareHomeSubItemToMap(subItem), mContext);
                });
            }
        }
    }

    /**
     * 品质好店模块
     *
     * @param helper 项目帮助界面
     * @param item   项目
     */
    private void bindGoodShopData(BaseViewHolder helper, TimeSquareHomeItem item) {
        LinearLayout llTimeSquareHomeGoodShop = helper.getView(R.id.ll_time_square_home_good_shop);
        LinearLayout llGoodShopTitle = helper.getView(R.id.ll_good_shop_title);
        RecyclerView rvGoodShop = helper.getView(R.id.rv_good_shop);
        if (item == null) {
            llTimeSquareHomeGoodShop.setVisibility(View.GONE);
            return;
        }

        // Items are parsed as TimeSquareGoodShop beans through the same JSON round trip, not as
        // sub-items.
        List<TimeSquareGoodShop> goodShopItems = getGoodShopList(item.getItems());
        if (goodShopItems == null || goodShopItems.size() <= 0) {
            llTimeSquareHomeGoodShop.setVisibility(View.GONE);
        } else {
            llTimeSquareHomeGoodShop.setVisibility(View.VISIBLE);

            // The child adapter receives this outer adapter, whose public goProductDetail it can
            // call.
            TimeSquareHomeGoodShopAdapter timeSquareHomeGoodShopAdapter = new TimeSquareHomeGoodShopAdapter(this);
            rvGoodShop.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            rvGoodShop.setAdapter(timeSquareHomeGoodShopAdapter);
            timeSquareHomeGoodShopAdapter.setNewData(goodShopItems);

            timeSquareHomeGoodShopAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // The shop is read from the adapter data by position. A shop without a merchant
                // does nothing; otherwise its merchant code opens the merchant screen.
                List<TimeSquareGoodShop> goodShops = timeSquareHomeGoodShopAdapter.getData();
                TimeSquareGoodShop goodShop = goodShops.get(position);

                TimeSquareGoodShopMerchant goodShopMerchant = goodShop.getMerchant();

                if (goodShopMerchant == null) {
                    return;
                }
                goMerchant(goodShopMerchant.getCode());
            });

            llGoodShopTitle.setOnClickListener(view -> {
                // The row's url string holds JSON and is read when the header is tapped. An empty
                // string, a null parse result, or a type other than openMarketBrandStore means the
                // tap does nothing; for that type, the value is passed on as the brand tag id.
                String urlStr = item.getUrl();

                if (!TextUtils.isEmpty(urlStr)) {
                    TimeSquareHomeUrl timeSquareHomeUrl = FastJsonUtil.toBean(urlStr, TimeSquareHomeUrl.class);
                    if (timeSquareHomeUrl == null) {
                        return;
                    }
                    //品牌馆
                    if ("openMarketBrandStore".equals(timeSquareHomeUrl.getType())) {
                        goBrandGuide(timeSquareHomeUrl.getValue());
                    }
                }
            });
        }
    }

    /**
     * 获取子Item数据
     */
    private List<TimeSquareGoodShop> getGoodShopList(List<Object> itemList) {
        // Works the same way as getSubItemList, returning null for a null or empty list.
        List<TimeSquareGoodShop> timeSquareGoodShops = new ArrayList<>();
        if (itemList != null && itemList.size() > 0) {
            for (int i = 0; i < itemList.size(); i++) {
                TimeSquareGoodShop goodShop = FastJsonUtil.toBean(FastJsonUtil.toJSONString(itemList.get(i)), TimeSquareGoodShop.class);
                timeSquareGoodShops.add(goodShop);
            }
        } else {
            timeSquareGoodShops = null;
        }

        return timeSquareGoodShops;
    }

    /**
     * 跳转商户详情
     *
     * @param merchantCode 商户编码
     */
    private void goMerchant(String merchantCode) {
        // Without a network the method returns without navigating or showing a message; the
        // merchant code is the only extra.
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        Intent intent = new Intent(mContext, TakeOutMerchantActivity.class);
        intent.putExtra("merchantCode", merchantCode);
        mContext.startActivity(intent);
    }

    /**
     * 品牌馆
     *
     * @param tagId 标记Id
     */
    private void goBrandGuide(String tagId) {
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        // Opens the brand guide with flag set to brand and the tag id taken from the url JSON's
        // value.
        Intent intent = new Intent(mContext, TimeSquareBrandGuideActivity.class);
        intent.putExtra("flag", "brand");
        intent.putExtra("tagId", tagId);
        mContext.startActivity(intent);
    }
}
