// Stand-in for RxPermissions 0.9.x (RxJava 1): answers each request from the permissions the app already holds (ContextCompat.checkSelfPermission); no system dialog is shown.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import rx.Observable;

public class RxPermissions {

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits true once, when every permission is held. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted);
    }

    public Observable<Permission> requestEach(String... permissions) {
        return Observable.from(permissions).map(name -> {
            boolean granted = isGranted(name);
            return new Permission(name, granted,
                    !granted && ActivityCompat.shouldShowRequestPermissionRationale(mActivity, name));
        });
    }
}
