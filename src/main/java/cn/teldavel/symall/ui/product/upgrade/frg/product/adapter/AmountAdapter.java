/*
 * Renders auction amount cells, each showing a name and an amount on two lines. All cells together
 * span two thirds of the device width, and a divider follows every cell except the last.
 */
package cn.teldavel.symall.ui.product.upgrade.frg.product.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.ui.product.upgrade.entity.AuctionAmount;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AmountAdapter extends BaseQuickAdapter<AuctionAmount, BaseViewHolder> {

    private int width;

    public AmountAdapter() {
        super(R.layout.frg_product_auction_amount);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuctionAmount item) {

        int position = helper.getAdapterPosition();
        // The width is recomputed on every bind from the current list size. For example, a device
        // width of 1080 px and 3 items give 1080*2/3/3 = 240 px per cell. Integer division
        // truncates, so the cells can total slightly less than two thirds.
        width = CoreApplication.DEVICE_WIDTH * 2 / 3 / getData().size();
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.ll_product_auction_amount);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        layoutParams.width = width;
        linearLayout.setLayoutParams(layoutParams);

        helper.setText(R.id.tv_auction_price, item.getName() + "\n" + item.getAmount());

        View view = helper.getView(R.id.view_amount_divider);
        // The divider is hidden only at the last position, so separators appear only between
        // cells.
        if (position < getData().size() - 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

    }

}
