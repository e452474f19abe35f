/*
 * Requests the brand-guide data for a code through the time-square service manager and passes the
 * parsed item list to the view. A loading dialog is shown before the request and cleared again on
 * completion, error or a delivered response. The view is called only when the response succeeds
 * and carries a non-empty result.
 */
package cn.teldavel.symall.ui.time_square.brand_guide;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.time_square.TimeSquareServiceManager;
import cn.teldavel.symall.ui.time_square.brand_guide.BrandGuideContract.IBrandGuidePresenter;
import cn.teldavel.symall.ui.time_square.brand_guide.BrandGuideContract.IBrandGuideView;
import cn.teldavel.symall.ui.time_square.brand_guide.entity.BrandGuideItem;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class BrandGuidePresenter extends BasePresenter<IBrandGuideView> implements IBrandGuidePresenter {

  /**
   * Each presenter creates its own service manager instance.
   */
  private TimeSquareServiceManager manager = new TimeSquareServiceManager();

  public BrandGuidePresenter(FragmentActivity activity, IBrandGuideView view) {
    super(activity, view);
  }

  @Override
  public void getBrandGuideHome(String code) {
    showLoadDialog();
    // The subscription is handed to addSubscribe rather than kept in a local variable.
    addSubscribe(manager.getTimeSquareBrandGuideHome(code).subscribe(new Subscriber<ApiResponse>() {
      @Override
      public void onCompleted() {
        clearLoadDialog();
      }

      @Override
      public void onError(Throwable e) {
        // An error only dismisses the dialog; the view gets no call, so the screen keeps whatever
        // it showed before.
        clearLoadDialog();
      }

      @Override
      public void onNext(ApiResponse apiResponse) {
        clearLoadDialog();
        if (apiResponse.isSuccess()) {
          Map<String, Object> result = apiResponse.getResult();
          // An unsuccessful response, or a null or empty result map, leaves the view untouched.
          if (result != null && result.size() > 0) {
            // 获取Items数据并解析
            String items = FastJsonUtil.toJSONString(result.get("items"));
            List<BrandGuideItem> list = FastJsonUtil.toList(items, BrandGuideItem.class);
            mView.showBrandGuideList(list);
          }
        }
      }
    }));
  }
}
