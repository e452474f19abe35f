/*
 * Shows a paged list of merchants matching a keyword from the launch intent, with the warehouse
 * taken from shared preferences. initDataAndEvent reads the extras, prepares the adapter and
 * requests the first page. The presenter then calls back into showLoading, showMerchant,
 * showContent or showError. pageNo and hasNext are updated by showMerchant and read by the
 * load-more listener and the error retry, which request the page they point to. Tapping the search
 * box or the search button returns to the search page with the same keyword and tag key.
 */
package cn.teldavel.symall.ui.search.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.search.SearchActivity;
import cn.teldavel.symall.ui.search.merchant.adapter.MerchantAdapter;
import cn.teldavel.symall.ui.search.merchant.entity.SearchMerchant;
import cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantActivity;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.SharedPreferencesUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SearchMerchantActivity extends BaseActivity<SearchMerchantPresenter> implements SearchMerchantContract.ISearchMerchantView {

    /**
     * The next page to request, starting at 1; showMerchant advances it only when the server
     * reports another page.
     */
    private int pageNo = 1;
    private String warehouse;
    private String keyword;
    private String tagKey;
    /**
     * False until a page arrives, so load-more requests before then are ignored.
     */
    private boolean hasNext;

    private MerchantAdapter merchantAdapter;

    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_merchant)
    RecyclerView rvMerchant;

    /**
     * A "no more" footer, inflated once and attached after the last page arrives.
     */
    private View footerView;

    @Override
    protected SearchMerchantPresenter getPresenter() {
        return new SearchMerchantPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_merchant;
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        keyword = getIntent().getStringExtra("keyword");
        tagKey = getIntent().getStringExtra("tagKey");
        warehouse = SharedPreferencesUtil.getString("warehouse");
        // rvMerchant must already be bound so its parent can supply the layout params; false keeps
        // the footer unattached for now.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_no_more, (ViewGroup) rvMerchant.getParent(), false);
        // init must run before the first request, because searchMerchantList uses the adapter when
        // offline.
        init();
        searchMerchantList();
    }

    private void init() {
        etSearch.setText(keyword);
        if(!TextUtils.isEmpty(keyword)) {
            etSearch.setSelection(keyword.length());
        }
        if(merchantAdapter == null) {
            merchantAdapter = new MerchantAdapter();
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvMerchant.setLayoutManager(mLayoutManager);
        DividerItemDecoration dividerItem = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItem.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_efefef_12dp));
        rvMerchant.addItemDecoration(dividerItem);
        rvMerchant.setAdapter(merchantAdapter);
        merchantAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Guards against requests when no further page exists, including before the first
                // page has loaded.
                if(hasNext) {
                    searchMerchantList();
                }
            }
        }, rvMerchant);

        merchantAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on child views the adapter registers reach here; position indexes
                // the adapter's data list.
                SearchMerchant searchMerchant = merchantAdapter.getData().get(position);
                goMerchant(searchMerchant);
            }
        });
    }

    /**跳转到商户详情页面*/
    private void goMerchant(SearchMerchant searchMerchant) {
        Intent intent = new Intent(mContext, TakeOutMerchantActivity.class);
        intent.putExtra("merchantCode", searchMerchant.getCode());
        mContext.startActivity(intent);
    }

    private void searchMerchantList() {
        // When offline, no request is sent and no loading state is shown; a pending load-more
        // fails.
        if(NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.searchMerchantList(keyword, warehouse, String.valueOf(pageNo));
        } else {
            merchantAdapter.loadMoreFail();
        }
    }

    @Override
    public void showMerchant(List<SearchMerchant> merchantList, boolean hasNextPage) {
        // Example: page 1 with hasNextPage true appends its items, keeps load more on and sets
        // pageNo to 2. A later page with hasNextPage false appends its items, turns load more off
        // and adds the footer, leaving pageNo unchanged. Removing the footer first keeps it from
        // being attached twice.
        this.hasNext = hasNextPage;
        //先清除已有的footerView
        merchantAdapter.removeFooterView(footerView);
        merchantAdapter.addData(merchantList);
        merchantAdapter.loadMoreComplete();
        merchantAdapter.setEnableLoadMore(hasNextPage);
        //添加没有更多footerView
        if(!hasNextPage) {
            merchantAdapter.addFooterView(footerView);
        } else {
            pageNo ++;
        }
    }

    @Override
    public void showLoading() {
        // Applies only before content is shown, so requests for later pages keep the list on
        // screen.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        if(!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String msg) {
        // The message is not passed on by this call; the retry requests the current pageNo again.
        layoutProgress.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchMerchantList();
            }
        });
    }

    @OnClick({R.id.et_search, R.id.ib_head_back, R.id.tv_search})
    void onClick(View v) {
        // The search box opens the search page instead of being edited here; the back button only
        // closes this screen.
        switch (v.getId()) {
            case R.id.et_search :
            case R.id.tv_search :
                goBackSearch();
                break;
            case R.id.ib_head_back :
                finish();
                return;
        }
    }

    /**
     * finish removes this screen so the search page takes its place. tagKey is not used for the
     * merchant query and is only passed back.
     */
    private void goBackSearch() {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("tagKey", tagKey);
        startActivity(intent);
        finish();
    }
}
