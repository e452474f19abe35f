/*
 * Looks up the instruction activity's title, radio group, two radio buttons and pager by id and
 * assigns them to the activity's fields. It also routes clicks on the back view to the activity's
 * onClick. unbind clears those fields and the click listener, and is allowed only once.
 */
package cn.teldavel.symall.ui.mine.cooperation;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class CooperationInstructionActivity_ViewBinding implements Unbinder {
  private CooperationInstructionActivity target;

  private View headBackView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public CooperationInstructionActivity_ViewBinding(CooperationInstructionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CooperationInstructionActivity_ViewBinding(final CooperationInstructionActivity target,
      View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.joinInstructionsRg = Utils.findRequiredViewAsType(source, R.id.rg_join_instructions, "field 'joinInstructionsRg'", RadioGroup.class);
    target.syFastBuyRb = Utils.findRequiredViewAsType(source, R.id.rb_sy_fast, "field 'syFastBuyRb'", RadioButton.class);
    target.syFlashBuyRb = Utils.findRequiredViewAsType(source, R.id.rb_sy_flash, "field 'syFlashBuyRb'", RadioButton.class);
    target.joinInstructionsVp = Utils.findRequiredViewAsType(source, R.id.vp_member_join_instructions, "field 'joinInstructionsVp'", ViewPager.class);
    // The back view is kept in a field so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onClick'");
    headBackView = view;
    // The debouncing listener forwards a click to the activity's onClick, dropping clicks that
    // come too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CooperationInstructionActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.joinInstructionsRg = null;
    target.syFastBuyRb = null;
    target.syFlashBuyRb = null;
    target.joinInstructionsVp = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
