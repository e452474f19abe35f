/*
 * Pairs the view and presenter roles for the article list. The presenter is asked for one page of
 * a category, and the view receives that page's articles with a flag that says whether another
 * page exists.
 */
package cn.teldavel.symall.ui.home.news.list;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

import java.util.List;

public class NewsListContract {

    /**
     * view
     */
    public interface INewsListView extends IBaseView {

        void showNewsList(List<News> newsList, boolean hasNext);
    }

    /**
     * presenter
     */
    public interface INewsListPresenter extends IPresenter {

        void getNewsList(String articleCategoryId, int pageNo);
    }
}
