/*
 * Connects ShareWebFragment's fields to views found in the inflated layout. It routes clicks on
 * the mini program, friend, circle, save and cancel controls to the fragment's onClick. The
 * constructor looks each view up by id and fails if one is missing, keeping the clickable views so
 * unbind can detach their listeners. unbind clears the fragment's view fields and those listeners,
 * and may be called only once.
 */
package cn.teldavel.symall.ui.share.web.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class ShareWebFragment_ViewBinding implements Unbinder {
  private ShareWebFragment target;

  /**
   * Kept only so unbind can remove their listeners.
   */
  private View llMiniView;
  private View llFriendView;
  private View llCircleView;
  private View llSaveView;
  private View tvCancelView;

  public ShareWebFragment_ViewBinding(final ShareWebFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // string names the field in that error.
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.ivShareImage = Utils.findRequiredViewAsType(source, R.id.iv_share_image, "field 'ivShareImage'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mini, "method 'onClick'");
    llMiniView = view;
    // DebouncingOnClickListener ignores a click that follows another before the first has been
    // handled, so a quick double tap cannot share or save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friend, "method 'onClick'");
    llFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_circle, "method 'onClick'");
    llCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onClick'");
    llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareWebFragment target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it holding these views after unbind.
    target.llShare = null;
    target.ivShareImage = null;
    target.ivShare = null;
    target.tvNickname = null;
    target.tvTitle = null;

    // Removing the listeners lets the views drop their reference to the fragment.
    llMiniView.setOnClickListener(null);
    llMiniView = null;
    llFriendView.setOnClickListener(null);
    llFriendView = null;
    llCircleView.setOnClickListener(null);
    llCircleView = null;
    llSaveView.setOnClickListener(null);
    llSaveView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
