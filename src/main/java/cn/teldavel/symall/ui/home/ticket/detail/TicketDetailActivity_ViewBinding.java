/*
 * Binds the views of the ticket detail screen to fields of a TicketDetailActivity and routes three
 * clickable views to its onClick, then undoes all of it in unbind. The constructor finds each view
 * by resource id under the source view and stores it in the matching activity field. The three
 * clickable views are also kept in this object's own fields, because unbind needs them to detach
 * their listeners after the activity's fields are cleared. unbind may run only once per binding; a
 * second call throws.
 */
package cn.teldavel.symall.ui.home.ticket.detail;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class TicketDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  private TicketDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; viewGetCoupon and viewCheckAll
   * below serve the same purpose.
   */
  private View viewUseCoupon;

  private View viewGetCoupon;

  private View viewCheckAll;

  /**
   * Searches the whole window through its decor view, so the activity's content view must already
   * be set when this runs.
   */
  public TicketDetailActivity_ViewBinding(TicketDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TicketDetailActivity_ViewBinding(final TicketDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent under source or the view is not
    // of the given class; the quoted text only names the field in that message.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.ivCouponType = Utils.findRequiredViewAsType(source, R.id.iv_coupon_type, "field 'ivCouponType'", ImageView.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
    target.tvLimitCondition = Utils.findRequiredViewAsType(source, R.id.tv_limit_condition, "field 'tvLimitCondition'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.layoutTicketEnable = Utils.findRequiredViewAsType(source, R.id.layout_ticket_enable, "field 'layoutTicketEnable'", LinearLayout.class);
    // The field tvCouponPercent is paired with the id tv_progress_percent, so the two names differ
    // and a rename on either side must keep them paired.
    target.tvCouponPercent = Utils.findRequiredViewAsType(source, R.id.tv_progress_percent, "field 'tvCouponPercent'", TextView.class);
    target.pbValue = Utils.findRequiredViewAsType(source, R.id.pb_value, "field 'pbValue'", ProgressBar.class);
    target.layoutTicketStatus = Utils.findRequiredViewAsType(source, R.id.layout_ticket_status, "field 'layoutTicketStatus'", LinearLayout.class);
    // The raw View is fetched first and cast separately because the same object is cast into the
    // field, stored for unbinding and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_use_coupon, "field 'tvUseCoupon' and method 'onClick'");
    target.tvUseCoupon = Utils.castView(view, R.id.tv_use_coupon, "field 'tvUseCoupon'", TextView.class);
    viewUseCoupon = view;
    // DebouncingOnClickListener drops a click that comes before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same target.onClick, which has to tell the buttons apart by
        // the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_coupon, "field 'tvGetCoupon' and method 'onClick'");
    target.tvGetCoupon = Utils.castView(view, R.id.tv_get_coupon, "field 'tvGetCoupon'", TextView.class);
    viewGetCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivCouponStatus = Utils.findRequiredViewAsType(source, R.id.iv_coupon_status, "field 'ivCouponStatus'", ImageView.class);
    target.tvLimitDate = Utils.findRequiredViewAsType(source, R.id.tv_limit_date, "field 'tvLimitDate'", TextView.class);
    target.tvLimitMerchant = Utils.findRequiredViewAsType(source, R.id.tv_limit_merchant, "field 'tvLimitMerchant'", TextView.class);
    target.layoutCouponBarcode = Utils.findRequiredViewAsType(source, R.id.layout_coupon_barcode, "field 'layoutCouponBarcode'", LinearLayout.class);
    target.ivCouponCode = Utils.findRequiredViewAsType(source, R.id.iv_coupon_code, "field 'ivCouponCode'", ImageView.class);
    target.tvCouponCode = Utils.findRequiredViewAsType(source, R.id.tv_coupon_code, "field 'tvCouponCode'", TextView.class);
    target.layoutSuitableStore = Utils.findRequiredViewAsType(source, R.id.layout_suitable_store, "field 'layoutSuitableStore'", LinearLayout.class);
    target.rvSuitableStore = Utils.findRequiredViewAsType(source, R.id.rv_suitable_store, "field 'rvSuitableStore'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_all, "field 'tvCheckAll' and method 'onClick'");
    target.tvCheckAll = Utils.castView(view, R.id.tv_check_all, "field 'tvCheckAll'", TextView.class);
    viewCheckAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutDetailInstruction = Utils.findRequiredViewAsType(source, R.id.layout_detail_instruction, "field 'layoutDetailInstruction'", LinearLayout.class);
    target.tvInstructionContent = Utils.findRequiredViewAsType(source, R.id.tv_instruction_content, "field 'tvInstructionContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that touches them after
    // unbind throws NullPointerException.
    target.layoutProgress = null;
    target.nestedScrollView = null;
    target.ivCouponType = null;
    target.tvCouponAmount = null;
    target.tvLimitCondition = null;
    target.tvCouponName = null;
    target.layoutTicketEnable = null;
    target.tvCouponPercent = null;
    target.pbValue = null;
    target.layoutTicketStatus = null;
    target.tvUseCoupon = null;
    target.tvGetCoupon = null;
    target.ivCouponStatus = null;
    target.tvLimitDate = null;
    target.tvLimitMerchant = null;
    target.layoutCouponBarcode = null;
    target.ivCouponCode = null;
    target.tvCouponCode = null;
    target.layoutSuitableStore = null;
    target.rvSuitableStore = null;
    target.tvCheckAll = null;
    target.layoutDetailInstruction = null;
    target.tvInstructionContent = null;

    // The anonymous listeners hold the activity as target, so detaching them stops these views
    // from keeping it reachable.
    viewUseCoupon.setOnClickListener(null);
    viewUseCoupon = null;
    viewGetCoupon.setOnClickListener(null);
    viewGetCoupon = null;
    viewCheckAll.setOnClickListener(null);
    viewCheckAll = null;
  }
}
