/*
 * Holds one exchange offer: id, name, a point amount and begin/end dates. The dates are plain
 * strings, so nothing here parses them or checks that the end is after the begin.
 */
package cn.teldavel.symall.ui.mine.point.exchange.entity;

public class PointExchange {
    /**
     * A double, so fractional amounts such as 12.5 are kept.
     */
    private double point;
    private String beginDate;
    private String endDate;
    private String id;
    private String name;

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
