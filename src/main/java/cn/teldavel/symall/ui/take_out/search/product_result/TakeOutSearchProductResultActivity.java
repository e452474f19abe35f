/*
 * Searches one merchant's products by keyword, shows the results as a paged list, and keeps the 15
 * newest keywords in a local SQLite table that is shown as a three-column grid. A search can start
 * from the Enter key, a history item, load-more or the error view's retry. All of these go through
 * searchMerchantProduct, which asks the presenter; the presenter's callbacks (showProductList,
 * showContent, showError, loadMoreError) then redraw the list and the progress layout. The fields
 * isLoad, pageNo and hasNext are shared by these paths: load-more raises pageNo and sets isLoad, a
 * fresh search resets pageNo to 1, and the callbacks clear isLoad. Adding to the cart opens a spec
 * sheet when the product has specifications, and otherwise sends quantity one straight to the
 * presenter.
 */
package cn.teldavel.symall.ui.take_out.search.product_result;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.core.SQLiteHelper;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.product.detail.frg.ProductSpecificationParamFragment;
import cn.teldavel.symall.ui.product.entity.ProductDetail;
import cn.teldavel.symall.ui.product.entity.ProductSpec;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantProduct;
import cn.teldavel.symall.ui.take_out.merchant.frg.product.adapter.MerchantProductAdapter;
import cn.teldavel.symall.ui.take_out.search.adapter.TakeOutSearchAdapter;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.view.ClearAbleEditText;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.recyclerview.MyItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;
import java.util.List;

public class TakeOutSearchProductResultActivity extends BaseActivity<TakeOutSearchProductResultPresenter> implements TakeOutSearchProductResultContract.ITakeOutSearchProductResultView {

    /**
     * Switches between loading, content and error states; showLoading, showContent and showError
     * drive it.
     */
    ProgressLayout layoutProgress; // loading

    ClearAbleEditText etSearch;

    /**
     * Opened in initDataAndEvent and holds the merchant_search_product_history table, which
     * getRecentlySearchProducts reads and saveSearchKeyword and clearSearchHistory write.
     */
    public SQLiteDatabase sqLiteDatabase;

    LinearLayout llHistorySearch;
    RecyclerView rvHistorySearch;
    private TakeOutSearchAdapter takeOutSearchAdapter;

    /**
     * Hidden at start and shown once showProductList receives a page.
     */
    FrameLayout flSearch;

    RecyclerView rvMerchantProduct; // 商家商品模块
    private MerchantProductAdapter merchantProductAdapter;

    LinearLayout layoutNoProduct; // 没有相关商品
    TextView tvEmptyHint;

    private boolean isTakeOut = false;
    /**
     * merchantCode and warehouse come from the intent extras and go unchanged with every search,
     * cart request and detail launch.
     */
    private String merchantCode;
    private String warehouse;
    TextView tvGoHome;

    private int pageNo = 1;//当前页
    private boolean hasNext = false;//是否有下一页
    /**
     * True only while a load-more request is outstanding; searchMerchantProduct reads it to keep
     * pageNo, and showProductList and loadMoreError clear it.
     */
    private boolean isLoad;//是否加载更多
    /**
     * Last keyword searched; load-more and the error retry search it again, and showProductList
     * saves it to history on page 1.
     */
    private String key;

    /**
     * Set by showSpecificationParam and read by the private addToCart, so a later submit from the
     * spec sheet uses the product the sheet was opened for.
     */
    private String productId;

    private ProductSpecificationParamFragment specificationParamFragment;

    /**
     * Passed to each spec sheet; this class never changes it.
     */
    private String buttonType = "addCart";

    @Override
    protected TakeOutSearchProductResultPresenter getPresenter() {
        return new TakeOutSearchProductResultPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_out_search_product_result;
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        // The database must be open before init runs, since initHistoryData queries it; the
        // merchant extras are read first so that any search started afterwards has them.
        super.initDataAndEvent(savedInstanceState);
        flSearch.setVisibility(View.GONE);
        this.sqLiteDatabase = new SQLiteHelper(mContext).getWritableDatabase();
        this.isTakeOut = getIntent().getBooleanExtra("isWm", false);
        this.merchantCode = getIntent().getStringExtra("merchantCode");
        this.warehouse = getIntent().getStringExtra("warehouse");
        tvGoHome.setText("返回商家");
        tvEmptyHint.setText("没有搜索到相关商品...");

        init();
    }

    /**
     * Wires the product list (item clicks, load-more) and the history grid, then loads history and
     * sets the text and key listeners.
     */
    private void init() {
        merchantProductAdapter = new MerchantProductAdapter();
        rvMerchantProduct.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvMerchantProduct.setItemAnimator(new DefaultItemAnimator());
        rvMerchantProduct.setAdapter(merchantProductAdapter);
        merchantProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MerchantProduct product = (MerchantProduct) adapter.getData().get(position);
                switch (view.getId()) {
                    // The add button opens the detail page instead when the product cannot go
                    // straight into the cart.
                    case R.id.iv_add:
                        if (!product.isCanAddCart()) {
                            gotoDetail(product);
                        } else {
                            addToCart(product);
                        }
                        break;
                    case R.id.layout_merchant_product_item:
                        gotoDetail(product);
                        break;
                    default:
                        break;
                }
            }
        });
        merchantProductAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After a page that reported no next page, the request is ignored and pageNo stays
                // where it is.
                if (hasNext) {
                    isLoad = true;
                    pageNo++;
                    searchMerchantProduct(key);
                }
            }
        }, rvMerchantProduct);

        if (takeOutSearchAdapter == null) {
            takeOutSearchAdapter = new TakeOutSearchAdapter();
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvHistorySearch.setLayoutManager(gridLayoutManager);
        MyItemDecoration myItemDecoration = new MyItemDecoration(mContext, 0, R.drawable.grid_white_8dp);
        rvHistorySearch.addItemDecoration(myItemDecoration);
        rvHistorySearch.setAdapter(takeOutSearchAdapter);
        takeOutSearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a history keyword fills the box, moves the cursor to its end and
                // searches that keyword.
                String itemStr = (String) adapter.getData().get(position);
                etSearch.setText(itemStr);
                etSearch.setSelection(itemStr.length());
                searchMerchantProduct(itemStr);
            }
        });
        initHistoryData();
        setListener();
    }

    /**
     * The history block is hidden when no keyword is stored. The comma-joined string is split back
     * into grid items, e.g. "tea,milk" gives two cells.
     */
    private void initHistoryData() {
        String data = getRecentlySearchProducts();
        llHistorySearch.setVisibility(TextUtils.isEmpty(data) ? View.GONE : View.VISIBLE);
        List<String> items = Arrays.asList(data.split(","));
        takeOutSearchAdapter.setNewData(items);
    }

    private void setListener() {
        etSearch.setTextChangedCallback(new ClearAbleEditText.TextChangedCallback() {
            @Override
            public void emptyText() {
                rvMerchantProduct.setVisibility(View.GONE);
                llHistorySearch.setVisibility(View.VISIBLE);
                layoutNoProduct.setVisibility(View.GONE);
                initHistoryData();
            }

            @Override
            public void hasText(String s) {

            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter starts a search, and it uses the trimmed text; blank
                // input gives a toast instead.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String productName = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(productName)) {
                        MyUtil.showToast("请输入您搜索的商品名称");
                    } else {
                        searchMerchantProduct(productName);
                    }
                    return false;
                }
                return false;
            }
        });
    }

    //搜索商家的商品
    private void searchMerchantProduct(String s) {
        // An empty argument falls back to the box's current text, untrimmed.
        if (TextUtils.isEmpty(s)) {
            this.key = etSearch.getText().toString();
        } else {
            this.key = s;
        }
        if (TextUtils.isEmpty(key)) {
            MyUtil.showToast("请您输入搜索商品的名称!");
            return;
        }
        // a load-more request keeps the page number it has just advanced
        if (!isLoad) {
            pageNo = 1;
        }
        // The page goes to the presenter as text; after two load-mores pageNo is 3, so "3" is
        // sent.
        String currentPageNumber = String.valueOf(pageNo);
        // With no network and no load-more pending, nothing happens and the screen keeps its
        // current state.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.searchMerchantProduct(key, merchantCode, warehouse, currentPageNumber);
        } else if (isLoad) {
            // Offline, a pending load-more fails and steps back so its retry asks for the same
            // page.
            pageNo--;
            loadMoreError();
        }
    }


    @Override
    public void showProductList(List<MerchantProduct> items, boolean isNext) {
        rvMerchantProduct.setVisibility(View.VISIBLE);
        flSearch.setVisibility(View.VISIBLE);
        llHistorySearch.setVisibility(View.GONE);
        this.hasNext = isNext;
        if (pageNo == 1) {
            saveSearchKeyword(key);
            rvMerchantProduct.scrollToPosition(0);
            merchantProductAdapter.setNewData(items);
        } else {
            merchantProductAdapter.addData(items);
        }
        if (merchantProductAdapter.getData().size() <= 0) {
            layoutNoProduct.setVisibility(View.VISIBLE);
        } else {
            layoutNoProduct.setVisibility(View.GONE);
        }
        isLoad = false;
        merchantProductAdapter.loadMoreComplete();
        if (!isNext) {
            merchantProductAdapter.loadMoreComplete();
            merchantProductAdapter.setEnableLoadMore(isNext);
        }
    }

    @Override
    public void addToCartSuccess() {

    }

    /**
     * Returns early when CoreApplication.isLogin reports false. Builds a ProductDetail from the
     * list item for the spec sheet; Long.parseLong requires the product id to be numeric text.
     */
    public void addToCart(MerchantProduct product) {
        if (!CoreApplication.isLogin(mContext)) return;
        ProductDetail p = new ProductDetail();
        p.setId(Long.parseLong(product.getId()));
        p.setName(product.getName());
        p.setDefaultProductImage(product.getImage());
        p.setPrice(product.getPrice());
        p.setSpecificationGroup(product.getSpecificationGroup());
        p.setProductSpecifications(product.getProductSpecifications());
        showSpecificationParam(p);
    }

    /**
     * Any spec sheet still showing is dismissed before a new one opens for this product. A product
     * with no specifications skips the sheet and is added with quantity "1" and a null spec.
     */
    public void showSpecificationParam(ProductDetail detail) {
        productId = String.valueOf(detail.getId());
        List<ProductSpec> productSpecList = detail.getProductSpecifications();
        if (productSpecList != null && productSpecList.size() > 0) {
            if (specificationParamFragment != null && specificationParamFragment.isVisible()) {
                specificationParamFragment.dismiss();
            }
            specificationParamFragment = ProductSpecificationParamFragment.newInstance(detail, true, buttonType);
            specificationParamFragment.setSubmitSpecificationParams(submitSpecificationParams);
            specificationParamFragment.showAllowingStateLoss(getSupportFragmentManager(), "ProductSpecificationParamFragment");
        } else {
            addToCart("1", null);
        }
    }

    /**
     * Receives the chosen spec and quantity from the sheet; login is checked again at submit time
     * before the cart request.
     */
    private ProductSpecificationParamFragment.SubmitSpecificationParams submitSpecificationParams = new ProductSpecificationParamFragment.SubmitSpecificationParams() {
        @Override
        public void submitParams(String specificationId, String quantity, String buttonType) {
            if (!CoreApplication.isLogin(mContext)) {
                return;
            }
            addToCart(quantity, specificationId);
        }
    };

    /**
     * Does nothing without a network. It uses the productId field, so showSpecificationParam must
     * have run first. The cart type sent is always "common".
     */
    private void addToCart(String addCount, String spec) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.addToCart(CoreApplication.getSyMemberId(), merchantCode, warehouse, productId, addCount, spec, "common");
        }
    }

    public void gotoDetail(MerchantProduct product) {
        Intent intent = new Intent(mContext, SyDetailActivity.class);
        intent.putExtra("productId", product.getId());
        intent.putExtra("warehouse", warehouse);
        intent.putExtra("merchantCode", merchantCode);
        startActivity(intent);
    }

    @Override
    public void loadMoreError() {
        if (isLoad) {
            isLoad = false;
            merchantProductAdapter.loadMoreFail();
        }
    }

    @Override
    public void loadMoreCompleted() {
        if (isLoad) {
            isLoad = false;
            merchantProductAdapter.loadMoreComplete();
            merchantProductAdapter.setEnableLoadMore(hasNext);
        }
    }

    @Override
    public void showLoading() {
        // Runs only when the layout is not already showing content, so a load-more or a later
        // search does not cover the list with the loading view.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        // Ends any pending load-more, then clears the load dialog when leaving the loading state.
        loadMoreCompleted();
        if (!layoutProgress.isContent()) {
            MyUtil.clearLoadDialog();
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String message) {
        // A load-more that fails here clears isLoad, so the retry resets pageNo to 1 and searches
        // key afresh. The retry runs only when a network is available.
        loadMoreError();
        layoutProgress.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetWorkUtil.isNetworkAvailable(mContext)) {
                    searchMerchantProduct(key);
                }
            }
        });
    }


    //取历史数据
    private String getRecentlySearchProducts() {
        // Joins up to the 15 newest keywords, newest first, with commas and drops the trailing
        // comma; rows tea and milk give "tea,milk", and no rows give an empty string.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM merchant_search_product_history ORDER BY search_time DESC LIMIT 15", null);//最近15条搜索内容
        StringBuilder stringBuilder = new StringBuilder();
        while (cursor.moveToNext()) {
            stringBuilder.append(cursor.getString(cursor.getColumnIndex("word")));
            stringBuilder.append(",");
        }
        cursor.close();
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }

        return stringBuilder.toString();
    }

    //保存历史数据
    public void saveSearchKeyword(String word) {
        // Deleting the word first keeps each keyword once and moves a repeated one to the newest
        // time. The last statement trims the table to the 15 newest rows, matching the read limit.
        if (TextUtils.isEmpty(word)) {
            return;
        }
        sqLiteDatabase.execSQL("DELETE FROM merchant_search_product_history WHERE word=?", new Object[]{word});
        sqLiteDatabase.execSQL("INSERT INTO merchant_search_product_history (word,search_time) values (?,datetime('now','localtime'))", new Object[]{word});
        sqLiteDatabase.execSQL("DELETE FROM merchant_search_product_history WHERE _id NOT IN (SELECT _id FROM merchant_search_product_history ORDER BY search_time DESC LIMIT 15)");//最近15条搜索内容存入
    }

    private void clearSearchHistory() {
        // The reload afterwards hides the history block, since no keywords remain.
        sqLiteDatabase.execSQL("DELETE FROM merchant_search_product_history");
        initHistoryData();
    }


    /**
     * Called by the ViewBinding listeners; the return-to-merchant text and the back button both
     * finish the screen.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_to_home:
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_recently_search_clear:
                clearSearchHistory();
                break;
            default:
                break;
        }
    }
}
