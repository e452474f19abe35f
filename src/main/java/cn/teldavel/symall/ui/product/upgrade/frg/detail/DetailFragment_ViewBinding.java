/*
 * Looks up DetailFragment's four layout views in the inflated view and stores them in its fields,
 * then clears those fields on unbind.
 */
package cn.teldavel.symall.ui.product.upgrade.frg.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class DetailFragment_ViewBinding implements Unbinder {
  private DetailFragment target;

  public DetailFragment_ViewBinding(DetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view has another class, and puts
    // the quoted field name in the error message.
    target.llIntroduceParams = Utils.findRequiredViewAsType(source, R.id.ll_introduce_params, "field 'llIntroduceParams'", LinearLayout.class);
    target.tlIntroduceParams = Utils.findRequiredViewAsType(source, R.id.tl_introduce_params, "field 'tlIntroduceParams'", TableLayout.class);
    target.llIntroducePictureContent = Utils.findRequiredViewAsType(source, R.id.ll_introduce_picture_content, "field 'llIntroducePictureContent'", LinearLayout.class);
    target.llIntroduceImg = Utils.findRequiredViewAsType(source, R.id.ll_introduce_img, "field 'llIntroduceImg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DetailFragment target = this.target;
    // A second unbind fails fast; the target reference is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llIntroduceParams = null;
    target.tlIntroduceParams = null;
    target.llIntroducePictureContent = null;
    target.llIntroduceImg = null;
  }
}
