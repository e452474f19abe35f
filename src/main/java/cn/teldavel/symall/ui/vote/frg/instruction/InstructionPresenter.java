package cn.teldavel.symall.ui.vote.frg.instruction;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.vote.VoteServiceManager;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.Map;

import rx.Subscriber;

public class InstructionPresenter extends BasePresenter<InstructionContract.IInstructionView> implements InstructionContract.IInstructionPresenter {
    private VoteServiceManager manager;

    public InstructionPresenter(FragmentActivity activity, InstructionContract.IInstructionView view) {
        super(activity, view);
        manager = new VoteServiceManager();
    }

    @Override
    public void getVoteInstruction(long voteActId) {
        // The loading state is shown before subscribing, so it appears even when the request fails
        // at once.
        mView.showLoading();
        addSubscribe(manager.getVoteInstruction(voteActId).subscribe(new Subscriber<ApiResponse>() {
            private boolean failed;

            @Override
            public void onCompleted() {
                // This runs after onNext even when no item was delivered, so content is shown for
                // an empty result too; an unsuccessful response keeps its error state.
                if (!failed) {
                    mView.showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                // An unsuccessful response shows an error; an empty result map produces no view call.
                if (!apiResponse.isSuccess()) {
                    failed = true;
                    mView.showError(apiResponse.getMsg());
                    return;
                }
                Map<String, Object> result = apiResponse.getResult();
                if (result != null && result.size() > 0) {
                    // The "item" entry is turned back into JSON text and then into an
                    // InstructionItem, because the result map holds untyped values.
                    InstructionItem item = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")), InstructionItem.class);
                    mView.showInstructionItem(item);
                }
            }
        }));
    }
}
