/*
 * Connects SyDetailActivity to its layout views and listeners. The two-argument constructor finds
 * each required view under the source root, assigns typed views to the activity's fields and
 * attaches listeners. Two radio buttons report checked changes, and fourteen clickable views are
 * routed to three shared handlers: onClick, cartBottomClick and onCartClick. Every view that gets
 * a listener is also kept in a private field so that unbind can detach it. unbind nulls the
 * activity's fields and those listeners, and may be called only once.
 */
package cn.teldavel.symall.ui.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.CommonTopView;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.viewpager.NoScrollViewPager;

/**
 * 详情
 */

public class SyDetailActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this first and uses it as a one-shot guard.
     */
    private SyDetailActivity target;

    /**
     * Each of these sixteen fields keeps one view that received a listener. Views bound only as
     * activity fields are not kept here, because unbind needs just the listener owners.
     */
    private View view2131297849;
    private View view2131297850;
    private View view2131296798;
    private View view2131298699;
    private View view2131298697;
    private View view2131298695;
    private View view2131298644;
    private View view2131298796;
    private View view2131297270;
    private View view2131298790;
    private View view2131297076;
    private View view2131297271;
    private View view2131296637;
    private View view2131299371;
    private View view2131298609;
    private View view2131296785;

    @UiThread
    public SyDetailActivity_ViewBinding(SyDetailActivity target) {
        // Uses the window's decor view as the root, so every lookup below needs the content view
        // to be set already. A missing id makes findRequiredView throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SyDetailActivity_ViewBinding(final SyDetailActivity target, View source) {
        this.target = target;

        View view;
        // Bound as a plain View with no type check, unlike the fields that use
        // findRequiredViewAsType.
        target.viewProductTop = Utils.findRequiredView(source, R.id.view_product_top, "field 'viewProductTop'");
        target.layoutProductTop = Utils.findRequiredViewAsType(source, R.id.layout_product_top, "field 'layoutProductTop'", LinearLayout.class);
        // The three CommonTopView fields are looked up by separate ids. A view of another class
        // fails here with an error naming the field.
        target.viewProductDetail = Utils.findRequiredViewAsType(source, R.id.view_product_detail, "field 'viewProductDetail'", CommonTopView.class);
        target.viewPictureDetail = Utils.findRequiredViewAsType(source, R.id.view_picture_detail, "field 'viewPictureDetail'", CommonTopView.class);
        target.viewCommentTop = Utils.findRequiredViewAsType(source, R.id.view_comment_top, "field 'viewCommentTop'", CommonTopView.class);
        // The view is looked up once and then cast, so the same instance serves both the rbLeft
        // field and the checked-change listener.
        view = Utils.findRequiredView(source, R.id.rb_detail_top_bar_left, "field 'rbLeft' and method 'leftCheckedChanged'");
        target.rbLeft = Utils.castView(view, R.id.rb_detail_top_bar_left, "field 'rbLeft'", RadioButton.class);
        view2131297849 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Fires on every change of checked state, including unchecking, so
                // leftCheckedChanged receives false as well as true. These listeners are not
                // debounced like the clicks below.
                target.leftCheckedChanged(
                        isChecked
                );
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_detail_top_bar_right, "field 'rbRight' and method 'rightCheckedChanged'");
        target.rbRight = Utils.castView(view, R.id.rb_detail_top_bar_right, "field 'rbRight'", RadioButton.class);
        view2131297850 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Mirrors the left button: rightCheckedChanged also receives both true and false.
                target.rightCheckedChanged(
                        isChecked
                );
            }
        });
        target.rgDetailTopBar = Utils.findRequiredViewAsType(source, R.id.rg_detail_top_bar, "field 'rgDetailTopBar'", RadioGroup.class);
        // The field ivTopCart is bound to the id iv_cart. Because field name and id differ, search
        // by id when editing the layout.
        view = Utils.findRequiredView(source, R.id.iv_cart, "field 'ivTopCart' and method 'onClick'");
        target.ivTopCart = Utils.castView(view, R.id.iv_cart, "field 'ivTopCart'", ImageView.class);
        view2131296798 = view;
        // ButterKnife's DebouncingOnClickListener can drop a click that follows another too
        // quickly, so rapid taps may produce a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onClick is shared with tvMerchant, tvCollection, tvCart, tvCounsel and the back
                // arrow, and the passed view is the only thing that tells them apart.
                target.onClick(
                        v
                );
            }
        });
        // The views from here to tvNoBuyReason are bound only as fields with no listeners, so
        // unbind just nulls them.
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.vpProductDetailContent = Utils.findRequiredViewAsType(source, R.id.vp_product_detail_content, "field 'vpProductDetailContent'", NoScrollViewPager.class);
        target.layoutCommentContent = Utils.findRequiredViewAsType(source, R.id.layout_comment_content, "field 'layoutCommentContent'", LinearLayout.class);
        target.llDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_detail_bottom, "field 'llDetailBottom'", LinearLayout.class);
        target.tvNoBuyReason = Utils.findRequiredViewAsType(source, R.id.tv_no_buy_reason, "field 'tvNoBuyReason'", TextView.class);
        // tvMerchant is bound to tv_detail_merchant. Like the next three text views, it is both
        // stored in the activity and wired to onClick.
        view = Utils.findRequiredView(source, R.id.tv_detail_merchant, "field 'tvMerchant' and method 'onClick'");
        target.tvMerchant = Utils.castView(view, R.id.tv_detail_merchant, "field 'tvMerchant'", TextView.class);
        view2131298699 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(
                        v
                );
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail_is_collected, "field 'tvCollection' and method 'onClick'");
        target.tvCollection = Utils.castView(view, R.id.tv_detail_is_collected, "field 'tvCollection'", TextView.class);
        view2131298697 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(
                        v
                );
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail_cart, "field 'tvCart' and method 'onClick'");
        target.tvCart = Utils.castView(view, R.id.tv_detail_cart, "field 'tvCart'", TextView.class);
        view2131298695 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(
                        v
                );
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_counsel, "field 'tvCounsel' and method 'onClick'");
        target.tvCounsel = Utils.castView(view, R.id.tv_counsel, "field 'tvCounsel'", TextView.class);
        view2131298644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(
                        v
                );
            }
        });
        // tvCartNum here and tvCartCount and tvCartNumber below are three separate ids, each bound
        // to its own field.
        target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
        target.layoutBottomButtons = Utils.findRequiredViewAsType(source, R.id.layout_bottom_buttons, "field 'layoutBottomButtons'", LinearLayout.class);
        // layoutBottomCart is bound to layout_take_out_bottom, not to an id with "cart" in its
        // name.
        target.layoutBottomCart = Utils.findRequiredViewAsType(source, R.id.layout_take_out_bottom, "field 'layoutBottomCart'", LinearLayout.class);
        target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
        target.ivMerchantCart = Utils.findRequiredViewAsType(source, R.id.iv_merchant_cart, "field 'ivMerchantCart'", ImageView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvAmountDescribe = Utils.findRequiredViewAsType(source, R.id.tv_amount_describe, "field 'tvAmountDescribe'", TextView.class);
        // cartBottomClick is shared by six views: tvGoPay, llVillageCart, tvGoConfirm and the
        // three views further down that have no activity field.
        view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay' and method 'cartBottomClick'");
        target.tvGoPay = Utils.castView(view, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
        view2131298796 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cartBottomClick(
                        v
                );
            }
        });
        target.flTakeOutCart = Utils.findRequiredViewAsType(source, R.id.fl_take_out_cart, "field 'flTakeOutCart'", FrameLayout.class);
        target.flCartInfo = Utils.findRequiredViewAsType(source, R.id.fl_cart_info, "field 'flCartInfo'", FrameLayout.class);
        target.llCartInfoContent = Utils.findRequiredViewAsType(source, R.id.ll_cart_info_content, "field 'llCartInfoContent'", LinearLayout.class);
        target.tvCartMerchant = Utils.findRequiredViewAsType(source, R.id.tv_cart_merchant, "field 'tvCartMerchant'", TextView.class);
        target.rvCartInfo = Utils.findRequiredViewAsType(source, R.id.rv_cart_info, "field 'rvCartInfo'", RecyclerView.class);
        // llVillageCart is bound to the id ll_cart and is also routed to cartBottomClick.
        view = Utils.findRequiredView(source, R.id.ll_cart, "field 'llVillageCart' and method 'cartBottomClick'");
        target.llVillageCart = Utils.castView(view, R.id.ll_cart, "field 'llVillageCart'", LinearLayout.class);
        view2131297270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cartBottomClick(
                        v
                );
            }
        });
        target.tvCartNumber = Utils.findRequiredViewAsType(source, R.id.tv_cart_number, "field 'tvCartNumber'", TextView.class);
        target.tvCartAmountDesc = Utils.findRequiredViewAsType(source, R.id.tv_cart_amount_desc, "field 'tvCartAmountDesc'", TextView.class);
        target.tvCartAmount = Utils.findRequiredViewAsType(source, R.id.tv_cart_amount, "field 'tvCartAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_go_confirm, "field 'tvGoConfirm' and method 'cartBottomClick'");
        target.tvGoConfirm = Utils.castView(view, R.id.tv_go_confirm, "field 'tvGoConfirm'", TextView.class);
        view2131298790 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cartBottomClick(
                        v
                );
            }
        });
        // Bound for its click only. No activity field receives this view, so the private field is
        // its only reference here, and unbind clears its listener through it.
        view = Utils.findRequiredView(source, R.id.layout_cart, "method 'cartBottomClick'");
        view2131297076 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cartBottomClick(
                        v
                );
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cart_desc_info, "method 'cartBottomClick'");
        view2131297271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cartBottomClick(
                        v
                );
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_cart_items, "method 'cartBottomClick'");
        view2131296637 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cartBottomClick(
                        v
                );
            }
        });
        // onCartClick serves only view_cart_bg and tv_clear_cart, and the handler can tell them
        // apart only by the passed view.
        view = Utils.findRequiredView(source, R.id.view_cart_bg, "method 'onCartClick'");
        view2131299371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCartClick(
                        v
                );
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear_cart, "method 'onCartClick'");
        view2131298609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCartClick(
                        v
                );
            }
        });
        // The back arrow iv_back goes to the same onClick as the top cart icon and the bottom text
        // views, so onClick must handle it by view as well.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131296785 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(
                        v
                );
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SyDetailActivity target = this.target;
        // target is nulled before anything else, so a second call always reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the 36 activity fields set in the constructor. Views bound only for clicks have no
        // field here to null.
        target.viewProductTop = null;
        target.layoutProductTop = null;
        target.viewProductDetail = null;
        target.viewPictureDetail = null;
        target.viewCommentTop = null;
        target.rbLeft = null;
        target.rbRight = null;
        target.rgDetailTopBar = null;
        target.ivTopCart = null;
        target.layoutProgress = null;
        target.vpProductDetailContent = null;
        target.layoutCommentContent = null;
        target.llDetailBottom = null;
        target.tvNoBuyReason = null;
        target.tvMerchant = null;
        target.tvCollection = null;
        target.tvCart = null;
        target.tvCounsel = null;
        target.tvCartNum = null;
        target.layoutBottomButtons = null;
        target.layoutBottomCart = null;
        target.tvCartCount = null;
        target.ivMerchantCart = null;
        target.tvAmount = null;
        target.tvAmountDescribe = null;
        target.tvGoPay = null;
        target.flTakeOutCart = null;
        target.flCartInfo = null;
        target.llCartInfoContent = null;
        target.tvCartMerchant = null;
        target.rvCartInfo = null;
        target.llVillageCart = null;
        target.tvCartNumber = null;
        target.tvCartAmountDesc = null;
        target.tvCartAmount = null;
        target.tvGoConfirm = null;

        ((CompoundButton) view2131297849).setOnCheckedChangeListener(null);
        // The radio buttons are stored as View, so their checked-change listeners are removed
        // through a CompoundButton cast; the right button is handled the same way.
        view2131297849 = null;
        ((CompoundButton) view2131297850).setOnCheckedChangeListener(null);
        view2131297850 = null;
        // The remaining fourteen views lose their click listeners and references in the same order
        // they were bound.
        view2131296798.setOnClickListener(null);
        view2131296798 = null;
        view2131298699.setOnClickListener(null);
        view2131298699 = null;
        view2131298697.setOnClickListener(null);
        view2131298697 = null;
        view2131298695.setOnClickListener(null);
        view2131298695 = null;
        view2131298644.setOnClickListener(null);
        view2131298644 = null;
        view2131298796.setOnClickListener(null);
        view2131298796 = null;
        view2131297270.setOnClickListener(null);
        view2131297270 = null;
        view2131298790.setOnClickListener(null);
        view2131298790 = null;
        view2131297076.setOnClickListener(null);
        view2131297076 = null;
        view2131297271.setOnClickListener(null);
        view2131297271 = null;
        view2131296637.setOnClickListener(null);
        view2131296637 = null;
        view2131299371.setOnClickListener(null);
        view2131299371 = null;
        view2131298609.setOnClickListener(null);
        view2131298609 = null;
        view2131296785.setOnClickListener(null);
        view2131296785 = null;
    }
}
