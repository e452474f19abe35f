/*
 * Declares the two sides of the account bill screen: the presenter fetches a card's detail and one
 * page of its balance records, and the view receives the detail and each page with its hasNext and
 * isLatestData flags.
 */
package cn.teldavel.symall.ui.mine.card.account_bill;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.card.account_bill.entity.CardAccountBill;
import cn.teldavel.symall.ui.mine.card.account_bill.entity.CardDetail;

import java.util.List;

public class AccountBillContract {

    public interface IAccountBillPresenter extends IPresenter {

        void getCardDetail(String cardId);
        void getCardBalanceList(String cardNo, String pageSize, String pageNo);
    }

    public interface IAccountBillView extends IBaseView {
        void showCardDetail(CardDetail cardDetail);
        void showCardBalanceList(List<CardAccountBill> accountBillList, boolean hasNext, boolean isLatestData);
    }
}
