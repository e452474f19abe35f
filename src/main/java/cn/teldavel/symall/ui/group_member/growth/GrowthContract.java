/*
 * Pairs the growth list's view and presenter: the presenter fetches a page by number, and the view
 * receives that page's items and whether another page follows.
 */
package cn.teldavel.symall.ui.group_member.growth;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.group_member.growth.entity.MemberGrowth;

import java.util.List;

public class GrowthContract {

    //====================view====================
    public interface IGrowthView extends IBaseView {
        void showGrowthList(List<MemberGrowth> list, boolean hasNext);
    }

    //====================presenter====================
    public interface IGrowthPresenter extends IPresenter {
        void getGrowthList(int pageNo);
    }

}
