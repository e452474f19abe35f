/*
 * Pairs the view and presenter contracts for group detail: the presenter loads a detail and adds
 * to cart, reporting back through showGroupDetail and joinGroupSuccess.
 */
package cn.teldavel.symall.ui.time_square.limit.group;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.time_square.limit.group.entity.GroupDetail;

/**
 * 拼团详情契约类
 */

public class GroupDetailContract {
    public interface IGroupDetailView extends IBaseView{
        void showGroupDetail(GroupDetail groupDetail);
        void joinGroupSuccess();
    }

    public interface IGroupDetailPresenter extends IPresenter{
        void getGroupDetail(String groupId);
        void addToCart(String merchantCode, String warehouse, String productId, String quantity,
                       String specifics, String cartType, String salesAccountId);
    }
}
