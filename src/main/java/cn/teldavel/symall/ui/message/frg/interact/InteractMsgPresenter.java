/*
 * Fetches interaction messages and deletes contacts through the message service, and forwards each
 * result to the view. Each request is an Rx subscription registered with addSubscribe. Its
 * callbacks drive the view's loading, content and error states: a list request first shows
 * loading, then either hands the parsed page to the view or reports an error.
 */
package cn.teldavel.symall.ui.message.frg.interact;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.message.MessageServiceManager;
import cn.teldavel.symall.ui.message.frg.interact.entity.InteractMessage;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class InteractMsgPresenter extends BasePresenter<InteractMsgContract.IInteractMsgView> implements InteractMsgContract.IInteractMsgPresenter {

    private MessageServiceManager messageServiceManager;

    public InteractMsgPresenter(FragmentActivity mContext, InteractMsgContract.IInteractMsgView mView) {
        super(mContext,mView);
        // Each presenter creates and owns the service manager it calls.
        messageServiceManager = new MessageServiceManager();
    }

    @Override
    public void getMessageInteractList(String memberId, int pageNo) {
        mView.showLoading();
        addSubscribe(messageServiceManager.getMessageInteractList(memberId,pageNo).subscribe(new Subscriber<ApiResponse>() {
            // Set when onNext reports a failed response, so onCompleted does not call showContent
            // and replace the error state just shown.
            private boolean failed;

            @Override
            public void onCompleted() {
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
                // The list is shown only for a successful response with a non-empty result; any
                // other answer goes to showError. The result must hold an "items" list and a
                // boolean "hasNext".
                if (apiResponse.isSuccess()) {
                    Map<String,Object> resultMap = apiResponse.getResult();
                    if (resultMap != null && resultMap.size() > 0) {
                        // The items value is serialised back to JSON and parsed as a list of
                        // InteractMessage, turning the generic map entry into typed objects.
                        List<InteractMessage> interactMessages = FastJsonUtil.toList(FastJsonUtil.toJSONString(resultMap.get("items")), InteractMessage.class);
                        boolean hasNext = (boolean) resultMap.get("hasNext");
                        mView.showInteractMsgList(interactMessages,hasNext);
                        return;
                    }
                }
                failed = true;
                mView.showError(apiResponse.getMsg());
            }
        }));
    }

    @Override
    public void deleteContact(long contactId, String merchantImUserId) {
        addSubscribe(messageServiceManager.deleteContact(contactId,merchantImUserId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                // Runs after the stream ends whatever the response said; a response that is not
                // successful reaches the view only through this showContent, with no error shown.
                mView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.isSuccess()) {
                    mView.deleteContactSuccess();
                }
            }
        }));
    }
}
