/*
 * Holds one entry of the registration list; RegistrationListAdapter reads its time, title, image,
 * status and enroll info to fill a row. Setters return this so fields can be set in a chain.
 */
package cn.teldavel.symall.ui.time_square.activity_registration.list.entity;

import java.util.List;

public class RegistrationInfo {
    /**
     * Status values that the adapter matches exactly against status to pick the title icon; any
     * other value passes drawable id 0.
     */
    public static final String registration_status_enroll = "enroll";
    public static final String registration_status_notice = "notice";
    public static final String registration_status_going = "going";

    private long id;
    private String title;
    private String activityTime;
    private String image;
    /**
     * Pieces whose names are joined in order into one description line; a null or empty list hides
     * that line.
     */
    private List<RegistrationCountDesc> enrollInfo;

    /**
     * The adapter matches this case-sensitively against the constants above.
     */
    private String status;
    private String statusName;

    public long getId() {
        return id;
    }

    public RegistrationInfo setId(long id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public RegistrationInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public RegistrationInfo setActivityTime(String activityTime) {
        this.activityTime = activityTime;
        return this;
    }

    public String getImage() {
        return image;
    }

    public RegistrationInfo setImage(String image) {
        this.image = image;
        return this;
    }

    public List<RegistrationCountDesc> getEnrollInfo() {
        return enrollInfo;
    }

    public RegistrationInfo setEnrollInfo(List<RegistrationCountDesc> enrollInfo) {
        this.enrollInfo = enrollInfo;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public RegistrationInfo setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getStatusName() {
        return statusName;
    }

    public RegistrationInfo setStatusName(String statusName) {
        this.statusName = statusName;
        return this;
    }
}
