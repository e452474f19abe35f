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
         * The reply is a raw image body, not an ApiResponse. productId and merchantCode may be empty
         * strings.
         */
        void inviteFriend(String memebrId, String productId, String merchantCode);
    }

    public interface IInviteFriendView extends IBaseView {
        /**
         * body can be null, in which case the view leaves the image unchanged.
         */
        void showResponseBody(ResponseBody body);
    }

}
