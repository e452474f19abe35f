/*
 * Builds the home page as a RecyclerView of typed sections: banner, navigation grid, advertisement
 * list, second-kill strip, two-column case grid and scrolling headlines, each mapped to its own
 * layout. convert dispatches on the item type to a bind method. That method takes the section's
 * list of maps from HomeItem and, for most types, sets up a nested RecyclerView with its own
 * adapter. Banner, navigation, advertisement and case clicks end in interceptAction, which hands
 * the clicked map to the hosting BaseActivity; second-kill clicks open SecondKillActivity. The
 * navigation and second-kill strips keep scroll offsets and one-shot flags in fields so that their
 * indicators track scrolling.
 */
package cn.teldavel.symall.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.home.HomeComponent;
import cn.teldavel.symall.ui.home.HomeFragment;
import cn.teldavel.symall.ui.home.entity.HomeItem;
import cn.teldavel.symall.ui.home.entity.HomeProduct;
import cn.teldavel.symall.ui.product.second_kill.SecondKillActivity;
import cn.teldavel.symall.ui.shopping.adapter.HomeHeadlineAdapter;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.HomeHeadlineView;
import cn.teldavel.symall.view.recyclerview.GridItemDecoration;
import cn.teldavel.symall.widget.CountTimerView;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class HomeMultipleItemAdapter extends BaseMultiItemQuickAdapter<HomeItem,BaseViewHolder>{

    private HomeFragment homeFragment;
    /**
     * Accumulated horizontal scroll of the navigation list, reset to 0 on each bind; the indicator
     * position is derived from it.
     */
    private float endX;
    /**
     * The same accumulator for the second-kill list.
     */
    private float secKillEndX;
    private BaseActivity activity;
    /**
     * Set once the navigation scroll listener is attached, so later binds add no second listener.
     */
    private boolean navigationLoad = false;
    /**
     * Title of the latest bound second-kill section, passed to SecondKillActivity on click.
     */
    private String title = null;
    private boolean secKillLoaded = false;
    /**
     * Highest adapter position bound so far; raised in convert and reset to 0 by
     * resetMaxHasLoadPosition.
     */
    private int maxHasLoadPosition;
    /**
     * Created on the first case-grid bind and added only once, so rebinding does not stack
     * dividers.
     */
    private GridItemDecoration superMarketItemDecoration;

    public void resetMaxHasLoadPosition(){
        maxHasLoadPosition = 0;
    }

    public HomeMultipleItemAdapter(HomeFragment homeFragment) {
        // Starts with no data; items are supplied later through the base adapter.
        super(null);
        this.homeFragment = homeFragment;
        // Without an attached activity, the activity field stays null and interceptAction ignores
        // every click.
        if(homeFragment.getActivity()!=null){
            this.activity = (BaseActivity) homeFragment.getActivity();
        }
        // Each HomeComponent id maps to a layout, and convert handles the same ids; ID_NONE falls
        // through to default with nothing bound.
        addItemType(HomeComponent.ID_NONE, R.layout.multiple_item_none);
        addItemType(HomeComponent.ID_BANNER, R.layout.home_item_banner);
        addItemType(HomeComponent.ID_NAVIGATION, R.layout.home_item_navigation);
        addItemType(HomeComponent.ID_AD, R.layout.home_item_ad);
        addItemType(HomeComponent.ID_SECOND_KILL, R.layout.home_item_second_kill_2);
        addItemType(HomeComponent.ID_SUPER_MARKET, R.layout.home_item_poster_fresh);
        addItemType(HomeComponent.ID_HEAD_LINE, R.layout.home_item_head_line);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeItem item) {
        // Tracks the furthest position reached, e.g. binding positions 0, 3 and then 1 leaves 3.
        int position = helper.getAdapterPosition();
        if(maxHasLoadPosition < position){
            maxHasLoadPosition = position;
        }
        switch (item.getItemType()){
            case HomeComponent.ID_BANNER:
                bindBannerData(helper,item);
                break;
            case HomeComponent.ID_NAVIGATION:
                bindNavigationData(helper,item,item.getItemType());
                break;
            case HomeComponent.ID_AD:
                bindAdData(helper,item);
                break;
            case HomeComponent.ID_SECOND_KILL:
                bindSecondKillData(helper,item,item.getItemType());
                break;
            case HomeComponent.ID_SUPER_MARKET:
                bindSuperMarketData(helper,item,item.getItemType());
                break;
            case HomeComponent.ID_HEAD_LINE:
                bindHeadLineData(helper,item);
                break;
          default:
        }

    }

    /**
     * Computes the per-cell width for a horizontal grid. With two rows the column count is half
     * the item count rounded up, capped at five visible columns; with one row, navigation splits
     * the screen evenly and second-kill shows three cells. E.g. 7 items in two rows: 3.5 rounds to
     * 4, so the width is screen/4. 11 items round to 6, which is above 4, so the width is screen/5
     * and the rest scrolls. A null or empty list, or any other row count, gives 0.
     */
    private int getWidth(List<Map<String, Object>> items, int screenPixelsWidth, int row, int itemType) {
        int width = 0;
        int size;
        if(items!=null && items.size()>0){
            size = items.size();
            if(row==2){
                float halfSize = size / 2.0F;
                int round = Math.round(halfSize);
                if(round>4){
                    width = screenPixelsWidth/5;
                }else{
                    // For even sizes this equals the rounded value; for odd sizes Math.round
                    // rounds x.5 up, e.g. 5 items give 3 columns.
                    if(size%2==0){
                       round =  items.size()/2;
                    }else{
                       round = Math.round(halfSize);
                    }
                    if(round!=0){
                        width = screenPixelsWidth/round;
                    }
                }
            }else if(row==1){
                switch (itemType){
                    case HomeComponent.ID_NAVIGATION:
                        width = screenPixelsWidth/size;
                        break;
                    case HomeComponent.ID_SECOND_KILL:
                        width = screenPixelsWidth/3;
                        break;
                    default:
                }

            }
        }
        return width;
    }

    /**
     * Images are read from the home item's list at the banner position rather than from the model
     * argument; a banner click passes the clicked map on.
     */
    private void bindBannerData(final BaseViewHolder helper, final HomeItem item) {

        BGABanner banner = helper.getView(R.id.home_banner);

        banner.setAdapter(new BGABanner.Adapter<View, Map<String,Object>>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, Map<String,Object> model, int position) {
                RoundCornerImageView roundCornerImageView = itemView.findViewById(R.id.iv_home_banner_content);

                GlideImageLoader.loadImageWithPlaceHolder(roundCornerImageView
                        ,String.valueOf(item.getItems().get(position).get("image"))
                        ,R.drawable.pic_home_banner);

            }
        });

        // The banner inflates home_banner_item_content for each map in the section's list.
        banner.setData(R.layout.home_banner_item_content,item.getItems(),null);

        banner.setDelegate(new BGABanner.Delegate<View, Map<String,Object>>() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Map<String,Object> bannerModel, int position) {
                interceptAction(bannerModel,mContext);
            }
        });

    }

    private void bindNavigationData(final BaseViewHolder helper, final HomeItem item, int itemType) {

        // Resets the offset so that the indicator math starts from zero for this bind.
        endX = 0;

        RecyclerView rvNavigation =  helper.getView(R.id.rv_home_navigation);

        FrameLayout flIndicator = helper.getView(R.id.fl_navigation_indicator);
        final View viewIndicator = helper.getView(R.id.view_indicator);

        final List<Map<String, Object>> items = item.getItems();
        if(items!=null && items.size()>0){
            int spanCount;
            // More than five entries use two rows, e.g. 8 entries give 2 rows of 4; more than ten
            // entries also show the scroll indicator.
            if(items.size()>5){
                spanCount = 2;
            }else{
                spanCount = 1;
            }

            if(items.size()>10){
                flIndicator.setVisibility(View.VISIBLE);
            }else{
                flIndicator.setVisibility(View.GONE);
            }

            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, spanCount);
            int screenPixelsWidth = DeviceUtil.getScreenPixelsWidth(mContext);
            int width = getWidth(items, screenPixelsWidth, spanCount,itemType);
            final NavigationAdapter navigationAdapter = new NavigationAdapter(width);
            // With a horizontal orientation, spanCount is the number of rows, not columns.
            gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvNavigation.setLayoutManager(gridLayoutManager);
            rvNavigation.setAdapter(navigationAdapter);
            navigationAdapter.setNewData(items);
            navigationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Map<String, Object> navItem = navigationAdapter.getData().get(position);
                    interceptAction(navItem,mContext);
                }
            });



            // Only one listener is attached across binds; later binds just reset endX, which that
            // listener keeps reading.
            if(!navigationLoad){
                // Moves the indicator in proportion to the horizontal scroll progress
                rvNavigation.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // The scrollable distance is the total content width minus the screen
                        // width, e.g. 1500 - 1080 = 420. After 210 px of dx the percentage is 0.5,
                        // and the indicator moves half of its free track.
                        float range = rvNavigation.computeHorizontalScrollRange() - DeviceUtil.getScreenPixelsWidth(mContext);
                        endX += dx;
                        float percentage = endX / range;
                        // The free track is the parent width minus the indicator width, so a
                        // percentage of 1 puts the indicator flush right.
                        int parentWidth = ((ViewGroup)viewIndicator.getParent()).getWidth() - viewIndicator.getWidth() ;

                        viewIndicator.setTranslationX(parentWidth * percentage);
                    }
                });
                navigationLoad = true;
            }


        }
    }

    private void bindAdData(BaseViewHolder helper, final HomeItem item) {

        final RecyclerView rvHomeAd = helper.getView(R.id.rv_home_ad);
        final HomeAdItemAdapter homeAdItemAdapter = new HomeAdItemAdapter();
        rvHomeAd.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        rvHomeAd.setAdapter(homeAdItemAdapter);
        homeAdItemAdapter.setNewData(item.getItems());
        // The ad image is the registered child view, so only image taps reach interceptAction.
        homeAdItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String,Object> item = homeAdItemAdapter.getItem(position);
                interceptAction(item,mContext);
            }
        });

    }

    private void bindSecondKillData(BaseViewHolder helper, final HomeItem homeItem, int itemType) {
        secKillEndX = 0;
        final RecyclerView rvSecondKill = helper.getView(R.id.rv_second_kill);
        LinearLayout llTitle = helper.getView(R.id.ll_title);
        LinearLayout llCountTime = helper.getView(R.id.ll_count_time);
        TextView tvSubTitle = helper.getView(R.id.tv_sub_title);
        CountTimerView countTimerView = helper.getView(R.id.view_home_count);
        final FrameLayout flIndicator = helper.getView(R.id.fl_second_kill_indicator);
        final View viewIndicator = helper.getView(R.id.view_indicator);


        List<Map<String, Object>> items = homeItem.getItems();
        // Only the first map describes the section: its title, subTitle, remainTime and itemSubs
        // drive the whole strip.
        if(items!=null && items.size()>0){
            Map<String, Object> map = items.get(0);
            if(map!=null){
                if(map.containsKey("title")){
                    String title = String.valueOf(map.get("title"));
                    // Stored in the field so that the click handlers created below open
                    // SecondKillActivity with the latest title.
                    this.title = title;
                    if(!TextUtils.isEmpty(title)){
                        helper.setText(R.id.tv_title,title);
                    }
                }
                if(map.containsKey("subTitle")){
                    String subTitle = String.valueOf(map.get("subTitle"));
                    if(!TextUtils.isEmpty(subTitle)){
                        tvSubTitle.setText(subTitle);
                    }
                }

                long time = 0;
                if(map.containsKey("remainTime")){
                    String date = String.valueOf(map.get("remainTime"));
                    // remainTime is parsed through JSON into a Long. A missing key keeps 0, which
                    // starts the timer at 0 and hides the countdown row.
                    time = FastJsonUtil.toBean(date, Long.class);
                }
                // Clears any timer running on this recycled view before starting a new one.
                countTimerView.removeCountTimer();
                countTimerView.startCountTimer(time);
                llCountTime.setVisibility(time!=0?View.VISIBLE:View.GONE);
            }

            countTimerView.setCountTimerListener(new CountTimerView.CountTimerListener() {
                @Override
                public void finishCount(boolean isFinis) {
                    // When the countdown ends, the fragment reloads the home data, passing false.
                    homeFragment.getHomeInfo(false);
                }
            });

            Object itemSubs = items.get(0).get("itemSubs");
            String jsonString = FastJsonUtil.toJSONString(itemSubs);
            // itemSubs is serialised and parsed back into HomeProduct objects.
            List<HomeProduct> homeProducts = FastJsonUtil.toList(jsonString,HomeProduct.class);

            if(homeProducts!= null && homeProducts.size()>0){

                // The indicator shows only when there are more than the three visible products.
                if(homeProducts.size()>3){
                    flIndicator.setVisibility(View.VISIBLE);
                }else{
                    flIndicator.setVisibility(View.GONE);
                }
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,1);

                int screenPixelsWidth = DeviceUtil.getScreenPixelsWidth(mContext);
                // Three cells fill the screen less 32dp, e.g. (1080 - 96) / 3 = 328 px at density
                // 3.
                int width = (screenPixelsWidth - DeviceUtil.dp2px(mContext,32))/3;

                final HomeSecondKillAdapter homeSecondKillAdapter = new HomeSecondKillAdapter(width);
                gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvSecondKill.setLayoutManager(gridLayoutManager);
                rvSecondKill.setAdapter(homeSecondKillAdapter);
                homeSecondKillAdapter.setNewData(homeProducts);
                // Any product tap opens the second-kill page rather than the product itself.
                homeSecondKillAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mContext, SecondKillActivity.class);
                        intent.putExtra("title",title);
                        mContext.startActivity(intent);
                    }
                });

                llTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, SecondKillActivity.class);
                        intent.putExtra("title",title);
                        mContext.startActivity(intent);
                    }
                });
                // The listener is added only once across binds, as with the navigation strip.
                if(!secKillLoaded){
                    rvSecondKill.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            // The visible width is the screen minus 32dp, so the range is the
                            // content width beyond that.
                            float range = rvSecondKill.computeHorizontalScrollRange() -
                                    (DeviceUtil.getScreenPixelsWidth(mContext) - DeviceUtil.dp2px(mContext,32));
                            secKillEndX += dx;
                            float percentage = secKillEndX / range;
                            Log.e("滚动百分比", " = " + percentage);
                            int parentWidth = ((ViewGroup)viewIndicator.getParent()).getWidth() - viewIndicator.getWidth() ;
                            // The translation is halved, so at 100 percent the indicator sits in
                            // the middle of its free track, e.g. 60 px of free track gives 30 px.
                            viewIndicator.setTranslationX(parentWidth * percentage / 2);
                        }
                    });
                    secKillLoaded = true;
                }


            }
        }
    }

    private void bindSuperMarketData(final BaseViewHolder helper, HomeItem item, int itemType) {
        final RecyclerView rlSuperMarket = helper.getView(R.id.rv_super_market);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        // The column width is half of the screen less 2dp, e.g. (1080 - 6) / 2 = 537 px;
        // HomeCaseAdapter gives half of that, 268 px, to each product cell.
        int screenPixelsWidth = (DeviceUtil.getScreenPixelsWidth(mContext)-DeviceUtil.dp2px(mContext,2))/2;
        final List<Map<String, Object>> items = item.getItems();
        if(items!=null && items.size()>0){
            final HomeCaseAdapter homeCaseAdapter = new HomeCaseAdapter(screenPixelsWidth);
            // The decoration is built with the item count of the first bind and is not rebuilt
            // afterwards.
            if(superMarketItemDecoration == null){
                Drawable divider = ContextCompat.getDrawable(mContext, R.drawable.divider_f6f6f6);
                superMarketItemDecoration = new GridItemDecoration(items.size(), divider);
                rlSuperMarket.addItemDecoration(superMarketItemDecoration);
            }

            rlSuperMarket.setLayoutManager(gridLayoutManager);
            rlSuperMarket.setAdapter(homeCaseAdapter);
            homeCaseAdapter.setNewData(item.getItems());
            homeCaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Map<String,Object> map = homeCaseAdapter.getData().get(position);
                    interceptAction(map,mContext);
                }
            });
        }
    }

    private void bindHeadLineData(BaseViewHolder helper, HomeItem item) {
        HomeHeadlineView homeHeadlineView = helper.getView(R.id.home_head_line);
        // Each bind gives the view a new adapter holding this section's maps, then starts the
        // view.
        HomeHeadlineAdapter homeHeadlineAdapter = new HomeHeadlineAdapter();
        homeHeadlineAdapter.setData(item.getItems());
        homeHeadlineView.setAdapter(homeHeadlineAdapter);
        homeHeadlineView.start();
    }

    private void interceptAction(Map<String, Object> actionStr, Context context) {
        // Clicks are dropped when no activity was captured at construction.
        if(activity !=null){
            activity.interceptAction(actionStr,context);
        }
    }

}
