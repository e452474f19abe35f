/*
 * Shows a product's auction statements in a bottom dialog four sevenths of the screen tall. The
 * dialog closes on the tv_i_know button, on back, or on a tap outside. The ProductDetail arrives
 * through newInstance's arguments. initEventAndData takes its descs list and hands it to an
 * AuctionStatementAdapter in a vertical RecyclerView with a divider drawable between items.
 */
package cn.teldavel.symall.ui.product.upgrade.frg.product.frg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.product.upgrade.entity.AuctionStatement;
import cn.teldavel.symall.ui.product.upgrade.entity.ProductDetail;
import cn.teldavel.symall.ui.product.upgrade.frg.product.frg.adapter.AuctionStatementAdapter;
import cn.teldavel.symall.utils.DeviceUtil;

import java.util.List;

/**
 * 拍品声明页面
 */
public class AuctionStatementFragment extends BaseDialogMVPFragment {


    RecyclerView rvAuctionStatement;

    /**
     * This is null when no ProductDetail was passed, and the adapter then receives null.
     */
    private List<AuctionStatement> auctionStatementList;

    private AuctionStatementAdapter statementAdapter;

    public static AuctionStatementFragment newInstance(ProductDetail productDetail) {
        AuctionStatementFragment auctionStatementFragment = new AuctionStatementFragment();
        Bundle args = new Bundle();
        args.putSerializable("productDetail", productDetail);
        auctionStatementFragment.setArguments(args);
        return auctionStatementFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_product_auction_statement;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        // This relies on newInstance having set the arguments Bundle.
        ProductDetail productDetail = (ProductDetail)getArguments().getSerializable("productDetail");
        if (productDetail != null) {
            auctionStatementList = productDetail.getDescs();
        }
        statementAdapter = new AuctionStatementAdapter();
        rvAuctionStatement.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_white_5dp));
        rvAuctionStatement.addItemDecoration(dividerItemDecoration);
        rvAuctionStatement.setAdapter(statementAdapter);
        statementAdapter.setNewData(auctionStatementList);

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is a fixed fraction of the screen. For example, a 2240 px tall screen gives
        // 2240*4/7 = 1280 px, with integer math truncating. The width fills the screen and gravity
        // pins the dialog to the bottom.
        windowParams.height = DeviceUtil.getScreenPixelsHeight(mContext) * 4 /7;
        window.setAttributes(windowParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * Only tv_i_know is bound to this method, and any other id does nothing.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_i_know:
                dismiss();
                break;
            default:
                break;
        }

    }

}
