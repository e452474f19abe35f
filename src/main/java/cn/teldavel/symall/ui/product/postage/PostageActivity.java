/*
 * Shows the product postage explanation as a vertical list of postage items, each holding nested
 * lists. Setup wires the list and then asks the presenter for data only while the network is up.
 * The presenter answers through the show methods here. The progress layout holds the loading,
 * content and error states, and its error retry goes back through the same network check.
 */
package cn.teldavel.symall.ui.product.postage;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.product.postage.adapter.PostageItemAdapter;
import cn.teldavel.symall.ui.product.postage.entity.PostageItem;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import java.util.List;

/**
 * 商品包邮说明
 */
public class PostageActivity extends BaseActivity<PostagePresenter> implements PostageContract.IPostageView {
    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress; // 加载进度
    @BindView(R.id.rv_postage)
    RecyclerView rvPostage;

    /**
     * Created once and kept for the activity's life; showPostageList replaces its data with each
     * new result.
     */
    private PostageItemAdapter postageItemAdapter;
    /**
     * Kept so that a repeated setup can remove this same divider before adding it again, instead
     * of stacking a second one.
     */
    private DividerItemDecoration itemDecoration;

    @Override
    protected PostagePresenter getPresenter() {
        // mContext goes into a constructor that takes a FragmentActivity, so it must be one here.
        return new PostagePresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() { return R.layout.postage; }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        if (postageItemAdapter == null) {
            postageItemAdapter = new PostageItemAdapter();
        }

        rvPostage.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        if (itemDecoration != null) {
            rvPostage.removeItemDecoration(itemDecoration);
        }
        if (itemDecoration == null) {
            itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_5_white_vertical));
        }
        rvPostage.addItemDecoration(itemDecoration);
        rvPostage.setAdapter(postageItemAdapter);

        // The request starts only after the adapter is attached, so any result has a list to land
        // in.
        getPostage();
    }

    /**
     * A request is made only when the network is available; offline, the error state with retry
     * is shown.
     */
    private void getPostage() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getProductPostage();
        } else {
            showError(null);
        }
    }

    @Override
    public void showPostageList(List<PostageItem> postageItems) {
        rvPostage.setVisibility(View.VISIBLE);
        postageItemAdapter.setNewData(postageItems);
    }

    @Override
    public void showNoDataView() {
        // Only the list is hidden; the presenter's onCompleted still moves the progress layout to
        // its content state, so the empty screen is what remains.
        rvPostage.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Once the layout is in its content state, later loading calls change nothing, so a retry
        // after content shows no loading state.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            // Only INVISIBLE is switched back; a GONE layout stays hidden.
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Retry goes through getPostage, so while offline it shows this error state again.
        layoutProgress.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPostage();
            }
        });
    }
}
