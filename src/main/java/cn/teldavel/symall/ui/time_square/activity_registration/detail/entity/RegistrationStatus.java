/*
 * Status block of a registration detail. Its name is a list of RegistrationCountDesc pieces from
 * the list package rather than a single string, and it also holds a remaining time and a flag for
 * showing that time. No unit or range is enforced on remainTime, and both primitives stay 0 and
 * false until they are set.
 */
package cn.teldavel.symall.ui.time_square.activity_registration.detail.entity;

import cn.teldavel.symall.ui.time_square.activity_registration.list.entity.RegistrationCountDesc;

import java.util.List;

public class RegistrationStatus {
    private List<RegistrationCountDesc> name;
    private long remainTime;
    private boolean showRemainTime;

    public List<RegistrationCountDesc> getName() {
        return name;
    }

    public RegistrationStatus setName(List<RegistrationCountDesc> name) {
        this.name = name;
        return this;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public RegistrationStatus setRemainTime(long remainTime) {
        this.remainTime = remainTime;
        return this;
    }

    public boolean isShowRemainTime() {
        return showRemainTime;
    }

    public RegistrationStatus setShowRemainTime(boolean showRemainTime) {
        this.showRemainTime = showRemainTime;
        return this;
    }
}
