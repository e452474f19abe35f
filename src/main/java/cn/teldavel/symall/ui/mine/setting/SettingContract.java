/*
 * Declares the contract between the settings screen and its presenter. The presenter interface
 * lists the requests the screen can start, and each one takes a member id except the version
 * lookup. The view interface lists the callbacks that carry the results back. For example,
 * checkPayPassword is answered by passwordSuccess or passwordFailure, and setNoPassword is
 * answered by setNoPasswordSuccess, setNoPasswordFailure or goSetPassword.
 */
package cn.teldavel.symall.ui.mine.setting;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.index.entity.VersionInfo;
import cn.teldavel.symall.ui.mine.setting.entity.SettingList;

import java.util.List;

public class SettingContract {
    public interface  ISettingView extends IBaseView{
        void showSettingInfo(List<SettingList> list);
        void showVersionInfo(VersionInfo info);
        void unregisterMiPushSuccess();
        void goSetPassword();
        void showCheckResult(boolean result);
        void passwordSuccess();
        void passwordFailure();
        void setNoPasswordSuccess(boolean value);
        void setNoPasswordFailure();
    }
    public interface ISettingPresenter extends IPresenter{
        void getSettingInfo(String memberId);
        void getVersionInfo();
        void unregisterMiPush(String memberId, String regId);
        void checkPayPasswordStatus(String memberId);
        void checkPayPassword(String memberId,String password );
        void setNoPassword(String memberId,String free,String password);
    }
}
