/*
 * Fetches share information for ShareFragment through MineServiceManager and hands a parsed
 * ShareInfo to the view. A loading dialog covers the request and is cleared when it completes or
 * fails. Only a successful, non-empty response whose item entry parses is passed on to the view.
 */
package cn.teldavel.symall.ui.mine.share;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.MineServiceManager;
import cn.teldavel.symall.ui.mine.share.entity.ShareInfo;
import cn.teldavel.symall.utils.JsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class SharePresenter extends BasePresenter<ShareContract.IShareView> implements ShareContract.ISharePresenter {

    private final MineServiceManager manager;

    public SharePresenter(FragmentActivity activity, ShareContract.IShareView mView) {
        super(activity, mView);
        manager = new MineServiceManager();
    }

    @Override
    public void getShareInfo(String memberId, String shareType, String code, String groupId) {
        MyUtil.showLoadDialog(mActivity);
        Subscription subscribe = manager.getShareInfo(memberId, shareType, code, groupId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                // An error only clears the dialog; the view gets no showError call, so the share
                // dialog stays open with nothing shared.
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.isSuccess()) {
                    Map<String, Object> result = apiResponse.getResult();
                    // A failed response or an empty result is ignored silently; the toast appears
                    // only when parsing item yields null.
                    if (result != null && result.size() > 0) {
                        ShareInfo shareInfo = JsonUtil.getData(result.get("item"), ShareInfo.class);
                        if (shareInfo != null) {
                            mView.showShareInfo(shareInfo);
                        } else {
                            MyUtil.showToast("没有获取到分享信息");
                        }
                    }
                }
            }
        });

        // Registers the subscription with addSubscribe from BasePresenter.
        addSubscribe(subscribe);
    }

}
