/*
 * Fetches one page of a member's exchange records and passes the items and the hasNext flag to the
 * list view. The view's loading page is shown when the request starts, the content page on
 * completion and the error page with the error message on failure. onNext forwards data only for a
 * successful response with a non-empty result map.
 */
package cn.teldavel.symall.ui.group_member.exchange_record.list;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.group_member.GroupMemberServiceManager;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ExchangeRecordListPresenter extends BasePresenter<ExchangeRecordListContract.IExchangeRecordListView> implements ExchangeRecordListContract.IExchangeRecordListPresenter {

    private GroupMemberServiceManager manager = new GroupMemberServiceManager();

    public ExchangeRecordListPresenter(FragmentActivity activity, ExchangeRecordListContract.IExchangeRecordListView view) {
        super(activity, view);
    }

    @Override
    public void getExchangeRecordList(String memberId, int pageNo) {
        mView.showLoading();
        addSubscribe(manager.getExchangeRecordList(memberId, pageNo).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                mView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.isSuccess(mActivity)) {
                    Map<String, Object> resultMap = apiResponse.getResult();
                    if (resultMap != null && resultMap.size() > 0) {
                        // The items entry is written back to JSON text so it can be parsed into a
                        // list of record beans.
                        String itemListString = FastJsonUtil.toJSONString(resultMap.get("items"));
                        // hasNext must be present as a boolean in the result; the cast unboxes it.
                        boolean hasNext = (boolean) resultMap.get("hasNext");
                        // 转成Bean对象
                        List<ExchangeRecordItem> items = FastJsonUtil.toList(itemListString, ExchangeRecordItem.class);
                        mView.showExchangeRecordList(items, hasNext);
                    }
                }
            }
        }));
    }
}
