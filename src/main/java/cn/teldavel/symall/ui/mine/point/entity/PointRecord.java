/*
 * Serializable holder for one point-change record, filled from server data and read by
 * PointRecordAdapter for its rows. Every field is a wrapper or String, so any of them may be null
 * until set.
 */
package cn.teldavel.symall.ui.mine.point.entity;

import java.io.Serializable;

/**
 * 积分记录
 */

public class PointRecord implements Serializable{

    /**
     * Fixed value, so serialized PointRecord objects keep matching for as long as the fields stay
     * unchanged.
     */
    private static final long serialVersionUID = 6735557164704811793L;

    private Long id;

    private String createDate;

    /**
     * Shown verbatim as the row's time in PointRecordAdapter; no date parsing happens here.
     */
    private String modifyDate;

    /**
     * PointRecordAdapter shows a positive value in green and, unless pointStatus is 0, anything
     * else in red.
     */
    private Double point;   //积分变化数

    private String pointReport;   //积分变化说明

    /**
     * A value of 0 makes PointRecordAdapter color the change green regardless of its sign.
     */
    private Integer pointStatus;   //状态

    private Long exchangId; //兑换id

    private Long memberId;  //会员id

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public Double getPoint() {
        return point;
    }

    public void setPoint(Double point) {
        this.point = point;
    }

    public String getPointReport() {
        return pointReport;
    }

    public void setPointReport(String pointReport) {
        this.pointReport = pointReport;
    }

    public Integer getPointStatus() {
        return pointStatus;
    }

    public void setPointStatus(Integer pointStatus) {
        this.pointStatus = pointStatus;
    }

    public Long getExchangId() {
        return exchangId;
    }

    public void setExchangId(Long exchangId) {
        this.exchangId = exchangId;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }
}
