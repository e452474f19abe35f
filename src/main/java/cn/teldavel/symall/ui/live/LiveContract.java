/*
 * Pairs the live room presenter's requests with the view callbacks that report their results;
 * LivePresenter implements the presenter side and calls back into a view implementing ILiveView.
 */
package cn.teldavel.symall.ui.live;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.live.entity.LiveHomeInfo;
import cn.teldavel.symall.ui.live.entity.LiveProductUiInfo;

/**
 * 直播模块契约类
 */
public class LiveContract {

    public interface ILivePresenter extends IPresenter {

        void getLiveInfo(String liveId, String memberId);

        void getLiveProductList(String liveId, String memberId, String warehouse);

        void liveSendMessage(String memberId, String content, String liveId);

        void liveLove(String liveId);

        void collectMerchant(String memberId, String merchantCode);

        void liveWelcome(String memberId, String liveId);

    }

    public interface ILiveView extends IBaseView {

        void showLiveHomeInfo(LiveHomeInfo liveHomeInfo);

        void showProductUiInfo(LiveProductUiInfo productUiInfo);

        void sendMsgSuccess();

        /**
         * value holds the response's value field as text, cut before its first dot by
         * LivePresenter.
         */
        void loveSuccess(String value);

        void collectSuccess();
    }
}
