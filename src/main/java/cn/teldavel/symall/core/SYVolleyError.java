/*
 * Lets error callbacks be written as a no-argument method, since the default override discards the
 * VolleyError.
 */
package cn.teldavel.symall.core;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * SYRequest 网络错误回调，不关心具体错误
 */
public interface SYVolleyError extends Response.ErrorListener {
    void onErrorResponse();

    @Override
    default void onErrorResponse(VolleyError error) {
        onErrorResponse();
    }
}
