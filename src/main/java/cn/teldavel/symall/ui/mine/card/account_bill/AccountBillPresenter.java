/*
 * Fetches a card's detail and pages of its balance records through CardServiceManager and reports
 * each result to the account bill view. Each request first calls showLoading, then ends in
 * showContent on completion or showError on failure, so the view can settle its pending gesture
 * there. Results arrive as a generic map and are turned into typed entities by a JSON round trip.
 */
package cn.teldavel.symall.ui.mine.card.account_bill;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.card.CardServiceManager;
import cn.teldavel.symall.ui.mine.card.account_bill.entity.CardAccountBill;
import cn.teldavel.symall.ui.mine.card.account_bill.entity.CardDetail;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class AccountBillPresenter extends BasePresenter<AccountBillContract.IAccountBillView> implements AccountBillContract.IAccountBillPresenter{

    private CardServiceManager cardServiceManager;

    public AccountBillPresenter(FragmentActivity activity, AccountBillContract.IAccountBillView iAccountBillView) {
        super(activity, iAccountBillView);
        cardServiceManager = new CardServiceManager();
    }

    @Override
    public void getCardDetail(String cardId) {
        mView.showLoading();
        addSubscribe(cardServiceManager.getCardDetail(cardId)
                .subscribe(new Subscriber<ApiResponse>() {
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
                        // A rejected answer returns without calling showCardDetail, so the record
                        // list is not loaded until a pull-to-refresh.
                        if(!apiResponse.isSuccess(mActivity)) return;
                        Map<String, Object> map = apiResponse.getResult();
                        if(map != null && map.size() > 0) {
                            // The detail is passed on even if conversion yields null; the view
                            // checks for null and still goes on to load the records.
                            CardDetail cardDetail = FastJsonUtil.toBean(FastJsonUtil.toJSONString(map.get("item")), CardDetail.class);
                            mView.showCardDetail(cardDetail);
                        }

                    }
                }));
    }

    @Override
    public void getCardBalanceList(String cardNo, String pageSize, String pageNo) {
        mView.showLoading();
        addSubscribe(cardServiceManager.getCardBalanceList(cardNo, pageSize, pageNo)
                .subscribe(new Subscriber<ApiResponse>() {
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
                        if(!apiResponse.isSuccess(mActivity)) {
                            return;
                        }
                        Map<String, Object> resultMap = apiResponse.getResult();

                        // With an empty result map no list callback runs. showContent then ends a
                        // pending refresh as failed; a pending load-more stays as it is.
                        if(resultMap != null && resultMap.size() > 0) {
                            List<CardAccountBill> accountBillList = FastJsonUtil.toList(FastJsonUtil.toJSONString(resultMap.get("items")), CardAccountBill.class);
                            // The flags are parsed from their text form, so a boolean true or the
                            // string "true" in any letter case gives true, and any other value
                            // gives false.
                            boolean hasNext = Boolean.parseBoolean(resultMap.get("hasNext").toString());
                            boolean isLatestData = Boolean.parseBoolean(resultMap.get("isLatestData").toString());
                            // The page number is not passed back; the view decides between
                            // replacing and appending from its own pageNo.
                            mView.showCardBalanceList(accountBillList, hasNext, isLatestData);
                        }
                    }
                }));
    }
}
