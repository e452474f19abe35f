/*
 * One parameter name and value pair. Its fields match ProductParameterValue exactly, yet the two
 * are unrelated types, so a list of one cannot be assigned to the other.
 */
package cn.teldavel.symall.ui.product.upgrade.entity;

import java.io.Serializable;

public class ProductIntroduceParam implements Serializable {
    private String parameterName;
    private String parameterValue;

    public String getParameterName() {
        return parameterName;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public String getParameterValue() {
        return parameterValue;
    }

    public void setParameterValue(String parameterValue) {
        this.parameterValue = parameterValue;
    }
}
