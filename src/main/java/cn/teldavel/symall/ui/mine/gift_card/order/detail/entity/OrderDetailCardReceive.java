/*
 * The receive record section: a heading name, header segments, the first page of records, whether
 * more pages exist, and whether to show the section at all. Setters return this for chaining.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.detail.entity;

import java.util.List;

/**
 * 领取记录
 */
public class OrderDetailCardReceive {
    private String name;                                  // 领取记录名称
    private List<OrderDetailCardReceiveTitle> title;      // 记录头内容
    private List<OrderDetailCardReceiveRecord> records;   // 记录
    /**
     * Covers only the records embedded here; later pages come from getRecordList, whose result
     * carries its own hasNext.
     */
    private boolean hasNext;                              // 是否有下一页
    /**
     * Defaults to false, so the section stays hidden unless the data sets it.
     */
    private boolean show;                                 // 是否该显示领取记录

    public String getName() {
        return name;
    }

    public OrderDetailCardReceive setName(String name) {
        this.name = name;
        return this;
    }

    public List<OrderDetailCardReceiveTitle> getTitle() {
        return title;
    }

    public OrderDetailCardReceive setTitle(List<OrderDetailCardReceiveTitle> title) {
        this.title = title;
        return this;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public OrderDetailCardReceive setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
        return this;
    }

    public List<OrderDetailCardReceiveRecord> getRecords() {
        return records;
    }

    public OrderDetailCardReceive setRecords(List<OrderDetailCardReceiveRecord> records) {
        this.records = records;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public OrderDetailCardReceive setShow(boolean show) {
        this.show = show;
        return this;
    }

}
