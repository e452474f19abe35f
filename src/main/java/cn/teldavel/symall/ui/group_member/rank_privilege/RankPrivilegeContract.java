/*
 * Declares the rank privilege screen's contracts. The presenter can check real-name status, claim
 * a privilege coupon and load the rank list. The view has a matching callback for each: claim
 * success, certification result and the rank list.
 */
package cn.teldavel.symall.ui.group_member.rank_privilege;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.group_member.rank_privilege.entity.RankPrivilegeItem;

import java.util.List;

public class RankPrivilegeContract {
    public interface IRankPrivilegePresenter extends IPresenter {
        /**
         * 检查是否实名
         */
        void checkAutonym();

        /**
         * 权益领取
         */
        void receiveRankPrivilegeCoupon();

        /**
         * 获取等级权益列表
         */
        void getRankPrivilegeList();
    }

    public interface IRankPrivilegeView extends IBaseView {
        /**
         * 显示权益领取状态
         */
        void receiveSuccess();


        /**
         * 是否实名
         */
        void isCertified(boolean result);

        /**
         * 显示等级权益列表
         */
        void showRankPrivilegeList(List<RankPrivilegeItem> rankPrivileges);
    }
}
