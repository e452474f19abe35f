/*
 * Carries one live stream in the list: its name, cover image, status, room and stream addresses,
 * and a wxLive flag with its wxLiveUrl. Because it is Serializable, it can travel inside an Intent
 * or Bundle extra.
 */
package cn.teldavel.symall.ui.live.list.entity;

import java.io.Serializable;

/**
 * 直播列表的一场直播
 */
public class LiveInfo implements Serializable {

    private String id;
    private String name;
    private String image;
    /**
     * This status value is kept apart from liveStatusName, which is the text LiveInfoAdapter puts
     * on the list.
     */
    private String liveStatus;
    private String liveStatusName;
    private String imRoomId;
    private String pullUrl;
    /**
     * Stays false when the field is never set.
     */
    private boolean wxLive;
    private String wxLiveUrl;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getLiveStatusName() {
        return liveStatusName;
    }

    public void setLiveStatusName(String liveStatusName) {
        this.liveStatusName = liveStatusName;
    }

    public String getImRoomId() {
        return imRoomId;
    }

    public void setImRoomId(String imRoomId) {
        this.imRoomId = imRoomId;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    public boolean isWxLive() {
        return wxLive;
    }

    public void setWxLive(boolean wxLive) {
        this.wxLive = wxLive;
    }

    public String getWxLiveUrl() {
        return wxLiveUrl;
    }

    public void setWxLiveUrl(String wxLiveUrl) {
        this.wxLiveUrl = wxLiveUrl;
    }
}
