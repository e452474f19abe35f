/*
 * Binds an OrderDetailActivity's view fields to the views in its layout and wires the back button
 * to the activity's onClick. The constructor looks up each view by id in a source view, casts it
 * to the field's type and stores it on the activity. unbind reverses this: it nulls every bound
 * field and detaches the back button's listener. A binding can be unbound only once, because the
 * first call clears the stored target. The one-argument constructor searches the window's decor
 * view, so the activity's content view must already be set when it runs.
 */
package cn.teldavel.symall.ui.order.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how unbind detects a second
   * call.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener. The back button has no field on the
   * activity.
   */
  private View backView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the whole window, so every id below must be present in the layout the activity has
    // already inflated.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted text names the field in that error. All 33 fields are required, so a layout
    // variant that lacks any one of these ids cannot use this binding.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.llOrderDetailStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_status, "field 'llOrderDetailStatus'", LinearLayout.class);
    target.tvOrderCountTime = Utils.findRequiredViewAsType(source, R.id.tv_order_count_time, "field 'tvOrderCountTime'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.llOrderDetailSelf = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_self, "field 'llOrderDetailSelf'", LinearLayout.class);
    // The self-pickup fields bind to the order_detail_sn, order_detail_time and order_detail_hint
    // ids, whose names differ from the field names.
    target.ivSelfSn = Utils.findRequiredViewAsType(source, R.id.iv_order_detail_sn, "field 'ivSelfSn'", ImageView.class);
    target.tvSelfSn = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_sn, "field 'tvSelfSn'", TextView.class);
    target.tvSelfTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_time, "field 'tvSelfTime'", TextView.class);
    target.tvSelfHint = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_hint, "field 'tvSelfHint'", TextView.class);
    target.llOrderDetailLogistics = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_logistics, "field 'llOrderDetailLogistics'", LinearLayout.class);
    target.tvLogisticsMsg = Utils.findRequiredViewAsType(source, R.id.tv_logistics_msg, "field 'tvLogisticsMsg'", TextView.class);
    target.tvLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_time, "field 'tvLogisticsTime'", TextView.class);
    // The receiver block is looked up as a FrameLayout, not a LinearLayout, so the layout must use
    // that type or a subclass of it.
    target.llOrderDetailReceiver = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_receiver, "field 'llOrderDetailReceiver'", FrameLayout.class);
    target.llReceiver = Utils.findRequiredViewAsType(source, R.id.ll_receiver, "field 'llReceiver'", LinearLayout.class);
    target.ivReceiverIcon = Utils.findRequiredViewAsType(source, R.id.iv_receiver_icon, "field 'ivReceiverIcon'", ImageView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivAddressMore = Utils.findRequiredViewAsType(source, R.id.iv_address_more, "field 'ivAddressMore'", ImageView.class);
    target.llNoAddress = Utils.findRequiredViewAsType(source, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
    target.llOrderDetailVirtual = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_virtual, "field 'llOrderDetailVirtual'", LinearLayout.class);
    target.rvVirtual = Utils.findRequiredViewAsType(source, R.id.rv_virtual, "field 'rvVirtual'", RecyclerView.class);
    target.llOrderDetailMerchant = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_merchant, "field 'llOrderDetailMerchant'", LinearLayout.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.rvAmount = Utils.findRequiredViewAsType(source, R.id.rv_amount, "field 'rvAmount'", RecyclerView.class);
    target.llOrderDetailMemo = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_memo, "field 'llOrderDetailMemo'", LinearLayout.class);
    target.tvMemoMessage = Utils.findRequiredViewAsType(source, R.id.tv_memo_message, "field 'tvMemoMessage'", TextView.class);
    target.llOrderDetailInvoice = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_invoice, "field 'llOrderDetailInvoice'", LinearLayout.class);
    target.rvInvoice = Utils.findRequiredViewAsType(source, R.id.rv_invoice, "field 'rvInvoice'", RecyclerView.class);
    target.llOrderDetailInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_info, "field 'llOrderDetailInfo'", LinearLayout.class);
    target.rvDetailInfo = Utils.findRequiredViewAsType(source, R.id.rv_detail_info, "field 'rvDetailInfo'", RecyclerView.class);
    target.llBottomButton = Utils.findRequiredViewAsType(source, R.id.ll_bottom_button, "field 'llBottomButton'", LinearLayout.class);
    // The quoted text names the handler method for the lookup's error message. The view is not
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable has run on the main thread, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call is caught by the check above.
    this.target = null;

    // After this point, activity code that reads any of these fields gets null, so it must not
    // touch views once unbound.
    target.layoutProgress = null;
    target.llOrderDetailStatus = null;
    target.tvOrderCountTime = null;
    target.tvOrderStatus = null;
    target.llOrderDetailSelf = null;
    target.ivSelfSn = null;
    target.tvSelfSn = null;
    target.tvSelfTime = null;
    target.tvSelfHint = null;
    target.llOrderDetailLogistics = null;
    target.tvLogisticsMsg = null;
    target.tvLogisticsTime = null;
    target.llOrderDetailReceiver = null;
    target.llReceiver = null;
    target.ivReceiverIcon = null;
    target.tvReceiver = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.ivAddressMore = null;
    target.llNoAddress = null;
    target.llOrderDetailVirtual = null;
    target.rvVirtual = null;
    target.llOrderDetailMerchant = null;
    target.tvMerchantName = null;
    target.rvProduct = null;
    target.rvAmount = null;
    target.llOrderDetailMemo = null;
    target.tvMemoMessage = null;
    target.llOrderDetailInvoice = null;
    target.rvInvoice = null;
    target.llOrderDetailInfo = null;
    target.rvDetailInfo = null;
    target.llBottomButton = null;

    // Removing the listener drops the anonymous class's reference to the activity. backView is
    // then nulled along with the other fields.
    backView.setOnClickListener(null);
    backView = null;
  }
}
