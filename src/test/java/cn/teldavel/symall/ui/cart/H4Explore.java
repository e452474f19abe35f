package cn.teldavel.symall.ui.cart;

import org.junit.Before;
import org.junit.runner.JUnitCore;

import cn.teldavel.symall.StartApp;

/** TEMP exploration driver (helper 4): StartApp with a logged-in member. Delete before the end. */
public class H4Explore extends StartApp {
    public static void main(String[] args) {
        System.setProperty("start.args", String.join(" ", args).trim());
        org.junit.runner.Result r = JUnitCore.runClasses(H4Explore.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(0);
    }

    @Before
    public void signIn() {
        cn.teldavel.symall.util.sp.SharedPreferencesUtil sp = cn.teldavel.symall.util.sp.SharedPreferencesUtil.getInstance();
        sp.put("memberId", "1001");
        sp.put("token", "tk");
    }
}
