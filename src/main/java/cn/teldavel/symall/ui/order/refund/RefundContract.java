/*
 * Declares both sides of the refund screen. The presenter takes a member id and an order id, both
 * as strings. The view receives the parsed record list.
 */
package cn.teldavel.symall.ui.order.refund;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.order.refund.entity.RefundAndReturnResponse;

import java.util.List;

public class RefundContract {

    public interface IRefundView extends IBaseView {
        void showRefundInfoResult(List<RefundAndReturnResponse> resultList);
    }

    public interface IRefundPresenter extends IPresenter {

        void getOrderRefundInfo(String memberId, String orderId);
    }

}
