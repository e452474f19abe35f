/*
 * Groups the view and presenter interfaces for the points screen; PointActivity implements the
 * view and PointPresenter implements the presenter.
 */
package cn.teldavel.symall.ui.mine.point;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.point.entity.PointRecord;

import java.util.List;

/**
 * 会员-我的积分
 */

public class PointContract {
    public interface IPointView extends IBaseView {
        /**
         * myPoint arrives already formatted as text, and hasNext tells the view whether more pages
         * remain.
         */
        void showPointRecord(String myPoint, List<PointRecord> items, boolean hasNext);

        void loadMoreError();

        void loadMoreCompleted();
    }

    public interface IPointPresenter extends IPresenter {
        void getPointList(String memberId, String pageSize, String pageNo);
    }
}
