/*
 * Pairs a view that receives the parsed pick-up time options with a presenter that requests them
 * for a pick-up point, the current choice and a product type; the fragment and presenter in this
 * package implement the two sides.
 */
package cn.teldavel.symall.ui.order.confirm.frg.pick_up_time;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.order.confirm.frg.pick_up_time.entity.PickUpTime;

public class PickUpTimeContract {

    public interface IPickUpTimeView extends IBaseView {
        /**
         * 展示可选的自提时间
         * @param pickUpTime 可选的自提时间
         */
        void showPickUpTime(PickUpTime pickUpTime);
    }

    public interface IPickUpTimePresenter extends IPresenter {
        /**
         * 获取订单可选的自提时间
         * @param merchantSelfId 商家自提点ID
         * @param pickTime 目前选择的自提时间
         * @param productType 商品类型
         */
        void getPickUpTime(String merchantSelfId, String pickTime, String productType);
    }
}
