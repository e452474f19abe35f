/*
 * Sends village home requests through VillageServiceManager and reports their results to the view.
 * Each method subscribes to the manager's observable and hands the subscription to addSubscribe.
 * In onNext it unwraps the ApiResponse result map and turns its "item" or "items" entry into
 * entity objects by converting it to JSON and parsing that JSON again. Only getVillageHomeInfo
 * drives the screen's loading, content and error states. The other methods use the shared load
 * dialog and do nothing more when a request fails.
 */
package cn.teldavel.symall.ui.extension_function.village.home;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.extension_function.village.VillageServiceManager;
import cn.teldavel.symall.ui.extension_function.village.cart.entity.VillageCartInfo;
import cn.teldavel.symall.ui.extension_function.village.home.entity.VillageHomeSelfPickUp;
import cn.teldavel.symall.ui.extension_function.village.home.entity.VillageItem;
import cn.teldavel.symall.ui.extension_function.village.home.entity.VillageProduct;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class VillageHomePresenter extends BasePresenter<VillageHomeContract.IVillageHomeView> implements VillageHomeContract.IVillageHomePresenter {

  /**
   * One manager serves all five requests of this presenter.
   */
  private final VillageServiceManager manager = new VillageServiceManager();

  public VillageHomePresenter(FragmentActivity activity, VillageHomeContract.IVillageHomeView view) {
    super(activity, view);
  }

  @Override
  public void getVillageHomeInfo(long selfId, boolean showLoading) {
    // The full-screen loading state is optional. showContent still runs when the request
    // completes with a home list.
    if(showLoading){
      mView.showLoading();
    }
    addSubscribe(manager.getVillageHomeInfo(selfId).subscribe(new Subscriber<ApiResponse>() {
      // Set when onNext goes down its error path, so that onCompleted does not replace the error
      // state with showContent. onError needs no flag, because RxJava never calls onCompleted
      // after onError.
      private boolean failed;

      @Override
      public void onCompleted() {
        if (!failed) {
          mView.showContent();
        }
      }

      @Override
      public void onError(Throwable e) {
        mView.showError(e.getMessage());
      }

      @Override
      public void onNext(ApiResponse apiResponse) {
        if (apiResponse.isSuccess()) {
          Map<String, Object> map = apiResponse.getResult();
          // The village list is shown only when the result holds a non-empty "item" map. Any other
          // shape, like a failed response, goes to showError.
          if (map != null && map.size() > 0 && map.containsKey("item")) {
            Map itemMap = (Map) map.get("item");
            // 村列表
            if (itemMap != null && itemMap.size() > 0) {
              // itemMap's "items" entry is converted to JSON text and parsed again into a
              // VillageItem list, so field mapping follows FastJson's rules.
              List<VillageItem> villageItemList = FastJsonUtil.toList(FastJsonUtil.toJSONString(itemMap.get("items")), VillageItem.class);
              mView.showVillageList(villageItemList);
              // Returning here skips the failure path below, so failed stays false and onCompleted
              // shows the content.
              return;
            }
          }
        }
        failed = true;
        mView.showError(apiResponse.getMsg());
      }
    }));
  }

  @Override
  public void getPageData(long selfId, int pageNo, String dataSource) {
    // pageNo 1 loads without the dialog; any other value, including 0 or a negative number, shows
    // it.
    if(pageNo != 1){
      showLoadDialog();
    }
    addSubscribe(manager.getPageData(selfId, pageNo, dataSource).subscribe(new Subscriber<ApiResponse>() {
      @Override
      public void onCompleted() {
        clearLoadDialog();
      }

      @Override
      public void onError(Throwable e) {
        clearLoadDialog();
      }

      @Override
      public void onNext(ApiResponse apiResponse) {
        // The dialog is cleared in onNext and again in onCompleted, and on page 1 this happens
        // even though no dialog was shown.
        clearLoadDialog();
        if (apiResponse.isSuccess()) {
          Map<String, Object> map = apiResponse.getResult();
          // A null or empty result map leads to no view callback at all.
          if (map != null && map.size() > 0) {
            List<VillageProduct> villageProducts = FastJsonUtil.toList(FastJsonUtil.toJSONString(map.get("items")), VillageProduct.class);
            Object hasNextPage = map.get("hasNext");
            // The cast unboxes a Boolean: {"hasNext": true} gives true and a missing key gives
            // false, but a non-Boolean value such as a string throws ClassCastException.
            boolean hasNext = hasNextPage != null && (boolean) hasNextPage;
            mView.showRecommendProductList(villageProducts,hasNext);
          }
        }
      }
    }));
  }

  @Override
  public void getHomeSelfPickUp(long selfId, String lat, String lng) {
    // lat and lng go to the manager as strings, without being parsed.
    showLoadDialog();
    addSubscribe(manager.getHomeSelfPickUp(selfId, lat, lng).subscribe(new Subscriber<ApiResponse>() {
      @Override
      public void onCompleted() {
        clearLoadDialog();
      }

      @Override
      public void onError(Throwable e) {
        clearLoadDialog();
      }

      @Override
      public void onNext(ApiResponse apiResponse) {
        clearLoadDialog();
        if (apiResponse.isSuccess()) {
          Map<String, Object> resMap = apiResponse.getResult();
          if (resMap != null && resMap.size() > 0) {
            // The single "item" entry becomes one VillageHomeSelfPickUp, and the view gets
            // whatever toBean returns.
            VillageHomeSelfPickUp villageHomeItem = FastJsonUtil.toBean(FastJsonUtil.toJSONString(resMap.get("item")), VillageHomeSelfPickUp.class);
            mView.showSelfPickUp(villageHomeItem);
          }
        }
      }
    }));
  }

  @Override
  public void addToCart(long selfId, String productId, String quantity, String specifics) {
    showLoadDialog();
    addSubscribe(manager.addToCart(selfId, productId, quantity, specifics).subscribe(new Subscriber<ApiResponse>() {
      @Override
      public void onCompleted() {
        clearLoadDialog();
      }

      @Override
      public void onError(Throwable e) {
        clearLoadDialog();
      }

      @Override
      public void onNext(ApiResponse apiResponse) {
        clearLoadDialog();
        if(apiResponse.isSuccess()){
          // The toast appears only when the server message is empty; a non-empty message is not
          // shown here. In both cases a successful response still calls addSuccess.
          if(TextUtils.isEmpty(apiResponse.getMsg())){
            MyUtil.showToast("添加成功!");
          }
          mView.addSuccess();
        }
      }
    }));
  }

  @Override
  public void getCartInfo(long selfId) {
    // Unlike the other requests, this one opens no dialog, yet its callbacks still call
    // clearLoadDialog.
    addSubscribe(manager.getCartInfo(selfId).subscribe(new Subscriber<ApiResponse>() {
      @Override
      public void onCompleted() {
        clearLoadDialog();
      }

      @Override
      public void onError(Throwable e) {
        clearLoadDialog();
      }

      @Override
      public void onNext(ApiResponse apiResponse) {
        clearLoadDialog();
        if(apiResponse.isSuccess()){
          Map<String, Object> map = apiResponse.getResult();
          if(map != null && map.size() > 0){
            // Cart details come from the "item" entry; a null or empty result map skips
            // showCartInfo.
            VillageCartInfo cartInfo = FastJsonUtil.toBean(FastJsonUtil.toJSONString(map.get("item")), VillageCartInfo.class);
            mView.showCartInfo(cartInfo);
          }
        }
      }
    }));
  }
}
