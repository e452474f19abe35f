/*
 * Declares the address screen's view and presenter: getMyAddress loads a member's addresses for
 * the given warehouse, merchant and order marker, and showMemberAddress receives them.
 */
package cn.teldavel.symall.ui.address.manage;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.address.entity.MemberAddress;

import java.util.List;

public class ManageMyAddressContract {

    public interface IManageMyAddressView extends IBaseView{


        void showMemberAddress(List<MemberAddress> memberAddresses);
    }


    public interface IManageMyAddressPresenter extends IPresenter{
        void getMyAddress(String memberId, String warehouseCode,String merchantCode, String orderConfirmTrade);
    }

}
