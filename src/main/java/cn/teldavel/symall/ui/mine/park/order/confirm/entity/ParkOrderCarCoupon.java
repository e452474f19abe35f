/*
 * Serializable entity for one coupon on the park order confirmation: its id, reduce time,
 * validity, name, type, description, sale id and department id. Every setter returns the instance,
 * so values can be set in one chained expression.
 */
package cn.teldavel.symall.ui.mine.park.order.confirm.entity;

import java.io.Serializable;

public class ParkOrderCarCoupon implements Serializable{
    /**
     * couponType holds one of these two values: 1 is marked as a voucher (代金券) and 0 as a coupon
     * (优惠券).
     */
    public static final int TYPE_TICKET = 1;        //代金券
    public static final int TYPE_COMMON = 0;        //优惠券
    /**
     * A long, matching the long couponId taken by the presenter's useCoupon.
     */
    private long id;
    private String reduceTime;      // 减免时间
    private String validDate;       // 有效日期
    private String couponName;      // 优惠券名称
    /**
     * The int defaults to 0, so a coupon whose type was never set reads as TYPE_COMMON.
     */
    private int couponType;         // 优惠券类型
    private String couponDesc;      // 优惠券描述
    /**
     * A String, matching the saleId taken by the presenter's useTicket.
     */
    private String saleid;          // 销售ID
    private String deptid;          // 部门ID

    public long getId() {
        return id;
    }

    public ParkOrderCarCoupon setId(long id) {
        this.id = id;
        return this;
    }

    public String getReduceTime() {
        return reduceTime;
    }

    public ParkOrderCarCoupon setReduceTime(String reduceTime) {
        this.reduceTime = reduceTime;
        return this;
    }

    public String getValidDate() {
        return validDate;
    }

    public ParkOrderCarCoupon setValidDate(String validDate) {
        this.validDate = validDate;
        return this;
    }

    public String getCouponName() {
        return couponName;
    }

    public ParkOrderCarCoupon setCouponName(String couponName) {
        this.couponName = couponName;
        return this;
    }

    public int getCouponType() {
        return couponType;
    }

    public ParkOrderCarCoupon setCouponType(int couponType) {
        this.couponType = couponType;
        return this;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public ParkOrderCarCoupon setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
        return this;
    }

    public String getSaleid() {
        return saleid;
    }

    public ParkOrderCarCoupon setSaleid(String saleid) {
        this.saleid = saleid;
        return this;
    }

    public String getDeptid() {
        return deptid;
    }

    public ParkOrderCarCoupon setDeptid(String deptid) {
        this.deptid = deptid;
        return this;
    }
}
