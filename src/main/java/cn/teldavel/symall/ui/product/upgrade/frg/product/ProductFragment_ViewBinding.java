/*
 * Binds the views of a ProductFragment layout into the fragment's fields and sends clicks on the
 * back-to-top image and the fl_product_drag view to the fragment's single onClick. The constructor
 * looks up each view by id under the given root, and Butter Knife's Utils throws if a view is
 * missing or has the wrong type. The two clickable views are also kept here. unbind reverses the
 * work: it clears the fragment fields, detaches both listeners, and may run only once per binding.
 */
package cn.teldavel.symall.ui.product.upgrade.frg.product;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.SlideDetailLayout;
import cn.teldavel.symall.widget.viewpager.NoScrollViewPager;

public class ProductFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment being bound. unbind sets it to null, and that null marks the binding as
   * already cleared.
   */
  private ProductFragment target;

  /**
   * These two views are held here because unbind must remove their listeners. The fragment has no
   * field at all for the fl_product_drag view.
   */
  private View ivToTopView;
  private View flProductDragView;

  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    View view;
    target.slideDetailLayout = Utils.findRequiredViewAsType(source, R.id.slide_layout, "field 'slideDetailLayout'", SlideDetailLayout.class);
    target.nsvProduct = Utils.findRequiredViewAsType(source, R.id.nsv_product, "field 'nsvProduct'", NestedScrollView.class);
    target.viewpagerMedia = Utils.findRequiredViewAsType(source, R.id.viewpager_media, "field 'viewpagerMedia'", NoScrollViewPager.class);
    target.llPlay = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'llPlay'", LinearLayout.class);
    target.tvPlayButton = Utils.findRequiredViewAsType(source, R.id.tv_play_button, "field 'tvPlayButton'", TextView.class);
    target.tvDragStatus = Utils.findRequiredViewAsType(source, R.id.tv_drag_status, "field 'tvDragStatus'", TextView.class);
    target.llIntroduceParams = Utils.findRequiredViewAsType(source, R.id.ll_introduce_params, "field 'llIntroduceParams'", LinearLayout.class);
    target.tlIntroduceParams = Utils.findRequiredViewAsType(source, R.id.tl_introduce_params, "field 'tlIntroduceParams'", TableLayout.class);
    target.llIntroducePictureContent = Utils.findRequiredViewAsType(source, R.id.ll_introduce_picture_content, "field 'llIntroducePictureContent'", LinearLayout.class);
    target.llIntroduceImg = Utils.findRequiredViewAsType(source, R.id.ll_introduce_img, "field 'llIntroduceImg'", LinearLayout.class);
    // The description names both the field and the method, so an error for a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.iv_to_top, "field 'ivToTop' and method 'onClick'");
    target.ivToTop = Utils.castView(view, R.id.iv_to_top, "field 'ivToTop'", ImageView.class);
    ivToTopView = view;
    // Both clickable views share one onClick on the fragment, so that method must tell them apart
    // by view id. The debouncing listener suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_product_drag, "method 'onClick'");
    flProductDragView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProductFragment target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideDetailLayout = null;
    target.nsvProduct = null;
    target.viewpagerMedia = null;
    target.llPlay = null;
    target.tvPlayButton = null;
    target.tvDragStatus = null;
    target.llIntroduceParams = null;
    target.tlIntroduceParams = null;
    target.llIntroducePictureContent = null;
    target.llIntroduceImg = null;
    target.ivToTop = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, so the
    // views no longer keep it reachable.
    ivToTopView.setOnClickListener(null);
    ivToTopView = null;
    flProductDragView.setOnClickListener(null);
    flProductDragView = null;
  }
}
