/*
 * Read-only holder for the code, msg and result of a server reply; it has no setters, so its
 * fields can be filled only by reflection.
 */
package cn.teldavel.symall.model;

import java.util.Map;

/**
 * The server's answer: {"code":..,"msg":..,"result":{..}}.
 */
public class JSONModel {

	private String code;
	private String msg;
	private Map<String, Object> result;

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public Map<String, Object> getResult() {
		return result;
	}

}
