/*
 * Binds each MemberFunction to a row from mine_member_function_item, showing its count and name as
 * text and registering the row container for child clicks; unlike the sibling adapters, it loads
 * no image.
 */
package cn.teldavel.symall.ui.mine.main.adapter;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.main.entity.MemberFunction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MemberFunctionAdapter extends BaseQuickAdapter<MemberFunction, BaseViewHolder> {

    public MemberFunctionAdapter() {
        super(R.layout.mine_member_function_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberFunction item) {
        // setText returns the same holder, so the count and name calls can be chained; getCount is
        // shown exactly as given.
        helper.setText(R.id.tv_function_count, item.getCount())
                .setText(R.id.tv_function_name, item.getName());

        // 添加点击事件
        helper.addOnClickListener(R.id.ll_member_function_item);
    }
}
