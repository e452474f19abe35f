/*
 * Butter Knife binding for PromotionDetailFragment. The constructor looks up each required view in
 * source, stores it in the matching fragment field and routes close_btn clicks to the fragment's
 * onClick. unbind reverses this by clearing the fields and the listener, and it may run only once
 * per binding.
 */
package cn.teldavel.symall.ui.auto_pay.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class PromotionDetailFragment_ViewBinding implements Unbinder {
  private PromotionDetailFragment target;

  private View viewCloseBtn;

  @UiThread
  public PromotionDetailFragment_ViewBinding(final PromotionDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rvPromotionDetail = Utils.findRequiredViewAsType(source, R.id.rv_promotion_detail, "field 'rvPromotionDetail'", RecyclerView.class);
    target.layoutRule = Utils.findRequiredViewAsType(source, R.id.layout_rule, "field 'layoutRule'", LinearLayout.class);
    target.rvRule = Utils.findRequiredViewAsType(source, R.id.rv_promotion_rule, "field 'rvRule'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
    viewCloseBtn = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionDetailFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.rvPromotionDetail = null;
    target.layoutRule = null;
    target.rvRule = null;

    // Removing the listener means the close button no longer holds a reference to the fragment.
    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
  }
}
