/*
 * Butter Knife binding for OrderCommentActivity. The constructor looks up each @BindView id in the
 * given root view (the window's decor view by default) and stores the typed view in the matching
 * activity field; unbind sets those fields back to null. Utils.findRequiredViewAsType throws when
 * an id is missing or the view has a different type, naming the field in the message. The ids and
 * field names here must stay in step with the activity's annotations and its layout.
 */
package cn.teldavel.symall.ui.order.comment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.CommonTopView;

public class OrderCommentActivity_ViewBinding implements Unbinder {
    private OrderCommentActivity target;

    @UiThread
    public OrderCommentActivity_ViewBinding(OrderCommentActivity target) {
        // Searches from the decor view, so any view in the activity's layout can be found. The
        // activity's content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderCommentActivity_ViewBinding(OrderCommentActivity target, View source) {
        this.target = target;

        target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", CommonTopView.class);
        target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
        target.layoutCommentTaste = Utils.findRequiredViewAsType(source, R.id.layout_comment_taste, "field 'layoutCommentTaste'", LinearLayout.class);
        target.ratingBarTaste = Utils.findRequiredViewAsType(source, R.id.rating_bar_taste, "field 'ratingBarTaste'", RatingBar.class);
        target.ratingBarPackage = Utils.findRequiredViewAsType(source, R.id.rating_bar_package, "field 'ratingBarPackage'", RatingBar.class);
        target.ratingBarDelivery = Utils.findRequiredViewAsType(source, R.id.rating_bar_delivery, "field 'ratingBarDelivery'", RatingBar.class);
        target.ratingBarProduct = Utils.findRequiredViewAsType(source, R.id.rating_bar_product, "field 'ratingBarProduct'", RatingBar.class);
        target.rvExperience = Utils.findRequiredViewAsType(source, R.id.rv_experience, "field 'rvExperience'", RecyclerView.class);
        target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
        target.cbAnonymous = Utils.findRequiredViewAsType(source, R.id.cb_anonymous, "field 'cbAnonymous'", CheckBox.class);
    }

    @Override
    public void unbind() {
        OrderCommentActivity target = this.target;
        // A second unbind call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target and every view field drops this object's references to the views once
        // bindings are released.
        this.target = null;

        target.viewTop = null;
        target.ivProduct = null;
        target.layoutCommentTaste = null;
        target.ratingBarTaste = null;
        target.ratingBarPackage = null;
        target.ratingBarDelivery = null;
        target.ratingBarProduct = null;
        target.rvExperience = null;
        target.etCommentContent = null;
        target.cbAnonymous = null;
    }
}
