/*
 * Pairs the presenter and view interfaces of the live list screen. The presenter fetches
 * categories and paged items, and the view receives categories, a page of items with a hasNext
 * flag, or an error from loading items.
 */
package cn.teldavel.symall.ui.live.list;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.live.list.entity.LiveCategory;
import cn.teldavel.symall.ui.live.list.entity.LiveInfo;

import java.util.List;

public class LiveListContract {
    public interface ILiveListPresenter extends IPresenter {
        void getLiveCategoryList();
        void getLiveInfoList(String categoryId, int pageNo, boolean isRefresh);
    }

    public interface ILiveListView extends IBaseView {
        void showCategoryList(List<LiveCategory> liveCategoryList);
        void showInfoList(List<LiveInfo> liveInfoList, boolean hasNext);
        void showInfoErrorView(String errorMsg);
    }
}
