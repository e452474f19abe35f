/*
 * Declares the two contracts of the regular order list screen. The view asks the presenter to
 * load, cancel, confirm, delete or rebuy orders. The presenter reports the results back through
 * the view's callbacks.
 */
package cn.teldavel.symall.ui.order.list.frg.common;

import android.support.annotation.NonNull;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.order.list.frg.common.entity.OrderCommonItem;

import java.util.List;
import java.util.Map;

/**
 * <P>Description: 普通订单列表fragment 对应的 契约类 </P>
 */
public class OrderCommonContract {

	public interface IOrderCommonPresenter extends IPresenter {

		/**
		 * Requests one page of orders for a status and an optional search word. The fragment sends
		 * pageNo starting at 1, and a null searchWord before any search has run.
		 */
		void getOrderList(@NonNull String orderStatus, String searchWord, int pageNo);

		// 取消订单原因
		void cancelOrderReason();

		// 取消订单
		void cancelOrder(@NonNull String memberId, @NonNull String orderId, String reason);

		// 确认收货
		void receiptOrder(@NonNull String memberId, @NonNull String orderId);

		// 删除订单
		void deleteOrder(@NonNull String memberId, @NonNull String orderId);

		// 再次购买
		void buyAgain(@NonNull String memberId, @NonNull String orderId);
	}

	public interface IOrderCommonView extends IBaseView {

		/**
		 * Delivers one page; hasNext tells the view whether a further page may be requested.
		 */
		void showOrderList(List<OrderCommonItem> list, boolean hasNext);

		// 显示取消原因
		void getCancelReasonSuccessful(Map<String, String> reasonMap);

		// 取消成功
		void cancelOrderSuccessful();

		// 确认收货
		void confirmOrderSuccessful();

		// 再次购买
		void buyAgainSuccess();

		// 删除成功
		void deleteSuccessful();

		// 无订单
		void showNoDataView();
	}
}
