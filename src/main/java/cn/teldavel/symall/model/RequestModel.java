/*
 * Groups an Android Context, an int method code, a URL and a JSON body in public fields, filled
 * directly or all at once by the four-argument constructor.
 */
package cn.teldavel.symall.model;

import android.content.Context;

import org.json.JSONObject;

public class RequestModel {

	public Context context;
	public int method;
	public String url;
	public JSONObject jsonObject;

	public RequestModel() {
	}

	public RequestModel(Context context, int method, String url, JSONObject jsonObject) {
		this.context = context;
		this.method = method;
		this.url = url;
		this.jsonObject = jsonObject;
	}

}
