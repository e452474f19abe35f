/*
 * Fetches member card data for MemberCodeFragment through MineServiceManager and reports progress
 * back to the view. Each call shows loading and then subscribes. A successful response with a
 * non-empty result becomes a MemberCode by re-serialising its "item" entry with FastJson.
 * Completion always switches the view to content, even if no bean was delivered, while an error
 * passes the exception message to showError.
 */
package cn.teldavel.symall.ui.mine.code.frg.member_code;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.MineServiceManager;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.Map;

import rx.Subscriber;

public class MemberCodePresenter extends BasePresenter<MemberCodeContract.IMemberCodeView> implements MemberCodeContract.IMemberCodePresenter {
    private MineServiceManager manager = new MineServiceManager();
    public MemberCodePresenter(FragmentActivity activity, MemberCodeContract.IMemberCodeView view) {
        super(activity, view);
    }

    @Override
    public void getMemberCode() {

        mView.showLoading();

        addSubscribe(manager.getMemberCode().subscribe(new Subscriber<ApiResponse>() {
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
                // When isSuccess fails or the result map is null or empty, nothing reaches
                // showMemberCode, but onCompleted still shows content.
                if (response.isSuccess(mActivity)) {
                    Map<String, Object> result = response.getResult();
                    if (result != null && result.size()>0){
                        MemberCode memberCode = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")), MemberCode.class);
                        mView.showMemberCode(memberCode);
                    }
                }
            }
        }));
    }
}
