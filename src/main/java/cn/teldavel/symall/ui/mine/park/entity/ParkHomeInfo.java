/*
 * Groups the car list and the ParkFunction quick-entry list into one holder with plain accessors;
 * either list is null until set.
 */
package cn.teldavel.symall.ui.mine.park.entity;

import java.util.List;

public class ParkHomeInfo {

    private List<ParkCar> cars;

    private List<ParkFunction> quicks;

    public List<ParkCar> getCars() {
        return cars;
    }

    public void setCars(List<ParkCar> cars) {
        this.cars = cars;
    }

    public List<ParkFunction> getQuicks() {
        return quicks;
    }

    public void setQuicks(List<ParkFunction> quicks) {
        this.quicks = quicks;
    }

}
