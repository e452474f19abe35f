/*
 * Connects the running-vote view to three server calls made through VoteServiceManager: the
 * activity header, one page of entries and a single vote. Each call is subscribed with an RxJava
 * Subscriber passed to addSubscribe, and its result is pushed back through the view contract. The
 * header call drives the page's loading, content and error states, while list searches and votes
 * use the shared load dialog from MyUtil.
 */
package cn.teldavel.symall.ui.vote.frg.pro;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.vote.VoteServiceManager;
import cn.teldavel.symall.ui.vote.frg.pro.entity.ProItem;
import cn.teldavel.symall.ui.vote.frg.pro.entity.VoteItem;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class VoteProPresenter extends BasePresenter<VoteProContract.IVoteProView> implements VoteProContract.IVoteProPresenter {

    private VoteServiceManager manager;

    public VoteProPresenter(FragmentActivity fragmentActivity, VoteProContract.IVoteProView iVoteProView) {
        super(fragmentActivity, iVoteProView);
        // Each presenter creates its own service manager for all three calls.
        manager = new VoteServiceManager();
    }
    /**
     * 获取投票活动进行中首页
     * */
    @Override
    public void getVotePro(long voteActId) {
        // Shows loading before the request. A response that was not a success or carried no item
        // goes to showError, and onCompleted then shows no content.
        mView.showLoading();
        addSubscribe(manager.getVoteHome(voteActId).subscribe(new Subscriber<ApiResponse>() {
            // Set only on the refused-response path; RxJava does not call onCompleted after
            // onError, so that path needs no flag.
            private boolean failed;

            @Override
            public void onCompleted() {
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
                if(apiResponse.isSuccess()){
                    Map<String, Object> map = apiResponse.getResult();
                    if(map !=null && map.size()>0){
                        // The "item" entry is written back to JSON and parsed again to turn the
                        // generic map value into a ProItem.
                        ProItem proItem = FastJsonUtil.toBean(FastJsonUtil.toJSONString(map.get("item")),ProItem.class);
                        mView.showProItem(proItem);
                        return;
                    }
                }
                failed = true;
                mView.showError(apiResponse.getMsg());
            }
        }));
    }

    @Override
    public void getVoteList(long voteActId, String searchWord, int pageNo, boolean isSearch) {
        // Only searches show the dialog, but it is cleared on every completion and error
        // regardless.
        if(isSearch){
            MyUtil.showLoadDialog(mActivity);
        }

        addSubscribe(manager.getVoteList(voteActId,searchWord,pageNo).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                // A list failure clears the dialog and switches to the error page, whose retry
                // reloads the header and the list from page 1.
                MyUtil.clearLoadDialog();
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                try{
                    if(apiResponse.isSuccess()){
                        Map<String, Object> map = apiResponse.getResult();
                        if(map !=null && map.size()>0){
                            // The "items" entry is converted the same way into a list of VoteItem,
                            // and "hasNext" is unboxed from the map.
                            List<VoteItem> voteItems = FastJsonUtil.toList(FastJsonUtil.toJSONString(map.get("items")),VoteItem.class);
                            boolean hasNext = (boolean) map.get("hasNext");
                            mView.showVoteList(voteItems,hasNext);
                            return;
                        }
                    }
                    // A refused or empty list is handled as onError handles a failure.
                    mView.showError(apiResponse.getMsg());
                } catch (NullPointerException e){

                }

            }
        }));
    }

    @Override
    public void vote(long voteActId, long voteItemId) {
        // Every vote shows the dialog, which is cleared in onCompleted or onError.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(manager.vote(voteActId,voteItemId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                try{
                    // A refused vote sends nothing to the view, so there is no toast and no error
                    // page.
                    if(apiResponse.isSuccess()){
                        mView.voteSuccess(apiResponse.getMsg());

                    }
                } catch (NullPointerException e){
                    // A null pointer hit while reading the response is reported through the error
                    // page.
                    mView.showError(e.getMessage());
                }
            }
        }));
    }


}
