/*
 * Binds the red-packet activity's views. The constructor finds the tab layout and the back button,
 * failing if either is missing, and sends debounced back clicks to onClick. unbind clears both and
 * may run only once.
 */
package cn.teldavel.symall.ui.mine.wallet.red_packet;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class WalletRedPacketActivity_ViewBinding implements Unbinder {
  private WalletRedPacketActivity target;

  private View viewIvBack;

  public WalletRedPacketActivity_ViewBinding(WalletRedPacketActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public WalletRedPacketActivity_ViewBinding(final WalletRedPacketActivity target, View source) {
    this.target = target;

    View view;
    target.tlWalletRedPacket = Utils.findRequiredViewAsType(source, R.id.tl_wallet_red_packet, "field 'tlWalletRedPacket'", TabLayout.class);
    // The back button is kept in viewIvBack so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WalletRedPacketActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlWalletRedPacket = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
