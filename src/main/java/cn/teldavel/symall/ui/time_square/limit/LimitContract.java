/*
 * Declares the contract between the limited-time screen and its presenter. The presenter is asked
 * for the user's own limited-time activities and for one page of flash-sale products, and it
 * answers through the two view callbacks.
 */
package cn.teldavel.symall.ui.time_square.limit;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.time_square.limit.entity.LimitMine;
import cn.teldavel.symall.ui.time_square.limit.entity.LimitProduct;

import java.util.List;

public class LimitContract {

    public interface ILimitView extends IBaseView {

        void showLimitMine(LimitMine limitMine);

        /**
         * hasNext says whether another page exists after this one.
         */
        void showLimitList(List<LimitProduct> list, boolean hasNext);
    }


    public interface ILimitPresenter extends IPresenter {

        /**
         * 请求我的限时活动
         *
         * @param pageNo   页码
         */
        void getLimitMine(int pageNo);

        /**
         * 请求限时抢购列表
         *
         * @param channel 频道标识
         * @param code    时光广场编码
         * @param pageNo  页码
         */
        void getLimitList(String channel, String code, int pageNo);
    }
}
