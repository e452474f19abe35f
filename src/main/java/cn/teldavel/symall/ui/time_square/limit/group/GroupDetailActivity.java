/*
 * Shows a group-buy detail screen. It reads the group id from the launching intent and asks the
 * presenter for the detail. The presenter calls back showGroupDetail, which fills in the product,
 * the countdown status, the member grid, the action button and a list of other products. Product,
 * button and share data from that callback are kept in fields, so later taps can open a product
 * page, share, add to cart or open the limit list. The detail is fetched again when the countdown
 * finishes or when the error view's retry is tapped. Joining goes through the presenter's
 * addToCart, and its success callback opens order confirmation.
 */
package cn.teldavel.symall.ui.time_square.limit.group;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.order.confirm.ConfirmOrderActivity;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.time_square.limit.TimeSquareLimitActivity;
import cn.teldavel.symall.ui.time_square.limit.group.adapter.GroupJoinMemberAdapter;
import cn.teldavel.symall.ui.time_square.limit.group.adapter.GroupOtherProductAdapter;
import cn.teldavel.symall.ui.time_square.limit.group.entity.GroupButton;
import cn.teldavel.symall.ui.time_square.limit.group.entity.GroupDetail;
import cn.teldavel.symall.ui.time_square.limit.group.entity.GroupJoin;
import cn.teldavel.symall.ui.time_square.limit.group.entity.GroupJoinMember;
import cn.teldavel.symall.ui.time_square.limit.group.entity.GroupOther;
import cn.teldavel.symall.ui.time_square.limit.group.entity.GroupOtherProduct;
import cn.teldavel.symall.ui.time_square.limit.group.entity.GroupProduct;
import cn.teldavel.symall.ui.time_square.limit.group.entity.GroupShare;
import cn.teldavel.symall.ui.time_square.limit.group.entity.GroupStatus;
import cn.teldavel.symall.ui.time_square.limit.group.entity.GroupTitle;
import cn.teldavel.symall.util.time.TimeCountDownResult;
import cn.teldavel.symall.util.time.TimeCountDownUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.utils.wx_util.WxUtil;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;
import cn.teldavel.symall.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团详情
 */

public class GroupDetailActivity extends BaseActivity<GroupDetailPresenter> implements GroupDetailContract.IGroupDetailView {

    /**
     * Intent extra key for the group id. It is read with getStringExtra, so callers must put it as
     * a String; if it is absent, groupId is null and is passed on as is.
     */
    public static final String param_group_id = "groupId";

    ProgressLayout layoutProgress;
    RoundCornerImageView ivProduct;
    TextView tvProductName;
    TextView tvMerchantName;
    TextView tvPrice;
    TextView tvMarketPricePrefix;
    TextView tvMarketPrice;
    TextView tvRemainTime;
    TextView tvDesc;
    TextView tvAction;
    RecyclerView rvGroupMember;
    RecyclerView rvOtherProduct;

    /**
     * Drives the remaining-time countdown started in showStatus. onDestroy detaches its callback
     * and stops it.
     */
    private TimeCountDownUtil timeCountDownUtil;
    private String groupId;
    private GroupJoinMemberAdapter joinMemberAdapter;
    private GroupOtherProductAdapter otherProductAdapter;
    /**
     * Set only when a detail with a product arrives. While it is null, tapping the product and
     * joining do nothing.
     */
    private GroupProduct groupProduct;
    /**
     * Replaced on every detail load, even with null, so a missing button leaves buttonAction doing
     * nothing.
     */
    private GroupButton button;
    private GroupShare groupShare;
    /**
     * Kept so the previous decoration can be removed before a new one is added on each reload;
     * otherwise spacing from earlier loads would stack.
     */
    private GridSpacingItemDecoration memberItemDecoration;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_detail;
    }

    @Override
    protected GroupDetailPresenter getPresenter() {
        return new GroupDetailPresenter(mContext,this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        timeCountDownUtil = new TimeCountDownUtil();

        groupId = getIntent().getStringExtra(param_group_id);
        joinMemberAdapter = new GroupJoinMemberAdapter();
        otherProductAdapter = new GroupOtherProductAdapter();

        rvOtherProduct.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        rvOtherProduct.setAdapter(otherProductAdapter);
        // The tapped row is looked up in the adapter's current data, so it matches the most recent
        // setNewData list.
        otherProductAdapter.setOnItemClickListener((adapter, view, position) ->
                goProductDetail(otherProductAdapter.getData().get(position)));

        getGroupDetail();
    }

    /**
     * Shared entry point for the first load, the countdown completion and the error retry. Without
     * a network nothing is requested and no loading state is shown.
     */
    private void getGroupDetail(){
        if(NetWorkUtil.isNetworkAvailable(mContext)){
            mPresenter.getGroupDetail(groupId);
        }
    }

    @Override
    public void showGroupDetail(GroupDetail groupDetail) {
        // A null detail leaves whatever is already on screen unchanged.
        if(groupDetail == null){
            return;
        }

        // Stored even when null, which clears any earlier share data so share() then does nothing.
        groupShare = groupDetail.getShare();

        showProduct(groupDetail);
        showStatus(groupDetail);
        showJoin(groupDetail);
        showButton(groupDetail);
        GroupOther other = groupDetail.getOther();
        // Without an other section the previous product list stays in the adapter.
        if(other != null){
            otherProductAdapter.setNewData(other.getProducts());
        }
    }

    private void showProduct(GroupDetail groupDetail){
        GroupProduct product = groupDetail.getProduct();
        if(product != null){
            groupProduct = product;
            GlideImageLoader.loadImageWithPlaceHolder(ivProduct,product.getImage(),R.drawable.def_image);
            tvProductName.setText(product.getName());
            tvMerchantName.setText(product.getMerchantName());

            // Example: rmb "¥" and price "99" give "¥99". The span runs from index 1 to 3, so only
            // the digits are drawn 1.5x and the currency prefix keeps its normal size.
            String productPrice = product.getRmb() + product.getPrice();
            SpannableString spannablePrice = new SpannableString(productPrice);
            int length = productPrice.length();
            spannablePrice.setSpan(new RelativeSizeSpan(1.5f),product.getRmb().length(),length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPrice.setText(spannablePrice);

            String marketPrice = product.getRmb() + product.getMarketPrice();
            tvMarketPrice.setText(marketPrice);
            // setFlags replaces every paint flag with strike-through alone.
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // INVISIBLE rather than GONE keeps the space of the market price, so the layout does
            // not shift.
            tvMarketPrice.setVisibility(product.isShowMarketPrice() ? View.VISIBLE : View.INVISIBLE);
            tvMarketPricePrefix.setVisibility(product.isShowMarketPrice() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void showStatus(GroupDetail groupDetail){
        GroupStatus status = groupDetail.getStatus();

        if(status != null){
            if(status.isShowRemainTime()){
                tvRemainTime.setVisibility(View.VISIBLE);
                // A zero or negative remaining time starts no countdown, so the text stays as it
                // was.
                if(status.getRemainTime() > 0){
                    timeCountDownUtil.start(status.getRemainTime());
                    timeCountDownUtil.setTimeCountDownResult(new TimeCountDownResult() {
                        @Override
                        public void handleResult(String dayStr, String hourStr, String minuteStr, String secondStr) {
                            // 天数折算进小时
                            String totalHour;
                            // Days are folded into hours. Example: day "2" and hour "05" give 53,
                            // shown as "53:mm:ss" followed by the status title. An empty or "0"
                            // day keeps hourStr unchanged.
                            if(!TextUtils.isEmpty(dayStr) && !"0".equals(dayStr)){
                                int day = Integer.parseInt(dayStr);
                                totalHour = String.valueOf(day * 24 + Integer.parseInt(hourStr));
                            }else{
                                totalHour = hourStr;
                            }
                            String remainTime = totalHour + ":" + minuteStr + ":" + secondStr +
                                    status.getTitle();
                            // Guards the callback against a view that is no longer available.
                            if(tvRemainTime != null){
                                tvRemainTime.setText(remainTime);
                            }
                        }

                        @Override
                        public void handleComplete() {
                            // Reloading reruns showStatus with the new status from the server.
                            getGroupDetail();
                        }
                    });
                }
            }else{
                // Without a remaining time, only the status title is shown; visibility is not
                // changed here.
                tvRemainTime.setText(status.getTitle());
            }
        }
    }

    private void showJoin(GroupDetail groupDetail){
        GroupJoin join = groupDetail.getJoin();

        if(join != null){
            List<GroupTitle> joinTitle = join.getTitle();
            if(joinTitle != null && joinTitle.size() > 0){
                // Maps each title segment's index to whether that segment is red.
                SparseBooleanArray colorArray = new SparseBooleanArray();
                StringBuilder fullTitleBuilder = new StringBuilder();
                for(int i=0; i<joinTitle.size(); i++){
                    GroupTitle title = joinTitle.get(i);
                    colorArray.append(i,title.isRed());
                    fullTitleBuilder.append(title.getName());
                }

                String fullTitle = fullTitleBuilder.toString();
                if(!TextUtils.isEmpty(fullTitle)){
                    // Builds cumulative end offsets, one per segment. Example: segments of length
                    // 4, 1 and 3 give ends 4, 5 and 8, and each segment is colored from the
                    // previous end up to its own end.
                    List<Integer> colorIndex = new ArrayList<>();
                    for(int i=0; i<colorArray.size(); i++){
                        String title = joinTitle.get(i).getName();
                        int index = 0;
                        if(i != 0){
                            int preIndex = colorIndex.get(i - 1);
                            index =  title.length() + preIndex;
                            colorIndex.add(index);
                        }else{
                            colorIndex.add(title.length());
                        }
                    }

                    // The red flags and the black and red color values go to
                    // CommonUtil.segmentColors, and its results are the per-segment colors that
                    // setDescText cycles through.
                    setDescText(tvDesc,fullTitle,colorIndex,CommonUtil.segmentColors(colorArray, mContext.getResources().getColor(R.color.base_font_black),
                            mContext.getResources().getColor(R.color.base_font_red)));
                }else {
                    // Hides the description when every segment name is empty.
                    tvDesc.setVisibility(View.GONE);
                }
            }

            //填充参团成员
            List<GroupJoinMember> members = join.getMembers();
            if(members == null){
                // A null member list is treated as empty so a placeholder can still be appended.
                members = new ArrayList<>();
            }
            int restPeople = join.getRemainPeople();
            // Only one empty placeholder is added, however many people remain. Example: 2 members
            // and 3 remaining give 3 items.
            if(restPeople >= 1){
                members = getMemberList(members,1);
            }

            // restPeople is reused here as the grid column count, clamped to 1..5. For example, 3
            // items give 3 columns and 7 give 5. The lower bound is needed because
            // GridLayoutManager rejects a span count below 1.
            restPeople = members.size();
            if(restPeople >= 5){
                restPeople = 5;
            }
            if(restPeople < 1){
                restPeople = 1;
            }

            GridLayoutManager gridLayoutManager  = new GridLayoutManager(mContext,restPeople);
            // Removing the old decoration first keeps spacing from accumulating across reloads.
            if(memberItemDecoration != null){
                rvGroupMember.removeItemDecoration(memberItemDecoration);
            }
            memberItemDecoration = new GridSpacingItemDecoration(restPeople, 10, false);
            rvGroupMember.addItemDecoration(memberItemDecoration);
            rvGroupMember.setLayoutManager(gridLayoutManager);
            rvGroupMember.setAdapter(joinMemberAdapter);

            joinMemberAdapter.setNewData(members);
            // The rest size is the server's remaining count, not the number of placeholders in the
            // list.
            joinMemberAdapter.setRestSize(join.getRemainPeople());
        }
    }

    /**
     * Colors consecutive slices of desc. Slice i runs from endIndex[i-1] (0 for the first) to
     * endIndex[i] and uses colorIdArray[i % length], whose values go straight to
     * ForegroundColorSpan as color ints. endIndex must be non-decreasing and within desc's length.
     */
    private void setDescText(TextView view, String desc, List<Integer> endIndex, Integer... colorIdArray){
        SpannableStringBuilder builder = new SpannableStringBuilder(desc);

        for(int i=0; i<endIndex.size(); i++) {
            ForegroundColorSpan span = new ForegroundColorSpan(colorIdArray[i%colorIdArray.length]);
            if(i == 0){
                builder.setSpan(span, 0, endIndex.get(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                builder.setSpan(span, endIndex.get(i-1), endIndex.get(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        view.setText(builder);
    }

    // 追加空位成员
    private List<GroupJoinMember> getMemberList(List<GroupJoinMember> members, int space){
        for(int i=0; i<space; i++){
            members.add(new GroupJoinMember());
        }

        return members;
    }

    private void showButton(GroupDetail groupDetail){
        button = groupDetail.getButton();
        if(button != null){
            tvAction.setText(button.getWord());
        }
    }

    /**
     * Dispatches taps by view id; ids not listed are ignored.
     */
    void onClick(View v){
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_product:
                goProductDetail();
                break;
            case R.id.tv_group_action:
                buttonAction();
                break;
        }
    }

    /**
     * Unlike the other-product overload, this one also passes groupId, so the detail page is
     * opened within this group.
     */
    private void goProductDetail(){
        if(groupProduct == null){
            return;
        }

        if(NetWorkUtil.isNetworkAvailable(mContext)){
            Intent intent = new Intent(mContext,SyDetailActivity.class);
            intent.putExtra("productId",String.valueOf(groupProduct.getId()));
            intent.putExtra("merchantCode",groupProduct.getMerchantCode());
            intent.putExtra("groupId",groupId);
            mContext.startActivity(intent);
        }
    }

    private void goProductDetail(GroupOtherProduct product){
        if(product == null){
            return;
        }

        if(NetWorkUtil.isNetworkAvailable(mContext)){
            Intent intent = new Intent(mContext,SyDetailActivity.class);
            intent.putExtra("productId",String.valueOf(product.getId()));
            intent.putExtra("merchantCode",product.getMerchantCode());
            mContext.startActivity(intent);
        }
    }

    /**
     * Only the codes "share", "join" and "home" act; any other code, including null, does nothing.
     */
    private void buttonAction(){
        if(button == null){
            return;
        }

        String code = button.getCode();
        if("share".equals(code)){
            share();
        }else if("join".equals(code)){
            joinGroup();
        }else if("home".equals(code)){
            goLimit();
        }
    }

    private void share(){
        if(groupShare != null){
            WxUtil.init(mContext).shareMiniProgramInfo(groupShare.getUrl(),groupShare.getTitle(),
                    groupShare.getImage(),groupShare.getDesc());
        }
    }

    /**
     * Adds one unit of the group product to the cart with cart type "group", using
     * CoreApplication.getMid() as the warehouse argument. On success the presenter calls
     * joinGroupSuccess.
     */
    private void joinGroup(){
        if(groupProduct == null){
            return;
        }

        if(NetWorkUtil.isNetworkAvailable(mContext)){
            mPresenter.addToCart(groupProduct.getMerchantCode(), CoreApplication.getMid(),String.valueOf(groupProduct.getId()), "1", "",
                    "group","");
        }
    }

    @Override
    public void joinGroupSuccess() {
        goConfirm();
    }

    /**
     * Reached only through joinGroupSuccess after joinGroup has checked that groupProduct is set.
     * groupId is forwarded only when it is non-empty.
     */
    private void goConfirm(){
        Intent intent = new Intent(mContext,ConfirmOrderActivity.class);
        intent.putExtra("confirmOrderType","group");
        intent.putExtra("merchantCode", groupProduct.getMerchantCode());
        if(!TextUtils.isEmpty(groupId)){
            intent.putExtra("groupId",groupId);
        }
        startActivity(intent);
    }

    private void goLimit(){
        if(NetWorkUtil.isNetworkAvailable(mContext)){
            startActivity(new Intent(mContext,TimeSquareLimitActivity.class));
        }
    }

    @Override
    public void showLoading() {
        // The loading state is used only before content has been shown, so later reloads, such as
        // the one after the countdown ends, do not cover the page.
        if(!layoutProgress.isContent()){
            layoutProgress.showLoading();
            if(layoutProgress.getVisibility() == View.INVISIBLE){
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        if(!layoutProgress.isContent()){
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String error) {
        // The error view's retry repeats the fetch through getGroupDetail, including its network
        // check.
        layoutProgress.showError(v -> getGroupDetail());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(timeCountDownUtil != null){
            // The callback is detached before stopping, so a late tick cannot update the destroyed
            // screen.
            timeCountDownUtil.setTimeCountDownResult(null);
            timeCountDownUtil.stop();
        }
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }
}
