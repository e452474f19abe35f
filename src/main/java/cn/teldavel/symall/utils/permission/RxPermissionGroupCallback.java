package cn.teldavel.symall.utils.permission;

import com.tbruyelle.rxpermissions.Permission;

/**
 * 组权限回调
 */
public class RxPermissionGroupCallback implements RxPermissionCallback {
    /**
     * 回调
     *
     * @param result 允许结果
     */
    @Override
    public void accept(boolean result) {

    }

    /**
     * 回调
     *
     * @param permission
     */
    @Override
    public void onPermissionResult(Permission permission) {

    }
}
