/*
 * Presenter behind the store picker that subscribes to two service calls and passes their results
 * back to the view. getStoreList drives the loading, content and error states of the list.
 * checkStoreCart reports, through showHint, whether switching stores needs a confirmation. Each
 * subscription is handed to addSubscribe from the base presenter.
 */
package cn.teldavel.symall.ui.auto_pay.warehouse;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.auto_pay.AutoPayServiceManager;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayWarehouse;
import cn.teldavel.symall.utils.JsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class WarehousePresenter extends BasePresenter<WarehouseContract.IWarehouseView> implements WarehouseContract.IWarehousePresenter {

	private final AutoPayServiceManager autoPayServiceManager = new AutoPayServiceManager();

	public WarehousePresenter(FragmentActivity context, WarehouseContract.IWarehouseView view) {
		super(context, view);
	}

	@Override
	public void getStoreList(String lat, String lng) {
		// Loading is shown before subscribing. onCompleted switches to content, and onError or a
		// failed or empty response to the retry view.
		mView.showLoading();
		addSubscribe(autoPayServiceManager.getStoreList(lat, lng).subscribe(new Subscriber<ApiResponse>() {
			// Set when a response fails, so that onCompleted, which follows onNext, does not
			// replace the error view with content.
			private boolean failed;

			@Override
			public void onCompleted() {
				if (!failed) {
					mView.showContent();
				}
			}

			@Override
			public void onError(Throwable e) {
				// onError ends the stream without onCompleted, so no flag is needed here.
				mView.showError(e.getMessage());
			}

			@Override
			public void onNext(ApiResponse apiResponse) {
				// Failed responses and empty results go to showError; empty "items" leave the
				// current list unchanged.
				if (!apiResponse.isSuccess()) {
					failed = true;
					mView.showError(apiResponse.getMsg());
					return;
				}

				Map<String, Object> map = apiResponse.getResult();
				if (map != null && map.size() > 0) {
					Type type = new TypeToken<List<AutoPayWarehouse>>() {
					}.getType();
					// The "items" entry is converted to a list of stores with Gson, using a
					// TypeToken to keep the generic element type.
					List<AutoPayWarehouse> list = JsonUtil.getData(map.get("items"), type);
					if (list != null && list.size() > 0) {
						mView.showWarehouseList(list);
					}
					return;
				}
				failed = true;
				mView.showError(apiResponse.getMsg());
			}
		}));
	}

	@Override
	public void checkStoreCart(String memberId, String cartId, String storeId) {
		addSubscribe(autoPayServiceManager.checkStoreCart(memberId, cartId, storeId).subscribe(new Subscriber<ApiResponse>() {

			@Override
			public void onCompleted() {
				// Both termination paths clear the shared loading dialog.
				MyUtil.clearLoadDialog();
			}

			@Override
			public void onError(Throwable e) {
				MyUtil.clearLoadDialog();
			}

			@SuppressWarnings("unchecked")
			@Override
			public void onNext(ApiResponse apiResponse) {
				// An unsuccessful response shows no hint, so the screen stays open with nothing
				// returned.
				if (!apiResponse.isSuccess()) {
					return;
				}
				boolean value;
				Map result = apiResponse.getResult();
				if (result != null && result.size() > 0) {
					// The "value" entry is read through its string form, so Boolean.parseBoolean
					// yields true only for "true" in any letter case; anything else means no
					// confirmation is needed.
					value = Boolean.parseBoolean(result.get("value").toString());
					mView.showHint(value);
				}
			}
		}));
	}
}
