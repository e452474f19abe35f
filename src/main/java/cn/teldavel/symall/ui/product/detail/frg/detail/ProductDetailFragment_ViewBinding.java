/*
 * Connects the fragment's four view fields (the progress layout, the parameter table and the two
 * image containers) to views looked up by id in the inflated layout. Each lookup throws if the
 * view is missing or has another type. unbind nulls all four fields and the target reference.
 */
package cn.teldavel.symall.ui.product.detail.frg.detail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class ProductDetailFragment_ViewBinding implements Unbinder {
  private ProductDetailFragment target;

  @UiThread
  public ProductDetailFragment_ViewBinding(ProductDetailFragment target, View source) {
    this.target = target;

    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.layoutIntroduceParams = Utils.findRequiredViewAsType(source, R.id.layout_introduce_params, "field 'layoutIntroduceParams'", TableLayout.class);
    target.layoutIntroducePictureContent = Utils.findRequiredViewAsType(source, R.id.layout_introduce_picture_content, "field 'layoutIntroducePictureContent'", LinearLayout.class);
    target.layoutIntroduceImgView = Utils.findRequiredViewAsType(source, R.id.layout_introduce_img, "field 'layoutIntroduceImgView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductDetailFragment target = this.target;
    // Guards against a second unbind: once the target has been cleared, calling unbind again
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.layoutIntroduceParams = null;
    target.layoutIntroducePictureContent = null;
    target.layoutIntroduceImgView = null;
  }
}
