/*
 * Typed form of the "item" object the presenter parses, grouping the home page's sections with
 * product, category and region lists; it only stores values.
 */
package cn.teldavel.symall.ui.group_member.frg.integral_paradise.entity;

import java.util.List;

public class IntegralParadiseHome {
    private Integral integral;
    private Lottery lottery;
    private DaySign daySign;
    private Task task;
    /**
     * Despite its name, this list holds IntegralProduct entries.
     */
    private List<IntegralProduct> integralCoupons;
    /**
     * The JSON parse matches keys to these property names, so renaming queryCategorys or
     * queryRegions changes which keys are read.
     */
    private List<IntegralCategory> queryCategorys;
    private List<IntegralRegion> queryRegions;

    public Integral getIntegral() {
        return integral;
    }

    public void setIntegral(Integral integral) {
        this.integral = integral;
    }

    public Lottery getLottery() {
        return lottery;
    }

    public void setLottery(Lottery lottery) {
        this.lottery = lottery;
    }

    public DaySign getDaySign() {
        return daySign;
    }

    public void setDaySign(DaySign daySign) {
        this.daySign = daySign;
    }

    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    public List<IntegralProduct> getIntegralCoupons() {
        return integralCoupons;
    }

    public void setIntegralCoupons(List<IntegralProduct> integralCoupons) {
        this.integralCoupons = integralCoupons;
    }

    public List<IntegralCategory> getQueryCategorys() {
        return queryCategorys;
    }

    /**
     * Unlike the void setters above, this one and setQueryRegions return this for chaining.
     */
    public IntegralParadiseHome setQueryCategorys(List<IntegralCategory> queryCategorys) {
        this.queryCategorys = queryCategorys;
        return this;
    }

    public List<IntegralRegion> getQueryRegions() {
        return queryRegions;
    }

    public IntegralParadiseHome setQueryRegions(List<IntegralRegion> queryRegions) {
        this.queryRegions = queryRegions;
        return this;
    }
}
