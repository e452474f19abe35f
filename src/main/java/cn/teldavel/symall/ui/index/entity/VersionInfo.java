/*
 * Holds latest-version data: an int version code, description, download url and an int
 * force-update flag, each with plain accessors.
 */
package cn.teldavel.symall.ui.index.entity;

/**
 * 最新版本; isForceUpdate 为 0 时强制更新
 */
public class VersionInfo {

    /**
     * An int, so it can be compared directly with an installed version code.
     */
    private int versionCode;
    private String description;
    private String downloadUrl;
    /**
     * Stored as an int, not a boolean, and never interpreted by this class.
     */
    private int isForceUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }
}
