/*
 * Base activity that fetches the shared Volley request queue and image loader in onCreate and then
 * calls the subclass's initData. startLoader shows the load dialog and posts a LoaderTask to one
 * static worker thread shared by all activities, so tasks run one at a time. Results return
 * through a DataHandler built on the thread that calls startLoader, which needs a Looper.
 * showLoading and dismissLoading manage a separate per-activity dialog.
 */
package cn.teldavel.symall.core;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.model.RequestModel;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

/**
 * Activity基类
 * <p/>
 * 1、创建、删除等待框
 * 2、执行异步数据加载/停止加载数据线程方法
 */
public abstract class SYActivity extends FragmentActivity {

    protected Dialog dl_load;
    protected ImageLoader mImageLoader;
    protected RequestQueue mRequestQueue;

    /**
     * Static initializers run in textual order, so the thread is started before sWorker asks for
     * its looper.
     */
    private static final HandlerThread sWorkerThread = new HandlerThread("loader");

    static {
        sWorkerThread.start();
    }

    private static final Handler sWorker = new Handler(sWorkerThread.getLooper());
    private LoaderTask mLoaderTask;
    private final Object mLock = new Object();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mRequestQueue = VolleyUtil.getRequestQueue();
        mImageLoader = VolleyUtil.getImageLoader();

        // Runs after the Volley fields are set, so initData in a subclass can use them.
        this.initView();
    }

    private void initView() {
        this.initData();
    }

    protected abstract void initData();

    protected void startLoader(RequestModel requestModel, DataCallback dataCallback) {
        // LoaderTask clears this dialog through SYUtil when it finishes.
        SYUtil.showLoadDialog(this);
        synchronized (mLock) {
            DataHandler dataHandler = new DataHandler(dataCallback);
            // Each call replaces mLoaderTask, so stopLoader can stop only the most recent task.
            mLoaderTask = new LoaderTask(requestModel, dataHandler);
            sWorkerThread.setPriority(Thread.NORM_PRIORITY);
            sWorker.post(mLoaderTask);
        }
    }

    public void stopLoader() {
        synchronized (mLock) {
            if (mLoaderTask != null)
                mLoaderTask.stopLocked();
        }
    }

    /**
     * 关闭等待框
     */
    protected void dismissLoading() {
        if (dl_load != null && dl_load.isShowing()) {
            dl_load.dismiss();
        }
    }

    /**
     * 打开等待框
     */
    protected void showLoading() {
        // Dismisses any earlier dialog first so that it does not stay on screen once its reference
        // is overwritten.
        dismissLoading();
        dl_load = SYUtil.getLoadDialog(this);
        dl_load.show();
    }

    /**
     * toast
     *
     * @param str
     */
    protected void toast(String str) {
        SYUtil.showToast(str);
    }
}
