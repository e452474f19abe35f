/*
 * Defines the feedback list screen's contract: the presenter fetches a page by number, and the
 * view receives its items together with whether another page exists.
 */
package cn.teldavel.symall.ui.mine.feedback.list;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

import java.util.List;

/**
 * 功能：意见反馈列表
 *
 */
public class FeedbackListContract {

    public interface IFeedbackListPresenter extends IPresenter {
        void getFeedbackList(int pageNo);
    }

    public interface IFeedbackListView extends IBaseView {
        void showFeedbackList(List<FeedbackListItem> feedbackList, boolean hasNext);
    }
}
