/*
 * Bundles a groupon id, a show flag, a GroupImage and a GroupJoin into one serializable object.
 * The chainable setters let the whole tree be assembled in one expression.
 */
package cn.teldavel.symall.ui.product.entity.group;

import java.io.Serializable;

public class ProductGroup implements Serializable {
    /**
     * A fixed id keeps already serialized instances readable after compatible edits to the class.
     */
    private static final long serialVersionUID = 4370585378529011665L;
    private String grouponId;
    private boolean show;
    private GroupImage image;
    private GroupJoin join;
    public String getGrouponId() {
        return grouponId;
    }

    public ProductGroup setGrouponId(String grouponId) {
        this.grouponId = grouponId;
        return this;
    }

    public GroupJoin getJoin() {
        return join;
    }

    public ProductGroup setJoin(GroupJoin join) {
        this.join = join;
        return this;
    }

    public GroupImage getImage() {
        return image;
    }

    public ProductGroup setImage(GroupImage image) {
        this.image = image;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public ProductGroup setShow(boolean show) {
        this.show = show;
        return this;
    }
}
