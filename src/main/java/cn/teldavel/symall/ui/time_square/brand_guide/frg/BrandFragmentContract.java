/*
 * Pairs the presenter and view interfaces for the brand merchant list. The view calls getList with
 * a page number, and the presenter answers with one page through showBrandGuideMerchantList.
 */
package cn.teldavel.symall.ui.time_square.brand_guide.frg;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.time_square.brand_guide.frg.entity.BrandGuideMerchant;

import java.util.List;

public class BrandFragmentContract {
    public interface IBrandFragmentPresenter extends IPresenter {
        /**
         * 获取品牌商户列表
         *
         * @param timeSquareCode 商圈编码
         * */
        void getList(String timeSquareCode, String categoryCode, String tagId, int pageNo);
    }

    public interface IBrandFragmentView extends IBaseView {
        /**
         * hasNext tells the view whether another page may be requested.
         */
        void showBrandGuideMerchantList(List<BrandGuideMerchant> merchantList, boolean hasNext);
    }
}
