/*
 * Fetches one month of points through the service manager and reports to the view. It calls
 * showLoading first. A successful, non-empty result becomes a MallPointMonth passed to
 * showMallPointMonth. Completion calls showContent, and an error calls showError with the
 * exception's message.
 */
package cn.teldavel.symall.ui.group_member.point.detail.frg.mall;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.group_member.GroupMemberServiceManager;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.Map;

import rx.Subscriber;

public class MallPointPresenter extends BasePresenter<MallPointContract.IMallPointView>
		implements MallPointContract.IMallPointPresenter {

	private final GroupMemberServiceManager manager;

	public MallPointPresenter(FragmentActivity fragmentActivity, MallPointContract.IMallPointView mView) {
		super(fragmentActivity, mView);
		this.manager = new GroupMemberServiceManager();
	}

	@Override
	public void getMallPointByMonth(String cardNo, String month) {
		mView.showLoading();
		addSubscribe(manager.getMallPointByMonth(cardNo, month)
				.subscribe(new Subscriber<ApiResponse>() {
					@Override
					public void onCompleted() {
						// In RxJava onCompleted follows onNext. So after a shown month the refresh
						// has already ended, while after an unusable answer showContent ends it as
						// failed.
						mView.showContent();
					}

					@Override
					public void onError(Throwable e) {
						mView.showError(e.getMessage());
					}

					@Override
					public void onNext(ApiResponse apiResponse) {
						if (apiResponse.isSuccess(mActivity)) {
							Map<String, Object> map = apiResponse.getResult();
							// A failed response, or a null or empty result map, shows nothing; the
							// view is left to onCompleted.
							if (map != null && map.size() > 0) {
								boolean hasNext = (Boolean) map.get("hasNext");

								// The generic map value is written back to JSON and parsed again
								// so it becomes a typed MallPointMonth.
								String item = FastJsonUtil.toJSONString(map.get("item"));
								MallPointMonth pointMonth = FastJsonUtil.toBean(item, MallPointMonth.class);
								mView.showMallPointMonth(pointMonth, hasNext);
							}
						}
					}
				}));
	}

}
