/*
 * Shows a paged, pull-to-refresh list of articles for the one category passed in the intent.
 * Refreshing or loading for the first time resets to page 1 and replaces the adapter data, while
 * load-more advances pageNo and appends. The isRefresh and isLoad flags record which indicator is
 * waiting, so the presenter's callbacks (showNewsList, showContent and showError) can finish the
 * right one, and a failed load-more rolls pageNo back. Tapping an article sends its URL through
 * interceptAction, which hands it to WebInteract or opens it in HtmlActivity.
 */
package cn.teldavel.symall.ui.home.news.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.core.WebInteract;
import cn.teldavel.symall.ui.HtmlActivity;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文章列表
 */
public class NewsListActivity extends BaseActivity<NewsListPresenter>
        implements NewsListContract.INewsListView {
    /**
     * Intent extra key for the category id read in initDataAndEvent.
     */
    public static final String PARAM_ARTICLE_CATEGORY_ID = "articleCategoryId";
    /**
     * Map keys that carry an article's URL, title and subtitle into interceptAction.
     */
    public static String INTERCEPT_ACTION = "action";
    public static String INTERCEPT_TITLE = "title";
    public static String INTERCEPT_SUB_TITLE = "subTitle";
    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    private String articleCategoryId;
    private NewsAdapter newsAdapter;
    /**
     * The page of the request in flight or last loaded; it starts at 1.
     */
    private int pageNo = 1;
    private boolean isRefresh;
    private boolean isLoad;
    /**
     * The last hasNext value the server returned; load-more asks for nothing while it is false.
     */
    private boolean hasNext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_list;
    }

    @Override
    protected NewsListPresenter getPresenter() {
        return new NewsListPresenter(mContext, this);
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
        StatusBarUtil.setTransparent(mContext);
        StatusBarUtil.setLightMode(mContext);
        Intent intent = getIntent();
        articleCategoryId = intent.getStringExtra(PARAM_ARTICLE_CATEGORY_ID);
        newsAdapter = new NewsAdapter();
        rvNews.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvNews.setAdapter(newsAdapter);
        // Packs the tapped article into the map that interceptAction reads.
        newsAdapter.setOnItemClickListener((adapter, view, position) -> {
            News news = newsAdapter.getData().get(position);
            Map<String, Object> map = new HashMap<>();
            map.put(INTERCEPT_ACTION, news.getUrl());
            map.put(INTERCEPT_TITLE, news.getTitle());
            map.put(INTERCEPT_SUB_TITLE, news.getSubTitle());
            interceptAction(map, mContext);
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            initNewsList();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the next page only when the server reported one. pageNo is advanced first,
            // and loadFailure moves it back if the request fails.
            if (hasNext) {
                isLoad = true;
                pageNo += 1;
                getNewsList();
            }
        });
        initNewsList();
    }

    @Override
    public void interceptAction(Map<String, Object> map, Context context) {
        if (map == null) {
            return;
        }
        Object action = map.get(INTERCEPT_ACTION);
        Object title = map.get(INTERCEPT_TITLE);
        Object subTitle = map.get(INTERCEPT_SUB_TITLE);
        // Without a network, or with an empty action, the tap is ignored.
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            return;
        }
        if (action == null || "".equals(action)) {
            return;
        }
        String actionStr = action.toString();
        // Actions containing "func:url" go to WebInteract, the lottery page opens only for a
        // logged-in user, and anything else opens in HtmlActivity.
        if (actionStr.contains("func:url")) {
            new WebInteract(context, getSupportFragmentManager()).interceptUrl(actionStr);
        } else if (actionStr.contains("home-lottery.html")) {
            // lottery page requires a logged-in user
            if (CoreApplication.isLogin(context)) {
                goHtml(actionStr, title, subTitle, context);
            }
        } else {
            goHtml(actionStr, title, subTitle, context);
        }
    }

    private void goHtml(String url, Object title, Object subTitle, Context context) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra("url", url);
        // The title is added only when it is non-empty, while any non-null subtitle is passed as
        // its string value.
        if (title != null && !"".equals(title)) {
            intent.putExtra("title", title.toString());
        }
        if (subTitle != null) {
            intent.putExtra("subTitle", String.valueOf(subTitle));
        }
        intent.putExtra("flag", "app");
        startActivity(intent);
    }

    private void initNewsList() {
        // Refresh always restarts from the first page. The first load and the error page's retry
        // count as a refresh too, so their failure shows the error page.
        isRefresh = true;
        pageNo = 1;
        getNewsList();
    }

    private void getNewsList() {
        if(NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getNewsList(articleCategoryId, pageNo);
        }else {
            // Offline ends whichever indicator is active as a failure, as a failed request does.
            showError(null);
        }
    }

    /**
     * Page 1 replaces the list, but only with a non-empty result, so an empty first page leaves
     * the earlier rows on screen; later pages append. Load-more is then enabled to match hasNext,
     * and whichever indicator is waiting is finished as a success.
     */
    @Override
    public void showNewsList(List<News> newsList, boolean hasNext) {
        this.hasNext = hasNext;
        if (pageNo == 1) {
            if (newsList != null && newsList.size() > 0) {
                newsAdapter.setNewData(newsList);
            }
        } else {
            newsAdapter.addData(newsList);
        }
        refreshLayout.setEnableLoadMore(hasNext);
        loadSuccess();
        refreshSuccess();
    }

    private void refreshSuccess() {
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(true);
        }
    }

    private void loadSuccess() {
        if (isLoad) {
            isLoad = false;
            refreshLayout.finishLoadMore(true);
        }
    }

    /**
     * For example, load-more moved pageNo from 2 to 3; on failure it goes back to 2, so the next
     * load-more asks for page 3 again.
     */
    private void loadFailure() {
        if (isLoad) {
            isLoad = false;
            pageNo -= 1;
            refreshLayout.finishLoadMore(false);
        }
    }

    @OnClick(R.id.iv_back)
    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void showLoading() {
        // The loading view takes over only while the progress layout is not yet showing content,
        // so later pages and refreshes keep the list on screen.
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
        // A refresh still pending here brought no page.
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void showError(String msg) {
        // Only a failed refresh replaces the list with the error page, whose retry restarts from
        // page 1. A failed load-more just ends its indicator through loadFailure.
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
            layoutProgress.showError(view -> {
                initNewsList();
            });
        }
        loadFailure();
    }

    /**
     * Row binder for one article: its title, its date, and a thumbnail that is hidden when the
     * image URL is empty.
     */
    public static class NewsAdapter extends BaseQuickAdapter<News, BaseViewHolder> {
        public NewsAdapter() {
            super(R.layout.news_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, News item) {
            helper.setText(R.id.tv_news_title, item.getTitle())
                    .setText(R.id.tv_news_date, item.getPublicDate());
            ImageView ivNews = (ImageView) helper.getView(R.id.iv_news);
            GlideImageLoader.loadImageWithPlaceHolder(ivNews, item.getImage(), R.drawable.def_image);
            ivNews.setVisibility(item.getImage().isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
