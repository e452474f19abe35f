/*
 * Wires WalletHomeActivity's view fields and click handlers to a layout with Butter Knife, and
 * undoes that wiring. The constructor looks up each required view by id and stores it in the
 * activity. It attaches a debouncing click listener to four views, all forwarding to the
 * activity's single onClick. Those four views are also kept here so unbind can detach their
 * listeners. unbind may run at most once, and afterwards the activity's view fields are null.
 */
package cn.teldavel.symall.ui.mine.wallet.home;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletHomeActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private WalletHomeActivity target;

    /**
     * Views that received click listeners, held only so unbind can remove them; iv_back,
     * tv_go_autonym and ll_go_more_merchant have no matching field in the activity.
     */
    private View tvAllMerchantView;
    private View ivBackView;
    private View tvGoAutonymView;
    private View llGoMoreMerchantView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs or the required lookups fail.
     */
    public WalletHomeActivity_ViewBinding(WalletHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WalletHomeActivity_ViewBinding(final WalletHomeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup searches source for the id and casts to the given class. The quoted text
        // names the field in the exception thrown when the view is missing or has another type, so
        // a layout lacking any of these ids fails here rather than later.
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_wallet_home, "field 'mNestedScrollView'", NestedScrollView.class);
        target.llNoAutonym = Utils.findRequiredViewAsType(source, R.id.ll_no_autonym, "field 'llNoAutonym'", LinearLayout.class);
        target.llAutonym = Utils.findRequiredViewAsType(source, R.id.ll_autonym, "field 'llAutonym'", LinearLayout.class);
        target.tvAutonymName = Utils.findRequiredViewAsType(source, R.id.tv_autonym_name, "field 'tvAutonymName'", TextView.class);
        target.tvAutonymDesc = Utils.findRequiredViewAsType(source, R.id.tv_autonym_desc, "field 'tvAutonymDesc'", TextView.class);
        target.llAsset = Utils.findRequiredViewAsType(source, R.id.ll_asset, "field 'llAsset'", LinearLayout.class);
        target.rvAsset = Utils.findRequiredViewAsType(source, R.id.rv_asset, "field 'rvAsset'", RecyclerView.class);
        target.rvUse = Utils.findRequiredViewAsType(source, R.id.rv_use, "field 'rvUse'", RecyclerView.class);
        target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
        target.noticeViewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'noticeViewFlipper'", ViewFlipper.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.flActivity = Utils.findRequiredViewAsType(source, R.id.fl_activity, "field 'flActivity'", FrameLayout.class);
        target.rvActivity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'rvActivity'", RecyclerView.class);
        target.bannerWalletHome = Utils.findRequiredViewAsType(source, R.id.banner_wallet_home, "field 'bannerWalletHome'", BGABanner.class);
        target.llMerchant = Utils.findRequiredViewAsType(source, R.id.ll_merchant, "field 'llMerchant'", LinearLayout.class);
        // tv_all_merchant is both a field and a click target, so it is found once, cast
        // separately, and the same View is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_all_merchant, "field 'tvAllMerchant' and method 'onClick'");
        target.tvAllMerchant = Utils.castView(view, R.id.tv_all_merchant, "field 'tvAllMerchant'", TextView.class);
        tvAllMerchantView = view;
        // The debouncing listener ignores a click that arrives before an earlier posted click has
        // been handled, so a double tap does not call onClick twice; onClick must tell the views
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llNoMerchant = Utils.findRequiredViewAsType(source, R.id.ll_no_merchant, "field 'llNoMerchant'", LinearLayout.class);
        target.rvMerchant = Utils.findRequiredViewAsType(source, R.id.rv_merchant, "field 'rvMerchant'", RecyclerView.class);
        // The back button, the go-autonym text and the more-merchants row are only click targets,
        // so they stay plain Views and are never cast.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_autonym, "method 'onClick'");
        tvGoAutonymView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_go_more_merchant, "method 'onClick'");
        llGoMoreMerchantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Target is cleared before the fields, so a repeated call sees null and throws instead of
        // touching fields that are already cleared.
        WalletHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so activity code running after unbind
        // must not use them.
        target.layoutProgress = null;
        target.refreshLayout = null;
        target.mNestedScrollView = null;
        target.llNoAutonym = null;
        target.llAutonym = null;
        target.tvAutonymName = null;
        target.tvAutonymDesc = null;
        target.llAsset = null;
        target.rvAsset = null;
        target.rvUse = null;
        target.llNotice = null;
        target.noticeViewFlipper = null;
        target.ivMore = null;
        target.flActivity = null;
        target.rvActivity = null;
        target.bannerWalletHome = null;
        target.llMerchant = null;
        target.tvAllMerchant = null;
        target.llNoMerchant = null;
        target.rvMerchant = null;

        // Removing each listener drops the anonymous listener's reference to the activity through
        // its captured target.
        tvAllMerchantView.setOnClickListener(null);
        tvAllMerchantView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvGoAutonymView.setOnClickListener(null);
        tvGoAutonymView = null;
        llGoMoreMerchantView.setOnClickListener(null);
        llGoMoreMerchantView = null;
    }
}
