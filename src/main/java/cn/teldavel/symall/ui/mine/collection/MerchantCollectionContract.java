/*
 * Defines the two sides of the favourite-merchants screen. It has the same shape as the goods
 * contract: the presenter requests numbered pages or deletes one entry, and answers arrive only
 * through these view callbacks.
 */
package cn.teldavel.symall.ui.mine.collection;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.collection.entity.MerchantCollection;

import java.util.List;

public class MerchantCollectionContract {

    public interface IMerchantCollectionView extends IBaseView {
        void showNoDataView();

        /**
         * hasNext reports whether the server says another page exists.
         */
        void showMerchantCollectionList(List<MerchantCollection> merchantCollections, boolean hasNext);

        /**
         * isSuccess is false both for a rejected reply and for a request that failed with an
         * error.
         */
        void showDeleteMerchantCollectionResult(String msg, boolean isSuccess);

        /**
         * Fired on any failed list request, including the first page.
         */
        void loadMoreError();

        void loadMoreCompleted();
    }

    public interface IMerchantCollectionPresenter extends IPresenter {
        /**
         * pageNo starts at 1.
         */
        void getMerchantCollectionList(String memberId, String pageNo);

        void deleteMerchantCollection(String memberId, String id);
    }
}
