/*
 * One gift card denomination from the confirmation data, together with the client-side selection
 * and quantity state. AmountAdapter compares code with amount_code_any to choose the row layout.
 * Amount and AmountActual both implement Serializable, so an Amount with its actual-amount list
 * can be serialized.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.confirm.entity;

import java.io.Serializable;
import java.util.List;

public class Amount implements Serializable{
    /**
     * Compared against code in AmountAdapter. An "any" row with amount "0" shows a single text
     * instead of price pieces.
     */
    public static final String amount_code_any = "any";
    public static final String amount_code_100 = "100";
    public static final String amount_code_300 = "300";
    public static final String amount_code_500 = "500";

    /**
     * 编码
     */
    private String code;

    /**
     * Kept as a string. AmountAdapter checks the exact text "0".
     */
    private String amount;
    private String name;
    /**
     * 实际支付金额
     */
    private List<AmountActual> actualAmount;

    /**
     * A string that AmountAdapter parses as an int to decide whether minus is enabled.
     */
    private String quantity;

    private boolean selected;

    public String getCode() {
        return code;
    }

    public Amount setCode(String code) {
        this.code = code;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public Amount setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public String getName() {
        return name;
    }

    public Amount setName(String name) {
        this.name = name;
        return this;
    }

    public List<AmountActual> getActualAmount() {
        return actualAmount;
    }

    public Amount setActualAmount(List<AmountActual> actualAmount) {
        this.actualAmount = actualAmount;
        return this;
    }

    public String getQuantity() {
        return quantity;
    }

    public Amount setQuantity(String quantity) {
        this.quantity = quantity;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public Amount setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }
}
