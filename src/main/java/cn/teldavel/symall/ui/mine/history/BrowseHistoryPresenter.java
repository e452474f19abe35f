/*
 * Fetches one page of browse history through MineServiceManager and passes it to the view. The
 * loading state is shown first. The JSON result is turned into BrowseHistoryItem objects, and the
 * view then ends in either the content state or the error state. The subscription is handed to
 * addSubscribe.
 */
package cn.teldavel.symall.ui.mine.history;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.MineServiceManager;
import cn.teldavel.symall.ui.mine.history.entity.BrowseHistoryItem;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 浏览历史p层
 */

public class BrowseHistoryPresenter extends BasePresenter<BrowseHistoryContract.IBrowseHistoryView>
        implements BrowseHistoryContract.IBrowseHistoryPresenter {

    private MineServiceManager manager;

    public BrowseHistoryPresenter(FragmentActivity activity, BrowseHistoryContract.IBrowseHistoryView view) {
        super(activity, view);
        this.manager = new MineServiceManager();
    }

    @Override
    public void getBrowseHistory(String memberId, String pageSize, String pageNo) {
        // Called before every page request, including load-more. The view ignores it once content
        // is already showing.
        mView.showLoading();
        addSubscribe(manager.getBrowseHistory(memberId, pageSize, pageNo)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        // Runs only if the stream finishes without an error. It comes after any
                        // onNext call, so the page has already been added.
                        mView.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception message can be null. The view only checks its own
                        // load-more flag, not the message.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        // Pages are passed on only for a successful, non-empty result. In any
                        // other case the view gets no showBrowseHistoryList call.
                        if (response.isSuccess(mActivity)) {
                            Map<String, Object> map = response.getResult();
                            if (map != null && map.size() > 0) {
                                // The cast unboxes the value to boolean, so the result map must
                                // contain a boolean under the "hasNext" key.
                                boolean hasNext = (boolean) map.get("hasNext");
                                // The items object is written back to JSON and parsed again as a
                                // typed list. This turns the generic map values into
                                // BrowseHistoryItem instances.
                                String jsonData = FastJsonUtil.toJSONString(map.get
                                        ("items"));
                                List<BrowseHistoryItem> list = FastJsonUtil.toList
                                        (jsonData, BrowseHistoryItem.class);
                                mView.showBrowseHistoryList(list, hasNext);
                            }
                        }
                    }
                }));
    }
}
