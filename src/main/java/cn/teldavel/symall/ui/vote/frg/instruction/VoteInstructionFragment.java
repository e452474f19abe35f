/*
 * Shows the instructions of one vote activity, a title and a list of entries, fed by
 * InstructionPresenter. Setup reads the activity id from the hosting VoteActivity and wires the
 * list adapter. Each time the fragment is lazily shown it asks the presenter to load, and the
 * presenter calls back showLoading, showInstructionItem, showContent or showError. The
 * ProgressLayout switches between loading, content and error states, and its error retry reruns
 * the same load.
 */
package cn.teldavel.symall.ui.vote.frg.instruction;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.vote.VoteActivity;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

public class VoteInstructionFragment extends BaseMVPFragment<InstructionPresenter> implements InstructionContract.IInstructionView {
    @BindView(R.id.tv_instruction_title)
    TextView tvInstructionTitle;
    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;
    @BindView(R.id.rv_vote_instruction)
    RecyclerView rvVoteInstruction;

    private InstructionAdapter adapter;
    /**
     * Stays 0 when the host is not a VoteActivity, and that 0 is then sent to the presenter.
     */
    private long voteActId;

    public VoteInstructionFragment() {
    }

    @Override
    protected InstructionPresenter getPresenter() {
        return new InstructionPresenter(mContext,this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getActivity() instanceof VoteActivity) {
            voteActId = ((VoteActivity) getActivity()).getVoteActId();
        }

        adapter = new InstructionAdapter();
        rvVoteInstruction.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvVoteInstruction.setAdapter(adapter);
    }

    @Override
    protected void lazyLoadEveryTime() {
        super.lazyLoadEveryTime();
        getVoteInstruction();
    }

    private void getVoteInstruction() {
        // Without a network no request is made, and the progress layout keeps whatever state it
        // already has.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getVoteInstruction(voteActId);
        }
    }

    @Override
    public void showInstructionItem(InstructionItem data) {
        loadSuccess();
        tvInstructionTitle.setText(data.getTitle());
        adapter.setNewData(data.getItems());
    }

    @Override
    public void showLoading() {
        // Once content is showing, later reloads skip the loading spinner, so a refresh does not
        // hide data already on screen.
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
    public void showError(String message) {
        layoutProgress.showError(v -> getVoteInstruction());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vote_instruction;
    }
}
