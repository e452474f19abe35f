/*
 * Holds the key names under which the app's preference entries are stored; each constant's value
 * is the literal key string. regId and PUSH_REG_ID are different strings, so they name two
 * separate entries.
 */
package cn.teldavel.symall.util.sp;

/**
 * <p>类名：SharedPreferencesParam</p>
 * <p>功能描述：SharedPreferences共享参数</p>
 */

public class SharedPreferencesParam {
    public static final String token = "token"; // 接口token
    public static final String memberId = "memberId"; // 会员Id
    public static final String loginMember = "loginMember"; // 登录用户
    public static final String regId = "regId"; // 推送Id
    /**
     * Holds JSON text written by putLocatedInfo.
     */
    public static final String locatedInfo = "locatedInfo"; // 定位信息
    /**
     * Holds a Base64 text of a serialized ChooseAddress.
     */
    public static final String currentAddress = "currentAddress"; // 选择地址
    public static final String imUserId = "imUserId"; // im用户Id
    public static final String versionCode = "versionCode";
    /**
     * Receives the store code of the chosen address's store.
     */
    public static final String warehouse = "warehouse"; // 仓库号
    public static final String store = "store"; // 门店号
    public static final String AGREE_AGREEMENT = "agreeAgreement"; // 用户协议条款

    public static final String selfPickUp = "selfPickUp"; // 自提门店
    /**
     * Holds a Base64 text of a serialized LocateInfo.
     */
    public static final String selfPickUp_location = "selfPickUpLocation"; // 自提门店定位信息

    public static final String PUSH_REG_ID = "pushRegId"; // 推送Id
    public static final String PUSH_REGISTER_STATUS = "pushRegisterStatus";  // 推送注册状态
    public static final String receiverId = "receiverId";

    public static final String salesAccountId = "salesAccountId";
    public static final String groupId = "groupId";

    public static final String mobile = "mobile"; // 手机号

    public static final String isWidgetExist = "isWidgetExist"; // Widget是否存在

    public static final String festivalInfo = "festivalInfo"; // 节日信息
}
