/*
 * Asks MineServiceManager for the invitation image and hands the raw response body to the view
 * without parsing it. The loading state is shown before the request. A completed request moves the
 * view to content, and a failure moves it to the error view. The subscription is handed to
 * addSubscribe.
 */
package cn.teldavel.symall.ui.mine.invite;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.MineServiceManager;

import okhttp3.ResponseBody;

import rx.Subscriber;

/**
 * 邀请好友
 */

public class InviteFriendPresenter extends BasePresenter<InviteFriendContract.IInviteFriendView>
        implements InviteFriendContract.IInviteFriendPresenter {

    private MineServiceManager manager;

    public InviteFriendPresenter(FragmentActivity activity, InviteFriendContract.IInviteFriendView view) {
        super(activity, view);
        this.manager = new MineServiceManager();
    }

    @Override
    public void inviteFriend(String memberId, String productId, String merchantCode) {
        // showLoading is called before subscribing, so the loading view is on screen while the
        // request is running.
        mView.showLoading();
        addSubscribe(manager.inviteFriend(memberId, productId, merchantCode)
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        mView.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        // The body goes straight to the view, which decodes its byte stream into a
                        // bitmap.
                        mView.showResponseBody(body);
                    }
                })
        );
    }
}
