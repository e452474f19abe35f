package cn.teldavel.symall.ui.auction.list;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.auction.list.entity.AuctionProduct;

import java.util.List;

/**
 * 功能描述：拍卖列表页的契约类
 */

public class AuctionListContract {

    /**
     * 拍卖列表页视图层接口
     */
    public interface IAuctionListView extends IBaseView{

        /**
         * 显示拍卖产品列表
         * @param list              拍卖产品列表
         * @param hasNext           是否有下一页
         */
        void showAuctionProductList(List<AuctionProduct> list,boolean hasNext);
    }

    /**
     * 拍卖列表Presenter接口
     */
    public interface IAuctionListPresenter extends IPresenter{

        /**
         * 获取拍卖列表
         *
         * @param orderType     排序类型
         * @param pageNo        当前页面
         */
        void getAuctionList(String orderType,int pageNo);
    }
}
