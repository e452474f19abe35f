package cn.teldavel.symall.ui.group_member.frg.integral_paradise.frg;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.group_member.GroupMemberServiceManager;
import cn.teldavel.symall.ui.group_member.frg.integral_paradise.entity.IntegralProduct;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Loads one page of points products for a category and passes the list and a has-more flag to the
 * view.
 */
public class IntegralCategoryPresenter extends BasePresenter<IntegralCategoryContract.IIntegralCategoryView> implements IntegralCategoryContract.IIntegralCategoryPresenter {

    private GroupMemberServiceManager manager;

    public IntegralCategoryPresenter(FragmentActivity activity, IntegralCategoryContract.IIntegralCategoryView loginView) {
        super(activity, loginView);
        manager = new GroupMemberServiceManager();
    }

    @Override
    public void getIntegralProductList(String categoryType, String regionType, int pageNo) {
        // The spinner is replaced by content only in onCompleted, or by the error view in onError.
        mView.showLoading();
        addSubscribe(manager.getIntegralProductList(categoryType,regionType,pageNo)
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
                    public void onNext(ApiResponse response) {
                        // A non-success response or an empty result map updates nothing.
                        // onCompleted still switches to content.
                        if (response.isSuccess()) {
                            Map<String, Object> result = response.getResult();
                            if (result != null && result.size() > 0) {
                                List<IntegralProduct> list = FastJsonUtil.toList(FastJsonUtil.toJSONString(result.get("items")), IntegralProduct.class);
                                // A missing "hasNext" key counts as no further page.
                                Object o = result.get("hasNext");
                                boolean hasNext = false;
                                if (o != null) {
                                    hasNext = (boolean) o;
                                }
                                mView.showProductList(list,hasNext);
                            }

                        }
                    }
                })
        );
    }
}
