/*
 * Holds festival settings: an enabled flag plus a list image and a detail image as strings;
 * Serializable so it can go in a Bundle or Intent.
 */
package cn.teldavel.symall.ui.index.entity;

import java.io.Serializable;

/**
 * 节日活动: enabled 时商品列表与详情叠加节日图片
 */
public class FestivalInfo implements Serializable {

    /**
     * Defaults to false; the image fields can be set either way, and nothing here clears them when
     * this is false.
     */
    private boolean enabled;
    private String listImage;
    private String detailImage;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getListImage() {
        return listImage;
    }

    public void setListImage(String listImage) {
        this.listImage = listImage;
    }

    public String getDetailImage() {
        return detailImage;
    }

    public void setDetailImage(String detailImage) {
        this.detailImage = detailImage;
    }
}
