package cn.teldavel.symall.ui.product.detail.frg.info;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.product.entity.ProductIntroduce;

/**
 * View and presenter pair for the product introduction tab; the presenter loads the introduction
 * by product id.
 */
public class InfoFragmentContract {
  public interface IInfoFragmentView extends IBaseView {

    void showDetailIntroduce(ProductIntroduce productIntroduce);

    void showDetailSuccessful();

    void showDetailFailure();
  }

  public interface IInfoFragmentPresenter extends IPresenter {

    void getProductIntroduce(String productId);
  }
}
