/*
 * Holds one take-out discount entry as a lable string and a list of description strings, both
 * stored and returned unchanged.
 */
package cn.teldavel.symall.ui.take_out.home.entity;

import java.util.List;

public class TakeOutDiscount {
    private List<String> descs;
    private String lable;

    public List<String> getDescs() {
        return descs;
    }

    public void setDescs(List<String> descs) {
        this.descs = descs;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }
}
