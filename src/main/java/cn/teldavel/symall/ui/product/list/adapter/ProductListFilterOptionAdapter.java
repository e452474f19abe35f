/*
 * Shows the options of one filter attribute as single-choice checkboxes. The choice lives in the
 * parent's shared map under the attribute's property index. Each bind reads that map and checks
 * the box whose option name matches, and a click stores the clicked option there. filterOptionList
 * keeps the full list, while changeView switches the shown data between all options and the first
 * nine.
 */
package cn.teldavel.symall.ui.product.list.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.product.entity.ProductFilterAttribute;
import cn.teldavel.symall.ui.product.entity.ProductFilterOption;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品搜索过滤列表
 */
public class ProductListFilterOptionAdapter extends BaseQuickAdapter<ProductFilterOption, BaseViewHolder> {
    private SparseArray<CheckBox> checkBoxSparseArray;
    private ProductFilterAttribute productFilterAttribute;
    private ProductListFilterAdapter productListFilterAdapter;
    /**
     * Fetched from the parent on every bind; since the getter returns the parent's own map, a
     * click's put already changes the shared map.
     */
    private Map<Long, ProductFilterOption> filterAttributeMap;
    /**
     * The full option list as passed in; the data shown may be just its first nine.
     */
    private List<ProductFilterOption> filterOptionList;
    private ProductFilterOption selectedFilterOption;

    public ProductListFilterOptionAdapter(List<ProductFilterOption> filterOptionList,
                                          ProductFilterAttribute productFilterAttribute,
                                          ProductListFilterAdapter productListFilterAdapter) {
        super(R.layout.product_filter_option_item);
        this.productFilterAttribute = productFilterAttribute;
        this.productListFilterAdapter = productListFilterAdapter;
        checkBoxSparseArray = new SparseArray<>();
        this.filterOptionList = filterOptionList;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductFilterOption productFilterOption) {
        this.filterAttributeMap = productListFilterAdapter.getFilterAttributeMap();
        selectedFilterOption = getSelectedOptionId(filterAttributeMap,productFilterAttribute);
        int position = baseViewHolder.getAdapterPosition();
        CheckBox optionValue = baseViewHolder.getView(R.id.filter_option_value);
        optionValue.setText(productFilterOption.getName());
        optionValue.setTag(productFilterOption);
        optionValue.setId(position);
        if (selectedFilterOption != null) {
            // Options match by name, not id, so two options with the same name would both show as
            // checked.
            if (selectedFilterOption.getName().equals(productFilterOption.getName())) {
                optionValue.setChecked(true);
                optionValue.setSelected(true);
            } else {
                optionValue.setChecked(false);
                optionValue.setSelected(false);
            }
        } else {
            optionValue.setChecked(false);
            optionValue.setSelected(false);
        }
        checkBoxSparseArray.put(position, optionValue);
        optionValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = view.getId();
                // Clears every box, then checks the clicked one; clicking an already checked
                // option keeps it chosen, as there is no deselect.
                resetFilterOptionCheckBox();
                checkBoxSparseArray.get(position).setChecked(true);
                checkBoxSparseArray.get(position).setSelected(true);
                // Only a fallback; the merge below copies this new map into the parent's.
                if (filterAttributeMap == null) {
                    filterAttributeMap = new HashMap<>();
                }
                filterAttributeMap.put(productFilterAttribute.getPropertyIndex(), (ProductFilterOption) view.getTag());
                productListFilterAdapter.setFilterAttributeMap(filterAttributeMap);
            }
        });
    }

    /**
     * Returns the option stored for this attribute's property index, or null when the map has
     * nothing for it.
     */
    private ProductFilterOption getSelectedOptionId(Map<Long, ProductFilterOption> filterAttributeMap,
                                                    ProductFilterAttribute productFilterAttribute) {
        if (filterAttributeMap != null && filterAttributeMap.size() > 0
                && filterAttributeMap.containsKey(productFilterAttribute.getPropertyIndex())) {
            return filterAttributeMap.get(productFilterAttribute.getPropertyIndex());
        } else {
            return null;
        }
    }

    public void resetFilterOptionCheckBox() {
        if (checkBoxSparseArray != null && checkBoxSparseArray.size() > 0) {
            for (int i = 0; i < checkBoxSparseArray.size(); i++) {
                checkBoxSparseArray.valueAt(i).setChecked(false); // 重置CheckBox
                checkBoxSparseArray.valueAt(i).setSelected(false);
            }
        }
    }

    /**
     * true shows every option, false only the first nine.
     */
    public void changeView(boolean flag) {
        if (flag) {
            showTotalView();
        } else {
            showPartView();
        }
    }

    /**
     * Reads indexes 0 to 8, so the list needs at least nine options; the parent only enables the
     * toggle that leads here when there are more than nine.
     */
    private void showPartView() {
        List<ProductFilterOption> optionList = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            optionList.add(filterOptionList.get(i));
        }
        setNewData(optionList);
    }

    private void showTotalView() {
        setNewData(filterOptionList);
    }
}
