/*
 * Connects InviteFriendActivity to its layout with Butterknife. It looks up the progress layout
 * and the invitation image view, and sends taps on the back, save and share controls to the
 * activity's single onClick. That method tells them apart by view id. Each required view must
 * exist, or the lookup throws. unbind clears the fields and listeners and may run only once.
 */
package cn.teldavel.symall.ui.mine.invite;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  /**
   * The three fields hold the back, save and share views, so unbind can remove their listeners.
   */
  private View view2131296785;

  private View view2131299193;

  private View view2131299216;

  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.ivInviteFriendCode = Utils.findRequiredViewAsType(source, R.id.iv_invite_friend_code, "field 'ivInviteFriendCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296785 = view;
    // Debouncing drops rapid repeat taps, so a burst of taps does not run finish, save or share
    // more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_picture, "method 'onClick'");
    view2131299193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_invite, "method 'onClick'");
    view2131299216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendActivity target = this.target;
    // Calling unbind a second time throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.ivInviteFriendCode = null;

    // Removing the listeners drops their references to the activity after unbind.
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
    view2131299193.setOnClickListener(null);
    view2131299193 = null;
    view2131299216.setOnClickListener(null);
    view2131299216 = null;
  }
}
