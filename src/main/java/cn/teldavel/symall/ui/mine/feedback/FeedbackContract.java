/*
 * Pairs the presenter's two requests, loading the home data and submitting a request body, with
 * the view callbacks that deliver the loaded FeedbackInfo and report a successful submit.
 */
package cn.teldavel.symall.ui.mine.feedback;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

import okhttp3.RequestBody;

public class FeedbackContract {

    public interface IFeedbackPresenter extends IPresenter {
        void getFeedbackHome();
        void submitFeedback(RequestBody body);
    }

    public interface IFeedbackView extends IBaseView {
        void showFeedbackHome(FeedbackInfo feedbackInfo);
        void submitSuccess();
    }
}
