/*
 * Shows the products of one order with their review status, and opens the comment screen for a
 * product when its status button is tapped. The order id and take-out flag arrive as intent
 * extras. Setup then asks the presenter for the list, which calls back into showLoading,
 * showCommentProductList and showContent or showError. Returning from the comment screen with
 * RESULT_OK under request code 1000 fetches the list again, and the error view's retry does the
 * same when the network is up.
 */
package cn.teldavel.symall.ui.order.comment.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.order.comment.OrderCommentActivity;
import cn.teldavel.symall.ui.order.comment.entity.CommentProductItem;
import cn.teldavel.symall.ui.order.comment.list.adapter.CommentProductAdapter;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 订单评价界面
 */

public class OrderCommentListActivity extends BaseActivity<OrderCommentListPresenter> implements OrderCommentListContract.IOrderCommentListView{

    /**
     * Assigned and cleared by OrderCommentListActivity_ViewBinding, which is why these fields are
     * package-visible rather than private.
     */
    ProgressLayout layoutProgress;
    RecyclerView rvCommentList;

    /**
     * Compared against getReviewStatus of each item.
     */
    public static final String REVIEW = "review"; //已评价
    public static final String UN_REVIEW = "unReview"; //未评价

    private CommentProductAdapter commentProductAdapter;
    private String orderId;

    private boolean isOrderCommentComplete;

    /**
     * Overwritten by the isWm extra, which also falls back to true when absent, and passed on
     * unchanged to the comment screen.
     */
    private boolean isTakeOut =true;

    @Override
    protected OrderCommentListPresenter getPresenter() {
        return new OrderCommentListPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        if(getIntent() != null){
            orderId = getIntent().getStringExtra("orderId");
            isTakeOut = getIntent().getBooleanExtra("isWm", true); //是否是外卖订单
        }
        // The adapter must exist before fetching, because showCommentProductList writes straight
        // into commentProductAdapter.
        init();
        getCommentList();
    }

    private void init(){
        // Created only on the first call; later calls reuse the same adapter and its data.
        if(commentProductAdapter == null){
            commentProductAdapter = new CommentProductAdapter();
        }
        rvCommentList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_eeeeee));
        rvCommentList.addItemDecoration(dividerItemDecoration);
        rvCommentList.setAdapter(commentProductAdapter);
        commentProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child view the adapter registers for clicks reports here, but only the
                // status button id leads to the comment screen.
                CommentProductItem commentProductItem = (CommentProductItem)adapter.getData().get(position);
                if(view.getId() == R.id.tv_comment_status) { //评价状态
                    gotoComment(commentProductItem);
                }
            }
        });
    }

    /**
     * 跳转到评价界面
     */
    private void gotoComment(CommentProductItem commentProductItem){
        Intent intent = new Intent(mContext, OrderCommentActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isWm", isTakeOut);
        intent.putExtra("commentProduct", commentProductItem);
        // Request code 1000 must match the check in onActivityResult, or a finished comment would
        // not refresh the list.
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions are needed: a cancelled comment screen or any other request code leaves
        // the current list as it is.
        if(resultCode == RESULT_OK && requestCode == 1000){ //评价成功之后重新获取并显示评价列表
            getCommentList();
        }
    }

    /**
     * 获取商品评价列表
     */
    private void getCommentList(){
        // With no network the request is skipped without any feedback, so the view keeps whatever
        // state it already had.
        if(NetWorkUtil.isNetworkAvailable(mContext)){
            mPresenter.getOrderCommentList(CoreApplication.getSyMemberId(), orderId);
        }
    }

    @Override
    public void showCommentProductList(List<CommentProductItem> list) {
        // Replaces the whole data set, so a refetch after commenting shows the new review statuses
        // instead of appending rows.
        commentProductAdapter.setNewData(list);
    }

    /**
     * 判断评价是否完成，只要有一个没有评价，则不算完成
     * @param list
     * @return
     */
    private boolean isOrderCommentComplete(List<CommentProductItem> list){
        // A null or empty list counts as complete. Example: statuses [review, unReview] return
        // false at index 1, while [review, review] reach the end of the loop and return true. Any
        // status other than unReview never blocks completion.
        if(list != null && list.size() > 0){
            for(int i=0; i<list.size(); i++){
                if(UN_REVIEW.equals(list.get(i).getReviewStatus())){
                    return false;
                }
            }
            return true;
        }
        return true;
    }


    /**
     * 跳转到单品界面
     */

    public void gotoDetail(CommentProductItem commentProductItem) {
        //跳转到单品界面
        Intent detailIntent = new Intent(mContext,SyDetailActivity.class);
        // The product id and merchant code are the only extras the detail screen receives from
        // here.
        detailIntent.putExtra("productId",commentProductItem.getProductId());
        detailIntent.putExtra("merchantCode",commentProductItem.getMerchantCode());
        startActivity(detailIntent);
    }

    /**
     * 执行返回操作
     * @param needRefresh 是否需要刷新加载
     */
    private void back(boolean needRefresh){
        // With needRefresh false the method returns without finishing; with true it reports
        // RESULT_OK before closing.
        if(needRefresh){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showLoading() {
        // Skipped once content is on screen, so a refresh after commenting keeps the old list
        // visible instead of swapping in the spinner.
        if(!layoutProgress.isContent()){
            layoutProgress.showLoading();
            // Only INVISIBLE is turned back to VISIBLE; a GONE layout stays hidden.
            if(layoutProgress.getVisibility() == View.INVISIBLE){
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        // Avoids switching to content when content is already the displayed state.
        if(!layoutProgress.isContent()){
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String error) {
        // The error argument is not passed on. The retry click fetches again only if the network
        // is available when it is tapped.
        layoutProgress.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NetWorkUtil.isNetworkAvailable(mContext)){
                    getCommentList();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_comment_list;
    }
}
