/*
 * Connects AutonymActivity's view fields to views found by id under a root view, and sends clicks
 * on the ensure button and the back arrow to the activity's onClick through debouncing listeners.
 * The constructor must run before the activity touches these fields. unbind nulls the fields,
 * detaches both listeners and throws if it is called a second time.
 */
package cn.teldavel.symall.ui.mine.autonym;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.edit_text.clear.ClearCommonEditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AutonymActivity_ViewBinding implements Unbinder {
  private AutonymActivity target;

  private View tvEnsureView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public AutonymActivity_ViewBinding(AutonymActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutonymActivity_ViewBinding(final AutonymActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.etIdName = Utils.findRequiredViewAsType(source, R.id.et_id_name, "field 'etIdName'", ClearCommonEditText.class);
    target.etIdNo = Utils.findRequiredViewAsType(source, R.id.et_id_no, "field 'etIdNo'", ClearCommonEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure' and method 'onClick'");
    target.tvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
    // Kept so that unbind can detach the click listener later.
    tvEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AutonymActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.layoutProgress = null;
    target.rvTitle = null;
    target.rvContent = null;
    target.etIdName = null;
    target.etIdNo = null;
    target.tvEnsure = null;

    tvEnsureView.setOnClickListener(null);
    tvEnsureView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
