package cn.teldavel.symall.ui.member.account_cancel.success;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

/**
 * @description 注销成功-协议
 */
public class CancelSuccessContract {
    //P
    public interface ICancelSuccessPresenter extends IPresenter {
        /**
         * 取消注册小米推送
         */
        void unregisterMiPush(String regId);
    }

    //V
    public interface ICancelSuccessView extends IBaseView {
        /**
         * 取消注册小米推送成功
         */
        void unregisterMiPushSuccess();
    }
}
