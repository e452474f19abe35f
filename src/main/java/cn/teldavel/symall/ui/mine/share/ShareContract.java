/*
 * Pairs the share view, which receives fetched ShareInfo, with the presenter that requests it by
 * member id, share type, code and group id.
 */
package cn.teldavel.symall.ui.mine.share;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.share.entity.ShareInfo;

public class ShareContract {
    public interface IShareView extends IBaseView {
        void showShareInfo(ShareInfo shareInfo);
    }

    public interface ISharePresenter extends IPresenter {
        void getShareInfo(String memberId, String shareType, String code, String groupId);
    }
}
