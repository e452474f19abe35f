/*
 * Turns the three contract requests into calls on one TimeSquareServiceManager, subscribes to each
 * returned observable and hands the subscription to the base presenter's addSubscribe. The list
 * and cart requests show a load dialog and close it on whichever callback arrives; an unsuccessful
 * response or an error reaches the view only as a closed dialog. The home request instead drives
 * the view's loading, content and error states. Each handler takes a nested value from the
 * response's result map, writes it back to JSON with FastJsonUtil and parses that into entity
 * types.
 */
package cn.teldavel.symall.ui.time_square.home;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.time_square.TimeSquareServiceManager;
import cn.teldavel.symall.ui.time_square.home.entity.TimeSquareHomeItem;
import cn.teldavel.symall.ui.time_square.home.entity.TimeSquareInfo;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class TimeSquareHomePresenter extends BasePresenter<TimeSquareHomeContract.ITimeSquareHomeView> implements TimeSquareHomeContract.ITimeSquareHomePresenter {

  /**
   * One manager serves all three requests for the presenter's lifetime.
   */
  private final TimeSquareServiceManager manager = new TimeSquareServiceManager();

  public TimeSquareHomePresenter(FragmentActivity activity, TimeSquareHomeContract.ITimeSquareHomeView iTimeSquareHomeView) {
    super(activity, iTimeSquareHomeView);
  }

  @Override
  public void getTimeSquareList(String lat, String lng) {
    showLoadDialog();
    addSubscribe(manager.getTimeSquareList(lat, lng)
      .subscribe(new Subscriber<ApiResponse>() {
        @Override
        public void onCompleted() {
          clearLoadDialog();
        }

        @Override
        public void onError(Throwable e) {
          // The error is not passed to the view; only the dialog is closed.
          clearLoadDialog();
        }

        @Override
        public void onNext(ApiResponse response) {
          clearLoadDialog();
          // An unsuccessful response ends here without any view callback.
          if (!response.isSuccess()) return;
          Map<String, Object> result = response.getResult();
          // A null or empty result means showTimeSquareList is not called at all.
          if (result != null && result.size() > 0) {
            // The result map holds generic values, so the items value is written back to JSON and
            // parsed again to get typed TimeSquareInfo objects.
            String json = FastJsonUtil.toJSONString(result.get("items"));
            List<TimeSquareInfo> list = FastJsonUtil.toList(json, TimeSquareInfo.class);
            mView.showTimeSquareList(list);
          }
        }
      }));
  }

  @Override
  public void getTimeSquareHome(String code) {
    // Started here and ended by showContent in onCompleted or by showError.
    mView.showLoading();
    addSubscribe(manager.getTimeSquareHome(code)
      .subscribe(new Subscriber<ApiResponse>() {
        // Set by fail so that onCompleted does not replace the error state with content.
        private boolean failed;

        private void fail(ApiResponse response) {
          failed = true;
          mView.showError(response.getMsg());
        }

        @Override
        public void onCompleted() {
          // For example, a response with success false calls showError through fail; onCompleted
          // then sees failed as true and skips showContent.
          if (!failed) {
            mView.showContent();
          }
        }

        @Override
        public void onError(Throwable e) {
          mView.showError(e.getMessage());
        }

        @Override
        public void onNext(ApiResponse response) {
          if (!response.isSuccess()) { fail(response); return; }
          Map<String, Object> result = response.getResult();
          // The list sits two levels down, result.item.items. If any level is missing or empty,
          // the request is handled as failed.
          if (result == null || result.size() <= 0 || !result.containsKey("item")) { fail(response); return; }
          // The cast assumes the item value is a map; any other type throws ClassCastException
          // here.
          Map<String, Object> item = (Map<String, Object>) result.get("item");
          if (item == null || item.size() <= 0) { fail(response); return; }
          String json = FastJsonUtil.toJSONString(item.get("items"));
          List<TimeSquareHomeItem> list = FastJsonUtil.toList(json, TimeSquareHomeItem.class);
          mView.showTimeSquareHome(list);
        }
      }));
  }

  @Override
  public void addToCart(String merchantCode, String warehouse, String productId, String quantity,
                        String specifics, String cartType, String salesAccountId) {
    showLoadDialog();
    // Every argument, quantity included, is passed on unchanged as a string.
    addSubscribe(manager.addToCart(merchantCode, warehouse, productId, quantity, specifics, cartType, salesAccountId)
      .subscribe(new Subscriber<ApiResponse>() {
        @Override
        public void onCompleted() {
          clearLoadDialog();
        }

        @Override
        public void onError(Throwable e) {
          clearLoadDialog();
        }

        @Override
        public void onNext(ApiResponse response) {
          clearLoadDialog();
          if (response.isSuccess()) {
            Map<String, Object> result = response.getResult();
            // A successful response with no result still counts as a success, reported with a null
            // value.
            if (result == null || result.size() <= 0) {
              mView.addToCartSuccess(null);
              return;
            }
            // The value sits two levels down, result.value.value; for a result of {"value":
            // {"value": 3}} the view receives "3".
            Map<String, Object> valueMap = FastJsonUtil.stringToMap(FastJsonUtil.toJSONString(result.get("value")));
            // A successful response whose inner value map is missing or empty produces no view
            // callback.
            if (valueMap == null || valueMap.size() <= 0) return;
            // String.valueOf turns a missing inner key into the text "null", not a null reference.
            String value = String.valueOf(valueMap.get("value"));
            mView.addToCartSuccess(value);
          }
        }
      }));
  }
}
