/*
 * Groups the presenter and view interfaces for the take-out home screen. The presenter is asked
 * for the home data or for one page of merchants filtered and sorted by the given strings. Its
 * results come back through the view's category, merchant, hot-word and load-more methods.
 */
package cn.teldavel.symall.ui.take_out.home;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.take_out.home.entity.TakeOutCategoryItem;
import cn.teldavel.symall.ui.take_out.home.entity.TakeOutMerchant;

import java.util.List;

public class TakeOutContract {
    public interface ITakeOutPresenter extends IPresenter{
        public void getTakeOutHome(String warehouse);
        //获取外卖列表
        public void getTakeOutHomeList(String categoryId,String warehouse,String minute,
                                       String lat,String lng,
                                       String orderType,String pageNo);
    }

    public interface ITakeOutView extends IBaseView{
        public void showCategoryList(List<TakeOutCategoryItem> takeOutCategoryItems);
        /**
         * The flag tells the view whether a further page can still be requested.
         */
        public void showMerchantList(List<TakeOutMerchant> takeOutMerchants,boolean isHasNextPage);
        public void showHotWord(List<String> list);
        public void loadMoreError();
        public void loadMoreCompleted();
    }
}
