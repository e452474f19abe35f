/*
 * Looks up the fragment's title view, progress layout and instruction list in the given root view
 * and assigns them to the fragment's fields; unbind clears them again.
 */
package cn.teldavel.symall.ui.vote.frg.instruction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class VoteInstructionFragment_ViewBinding implements Unbinder {
    private VoteInstructionFragment target;

    @UiThread
    public VoteInstructionFragment_ViewBinding(VoteInstructionFragment target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing or the view has a different type, so the layout
        // must contain all three views.
        target.tvInstructionTitle = Utils.findRequiredViewAsType(source, R.id.tv_instruction_title, "field 'tvInstructionTitle'", TextView.class);
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.rvVoteInstruction = Utils.findRequiredViewAsType(source, R.id.rv_vote_instruction, "field 'rvVoteInstruction'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoteInstructionFragment target = this.target;
        // A second unbind throws, because the first one sets target to null before it clears the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvInstructionTitle = null;
        target.layoutProgress = null;
        target.rvVoteInstruction = null;
    }
}
