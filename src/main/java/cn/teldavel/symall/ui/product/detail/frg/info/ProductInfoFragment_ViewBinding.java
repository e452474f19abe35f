/*
 * Connects a ProductInfoFragment to the views of its inflated layout in the Butter Knife Unbinder
 * style. The constructor looks up each view by resource id, casts it into the fragment's field and
 * attaches click listeners, and unbind reverses both steps. The four clickable views are also kept
 * in this object's own fields, because one of them has no fragment field and unbind needs each of
 * them to clear its listener after the fragment's references are gone. Call the constructor once
 * per created view hierarchy, and call unbind at most once after it.
 */
package cn.teldavel.symall.ui.product.detail.frg.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.SlideDetailLayout;
import cn.teldavel.symall.widget.viewpager.NoScrollViewPager;

public class ProductInfoFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind call is detected.
     */
    private ProductInfoFragment target;

    /**
     * Kept only so unbind can remove their listeners. productDragLabelView is the sole reference
     * to its view, since the fragment has no field for it.
     */
    private View ivToTopImgView;
    private View layoutSpecView;
    private View promotionClickView;
    private View productDragLabelView;

    public ProductInfoFragment_ViewBinding(final ProductInfoFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from the layout, and the quoted string
        // names the field in that error. The typed variant also fails when the view is not of the
        // given class.
        target.slideDetailLayout = Utils.findRequiredViewAsType(source, R.id.slide_layout, "field 'slideDetailLayout'", SlideDetailLayout.class);
        target.svProductInfo = Utils.findRequiredViewAsType(source, R.id.sv_product_info, "field 'svProductInfo'", ScrollView.class);
        // Found once as a plain View so that the same instance can be cast into the field, stored
        // for unbind and given the listener.
        View view = Utils.findRequiredView(source, R.id.iv_to_top_img, "field 'ivToTopImg' and method 'onClick'");
        target.ivToTopImg = Utils.castView(view, R.id.iv_to_top_img, "field 'ivToTopImg'", ImageView.class);
        ivToTopImgView = view;
        // The debouncing listener drops a click that arrives while an earlier click from any bound
        // view is still pending, so a double tap reaches target.onClick once. All four listeners
        // call the same onClick, which must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.vpMedia = Utils.findRequiredViewAsType(source, R.id.vp_media, "field 'vpMedia'", NoScrollViewPager.class);
        target.ivFestival = Utils.findRequiredViewAsType(source, R.id.iv_festival, "field 'ivFestival'", ImageView.class);
        target.llPlay = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'llPlay'", LinearLayout.class);
        target.tvPlayButton = Utils.findRequiredViewAsType(source, R.id.tv_play_button, "field 'tvPlayButton'", TextView.class);
        // These two are stored as plain View, so no class check is made on them.
        target.skillRestView = Utils.findRequiredView(source, R.id.layout_detail_skill_rest, "field 'skillRestView'");
        target.layoutShare = Utils.findRequiredView(source, R.id.layout_detail_share, "field 'layoutShare'");

        view = Utils.findRequiredView(source, R.id.layout_spec, "field 'layoutSpec' and method 'onClick'");
        target.layoutSpec = Utils.castView(view, R.id.layout_spec, "field 'layoutSpec'", RelativeLayout.class);
        layoutSpecView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // promotionView is also stored uncast, so its layout type is never checked.
        view = Utils.findRequiredView(source, R.id.layout_sales_promotion, "field 'promotionView' and method 'onClick'");
        target.promotionView = view;
        promotionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.commentView = Utils.findRequiredView(source, R.id.layout_comment, "field 'commentView'");
        target.suggestView = Utils.findRequiredView(source, R.id.layout_recommend, "field 'suggestView'");
        target.tvParamName = Utils.findRequiredViewAsType(source, R.id.tv_param_name, "field 'tvParamName'", TextView.class);
        target.layoutIntroduceParams = Utils.findRequiredViewAsType(source, R.id.layout_introduce_params, "field 'layoutIntroduceParams'", TableLayout.class);
        target.layoutIntroducePictureContent = Utils.findRequiredViewAsType(source, R.id.layout_introduce_picture_content, "field 'layoutIntroducePictureContent'", LinearLayout.class);
        target.layoutIntroduceImgView = Utils.findRequiredViewAsType(source, R.id.layout_introduce_img, "field 'layoutIntroduceImgView'", LinearLayout.class);
        target.tvCurrentStatus = Utils.findRequiredViewAsType(source, R.id.tv_current_status, "field 'tvCurrentStatus'", TextView.class);

        // Only a listener is bound here; the fragment gets no field for this view.
        view = Utils.findRequiredView(source, R.id.layout_product_drag_label, "method 'onClick'");
        productDragLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling this.target before clearing makes a second call fail at
        // once with IllegalStateException instead of clearing twice.
        ProductInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slideDetailLayout = null;
        target.svProductInfo = null;
        target.ivToTopImg = null;
        target.vpMedia = null;
        target.ivFestival = null;
        target.llPlay = null;
        target.tvPlayButton = null;
        target.skillRestView = null;
        target.layoutShare = null;
        target.layoutSpec = null;
        target.promotionView = null;
        target.commentView = null;
        target.suggestView = null;
        target.tvParamName = null;
        target.layoutIntroduceParams = null;
        target.layoutIntroducePictureContent = null;
        target.layoutIntroduceImgView = null;
        target.tvCurrentStatus = null;

        // Listeners are removed through the retained views rather than the fragment's fields.
        // Those fields were nulled just above and do not include the drag label, and removing the
        // listeners drops their references to the fragment.
        ivToTopImgView.setOnClickListener(null);
        ivToTopImgView = null;
        layoutSpecView.setOnClickListener(null);
        layoutSpecView = null;
        promotionClickView.setOnClickListener(null);
        promotionClickView = null;
        productDragLabelView.setOnClickListener(null);
        productDragLabelView = null;
    }
}
