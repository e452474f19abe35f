/*
 * Connects NewsListActivity to its layout. It finds the progress layout, refresh layout and list
 * by id, assigns them to the activity's annotated fields, and wires the back button to the
 * activity's onClick through a debouncing listener. unbind reverses all of this and may run only
 * once; a second call throws IllegalStateException.
 */
package cn.teldavel.symall.ui.home.news.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsListActivity_ViewBinding implements Unbinder {
    private NewsListActivity target;

    private View ivBackView;

    @UiThread
    public NewsListActivity_ViewBinding(NewsListActivity target) {
        // With no explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsListActivity_ViewBinding(final NewsListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the string names the field in that error.
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        // The debouncing listener collapses rapid repeat taps, so the back button does not request
        // finish several times in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at once.
        this.target = null;

        target.layoutProgress = null;
        target.refreshLayout = null;
        target.rvNews = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
