/*
 * Screen showing the detail of one online ticket. It reads an OnlineTicketItem.Param from the
 * launching Intent, asks CardOnlineTicketDetailPresenter for the detail, and renders the returned
 * OnlineTicketDetail into labels and two RecyclerViews, one for product rows and one for price
 * lines. Loading, content and error states go through a ProgressLayout, and the retry action of
 * the error state calls getDetail again. The view fields are assigned by
 * CardOnlineTicketDetailActivity_ViewBinding and are used from initDataAndEvent onward, so binding
 * must happen before that.
 */
package cn.teldavel.symall.ui.group_member.frg.card.online_ticket.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.group_member.frg.card.online_ticket.OnlineTicketItem;
import cn.teldavel.symall.utils.DateUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.PriceUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CardOnlineTicketDetailActivity extends BaseActivity<CardOnlineTicketDetailPresenter> implements CardOnlineTicketDetailContract.IOnlineTicketDetailView {

    /**
     * Intent extra key the caller uses to store the Serializable Param; the same key reads it back
     * in initDataAndEvent.
     */
    public static final String param_data = "param";

    // Views are bound by CardOnlineTicketDetailActivity_ViewBinding
    ProgressLayout layoutProgress;

    /**
     * These fields are package-private rather than private because
     * CardOnlineTicketDetailActivity_ViewBinding assigns them directly from the same package.
     */
    TextView tvMid;

    TextView tvNo;

    TextView tvTime;

    /**
     * Container for the products table header. It is shown or hidden on every response depending
     * on productsHead.
     */
    LinearLayout llHeader;
    TextView tvHeaderName;
    TextView tvHeaderCode;
    TextView tvHeaderPrice;
    TextView tvHeaderQuantity;
    TextView tvHeaderAmount;

    /**
     * Wraps rvProduct and is shown only when the response has at least one product.
     */
    LinearLayout llProduct;
    RecyclerView rvProduct;

    /**
     * Wraps rvAmount and is shown only when the response has at least one price line.
     */
    LinearLayout llAmount;
    RecyclerView rvAmount;

    TextView tvActualAmountName;
    TextView tvActualAmountValue;


    /**
     * Request arguments copied from Param. If no Param was passed they stay null and are sent as
     * null.
     */
    private String deptId;
    private String deptName;
    private String saleId;
    private String saleDate;

    /**
     * Created once with the activity and reused; each response replaces their rows through
     * setNewData.
     */
    private final ProductAdapter productAdapter = new ProductAdapter();
    private final AmountAdapter amountAdapter = new AmountAdapter();

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_online_ticket_detail;
    }

    @Override
    protected CardOnlineTicketDetailPresenter getPresenter() {
        return new CardOnlineTicketDetailPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);

        // getSerializableExtra returns null when the extra is absent, which the null check below
        // handles.
        OnlineTicketItem.Param param = (OnlineTicketItem.Param) getIntent().getSerializableExtra(param_data);

        // The layout managers and adapters are attached before any data arrives, so later
        // setNewData calls can show rows immediately.
        rvProduct.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvProduct.setAdapter(productAdapter);
        rvAmount.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvAmount.setAdapter(amountAdapter);

        if (param != null) {
            deptId = param.getDeptId();
            deptName = param.getDeptName();
            saleId = param.getSaleId();
            saleDate = param.getSaleDate();
        }

        getDetail();
    }

    /**
     * When no network is available, no request is made and this method sets no loading or error
     * state.
     */
    private void getDetail() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getCardOnlineTicketDetail(deptId, deptName, saleId, saleDate);
        }
    }

    @Override
    public void showOnlineTicketDetail(OnlineTicketDetail detail) {
        if (detail == null) {
            showError("");
            return;
        }

        tvMid.setText(detail.getMidName());

        OnlineTicketDetail.No no = detail.getNo();
        if (no != null) {
            // Label and value are joined with no separator, for example name "No." and value "123"
            // give "No.123". A null part is concatenated as the text "null".
            String text = no.getName() + no.getValue();
            tvNo.setText(text);
        }

        OnlineTicketDetail.Time time = detail.getTime();
        if (time != null) {
            // The raw value is reformatted with DateUtil to the pattern shown before the label is
            // prepended.
            String value = DateUtil.formatToString(time.getValue(), "yyyy-MM-dd HH:mm:ss");
            String text = time.getName() + value;
            tvTime.setText(text);
        }

        OnlineTicketDetail.PaidAmount paidAmount = detail.getPaidAmount();
        if (paidAmount != null) {
            tvActualAmountName.setText(paidAmount.getName());
            tvActualAmountValue.setText(paidAmount.getValue());
        }

        OnlineTicketDetail.ProductHeader productHeader = detail.getProductsHead();
        // Visibility is set in both branches, so a later response without a header hides a header
        // shown earlier.
        if (productHeader != null) {
            llHeader.setVisibility(View.VISIBLE);
            tvHeaderName.setText(productHeader.getName());
            tvHeaderCode.setText(productHeader.getNo());
            tvHeaderPrice.setText(productHeader.getPrice());
            tvHeaderQuantity.setText(productHeader.getQuantity());
            tvHeaderAmount.setText(productHeader.getAmount());
        } else {
            llHeader.setVisibility(View.GONE);
        }

        List<OnlineTicketDetail.Product> productList = detail.getProducts();
        // A null list and an empty list both hide the section. In that case setNewData is not
        // called, so the adapter keeps its previous rows behind the hidden container.
        if (productList != null && productList.size() > 0) {
            llProduct.setVisibility(View.VISIBLE);
            productAdapter.setNewData(productList);
        } else {
            llProduct.setVisibility(View.GONE);
        }

        List<OnlineTicketDetail.Price> images = detail.getPrices();
        if (images != null && images.size() > 0) {
            llAmount.setVisibility(View.VISIBLE);
            amountAdapter.setNewData(images);
        } else {
            llAmount.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the click listener from the binding class on iv_back; any other id is ignored.
     */
    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void showLoading() {
        // Does nothing while layoutProgress.isContent() is true. Otherwise it switches to loading
        // and makes the layout visible if it was INVISIBLE.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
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
    public void showError(String msg) {
        layoutProgress.showError(view -> getDetail());
    }

    /**
     * Static, so it holds no reference to the activity. It binds one Product per row. Price goes
     * through PriceUtil.setPrice, while the other four fields are set as plain text.
     */
    public static class ProductAdapter extends BaseQuickAdapter<OnlineTicketDetail.Product, BaseViewHolder> {

        public ProductAdapter() {
            super(R.layout.card_online_ticket_detail_product);
        }

        @Override
        protected void convert(BaseViewHolder helper, OnlineTicketDetail.Product item) {
            LinearLayout llProduct = helper.getView(R.id.ll_product);
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvCode = helper.getView(R.id.tv_code);
            TextView tvPrice = helper.getView(R.id.tv_price);
            TextView tvQuantity = helper.getView(R.id.tv_quantity);
            TextView tvAmount = helper.getView(R.id.tv_amount);

            // Set on every bind, so a recycled row always shows its container.
            llProduct.setVisibility(View.VISIBLE);

            tvName.setText(item.getName());
            String no = item.getNo();
            tvCode.setText(no);
            String price = item.getPrice();
            PriceUtil.setPrice(tvPrice, price);
            tvQuantity.setText(item.getQuantity());
            tvAmount.setText(item.getAmount());
        }
    }

    /**
     * Binds one Price per row as a name and value pair, both set as plain text.
     */
    public static class AmountAdapter extends BaseQuickAdapter<OnlineTicketDetail.Price, BaseViewHolder> {
        public AmountAdapter() {
            super(R.layout.card_online_ticket_detail_amount);
        }

        @Override
        protected void convert(BaseViewHolder helper, OnlineTicketDetail.Price item) {
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvValue = helper.getView(R.id.tv_value);

            tvName.setText(item.getName());
            tvValue.setText(item.getValue());
        }
    }

}
