package cn.teldavel.symall.ui.address.add_or_edit;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.address.entity.AddressEditItem;
import cn.teldavel.symall.ui.address.entity.AddressLabel;

import java.util.List;

/**
 * Contract between the add/edit address screen and its presenter.
 */
public class AddOrEditAddressContract {

    public interface IAddOrEditAddressView extends IBaseView {
        void showAddressLabel(List<AddressLabel> labels);

        void getLabelFailed();

        void showEditAddress(AddressEditItem item);

        /**
         * Called after an address was added, updated or deleted.
         */
        void operateSuccess();
    }

    public interface IAddOrEditAddressPresenter extends IPresenter {
        void getLabel();

        void getEditAddress(String memberId, String addressId);

        void addAddress(String memberId, String userName, String mobile, String provinceName, String cityName,
                        String areaName, String streetName, String address, String tag, String latitude,
                        String longitude, boolean defaultTag);

        void updateAddress(String memberId, String addressId, String userName, String mobile, String provinceName,
                           String cityName, String areaName, String streetName, String address, String tag,
                           String latitude, String longitude, boolean defaultTag);

        void deleteAddress(String memberId, String addressId);
    }
}
