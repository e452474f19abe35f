/*
 * Pairs the pickup-point cart view with its presenter. Every presenter call takes the pickup point
 * id first. The view receives a refreshed cart through showCartInfo and the end of a full clear
 * through clearSuccess.
 */
package cn.teldavel.symall.ui.extension_function.village.cart.frg;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.extension_function.village.cart.entity.VillageCartInfo;

public class VillageCartContract {

    public interface IVillageCartView extends IBaseView {

        void showCartInfo(VillageCartInfo cartInfo);

        void clearSuccess();

    }

    public interface IVillageCartPresenter extends IPresenter {

        void checkItem(long selfId, String cartItemId);

        /**
         * Quantity travels as decimal text.
         */
        void updateQuantity(long selfId, long cartItemId, String quantity);

        void updateSpecification(long selfId, long cartItemId, String productSpecificationId);

        void delete(long selfId, String cartItemId);

        /**
         * The view sends either "checkAll" or "checkCancelAll" as checkType.
         */
        void checkAllOrCancel(long selfId, String checkType);

        void clear(long selfId);
    }
}
