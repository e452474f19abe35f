/*
 * Holds a car number, a long id and a name, all mutable and unchecked.
 */
package cn.teldavel.symall.ui.mine.park.car_list.entity;

public class BindCar {
    private String carNo;
    /**
     * Primitive, so an unset id reads as 0, not null.
     */
    private long id;
    private String name;

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
