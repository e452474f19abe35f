/*
 * Maps function names called from H5 pages to fully qualified Activity class names, and marks
 * which of them need a logged-in user. The two static tables are filled once when the class loads,
 * through put. Callers look up the target with getFunctionJump and the login need with
 * getFunctionLogin.
 */
package cn.teldavel.symall.core;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * H5 调用本地页面：func:url=方法名?参数 → Activity 类名（参数作为 String extras 传入）
 * <p/>
 * 不在表中的方法名由 WebInteract 调用本地方法
 */
public class ActionFunction {
    private static final String PKG = "cn.teldavel.symall.ui.";

    /**
     * 方法名 → 跳转页面
     */
    private static final Map<String, String> JUMP = new HashMap<>();

    /**
     * 需要登录的方法名
     */
    private static final Set<String> LOGIN = new HashSet<>();

    static {
        put("login", "member.login.LoginActivity", false);
        put("openStoreHome", "index.IndexActivity", false); // index=1
        put("openCart", "cart.CartBaseActivity", true);
        put("openJml", "jml.JmlHtmlActivity", true);
    }

    private static void put(String name, String activity, boolean login) {
        // The short name gets the package prefix. For example, "openCart" maps to
        // "cn.teldavel.symall.ui.cart.CartBaseActivity".
        JUMP.put(name, PKG + activity);
        if (login)
            LOGIN.add(name);
    }

    /**
     * @return 跳转页面类名，没有时返回 null
     */
    public static String getFunctionJump(String functionName) {
        // Returns null for a name that is not in the table.
        return JUMP.get(functionName);
    }

    /**
     * @return 是否需要先登录
     */
    public static boolean getFunctionLogin(String functionName) {
        // Names not in the table report false.
        return LOGIN.contains(functionName);
    }
}
