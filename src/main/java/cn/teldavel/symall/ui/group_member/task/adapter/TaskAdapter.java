/*
 * Renders a task list in which each task row holds its own nested vertical list of task contents.
 * TaskAdapter binds a Task's name and gives each row a fresh TaskContentAdapter filled with that
 * task's items. A tap on a content row's registered child view is turned back into the matching
 * TaskContent and handed to the owning TaskCentreActivity through goNext.
 */
package cn.teldavel.symall.ui.group_member.task.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.group_member.task.Task;
import cn.teldavel.symall.ui.group_member.task.TaskCentreActivity;
import cn.teldavel.symall.ui.group_member.task.TaskContent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TaskAdapter extends BaseQuickAdapter<Task, BaseViewHolder> {

    /**
     * Receives the goNext calls from nested rows; it is checked for null before each use, so an
     * adapter built with null still renders but ignores taps.
     */
    private TaskCentreActivity activity;

    public TaskAdapter(TaskCentreActivity activity) {
        super(R.layout.task_centre_item);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Task item) {

        helper.setText(R.id.tv_task_name, item.getName());
        //任务下的内容列表
        RecyclerView recyclerView = helper.getView(R.id.rv_task_content);
        // Each bind builds a new layout manager and a new inner adapter, so a recycled row never
        // keeps the previous task's contents.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        final TaskContentAdapter taskContentAdapter = new TaskContentAdapter();
        recyclerView.setAdapter(taskContentAdapter);
        taskContentAdapter.setNewData(item.getItems());
        // Child clicks arrive only for views the inner adapter registers with addOnClickListener,
        // which is the status button.
        taskContentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到下一步
                TaskContent taskContent = taskContentAdapter.getData().get(position);
                if (activity != null) {
                    activity.goNext(taskContent);
                }
            }
        });
    }
}
