/*
 * Pairs the choose-address screen's view and presenter interfaces; in IndexChooseAddressPresenter
 * each of the four requests feeds one view method: getHomeAddress to showAddressItem,
 * searchAddress to showSearchAddress, getNearByAddress to showNearByAddAddress and getHomeStore to
 * showStore.
 */
package cn.teldavel.symall.ui.address.choose;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.address.entity.AddressItem;
import cn.teldavel.symall.ui.address.entity.NearByAddAddress;
import cn.teldavel.symall.ui.address.entity.SearchAddress;
import cn.teldavel.symall.ui.home.entity.StoreItem;

import java.util.List;

public class IndexChooseAddressContract {

     public interface IIndexChooseAddressView extends IBaseView {
        void showAddressItem(AddressItem addressItem);
        void showSearchAddress(List<SearchAddress> addressList);
        /**
         * hasNext is the result map's "hasNext" flag for the page just loaded, passed beside that
         * page's items.
         */
        void showNearByAddAddress(List<NearByAddAddress> nearByAddAddresses,boolean hasNext);
        void showStore(StoreItem storeItem);
    }

    public interface IIndexChooseAddressPresenter  extends IPresenter {
        void getHomeAddress(String memberId,String placeName,String latitude,String longitude,boolean isTakeout);
        void searchAddress(String keyword,String region,String latitude,String longitude,boolean allCity);
        void getNearByAddress(String placeName,String latitude,String longitude,String pageIndex);
        void getHomeStore(String lat,String lng);
    }
}
