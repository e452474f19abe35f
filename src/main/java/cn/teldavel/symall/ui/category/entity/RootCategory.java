/*
 * Holds a long id, 0 until set, and a name string, null until set. Neither is checked.
 */
package cn.teldavel.symall.ui.category.entity;

/**
 * 一级分类
 */
public class RootCategory {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
