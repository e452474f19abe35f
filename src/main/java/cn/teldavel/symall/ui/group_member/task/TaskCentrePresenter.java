/*
 * Runs task centre requests through GroupMemberServiceManager and passes results to the task view.
 * getTaskCentre drives the view's loading, content and error states and delivers the parsed items
 * list. shareTask shows a load dialog and, on a successful response, tells the view, which
 * TaskCentreActivity answers by reloading the list. Both subscriptions are registered through
 * addSubscribe.
 */
package cn.teldavel.symall.ui.group_member.task;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.group_member.GroupMemberServiceManager;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class TaskCentrePresenter extends BasePresenter<TaskCentreContract.ITaskCentreView> implements TaskCentreContract.ITaskCentrePresenter {

    private GroupMemberServiceManager manager = new GroupMemberServiceManager();

    public TaskCentrePresenter(FragmentActivity activity, TaskCentreContract.ITaskCentreView taskCentreView) {
        super(activity, taskCentreView);
    }

    @Override
    public void getTaskCentre() {
        mView.showLoading();
        addSubscribe(manager.getTaskCentre().subscribe(new Subscriber<ApiResponse>() {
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
                        // items is turned back into JSON and parsed into Task objects. A null or
                        // empty result map skips showTask, so the view's goNext flag stays set.
                        List<Task> taskList = FastJsonUtil.toList(FastJsonUtil.toJSONString(result.get("items")), Task.class);
                        mView.showTask(taskList);
                    }
                }
            }
        }));
    }

    @Override
    public void shareTask() {
        // This uses MyUtil's dialog directly; onNext does not clear it, so it stays up until
        // onCompleted or onError runs.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(manager.shareTask().subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse response) {
                // When the isSuccess check fails, shareSuccess is not called and the task list is
                // not reloaded.
                if (response.isSuccess(mActivity)) {
                    mView.shareSuccess();
                }
            }
        }));
    }
}
