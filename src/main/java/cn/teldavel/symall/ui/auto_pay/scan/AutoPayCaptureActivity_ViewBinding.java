/*
 * Connects AutoPayCaptureActivity's view fields to the views of its layout and wires four views to
 * its onClick handler. The constructor looks up each view by id under a root view and stores it
 * straight into the activity's field, then attaches one debouncing listener per clickable id.
 * unbind releases those field references and may run only once per binding.
 */
package cn.teldavel.symall.ui.auto_pay.scan;

import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.auto_pay.scan.view.ViewfinderView;

/**
 * Binds the scan screen's views by id. The back, album, cart and look-up views route to
 * target.onClick, which dispatches on the view id.
 */
public class AutoPayCaptureActivity_ViewBinding implements Unbinder {
  private AutoPayCaptureActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs; otherwise the required views are missing and the lookups throw.
   */
  public AutoPayCaptureActivity_ViewBinding(AutoPayCaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutoPayCaptureActivity_ViewBinding(final AutoPayCaptureActivity target, View source) {
    this.target = target;
    // Each lookup throws if the id is absent under the root or the view has another type, and the
    // quoted text names the field in that error.
    target.layoutCart = Utils.findRequiredViewAsType(source, R.id.layout_cart, "field 'layoutCart'", RelativeLayout.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
    target.etBarCode = Utils.findRequiredViewAsType(source, R.id.et_bar_code, "field 'etBarCode'", EditText.class);
    target.ivScanLine = Utils.findRequiredViewAsType(source, R.id.iv_scan_line, "field 'ivScanLine'", ImageView.class);
    target.layoutCaptureBottom = Utils.findRequiredViewAsType(source, R.id.layout_capture_bottom, "field 'layoutCaptureBottom'", LinearLayout.class);
    target.cbLight = Utils.findRequiredViewAsType(source, R.id.cb_light, "field 'cbLight'", CheckBox.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    target.ibClear = Utils.findRequiredViewAsType(source, R.id.ib_clear, "field 'ibClear'", ImageButton.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'viewfinderView'", ViewfinderView.class);
    // Each of the four ids gets its own listener. ButterKnife's DebouncingOnClickListener drops
    // repeat clicks that arrive before it re-enables itself, so a quick double tap reaches onClick
    // only once.
    for (int id : new int[]{R.id.iv_back, R.id.iv_chose_picture, R.id.iv_scan_cart, R.id.tv_look_for_code}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    AutoPayCaptureActivity target = this.target;
    // A second unbind finds target already null and throws, because that field is cleared before
    // the views are. Only the field references are released; the click listeners stay on their
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.layoutCart = null;
    target.tvCartCount = null;
    target.etBarCode = null;
    target.ivScanLine = null;
    target.layoutCaptureBottom = null;
    target.cbLight = null;
    target.surfaceView = null;
    target.ibClear = null;
    target.viewfinderView = null;
  }
}
