// Stand-in for RxPermissions 0.9.x (RxJava 1): as the library does, it asks the system for the permissions not yet held through a headless fragment's requestPermissions, and answers each from the permissions the app holds (ContextCompat.checkSelfPermission) once the user has answered.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.AsyncSubject;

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
        List<String> missing = new ArrayList<>();
        for (String name : permissions) {
            if (!isGranted(name)) {
                missing.add(name);
            }
        }
        Observable<Object> answered = missing.isEmpty() ? Observable.just(null) : ask(missing.toArray(new String[0]));
        return answered.flatMap(answer -> Observable.from(permissions)).map(name -> {
            boolean granted = isGranted(name);
            return new Permission(name, granted,
                    !granted && ActivityCompat.shouldShowRequestPermissionRationale(mActivity, name));
        });
    }

    private Observable<Object> ask(String[] names) {
        AskFragment fragment = new AskFragment();
        mActivity.getFragmentManager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
        fragment.requestPermissions(names, 42);
        return fragment.answer;
    }

    /** Receives the system's answer, then leaves. */
    public static class AskFragment extends Fragment {
        final AsyncSubject<Object> answer = AsyncSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // A fresh fragment is added and removed for each request here, while the library keeps
            // one headless fragment for all requests.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            answer.onNext(null);
            answer.onCompleted();
        }
    }
}
