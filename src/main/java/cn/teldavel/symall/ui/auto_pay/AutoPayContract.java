/*
 * Pairs the store-selection view with its presenter. Each presenter request answers through view
 * callbacks, and IBaseView supplies the shared loading and error states that the presenter also
 * uses.
 */
package cn.teldavel.symall.ui.auto_pay;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.auto_pay.entity.AutoCart;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayWarehouse;

import java.util.List;

public class AutoPayContract {

    public interface IAutoPayView extends IBaseView {
        void showWarehouse(AutoPayWarehouse autoPayWarehouse);

        void showWarehouseList(List<AutoPayWarehouse> autoPayWarehouseList);

        void showHint(boolean isShowHint);

        /**
         * Exactly one of these two follows each changeStore response or error.
         */
        void changeStoreSuccessful();

        void changeStoreFailed();

        void showAutoCart(AutoCart autoCart);
    }

    public interface IAutoPayPresenter extends IPresenter {
        void getDefaultStore(String latitude, String longitude);

        void getStoreList(String latitude, String longitude);

        void checkStoreCart(String memberId, String cartId, String store);

        void changeStore(String memberId, String cartId, String store);

        void createTempCart(String memberId);
    }
}
