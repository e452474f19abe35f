/*
 * Loads the member's virtual card data and sets the default card, turning each network answer into
 * view calls. Both methods subscribe to an Observable from the card service manager and register
 * it with addSubscribe. The answer's result map is unpacked from its "item" entry, whose "info"
 * and "cardItems" entries become typed objects. The list load goes through the view's loading and
 * content states, while setting the default card drives a loading dialog directly.
 */
package cn.teldavel.symall.ui.mine.card;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.card.entity.CardInfo;
import cn.teldavel.symall.ui.mine.card.entity.VirtualCardInfo;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.JsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Description: 会员卡相关业务
 */

public class CardPresenter extends BasePresenter<CardContract.ICardView> implements CardContract.ICardPresenter {

    /**
     * Created once per presenter; every request made here goes through it.
     */
    private CardServiceManager cardServiceManager;

    public CardPresenter(FragmentActivity activity, CardContract.ICardView iCardView) {
        super(activity, iCardView);
        cardServiceManager = new CardServiceManager();
    }

    @Override
    public void getVirtualCardList(String memberId, String token) {

        mView.showLoading();

        addSubscribe(cardServiceManager.getVirtualCardList(memberId, token).subscribe(new Subscriber<ApiResponse>() {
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
                // An answer that isSuccess rejects stops here with no data call to the view,
                // though onCompleted still runs showContent afterwards.
                if(!apiResponse.isSuccess(mActivity)) return;

                Map<String, Object> map = apiResponse.getResult();
                if(map != null && map.size() > 0) {
                    Map<String, Object> itemMap = (Map<String, Object>) map.get("item");
                    // Each part becomes a typed object by writing the generic map value back to
                    // JSON text and reading that text as the target class.
                    if(itemMap != null && itemMap.size() > 0) {
                        //获取虚拟卡信息
                        CardInfo cardInfo = FastJsonUtil.toBean(FastJsonUtil.toJSONString(itemMap.get("info")), CardInfo.class);
                        List<VirtualCardInfo> itemInfoList = FastJsonUtil.toList(FastJsonUtil.toJSONString(itemMap.get("cardItems")), VirtualCardInfo.class);
                        // Info and list are shown independently: a missing info or an empty card
                        // list only skips its own call.
                        if(cardInfo != null) {
                            mView.showCardInfo(cardInfo);
                        }
                        if(itemInfoList != null && itemInfoList.size() > 0) {
                            mView.showVirtualCardInfoList(itemInfoList);
                        }
                    }
                }

            }
        }));
    }

    @Override
    public void setDefaultCard(String memberId, String token, String cardId) {

        // Unlike the list load, this request shows a dialog directly instead of going through the
        // view's loading state.
        MyUtil.showLoadDialog(mActivity);

        addSubscribe(cardServiceManager.setDefaultCard(memberId, token, cardId)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is cleared here too, because an Observable that ends in an
                        // error never calls onCompleted.
                        mView.showError(e.getMessage());
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        if(!apiResponse.isSuccess(mActivity)) return;

                        Map<String, Object> map = apiResponse.getResult();
                        if(map != null && map.size() > 0) {
                            Map<String, Object> itemMap = (Map<String, Object>) map.get("item");
                            if(itemMap != null && itemMap.size() > 0) {
                                //获取虚拟卡信息
                                CardInfo cardInfo = JsonUtil.getData(itemMap.get("info"), CardInfo.class);
                                // Gson needs the TypeToken to keep the element type of the generic
                                // list when reading cardItems.
                                Type type = new TypeToken<List<VirtualCardInfo>>() {
                                }.getType();
                                List<VirtualCardInfo> itemInfoList = JsonUtil.getData(itemMap.get("cardItems"), type);
                                // Only the card list reaches the view; a missing or empty list
                                // sends no success callback.
                                if (itemInfoList != null && itemInfoList.size() > 0) {
                                    mView.setDefaultCardSuccessful(itemInfoList);
                                }
                            }
                        }
                    }
                }));
    }
}
