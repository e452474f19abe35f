/*
 * Pairs the task centre view and presenter interfaces: the presenter loads tasks and reports
 * shares, and the view receives the task list and the share-success signal.
 */
package cn.teldavel.symall.ui.group_member.task;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

import java.util.List;

public class TaskCentreContract {

    public interface ITaskCentreView extends IBaseView {
        // 显示任务中心
        void showTask(List<Task> taskList);
        // 分享成功
        void shareSuccess();
    }

    public interface ITaskCentrePresenter extends IPresenter {
        // 获取任务中心
        void getTaskCentre();
        // 分享任务
        void shareTask();
    }
}
