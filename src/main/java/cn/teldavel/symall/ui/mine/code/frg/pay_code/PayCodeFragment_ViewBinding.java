/*
 * Binds PayCodeFragment's views from a root view and releases them, in ButterKnife's Unbinder
 * form. The constructor looks up five required views by id and puts a debounced click listener on
 * the change-pay-method view that forwards to target.onClick. unbind undoes this by nulling the
 * fields and removing the listener. A second call to unbind throws IllegalStateException, because
 * the first call clears target.
 */
package cn.teldavel.symall.ui.mine.code.frg.pay_code;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class PayCodeFragment_ViewBinding implements Unbinder {
  private PayCodeFragment target;

  /**
   * Kept so that unbind can remove the listener from the same view it was attached to.
   */
  private View changePayMethodView;

  public PayCodeFragment_ViewBinding(final PayCodeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // error names the field. This makes a layout mismatch fail at bind time.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'ivBarCode'", ImageView.class);
    target.tvPayCode = Utils.findRequiredViewAsType(source, R.id.tv_pay_code, "field 'tvPayCode'", TextView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_pay_method, "method 'onClick'");
    changePayMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PayCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.ivBarCode = null;
    target.tvPayCode = null;
    target.tvPayMethod = null;
    target.ivQrCode = null;

    changePayMethodView.setOnClickListener(null);
    changePayMethodView = null;
  }
}
