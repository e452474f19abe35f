/*
 * Loads a bargain's detail, pages through its bargain records and sends a bargain request, each by
 * subscribing to a TimeSquareServiceManager stream and passing the subscription to addSubscribe.
 * Each reply's ApiResponse is checked for success and a non-empty result map before one entry is
 * turned into a typed bean for the view. The detail call switches the page between loading,
 * content and error states, while the record and bargain calls only show and clear a load dialog.
 */
package cn.teldavel.symall.ui.time_square.limit.bargain;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.time_square.TimeSquareServiceManager;
import cn.teldavel.symall.ui.time_square.limit.bargain.entity.BargainDetail;
import cn.teldavel.symall.ui.time_square.limit.bargain.entity.record.BargainRecord;
import cn.teldavel.symall.ui.time_square.limit.bargain.entity.result.BargainResult;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

/*
 *   时尚广场-限时活动-砍价列表-砍价详情-presenter
 */
public class BargainDetailPresenter extends BasePresenter<BargainDetailContract.IBargainDetailView> implements BargainDetailContract.IBargainDetailPresenter {
    /**
     * Created once per presenter and shared by all three requests.
     */
    private TimeSquareServiceManager manager;

    public BargainDetailPresenter(FragmentActivity context, BargainDetailContract.IBargainDetailView view) {
        super(context, view);
        this.manager = new TimeSquareServiceManager();
    }

    @Override
    public void getBargainDetail(String bargainId) {
        mView.showLoading();
        addSubscribe(manager.getTimeSquareBargainDetail(bargainId).subscribe(new Subscriber<ApiResponse>() {
            // Set when onNext shows an error, so the onCompleted that follows the delivered item
            // does not replace that error with the content view.
            private boolean failed;

            @Override
            public void onCompleted() {
                if (!failed) {
                    mView.showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Stream failures show the exception message; onCompleted is not called after
                // onError, so failed is not needed on this path.
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if(apiResponse.isSuccess()){
                    Map<String,Object> result = apiResponse.getResult();
                    if(result!=null&&result.size()>0){
                        // Serializing the "item" entry to a JSON string and parsing it back
                        // converts the untyped map value into a BargainDetail.
                        BargainDetail detail = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")), BargainDetail.class);
                        mView.showBargainDetail(detail);
                        // Returning here skips the error path, so only a successful, non-empty
                        // reply reaches showBargainDetail.
                        return;
                    }
                }
                failed = true;
                mView.showError(apiResponse.getMsg());
            }
        }));
    }

    @Override
    public void getBargainRecord(String bargainId, int pageNo) {
        // Only the first page shows the dialog; for example pageNo 2 goes straight to the request.
        if (pageNo == 1) {
            showLoadDialog();
        }
        addSubscribe(manager.getTimeSquareBargainRecord(bargainId, pageNo).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                // An unsuccessful or empty reply passes nothing to the view.
                clearLoadDialog();
                if(apiResponse.isSuccess()){
                    Map<String,Object> result = apiResponse.getResult();
                    if(result!=null&&result.size()>0){
                        List<BargainRecord> list = FastJsonUtil.toList(FastJsonUtil.toJSONString(result.get("items")),BargainRecord.class);
                        // The hasNext flag is unboxed from the map and passed along with this
                        // page's list.
                        boolean hasNext = (Boolean) result.get("hasNext");
                        mView.showBargainRecord(list,hasNext);
                    }
                }
            }
        }));
    }

    @Override
    public void bargain(String bargainId) {
        // Unlike record loading, every bargain request shows the dialog, and all three callbacks
        // clear it.
        showLoadDialog();
        addSubscribe(manager.timeSquareBargain(bargainId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                clearLoadDialog();
                if(apiResponse.isSuccess()){
                    Map<String,Object> result = apiResponse.getResult();
                    if(result!=null&&result.size()>0){
                        // The "item" entry becomes a BargainResult the same way the detail reply
                        // is parsed; a failed or empty reply shows nothing.
                        BargainResult bargainResult = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")),BargainResult.class);
                        mView.showBargainResult(bargainResult);
                    }
                }
            }
        }));
    }
}
