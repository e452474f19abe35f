/*
 * Sends the three system-message requests through MessageServiceManager and reports the results to
 * the view, passing each Subscription to addSubscribe. Loading the list drives the view's loading,
 * content and error states. Marking as read reports only success. Deleting shows a load dialog
 * during the request and a toast with the server message.
 */
package cn.teldavel.symall.ui.message.frg.system;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.message.MessageServiceManager;
import cn.teldavel.symall.ui.message.frg.system.entity.SystemMessage;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class SystemMsgPresenter extends BasePresenter<SystemMsgContract.ISystemMsgView> implements SystemMsgContract.ISystemMsgPresenter {

	/**
	 * A single manager is created in the constructor and used by all three requests.
	 */
	private MessageServiceManager messageServiceManager;


	public SystemMsgPresenter(FragmentActivity mContext, SystemMsgContract.ISystemMsgView mView) {
		super(mContext, mView);
		messageServiceManager = new MessageServiceManager();
	}

	@Override
	public void getMessageSystemList(String memberId, int pageNo) {
		// Loading shows before the request. onCompleted switches to content, and onError or a
		// refused or empty answer to the error view.
		mView.showLoading();
		Subscription subscription = messageServiceManager.getMessageSystemList(memberId, pageNo).subscribe(new Subscriber<ApiResponse>() {
			// failed is set when onNext reports an error, so a following onCompleted does not
			// switch the error view back to content.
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
			public void onNext(ApiResponse response) {
				if(response.isSuccess()){
					Map<String, Object> result = response.getResult();
					// An unsuccessful response or a null or empty result goes to showError, as a
					// failed request does.
					if(result != null && result.size() > 0){
						// The items value is turned back into JSON and parsed as SystemMessage
						// objects; hasNext decides whether the fragment offers another page.
						String json = FastJsonUtil.toJSONString(result.get("items"));
						List<SystemMessage> systemMessageList = FastJsonUtil.toList(json, SystemMessage.class);
						boolean hasNext = (boolean) result.get("hasNext");
						mView.showSystemMsgList(systemMessageList, hasNext);
						return;
					}
				}
				failed = true;
				mView.showError(response.getMsg());
			}
		});
		addSubscribe(subscription);
	}


	@Override
	public void readMessage(String memberId, long msgId) {
		// Errors and unsuccessful responses are ignored here, so the fragment leaves the message
		// unread.
		Subscription subscription = messageServiceManager.readMessage(memberId, msgId).subscribe(new Subscriber<ApiResponse>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onNext(ApiResponse response) {
				if(response.isSuccess()){
					mView.readMsgSuccess();
				}
			}
		});
		addSubscribe(subscription);
	}


    /**
     * 删除消息
     *
     * @param memberId
     * @param msgId
     */
    @Override
    public void deleteMessage(String memberId, long msgId) {
		// By the Rx contract the stream ends in exactly one of onCompleted or onError, and both of
		// them clear this dialog.
		MyUtil.showLoadDialog(mActivity);
		Subscription subscription = messageServiceManager.deleteMessage(memberId, msgId).subscribe(new Subscriber<ApiResponse>() {
			@Override
			public void onCompleted() {
				MyUtil.clearLoadDialog();
			}

			@Override
			public void onError(Throwable e) {
				MyUtil.clearLoadDialog();
				MyUtil.showToast(e.getMessage());
			}

			@Override
			public void onNext(ApiResponse response) {
				// A non-empty server message is shown as a toast before the view removes the row;
				// an unsuccessful response only clears the dialog.
				if(response.isSuccess()){
					String msg = response.getMsg();
					if(!TextUtils.isEmpty(msg)){
						MyUtil.showToast(msg);
					}
					mView.deleteMsgSuccess();
				}
			}
		});
		addSubscribe(subscription);
    }
}
