package cn.teldavel.symall.ui.time_square.delicious_food;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.time_square.delicious_food.entity.DeliciousFoodHomeInfo;
import cn.teldavel.symall.ui.time_square.delicious_food.entity.DeliciousFoodProduct;

import java.util.List;

/**
 * The view and presenter contracts for the delicious-food page sit together in this class.
 */
public class DeliciousFoodContract {

    public interface IDeliciousFoodView extends IBaseView {
        void showHomeInfo(DeliciousFoodHomeInfo mDeliciousFoodHomeInfo);

        /**
         * hasNext comes from the server and tells the view whether another page exists.
         */
        void showProductList(List<DeliciousFoodProduct> items, boolean hasNext);

        /**
         * value may be null when the server reports success with an empty result.
         */
        void addToCartSuccess(String value);
    }

    public interface IDeliciousFoodPresenter extends IPresenter {
        void getDeliciousFoodHome(String code);

        /**
         * The filter strings are passed through to the service call unchanged.
         */
        void getDeliciousFoodList(String code, int pageNum, String searchWord, String orderType, String startPrice, String endPrice, String merchantCode);

        void addToCart(String merchantCode, String warehouse, String productId, String quantity, String specifics, String cartType, String salesAccountId);
    }
}
