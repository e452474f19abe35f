/*
 * Defines both sides of the online point screen: the presenter loads a page by number, and the
 * view receives that page's records together with a flag telling whether another page exists.
 */
package cn.teldavel.symall.ui.group_member.point.onLine;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

import java.util.List;

/**
 * 在线积分
 */
public class OnLinePointContract {
    public interface IOnLinePointPresenter extends IPresenter {
        void getOnLinePointList(int pageNo);
    }

    public interface IOnLinePointView extends IBaseView {
        void showOnLinePointList(List<OnLinePoint> onLinePointList, boolean hasNext);
    }
}
