package cn.teldavel.symall.utils.permission;

import com.tbruyelle.rxpermissions.Permission;

/**
 * 请求权限回调
 */
public interface RxPermissionCallback {
    /**
     * 回调
     *
     * @param result 允许结果
     */
    void accept(boolean result);

    /**
     * 回调
     *
     * @param permission
     */
    void onPermissionResult(Permission permission);

}
