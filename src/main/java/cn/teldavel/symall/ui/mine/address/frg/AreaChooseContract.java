/*
 * Defines the contract for a four-level area picker: the presenter fetches the child areas of a
 * parent id, and the view either shows them or finishes once no children come back.
 */
package cn.teldavel.symall.ui.mine.address.frg;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.address.frg.entity.Area;

import java.util.List;

public class AreaChooseContract {

    public interface IAreaChoosePresenter extends IPresenter {
        void getCity(String id);
    }

    public interface IAreaChooseView extends IBaseView {
        void showCity(List<Area> areaList);
        void finish();
    }

}
