/*
 * Connects the fragment's six view fields to views found by id in the inflated layout, and nulls
 * them again on unbind. Binding must come before the fragment uses those fields. After unbind the
 * fragment cannot touch its views.
 */
package cn.teldavel.symall.ui.group_member.point.detail.frg.supermarket;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupermarketPointFragment_ViewBinding implements Unbinder {
    private SupermarketPointFragment target;

    public SupermarketPointFragment_ViewBinding(SupermarketPointFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type. The quoted text
        // names the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.rvSupermarketPoint = Utils.findRequiredViewAsType(source, R.id.rv_supermarket_point, "field 'rvSupermarketPoint'", RecyclerView.class);
        target.llFooterView = Utils.findRequiredViewAsType(source, R.id.ll_footer_more, "field 'llFooterView'", LinearLayout.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    }

    @Override
    public void unbind() {
        SupermarketPointFragment target = this.target;
        // A second unbind throws instead of passing silently, because the target reference was
        // dropped on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.layoutProgress = null;
        target.mNestedScrollView = null;
        target.rvSupermarketPoint = null;
        target.llFooterView = null;
        target.tvMore = null;
    }
}
