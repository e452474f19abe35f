/*
 * Runs on a worker thread, performs one blocking HTTP call and posts the outcome to a Handler.
 * When the network is available, it sends what = 1 with the response body; otherwise it sends what
 * = 2 with a null body. A method of 1 selects a JSON POST, and any other value selects a GET. The
 * load dialog is cleared at the end in every case.
 */
package cn.teldavel.symall.core;

import android.os.Handler;
import android.os.Message;

import cn.teldavel.symall.model.RequestModel;
import cn.teldavel.symall.util.HttpUtil;
import cn.teldavel.symall.util.SYUtil;

/**
 * 加载数据线程类
 */
public class LoaderTask implements Runnable {
	private RequestModel requestModel;
	private Handler handler;
	private boolean mStopped;

	public LoaderTask(RequestModel requestModel, Handler handler) {
		this.requestModel = requestModel;
		this.handler = handler;
	}

	@Override
	public void run() {
		// The stop flag is checked only before the request starts; stopping after this point does
		// not interrupt the HTTP call.
		if (!mStopped) {
			Message msg = Message.obtain();
			try {
				String data = null;
				boolean isConnected = SYUtil.isNetworkAvailable(requestModel.context);
				if (isConnected) {// 如果连上网
					if (1 == requestModel.method) {
						data = HttpUtil.httpPostJson(requestModel.url, requestModel.jsonObject);
					} else {
						data = HttpUtil.httpGet(requestModel.url, requestModel.jsonObject);
					}
					msg.what = 1;
					msg.obj = data;
				} else {
					msg.what = 2;
					msg.obj = data;
				}
				// If the HTTP call throws, no message is sent, so the callback is never invoked
				// for that request.
				handler.sendMessage(msg);
			} catch (Exception e) {
				// The error is logged and clearLoadDialog below still runs.
				e.printStackTrace();
			}
		}
		SYUtil.clearLoadDialog();
	}

	/**
	 * Sets the flag while holding this object's monitor and wakes one thread waiting on it.
	 */
	public void stopLocked() {
		synchronized (this) {
			mStopped = true;
			notify();
		}
	}
}
