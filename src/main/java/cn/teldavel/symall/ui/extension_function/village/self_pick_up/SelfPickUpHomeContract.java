/*
 * Pairs the view and presenter interfaces of the self-pick-up home screen: the presenter fetches
 * the home record or runs a search, and each parsed result comes back through the matching show
 * method.
 */
package cn.teldavel.symall.ui.extension_function.village.self_pick_up;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.extension_function.village.self_pick_up.entity.SelfPickUpHomeInfo;
import cn.teldavel.symall.ui.extension_function.village.self_pick_up.frg.search.SearchResultItem;

public class SelfPickUpHomeContract {

    public interface ISelfPickUpHomeView extends IBaseView {
        void showSelfPickUpHome(SelfPickUpHomeInfo item);

        void showSearchResult(SearchResultItem item);
    }

    public interface ISelfPickUpHomePresenter extends IPresenter {
        void getSelfPickUpHome(long selfId, String lat, String lng);

        void search(String query, String region, String lat,String lng);
    }

}
