package cn.teldavel.symall.ui.product.detail.frg.info;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.product.ProductServiceManager;
import cn.teldavel.symall.ui.product.entity.ProductIntroduce;
import cn.teldavel.symall.utils.JsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

public class InfoFragmentPresenter extends BasePresenter<InfoFragmentContract.IInfoFragmentView>
    implements InfoFragmentContract.IInfoFragmentPresenter {
  private ProductServiceManager productServiceManager = new ProductServiceManager();

  public InfoFragmentPresenter(FragmentActivity context, InfoFragmentContract.IInfoFragmentView view) {
    super(context, view);
  }

  @Override
  public void getProductIntroduce(String productId) {
    // The loading dialog opens here. Dismissing it falls to the view callbacks, since this class
    // never closes it.
    MyUtil.showLoadDialog(mActivity);
    addSubscribe(productServiceManager.getProductIntroduce(productId)
        .subscribe(new Subscriber<ApiResponse>() {
          private boolean failed;

          @Override
          public void onCompleted() {
            // This runs after onNext even when the response held no "item". Success means the
            // request finished, not that anything was shown. A failed response was already
            // reported as a failure.
            if (!failed) {
              mView.showDetailSuccessful();
            }
          }

          @Override
          public void onError(Throwable e) {
            // Network or parsing errors reach this point. In that case neither onNext's display
            // nor showDetailSuccessful runs. A failed or empty response reports the same way.
            mView.showDetailFailure();
          }

          @Override
          public void onNext(ApiResponse response) {
            if (response.isSuccess()) {
              Map<String, Object> dataMap = response.getResult();
              // A null or empty result map is reported as a failure. Only the "item" entry is
              // read.
              if (dataMap != null && dataMap.size() > 0) {
                ProductIntroduce productIntroduce = JsonUtil.getData(dataMap.get("item"), ProductIntroduce.class);
                // If "item" cannot be converted, nothing is shown and the stream still completes
                // normally.
                if (productIntroduce == null) return;
                mView.showDetailIntroduce(productIntroduce);
                return;
              }
            }
            failed = true;
            mView.showDetailFailure();
          }
        }));
  }
}
