/*
 * Pairs the bargain detail view with its presenter. The presenter fetches the detail, pages of
 * records and the bargain action by id, and the view receives each result through its matching
 * show method.
 */
package cn.teldavel.symall.ui.time_square.limit.bargain;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.time_square.limit.bargain.entity.BargainDetail;
import cn.teldavel.symall.ui.time_square.limit.bargain.entity.record.BargainRecord;
import cn.teldavel.symall.ui.time_square.limit.bargain.entity.result.BargainResult;

import java.util.List;

/**
 * @description：砍价商品详情页
 */

public class BargainDetailContract {

    public interface IBargainDetailView extends IBaseView {
        void showBargainDetail(BargainDetail detail);
        void showBargainRecord(List<BargainRecord> data, boolean hasNext);
        void showBargainResult(BargainResult resultObj);
    }

    public interface IBargainDetailPresenter extends IPresenter {
        void getBargainDetail(String bargainId);
        /**
         * pageNo counts from 1, as the activity sends it.
         */
        void getBargainRecord(String bargainId, int pageNo);
        void bargain(String bargainId);
    }
}
