/*
 * Fetches one page of articles and reports to the view in a fixed order: showLoading first, then
 * either showNewsList followed by showContent, or showError. A successful response must carry a
 * result map holding an "items" list, which is turned into News objects through a JSON round trip,
 * and a boolean "hasNext". Each request's subscription is handed to addSubscribe.
 */
package cn.teldavel.symall.ui.home.news.list;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.home.news.NewsServiceManager;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class NewsListPresenter extends BasePresenter<NewsListContract.INewsListView>
        implements NewsListContract.INewsListPresenter {
    private NewsServiceManager manager;

    public NewsListPresenter(FragmentActivity context, NewsListContract.INewsListView view) {
        super(context, view);
        manager = new NewsServiceManager();
    }

    @Override
    public void getNewsList(String articleCategoryId, int pageNo) {
        mView.showLoading();
        addSubscribe(manager.getNewsList(articleCategoryId, pageNo)
                .subscribe(new Subscriber<ApiResponse>() {
                    // A per-request flag that becomes true once onNext has sent the response to
                    // showError.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        // Runs after onNext, so content is shown once the response has been
                        // handled, unless showError already ended the request.
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // A non-success response or an empty result map goes to showError, as a
                        // failed request does.
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> dataMap = apiResponse.getResult();
                            if (dataMap != null && dataMap.size() > 0) {
                                // The raw "items" value is written back to JSON text and then
                                // parsed as a list of News.
                                String items = FastJsonUtil.toJSONString(dataMap.get("items"));
                                List<News> newsList = FastJsonUtil.toList(items, News.class);
                                // Read from the map as a Boolean and unboxed.
                                boolean hasNext = (boolean) dataMap.get("hasNext");
                                mView.showNewsList(newsList, hasNext);
                                return;
                            }
                        }
                        failed = true;
                        mView.showError(apiResponse.getMsg());
                    }
                }));
    }
}
