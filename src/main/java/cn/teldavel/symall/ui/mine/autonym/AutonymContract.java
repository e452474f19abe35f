/*
 * Pairs the presenter and view interfaces of the real-name screen: the view asks the presenter to
 * load or submit, and the presenter answers through showAutonymInfo or addAutonymSuccess.
 */
package cn.teldavel.symall.ui.mine.autonym;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.autonym.entity.AutonymInfo;

/**
 * 函数名字: AutonymContract
 * 函数功能: 实名认证
 */
public class AutonymContract {

    public interface IAutonymPresenter extends IPresenter {

        /**
         * 获取 实名认证数据
         */
        void getAutonymInfo();

        /**
         * Submits the name and ID number; on a successful response the presenter calls
         * addAutonymSuccess.
         */
        void addAutonym(String realName, String idCardNo);
    }

    public interface IAutonymView extends IBaseView {

        /**
         * 显示我的信息
         *
         * @param autonymInfo 实名认证信息
         */
        void showAutonymInfo(AutonymInfo autonymInfo);

        void addAutonymSuccess();
    }
}
