/*
 * A scroll listener that calls OnLoadData when the list scrolls within loadPosition items of its
 * end. The isLoading flag gates this: it starts true, onScroll sets it again before each load, and
 * the subclass must call loadNext after a page arrives to allow the next load, or reload to block
 * loading. The three set*Footer methods swap a single footer view among loading, finished and
 * error layouts.
 */
package cn.teldavel.symall.core;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.teldavel.symall.R;

/**
 * 当列表滚动到底部时自动加载下一页数据
 */
public abstract class EndlessList implements AbsListView.OnScrollListener {
    private ListAdapter adapter;
    private View v_footer;
    private boolean isLoading;
    private int loadPosition;
    private ListView listView;
    private Context context;

    public EndlessList(Context context, ListView listView, ListAdapter adapter) {
        this.context = context;
        this.listView = listView;
        this.adapter = adapter;
        // Loading starts blocked, so scrolling triggers nothing until loadNext is called.
        isLoading = true;
        this.loadPosition = 10;
        listView.setOnScrollListener(this);
        // On older ListView versions, header and footer support wraps the adapter only if a footer
        // exists when setAdapter runs. Adding and then removing a placeholder forces that wrapper,
        // so footers can be added later.
        v_footer = new View(context);
        listView.addFooterView(v_footer);
        listView.setAdapter(adapter);
        listView.removeFooterView(v_footer);
    }

    public ListView getListView() {
        return listView;
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void removeFooter() {
        listView.removeFooterView(v_footer);
    }

    /**
     * 显示列表末尾显示的Footer
     */
    public void setLoadFooter() {
        // Each footer setter removes the current footer first, so the list never shows more than
        // one.
        listView.removeFooterView(v_footer);
        v_footer = View.inflate(context, R.layout.listview_footer_loading, null);
        v_footer.setOnClickListener(null);
        listView.addFooterView(v_footer);
    }

    public void setFinishFooter() {
        listView.removeFooterView(v_footer);
        v_footer = View.inflate(context, R.layout.listview_footer_finish, null);
        v_footer.setOnClickListener(null);
        listView.addFooterView(v_footer);
    }

    public void setDisconFooter() {
        listView.removeFooterView(v_footer);
        v_footer = View.inflate(context, R.layout.listview_footer_error, null);
        v_footer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The clicked view is the current error footer. Removing it here makes the removal
                // inside setLoadFooter a no-op, and the retry then runs OnLoadData without
                // changing isLoading.
                listView.removeFooterView(v);
                setLoadFooter();
                OnLoadData();
            }
        });
        listView.addFooterView(v_footer);
    }

    public void setLoadPosition(int loadPosition) {
        this.loadPosition = loadPosition;
    }

    public void loadNext() {
        isLoading = false;
    }

    public void reload() {
        isLoading = true;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Example: with 30 items in total, 8 visible and the first visible at 15, 30 - 8 - 15 = 7,
        // which is below 10, so the next page loads. totalItemCount includes any footer. The flag
        // is set before the call so the scroll events that follow do not start duplicate loads.
        if (!isLoading
                && (totalItemCount - visibleItemCount - firstVisibleItem < loadPosition)) {
            isLoading = true;
            this.OnLoadData();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * 列表滚动到底部时执行方法
     */
    public abstract void OnLoadData();
}
