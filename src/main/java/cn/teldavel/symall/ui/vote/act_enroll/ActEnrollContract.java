/*
 * Pairs the enroll screen's view callbacks, showing home data and reacting to a successful enroll,
 * with the presenter calls that load that data and submit the form.
 */
package cn.teldavel.symall.ui.vote.act_enroll;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

import okhttp3.RequestBody;

public class ActEnrollContract {
    public interface IActEnrollView extends IBaseView {
        void showEnrollHome(ActEnroll actEnroll);

        void enrollSuccess();
    }

    public interface IActEnrollPresenter extends IPresenter {
        void enrollHome(String voteActId);

        void enroll(RequestBody body);
    }
}
