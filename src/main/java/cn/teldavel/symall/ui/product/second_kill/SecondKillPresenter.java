package cn.teldavel.symall.ui.product.second_kill;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.product.ProductServiceManager;
import cn.teldavel.symall.ui.product.second_kill.entity.SecondKillItem;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class SecondKillPresenter extends BasePresenter<SecondKillContract.ISecondKillView> implements SecondKillContract.ISecondKillPresenter {

    private ProductServiceManager productServiceManager;

    public SecondKillPresenter(FragmentActivity context, SecondKillContract.ISecondKillView view) {
        super(context, view);
        productServiceManager = new ProductServiceManager();
    }

    @Override
    public void getSecondKill(String warehouse) {
        // showLoading is called before the request is sent. Exactly one of onCompleted or onError
        // then ends the loading state.
        mView.showLoading();

        Subscription subscription = productServiceManager.getSecondKill(warehouse)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // A response that failed, or an empty result, does not call the view at
                        // all. Only showContent then runs from onCompleted.
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> result = apiResponse.getResult();
                            if (result != null && result.size() > 0) {
                                // The "items" value is written back to JSON and then parsed as a
                                // typed list of SecondKillItem.
                                String itemsJSON = FastJsonUtil.toJSONString(result.get("items"));
                                List<SecondKillItem> itemList = FastJsonUtil.toList(itemsJSON, SecondKillItem.class);
                                mView.showSecondKillItemList(itemList);
                            }
                        }
                    }
                });
        // Registered with the base presenter so that the subscription's lifetime is tied to the
        // presenter.
        addSubscribe(subscription);
    }
}
