/*
 * Loads and submits real-name data through MineServiceManager, and registers each RxJava
 * subscription with addSubscribe. Loading drives the view's showLoading, showContent and
 * showError; submission uses a load dialog instead. The "item" entry of the response result is
 * serialized back to JSON and parsed into AutonymInfo before it reaches the view.
 */
package cn.teldavel.symall.ui.mine.autonym;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.MineServiceManager;
import cn.teldavel.symall.ui.mine.autonym.entity.AutonymInfo;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

/**
 * 函数名字: AutonymPresenter
 * 函数功能: 实名认证
 */
public class AutonymPresenter extends BasePresenter<AutonymContract.IAutonymView> implements AutonymContract.IAutonymPresenter {

    private MineServiceManager manager = new MineServiceManager();

    public AutonymPresenter(FragmentActivity activity, AutonymContract.IAutonymView view) {
        super(activity, view);
    }

    @Override
    public void addAutonym(String realName, String idCardNo) {
        // The dialog is cleared in onCompleted and in onError, not in onNext.
        showLoadDialog();
        addSubscribe(manager.addAutonym(realName, idCardNo).subscribe(new Subscriber<ApiResponse>() {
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
                if (apiResponse.isSuccess(mActivity)) {
                    String msg = apiResponse.getMsg();
                    // A non-empty server message is shown; otherwise a fixed success text is
                    // shown.
                    MyUtil.showToast(TextUtils.isEmpty(msg) ? "恭喜您,实名认证成功!" : msg);
                    mView.addAutonymSuccess();
                }
            }
        }));

    }

    @Override
    public void getAutonymInfo() {
        // showContent is called only in onCompleted, while a failed stream ends in the error view
        // with its retry.
        mView.showLoading();
        addSubscribe(manager.getAutonymInfo().subscribe(new Subscriber<ApiResponse>() {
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
                    Map<String, Object> result = apiResponse.getResult();
                    // A null or empty result map leaves the view unchanged, and showAutonymInfo is
                    // not called.
                    if (result != null && result.size() > 0) {
                        // The JSON round trip turns the untyped "item" value into an AutonymInfo;
                        // showAutonymInfo handles a null bean by showing the error view.
                        String json = FastJsonUtil.toJSONString(result.get("item"));
                        AutonymInfo autonymInfo = FastJsonUtil.toBean(json, AutonymInfo.class);
                        mView.showAutonymInfo(autonymInfo);
                    }
                }
            }
        }));
    }

}
