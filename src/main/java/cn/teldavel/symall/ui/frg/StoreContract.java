/*
 * Pairs the store-picker view, which receives a StoreItem, with its presenter, which requests
 * stores for a latitude and longitude passed as strings.
 */
package cn.teldavel.symall.ui.frg;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.home.entity.StoreItem;

public class StoreContract {

    public interface IStoreView extends IBaseView {
        void showStore(StoreItem item);
    }

    public interface IStorePresenter extends IPresenter {
        void getStore(String lat, String lng);
    }
}
