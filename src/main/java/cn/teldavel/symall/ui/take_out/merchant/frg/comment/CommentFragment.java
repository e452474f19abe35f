/*
 * Shows a merchant's rating summary as a list header above a paged list of comments. Each time
 * lazyLoadEveryTime runs before scores have arrived, the fragment asks the presenter for scores.
 * The showCommentScore callback fills or removes the header and then requests the current comment
 * page. Scrolling to the end raises pageNo and fetches the next page. showCommentList replaces or
 * appends items, and loadMoreError steps a failed page back. Requests read merchantCode, warehouse
 * and isTakeOut as they are at call time, so the setters must run before the fragment first loads.
 */
package cn.teldavel.symall.ui.take_out.merchant.frg.comment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.take_out.merchant.frg.comment.adapter.TakeOutCommentAdapter;
import cn.teldavel.symall.ui.take_out.merchant.frg.comment.entity.CommentItem;
import cn.teldavel.symall.ui.take_out.merchant.frg.comment.entity.CommentScore;
import cn.teldavel.symall.ui.take_out.merchant.view.ScrollableViewStatus;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.recyclerview.MyItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * <p>商家详情商家评论</p>
 */

public class CommentFragment extends BaseMVPFragment<CommentInfoPresenter> implements
        CommentInfoContract.ICommentInfoView, ScrollableViewStatus {

    /**
     * Set true only when scores arrive, so lazyLoadEveryTime stops refetching once a score
     * response has succeeded.
     */
    private boolean hasLoad = false;
    RecyclerView rvCommentList;
    ProgressLayout layoutProgress;
    private View headerView;
    TextView tvMerchantScore;
    RelativeLayout layoutDelivery;
    RatingBar deliveryRatingBar;
    TextView tvDeliveryScore;
    RelativeLayout layoutTaste;
    RatingBar tasteRatingBar;
    TextView tvTasteScore;
    RatingBar packageRatingBar;
    TextView tvPackageScore;
    TextView tvDeliverySatisfaction;
    private TakeOutCommentAdapter commentAdapter;
    /**
     * 1-based page counter. Page 1 opens the load dialog and replaces the list. Load-more raises
     * it before requesting, and loadMoreError lowers it again.
     */
    private int pageNo = 1;
    /**
     * Copied from the last page response. The load-more listener does nothing while it is false.
     */
    private boolean hasNext = false;
    /**
     * True only while a load-more request is pending. For example, with pageNo 2, load-more sets
     * pageNo 3 and requests "3". A failure returns pageNo to 2, so the retry requests "3" again. A
     * failed page-1 request leaves pageNo unchanged because this flag is false then.
     */
    private boolean isLoad = false;
    private String merchantCode;
    private String warehouse;
    /**
     * Chooses whether the header shows the taste row or the delivery row.
     */
    private boolean isTakeOut;

    @Override
    protected int getLayoutId() {
        return R.layout.take_out_frg_merchant_comment;
    }

    @Override
    protected CommentInfoPresenter getPresenter() {
        return new CommentInfoPresenter(mContext, this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        init();
    }

    private void init() {
        // rvCommentList must already be bound by the view binding. Its parent supplies layout
        // params, but the header is not attached here; the adapter adds it once scores arrive.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.take_out_comment_info_header,
                (ViewGroup) rvCommentList.getParent(), false);
        tvMerchantScore = (TextView) headerView.findViewById(R.id.tv_merchant_score);
        layoutDelivery = (RelativeLayout) headerView.findViewById(R.id.layout_delivery);
        deliveryRatingBar = (RatingBar) headerView.findViewById(R.id.delivery_ratingBar);
        tvDeliveryScore = (TextView) headerView.findViewById(R.id.tv_delivery_score);
        layoutTaste = (RelativeLayout) headerView.findViewById(R.id.layout_taste);
        tasteRatingBar = (RatingBar) headerView.findViewById(R.id.taste_ratingBar);
        tvTasteScore = (TextView) headerView.findViewById(R.id.tv_taste_score);
        packageRatingBar = (RatingBar) headerView.findViewById(R.id.package_ratingBar);
        tvPackageScore = (TextView) headerView.findViewById(R.id.tv_package_score);
        tvDeliverySatisfaction = (TextView) headerView.findViewById(R.id.tv_delivery_satisfaction);
        // Reuses an existing adapter, so list data survives a second init call.
        if (commentAdapter == null) {
            commentAdapter = new TakeOutCommentAdapter();
        }
        rvCommentList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager
                .VERTICAL, false));
        rvCommentList.setItemAnimator(new DefaultItemAnimator());
        rvCommentList.addItemDecoration(new MyItemDecoration(mContext, 0,
                R.drawable.divider_c8c8c8));
        rvCommentList.setAdapter(commentAdapter);
        // The adapter calls this when the list scrolls to its end. Nothing is requested unless the
        // last page reported more.
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (hasNext) {
                    isLoad = true;
                    pageNo++;
                    getCommentList();
                }
            }
        }, rvCommentList);
    }

    @Override
    protected void lazyLoadEveryTime() {
        super.lazyLoadEveryTime();
        // Once scores have loaded, later calls skip the request. Until then, a failed score
        // request is tried again on the next call.
        if (!hasLoad) {
            getCommentInfo();
        }
    }

    private void getCommentInfo() {
        // Without network nothing is requested and the view state stays as it is.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getTakeOutMerchantCommentInfo(merchantCode, warehouse);
        }
    }

    /**
     * 显示评分数据
     */
    @Override
    public void showCommentScore(CommentScore commentScore) {
        hasLoad = true;
        // The package row stays visible in both modes; only the delivery and taste rows swap.
        if (isTakeOut) {
            layoutDelivery.setVisibility(View.GONE);
            layoutTaste.setVisibility(View.VISIBLE);
        } else {
            layoutDelivery.setVisibility(View.VISIBLE);
            layoutTaste.setVisibility(View.GONE);
        }
        if (commentScore != null) {
            tvMerchantScore.setText(commentScore.getMerchantScore());
            tvDeliverySatisfaction.setText(commentScore.getDeliveryScorePer());
            // Each score string is parsed as a float for its rating bar, while the text view shows
            // the raw string. For example, "4.5" gives a rating of 4.5 and the text "4.5".
            float delivery = Float.parseFloat(commentScore.getDeliveryScore());
            float taste = Float.parseFloat(commentScore.getTasteScore());
            float pack = Float.parseFloat(commentScore.getPackScore());
            tvDeliveryScore.setText(commentScore.getDeliveryScore());
            deliveryRatingBar.setRating(delivery);
            tvTasteScore.setText(commentScore.getTasteScore());
            tasteRatingBar.setRating(taste);
            tvPackageScore.setText(commentScore.getPackScore());
            packageRatingBar.setRating(pack);
            // A null score object removes the header, and the list is still loaded below.
            commentAdapter.addHeaderView(headerView);
        } else {
            commentAdapter.removeHeaderView(headerView);
        }
        // The list is always requested after scores, using the current pageNo.
        getCommentList();
    }

    private void getCommentList() {
        // Only page 1 uses the blocking dialog; later pages rely on the adapter's load-more
        // footer. The presenter clears the dialog on every outcome.
        if (pageNo == 1) {
            MyUtil.showLoadDialog(mContext);
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String pageIndex  = String.valueOf(pageNo);
            mPresenter.getTakeOutMerchantCommentList(merchantCode, pageIndex);
        } else {
            // With no network, a pending load-more is rolled back and marked failed. For page 1,
            // loadMoreError does nothing.
            loadMoreError();
        }
    }

    /**
     * A pending load-more fails and steps back so its retry asks for the same page.
     */
    @Override
    public void loadMoreError() {
        if (isLoad) {
            isLoad = false;
            pageNo--;
            commentAdapter.loadMoreFail();
        }
    }

    @Override
    public void showCommentList(List<CommentItem> commentItems, boolean hasNext) {
        // Stored before the data is applied so that the next load-more request sees the new value.
        this.hasNext = hasNext;
        // Page 1 replaces the adapter data and scrolls to the top; later pages append.
        if (pageNo == 1) {
            // 回到顶部
            rvCommentList.smoothScrollToPosition(0);
            commentAdapter.setNewData(commentItems);
        } else {
            commentAdapter.addData(commentItems);
        }
        if (isLoad) {
            isLoad = false;
        }
        commentAdapter.loadMoreComplete();
        // Once no page follows, load-more is switched off so the listener stops firing.
        if (!hasNext) {
            commentAdapter.loadMoreComplete();
            commentAdapter.setEnableLoadMore(hasNext);
        }
    }

    @Override
    public void showLoading() {
        // Acts only before content has been shown. After that, the score reload from the error
        // retry shows no progress state.
        if (!layoutProgress.isContent()) {
            MyUtil.showLoadDialog(mContext);
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        if (!layoutProgress.isContent()) {
            MyUtil.clearLoadDialog();
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String message) {
        MyUtil.clearLoadDialog();
        // The retry button requests scores again, which in turn reloads the list from the current
        // pageNo.
        layoutProgress.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重新加载数据
                if (NetWorkUtil.isNetworkAvailable(mContext)) {
                    getCommentInfo();
                }
            }
        });
    }

    @Override
    public boolean isScrollAble() {
        // Always reports the list as scrollable to the ScrollableViewStatus host.
        return true;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public void setTakeOut(boolean takeOut) {
        isTakeOut = takeOut;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }
}
