/*
 * Binds InstructionContent entries into rows of the vote_instruction_item layout for a
 * RecyclerView.
 */
package cn.teldavel.symall.ui.vote.frg.instruction;

import cn.teldavel.symall.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class InstructionAdapter extends BaseQuickAdapter<InstructionContent, BaseViewHolder> {

    public InstructionAdapter() {
        super(R.layout.vote_instruction_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, InstructionContent item) {
        // Each row shows the entry's title and its intro text in the two text views.
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getIntro());
    }
}
