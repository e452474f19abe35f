/*
 * Connects IndexBottomFragment's fields and click handling to its inflated layout. The constructor
 * finds each required view by id, casts the five check boxes and the cart count TextView into the
 * fragment's package-private fields, and gives every check box a DebouncingOnClickListener that
 * forwards to the fragment's onClick. unbind reverses this and may run only once per binding.
 */
package cn.teldavel.symall.ui.index.frg;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class IndexBottomFragment_ViewBinding implements Unbinder {
  private IndexBottomFragment target;

  /**
   * The check box views are kept here, apart from the fragment's fields, so unbind can detach
   * their listeners after those fields are nulled.
   */
  private View homeView;
  private View squareView;
  private View superMarketView;
  private View cartView;
  private View memberView;

  public IndexBottomFragment_ViewBinding(final IndexBottomFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.cb_home, "field 'cbHome' and method 'onClick'");
    target.cbHome = Utils.castView(view, R.id.cb_home, "field 'cbHome'", CheckBox.class);
    homeView = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_square, "field 'cbSquare' and method 'onClick'");
    target.cbSquare = Utils.castView(view, R.id.cb_square, "field 'cbSquare'", CheckBox.class);
    squareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_super_market, "field 'cbSuperMarket' and method 'onClick'");
    target.cbSuperMarket = Utils.castView(view, R.id.cb_super_market, "field 'cbSuperMarket'", CheckBox.class);
    superMarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_cart, "field 'cbCart' and method 'onClick'");
    target.cbCart = Utils.castView(view, R.id.cb_cart, "field 'cbCart'", CheckBox.class);
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_member, "field 'cbMember' and method 'onClick'");
    target.cbMember = Utils.castView(view, R.id.cb_member, "field 'cbMember'", CheckBox.class);
    memberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The count label gets no listener, so it is not kept for unbind.
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexBottomFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbHome = null;
    target.cbSquare = null;
    target.cbSuperMarket = null;
    target.cbCart = null;
    target.cbMember = null;
    target.tvCartNum = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, which they
    // hold through the captured target.
    homeView.setOnClickListener(null);
    homeView = null;
    squareView.setOnClickListener(null);
    squareView = null;
    superMarketView.setOnClickListener(null);
    superMarketView = null;
    cartView.setOnClickListener(null);
    cartView = null;
    memberView.setOnClickListener(null);
    memberView = null;
  }
}
