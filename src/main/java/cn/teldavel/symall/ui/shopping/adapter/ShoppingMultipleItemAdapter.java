/*
 * Renders the shopping home page as one RecyclerView whose rows have different types, each type
 * tied to its own layout. For every bound row, convert switches on the item type and calls one
 * bind method, which usually reads item.getItems(), builds a new inner adapter and layout manager
 * for a nested list, banner, ticker or picker, and wires its clicks. Most clicks become a map
 * handed to the hosting IndexActivity through interceptAction, while hot-merchant and star-product
 * taps start the merchant or product-detail screen directly. Item decorations, the navigation
 * listener flag, the scroll offset and the festival bitmap state live in fields shared by every
 * bind.
 */
package cn.teldavel.symall.ui.shopping.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.shopping.ShoppingComponent;
import cn.teldavel.symall.ui.shopping.entity.ShoppingItem;
import cn.teldavel.symall.ui.shopping.entity.ShoppingSubItem;
import cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantActivity;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.LogUtil;
import cn.teldavel.symall.utils.SharedPreferencesUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.HomeHeadlineView;
import cn.teldavel.symall.view.recyclerview.GridItemDecoration;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;
import cn.teldavel.symall.widget.BitmapScrollPicker;
import cn.teldavel.symall.widget.ScrollPickerView;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;
import cn.teldavel.symall.widget.recyclerview.AutoPollRecyclerView;
import cn.teldavel.symall.widget.recyclerview.layout_manager.CenterLayoutManager;
import cn.teldavel.symall.widget.recyclerview.layout_manager.RepeatLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The base class picks a layout per row from the type registered with addItemType and hands each
 * holder to convert; each ShoppingItem row feeds its nested views from the list of maps returned
 * by getItems().
 */
public class ShoppingMultipleItemAdapter extends BaseMultiItemQuickAdapter<ShoppingItem, BaseViewHolder> {

    /**
     * Receives every forwarded action; it comes straight from the constructor, and when it is null
     * interceptAction drops the action.
     */
    private final IndexActivity indexActivity;
    /**
     * Created on the first act-subject bind and added to that RecyclerView once; later binds find
     * it non-null and add nothing, so a rebound view does not stack dividers.
     */
    private GridItemDecoration actSubjectItemDecoration;
    /**
     * Spacing decoration for the day-special grid, built for 4 columns with a gap of 5 on the
     * first bind and never replaced afterwards.
     */
    private GridSpacingItemDecoration daySpecialItemDecoration;
    /**
     * Spacing decoration for the hot-merchant grid, built for 4 columns with a gap of 5 on the
     * first bind and never replaced afterwards.
     */
    private GridSpacingItemDecoration hotMerchantItemDecoration;
    /**
     * Divider for the special-suggest list, created from a transparent vertical drawable on the
     * first bind and added only that once.
     */
    private DividerItemDecoration specialSuggestItemDecoration;
    /**
     * Set after the first navigation bind attaches its scroll listener; from then on later
     * navigation binds attach none.
     */
    private boolean navigationLoad = false;
    /**
     * Highest adapter position convert has bound so far; it only grows and starts at 0.
     */
    private int maxHasLoadPosition;
    /**
     * Horizontal scroll in pixels, summed from each onScrolled dx since the last navigation bind
     * reset it to 0; the indicator offset is derived from it.
     */
    private float endX;
    /**
     * Adapter position last snapped to in the 2023 looper row; starting at -1 lets the first idle
     * snap, even at position 0, update the selection.
     */
    private int lastPosition = -1;

    /**
     * Bitmaps delivered by the Glide callbacks for the 2023 festival picker; replaced with a new
     * list on each bind that has entries.
     */
    private List<Bitmap> bitmapList;

    private int viewPosition = 0;
    private int viewOffSet = 0;
    /**
     * Number of picker bitmaps delivered for the current bind; the picker is shown once it equals
     * the entry count.
     */
    private int bitmapCount = 0;

    private int nextPosition;

    public ShoppingMultipleItemAdapter(IndexActivity indexActivity) {
        // No initial data is supplied; rows arrive later through the base adapter's data methods.
        super(null);
        this.indexActivity = indexActivity;
        addItemType(ShoppingComponent.ID_NONE, R.layout.multiple_item_none);
        addItemType(ShoppingComponent.id_festival, R.layout.shopping_festival);
        addItemType(ShoppingComponent.ID_BANNER, R.layout.home_item_banner);
        addItemType(ShoppingComponent.ID_NAVIGATION, R.layout.home_item_navigation);
        addItemType(ShoppingComponent.id_festivalAd, R.layout.shopping_festival_ad);
        addItemType(ShoppingComponent.id_festivalAd_2023, R.layout.shopping_festival_ad_2023);
        // ID_TOP_AD and ID_BODY_AD share the shopping_ad layout and are told apart later only by
        // the viewType handed to ShoppingAdItemAdapter in bindAdData.
        addItemType(ShoppingComponent.ID_TOP_AD, R.layout.shopping_ad);
        addItemType(ShoppingComponent.ID_TOP, R.layout.shopping_notice);
        addItemType(ShoppingComponent.ID_DAY_SPECIAL_SALE, R.layout.shopping_day_special);
        addItemType(ShoppingComponent.ID_ACT_SUBJECT, R.layout.shopping_act_subject);
        addItemType(ShoppingComponent.ID_TWO_AD, R.layout.shopping_two_ad);
        addItemType(ShoppingComponent.ID_HOT_MERCHANT, R.layout.shopping_hot_merchant);
        addItemType(ShoppingComponent.ID_CATEGORY, R.layout.shopping_special_suggest);
        addItemType(ShoppingComponent.ID_STAR_PRODUCT, R.layout.shopping_star_product);
        addItemType(ShoppingComponent.ID_BODY_AD, R.layout.shopping_ad);
        addItemType(ShoppingComponent.ID_PROMOTER, R.layout.shopping_promoter);
        addItemType(ShoppingComponent.ID_TO_BE_PROMOTER, R.layout.shopping_to_be_promoter);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingItem item) {
        // While a holder has no position this is -1, which never raises the maximum because it
        // starts at 0.
        int adapterPosition = helper.getAdapterPosition();
        if (maxHasLoadPosition < adapterPosition) {
            maxHasLoadPosition = adapterPosition;
        }
        // ID_NONE and any type without a case fall through without binding, leaving the inflated
        // layout exactly as inflated.
        switch (item.getItemType()) {
            case ShoppingComponent.ID_NONE:
                break;
            case ShoppingComponent.id_festival:
                bindFestivalData(helper, item);
                break;
            case ShoppingComponent.ID_BANNER:
                bindBannerData(helper, item);
                break;
            case ShoppingComponent.ID_NAVIGATION:
                bindNavigationData(helper, item, ShoppingComponent.ID_NAVIGATION);
                break;
            case ShoppingComponent.id_festivalAd:
                bindFestivalAdData(helper, item);
                break;
            case ShoppingComponent.id_festivalAd_2023:
                bindFestivalAd2023Data(helper, item);
                break;
            case ShoppingComponent.ID_TOP_AD:
                bindAdData(helper, item, ShoppingComponent.ID_TOP_AD);
                break;
            case ShoppingComponent.ID_DAY_SPECIAL_SALE:
                bindDaySpecialData(helper, item);
                break;
            case ShoppingComponent.ID_TOP:
                bindHeadLineData(helper, item);
                break;
            case ShoppingComponent.ID_ACT_SUBJECT:
                bindActSubjectData(helper, item);
                break;
            case ShoppingComponent.ID_TWO_AD:
                bindTwoAdData(helper, item);
                break;
            case ShoppingComponent.ID_HOT_MERCHANT:
                bindHotMerchantData(helper, item);
                break;
            case ShoppingComponent.ID_CATEGORY:
                bindSpecialSuggestData(helper, item);
                break;
            case ShoppingComponent.ID_STAR_PRODUCT:
                bindStarProductData(helper, item);
                break;
            case ShoppingComponent.ID_BODY_AD:
                bindAdData(helper, item, ShoppingComponent.ID_BODY_AD);
                break;
            case ShoppingComponent.ID_PROMOTER:
                bindPromoterData(helper, item);
                break;
            case ShoppingComponent.ID_TO_BE_PROMOTER:
                bindToBePromoterData(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * Width of one navigation item; a two-row grid shows at most five columns at once.
     */
    private int getWidth(List<Map<String, Object>> items, int totalWidth, int spanCount, int viewType) {
        int width = 0;
        if (items != null && items.size() > 0) {
            int size = items.size();
            // With two rows the column count is size / 2 rounded half up and capped at 5 visible
            // columns: 10 items give 5.0 and 9 items give 4.5, rounded to 5, so both use
            // totalWidth / 5; 12 items give 6, also totalWidth / 5, and the row scrolls.
            if (spanCount == 2) {
                float column = (float) size / 2;
                if (Math.round(column) > 4) {
                    width = totalWidth / 5;
                } else {
                    int divisor;
                    // Below the cap an even size divides exactly and an odd size rounds up: 8
                    // items use 4 columns, while 7 items give 3.5, rounded to 4, so the last
                    // column holds a single item.
                    if (size % 2 == 0) {
                        divisor = items.size() / 2;
                    } else {
                        divisor = Math.round(column);
                    }
                    // For any non-empty list the divisor is at least 1, since size 1 rounds 0.5 up
                    // to 1 and size 2 gives 1; the guard only keeps width at 0 otherwise.
                    if (divisor != 0) {
                        width = totalWidth / divisor;
                    }
                }
            } else if (spanCount == 1 && viewType == ShoppingComponent.ID_NAVIGATION) {
                width = totalWidth / size;
            }
        }
        return width;
    }

    /**
     * Rebuilds a vertical list with a new ShoppingFestivalItemAdapter on each bind; a child tap
     * forwards that row's map, and the list collapses when the items are null or empty.
     */
    private void bindFestivalData(BaseViewHolder helper, ShoppingItem item) {
        RecyclerView festivalRecyclerView = helper.getView(R.id.rv_festival);
        ShoppingFestivalItemAdapter adapter = new ShoppingFestivalItemAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        festivalRecyclerView.setLayoutManager(layoutManager);
        festivalRecyclerView.setAdapter(adapter);
        List<Map<String, Object>> items = item.getItems();
        adapter.setNewData(items);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> interceptAction(adapter.getItem(position), mContext));
        if (items != null && items.size() > 0) {
            festivalRecyclerView.setVisibility(View.VISIBLE);
        } else {
            festivalRecyclerView.setVisibility(View.GONE);
        }
    }

    private void bindBannerData(BaseViewHolder helper, ShoppingItem item) {
        BGABanner homeBanner = helper.getView(R.id.home_banner);

        List<Map<String, Object>> bannerItems = item.getItems();
        // The per-page callback loads each page's 'image' value into the rounded image view,
        // falling back to the pic_home_banner placeholder while it loads or on failure.
        homeBanner.setAdapter((BGABanner.Adapter<View, Map>) (banner, itemView, model, position) -> {
            // Reads by position from item.getItems(), the same list handed to setData below, so
            // the entry matches the page's model.
            String url = String.valueOf(item.getItems().get(position).get("image"));
            RoundCornerImageView roundCornerImageView = itemView.findViewById(R.id.iv_home_banner_content);
            GlideImageLoader.loadImageWithPlaceHolder(roundCornerImageView, url, R.drawable.pic_home_banner);
        });
        // setData inflates home_banner_item_content per entry with no tip texts; the adapter above
        // then fills each inflated page.
        homeBanner.setData(R.layout.home_banner_item_content, item.getItems(), null);
        // A tap on a page forwards that page's model map as the action.
        homeBanner.setDelegate((BGABanner.Delegate<View, Map>) (banner, itemView, model, position) -> interceptAction(model, mContext));

        // Only auto-play when there is more than one banner
        homeBanner.setAutoPlayAble(bannerItems == null || bannerItems.size() > 1);
    }

    /**
     * Lays the navigation entries out in a horizontally scrolling grid and moves a small indicator
     * bar in step with the scroll offset.
     */
    private void bindNavigationData(BaseViewHolder helper, ShoppingItem item, int viewType) {
        // Resets the shared offset so the indicator math starts from the left edge for the freshly
        // built list.
        endX = 0;
        RecyclerView navigationRecyclerView = helper.getView(R.id.rv_home_navigation);
        FrameLayout indicatorFrameLayout = helper.getView(R.id.fl_navigation_indicator);
        View indicatorView = helper.getView(R.id.view_indicator);

        List<Map<String, Object>> items = item.getItems();
        // Null or empty data returns before anything is rebuilt, leaving the views as previously
        // bound.
        if (items == null || items.size() <= 0) {
            return;
        }
        int spanCount;
        // More than five entries switch to two rows, for example 8 entries become 2 rows of 4
        // columns; five or fewer stay in one row.
        if (items.size() > 5) {
            spanCount = 2;
        } else {
            spanCount = 1;
        }
        // The indicator appears only past 10 entries, the point at which two rows need more than
        // the five columns that fit, so the grid has to scroll.
        indicatorFrameLayout.setVisibility(items.size() > 10 ? View.VISIBLE : View.GONE);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, spanCount);
        // Usable width is the screen width less 24 dp of side space; getWidth divides it into
        // per-column widths handed to NavigationAdapter.
        int width = getWidth(items, DeviceUtil.getScreenPixelsWidth(mContext) - DeviceUtil.dp2px(24), spanCount, viewType);
        NavigationAdapter adapter = new NavigationAdapter(width);
        // With horizontal orientation the span count is the number of rows, not columns.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        navigationRecyclerView.setLayoutManager(layoutManager);
        navigationRecyclerView.setAdapter(adapter);

        adapter.setNewData(items);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> interceptAction(adapter.getData().get(position), mContext));

        // The listener is attached only on the very first navigation bind; it writes the shared
        // endX field and the indicator view captured at that time.
        if (!navigationLoad) {
            navigationRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // range is the scrollable distance, content width minus screen width. Example:
                    // 1800 px of content on a 1080 px screen gives 720; once dx totals 360, pos is
                    // 0.5, and with a 100 px track and a 40 px bar the indicator moves 30 px.
                    float range = navigationRecyclerView.computeHorizontalScrollRange() - DeviceUtil.getScreenPixelsWidth(mContext);
                    endX += dx;
                    float pos = (endX / range);
                    // Move the indicator in proportion to the horizontal scroll
                    int barPixels = ((ViewGroup) indicatorView.getParent()).getWidth() - indicatorView.getWidth();
                    indicatorView.setTranslationX(barPixels * pos);
                }
            });
            navigationLoad = true;
        }
    }

    /**
     * Shows a background image over up to six entries: the first two in a 2-column row and entries
     * 2 to 5 in a 4-column row; entries after the sixth are not displayed.
     */
    private void bindFestivalAdData(BaseViewHolder helper, ShoppingItem item) {
        FrameLayout festivalAdContent = helper.getView(R.id.fl_content);
        ImageView festivalAdBackgroundImageView = helper.getView(R.id.iv_festival_ad_background);
        RecyclerView festivalTwoAdRecyclerView = helper.getView(R.id.rv_two);
        RecyclerView festivalFourAdRecyclerView = helper.getView(R.id.rv_four);

        // A null item hides the whole block before any view is touched.
        if (item == null) {
            festivalAdContent.setVisibility(View.GONE);
            return;
        }

        String image = item.getImage();
        List<Map<String, Object>> itemContentList = item.getItems();

        // Both a background image and at least one entry are required; otherwise the whole block
        // is hidden.
        if (!TextUtils.isEmpty(image) && itemContentList != null && !itemContentList.isEmpty()) {
            GlideImageLoader.loadImageWithPlaceHolder(festivalAdBackgroundImageView, image, R.drawable.def_image);
        } else {
            festivalAdContent.setVisibility(View.GONE);
            return;
        }

        // subList returns views over the item's own list. With 5 entries only the two-up row gets
        // an adapter from this bind; with 6 or more both rows are filled.
        if (itemContentList.size() >= 2) {
            List<Map<String, Object>> twoAdItems = itemContentList.subList(0, 2);
            FestivalTwoAdItemAdapter festivalTwoAdItemAdapter = new FestivalTwoAdItemAdapter();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            festivalTwoAdRecyclerView.setLayoutManager(gridLayoutManager);
            festivalTwoAdRecyclerView.setAdapter(festivalTwoAdItemAdapter);
            festivalTwoAdItemAdapter.setOnItemChildClickListener((adapter, view, position) -> interceptAction(festivalTwoAdItemAdapter.getItem(position), mContext));
            festivalTwoAdItemAdapter.setNewData(twoAdItems);
        }
        if (itemContentList.size() >= 6) {
            List<Map<String, Object>> fourAdItems = itemContentList.subList(2, 6);
            FestivalFourAdItemAdapter festivalFourAdItemAdapter = new FestivalFourAdItemAdapter();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            festivalFourAdRecyclerView.setLayoutManager(gridLayoutManager);
            festivalFourAdRecyclerView.setAdapter(festivalFourAdItemAdapter);
            festivalFourAdItemAdapter.setOnItemChildClickListener((adapter, view, position) -> interceptAction(festivalFourAdItemAdapter.getItem(position), mContext));
            festivalFourAdItemAdapter.setNewData(fourAdItems);
        }

        // Tapping the background forwards the block's own url and title as an action map built on
        // the spot.
        festivalAdBackgroundImageView.setOnClickListener(v -> {
            Map<String, Object> abstractMap = new HashMap<>();
            abstractMap.put("action", item.getUrl());
            abstractMap.put("title", item.getTitle());
            interceptAction(abstractMap, mContext);
        });
    }

    /**
     * Builds four views from one entry list, an auto-poll row, an indicator row, a snapping looper
     * row and a bitmap scroll picker, and keeps their selected positions in step. At the end the
     * auto-poll and looper rows are hidden, so the picker and indicator are what show, while the
     * looper's selection still follows the picker.
     */
    private void bindFestivalAd2023Data(BaseViewHolder helper, ShoppingItem item) {
        LinearLayout festivalAdContent = helper.getView(R.id.ll_festival_ad_2023);
        ImageView festivalAdBackgroundImageView = helper.getView(R.id.iv_festival_ad_2023);
        AutoPollRecyclerView autoPollRecyclerView = helper.getView(R.id.rv_festival_ad_2023);

        RecyclerView festivalAd2023LooperRe = helper.getView(R.id.rv_festival_ad_2023_looper);

        RecyclerView indicatorRecyclerView = helper.getView(R.id.rv_festival_ad_2023_indicator);
        BitmapScrollPicker bitmapScrollPicker = helper.getView(R.id.bsp_festival_ad_2023);

        if (item == null) {
            festivalAdContent.setVisibility(View.GONE);
            return;
        }

        String image = item.getImage();
        // A raw List; each entry is cast to Map where it is read below.
        List itemContentList = item.getItems();

        if (!TextUtils.isEmpty(image) && itemContentList != null && !itemContentList.isEmpty()) {
            GlideImageLoader.loadImageWithPlaceHolder(festivalAdBackgroundImageView, image, R.drawable.def_image);
        } else {
            festivalAdContent.setVisibility(View.GONE);
            return;
        }
        FestivalAd2023ItemAdapter festivalAd2023ItemAdapter = new FestivalAd2023ItemAdapter();
        RepeatLayoutManager layoutManager = new RepeatLayoutManager(RecyclerView.HORIZONTAL);
        autoPollRecyclerView.setLayoutManager(layoutManager);
        autoPollRecyclerView.setAdapter(festivalAd2023ItemAdapter);

        if (itemContentList.size() > 0) {
            festivalAd2023ItemAdapter.setNewData(itemContentList);
        }

        FestivalAd2023IndicatorItemAdapter indicatorItemAdapter = new FestivalAd2023IndicatorItemAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        indicatorRecyclerView.setLayoutManager(linearLayoutManager);
        indicatorRecyclerView.setAdapter(indicatorItemAdapter);

        if (itemContentList.size() > 0) {
            // Selection starts at position 0 before the entries are loaded into the indicator.
            indicatorItemAdapter.setSelectedPosition(0);
            indicatorItemAdapter.setNewData(itemContentList);
        }


        // Tapping an entry in the auto-poll row moves the indicator to that position and forwards
        // the entry's map.
        festivalAd2023ItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            indicatorItemAdapter.setSelectedPosition(position);
            interceptAction(festivalAd2023ItemAdapter.getItem(position), mContext);
        });

        autoPollRecyclerView.start();

        festivalAdBackgroundImageView.setOnClickListener(v -> {
            Map<String, Object> abstractMap = new HashMap<>();
            abstractMap.put("action", item.getUrl());
            abstractMap.put("title", item.getTitle());
            interceptAction(abstractMap, mContext);
        });

        FestivalAd2023ItemLooperAdapter festivalAd2023ItemLooperAdapter = new FestivalAd2023ItemLooperAdapter();

        CenterLayoutManager centerLayoutManager = new CenterLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        festivalAd2023LooperRe.setLayoutManager(centerLayoutManager);
        festivalAd2023LooperRe.setAdapter(festivalAd2023ItemLooperAdapter);

        if (itemContentList.size() > 0) {
            festivalAd2023ItemLooperAdapter.setNewData(itemContentList);
        }

        // The listener receives this adapter together with the looper adapter, indicator adapter,
        // layout manager and RecyclerView it acts on.
        festivalAd2023ItemLooperAdapter.setOnItemChildClickListener(new ShoppingMultipleItemClickListener(this,
                festivalAd2023ItemLooperAdapter, indicatorItemAdapter, centerLayoutManager, festivalAd2023LooperRe));

        LinearSnapHelper snapHelper = new LinearSnapHelper();
        // Clear any fling listener already set before attaching the snap helper
        festivalAd2023LooperRe.setOnFlingListener(null);
        // attachToRecyclerView throws IllegalStateException when the view already has an
        // OnFlingListener, which a rebound RecyclerView keeps from an earlier attach; the null
        // reset above avoids that.
        snapHelper.attachToRecyclerView(festivalAd2023LooperRe);
        festivalAd2023LooperRe.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a settled scroll with children is examined; the snapped view's adapter
                // position becomes the selection for both the indicator and the looper.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getChildCount() > 0) {
                    try {
                        View view = snapHelper.findSnapView(recyclerView.getLayoutManager());
                        // requireNonNull turns a missing snap view into an exception, which the
                        // empty catch swallows so the selection stays unchanged.
                        int position = ((RecyclerView.LayoutParams) Objects.requireNonNull(view).getLayoutParams()).getViewAdapterPosition();
                        // Repeated idle events on the same entry are skipped; lastPosition is one
                        // field shared by every 2023 festival row this adapter binds.
                        if (lastPosition == position) {
                            return;
                        }
                        LogUtil.e("position", "\u5f53\u524d\u6ed1\u52a8\u4f4d\u7f6e = " + position);
                        lastPosition = position;
                        indicatorItemAdapter.setSelectedPosition(position);
                        festivalAd2023ItemLooperAdapter.setSelectedPosition(position);
                    } catch (Exception ignored) {
                    }
                }
            }
        });
        // Load every image as a bitmap; the picker is shown once all of them have arrived
        bitmapCount = 0;
        if (itemContentList.size() > 0) {
            bitmapList = new ArrayList<>();
            for (int i = 0; i < itemContentList.size(); i++) {
                // Each entry's 'image' value is turned into a string and requested as a bitmap.
                String imageUrl = String.valueOf((((Map) itemContentList.get(i))).get("image"));
                Glide
                        .with(mContext)
                        .load(imageUrl)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                // Bitmaps are appended in the order their loads finish. A load
                                // that fails never reaches onResourceReady, so the count stays
                                // below the entry count and the picker is not shown from these
                                // callbacks.
                                bitmapList.add(resource);
                                bitmapCount++;
                                // Example: with 3 entries the first two callbacks hide the picker
                                // and the third shows it holding all 3 bitmaps.
                                if (bitmapCount == itemContentList.size()) {
                                    bitmapScrollPicker.setVisibility(View.VISIBLE);
                                    bitmapScrollPicker.setData(bitmapList);
                                } else {
                                    bitmapScrollPicker.setVisibility(View.GONE);
                                }
                            }

                        });
            }
        }

        // Runs right after the loads are requested, so it shows the picker only when bitmaps were
        // already delivered by the time the loop ends; otherwise it hides the picker and the last
        // callback shows it later.
        if (bitmapCount > 0 && bitmapList != null && bitmapList.size() > 0) {
            bitmapScrollPicker.setVisibility(View.VISIBLE);
            bitmapScrollPicker.setData(bitmapList);
        } else {
            bitmapScrollPicker.setVisibility(View.GONE);
        }

        // Choosing a picker entry moves the indicator and looper selection and smooth-scrolls the
        // looper to it, passing a fresh RecyclerView.State.
        bitmapScrollPicker.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
            @Override
            public void onSelected(ScrollPickerView view, int position) {
                indicatorItemAdapter.setSelectedPosition(position);
                festivalAd2023ItemLooperAdapter.setSelectedPosition(position);
                centerLayoutManager.smoothScrollToPosition(festivalAd2023LooperRe, new RecyclerView.State(), position);
            }
        });

        bitmapScrollPicker.setOnItemClickLister(new ScrollPickerView.OnItemClickListener() {

            @Override
            public void onItemClick(ScrollPickerView view, int position) {
                // The picker position is used directly as an index into the entry list.
                Map map = (Map) itemContentList.get(position);
                interceptAction(map, mContext);
            }
        });

        // Both rows are hidden after all wiring, so their listeners stay attached while the picker
        // and indicator remain on screen.
        autoPollRecyclerView.setVisibility(View.GONE);
        festivalAd2023LooperRe.setVisibility(View.GONE);
    }


    /**
     * 2023 节日广告轮播项点击
     */
    void onFestivalAd2023ItemChildClick(FestivalAd2023ItemLooperAdapter festivalAd2023ItemLooperAdapter,
            FestivalAd2023IndicatorItemAdapter indicatorItemAdapter, CenterLayoutManager centerLayoutManager,
            RecyclerView festivalAd2023LooperRe, BaseQuickAdapter adapter, View view, int position) {
        // Marks the tapped position in the looper and the indicator, forwards the entry's map,
        // then asks CenterLayoutManager to smooth-scroll the looper to that position.
        festivalAd2023ItemLooperAdapter.setSelectedPosition(position);
        indicatorItemAdapter.setSelectedPosition(position);
        interceptAction(festivalAd2023ItemLooperAdapter.getItem(position), mContext);
        centerLayoutManager.smoothScrollToPosition(festivalAd2023LooperRe, new RecyclerView.State(), position);
    }

    private void bindAdData(BaseViewHolder helper, ShoppingItem item, int viewType) {
        RecyclerView adRecyclerView = helper.getView(R.id.rv_ad);
        // One builder serves both top and body ads; the viewType passed here is the only
        // difference between them.
        ShoppingAdItemAdapter adapter = new ShoppingAdItemAdapter(viewType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        adRecyclerView.setLayoutManager(layoutManager);
        adRecyclerView.setAdapter(adapter);
        adapter.setNewData(item.getItems());
        adapter.setOnItemChildClickListener((adapter1, view, position) -> interceptAction(adapter.getItem(position), mContext));
    }

    private void bindDaySpecialData(BaseViewHolder helper, ShoppingItem item) {
        // Usable width is the screen less 44 dp of margins; it is later split across the 4
        // columns.
        int screenWidth = DeviceUtil.getScreenPixelsWidth(mContext) - DeviceUtil.dp2px(mContext, 44);

        LinearLayout titleLayout = helper.getView(R.id.ll_day_special_title);
        TextView subTitle = helper.getView(R.id.tv_sub_title);

        RecyclerView daySpecialRecyclerView = helper.getView(R.id.rv_day_special);

        int spanCount = 4;

        List<Map<String, Object>> items = item.getItems();
        // Only a null list is checked; the subtitle, products and tap action all come from the
        // first entry alone.
        if (items == null) {
            titleLayout.setVisibility(View.GONE);
            return;
        }
        titleLayout.setVisibility(View.VISIBLE);
        Map<String, Object> threePart = items.get(0);
        subTitle.setText(String.valueOf(threePart.get("subTitle")));

        // itemSubs is a nested value inside the map; serializing it to JSON and parsing it back
        // yields typed ShoppingSubItem objects.
        String subItemsJsonStr = FastJsonUtil.toJSONString(items.get(0).get("itemSubs"));
        List<ShoppingSubItem> subItems = FastJsonUtil.toList(subItemsJsonStr, ShoppingSubItem.class);
        if (subItems != null && subItems.size() > 0) {
            // getItemWidth(screenWidth, 5, 4) removes three 5 dp gaps: with 1036 px usable at 3 px
            // per dp that is (1036 - 45) / 4 = 247 px per product.
            int itemWidth = getItemWidth(screenWidth, 5, spanCount);
            daySpecialRecyclerView.setVisibility(View.VISIBLE);
            ShoppingDaySpecialProductAdapter adapter = new ShoppingDaySpecialProductAdapter();
            // A fresh adapter reports width 0, so the computed width is applied here on every
            // bind.
            if (0 == adapter.getWidth()) {
                adapter.setWidth(itemWidth);
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, spanCount);
            if (daySpecialItemDecoration == null) {
                daySpecialItemDecoration = new GridSpacingItemDecoration(spanCount, 5, false);
                daySpecialRecyclerView.addItemDecoration(daySpecialItemDecoration);
            }
            daySpecialRecyclerView.setLayoutManager(gridLayoutManager);
            daySpecialRecyclerView.setAdapter(adapter);
            adapter.setNewData(subItems);
            // Any product tap and the title tap both forward the first entry's map, not the tapped
            // product.
            adapter.setOnItemChildClickListener((adapter1, view, position) -> interceptAction(threePart, mContext));
            titleLayout.setOnClickListener(v -> interceptAction(threePart, mContext));
        } else {
            daySpecialRecyclerView.setVisibility(View.GONE);
        }
    }


    private void bindHeadLineData(BaseViewHolder helper, ShoppingItem item) {
        // Each bind gives the headline view a new adapter over the items and restarts its rolling
        // with start().
        HomeHeadlineView headLine = helper.getView(R.id.shopping_head_line);
        HomeHeadlineAdapter adapter = new HomeHeadlineAdapter();
        adapter.setData(item.getItems());
        headLine.setAdapter(adapter);
        headLine.start();
        LinearLayout noticeContent = helper.getView(R.id.ll_shopping_notice);
        noticeContent.setOnClickListener(v -> {
            Map<String, Object> abstractMap = new HashMap<>();
            String title = item.getTitle();
            // A blank title is replaced by a fixed default before the map is forwarded together
            // with the item's url.
            if (TextUtils.isEmpty(title)) {
                title = "\u95ea\u8d2d\u5feb\u8baf";
            }
            abstractMap.put("title", title);
            abstractMap.put("action", item.getUrl());
            interceptAction(abstractMap, mContext);
        });
    }

    private void bindActSubjectData(BaseViewHolder helper, ShoppingItem item) {
        LinearLayout titleLayout = helper.getView(R.id.ll_title);
        TextView titleView = helper.getView(R.id.tv_title);
        String title = item.getTitle();
        // The title text is still set, but its layout is always hidden for this row type.
        titleLayout.setVisibility(View.GONE);
        titleView.setText(title);

        List<Map<String, Object>> list = item.getItems();
        RecyclerView actSubjectRecyclerView = helper.getView(R.id.rv_act_subject);
        ShoppingActSubjectAdapter adapter = new ShoppingActSubjectAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        if (actSubjectItemDecoration == null) {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.divider_f6f6f6);
            // The grid decoration is sized from the entry count seen at the first bind and added
            // once; later binds keep that first count.
            actSubjectItemDecoration = new GridItemDecoration(list.size(), drawable);
            actSubjectRecyclerView.addItemDecoration(actSubjectItemDecoration);
        }

        actSubjectRecyclerView.setLayoutManager(gridLayoutManager);
        actSubjectRecyclerView.setAdapter(adapter);
        adapter.setNewData(item.getItems());
        adapter.setOnItemChildClickListener((adapter1, view, position) -> interceptAction(adapter.getItem(position), mContext));
    }

    /**
     * Shows ads side by side in a 2-column grid; null or empty data hides the block, and any other
     * data makes it visible again.
     */
    private void bindTwoAdData(BaseViewHolder helper, ShoppingItem item) {
        LinearLayout twoAdLayout = helper.getView(R.id.ll_two_ad);
        RecyclerView twoAdRecyclerView = helper.getView(R.id.rv_two_ad);

        List<Map<String, Object>> items = item.getItems();
        if (items == null || items.size() <= 0) {
            twoAdLayout.setVisibility(View.GONE);
            return;
        } else {
            twoAdLayout.setVisibility(View.VISIBLE);
        }
        ShoppingTwoAdItemAdapter adapter = new ShoppingTwoAdItemAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        twoAdRecyclerView.setLayoutManager(gridLayoutManager);
        twoAdRecyclerView.setAdapter(adapter);
        adapter.setNewData(item.getItems());
        adapter.setOnItemChildClickListener((adapter1, view, position) -> interceptAction(adapter.getItem(position), mContext));
    }

    private void bindHotMerchantData(BaseViewHolder helper, ShoppingItem item) {
        LinearLayout titleLayout = helper.getView(R.id.ll_hot_merchant_title);
        TextView title = helper.getView(R.id.tv_title);
        TextView subTitle = helper.getView(R.id.tv_sub_title);
        RecyclerView hotMerchantRecyclerView = helper.getView(R.id.rv_hot_merchant);

        int spanCount = 4;

        // Header text, products and decoration follow the same pattern as the day-special row,
        // taken from the first entry.
        List<Map<String, Object>> items = item.getItems();
        if (items == null || items.size() <= 0) {
            titleLayout.setVisibility(View.GONE);
            return;
        }
        titleLayout.setVisibility(View.VISIBLE);
        Map<String, Object> threePart = items.get(0);
        title.setText(String.valueOf(threePart.get("title")));
        subTitle.setText(String.valueOf(threePart.get("subTitle")));

        String subItemsJsonStr = FastJsonUtil.toJSONString(items.get(0).get("itemSubs"));
        List<ShoppingSubItem> subItems = FastJsonUtil.toList(subItemsJsonStr, ShoppingSubItem.class);
        if (subItems != null && subItems.size() > 0) {
            hotMerchantRecyclerView.setVisibility(View.VISIBLE);
            ShoppingHotMerchantAdapter adapter = new ShoppingHotMerchantAdapter();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, spanCount);
            if (hotMerchantItemDecoration == null) {
                hotMerchantItemDecoration = new GridSpacingItemDecoration(spanCount, 5, false);
                hotMerchantRecyclerView.addItemDecoration(hotMerchantItemDecoration);
            }
            hotMerchantRecyclerView.setLayoutManager(gridLayoutManager);
            hotMerchantRecyclerView.setAdapter(adapter);
            adapter.setNewData(subItems);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // This item shadows the method's ShoppingItem; only entries whose subType is
                    // 'merchant' open the merchant screen, and other types do nothing on tap.
                    ShoppingSubItem item = (ShoppingSubItem) adapter.getData().get(position);
                    String subType = item.getSubType();
                    if ("merchant".equals(subType)) {
                        gotoMerchant(item.getCode());
                    }
                }
            });
        } else {
            hotMerchantRecyclerView.setVisibility(View.GONE);
        }
    }

    private void bindSpecialSuggestData(BaseViewHolder helper, ShoppingItem item) {
        LinearLayout titleLayout = helper.getView(R.id.ll_special_suggest);
        TextView titleView = helper.getView(R.id.tv_title);

        RecyclerView specialSuggestRecyclerView = helper.getView(R.id.rv_special_suggest);
        // The title is set before the empty check, so it is already in place when the block is
        // hidden.
        titleView.setText(item.getTitle());
        List<Map<String, Object>> items = item.getItems();
        if (items == null || items.size() <= 0) {
            titleLayout.setVisibility(View.GONE);
            return;
        }
        titleLayout.setVisibility(View.VISIBLE);

        ShoppingSpecialSuggestAdapter adapter = new ShoppingSpecialSuggestAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        // The divider uses a transparent drawable, so it acts as vertical spacing; it is created
        // and added once.
        if (specialSuggestItemDecoration == null) {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.divider_10_transparent_vertical);
            specialSuggestItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
            specialSuggestItemDecoration.setDrawable(drawable);
            specialSuggestRecyclerView.addItemDecoration(specialSuggestItemDecoration);
        }
        specialSuggestRecyclerView.setLayoutManager(layoutManager);
        specialSuggestRecyclerView.setAdapter(adapter);
        adapter.setNewData(items);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> interceptAction(adapter.getItem(position), mContext));
    }

    private void bindStarProductData(BaseViewHolder helper, ShoppingItem item) {
        LinearLayout titleLayout = helper.getView(R.id.ll_start_product_title);
        TextView titleView = helper.getView(R.id.tv_title);
        RecyclerView starProductRecyclerView = helper.getView(R.id.rv_star_product);
        // Only a null item returns early; otherwise the first entry is expected to carry itemSubs.
        if (item == null) {
            return;
        }
        String title = item.getTitle();
        titleView.setText(title);
        // An empty title hides the header layout while the product list still binds.
        titleLayout.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        String subJsonStr = FastJsonUtil.toJSONString(item.getItems().get(0).get("itemSubs"));
        List<ShoppingSubItem> items = FastJsonUtil.toList(subJsonStr, ShoppingSubItem.class);
        ShoppingStarProductAdapter adapter = new ShoppingStarProductAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        starProductRecyclerView.setLayoutManager(layoutManager);
        starProductRecyclerView.setAdapter(adapter);
        adapter.setNewData(items);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            ShoppingSubItem item1 = (ShoppingSubItem) adapter1.getData().get(position);
            String subType = item1.getSubType();
            // Only entries whose subType is 'product' open the detail screen; other types do
            // nothing on tap.
            if ("product".equals(subType)) {
                goDetail(item1);
            }
        });
    }

    /**
     * Shows a horizontal list of sub-items from the first entry, where every tap, on a sub-item or
     * the whole layout, forwards that entry's map.
     */
    private void bindPromoterData(BaseViewHolder helper, ShoppingItem item) {
        LinearLayout shoppingPromoterLayout = helper.getView(R.id.ll_shopping_promoter);
        RecyclerView promoterRecyclerView = helper.getView(R.id.rv_promoter);
        if (item == null) {
            shoppingPromoterLayout.setVisibility(View.GONE);
            return;
        }
        shoppingPromoterLayout.setVisibility(View.VISIBLE);
        List<Map<String, Object>> items = item.getItems();
        // With no entries the layout stays visible and the list is left as previously bound.
        if (items == null || items.size() <= 0) {
            return;
        }
        Map<String, Object> mapItem = items.get(0);
        List<ShoppingSubItem> subItem = FastJsonUtil.toList(FastJsonUtil.toJSONString(items.get(0).get("itemSubs")), ShoppingSubItem.class);
        if (subItem != null && subItem.size() > 0) {
            promoterRecyclerView.setVisibility(View.VISIBLE);
            ShoppingPromoterAdapter adapter = new ShoppingPromoterAdapter();
            // A horizontal list; sub-items scroll sideways rather than wrapping.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            promoterRecyclerView.setLayoutManager(layoutManager);
            promoterRecyclerView.setAdapter(adapter);
            adapter.setNewData(subItem);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    interceptAction(mapItem, mContext);
                }
            });
            shoppingPromoterLayout.setOnClickListener(v -> interceptAction(mapItem, mContext));
        } else {
            promoterRecyclerView.setVisibility(View.GONE);
        }
    }

    private void bindToBePromoterData(BaseViewHolder helper, ShoppingItem item) {
        RecyclerView toBePromoterRecyclerView = helper.getView(R.id.rv_to_be_promoter);
        // Entries are bound directly as maps, with no itemSubs conversion; null or empty data
        // hides the list.
        List<Map<String, Object>> items = item.getItems();
        if (items == null || items.size() <= 0) {
            toBePromoterRecyclerView.setVisibility(View.GONE);
            return;
        } else {
            toBePromoterRecyclerView.setVisibility(View.VISIBLE);
        }
        ShoppingToBePromoterAdapter adapter = new ShoppingToBePromoterAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        toBePromoterRecyclerView.setLayoutManager(layoutManager);
        toBePromoterRecyclerView.setAdapter(adapter);
        adapter.setNewData(items);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> interceptAction(adapter.getItem(position), mContext));
    }


    /**
     * Width of one item when itemCount items share the given width with padding (dp) between them.
     */
    private int getItemWidth(int screenWidth, int padding, int itemCount) {
        // Example: width 1080 px, padding 5 dp, 4 items at 3 px per dp: three gaps are 15 dp or 45
        // px, so (1080 - 45) / 4 = 258 px with integer division.
        return (screenWidth - DeviceUtil.dp2px(mContext, padding * (itemCount - 1))) / itemCount;
    }

    /**
     * Hands the action to the hosting activity.
     */
    private void interceptAction(Map<String, Object> abstractMap, Context context) {
        // Does nothing when the adapter was created without an activity.
        if (indexActivity != null) {
            indexActivity.interceptAction(abstractMap, context);
        }
    }

    private void interceptActionMessage(String mpAppName, Map<String, Object> abstractMap, Context context) {
        if (indexActivity != null) {
            indexActivity.interceptAction(abstractMap, context);
        }
    }

    /**
     * Opens the merchant screen for merchantCode with isWm set to false.
     */
    private void gotoMerchant(String merchantCode) {
        Intent intent = new Intent(mContext, TakeOutMerchantActivity.class);
        Bundle bundle = new Bundle();
        // The warehouse comes from shared preferences, not from the tapped item.
        bundle.putString("warehouse", SharedPreferencesUtil.getString("warehouse"));
        bundle.putString("merchantCode", merchantCode);
        bundle.putBoolean("isWm", false);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Opens product detail with the sub-item's id and merchant code plus the warehouse saved in
     * shared preferences.
     */
    private void goDetail(ShoppingSubItem subItem) {
        Intent intent = new Intent(mContext, SyDetailActivity.class);
        intent.putExtra("productId", subItem.getId());
        intent.putExtra("merchantCode", subItem.getMerchantCode());
        intent.putExtra("warehouse", SharedPreferencesUtil.getString("warehouse"));
        mContext.startActivity(intent);
    }

}
