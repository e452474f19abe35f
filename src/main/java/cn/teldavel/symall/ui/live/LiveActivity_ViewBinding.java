/*
 * Binds LiveActivity's live-room screen to its views. The constructor resolves each required view
 * by id, assigns it to the activity's field with a type check, and sets click listeners on eight
 * views. Six of those forward to onClick, and two, the reload and other-option buttons of the
 * load-error panel, forward to onLoadErrorClick. The collect-status label and the selling-product
 * panel are both fields and click targets. Click targets are also held in this binding's view
 * fields, so unbind can clear the activity's fields and remove every listener; unbind may be
 * called only once.
 */
package cn.teldavel.symall.ui.live;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.view.RoundImageView;
import cn.teldavel.symall.widget.ilike.ILikeView;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the binding as already released.
     */
    private LiveActivity target;

    /**
     * One field per click target, in binding order, so unbind can detach each listener.
     */
    private View view7f0805d1;
    private View view7f08029e;
    private View view7f080508;
    private View view7f08056c;
    private View view7f080575;
    private View view7f08059f;
    private View view7f0805a3;
    private View view7f0805a1;

    /**
     * The activity form binds against the window's decor view, so the content view must already be
     * set; otherwise the first required lookup throws.
     */
    public LiveActivity_ViewBinding(LiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Views are looked up under source. Every lookup is required, so a missing id throws at once
     * instead of leaving a null field.
     */
    public LiveActivity_ViewBinding(final LiveActivity target, View source) {
        this.target = target;

        View view;
        target.llAnchorInfo = Utils.findRequiredViewAsType(source, R.id.ll_anchor_info, "field 'llAnchorInfo'", LinearLayout.class);
        target.rivLiveAnchor = Utils.findRequiredViewAsType(source, R.id.riv_live_anchor, "field 'rivLiveAnchor'", RoundImageView.class);
        target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
        target.tvWatchNumber = Utils.findRequiredViewAsType(source, R.id.tv_watch_number, "field 'tvWatchNumber'", TextView.class);
        // For a view that is both a field and a click target, the view is found once without a
        // type, then cast for the field, and that same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_collect_status, "field 'tvCollectStatus' and method 'onClick'");
        // castView fails with the quoted field name if the view is not a TextView.
        target.tvCollectStatus = Utils.castView(view, R.id.tv_collect_status, "field 'tvCollectStatus'", TextView.class);
        view7f0805d1 = view;
        // Passes the clicked view as p0, so the activity's shared onClick can tell the click
        // targets apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlLiveTop = Utils.findRequiredViewAsType(source, R.id.rl_live_top, "field 'rlLiveTop'", RelativeLayout.class);
        // The field is typed TXCloudVideoView, so tx_video_view in the layout must be that class
        // or a subclass.
        target.txCloudVideoView = Utils.findRequiredViewAsType(source, R.id.tx_video_view, "field 'txCloudVideoView'", TXCloudVideoView.class);
        target.ivLiveBg = Utils.findRequiredViewAsType(source, R.id.iv_live_bg, "field 'ivLiveBg'", ImageView.class);
        target.flLiveAnnouncement = Utils.findRequiredViewAsType(source, R.id.fl_live_announcement, "field 'flLiveAnnouncement'", FrameLayout.class);
        target.tvAnnouncementTitle = Utils.findRequiredViewAsType(source, R.id.tv_announcement_title, "field 'tvAnnouncementTitle'", TextView.class);
        target.tvAnnouncementDesc = Utils.findRequiredViewAsType(source, R.id.tv_announcement_desc, "field 'tvAnnouncementDesc'", TextView.class);
        target.llLiveLoadError = Utils.findRequiredViewAsType(source, R.id.ll_live_load_error, "field 'llLiveLoadError'", LinearLayout.class);
        // The field named llLiveEnd holds the FrameLayout with id fl_live_end; the lookup uses the
        // id and the type, not the field name.
        target.llLiveEnd = Utils.findRequiredViewAsType(source, R.id.fl_live_end, "field 'llLiveEnd'", FrameLayout.class);
        target.tvEndTitle = Utils.findRequiredViewAsType(source, R.id.tv_end_title, "field 'tvEndTitle'", TextView.class);
        target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
        target.tvEndWatchNumber = Utils.findRequiredViewAsType(source, R.id.tv_end_watch_number, "field 'tvEndWatchNumber'", TextView.class);
        target.tvLikeNumber = Utils.findRequiredViewAsType(source, R.id.tv_like_number, "field 'tvLikeNumber'", TextView.class);
        target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
        target.tvLiveNotify = Utils.findRequiredViewAsType(source, R.id.tv_live_notify, "field 'tvLiveNotify'", TextView.class);
        target.rvLiveMsg = Utils.findRequiredViewAsType(source, R.id.rv_live_msg, "field 'rvLiveMsg'", RecyclerView.class);
        target.liveLikeView = Utils.findRequiredViewAsType(source, R.id.live_like_view, "field 'liveLikeView'", ILikeView.class);
        target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
        target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
        // The selling-product panel uses the same find-then-cast steps as the collect label, since
        // it is both a field and a click target.
        view = Utils.findRequiredView(source, R.id.ll_selling_product, "field 'llSellingProduct' and method 'onClick'");
        target.llSellingProduct = Utils.castView(view, R.id.ll_selling_product, "field 'llSellingProduct'", LinearLayout.class);
        view7f08029e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivSellingProduct = Utils.findRequiredViewAsType(source, R.id.iv_selling_product, "field 'ivSellingProduct'", ImageView.class);
        target.tvSellingPrice = Utils.findRequiredViewAsType(source, R.id.tv_selling_price, "field 'tvSellingPrice'", TextView.class);
        // From here on, the click targets have no field on the activity; they are stored only in
        // this binding.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view7f080508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_msg, "method 'onClick'");
        view7f08056c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_live_product, "method 'onClick'");
        view7f080575 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_live_like, "method 'onClick'");
        view7f08059f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both load-error buttons go to onLoadErrorClick instead of onClick, which keeps the error
        // panel's actions apart from the main controls.
        view = Utils.findRequiredView(source, R.id.tv_live_reload, "method 'onLoadErrorClick'");
        view7f0805a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoadErrorClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_live_other, "method 'onLoadErrorClick'");
        view7f0805a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoadErrorClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LiveActivity target = this.target;
        // target is cleared right after this check, so a repeated unbind reaches the check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views of this layout.
        target.llAnchorInfo = null;
        target.rivLiveAnchor = null;
        target.tvAnchorName = null;
        target.tvWatchNumber = null;
        target.tvCollectStatus = null;
        target.rlLiveTop = null;
        target.txCloudVideoView = null;
        target.ivLiveBg = null;
        target.flLiveAnnouncement = null;
        target.tvAnnouncementTitle = null;
        target.tvAnnouncementDesc = null;
        target.llLiveLoadError = null;
        target.llLiveEnd = null;
        target.tvEndTitle = null;
        target.tvLiveTime = null;
        target.tvEndWatchNumber = null;
        target.tvLikeNumber = null;
        target.tvCommentNumber = null;
        target.tvLiveNotify = null;
        target.rvLiveMsg = null;
        target.liveLikeView = null;
        target.tvProductCount = null;
        target.tvLikeCount = null;
        target.llSellingProduct = null;
        target.ivSellingProduct = null;
        target.tvSellingPrice = null;

        // Each listener captured target, so removing it breaks the link from the view to the
        // activity before the view field is dropped.
        view7f0805d1.setOnClickListener(null);
        view7f0805d1 = null;
        view7f08029e.setOnClickListener(null);
        view7f08029e = null;
        view7f080508.setOnClickListener(null);
        view7f080508 = null;
        view7f08056c.setOnClickListener(null);
        view7f08056c = null;
        view7f080575.setOnClickListener(null);
        view7f080575 = null;
        view7f08059f.setOnClickListener(null);
        view7f08059f = null;
        view7f0805a3.setOnClickListener(null);
        view7f0805a3 = null;
        view7f0805a1.setOnClickListener(null);
        view7f0805a1 = null;
    }
}
