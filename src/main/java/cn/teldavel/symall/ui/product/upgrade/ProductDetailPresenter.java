/*
 * Connects the detail screen to ProductServiceManager. Each request subscribes to an Rx observable
 * and registers the subscription through addSubscribe. The detail request shows loading and turns
 * the result's "item" entry into a ProductDetail for showProductDetail. When it completes, it
 * shows content unless the response failed, and it always clears the load dialog. A bid shows the
 * load dialog and calls bidSuccess when the response succeeds. A failed bid response only clears
 * the dialog, and an error shows its message as a toast.
 */
package cn.teldavel.symall.ui.product.upgrade;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.product.ProductServiceManager;
import cn.teldavel.symall.ui.product.upgrade.entity.ProductDetail;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

/**
 * 商品详情 Presenter类
 */

public class ProductDetailPresenter extends BasePresenter<ProductDetailContract.IProductDetailView>
        implements ProductDetailContract.IProductDetailPresenter {

    /**
     * Each presenter makes its own service manager, which serves both requests.
     */
    private ProductServiceManager productServiceManager;

    public ProductDetailPresenter(FragmentActivity mActivity, ProductDetailContract.IProductDetailView mView) {
        super(mActivity, mView);
        productServiceManager = new ProductServiceManager();
    }

    /**
     * 获取竞拍商品的详情
     *
     * @param productId         商品id
     * @param auctionActivityId 竞拍id
     */
    @Override
    public void getAuctionProductDetail(long productId, long auctionActivityId) {

        // mView is checked here but not in the callbacks below.
        if (mView != null) {
            mView.showLoading();
        }

        addSubscribe(productServiceManager.getAuctionProductDetail(productId, auctionActivityId).subscribe(new Subscriber<ApiResponse>() {
            // Set in onNext so that onCompleted does not replace the retry view with content.
            private boolean failed;

            @Override
            public void onCompleted() {
                // This runs after onNext even when the response failed or was empty. The retry
                // view onNext showed for it is then left in place.
                if (!failed) {
                    mView.showContent();
                }
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                // A network or parsing error goes to the retry view with the exception message,
                // and the load dialog is cleared.
                mView.showError(e.getMessage());
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse response) {
                if (response.isSuccess()) {
                    Map<String, Object> map = response.getResult();
                    // A failed response or an empty result map shows the retry view instead.
                    if (map != null && map.size() > 0) {
                        // "item" is written back to a JSON string, then parsed into ProductDetail.
                        String jsonStr = FastJsonUtil.toJSONString(map.get("item"));
                        ProductDetail productDetail = FastJsonUtil.toBean(jsonStr, ProductDetail.class);
                        mView.showProductDetail(productDetail);
                        return;
                    }
                }
                failed = true;
                mView.showError(response.getMsg());
            }
        }));
    }

    /**
     * 竞拍出价
     *
     * @param productId         商品id
     * @param auctionActivityId 竞拍id
     * @param memberId          竞拍的用户id
     * @param bidPrice          出价
     */
    @Override
    public void bidAuctionProduct(long productId, String auctionActivityId, String memberId, String bidPrice) {
        // The bid's load dialog is cleared in onCompleted or onError.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(productServiceManager.bidAuctionProduct(productId, auctionActivityId, memberId, bidPrice).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.clearLoadDialog();
                MyUtil.showToast(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                // A failed bid response gives no message. Only the load dialog is cleared when the
                // request completes.
                if (response.isSuccess()) {
                    mView.bidSuccess(response.getMsg());
                }

            }
        }));
    }
}
