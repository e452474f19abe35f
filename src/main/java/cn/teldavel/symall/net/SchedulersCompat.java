/*
 * Supplies a transformer for compose() that subscribes on the io scheduler and delivers results on
 * the Android main thread, so network calls never block the UI.
 */
package cn.teldavel.symall.net;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 线程切换：io 线程请求，主线程回调
 */
public class SchedulersCompat {

    public static <T> Observable.Transformer<T, T> applyIoSchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
