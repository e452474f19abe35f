/*
 * Loads the member rank list, checks real-name status and claims the rank coupon by subscribing to
 * GroupMemberServiceManager observables and passing results to the rank view. Each call registers
 * its subscription through addSubscribe. Responses reach the view only after
 * response.isSuccess(mActivity) passes. The rank list drives the view's page-level loading,
 * content and error states, while the other two calls use the inherited load dialog instead.
 */
package cn.teldavel.symall.ui.group_member.rank_privilege;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.group_member.GroupMemberServiceManager;
import cn.teldavel.symall.ui.group_member.rank_privilege.entity.RankPrivilegeItem;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class RankPrivilegePresenter extends BasePresenter<RankPrivilegeContract.IRankPrivilegeView> implements RankPrivilegeContract.IRankPrivilegePresenter {

    /**
     * One service manager per presenter, shared by all three requests.
     */
    private GroupMemberServiceManager manager = new GroupMemberServiceManager();

    public RankPrivilegePresenter(FragmentActivity activity, RankPrivilegeContract.IRankPrivilegeView rankPrivilegeView) {
        super(activity, rankPrivilegeView);
    }

    @Override
    public void getRankPrivilegeList() {
        // Loading is shown before subscribing. onCompleted switches to content and onError to the
        // error state with the exception message, which Throwable.getMessage may return as null.
        mView.showLoading();
        addSubscribe(manager.getRankPrivilegeList().subscribe(new Subscriber<ApiResponse>() {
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
                if (response.isSuccess(mActivity)) {
                    Map<String, Object> result = response.getResult();
                    if (result != null && ! result.isEmpty()) {
                        // The items entry is turned back into JSON text and parsed as a list of
                        // RankPrivilegeItem. A null or empty result map skips this step, so the
                        // view keeps whatever list it already had.
                        List<RankPrivilegeItem> rankPrivilegeList = FastJsonUtil.toList(FastJsonUtil.toJSONString(result.get("items")), RankPrivilegeItem.class);
                        mView.showRankPrivilegeList(rankPrivilegeList);
                    }
                }
            }
        }));
    }

    @Override
    public void checkAutonym() {
        showLoadDialog();
        addSubscribe(manager.checkAutonym().subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse response) {
                // The dialog is cleared here as well as in onCompleted and onError, so it goes
                // away as soon as data arrives, whichever callback runs first.
                clearLoadDialog();
                if (response.isSuccess(mActivity)) {
                    Map<String, Object> result = response.getResult();
                    if (result != null && ! result.isEmpty()) {
                        try {
                            // The value entry is cast straight to boolean. A missing entry or one
                            // of another type throws, the exception is caught below, and
                            // isCertified is then not called at all.
                            boolean realname = (boolean) result.get("value");
                            mView.isCertified(realname);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }));
    }

    @Override
    public void receiveRankPrivilegeCoupon() {
        showLoadDialog();
        addSubscribe(manager.receiveRankPrivilegeCoupon().subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse response) {
                clearLoadDialog();
                if (response.isSuccess(mActivity)) {
                    // The server message is toasted only when it is non-empty, but receiveSuccess
                    // fires on every successful response.
                    if (! TextUtils.isEmpty(response.getMsg())) {
                        MyUtil.showToast(response.getMsg());
                    }
                    mView.receiveSuccess();
                }
            }
        }));
    }
}
