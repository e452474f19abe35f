/*
 * One row of the host section: code selects the icon and name is the text shown. The four
 * constants are the only codes RegistrationHostContentAdapter maps to icons, so a row with any
 * other code still shows its name but gets no icon.
 */
package cn.teldavel.symall.ui.time_square.activity_registration.detail.entity;

public class RegistrationHostContent {
    public static final String host_code_enrollTime = "enrollTime";// 报名时间
    public static final String host_code_activityTime =  "activityTime";// 活动时间
    public static final String host_code_condition =  "condition";// 参与条件
    public static final String host_code_address =  "address";// 活动地址

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public RegistrationHostContent setCode(String code) {
        this.code = code;
        return this;
    }

    public String getName() {
        return name;
    }

    public RegistrationHostContent setName(String name) {
        this.name = name;
        return this;
    }
}
