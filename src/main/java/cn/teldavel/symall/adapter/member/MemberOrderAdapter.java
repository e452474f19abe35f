/*
 * Drives the member's order list. Each row shows the order number and date, the amount, a colored
 * status badge, a nested list of the order's items, and up to three action buttons chosen by the
 * numeric order status. getView and setView bind a row and tag its detail area and buttons with
 * the row position. onClick reads that tag into the shared position field and, for buttons, keeps
 * the button text, so selectFunction can combine status and text to pick an action. Actions either
 * start another activity or send a request through VolleyUtil, whose listener toasts, reloads
 * through OrderListener, or edits the row in place. The context must be an Activity that
 * implements OrderListener.
 */
package cn.teldavel.symall.adapter.member;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.response.order.OrderDetailResponse;
import cn.teldavel.symall.response.order.OrderItemDetailResponse;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.member.comment.MemberOrderCommentActivity_;
import cn.teldavel.symall.ui.member.order.MemberOrderDetailActivity_;
import cn.teldavel.symall.ui.order.payment.PaymentOnlineActivity_;
import cn.teldavel.symall.ui.product.info.GoodsActivity;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MemberOrderAdapter extends BaseAdapter implements android.view.View.OnClickListener
{
	private Context mcontext;
	private OrderListener listener;
	private ImageLoader mimageLoader;
	private List<OrderDetailResponse> ordersList;
	/**
	 * Read from SYApplication once, when the adapter is built. cancelOrder sends this value, while
	 * the other requests read the member id again at send time.
	 */
	private long memberId = SYApplication.getInstance().getMemberId();
	/**
	 * Each action builds a new request and stores it here, so each field holds only the most
	 * recently sent request of its kind.
	 */
	private SYRequest req_buy, req_cancel, req_confirm, req_delete;
	/**
	 * Text of the last pressed button, set in onClick just before selectFunction reads it. Its
	 * words choose between actions that share a status.
	 */
	private String text_btn = "";
	/**
	 * Row index of the last clicked view. It stays set after onClick returns so
	 * req_confirm_success can update that row when its response arrives.
	 */
	private Integer position;

	/**
	 * On code 000000 the result's "items" entry is converted with a Gson TypeToken into a list of
	 * OrderDetailResponse, which replaces the whole list before a redraw. Codes 400000 and 500000
	 * are only logged, and any other code shows the server message.
	 */
	private SYListener req_success_order = new SYListener()
	{
		@Override
		public void onResponse(String code, String msg, Map<String, Object> result)
		{
			SYUtil.clearLoadDialog();
			if (code.equals("000000"))
			{
				Type type = new TypeToken<List<OrderDetailResponse>>()
				{
				}.getType();
				List<OrderDetailResponse> orders = JsonUtil.getData(result.get("items"), type);
				setOrdersList(orders);
				notifyDataSetChanged();
			}
			else if (!code.equals("400000") && !code.equals("500000"))
			{
				SYUtil.showToast(msg);
			}
			else
			{
				Log.v("dev", "CODE: " + code + ", MSG: " + msg);
			}
		}
	};

	public MemberOrderAdapter(Context context)
	{
		this.mcontext = context;
		// Throws ClassCastException unless the context implements OrderListener. Other methods
		// also cast the context to Activity.
		listener = (OrderListener) context;
		// Starts empty so getCount and addData work before any data arrives.
		this.ordersList = new ArrayList<OrderDetailResponse>();
		mimageLoader = VolleyUtil.getImageLoader();
	}

	public List<OrderDetailResponse> getOrdersList()
	{
		return ordersList;
	}

	public void setOrdersList(List<OrderDetailResponse> ordersList)
	{
		this.ordersList = ordersList;
	}

	/**
	 * Replaces the list and redraws. A null argument becomes an empty list, so getCount never sees
	 * null.
	 */
	public void setData(List<OrderDetailResponse> orders)
	{
		if (orders == null)
		{
			this.ordersList = new ArrayList<OrderDetailResponse>();

		}
		else
		{
			this.ordersList = orders;
		}
		notifyDataSetChanged();
	}

	/**
	 * Appends further orders to the current list, and null is ignored without a redraw. The
	 * current list must accept addAll, since it is whatever list setData or setOrdersList last
	 * received.
	 */
	public void addData(List<OrderDetailResponse> orders)
	{
		if (orders != null)
		{
			this.ordersList.addAll(orders);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount()
	{
		return ordersList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return ordersList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		// Rows are inflated once and then recycled. The ViewHolder kept in the tag avoids
		// repeating findViewById.
		if (convertView == null)
		{
			convertView = View.inflate(mcontext, R.layout.member_order_item, null);

			holder = new ViewHolder();
			holder.tv_ordersn = (TextView) convertView.findViewById(R.id.tv_ordersn);
			holder.tv_orderstatus = (TextView) convertView.findViewById(R.id.tv_orderstatus);
			holder.tv_orderamount = (TextView) convertView.findViewById(R.id.tv_orderamount);
			holder.tv_orderamount_describe = (TextView) convertView.findViewById(R.id.tv_orderamount_describe);
			holder.lv_goods = (ListView) convertView.findViewById(R.id.lv_goods);
			holder.btn_red = (Button) convertView.findViewById(R.id.btn_red);
			holder.btn_grey = (Button) convertView.findViewById(R.id.btn_grey);
			holder.btn_blue = (Button) convertView.findViewById(R.id.btn_blue);
			holder.ll_detail = (LinearLayout) convertView.findViewById(R.id.ll_detail);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		// Listeners and position tags are set on every bind, not only at inflation, because a
		// recycled row now stands for a different position and onClick reads the position back
		// from the tag.
		holder.ll_detail.setOnClickListener(this);
		holder.btn_grey.setOnClickListener(this);
		holder.btn_red.setOnClickListener(this);
		holder.btn_blue.setOnClickListener(this);
		holder.ll_detail.setTag(position);
		holder.btn_grey.setTag(position);
		holder.btn_red.setTag(position);
		holder.btn_blue.setTag(position);
		setView(position, holder);
		return convertView;
	}

	private void setView(int position, ViewHolder holder)
	{
		OrderDetailResponse order = ordersList.get(position);

		holder.tv_ordersn.setText("订单编号：" + order.getSn() + "\n下单时间：" + order.getCreateDate());
		holder.tv_orderamount.setText("￥" + SYUtil.parsePrice(order.getOrderAmount().floatValue()));
		holder.tv_orderamount_describe.setText(order.getOrderAmountDesc());
		// A new item adapter is attached on every bind, so the nested list always shows this
		// order's items.
		holder.lv_goods.setAdapter(new OrderItemProductAdapter(order.getOrderItems()));

		int orderStatus = order.getOrderStatus();
		int v_gone = View.GONE;
		int v_visible = View.VISIBLE;

		// All buttons are hidden first because a recycled row keeps the visibility left by the
		// order it showed before. Each status case then shows only its own buttons, and statuses
		// not handled below show none.
		holder.btn_grey.setVisibility(v_gone);
		holder.btn_red.setVisibility(v_gone);
		holder.btn_blue.setVisibility(v_gone);

		// Status 0 shows pay on red and cancel on grey, status 4 shows the checkstand text on red,
		// statuses 7 and 8 show buy-again on red plus comment or delete on blue, and the rest show
		// only the badge. selectFunction later matches these button texts, so editing a string
		// resource can change which action a button runs.
		switch (orderStatus)
		{
			case 0:
				holder.tv_orderstatus.setBackgroundResource(R.color.red);
				holder.tv_orderstatus.setText(order.getOrderStatusName());
				holder.btn_red.setVisibility(v_visible);
				holder.btn_red.setText(R.string.order_pay);
				holder.btn_grey.setVisibility(v_visible);
				holder.btn_grey.setText(R.string.order_cancel);
				break;
			case 1:
				holder.tv_orderstatus.setBackgroundResource(R.color.blue);
				holder.tv_orderstatus.setText(order.getOrderStatusName());
				break;
			case 2:
				holder.tv_orderstatus.setBackgroundResource(R.color.blue);
				holder.tv_orderstatus.setText(order.getOrderStatusName());
				break;
			case 3:
				holder.tv_orderstatus.setBackgroundResource(R.color.blue);
				holder.tv_orderstatus.setText(order.getOrderStatusName());
				break;
			case 4:
				holder.tv_orderstatus.setBackgroundResource(R.color.green);
				holder.tv_orderstatus.setText(order.getOrderStatusName());
				holder.btn_red.setVisibility(v_visible);
				holder.btn_red.setText(R.string.order_checkstand);
				break;
			case 5:
				holder.tv_orderstatus.setBackgroundResource(R.color.gray);
				holder.tv_orderstatus.setText(order.getOrderStatusName());
				break;
			case 6:
				holder.tv_orderstatus.setBackgroundResource(R.color.gray);
				holder.tv_orderstatus.setText(order.getOrderStatusName());
				break;
			case 7:// 已完成
				holder.tv_orderstatus.setBackgroundResource(R.color.green);
				holder.tv_orderstatus.setText(order.getOrderStatusName());

				// Review status 1 turns the blue button from comment into delete; the red
				// buy-again button shows in both branches.
				if (order.getReviewStatus() == 1)
				{// 已评价
					holder.btn_red.setText(R.string.order_again);
					holder.btn_red.setVisibility(v_visible);
					holder.tv_orderstatus.setBackgroundResource(R.color.green);
					holder.btn_blue.setText(R.string.order_delete);
					holder.btn_blue.setVisibility(v_visible);
				}
				else
				{
					holder.btn_blue.setText(R.string.order_comment);
					holder.btn_blue.setVisibility(v_visible);
					holder.btn_red.setText(R.string.order_again);
					holder.btn_red.setVisibility(v_visible);
					holder.tv_orderstatus.setBackgroundResource(R.color.green);
				}
				// Presell orders never offer buy-again: red is hidden again after the branches
				// above made it visible.
				if (order.isPresellOrder())
				{// 预售商品
					holder.btn_red.setVisibility(View.GONE);
				}
				break;
			case 8:
				holder.tv_orderstatus.setBackgroundResource(R.color.gray);
				holder.tv_orderstatus.setText(order.getOrderStatusName());
				holder.btn_red.setText(R.string.order_again);
				holder.btn_red.setVisibility(v_visible);
				holder.btn_blue.setText(R.string.order_delete);
				holder.btn_blue.setVisibility(v_visible);
				if (order.isPresellOrder())
				{// 预售商品
					holder.btn_red.setVisibility(View.GONE);
				}
				break;
			case 9:
				holder.tv_orderstatus.setBackgroundResource(R.color.gray);
				holder.tv_orderstatus.setText(order.getOrderStatusName());
				break;
			case 10:
				holder.tv_orderstatus.setBackgroundResource(R.color.blue);
				holder.tv_orderstatus.setText(order.getOrderStatusName());
				break;
			case 11:
				holder.tv_orderstatus.setBackgroundResource(R.color.blue);
				holder.tv_orderstatus.setText(order.getOrderStatusName());
				break;
			case 12:
				holder.tv_orderstatus.setBackgroundResource(R.color.red);
				holder.tv_orderstatus.setText(order.getOrderStatusName());
				break;
			case 13:
				holder.tv_orderstatus.setBackgroundResource(R.color.blue);
				holder.tv_orderstatus.setText(order.getOrderStatusName());
				break;
			case 14:
				holder.tv_orderstatus.setBackgroundResource(R.color.green);
				holder.tv_orderstatus.setText(order.getOrderStatusName());
				break;
			// Sets only the badge color; the status text is not set in this case.
			default:
				holder.tv_orderstatus.setBackgroundResource(R.color.blue);
				break;
		}
	}

	/**
	 * Binds one order's goods. Each item row shows thumbnail, name, unit price, quantity and any
	 * promotion images, and tapping the row opens the product page.
	 */
	private class OrderItemProductAdapter extends BaseAdapter
	{
		private List<OrderItemDetailResponse> itemsList;
		private ImageLoader mimageLoader;

		public OrderItemProductAdapter(List<OrderItemDetailResponse> itemsList)
		{
			this.itemsList = itemsList;
			mimageLoader = VolleyUtil.getImageLoader();
		}

		@Override
		public int getCount()
		{
			return itemsList.size();
		}

		@Override
		public Object getItem(int position)
		{
			return itemsList.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHolder hv;
			if (convertView == null)
			{
				convertView = View.inflate(mcontext, R.layout.member_order_item2, null);

				hv = new ViewHolder();
				hv.iv_good_icon = (NetworkImageView) convertView.findViewById(R.id.iv_good_icon);
				hv.tv_good_name = (TextView) convertView.findViewById(R.id.tv_good_name);
				hv.tv_goods_price = (TextView) convertView.findViewById(R.id.tv_goods_price);
				hv.tv_goods_quantity = (TextView) convertView.findViewById(R.id.tv_goods_quantity);
				hv.ll_active_images = (LinearLayout) convertView.findViewById(R.id.ll_active_images);
				convertView.setTag(hv);
			}
			else
			{
				hv = (ViewHolder) convertView.getTag();
			}

			final OrderItemDetailResponse orderItem = itemsList.get(position);
			hv.iv_good_icon.setImageUrl(orderItem.getThumbnail(), mimageLoader);
			hv.tv_good_name.setText(orderItem.getName());
			hv.tv_goods_price.setText(SYUtil.parsePrice(orderItem.getPrice().floatValue()));
			// Shows ordered minus returned quantity; for example, quantity 3 with return quantity
			// 1 shows 2.
			hv.tv_goods_quantity.setText(""
					+ (orderItem.getQuantity().intValue() - orderItem.getReturnQuantity().intValue()));

			// Replaced on every bind so the listener captures this position's item rather than the
			// item the recycled view showed before.
			convertView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					goGoodsInfo(orderItem.getProduct());
				}
			});
			// Cleared first, since a recycled row would otherwise keep the previous item's images
			// and add more. Each URL gets one inflated image view, and a null or empty list leaves
			// the container empty.
			hv.ll_active_images.removeAllViews();
			List<String> activeImageList = orderItem.getActiveImages();
			if (activeImageList != null && activeImageList.size() > 0)
			{
				for (String activeImage : activeImageList)
				{
					View view = View.inflate(mcontext, R.layout.member_order_goods_active, null);
					NetworkImageView niv_active_image = (NetworkImageView) view.findViewById(R.id.niv_active_image);
					niv_active_image.setImageUrl(activeImage, mimageLoader);
					hv.ll_active_images.addView(view);
				}
			}

			return convertView;
		}

		private class ViewHolder
		{
			NetworkImageView iv_good_icon;
			TextView tv_good_name;
			TextView tv_goods_price;
			TextView tv_goods_quantity;
			LinearLayout ll_active_images;
		}
	}

	private class ViewHolder
	{
		TextView tv_ordersn;// 订单编号
		TextView tv_orderstatus;// 订单状态
		TextView tv_orderamount;// 实付金额
		Button btn_red, btn_grey, btn_blue;// 提交更新订单
		ListView lv_goods;// 订单产品列表
		TextView tv_orderamount_describe;// 描述
		LinearLayout ll_detail;
	}

	/**
	 * Implemented by the hosting activity and called after a successful cancel or delete so the
	 * list can be reloaded.
	 */
	public interface OrderListener
	{
		void onRefresh();
	}

	@Override
	public void onClick(View v)
	{
		// The tag is the row position stored in getView. It is kept in the field because the
		// confirm callback needs it after the click.
		position = (Integer) v.getTag();
		switch (v.getId())
		{
			case R.id.ll_detail:
				// Passes the order id as a long. Request code 99 lets the host activity recognise
				// this result in onActivityResult.
				Intent intent = new Intent();
				intent.putExtra("orderId", ordersList.get(position).getId());
				intent.setClass((Activity) mcontext, MemberOrderDetailActivity_.class);
				((Activity) mcontext).startActivityForResult(intent, 99);
				break;
			case R.id.btn_grey:
			case R.id.btn_red:
			case R.id.btn_blue:
				// All three buttons share this path; the label text and the order status together
				// decide the action in selectFunction.
				text_btn = ((Button) v).getText().toString();
				selectFunction(ordersList.get(position));
				break;
			default:
				break;
		}

	}

	// Dispatches by order status and the text of the pressed button
	private void selectFunction(OrderDetailResponse item)
	{
		// For example, a status 0 order whose pressed button text contains 取消 goes to cancelOrder,
		// and any other button goes to goPayment. Status 7 checks 评价 first, then 再次, and falls
		// back to delete, while status 8 needs the full 再次购买 for buy-again. Status 4 confirms
		// receipt whichever button was pressed, and unlisted statuses do nothing.
		switch (item.getOrderStatus())
		{
			case 0:
				if (text_btn.contains("取消"))
					cancelOrder(item);
				else
					goPayment(item);
				break;
			case 4:
				confirmOrder(item);
				break;
			case 7:
				if (text_btn.contains("评价"))
					orderComment(item);
				else if (text_btn.contains("再次"))
					reAgain(item);
				else
					deleteOrder(item);
				break;
			case 8:
				if (text_btn.contains("再次购买"))
					reAgain(item);
				else
					deleteOrder(item);
				break;
			case 10:
				cancelOrder(item);
				break;
			default:
				break;
		}
	}

	private void goGoodsInfo(long productId)
	{
		Intent intent = new Intent(mcontext, GoodsActivity.class);
		intent.putExtra("productId", productId);
		mcontext.startActivity(intent);
	}

	/**
	 * Null items do nothing. Otherwise the request is sent only when the positive button is
	 * pressed; the negative button has a null listener and just closes the dialog.
	 */
	private void cancelOrder(final OrderDetailResponse item)
	{
		if (item != null)
		{
			AlertDialog.Builder dialog = new AlertDialog.Builder(mcontext);
			dialog.setMessage("确认取消订单吗！");
			dialog.setPositiveButton("确认", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					req_cancel = new SYRequest(
							"http://api.mall.example/router.do?service=mobile.order.info.cancel&version=2.0",
							req_cancel_success, error_network);
					req_cancel.put("memberId", memberId + "");
					req_cancel.put("orderId", item.getId() + "");
					VolleyUtil.addToRequestQueue(req_cancel);
				}
			});
			dialog.setNegativeButton("取消", null);
			dialog.show();
		}
	}

	/**
	 * Shows the load dialog and sends the receipt request without asking for confirmation.
	 * req_confirm_success then updates the row locally instead of reloading.
	 */
	private void confirmOrder(OrderDetailResponse item)
	{
		if (item != null)
		{
			SYUtil.showLoadDialog(mcontext);
			req_confirm = new SYRequest(
					"http://api.mall.example/router.do?service=mobile.order.info.receipt&version=2.0",
					req_confirm_success, error_network);
			req_confirm.put("memberId", SYApplication.getInstance().getMemberId() + "");
			req_confirm.put("orderId", item.getId() + "");
			VolleyUtil.addToRequestQueue(req_confirm);
		}
	}

	/**
	 * On code 000000 it shows the message and asks the host to reload through onRefresh. Codes
	 * 400000 and 500000 are only logged, and other codes show the message.
	 */
	private SYListener req_cancel_success = new SYListener()
	{
		@Override
		public void onResponse(String code, String msg, Map<String, Object> result)
		{
			SYUtil.clearLoadDialog();
			if (code.equals("000000"))
			{
				SYUtil.showToast(msg);
				listener.onRefresh();
			}
			else if (code.equals("400000") || code.equals("500000"))
			{
				Log.v("dev", "CODE: " + code + ", MSG" + msg);
			}
			else
			{
				SYUtil.showToast(msg);
			}
		}
	};

	/**
	 * On success the row is changed in place through setensureOrder, using the position stored at
	 * click time rather than reloading from the server.
	 */
	private SYListener req_confirm_success = new SYListener()
	{
		@Override
		public void onResponse(String code, String msg, Map<String, Object> result)
		{
			SYUtil.clearLoadDialog();
			if (code.equals("000000"))
			{
				SYUtil.showToast(msg);
				setensureOrder(position);
			}
			else if (code.equals("400000") || code.equals("500000"))
			{
				Log.v("dev", "CODE: " + code + ", MSG:" + msg);
			}
			else
			{
				SYUtil.showToast(msg);
			}
		}
	};

	/**
	 * Sets status 7 and its name so the redraw shows status 7 buttons. For example, an unreviewed
	 * order switches from the checkstand button to buy-again and comment.
	 */
	private void setensureOrder(int position)
	{
		ordersList.get(position).setOrderStatus(7);
		ordersList.get(position).setOrderStatusName("已完成");
		notifyDataSetChanged();
	}

	private void reAgain(OrderDetailResponse item)
	{
		if (item != null)
		{
			SYUtil.showLoadDialog(mcontext);
			req_buy = new SYRequest(
					"http://api.mall.example/router.do?service=mobile.order.info.again&version=2.0",
					req_again_success, error_network);
			req_buy.put("memberId", SYApplication.getInstance().getMemberId() + "");
			req_buy.put("orderId", item.getId() + "");
			VolleyUtil.addToRequestQueue(req_buy);
		}
	}

	private SYListener req_again_success = new SYListener()
	{
		@Override
		public void onResponse(String code, String msg, Map<String, Object> result)
		{
			SYUtil.clearLoadDialog();
			if (code.equals("000000"))
			{
				SYUtil.showToast(msg);
				// CLEAR_TOP with SINGLE_TOP brings an existing IndexActivity to the front, closing
				// activities above it, and delivers the index extra 2 through onNewIntent instead
				// of creating a new instance.
				Intent intent = new Intent(mcontext, IndexActivity.class);
				intent.putExtra("index", 2);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				((Activity) mcontext).startActivity(intent);
			}
			else if (code.equals("400000") || code.equals("500000"))
			{
				Log.v("dev", "CODE: " + code + ", MSG:" + msg);
			}
			else
			{
				SYUtil.showToast(msg);
			}
		}
	};

	/**
	 * Sends the delete request at once, with no confirmation dialog. On success req_detele_success
	 * reloads the list through onRefresh.
	 */
	private void deleteOrder(OrderDetailResponse item)
	{
		SYUtil.showLoadDialog(mcontext);
		req_delete = new SYRequest(
				"http://api.mall.example/router.do?service=mobile.order.info.delete&version=2.0",
				req_detele_success, error_network);
		req_delete.put("memberId", SYApplication.getInstance().getMemberId() + "");
		req_delete.put("orderId", item.getId() + "");
		VolleyUtil.addToRequestQueue(req_delete);
	}

	private SYListener req_detele_success = new SYListener()
	{
		@Override
		public void onResponse(String code, String msg, Map<String, Object> result)
		{
			SYUtil.clearLoadDialog();
			if (code.equals("000000"))
			{
				SYUtil.showToast(msg);
				listener.onRefresh();
			}
			else if (code.equals("400000") || code.equals("500000"))
			{
				Log.v("dev", "CODE: " + code + ", MSG:" + msg);
			}
			else
			{
				SYUtil.showToast(msg);
			}
		}
	};

	/**
	 * Request code 100 identifies the comment screen's result to the host activity.
	 */
	private void orderComment(OrderDetailResponse item)
	{
		Intent intent = new Intent(mcontext, MemberOrderCommentActivity_.class);
		intent.putExtra("orderId", item.getId());
		((Activity) mcontext).startActivityForResult(intent, 100);
	}

	private void goPayment(OrderDetailResponse item)
	{
		// orderId and orderSn are sent as strings here, while the detail and comment screens get
		// orderId as a long, so each receiver must read the extra with the matching type.
		// orderAmount is sent as the amount's toString.
		Intent intent = new Intent(mcontext, PaymentOnlineActivity_.class);
		intent.putExtra("presellOrder", item.isPresellOrder());
		intent.putExtra("orderId", "" + item.getId());
		intent.putExtra("orderSn", item.getSn() + "");
		intent.putExtra("orderAmount", item.getOrderAmount().toString());
		((Activity) mcontext).startActivity(intent);
	}

	/**
	 * Shared by every request: clears the load dialog and shows the Volley error message as a
	 * toast.
	 */
	private Response.ErrorListener error_network = new Response.ErrorListener()
	{
		@Override
		public void onErrorResponse(VolleyError arg0)
		{
			SYUtil.clearLoadDialog();
			SYUtil.showToast(arg0.getMessage());
		}
	};
}
