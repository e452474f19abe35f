/*
 * Groups the data of one order detail: one OrderDetailCarInfo, a list of OrderDetaiiPayRecordDesc
 * entries of the type DetailPayRecordDescAdapter shows, and a list of strings of the type
 * DetailIntroAdapter shows. Each field stays null until its setter runs.
 */
package cn.teldavel.symall.ui.mine.park.order.detail.entity;

import java.util.List;

public class ParkOrderDetailInfo {

    private OrderDetailCarInfo carInfo;

    private List<OrderDetaiiPayRecordDesc> items;

    private List<String> intro;

    public OrderDetailCarInfo getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(OrderDetailCarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public List<OrderDetaiiPayRecordDesc> getItems() {
        return items;
    }

    public void setItems(List<OrderDetaiiPayRecordDesc> items) {
        this.items = items;
    }

    public List<String> getIntro() {
        return intro;
    }

    public void setIntro(List<String> intro) {
        this.intro = intro;
    }
}
