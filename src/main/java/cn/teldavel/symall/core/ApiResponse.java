/*
 * Holds the parsed fields of a standard API reply and tells whether the reply succeeded. The plain
 * isSuccess only compares the code. The Context overloads can also show a toast on failure: the
 * server's own message, or a generic server-error string for the two error codes or an empty
 * message.
 */
package cn.teldavel.symall.core;

import android.content.Context;
import android.text.TextUtils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

/**
 * 接口统一返回：{"code":"000000","msg":"..","result":{..}}
 */
public class ApiResponse {
    private String code;
    private String msg;
    private Map<String, Object> result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Map<String, Object> getResult() {
        return result;
    }

    public void setResult(Map<String, Object> result) {
        this.result = result;
    }

    public boolean isSuccess() {
        // Calling equals on the constant makes a null code count as failure instead of throwing.
        return UrlConstants.RESPONSE_CODE_SUCCESS.equals(code);
    }

    /**
     * 失败时提示服务器返回的信息
     */
    public boolean isSuccess(Context context) {
        return isSuccess(context, true);
    }

    /**
     * @param showMsg 失败时是否提示服务器返回的信息（400000/500000 提示服务器错误）
     */
    public boolean isSuccess(Context context, boolean showMsg) {
        if (isSuccess()) {
            return true;
        }
        // Nothing is shown when showMsg is false or the context is null. The result is still
        // false.
        if (showMsg && context != null) {
            // Codes 400000 and 500000, or an empty message, show the generic server-error string.
            // Any other failure shows the server's text as it is.
            if (UrlConstants.RESPONSE_CODE_400000.equals(code) || UrlConstants.RESPONSE_CODE_500000.equals(code)
                    || TextUtils.isEmpty(msg)) {
                MyUtil.showToast(R.string.server_error);
            } else {
                MyUtil.showToast(msg);
            }
        }
        return false;
    }
}
