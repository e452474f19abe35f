/*
 * Binds MineCodeActivity's view fields through ButterKnife's Utils lookups and sends clicks on the
 * merchant pay code area, the coupon entry and the back button to the activity's onClick. The
 * three view fields keep the clickable views so that unbind can remove their listeners. unbind may
 * be called once; after it, the activity's bound fields are null.
 */
package cn.teldavel.symall.ui.mine.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class MineCodeActivity_ViewBinding implements Unbinder {
  private MineCodeActivity target;

  private View view2131297450;

  private View view2131296668;

  private View view2131296785;

  @UiThread
  public MineCodeActivity_ViewBinding(MineCodeActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCodeActivity_ViewBinding(final MineCodeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has a different type, so a layout
    // change shows up at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tlCode = Utils.findRequiredViewAsType(source, R.id.tl_code, "field 'tlCode'", TabLayout.class);
    target.vpCode = Utils.findRequiredViewAsType(source, R.id.vp_code, "field 'vpCode'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_merchant_pay_code, "field 'llMerchantPayCode' and method 'onClick'");
    target.llMerchantPayCode = Utils.castView(view, R.id.ll_merchant_pay_code, "field 'llMerchantPayCode'", LinearLayout.class);
    view2131297450 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot, for example, start the
    // scanner twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_mine_coupon, "field 'flMineCoupon' and method 'onClick'");
    target.flMineCoupon = Utils.castView(view, R.id.fl_mine_coupon, "field 'flMineCoupon'", FrameLayout.class);
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    // The back button is kept only for its click handler and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296785 = view;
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
    MineCodeActivity target = this.target;
    // Clearing target first makes a second unbind call fail here, not on fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tlCode = null;
    target.vpCode = null;
    target.llMerchantPayCode = null;
    target.flMineCoupon = null;
    target.tvCouponCount = null;

    // Removing the listeners stops the views from holding a reference to the activity through the
    // click handlers.
    view2131297450.setOnClickListener(null);
    view2131297450 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
  }
}
