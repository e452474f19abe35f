/*
 * Binds each BalanceFunction to a balance_function_item row by loading its image over a def_image
 * placeholder and writing its name.
 */
package cn.teldavel.symall.ui.mine.wallet.balance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.wallet.balance.entity.BalanceFunction;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 账户余额功能列表适配器
 */
public class BalanceFunctionAdapter extends BaseQuickAdapter<BalanceFunction, BaseViewHolder> {

    public BalanceFunctionAdapter() {
        super(R.layout.balance_function_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceFunction item) {
        TextView tvBalance = helper.getView(R.id.tv_balance);
        GlideImageLoader.loadImageWithPlaceHolder(((ImageView) helper.getView(R.id.iv_balance_function)),item.getImage(),R.drawable.def_image);
        helper.setText(R.id.tv_balance_name, item.getName());
        // Only an entry whose code is exactly "balance" shows tv_balance. Any other code,
        // including null, hides it, and because equals is called on the literal, a null code does
        // not throw.
        tvBalance.setVisibility("balance".equals(item.getCode()) ? View.VISIBLE : View.GONE);
    }
}
