/*
 * Pairs the time square home screen's view callbacks with the presenter requests that feed them. A
 * list request by latitude and longitude fills showTimeSquareList, a home request by code fills
 * showTimeSquareHome, and an add-to-cart request reports back through addToCartSuccess.
 */
package cn.teldavel.symall.ui.time_square.home;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.time_square.home.entity.TimeSquareHomeItem;
import cn.teldavel.symall.ui.time_square.home.entity.TimeSquareInfo;

import java.util.List;

public class TimeSquareHomeContract {

  public interface ITimeSquareHomeView extends IBaseView {

    void showTimeSquareList(List<TimeSquareInfo> list);

    void showTimeSquareHome(List<TimeSquareHomeItem> list);

    /**
     * The presenter passes null here when a successful response carries no result map.
     */
    void addToCartSuccess(String value);
  }

  public interface ITimeSquareHomePresenter extends IPresenter {

    void getTimeSquareList(String lat, String lng);

    void getTimeSquareHome(String code);

    /**
     * All arguments, quantity included, travel to the service as strings.
     */
    void addToCart(String merchantCode, String warehouse, String productId, String quantity, String specifics, String cartType, String salesAccountId);
  }
}
