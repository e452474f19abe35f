/*
 * Base fragment that stores its host activity as context and fetches the shared Volley request
 * queue and image loader in onCreate. It shows or clears one load dialog at a time, so showDialog
 * must be called after onCreate has set mContext.
 */
package cn.teldavel.symall.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

public class SYFragment extends Fragment {

    protected Context mContext;
    protected ImageLoader mImageLoader;
    protected RequestQueue mRequestQueue;
    protected Dialog dl_load;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached before onCreate, so getActivity returns the host activity here.
        mContext = getActivity();
        mRequestQueue = VolleyUtil.getRequestQueue();
        mImageLoader = VolleyUtil.getImageLoader();
    }

    /**
     * 显示进度条
     */
    protected void showDialog() {
        // Dismisses the previous dialog first so it does not stay on screen once its reference is
        // replaced.
        clearDialog();
        dl_load = SYUtil.getLoadDialog(mContext);
        dl_load.show();
    }

    /**
     * 清除进度条
     */
    protected void clearDialog() {
        if (dl_load != null && dl_load.isShowing()) {
            dl_load.dismiss();
        }
    }


}
