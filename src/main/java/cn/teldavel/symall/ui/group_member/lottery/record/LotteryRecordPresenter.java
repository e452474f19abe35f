/*
 * Fetches one page of lottery records through GroupMemberServiceManager and hands the parsed
 * result to the view. Each request first calls showLoading. On a successful response, onNext
 * converts the result map's items entry to LotteryRecordInfo objects and passes them on with its
 * hasNext value. onCompleted then calls showContent, while a failed stream calls showError
 * instead. Each subscription is passed to addSubscribe.
 */
package cn.teldavel.symall.ui.group_member.lottery.record;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.group_member.GroupMemberServiceManager;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class LotteryRecordPresenter extends BasePresenter<LotteryRecordContract.ILotteryRecordView> implements LotteryRecordContract.ILotteryRecordPresenter {
    /**
     * One manager is created per presenter and reused for every page request.
     */
    private GroupMemberServiceManager manager = new GroupMemberServiceManager();

    public LotteryRecordPresenter(FragmentActivity activity, LotteryRecordContract.ILotteryRecordView view) {
        super(activity, view);
    }

    @Override
    public void getLotteryRecord(int pageNo,String lotteryId) {
        mView.showLoading();
        Subscription subscription = manager.getLotteryRecord(pageNo,lotteryId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                mView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                // A failed response or an empty result map makes no list call, so the activity's
                // load flag stays set; a pending refresh is ended as failed in showContent.
                if (response.isSuccess(mActivity)){
                    Map<String, Object> map = response.getResult();
                    if (map!=null&&map.size()>0){
                        // The untyped items value is serialized to a JSON string and parsed back,
                        // which turns it into a typed list.
                        List<LotteryRecordInfo> dataList = FastJsonUtil.toList(FastJsonUtil.toJSONString(map.get("items")),LotteryRecordInfo.class);
                        // The result must carry hasNext as a Boolean; the cast unboxes it.
                        boolean hasNext = (boolean) map.get("hasNext");
                        mView.showLotteryRecordList(dataList,hasNext);
                   }
                 }
            }
        });
        // Handed to the base presenter through addSubscribe.
        addSubscribe(subscription);
    }
}
