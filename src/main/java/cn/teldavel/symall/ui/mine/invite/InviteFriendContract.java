package cn.teldavel.symall.ui.mine.invite;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

import okhttp3.ResponseBody;

/**
 * 邀请好友契约类
 */

public class InviteFriendContract {

    public interface IInviteFriendPresenter extends IPresenter {
        /**
         * The reply is a raw image body, not an ApiResponse. name and headerImgTitle may be empty
         * strings.
         */
        void inviteFriend(String memebrId, String name, String headerImgTitle);
    }

    public interface IInviteFriendView extends IBaseView {
        /**
         * body can be null, in which case the view leaves the image unchanged.
         */
        void showResponseBody(ResponseBody body);
    }

}
