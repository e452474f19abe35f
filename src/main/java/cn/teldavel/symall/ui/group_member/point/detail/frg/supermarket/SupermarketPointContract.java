/*
 * Pairs the view and presenter interfaces for month-by-month points: the presenter fetches one
 * month for a card, and the view receives it with a flag saying whether an older month follows.
 */
package cn.teldavel.symall.ui.group_member.point.detail.frg.supermarket;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

public class SupermarketPointContract {

    public interface ISupermarketPointView extends IBaseView {

        void showSupermarketPointMonth(SupermarketPointMonth pointMonth, boolean hasNext);
    }

    public interface ISupermarketPointPresenter extends IPresenter {

        void getSupermarketPointByMonth(String cardNo, String tdMonth);
    }
}
