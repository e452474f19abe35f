/*
 * Holds a named group of tasks in the task center, keeping its TaskContent list by reference.
 */
package cn.teldavel.symall.ui.group_member.task;

import java.util.List;

/**
 * 任务中心的一组任务
 */
public class Task {

    private String name;
    /**
     * The list given to setItems is kept and returned as-is, so changing it changes this group;
     * null until set.
     */
    private List<TaskContent> items;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TaskContent> getItems() {
        return items;
    }

    public void setItems(List<TaskContent> items) {
        this.items = items;
    }
}
