/*
 * Defines the two sides of the favourite-goods screen. The presenter fetches numbered pages and
 * deletes single entries, and it reports back only through the view methods declared here.
 */
package cn.teldavel.symall.ui.mine.collection;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.collection.entity.GoodCollection;

import java.util.List;

public class GoodCollectionContract {

    public interface IGoodCollectionView extends IBaseView {
        void showNoDataView();

        /**
         * hasNext tells the view whether a further page can be requested.
         */
        void showGoodCollectionList(List<GoodCollection> goodCollections, boolean hasNext);

        /**
         * isSuccess is false both for a rejected reply and for a failed request.
         */
        void showDeleteGoodCollectionResult(String msg, boolean isSuccess);

        /**
         * Called after a failed list request, whatever page was asked for.
         */
        void loadMoreError();

        void loadMoreCompleted();
    }

    public interface IGoodCollectionPresenter extends IPresenter {
        /**
         * pageNo starts at 1.
         */
        void getGoodCollectionList(String memberId, String pageNo);

        void deleteGoodCollection(String memberId, String id);
    }
}
