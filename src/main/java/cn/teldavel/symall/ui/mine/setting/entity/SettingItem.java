/*
 * Holds one settings entry: a code that selects the function, a display title and subtitle, and an
 * optional on/off status. The adapters compare the code with the code_ constants to decide how a
 * row behaves. They treat the status as present only when it is non-empty.
 */
package cn.teldavel.symall.ui.mine.setting.entity;

public class SettingItem {
    public static final String code_aboutUS = "aboutUS";
    public static final String code_moblie = "moblie";
    public static final String code_contactUs = "contactUs";
    public static final String code_agreement = "agreement";
    public static final String code_privacy_policy = "privacy_policy";
    public static final String code_clear_cache = "clear_cache";
    public static final String code_loginPwd = "loginPwd";
    public static final String code_resetPwd = "resetPwd";
    public static final String code_noPwd = "noPwd";
    public static final String code_cancel = "cancel";
    public static final String code_thirdBind = "thirdBind";
    public static final String code_update = "update";
    public static final String code_payPwd = "payPwd";

    /**
     * These are the values of open; the item adapter checks the switch when open equals "1", which
     * is the open constant's value.
     */
    public static final String no_pwd_status_open = "1";
    public static final String no_pwd_status_close = "0";

    /**
     * code
     */
    private String code;
    /**
     * title
     */
    private String title;
    /**
     * subTitle
     */
    private String subTitle;
    /**
     * open
     */
    private String open;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * Null or empty means the row shows no switch; for the noPwd item, "1" shows the switch
     * checked and any other value unchecked.
     */
    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

}
