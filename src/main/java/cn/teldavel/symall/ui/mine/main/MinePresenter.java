/*
 * Loads the member home data for the mine screen and runs the jml check through
 * MineServiceManager, then passes the results to the view. Each request shows a loading state,
 * subscribes to the manager's stream and registers the subscription with addSubscribe. A failed or
 * empty response passes nothing to the view.
 */
package cn.teldavel.symall.ui.mine.main;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.MineServiceManager;
import cn.teldavel.symall.ui.mine.main.entity.MemberHome;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class MinePresenter extends BasePresenter<MineContract.IMineView> implements MineContract.IMinePresenter {
    private final MineServiceManager manager = new MineServiceManager();

    public MinePresenter(FragmentActivity activity, MineContract.IMineView view) {
        super(activity, view);
    }

    @Override
    public void getMineHome() {
        // The loading state is replaced by showContent when the stream completes, even if onNext
        // found nothing to show, or by showError if the stream fails.
        mView.showLoading();
        Subscription subscription = manager.getMineHome().subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                mView.showContent();
            }

            @Override
            public void onError(Throwable throwable) {
                mView.showError(throwable.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.isSuccess(mActivity)) {
                    Map<String, Object> result = apiResponse.getResult();
                    // An unsuccessful response, or a null or empty result, returns here without
                    // calling showMemberHome.
                    if (result == null || result.size() <= 0) {
                        return;
                    }
                    // The item entry is written back to JSON and parsed again, which turns the
                    // generic map value into a MemberHome.
                    String jsonStr = FastJsonUtil.toJSONString(result.get("item"));
                    MemberHome memberHome = FastJsonUtil.toBean(jsonStr, MemberHome.class);
                    mView.showMemberHome(memberHome);

                }
            }
        });
        addSubscribe(subscription);
    }

    @Override
    public void checkJml() {
        // clearLoadDialog runs in every callback, so the dialog closes on success, on error and on
        // completion; a normal run calls it twice, once in onNext and once in onCompleted.
        showLoadDialog();
        Subscription subscription = manager.checkJml().subscribe(new Subscriber<ApiResponse>() {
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
                if (apiResponse.isSuccess(mActivity)) {
                    Map<String, Object> result = apiResponse.getResult();
                    if (result == null || result.size() <= 0) {
                        return;
                    }
                    // A missing value becomes an empty string, and any other value is turned into
                    // text, so a number 1024 arrives as "1024".
                    String jmlUserId = result.get("value") == null ? "" : String.valueOf(result.get("value"));
                    mView.checkJmlResult(jmlUserId);
                }
            }
        });
        addSubscribe(subscription);
    }
}
