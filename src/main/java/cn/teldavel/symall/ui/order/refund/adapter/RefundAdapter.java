/*
 * Binds one refund-and-return record per list row. A row shows the refund number and overall
 * status, then one block per refund detail with a horizontal timeline of its steps, then the
 * returned products with the return reason and amounts. Timeline step views are inflated per
 * status, and each gets an equal share of the usable width. When a doing, success or fail step is
 * reached, it checks finishMap and timeLineMap for the earlier finished step. If found, it turns
 * that step's right-hand line green so consecutive finished steps look joined. A step can only see
 * entries recorded before it.
 */
package cn.teldavel.symall.ui.order.refund.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.ui.order.refund.entity.OrderRefundResponse;
import cn.teldavel.symall.ui.order.refund.entity.OrderReturnResponse;
import cn.teldavel.symall.ui.order.refund.entity.RefundAndReturnResponse;
import cn.teldavel.symall.ui.order.refund.entity.RefundDetailResponse;
import cn.teldavel.symall.ui.order.refund.entity.RefundDetailStatusResponse;
import cn.teldavel.symall.ui.order.refund.entity.RefundStatusResponse;
import cn.teldavel.symall.ui.order.refund.entity.ReturnProductResponse;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.view.NewFlowLayout;
import cn.teldavel.symall.view.TimeLineHorizontalView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class RefundAdapter extends BaseQuickAdapter<RefundAndReturnResponse, BaseViewHolder> {

    /**
     * Both maps are adapter fields keyed by step status. Their entries carry over from one detail
     * block, and one row, to the next until overwritten. A step is put into timeLineMap only
     * together with its finish flag.
     */
    private Map<String, Boolean> finishMap = new HashMap<>();
    private Map<String, TimeLineHorizontalView> timeLineMap = new HashMap<>();
    /**
     * Horizontal inset in pixels removed on each side; on a 1080-pixel-wide screen actualWidth is
     * 1080 - 72 * 2 = 936.
     */
    private static final int PADDING_VALUE = 72;
    private int actualWidth;

    public RefundAdapter() {
        super(R.layout.member_order_refund_item);
        actualWidth = DeviceUtil.getScreenPixelsWidth(mContext) - PADDING_VALUE * 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundAndReturnResponse item) {
        OrderRefundResponse orderRefundl = item.getOrderRefund();
        OrderReturnResponse orderReturn = item.getOrderReturn();
        TextView refundId = helper.getView(R.id.refund_id);
        TextView statusMsg = helper.getView(R.id.refund_status_msg);
        LinearLayout layoutRefundMsg = helper.getView(R.id.layout_refund_msg);
        TextView refundReason = helper.getView(R.id.refund_return_reason);
        RecyclerView mRecyclerView = helper.getView(R.id.rv_refund_product);
        // A new product adapter is made on every bind, so a recycled row never keeps the previous
        // item's products.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        RefundProductAdapter productAdapter = new RefundProductAdapter();
        mRecyclerView.setAdapter(productAdapter);
        TextView refundMoney = helper.getView(R.id.refund_money);
        refundId.setText(CoreApplication.getInstance().getResources().getString(R.string.refund_id) + " : " + orderRefundl.getRefundNo());
        RefundStatusResponse orderRefundStatus = orderRefundl.getOrderRefundStatus();
        if (null != orderRefundStatus) {
            // Finished and failed refunds get an icon plus the amount; any other status shows only
            // its name. setBounds is needed because setCompoundDrawables draws nothing for a
            // drawable without bounds.
            if ("finish".equals(orderRefundStatus.getStatus())) {
                Drawable succesDrawable = CoreApplication.getInstance().getResources().getDrawable(R.drawable.refund);
                succesDrawable.setBounds(0, 0, succesDrawable.getMinimumWidth(), succesDrawable.getMinimumHeight());
                statusMsg.setCompoundDrawables(succesDrawable, null, null, null);
                statusMsg.setText(orderRefundStatus.getStatusName() + " ¥ " + orderRefundl.getRefundAmount());
            } else if ("fail".equals(orderRefundStatus.getStatus())) {
                Drawable failDrawable = CoreApplication.getInstance().getResources().getDrawable(R.drawable.refund_failed);
                failDrawable.setBounds(0, 0, failDrawable.getMinimumWidth(), failDrawable.getMinimumHeight());
                statusMsg.setCompoundDrawables(failDrawable, null, null, null);
                statusMsg.setText(orderRefundStatus.getStatusName() + " ¥ " + orderRefundl.getRefundAmount());
            } else {
                statusMsg.setText(orderRefundStatus.getStatusName());
            }
        }
        List<RefundDetailResponse> orderRefundDetails = orderRefundl.getOrderRefundDetails();
        if (orderRefundDetails != null && orderRefundDetails.size() > 0) {
            // A recycled row still holds the blocks of the item it last showed, so they are
            // removed before new ones are added.
            layoutRefundMsg.removeAllViews();
            for (int i = 0; i < orderRefundDetails.size(); i++) {
                RefundDetailResponse refundDetailResponse = orderRefundDetails.get(i);
                View refundMsgView = LayoutInflater.from(CoreApplication.getInstance()).inflate(R.layout.member_order_refund_msg, null);
                TextView refundMsgName = refundMsgView.findViewById(R.id.refund_msg_name);
                TextView refundMsgAmount = refundMsgView.findViewById(R.id.refund_msg_amount);
                NewFlowLayout layoutRefundStatus = refundMsgView.findViewById(R.id.layout_refund_status);
                refundMsgName.setText(refundDetailResponse.getName());
                refundMsgAmount.setText(" ¥ " + refundDetailResponse.getAmount());
                List<RefundDetailStatusResponse> orderRefundDetailStatuses = refundDetailResponse.getOrderRefundDetailStatuses();
                if (orderRefundDetailStatuses != null && orderRefundDetailStatuses.size() > 0) {
                    int statusSize = orderRefundDetailStatuses.size();
                    // Cleared for the same reason, so steps are not appended twice.
                    layoutRefundStatus.removeAllViews();
                    for (int k = 0; k < statusSize; k++) {
                        RefundDetailStatusResponse refundDetailStatusResponse = orderRefundDetailStatuses.get(k);
                        View statusView = LayoutInflater.from(CoreApplication.getInstance()).inflate(R.layout.member_order_refund_status, null);
                        TimeLineHorizontalView refundStatus = statusView.findViewById(R.id.refund_status);
                        TextView refundStatusName = statusView.findViewById(R.id.refund_status_name);
                        TextView refundStatusTime = statusView.findViewById(R.id.refund_status_time);
                        // The first step hides its left line and the last hides its right line; a
                        // single step hides both.
                        if (k == 0) {
                            refundStatus.setLeftVisibility(false);
                        }
                        if (k == statusSize - 1) {
                            refundStatus.setRightVisibility(false);
                        }
                        if (!StringUtils.isEmpty(refundDetailStatusResponse.getStatus())) {
                            String status = refundDetailStatusResponse.getStatus();
                            // A refund step gets the green dot if current or finished. Its finish
                            // flag and view are always recorded, even when the flag is false.
                            if ("refund".equals(status)) {
                                if (refundDetailStatusResponse.isCurrent()) {
                                    refundStatus.setCenterBackground(R.drawable.dot_green12_46c33b);
                                }
                                if (refundDetailStatusResponse.isFinish()) {
                                    refundStatus.setCenterBackground(R.drawable.dot_green12_46c33b);
                                }
                                finishMap.put("refund", refundDetailStatusResponse.isFinish());
                                timeLineMap.put("refund", refundStatus);
                            } else if ("doing".equals(status)) {
                                if (refundDetailStatusResponse.isCurrent()) {
                                    refundStatus.setLeftBackgroundColor("#46c33b");
                                    refundStatus.setCenterBackground(R.drawable.dot_green12_46c33b);
                                }
                                // Unlike refund, a doing step is recorded only when finished, so a
                                // later success or fail step links back to it only in that case.
                                if (refundDetailStatusResponse.isFinish()) {
                                    refundStatus.setLeftBackgroundColor("#46c33b");
                                    refundStatus.setCenterBackground(R.drawable.dot_green12_46c33b);
                                    finishMap.put("doing", refundDetailStatusResponse.isFinish());
                                    timeLineMap.put("doing", refundStatus);
                                }
                                // Boolean.TRUE.equals treats a missing entry as false. timeLineMap
                                // holds a view for every key that finishMap has, so the lookup
                                // below finds a view.
                                if (refundDetailStatusResponse.isCurrent() || refundDetailStatusResponse.isFinish()) {
                                    if (Boolean.TRUE.equals(finishMap.get("refund"))) {
                                        timeLineMap.get("refund").setRightBackgroundColor("#46c33b");
                                    }
                                }
                            } else if ("success".equals(status)) {
                                if (refundDetailStatusResponse.isCurrent()) {
                                    refundStatus.setLeftBackgroundColor("#46c33b");
                                    refundStatus.setCenterBackground(R.drawable.dot_green12_46c33b);
                                }
                                if (refundDetailStatusResponse.isFinish()) {
                                    refundStatus.setLeftBackgroundColor("#46c33b");
                                    // A finished success step shows the success icon in place of
                                    // the green dot.
                                    refundStatus.setCenterBackground(R.drawable.refund_sucess);
                                }
                                if (refundDetailStatusResponse.isCurrent() || refundDetailStatusResponse.isFinish()) {
                                    if (Boolean.TRUE.equals(finishMap.get("doing"))) {
                                        timeLineMap.get("doing").setRightBackgroundColor("#46c33b");
                                    }
                                }
                            } else if ("fail".equals(status)) {
                                // A fail step gets the green left line and failing icon whatever
                                // its current and finish flags say.
                                refundStatus.setLeftBackgroundColor("#46c33b");
                                refundStatus.setCenterBackground(R.drawable.refund_failing);
                                if (Boolean.TRUE.equals(finishMap.get("doing"))) {
                                    timeLineMap.get("doing").setRightBackgroundColor("#46c33b");
                                }
                            }
                        }
                        // Each step gets an equal share of the width, for example 936 / 3 = 312
                        // pixels for three steps, with integer division dropping any remainder.
                        LinearLayout.LayoutParams frLp = new LinearLayout.LayoutParams(actualWidth / statusSize, LinearLayout.LayoutParams.WRAP_CONTENT);
                        statusView.setPadding(0, 18, 0, 18);
                        statusView.setLayoutParams(frLp);
                        refundStatusName.setText(refundDetailStatusResponse.getStatusName());
                        // Date above time, on two lines.
                        refundStatusTime.setText(refundDetailStatusResponse.getYyyyMMdd() + "\n" + refundDetailStatusResponse.getHhmm());
                        layoutRefundStatus.addView(statusView);
                    }
                }
                layoutRefundMsg.addView(refundMsgView);
            }
        }
        // The return section is filled only when the row layout has a reason view.
        if (refundReason != null) {
            refundReason.setText(orderReturn.getReason());
            List<ReturnProductResponse> productLists = orderReturn.getOrderReturnItems();
            // With no products the freshly made product adapter stays empty.
            if (productLists != null && productLists.size() > 0) {
                productAdapter.setNewData(productLists);
            }
            // Each part is added only when its amount is non-empty. A discount of "5" and a paid
            // amount of "95" give "优惠 ¥ 5  实付 ¥ 95"; with both empty the text becomes an empty
            // string.
            StringBuilder priceBuilder = new StringBuilder();
            if (!StringUtils.isEmpty(orderReturn.getDiscountAmount())) {
                priceBuilder.append("优惠 ¥ ");
                priceBuilder.append(orderReturn.getDiscountAmount());
                priceBuilder.append("  ");
            }
            if (!StringUtils.isEmpty(orderReturn.getPaidAmount())) {
                priceBuilder.append("实付 ¥ ");
                priceBuilder.append(orderReturn.getPaidAmount());
            }
            refundMoney.setText(priceBuilder.toString());
        }

    }
}
