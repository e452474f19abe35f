/*
 * Sends the group member registration request through GroupMemberServiceManager and reports the
 * result to the guide view. register subscribes to the service's observable and hands the
 * subscription to addSubscribe. The subscriber closes the loading dialog that the fragment opened
 * and shows a toast only on socket timeouts. It calls registerSuccess only when the response
 * reports success for mActivity.
 */
package cn.teldavel.symall.ui.group_member.frg.guide;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.group_member.GroupMemberServiceManager;
import cn.teldavel.symall.utils.MyUtil;

import java.net.SocketTimeoutException;

import rx.Subscriber;

public class GuideFragmentPresenter extends BasePresenter<GuideFragmentContract.IGuideFragmentView> implements GuideFragmentContract.IGuideFragmentPresenter {

    /**
     * Created once per presenter and reused for every register call.
     */
    private GroupMemberServiceManager groupMemberServiceManager;

    public GuideFragmentPresenter(FragmentActivity activity, GuideFragmentContract.IGuideFragmentView view) {
        super(activity, view);
        groupMemberServiceManager = new GroupMemberServiceManager();
    }

    @Override
    public void register(String memberId) {
        addSubscribe(groupMemberServiceManager.register(memberId)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        // Both terminal callbacks clear the dialog, because a stream ends with
                        // either completion or an error.
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                        // Any other error closes the loading dialog without a message.
                        if (e instanceof SocketTimeoutException) {
                            MyUtil.showToast("网络超时,请检查网络!");
                        }
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // A response that is not a success calls nothing on the view, so the guide
                        // dialog stays open.
                        if (apiResponse.isSuccess(mActivity)) {
                            mView.registerSuccess();
                        }
                    }
                })
        );
    }
}
