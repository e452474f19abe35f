/*
 * Pairs the view and presenter interfaces of the address form. The presenter takes requests for
 * labels, for the stored address, and to add, update and delete, and it reports back through the
 * view methods.
 */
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

        /**
         * Answer to getEditAddress, carrying the stored address used to fill the form.
         */
        void showEditAddress(AddressEditItem item);

        /**
         * Called after an address was added, updated or deleted.
         */
        void operateSuccess();
    }

    public interface IAddOrEditAddressPresenter extends IPresenter {
        void getLabel();

        void getEditAddress(String addressId, String memberId);

        /**
         * Add and update take the same fields, with update putting addressId first; deleteAddress
         * alone takes memberId before addressId, so argument order differs between calls.
         */
        void addAddress(String memberId, String areaId, String placeName, String houseNumber, String address,
                        String city, String lat, String lng, String consignee, String mobile,
                        String label, boolean isDefault);

        void updateAddress(String addressId, String memberId, String areaId, String placeName, String houseNumber,
                           String address, String city, String lat, String lng, String consignee,
                           String mobile, String label, boolean isDefault);

        void deleteAddress(String memberId, String addressId);
    }
}
