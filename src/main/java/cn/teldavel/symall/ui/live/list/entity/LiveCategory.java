/*
 * Holds one live-stream category as an id plus the display name that LiveCategoryAdapter shows.
 */
package cn.teldavel.symall.ui.live.list.entity;

/**
 * 直播分类
 */
public class LiveCategory {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
