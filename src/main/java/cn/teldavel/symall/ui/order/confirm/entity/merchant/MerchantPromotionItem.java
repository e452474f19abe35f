/*
 * Holds one promotion: a type name, a description text and a list of gift strings.
 */
package cn.teldavel.symall.ui.order.confirm.entity.merchant;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so the gifts list's runtime type must be serializable too.
 */
public class MerchantPromotionItem implements Serializable {
    /**
     * Kept by reference as given and null until set.
     */
    private List<String> gifts;
    private String typeName;
    private String desc;

    public List<String> getGifts() {
        return gifts;
    }

    public void setGifts(List<String> gifts) {
        this.gifts = gifts;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
