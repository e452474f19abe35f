package cn.teldavel.symall.utils.permission;

/**
 * 请求每个权限结束回调
 */

public interface PermissionEndCallBack {
    /**
     * 权限请求结束
     */
    void callbackEnd();
}
