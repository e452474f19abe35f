/*
 * Shows brands as single-choice checkboxes. selectedBrandId, where a negative value means none,
 * decides which box is checked on each bind, and selectedBrand keeps the matching object for
 * getProductSelectedBrand. Each bound box is stored by adapter position and carries that position
 * as its view id. A click can then clear every box and check just the one clicked. refreshUI loads
 * a new list and selection, and the filter fragment is told the position of each new choice.
 */
package cn.teldavel.symall.ui.product.list.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.product.entity.ProductBrand;
import cn.teldavel.symall.ui.product.list.frg.ProductListFilterFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 品牌搜索列表
 */
public class ProductListBrandAdapter extends BaseQuickAdapter<ProductBrand, BaseViewHolder> {

    private ProductBrand selectedBrand;
    /**
     * -1 when nothing is chosen; compared with each brand id after a cast to int.
     */
    private int selectedBrandId;
    private ProductListFilterFragment filterFragment;
    /**
     * Adapter position to the box last bound there; resetBrandCheckBox walks it to uncheck
     * everything.
     */
    private SparseArray<CheckBox> checkBoxSparseArray;

    public ProductListBrandAdapter(int selectedBrandId
            , ProductListFilterFragment filterFragment) {
        super(R.layout.product_filter_option_item);
        this.selectedBrandId = selectedBrandId;
        this.filterFragment = filterFragment;
        checkBoxSparseArray = new SparseArray<>();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductBrand mProductBrand) {
        int position = baseViewHolder.getAdapterPosition();
        CheckBox cbBrand = baseViewHolder.getView(R.id.filter_option_value);
        cbBrand.setText(mProductBrand.getName());
        cbBrand.setTag(mProductBrand);
        // The position is stored as the view id so the click listener can find this box in
        // checkBoxSparseArray again.
        cbBrand.setId(position);
        // 判断品牌是否被选中
        if (selectedBrandId >= 0) {
            if ((int) mProductBrand.getId() == selectedBrandId) {
                cbBrand.setChecked(true);
                cbBrand.setSelected(true);
                setSelectedBrand(mProductBrand);
            } else {
                cbBrand.setChecked(false);
                cbBrand.setSelected(false);
            }
        } else {
            cbBrand.setChecked(false);
            cbBrand.setSelected(false);
        }

        checkBoxSparseArray.put(position, cbBrand);
        cbBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = view.getId();
                ProductBrand brand = (ProductBrand) view.getTag();
                // All boxes are cleared first. Clicking the brand already chosen clears the
                // choice: with id 12 selected, a tap on brand 12 sets -1 and null, and the
                // fragment is not told. Tapping brand 7 instead checks it, stores 7 and passes its
                // position to the fragment.
                resetBrandCheckBox();
                if (selectedBrandId == (int) brand.getId()) {
                    setSelectedBrand(null);
                    selectedBrandId = -1;
                } else {
                    checkBoxSparseArray.get(position).setChecked(true);
                    checkBoxSparseArray.get(position).setSelected(true);

                    selectedBrand = brand;
                    setSelectedBrandId((int) selectedBrand.getId());
                    setSelectedBrand(ProductListBrandAdapter.this.selectedBrand);
                    filterFragment.setBrandSelectedPosition(position);
                }
            }
        });
    }

    public void resetBrandCheckBox() {
        if (checkBoxSparseArray != null && checkBoxSparseArray.size() > 0) {
            // valueAt(i) walks every stored box, whatever positions were bound.
            for (int i = 0; i < checkBoxSparseArray.size(); i++) {
                checkBoxSparseArray.valueAt(i).setChecked(false); // 重置CheckBox
                checkBoxSparseArray.valueAt(i).setSelected(false);
            }
        }
    }

    public void setSelectedBrand(ProductBrand mSelectedBrand) {
        this.selectedBrand=mSelectedBrand;
    }

    public ProductBrand getProductSelectedBrand() {
        return selectedBrand;
    }

    public int getSelectedBrandId() {
        return selectedBrandId;
    }

    public void setSelectedBrandId(int selectedBrandId) {
        this.selectedBrandId = selectedBrandId;
    }

    /**
     * Finds the brand object for the new id in the new list; if none matches, the id is kept but
     * selectedBrand stays null. setNewData then rebinds, and convert checks the matching box.
     */
    public void refreshUI(int selectedBrandId, List<ProductBrand> brandList) {
        setSelectedBrandId(selectedBrandId);
        setSelectedBrand(null);
        if (selectedBrandId >= 0 && brandList != null) {
            for (ProductBrand brand : brandList) {
                if ((int) brand.getId() == selectedBrandId) {
                    setSelectedBrand(brand);
                    break;
                }
            }
        }
        setNewData(brandList);
    }
}
