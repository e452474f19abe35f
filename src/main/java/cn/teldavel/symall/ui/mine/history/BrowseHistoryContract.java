/*
 * Declares the browse-history presenter and view. Paging values travel as strings, and the view
 * receives each page together with a flag that says whether more pages follow.
 */
package cn.teldavel.symall.ui.mine.history;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.history.entity.BrowseHistoryItem;

import java.util.List;

/**
 * 浏览历史契约类
 */

public class BrowseHistoryContract {

    public interface IBrowseHistoryPresenter extends IPresenter {
        void getBrowseHistory(String memberId, String pageSize, String pageNo);
    }

    public interface IBrowseHistoryView extends IBaseView {
        void showBrowseHistoryList(List<BrowseHistoryItem> items, boolean hasNext);
    }

}
