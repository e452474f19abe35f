package cn.teldavel.symall.core;

import java.util.Map;

/**
 * SYRequest 响应回调
 */
public interface SYListener {
    /**
     * @param code   返回码，"000000" 为成功
     * @param msg    返回信息
     * @param result 返回数据
     */
    void onResponse(String code, String msg, Map<String, Object> result);
}
