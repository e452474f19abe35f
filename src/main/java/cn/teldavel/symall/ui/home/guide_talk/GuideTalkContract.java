/*
 * Pairs the view and presenter interfaces of the guide feed screen. The presenter is told what to
 * fetch or change and reports back through the view's display, paging and like callbacks.
 */
package cn.teldavel.symall.ui.home.guide_talk;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.home.guide_talk.entity.GuidePublish;

import java.util.List;
import java.util.Map;

public class GuideTalkContract {

    public interface IGuideTalkView extends IBaseView {

        /**
         * Called once a like or unlike request succeeds; the view itself tracks which post it was.
         */
        void praiseSuccessful();

        void showGuideInfo(Map<String, Object> guideInfo);

        void showGuideTalkList(List<GuidePublish> list, boolean hasNext);

        void loadMoreCompleted();

        void loadMoreError();

        void showNoDataView();
    }

    public interface IGuideTalkPresenter extends IPresenter {


        void getGuideInfo();
        void getGuideTalkList(String saleId, String pageNo, String pageSize);

        void doPraise(String diaryId);

        void cancelPraise(String diaryId);

    }
}
