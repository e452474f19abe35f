/*
 * Fills the price, commission, shipping note, merchant and group-buy parts of a product detail
 * page from a ProductDetail passed in the fragment arguments. newInstance stores the detail under
 * "productDetail", and initEventAndData reads it back, fills the bound views and hands the label
 * container to the parent ProductInfoFragment. The nested adapter lists open groups and runs one
 * countdown per row. When a countdown ends it calls refresh, which asks the host SyDetailActivity
 * to reload the detail, and onDestroyView stops every countdown that is still running. Tapping a
 * row's join button passes that row's id, as a string, to the GroupIdCallBack set through
 * setGroupIdCallBack.
 */
package cn.teldavel.symall.ui.product.detail.frg.type;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.member.login.entity.LoginMemberItem;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.product.detail.frg.info.ProductInfoFragment;
import cn.teldavel.symall.ui.product.entity.Commission;
import cn.teldavel.symall.ui.product.entity.CommissionName;
import cn.teldavel.symall.ui.product.entity.ProductDetail;
import cn.teldavel.symall.ui.product.entity.ProductMerchant;
import cn.teldavel.symall.ui.product.entity.group.GroupImage;
import cn.teldavel.symall.ui.product.entity.group.GroupJoin;
import cn.teldavel.symall.ui.product.entity.group.GroupJoinItem;
import cn.teldavel.symall.ui.product.entity.group.GroupJoinRemainDesc;
import cn.teldavel.symall.ui.product.entity.group.ProductGroup;
import cn.teldavel.symall.ui.product.postage.PostageActivity;
import cn.teldavel.symall.util.time.TimeCountDownResult;
import cn.teldavel.symall.util.time.TimeCountDownUtil;
import cn.teldavel.symall.utils.LogUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.RoundImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GroupFragment extends BaseMVPFragment {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_label)
    LinearLayout llLabel;
    @BindView(R.id.ll_save_price)
    LinearLayout llSavePrice;
    @BindView(R.id.detail_market_price_tv)
    TextView tvMarketPrice;
    @BindView(R.id.detail_save_price_tv)
    TextView tvSavePrice;
    @BindView(R.id.fl_commission)
    FrameLayout flCommission;
    @BindView(R.id.tv_commission_name)
    TextView tvCommissionName;
    @BindView(R.id.tv_commission_value)
    TextView tvCommissionValue;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.tv_group_count)
    TextView tvGroupCount;
    @BindView(R.id.rv_group_join)
    RecyclerView rvGroupJoin;
    @BindView(R.id.ll_group_process)
    LinearLayout llGroupProcess;
    @BindView(R.id.iv_group_process)
    ImageView ivGroupProcess;

    /**
     * Set only when the host activity is a SyDetailActivity, otherwise it stays null; refresh
     * dereferences it without checking.
     */
    private SyDetailActivity mActivity;
    private GroupIdCallBack groupIdCallBack;
    private GroupJoinAdapter groupJoinAdapter;
    private List<TextView> textViewList;

    /**
     * The key "productDetail" must match the one initEventAndData reads back, and ProductDetail
     * travels through the Bundle as a Serializable.
     */
    public static GroupFragment newInstance(ProductDetail productDetail) {
        GroupFragment fragment = new GroupFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("productDetail", productDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_detail_frg_group;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        if (getActivity() instanceof SyDetailActivity) {
            mActivity = (SyDetailActivity) getActivity();
        }

        // The adapter gets the fragment through a WeakReference, so a countdown that ends late
        // cannot keep the fragment alive.
        groupJoinAdapter = new GroupJoinAdapter(this);
        rvGroupJoin.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvGroupJoin.setAdapter(groupJoinAdapter);
        // Fires only for child views registered in convert, namely tv_join_group, and position
        // indexes the adapter's current data list.
        groupJoinAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            GroupJoinItem item = groupJoinAdapter.getData().get(position);
            if (item != null) {
                if (groupIdCallBack != null) {
                    groupIdCallBack.getGroupId(String.valueOf(item.getId()));
                }
            }
        });

        Bundle arguments = getArguments();
        // getArguments is non-null only when the fragment was built through newInstance or given
        // arguments in some other way.
        ProductDetail productDetail = (ProductDetail) arguments.getSerializable("productDetail");
        if (productDetail != null) {
            //根据商品销售价格及市场价格判断显示相应控件
            tvPrice.setText(productDetail.getPrice());
            // Showing the save-price row is the detail's decision, but the save-price text inside
            // it is hidden further down when the amount parses to zero.
            if (productDetail.isShowSavePrice()) {
                llSavePrice.setVisibility(View.VISIBLE);
            } else {
                llSavePrice.setVisibility(View.GONE);
            }

            tvMarketPrice.setText("价格 ¥ " + productDetail.getMarketPrice());
            // setFlags replaces the paint's whole flag set with strike-through alone, rather than
            // adding the flag to the existing ones.
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // getSavePrice must be a numeric string, or parseFloat throws. Both "0" and "0.00"
            // parse to 0 and hide the text.
            float savePrice = Float.parseFloat(productDetail.getSavePrice());
            if (savePrice != 0) {
                tvSavePrice.setText("为您节省 ¥ " + productDetail.getSavePrice());
            } else {
                tvSavePrice.setVisibility(View.GONE);
            }

//            判断赚佣金状态
            if (CoreApplication.isLogin()) {
                LoginMemberItem loginMemberInfo = CoreApplication.getLoginMemberInfo();
                if (loginMemberInfo != null) {
                    String status = loginMemberInfo.getSalesAccountStatus();
                    // Comparing from the literal side means a null status simply fails the check.
                    if ("enable".equals(status)) {
                        flCommission.setVisibility(View.VISIBLE);
                        Commission commission = productDetail.getCommission();
                        if (commission != null && commission.isShow()) {
                            flCommission.setVisibility(View.VISIBLE);
                            CommissionName commissionName = commission.getName();
                            // When the commission has no name object, the block stays visible with
                            // whatever text the layout already holds.
                            if (commissionName != null) {
                                tvCommissionName.setText(commissionName.getName());
                                tvCommissionValue.setText(commissionName.getValue());
                            }
                        } else {
                            flCommission.setVisibility(View.GONE);
                        }
                    } else {
                        flCommission.setVisibility(View.GONE);
                    }
                } else {
                    flCommission.setVisibility(View.GONE);
                }
            } else {
                flCommission.setVisibility(View.GONE);
            }

            ProductMerchant productMerchant = productDetail.getMerchant();
            // getMerchant must not be null, because its name is read without a check.
            tvMerchantName.setText(productMerchant.getName());

            if (TextUtils.isEmpty(productDetail.getDiscountMemo())) {
                tvFee.setVisibility(View.GONE);
            } else {
                tvFee.setText(productDetail.getDiscountMemo());
                // For product type "1" the fee text keeps its wording but loses its icons and
                // clickability, so onClick never opens PostageActivity for it. A null product type
                // would throw here.
                if (productDetail.getProductType().equals("1")) {
                    tvFee.setCompoundDrawables(null, null, null, null);
                    tvFee.setClickable(false);
                }
            }

            // The fragment must be nested in a ProductInfoFragment; the cast and the call below
            // assume this.
            ProductInfoFragment parentFragment = (ProductInfoFragment) getParentFragment();
            parentFragment.initLabelView(productDetail, llLabel);

            ProductGroup productGroup = productDetail.getProductGroup();
            if (productGroup != null) {
                GroupJoin groupJoin = productGroup.getJoin();
                if (groupJoin != null) {
                    // Only the visibility depends on isShow; the title and rows are filled either
                    // way.
                    llGroup.setVisibility(groupJoin.isShow() ? View.VISIBLE : View.GONE);
                    String title = groupJoin.getTitle();
                    tvGroupCount.setText(title);
                    // Replacing the data re-binds the rows through convert, and each rebound row
                    // restarts its countdown from the item's remaining time.
                    groupJoinAdapter.setNewData(groupJoin.getItems());
                } else {
                    llGroup.setVisibility(View.GONE);
                }
                GroupImage image = productGroup.getImage();
                // With no image object, the process section keeps its visibility from the layout.
                if (image != null) {
                    GlideImageLoader.loadImageWithPlaceHolder(ivGroupProcess, image.getImage(), R.drawable.ptxq_img);
                    llGroupProcess.setVisibility(image.isShow() ? View.VISIBLE : View.GONE);
                }
            } else {
                llGroup.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the rows' countdowns, so none of them reloads the detail once the view is gone.
        for (TimeCountDownUtil timeCountDown : groupJoinAdapter.timeCountDowns) {
            timeCountDown.stop();
        }
        super.onDestroyView();
    }

    /**
     * 刷新拼团布局
     */
    public void refresh() {
        // Called from a row's countdown completion, so an expired group disappears once the
        // reloaded detail arrives.
        mActivity.getDetail();
    }

    /**
     * Bound to tv_fee by the view binding class, which wraps the call in a debouncing listener.
     */
    @OnClick(R.id.tv_fee)
    void onClick(View v) {
        if (v.getId() == R.id.tv_fee) {
            Intent intent = new Intent(mContext, PostageActivity.class);
            startActivity(intent);
        }
    }

    /**
     * The callback is read at click time, so it may be set before or after the data loads; while
     * it is null, join clicks do nothing.
     */
    public void setGroupIdCallBack(GroupIdCallBack groupIdCallBack) {
        this.groupIdCallBack = groupIdCallBack;
    }

    public interface GroupIdCallBack {
        void getGroupId(String groupId);
    }

    /**
     * Static nested class, so it holds no implicit reference to the fragment, only the weak one
     * below.
     */
    private static class GroupJoinAdapter extends BaseQuickAdapter<GroupJoinItem, BaseViewHolder> {

        public WeakReference<GroupFragment> weakReference;
        /**
         * Every timer still running for a bound row; each row's tv_rest_time tag points to its own
         * entry here, so reuse and onDestroyView can find it.
         */
        private final List<TimeCountDownUtil> timeCountDowns = new ArrayList<>();
        private final String remainTimeName = "剩余: ";

        public GroupJoinAdapter(GroupFragment fragment) {
            super(R.layout.product_detail_frg_group_join_item);
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        protected void convert(final BaseViewHolder helper, GroupJoinItem item) {
            RoundImageView ivPortrait = helper.getView(R.id.iv_portrait);
            GlideImageLoader.loadImageWithPlaceHolder(ivPortrait, item.getPortrait(), R.drawable.mine_default_portrait);
            helper.setText(R.id.tv_name, item.getMemberName());
            final TextView tvRestTime = helper.getView(R.id.tv_rest_time);
            final TextView tvRemainDesc = helper.getView(R.id.tv_remain_desc);

            long remainTime = item.getRemainTime();


            // A reused row first ends the countdown it still runs for its earlier item.
            Object previous = tvRestTime.getTag();
            if (previous instanceof TimeCountDownUtil) {
                ((TimeCountDownUtil) previous).stop();
                // Dropping the stopped timer keeps the list from growing as rows scroll and
                // rebind.
                timeCountDowns.remove(previous);
            }
            // Cleared first so a row that now has no countdown does not stop an old timer again on
            // its next bind.
            tvRestTime.setTag(null);
            if (remainTime > 0) {

                tvRestTime.setVisibility(View.VISIBLE);
                TimeCountDownUtil timeCountDown = new TimeCountDownUtil();
                // Registered and tagged before starting, so onDestroyView and a later rebind can
                // both reach it.
                timeCountDowns.add(timeCountDown);
                tvRestTime.setTag(timeCountDown);
                timeCountDown.start(remainTime);
                timeCountDown.setTimeCountDownResult(new TimeCountDownResult() {
                    @Override
                    public void handleResult(String day, String hour, String minute, String second) {
                        String countDownDesc;
                        // 天数折算进小时显示
                        if (!TextUtils.isEmpty(day) && !"0".equals(day)) {
                            // Days fold into hours. For example, day "2" and hour "05" give 2 * 24
                            // + 5 = 53, shown as "剩余: 53:mm:ss". Both parts must be numeric
                            // strings.
                            int finalHour = Integer.parseInt(day) * 24 + Integer.parseInt(hour);
                            countDownDesc = String.valueOf(finalHour);
                        } else {
                            countDownDesc = hour;
                        }
                        String desc = remainTimeName + countDownDesc + ":" + minute + ":" + second;
                        tvRestTime.setText(desc);
                    }

                    @Override
                    public void handleComplete() {
                        // The reference is null once the fragment has been collected, in which
                        // case nothing reloads.
                        GroupFragment fragment = weakReference.get();
                        if (fragment != null) {
                            fragment.refresh();
                        }
                    }
                });
            } else {
                // No time left: the label is reset and hidden rather than showing a zero count.
                tvRestTime.setText(remainTimeName);
                tvRestTime.setVisibility(View.GONE);
            }

            List<GroupJoinRemainDesc> remainNumber = item.getRemainNumber();
            // The segment names are joined into one string, and their end offsets are collected so
            // each segment can get its own color.
            if (remainNumber != null && remainNumber.size() > 0) {
                SparseBooleanArray booleanArray = new SparseBooleanArray();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < remainNumber.size(); i++) {
                    GroupJoinRemainDesc remainDesc = remainNumber.get(i);
                    // Keys are appended as 0 to n-1, so booleanArray.size() equals
                    // remainNumber.size() in the loop below.
                    booleanArray.append(i, remainDesc.isRed());
                    builder.append(remainDesc.getName());
                }

                String remainNumberDesc = builder.toString();

                if (!TextUtils.isEmpty(remainNumberDesc)) {
                    tvRemainDesc.setVisibility(View.VISIBLE);
                    List<Integer> colorIndices = new ArrayList<>();

                    for (int i = 0; i < booleanArray.size(); i++) {
                        String name = remainNumber.get(i).getName();
                        int preIndex = 0;
                        if (i != 0) {
                            preIndex = colorIndices.get(i - 1);
                        }
                        // Offsets are cumulative end positions. For example, names "还差", "2", "人"
                        // give the text "还差2人" and the indices [2, 3, 4].
                        int index = preIndex + name.length();
                        colorIndices.add(index);
                    }

                    try {
                        // Colors are passed black first, then red, so with the example above "还差"
                        // is black, "2" is red and "人" is black.
                        setDescText(tvRemainDesc,
                                remainNumberDesc,
                                colorIndices,
                                mContext.getResources().getColor(R.color.base_font_black),
                                mContext.getResources().getColor(R.color.base_font_red));
                    } catch (Exception e) {
                        // The exception is only logged, so tvRemainDesc stays visible with its
                        // earlier text.
                        LogUtil.e("Exception", e.getMessage());
                    }

                } else {
                    tvRemainDesc.setVisibility(View.GONE);
                }
            } else {
                tvRemainDesc.setVisibility(View.GONE);
            }
            // Registers the join button so the adapter's item child click listener receives its
            // taps.
            helper.addOnClickListener(R.id.tv_join_group);
        }

        /**
         * Each segment runs from the previous end offset, or 0 for the first, to its own end, and
         * colors cycle by segment position as i % colors.length. Offsets past the text length make
         * setSpan throw, and the caller catches that.
         */
        private void setDescText(
                TextView textView,
                String text,
                List<Integer> colorIndices,
                Integer... colors) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            for (int i = 0; i < colorIndices.size(); i++) {
                int colorIndex = i % colors.length;
                ForegroundColorSpan span = new ForegroundColorSpan(colors[colorIndex]);
                if (i == 0) {
                    builder.setSpan(span, 0, colorIndices.get(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    builder.setSpan(span, colorIndices.get(i - 1), colorIndices.get(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            textView.setText(builder);
        }
    }
}
