/*
 * Loads the member home screen. getHomeInfo puts the view into its loading state, asks
 * GroupMemberServiceManager for the home data and subscribes, then maps the outcome to
 * showContent, showError or showGroupMemberHomeItem. The view and activity are held by
 * BasePresenter, and the subscription is handed to its addSubscribe.
 */
package cn.teldavel.symall.ui.group_member;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.group_member.entity.GroupMemberHomeItem;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.Map;

import rx.Subscriber;

public class GroupMemberPresenter extends BasePresenter<GroupMemberHomeContract.IGroupMemberHomeView>
        implements GroupMemberHomeContract.IGroupMemberHomePresenter {

    /**
     * One manager per presenter; its only state is its API proxy.
     */
    private GroupMemberServiceManager manager = new GroupMemberServiceManager();


    public GroupMemberPresenter(FragmentActivity activity, GroupMemberHomeContract.IGroupMemberHomeView view) {
        super(activity, view);
    }

    @Override
    public void getHomeInfo(String memberId, String groupId) {
        mView.showLoading();
        addSubscribe(manager.getHomeInfo(memberId, groupId)
                .subscribe(new Subscriber<ApiResponse>() {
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
                        // Only a response passing isSuccess is used; a null or empty result map
                        // returns early, so showGroupMemberHomeItem is not called for it.
                        if (response.isSuccess(mActivity)) {
                            Map<String, Object> result = response.getResult();
                            if (result == null || result.size() <= 0) {
                                return;
                            }
                            // The "item" value comes out of an untyped map, so it is serialized
                            // back to JSON text and then parsed into a GroupMemberHomeItem.
                            String data = FastJsonUtil.toJSONString(result.get("item"));
                            GroupMemberHomeItem item = FastJsonUtil.toBean(data, GroupMemberHomeItem.class);
                            mView.showGroupMemberHomeItem(item);
                        }
                    }
                }));

    }
}
