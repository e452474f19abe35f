/*
 * Holds one step of a self-pay guide: a step label, an int image id and a description text.
 */
package cn.teldavel.symall.ui.auto_pay.entity;

/**
 * desc: 自助支付步骤
 */

public class AutoPayStep {
    /**
     * The step label is a String, not a number, and is returned exactly as set.
     */
    private String stepCount;
    /**
     * A primitive int that reads 0 until setImageId is called.
     */
    private int imageId;
    private String stepDescribe;

    public String getStepCount() {
        return stepCount;
    }

    public void setStepCount(String stepCount) {
        this.stepCount = stepCount;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getStepDescribe() {
        return stepDescribe;
    }

    public void setStepDescribe(String stepDescribe) {
        this.stepDescribe = stepDescribe;
    }
}
