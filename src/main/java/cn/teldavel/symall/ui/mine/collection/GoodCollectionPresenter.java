/*
 * Loads pages of favourite goods and deletes single favourites through MineServiceManager, turning
 * each reply into calls on the view. Every request is registered with addSubscribe. A list request
 * shows loading first. Completion then shows the content and ends load-more, while an error shows
 * the message and marks load-more as failed. A delete shows a blocking dialog that is cleared on
 * either ending.
 */
package cn.teldavel.symall.ui.mine.collection;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.MineServiceManager;
import cn.teldavel.symall.ui.mine.collection.entity.GoodCollection;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class GoodCollectionPresenter extends BasePresenter<GoodCollectionContract.IGoodCollectionView>
        implements GoodCollectionContract.IGoodCollectionPresenter {

    /**
     * One service manager per presenter, created in the constructor and used for both requests.
     */
    private MineServiceManager manager;

    public GoodCollectionPresenter(FragmentActivity activity, GoodCollectionContract.IGoodCollectionView view) {
        super(activity, view);
        manager = new MineServiceManager();
    }

    @Override
    public void getGoodCollectionList(String memberId, final String pageNo) {
        mView.showLoading();
        // In Rx, onCompleted and onError are mutually exclusive endings, so exactly one of the two
        // view updates below runs after onNext.
        addSubscribe(manager.getGoodCollectionList(memberId, pageNo)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.showContent();
                        mView.loadMoreCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                        mView.loadMoreError();
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        // A reply that isSuccess rejects updates nothing here, but onCompleted
                        // still calls showContent.
                        if (response.isSuccess(mActivity)) {
                            Map<String, Object> map = response.getResult();
                            List<GoodCollection> list = null;
                            boolean hasNext = false;
                            // A null or empty result map leaves list null and hasNext false.
                            if (map != null && map.size() > 0) {
                                // The items value is re-serialized and parsed again as
                                // GoodCollection beans. hasNext is true only for a real Boolean
                                // TRUE, so a missing value or the string "true" gives false.
                                list = FastJsonUtil.toList(FastJsonUtil.toJSONString(map.get("items")), GoodCollection.class);
                                hasNext = Boolean.TRUE.equals(map.get("hasNext"));
                            }
                            // An empty first page shows the no-data view instead of the list.
                            if ("1".equals(pageNo) && (list == null || list.isEmpty())) {
                                mView.showNoDataView();
                            } else if (list != null) {
                                // Traced cases: page "1" with no items gives showNoDataView. Page
                                // "2" with an empty items list passes the empty list on. Page "2"
                                // with an empty result map shows nothing.
                                mView.showGoodCollectionList(list, hasNext);
                            }
                        }
                    }
                }));
    }

    @Override
    public void deleteGoodCollection(String memberId, String id) {
        // The dialog is cleared in onCompleted or onError. One of them always ends the stream.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(manager.deleteGoodCollection(memberId, id)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                        mView.showDeleteGoodCollectionResult(e.getMessage(), false);
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        // The server message and the success flag go straight to the view, which
                        // decides what to show.
                        mView.showDeleteGoodCollectionResult(response.getMsg(), response.isSuccess(mActivity));
                    }
                }));
    }
}
