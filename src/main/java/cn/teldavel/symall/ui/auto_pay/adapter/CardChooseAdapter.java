/*
 * Lists CardItems as checkboxes labelled with a fixed card name and the card number, checking the
 * one whose number equals the default number given at construction. A tap passes the tapped card
 * to the fragment's getCardId.
 */
package cn.teldavel.symall.ui.auto_pay.adapter;

import android.view.View;
import android.widget.CheckBox;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.auto_pay.entity.CardItem;
import cn.teldavel.symall.ui.auto_pay.frg.CardChooseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CardChooseAdapter extends BaseQuickAdapter<CardItem, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime; null leaves every box unchecked after binding, and a box's
     * checked state from a tap lasts only until the row is rebound.
     */
    private String defaultCardNo;

    private CardChooseFragment fragment;

    public CardChooseAdapter(CardChooseFragment fragment, String defaultCardNo) {
        super(R.layout.auto_pay_frg_card_choose_item);
        this.fragment = fragment;
        this.defaultCardNo = defaultCardNo;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardItem item) {
        CheckBox cbCardChoose = helper.getView(R.id.cb_card_choose);

        if (defaultCardNo != null && defaultCardNo.equals(item.getCardNo())) {
            cbCardChoose.setChecked(true);
        } else {
            cbCardChoose.setChecked(false);
        }

        cbCardChoose.setText("示例会员卡"+"(" + item.getCardNo() + ")");
        cbCardChoose.setTag(item);
        cbCardChoose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CardItem selectedItem = (CardItem) v.getTag();
                fragment.getCardId(selectedItem);
            }
        });
    }
}
