/*
 * Receives the code, message and result map parsed from one loaded JSON response.
 */
package cn.teldavel.symall.core;

import java.util.Map;

/**
 * 加载数据回调接口
 */
public interface DataCallback {
	void processData(String code, String msg, Map<String, Object> result);
}
