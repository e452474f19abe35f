/*
 * Pairs the view and presenter interfaces of the store picker. The presenter fetches stores near a
 * coordinate pair and checks whether a switch touches the cart, and the view receives the list and
 * the yes/no hint.
 */
package cn.teldavel.symall.ui.auto_pay.warehouse;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayWarehouse;

import java.util.List;

public class WarehouseContract {

    //View接口
    public interface IWarehouseView extends IBaseView {

        //显示仓库列表数据
        void showWarehouseList(List<AutoPayWarehouse> list);

        //显示提示（切换仓库提示）
        void showHint(boolean value);

    }

    //Presenter接口
    public interface IWarehousePresenter extends IPresenter {

        //获取附近门店列表数据
        void getStoreList(String lat, String lng);
        //检测切换门店（清空购物车提示）
        void checkStoreCart(String memberId, String cartId, String storeId);
    }
}
