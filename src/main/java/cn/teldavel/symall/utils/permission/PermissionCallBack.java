package cn.teldavel.symall.utils.permission;

import com.tbruyelle.rxpermissions.Permission;

/**
 * 权限回调
 */

public interface PermissionCallBack {
    /**
     * 权限请求结果回调
     *
     * @param permission
     */
    void onPermissionResult(final Permission permission);

    /**
     * 布尔类型结果回调
     *
     * @param result
     */
    void onPermissionResult(final boolean result);
}
