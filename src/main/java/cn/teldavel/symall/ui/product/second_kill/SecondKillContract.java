/*
 * Pairs the flash-sale view, which receives the period list, with a presenter that loads that list
 * for a warehouse.
 */
package cn.teldavel.symall.ui.product.second_kill;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.product.second_kill.entity.SecondKillItem;

import java.util.List;

public class SecondKillContract {

    public interface ISecondKillView extends IBaseView {
        void showSecondKillItemList(List<SecondKillItem> list);
    }

    public interface ISecondKillPresenter extends IPresenter {
        void getSecondKill(String warehouse);
    }
}
