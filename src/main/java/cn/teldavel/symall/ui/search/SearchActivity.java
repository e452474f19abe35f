/*
 * Drives the search screen. An empty box shows recent searches, kept in the local search_history
 * table and capped at 15, plus hot keywords requested through SearchPresenter. Typing (action
 * 2001) asks the presenter for matching suggestions and offers a shop-search header, while
 * submitting (action 2000) or tapping an item opens a result screen. Keywords chosen for a result
 * screen are saved as history, so the recent list is reloaded on every resume after the first. The
 * database is opened in initDataAndEvent before initViews runs and is closed in onDestroy.
 */
package cn.teldavel.symall.ui.search;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.core.SQLiteHelper;
import cn.teldavel.symall.ui.extension_function.village.product.list.VillageProductListActivity;
import cn.teldavel.symall.ui.search.adapter.SearchAdapter;
import cn.teldavel.symall.ui.search.adapter.SearchProductAdapter;
import cn.teldavel.symall.ui.search.adapter.SearchWordAdapter;
import cn.teldavel.symall.ui.search.entity.SearchProduct;
import cn.teldavel.symall.ui.search.entity.SearchWord;
import cn.teldavel.symall.ui.search.list.SearchProductListActivity;
import cn.teldavel.symall.ui.search.merchant.SearchMerchantActivity;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.view.SyCommonDialog;
import cn.teldavel.symall.view.search.GoBackCallBack;
import cn.teldavel.symall.view.search.NoKeywordCallBack;
import cn.teldavel.symall.view.search.SearchCallBack;
import cn.teldavel.symall.view.search.SearchView;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.recyclerview.MyItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.ISySearchView, GoBackCallBack, SearchCallBack, NoKeywordCallBack {

    private static final String TAG = "SearchActivity";

    /**
     * Intent extra key; when its value equals flag_search_village, results open in the village
     * product list instead of the general one.
     */
    public static final String param_flag = "flag";

    public static final String flag_search_village = "village";    //村村推页面搜索

    SearchView searchView;
    ProgressLayout layoutProgress;
    ScrollView svSearchHistory;
    ImageView ivRecentlySearchClear;
    LinearLayout layoutRecently;
    RecyclerView rvRecentlySearch;
    LinearLayout layoutHot;
    RecyclerView rvHotSearch;
    RecyclerView rvSearchProduct;
    private TextView tvHeader;
    private String flag;
    private SearchWordAdapter mRecentlySearchAdapter;
    private SearchAdapter mHotSearchAdapter;
    private SearchProductAdapter mSearchProductAdapter;

    /**
     * Opened writable in initDataAndEvent and closed in onDestroy; every history read and write in
     * this class goes through it.
     */
    public SQLiteDatabase sqLiteDatabase;  // 数据库

    private View headerView;    //自定义头部
    private View emptyView;

    /**
     * Last text passed to search(); the shop-search header uses it, so it searches the same words
     * the suggestions were fetched for.
     */
    private String keyword;
    /**
     * True from creation until the first onResume, which then skips reloading history because
     * initHotView already loads it, directly when offline or together with the hot keywords when
     * online.
     */
    private boolean isCreate;
    private String tagKey;
    private String searchType;

    private String channel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected SearchPresenter getPresenter() {
        return new SearchPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();

        if (getIntent().hasExtra(param_flag)) {
            this.flag = getIntent().getStringExtra(param_flag);
        }
        // Inflated against the list's parent so it gets that parent's layout params without being
        // attached; rvSearchProduct must already be bound at this point.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.search_content_header, (ViewGroup) rvSearchProduct.getParent(), false);
        tvHeader = headerView.findViewById(R.id.tv_search_merchant);
        isCreate = true;

        // A missing extra leaves tagKey, searchType or channel null, and the value is then
        // forwarded as a null extra to the product list.
        if(getIntent().hasExtra("tagKey")){
            tagKey = getIntent().getStringExtra("tagKey");
        }

        if(getIntent().hasExtra("searchType")){
            searchType = getIntent().getStringExtra("searchType");
        }

        if(getIntent().hasExtra("channel")){
            channel = getIntent().getStringExtra("channel");
        }

        if (mRecentlySearchAdapter == null) {
            mRecentlySearchAdapter = new SearchWordAdapter();
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvRecentlySearch.setLayoutManager(gridLayoutManager);
        rvRecentlySearch.addItemDecoration(new MyItemDecoration(mContext, 0, R.drawable.grid_white_8dp));
        rvRecentlySearch.setAdapter(mRecentlySearchAdapter);
        // Recent entries keep their saved type, so a tap reopens either a product search or a shop
        // search, as gotoSearchResult decides.
        mRecentlySearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SearchWord word = (SearchWord) adapter.getData().get(position);
                gotoSearchResult(word);
            }
        });

        if (mHotSearchAdapter == null) {
            mHotSearchAdapter = new SearchAdapter();
        }
        rvHotSearch.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvHotSearch.addItemDecoration(new MyItemDecoration(mContext, 0, R.drawable.grid_white_8dp));
        rvHotSearch.setAdapter(mHotSearchAdapter);
        mHotSearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Hot keywords are plain strings and always go to the product list, saved with
                // type 1.
                String keyword = mHotSearchAdapter.getData().get(position);
                gotoProductList(keyword);
            }
        });

        if (mSearchProductAdapter == null) {
            mSearchProductAdapter = new SearchProductAdapter(this);
        }
        rvSearchProduct.setLayoutManager(new LinearLayoutManager(SearchActivity.this, LinearLayoutManager.VERTICAL, false));
        rvSearchProduct.addItemDecoration(new MyItemDecoration(CoreApplication.getInstance(), 0, R.drawable.divider_eeeeee));
        rvSearchProduct.setAdapter(mSearchProductAdapter);
        mSearchProductAdapter.addHeaderView(headerView);
        mSearchProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Suggestions also open the product list, using the suggested word rather than the
                // typed text.
                SearchProduct product = mSearchProductAdapter.getData().get(position);
                gotoProductList(product.getWordName());
            }
        });

        // Opened before initViews because the offline branch of initHotView reads history
        // immediately.
        SQLiteHelper sqLiteHelper = new SQLiteHelper(mContext);
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();

        emptyView = LayoutInflater.from(mContext).inflate(R.layout.search_no_product, ((ViewGroup) rvSearchProduct.getParent()), false);

        initViews();
    }

    /**
     * Type 1 is a product search and type 2 a shop search, matching what saveSearchKeyword stored;
     * any other type does nothing.
     */
    private void gotoSearchResult(SearchWord word) {
        switch (word.getType()) {
            case 1:
                gotoProductList(word.getKeyword());
                break;
            case 2:
                gotoMerchantSearch(word.getKeyword());
                break;
        }
    }

    /**
     * The keyword is saved even when goNextActivity starts nothing for lack of network, and the
     * search box is then emptied.
     */
    private void gotoProductList(String keyword) {
        goNextActivity(keyword);
        saveSearchKeyword(keyword, 1);
        searchView.setText(null);
    }

    /**
     * Without a network nothing starts. The village flag passes only the keyword; otherwise
     * tagKey, searchType and channel from the launching intent are forwarded too.
     */
    public void goNextActivity(String keyword) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent;
            if (flag_search_village.equals(flag)) {
                intent = new Intent(mContext, VillageProductListActivity.class);
                intent.putExtra("keyword", keyword);
            } else {
                intent = new Intent(mContext, SearchProductListActivity.class);
                intent.putExtra("keyword", keyword);
                intent.putExtra("tagKey",tagKey);
                intent.putExtra("searchType",searchType);
                intent.putExtra("channel",channel);
            }
            startActivity(intent);
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // 初始设置需要隐藏的view
        initHotView();
        setCallback();
    }

    /**
     * 设置搜索框监听事件
     */
    private void setCallback() {
        // 返回
        searchView.setGoBackCallBack(this);
        // 无关键字
        searchView.setNoKeywordCallBack(this);
        // 搜索商品/店铺
        searchView.setSearchCallBack(this);
        // Reads the keyword field at click time, which holds the text of the latest search() call.
        tvHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoMerchantSearch(keyword);
            }
        });
    }

    /**
     * Unlike the product path, this starts the shop search without a network check, and it saves
     * the keyword with type 2.
     */
    private void gotoMerchantSearch(String keyword) {
        Intent intent = new Intent(mContext, SearchMerchantActivity.class);
        intent.putExtra("keyword", keyword);
        saveSearchKeyword(keyword, 2);
        startActivity(intent);
        searchView.setText(null);
    }

    /**
     * 最近搜索
     */
    private void initRecentlyView() {
        // An empty table hides the whole recent section instead of showing an empty grid.
        List<SearchWord> products = getRecentlySearchProducts();
        if (products.size() > 0) {
            layoutRecently.setVisibility(View.VISIBLE);
            mRecentlySearchAdapter.setNewData(products);
        } else {
            layoutRecently.setVisibility(View.GONE);
        }
    }

    /**
     * 热门搜索及数据
     */
    private void initHotView() {
        // When online, the recent list is filled only once the hot keywords arrive in
        // showHotKeywordList; when offline it is filled here and the hot section is hidden.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            getHotSearch();
        } else {
            initRecentlyView();
            layoutHot.setVisibility(View.GONE);
        }
    }

    private void getHotSearch() {
        // Page and size are sent as strings: page 1 with 15 keywords.
        mPresenter.getKeywordList("1", "15");
    }

    /**
     * 显示热搜数据
     * @param hotSearchList
     */
    @Override
    public void showHotKeywordList(List<String> hotSearchList) {
        // History is reloaded here because the online start path waits for this callback before
        // showing it.
        initRecentlyView();
        mHotSearchAdapter.setNewData(hotSearchList);
    }

    /**
     * 重写onResume那么你再次读取页面，即获取焦点的时候就会自动调用onResume方法
     */
    @Override
    public void onResume() {
        super.onResume();
        // Returning from a result screen reloads history, which picks up the keyword saved on the
        // way out; the first resume is skipped because the initial load is already under way.
        if (isCreate) {
            isCreate = false;
        } else {
            initRecentlyView();
        }
    }

    /**
     * 接收新的intent，将其中的关键字填入搜索框
     * @param intent intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String keyword = intent.getStringExtra("keyword");
            // Puts the incoming keyword in the box with the cursor after its last character; an
            // empty or missing keyword leaves the box untouched.
            if (!TextUtils.isEmpty(keyword)) {
                searchView.setFocusable(true);
                searchView.setText(keyword);
                // 定位到光标尾部
                searchView.setSelection(keyword.length());
            }
        }
    }

    /**
     * 绑定控件事件，用于清空搜索历史记录
     *
     * @param v v
     */
    void onClick(View v) {
        // Bound to the clear icon; the table is emptied only after the positive button is pressed.
        if (v.getId() == R.id.iv_recently_search_clear) {

            SyCommonDialog.Builder builder = new SyCommonDialog.Builder(this);
            builder.setContent("确定清空最近搜索吗?");
            builder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            clearSearchHistory();
                        }
                    });

            builder.create().show();
        }
    }

    /**
     * 从数据库中获取搜索历史
     */
    private List<SearchWord> getRecentlySearchProducts() {
        // Newest first, at most 15 rows, matching the cap kept by saveSearchKeyword.
        String sql = "SELECT * FROM search_history ORDER BY search_time DESC LIMIT 15";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        List<SearchWord> searchProductList = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Columns are looked up by name, so the column order of SELECT * doesn't matter.
            String name = cursor.getString(cursor.getColumnIndex("word"));
            int type = cursor.getInt(cursor.getColumnIndex("type"));
            SearchWord product = new SearchWord();
            product.setKeyword(name);
            product.setType(type);
            searchProductList.add(product);
        }
        cursor.close();
        return searchProductList;
    }

    /**
     * 保存搜索历史
     *
     * @param productName productName
     * @param type type
     */
    public void saveSearchKeyword(String productName, int type) {
        // Empty or null keywords are never stored.
        if (TextUtils.isEmpty(productName)) {
            return;
        }
        searchView.setFocusable(true);
        // Deleting the same word and type before inserting moves a repeated search to the top
        // instead of duplicating it; the same word under the other type is a separate row.
        sqLiteDatabase.execSQL("DELETE FROM search_history WHERE word=? and type=?",
                new Object[]{productName, type});
        sqLiteDatabase.execSQL("INSERT INTO search_history (word,type,search_time) values (?,?,datetime('now','localtime'))",
                new Object[]{productName, type});
        // Trims the table to the newest 15 rows. For example, with 15 rows stored, a new keyword
        // makes 16 and the oldest is deleted.
        sqLiteDatabase.execSQL("DELETE FROM search_history WHERE _id NOT IN (SELECT _id FROM search_history ORDER BY search_time DESC LIMIT 15)");
    }

    /**
     * 清除用户搜索历史
     */
    private void clearSearchHistory() {
        // Removes both product and shop entries; initRecentlyView then finds no rows and hides the
        // section.
        sqLiteDatabase.execSQL("DELETE FROM search_history");
        initRecentlyView();
    }

    @Override
    public void showSearchProductList(List<SearchProduct> products) {
        mSearchProductAdapter.setNewData(products);
    }

    @Override
    public void showLoading() {
        // Switches to the loading state only when content isn't already shown, so a visible list
        // isn't replaced by the loading view.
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
    }

    @Override
    public void showError(String errorMsg) {
        // The retry always requests hot keywords, whichever request reported the error, and does
        // nothing while offline.
        layoutProgress.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetWorkUtil.isNetworkAvailable(mContext)) {
                    getHotSearch();
                }
            }
        });
    }

    @Override
    public void showNoDataView() {
        // Hides only the hot section; the recent section keeps its own visibility.
        layoutHot.setVisibility(View.GONE);
    }

    // 返回
    @Override
    public void goBack() {
        finish();
    }

    // 搜索商品
    @Override
    public void search(final String productName, int action) {
        keyword = productName;
        // Action 2001 fetches suggestions for the current text and 2000 submits it; any other
        // action only records the keyword.
        if (2001 == action) {
            String value = "搜索''" + productName + "''店铺";
            tvHeader.setText(value);
            //清空所有控件再显示
            clearViews();

            rvSearchProduct.setVisibility(View.VISIBLE);
            layoutProgress.showContent();

            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                // When offline, the list keeps whatever suggestions it showed before.
                mPresenter.getKeywordProductList(productName);
            }
        } else if (2000 == action) { // 直接放大镜搜索
            gotoProductList(productName);
        }
    }

    // 没有搜索关键词
    @Override
    public void showNoKeywordView() {
        // An empty box swaps the suggestion list back to the history view and refreshes the recent
        // entries.
        clearViews();
        svSearchHistory.setVisibility(View.VISIBLE);
        initRecentlyView();
    }

    private void clearViews() {
        svSearchHistory.setVisibility(View.GONE);
        rvSearchProduct.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closed here as the counterpart of the open in initDataAndEvent; any history query after
        // this point would throw.
        sqLiteDatabase.close();
    }
}
