/*
 * Keeps the header's current pull offset and its full height, which set stores together, and turns
 * them into the pulled-out fraction.
 */
package cn.teldavel.symall.view;

/**
 * How far the header of a PtrFrameLayout is pulled out.
 */
public class PtrIndicator {

    private int currentPosY;
    private int headerHeight;

    void set(int currentPosY, int headerHeight) {
        this.currentPosY = currentPosY;
        this.headerHeight = headerHeight;
    }

    /**
     * 1 when the header is fully out (the refresh point).
     */
    public float getCurrentPercent() {
        // A zero height gives 0 instead of dividing by zero; 60 of 120 px gives 0.5, and pulling
        // past the height gives more than 1.
        return headerHeight == 0 ? 0 : (float) currentPosY / headerHeight;
    }
}
