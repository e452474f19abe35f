/*
 * Runs the member-card screen's two requests through GroupMemberServiceManager and feeds the
 * answers to the card view. getCardList brackets its request with the view's loading, content and
 * error states and hands over the parsed list. checkAutonym brackets its request with the base
 * presenter's load dialog and reports the real-name flag through isCertified. Both subscriptions
 * are registered with addSubscribe.
 */
package cn.teldavel.symall.ui.group_member.frg.card;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.group_member.GroupMemberServiceManager;
import cn.teldavel.symall.ui.group_member.frg.card.entity.CardItem;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class CardPresenter extends BasePresenter<CardContract.ICardView> implements CardContract.ICardPresenter {
    private final GroupMemberServiceManager manager = new GroupMemberServiceManager();

    public CardPresenter(FragmentActivity activity, CardContract.ICardView view) {
        super(activity, view);
    }

    @Override
    public void getCardList() {
        mView.showLoading();
        addSubscribe(manager.getCardList().subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                mView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                // A failed or empty answer calls no view method here, so the view gets no
                // showCardList for that response.
                if (apiResponse.isSuccess(mActivity)) {
                    Map<String, Object> result = apiResponse.getResult();
                    if (result != null && result.size() > 0) {
                        // The items entry is serialized back to JSON text and parsed again as a
                        // list of CardItem, which turns the generic map values into typed objects.
                        String items = FastJsonUtil.toJSONString(result.get("items"));
                        List<CardItem> cardList = FastJsonUtil.toList(items, CardItem.class);
                        mView.showCardList(cardList);
                    }
                }
            }
        }));
    }

    @Override
    public void checkAutonym() {
        showLoadDialog();

        addSubscribe(manager.checkAutonym().subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                // The dialog is cleared in all three callbacks, so it closes whichever way the
                // request ends.
                clearLoadDialog();
                if (apiResponse.isSuccess(mActivity)) {
                    Map<String, Object> result = apiResponse.getResult();
                    if (result != null && result.size() > 0) {
                        try {
                            // A missing or non-Boolean value throws on the cast or unboxing and is
                            // only printed, so isCertified is not called and no bind screen opens.
                            boolean isCertified = (Boolean) result.get("value");
                            mView.isCertified(isCertified);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }));
    }
}
