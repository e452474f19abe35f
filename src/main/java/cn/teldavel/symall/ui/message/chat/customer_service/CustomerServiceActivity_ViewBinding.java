/*
 * Wires CustomerServiceActivity's view fields and click handlers to the views in its layout, and
 * undoes that wiring in unbind. The constructor looks up each required id under the source view,
 * casts it and stores it in the activity's field. Seven views also get a debounced click listener
 * that forwards the clicked view to target.onClick. Each of those views is kept in a bound* field
 * so unbind can detach its listener. The target is cleared on the first unbind, so unbind works
 * only once.
 */
package cn.teldavel.symall.ui.message.chat.customer_service;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which is how a second unbind is detected.
   */
  private CustomerServiceActivity target;

  /**
   * Each bound* field holds a view whose click listener was set here, kept so unbind can remove
   * that listener.
   */
  private View boundEtSendMsg;

  private View boundTvSendMsg;

  private View boundIvMoreType;

  private View boundIvCloseType;

  private View boundIvBack;

  private View boundTvGoMerchant;

  private View boundTvSendProduct;

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target, View source) {
    this.target = target;

    // If the id is absent or the view has another type, findRequiredViewAsType throws an exception
    // naming the field, so a layout mismatch fails here rather than later as a null.
    target.tvCustomerServiceName = Utils.findRequiredViewAsType(source, R.id.tv_customer_service_name, "field 'tvCustomerServiceName'", TextView.class);
    target.flShowMessage = Utils.findRequiredViewAsType(source, R.id.fl_show_message, "field 'flShowMessage'", FrameLayout.class);
    target.llMessageProduct = Utils.findRequiredViewAsType(source, R.id.ll_message_product, "field 'llMessageProduct'", LinearLayout.class);
    target.ivMsgProduct = Utils.findRequiredViewAsType(source, R.id.iv_msg_product, "field 'ivMsgProduct'", RoundCornerImageView.class);
    target.tvMsgProductName = Utils.findRequiredViewAsType(source, R.id.tv_msg_product_name, "field 'tvMsgProductName'", TextView.class);
    target.tvMsgProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_msg_product_price, "field 'tvMsgProductPrice'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvMessageHistory = Utils.findRequiredViewAsType(source, R.id.rv_message_history, "field 'rvMessageHistory'", RecyclerView.class);
    target.llBottomContent = Utils.findRequiredViewAsType(source, R.id.ll_bottom_content, "field 'llBottomContent'", LinearLayout.class);
    View view;
    // Views that are both a field and a click target are looked up once as a plain View, cast for
    // the field, and kept as the same reference for unbind.
    view = Utils.findRequiredView(source, R.id.et_send_msg, "field 'etSendMsg' and method 'onClick'");
    target.etSendMsg = Utils.castView(view, R.id.et_send_msg, "field 'etSendMsg'", EditText.class);
    boundEtSendMsg = view;
    // DebouncingOnClickListener ignores repeat clicks until the earlier click has been handled.
    // All seven listeners pass the clicked view into the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_msg, "field 'tvSendMsg' and method 'onClick'");
    target.tvSendMsg = Utils.castView(view, R.id.tv_send_msg, "field 'tvSendMsg'", TextView.class);
    boundTvSendMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_type, "field 'ivMoreType' and method 'onClick'");
    target.ivMoreType = Utils.castView(view, R.id.iv_more_type, "field 'ivMoreType'", ImageView.class);
    boundIvMoreType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_type, "field 'ivCloseType' and method 'onClick'");
    target.ivCloseType = Utils.castView(view, R.id.iv_close_type, "field 'ivCloseType'", ImageView.class);
    boundIvCloseType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvMessageType = Utils.findRequiredViewAsType(source, R.id.rv_message_type, "field 'rvMessageType'", RecyclerView.class);
    // iv_back, tv_go_merchant and tv_send_product have no field on the activity, so only their
    // listeners are bound. They must still exist in the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    boundIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_merchant, "method 'onClick'");
    boundTvGoMerchant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_product, "method 'onClick'");
    boundTvSendProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the bound views.
    target.tvCustomerServiceName = null;
    target.flShowMessage = null;
    target.llMessageProduct = null;
    target.ivMsgProduct = null;
    target.tvMsgProductName = null;
    target.tvMsgProductPrice = null;
    target.llContent = null;
    target.refreshLayout = null;
    target.rvMessageHistory = null;
    target.llBottomContent = null;
    target.etSendMsg = null;
    target.tvSendMsg = null;
    target.ivMoreType = null;
    target.ivCloseType = null;
    target.rvMessageType = null;

    // Each anonymous listener captured the activity, so clicks would still reach target.onClick
    // after unbind unless the listeners are removed here.
    boundEtSendMsg.setOnClickListener(null);
    boundEtSendMsg = null;
    boundTvSendMsg.setOnClickListener(null);
    boundTvSendMsg = null;
    boundIvMoreType.setOnClickListener(null);
    boundIvMoreType = null;
    boundIvCloseType.setOnClickListener(null);
    boundIvCloseType = null;
    boundIvBack.setOnClickListener(null);
    boundIvBack = null;
    boundTvGoMerchant.setOnClickListener(null);
    boundTvGoMerchant = null;
    boundTvSendProduct.setOnClickListener(null);
    boundTvSendProduct = null;
  }
}
