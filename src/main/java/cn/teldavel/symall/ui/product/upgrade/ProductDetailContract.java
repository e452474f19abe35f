package cn.teldavel.symall.ui.product.upgrade;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.product.upgrade.entity.ProductDetail;

/**
 * 商品详情 Contract类
 */
public class ProductDetailContract {

    public interface IProductDetailView extends IBaseView {

        /**
         * 展示结果
         */
        void showProductDetail(ProductDetail productDetail);

        //出价成功
        void bidSuccess(String msg);
    }

    public interface IProductDetailPresenter extends IPresenter {

        /**
         * 获取竞拍商品的详情
         *
         * @param productId         商品id
         * @param auctionActivityId 竞拍id
         */
        void getAuctionProductDetail(long productId, long auctionActivityId);

        /**
         * 竞拍出价
         *
         * @param productId         商品id
         * @param auctionActivityId 竞拍id
         * @param memberId          竞拍的用户id
         * @param bidPrice          出价
         */
        void bidAuctionProduct(long productId, String auctionActivityId, String memberId, String bidPrice);
    }

}
