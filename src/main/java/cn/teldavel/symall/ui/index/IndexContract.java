/*
 * Declares the requests the index screen makes of its presenter, and the callbacks that carry
 * version info, cart count, festival info and the push registration outcome back to the view.
 */
package cn.teldavel.symall.ui.index;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.index.entity.FestivalInfo;
import cn.teldavel.symall.ui.index.entity.VersionInfo;

public class IndexContract {
    public interface IIndexView extends IBaseView {
        void showVersionInfo(VersionInfo versionInfo);

        void receiveCartNumber(String cartCount);

        void registerPushRegIdFailed();

        void registerPushRegIdSuccess();

        void showFestivalInfo(FestivalInfo festivalInfo);
    }

    public interface IIndexPresenter extends IPresenter {
        void getCartNumber();

        void getVersionInfo();

        void registerPush(String pushRegId);

        void checkFestivalStatus();
    }
}
