/*
 * Holds a store lookup result that pairs a list of supermarket stores with a single take-out
 * store. It is Serializable, so serializing it also requires that StoreSuperMarket and
 * StoreTakeOut be serializable, or Java throws NotSerializableException.
 */
package cn.teldavel.symall.ui.home.entity;

import java.io.Serializable;
import java.util.List;

public class StoreItem implements Serializable{
    
    private List<StoreSuperMarket> supermarketStores;
    private StoreTakeOut takeOutStore;

    public List<StoreSuperMarket> getSupermarketStores() {
        return supermarketStores;
    }

    public void setSupermarketStores(List<StoreSuperMarket> supermarketStores) {
        this.supermarketStores = supermarketStores;
    }

    public StoreTakeOut getTakeOutStore() {
        return takeOutStore;
    }

    public void setTakeOutStore(StoreTakeOut takeOutStore) {
        this.takeOutStore = takeOutStore;
    }




}
