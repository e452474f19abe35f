/*
 * The id is a String, while RootCategory and SecondCategory use long ids, so comparing them needs
 * a conversion.
 */
package cn.teldavel.symall.ui.category.entity;

import java.util.List;

/**
 * 按一级分类缓存的二级分类
 */
public class CacheSecondCategory {

    private String id;
    /**
     * Stored as the same reference it was set with, and null until set.
     */
    private List<SecondCategory> secondCategoryList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<SecondCategory> getSecondCategoryList() {
        return secondCategoryList;
    }

    public void setSecondCategoryList(List<SecondCategory> secondCategoryList) {
        this.secondCategoryList = secondCategoryList;
    }
}
