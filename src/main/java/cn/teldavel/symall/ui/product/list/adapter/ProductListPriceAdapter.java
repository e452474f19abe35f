/*
 * Shows price ranges as a grid of check boxes and tracks at most one chosen range. convert binds
 * each string to a box, stores the box by position and attaches a click handler. The handler
 * clears every stored box, then either drops the current choice or marks the clicked one. The
 * chosen position and price string live in fields, with -1 and null meaning nothing is chosen, and
 * the hosting dialog reads them through the getters.
 */
package cn.teldavel.symall.ui.product.list.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;

import cn.teldavel.symall.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProductListPriceAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private SparseArray<CheckBox> checkBoxSparseArray;
    private int selectedPricePosition;
    private String selectedPrice;

    public ProductListPriceAdapter(int selectedPricePosition) {
        super(R.layout.product_filter_option_item);
        this.selectedPricePosition=selectedPricePosition;
        checkBoxSparseArray = new SparseArray<>();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        // The position is read at bind time and reused by the click handler below, so it reflects
        // the row this box was bound for.
        final int position=helper.getAdapterPosition();
        final CheckBox cbFilterValue=helper.getView(R.id.filter_option_value);
        cbFilterValue.setText(item);
        cbFilterValue.setTag(item);
        // The view id is overwritten with the position, so view.getId() in the click handler
        // returns the row index rather than the layout id.
        cbFilterValue.setId(position);
        // With selectedPricePosition 2, only the binding at position 2 marks its box and records
        // its text as selectedPrice.
        if(selectedPricePosition>=0){
            if(position == selectedPricePosition){
                cbFilterValue.setSelected(true);
                setSelectedPrice(item);
            }
        }else{
            cbFilterValue.setSelected(false);
        }

        // Keyed by adapter position, so the click handler can find the box by its id.
        checkBoxSparseArray.put(position,cbFilterValue);

        cbFilterValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the position written by setId during binding.
                int tag = view.getId();
                // Clearing runs first, so after the branch below at most one stored box is checked
                // and selectedPrice holds only the new choice or null.
                resetPriceCheckBox();
                // Clicking the range that is already chosen toggles it off. If 1 is chosen and 1
                // is clicked, the position becomes -1 and the price null. Clicking 3 instead
                // checks box 3 and records its text.
                if (selectedPricePosition == tag) {
                    selectedPricePosition = -1;
                    setSelectedPrice(null);
                } else {
                    checkBoxSparseArray.get(tag).setChecked(true);
                    checkBoxSparseArray.get(tag).setSelected(true);
                    setSelectedPrice(item);
                    selectedPricePosition = tag;
                }
            }
        });
    }

    /**
     * 将价格选择状态初始化
     */
    public void resetPriceCheckBox(){
        // Only boxes bound so far are in the array. When it is empty, selectedPrice is left
        // unchanged.
        if(checkBoxSparseArray!=null && checkBoxSparseArray.size()>0){
            for (int i = 0; i < checkBoxSparseArray.size(); i++) {
                checkBoxSparseArray.valueAt(i).setChecked(false);
                checkBoxSparseArray.valueAt(i).setSelected(false);
            }
            setSelectedPrice(null);
        }
    }

    public int getSelectedPricePosition() {
        return selectedPricePosition;
    }

    /**
     * Only the field changes here; boxes reflect it on the next bind.
     */
    public void setSelectedPricePosition(int selectedPricePosition) {
        this.selectedPricePosition = selectedPricePosition;
    }

    public void setSelectedPrice(String selectedPrice){
        this.selectedPrice=selectedPrice;
    }

    public String getProductSelectedPrice(){
        return selectedPrice;
    }
}
