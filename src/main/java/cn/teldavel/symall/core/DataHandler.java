/*
 * Parses the JSON string carried by a message into a JSONModel with Gson and passes its code,
 * message and result to the DataCallback. It runs on the looper of the thread that constructed it.
 */
package cn.teldavel.symall.core;

import android.os.Handler;
import android.os.Message;

import cn.teldavel.symall.model.JSONModel;

import com.google.gson.Gson;

/**
 * 数据处理Handler
 */
public class DataHandler extends Handler {

	private DataCallback dataCallback;

	public DataHandler(DataCallback dataCallback) {
		super();
		this.dataCallback = dataCallback;
	}

	@Override
	public void handleMessage(Message msg) {
		JSONModel jsonModel;
		// Only what == 1 with a non-null body is handled. LoaderTask sends what == 2 when there is
		// no network, and that message is ignored, so the callback never fires in that case.
		if (msg.what == 1) {
			if (msg.obj != null) {
				Gson gson = new Gson();
				jsonModel = gson.fromJson(msg.obj.toString(), JSONModel.class);
				dataCallback.processData(jsonModel.getCode(),
						jsonModel.getMsg(), jsonModel.getResult());
			}
		}
	}
}
