/*
 * Connects VillageProductListActivity to its layout. It finds each required view by id, casts it
 * into the activity's fields, and attaches debounced click listeners that all forward to the
 * activity's single onClick. Construction does all the binding, and unbind reverses it once: it
 * clears the activity's view fields and detaches every listener, and a second unbind throws. The
 * eight clickable views are kept in this object's own fields, because five of them have no field
 * on the activity and unbind still needs them to remove their listeners.
 */
package cn.teldavel.symall.ui.extension_function.village.product.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class VillageProductListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private VillageProductListActivity target;

  /**
   * Clickable views are held here only so unbind can clear their listeners.
   */
  private View viewSearchEt;

  private View viewLlCart;

  private View viewTvGoConfirm;

  private View viewHeadBack;

  private View viewSearchCartImg;

  private View viewGoToHome;

  private View viewBtnTry;

  private View viewFlCartItems;

  public VillageProductListActivity_ViewBinding(VillageProductListActivity target) {
    // Binding against the activity's decor view searches the whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public VillageProductListActivity_ViewBinding(final VillageProductListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each description string names the field and method, so a missing or wrongly typed view
    // reports which binding failed; the view found here is reused for the cast, the stored
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'searchEt' and method 'onClick'");
    target.searchEt = Utils.castView(view, R.id.et_search, "field 'searchEt'", EditText.class);
    viewSearchEt = view;
    // The debouncing listener filters out rapid repeat clicks and then calls doClick. doClick
    // forwards the clicked view to onClick, so the activity tells the sources apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one step and are not stored here, since
    // unbind only has to null them on the activity.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.layoutProductListContent = Utils.findRequiredView(source, R.id.layout_product_list_content, "field 'layoutProductListContent'");
    target.layoutProductListErrorView = Utils.findRequiredView(source, R.id.layout_product_list_error_view, "field 'layoutProductListErrorView'");
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.layout_product_list_no_data, "field 'noDataView'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.ivProductListToTop = Utils.findRequiredViewAsType(source, R.id.product_list_to_top_img, "field 'ivProductListToTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_cart, "field 'llCart' and method 'onClick'");
    target.llCart = Utils.castView(view, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    viewLlCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCartNumber = Utils.findRequiredViewAsType(source, R.id.tv_cart_number, "field 'tvCartNumber'", TextView.class);
    target.tvCartAmountDesc = Utils.findRequiredViewAsType(source, R.id.tv_cart_amount_desc, "field 'tvCartAmountDesc'", TextView.class);
    target.tvCartAmount = Utils.findRequiredViewAsType(source, R.id.tv_cart_amount, "field 'tvCartAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_confirm, "field 'tvGoConfirm' and method 'onClick'");
    target.tvGoConfirm = Utils.castView(view, R.id.tv_go_confirm, "field 'tvGoConfirm'", TextView.class);
    viewTvGoConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views get only a click handler and no field on the activity, so the
    // listener can be reached only through the field stored here.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onClick'");
    viewHeadBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cart_img, "method 'onClick'");
    viewSearchCartImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_to_home, "method 'onClick'");
    viewGoToHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_try, "method 'onClick'");
    viewBtnTry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_cart_items, "method 'onClick'");
    viewFlCartItems = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VillageProductListActivity target = this.target;
    // Guards against a double unbind, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout, so any access to them
    // after unbind sees null.
    target.searchEt = null;
    target.layoutProgress = null;
    target.layoutProductListContent = null;
    target.layoutProductListErrorView = null;
    target.rvProductList = null;
    target.noDataView = null;
    target.tvNoData = null;
    target.ivProductListToTop = null;
    target.llCart = null;
    target.tvCartNumber = null;
    target.tvCartAmountDesc = null;
    target.tvCartAmount = null;
    target.tvGoConfirm = null;

    // Each listener captures the final target parameter; removing it breaks the reference from
    // each view back to the activity.
    viewSearchEt.setOnClickListener(null);
    viewSearchEt = null;
    viewLlCart.setOnClickListener(null);
    viewLlCart = null;
    viewTvGoConfirm.setOnClickListener(null);
    viewTvGoConfirm = null;
    viewHeadBack.setOnClickListener(null);
    viewHeadBack = null;
    viewSearchCartImg.setOnClickListener(null);
    viewSearchCartImg = null;
    viewGoToHome.setOnClickListener(null);
    viewGoToHome = null;
    viewBtnTry.setOnClickListener(null);
    viewBtnTry = null;
    viewFlCartItems.setOnClickListener(null);
    viewFlCartItems = null;
  }
}
