/*
 * Lists the filter attributes, each row holding a three-column grid of option checkboxes run by
 * its own ProductListFilterOptionAdapter. All rows share filterAttributeMap, which maps a property
 * index to the chosen option; child adapters read it on bind and write to it on click. An
 * attribute with more than nine options first shows nine, and tapping its title expands or
 * collapses the grid. resetFilterAttributeMap unchecks the boxes in every child adapter and
 * empties the map.
 */
package cn.teldavel.symall.ui.product.list.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.ui.product.entity.ProductFilterAttribute;
import cn.teldavel.symall.ui.product.entity.ProductFilterOption;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品搜索过滤列表
 */
public class ProductListFilterAdapter extends BaseQuickAdapter<ProductFilterAttribute, BaseViewHolder> {
    /**
     * Expanded state per property index cast to int; false means only nine options show.
     */
    private SparseBooleanArray filterTitleStatus;
    private Drawable drawableOpen;
    /**
     * Every bound attribute is appended, so rebinding a row adds it again; the reset loop only
     * unchecks boxes, so repeats do no harm there.
     */
    private List<ProductFilterAttribute> attributeList;
    /**
     * The child adapter built by the latest bind of each property index; a rebind replaces the
     * entry.
     */
    private SparseArray<ProductListFilterOptionAdapter> filterOptionAdapterSparseArray;
    private Drawable drawableShrink;
    /**
     * Created by the first setFilterAttributeMap call, which the constructor makes, so it is never
     * null afterwards.
     */
    private Map<Long, ProductFilterOption> filterAttributeMap;

    public ProductListFilterAdapter(Map<Long, ProductFilterOption> filterOptionMap) {
        super(R.layout.product_list_frg_filter_item);
        this.setFilterAttributeMap(filterOptionMap);
        filterTitleStatus = new SparseBooleanArray();
        filterOptionAdapterSparseArray = new SparseArray<>();
        attributeList = new ArrayList<>();
        getDrawable();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductFilterAttribute productFilterAttribute) {
        if (productFilterAttribute == null) return;
        List<ProductFilterOption> mOptionList = productFilterAttribute.getOptions();
        TextView filterTitle = baseViewHolder.getView(R.id.filter_title);
        baseViewHolder.setText(R.id.filter_title, productFilterAttribute.getName());
        filterTitle.setTag(productFilterAttribute);
        // Only more than nine options enables the toggle, and each bind collapses the row again;
        // with exactly nine the title is disabled and all nine fit.
        if (mOptionList != null && mOptionList.size() > 9) {
            filterTitle.setCompoundDrawables(null, null, drawableOpen, null);
            filterTitle.setEnabled(true);
            filterTitleStatus.put((int) productFilterAttribute.getPropertyIndex(), false);
        } else {
            filterTitle.setCompoundDrawables(null, null, null, null);
            filterTitle.setEnabled(false);
        }
        // A new child adapter on each bind, given this adapter so it can read and update the
        // shared map.
        ProductListFilterOptionAdapter filterOptionAdapter = new ProductListFilterOptionAdapter(mOptionList, productFilterAttribute,this);
        filterOptionAdapterSparseArray.put((int) productFilterAttribute.getPropertyIndex(), filterOptionAdapter);
        attributeList.add(productFilterAttribute);
        //装载自己布局中的RecyclerView
        RecyclerView mRecyclerView = baseViewHolder.getView(R.id.rv_product_filter_item);
        //设置布局管理器
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        // A recycled RecyclerView keeps its decorations, so spacing is added only the first time
        // to avoid doubling it.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, 5, true));
        }
        mRecyclerView.setAdapter(filterOptionAdapter);

        List<ProductFilterOption> optionList;
        // Fourteen options give a list of the first nine; tapping the title then shows all
        // fourteen. With exactly nine the copy holds the same items.
        if (mOptionList != null && mOptionList.size() >= 9) {
            optionList = new ArrayList<>();
            for (int i = 0; i < 9; i++) {
                optionList.add(mOptionList.get(i));
            }
        } else {
            optionList = mOptionList;
        }
        filterOptionAdapter.setNewData(optionList);
        filterTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductFilterAttribute mAttribute = (ProductFilterAttribute) view.getTag();
                // Reads the state by the tagged attribute's index, then flips the state, the title
                // arrow and the child grid together.
                if (filterTitleStatus.get((int) mAttribute.getPropertyIndex())) {
                    filterTitleStatus.put((int) productFilterAttribute.getPropertyIndex(), false);
                    filterTitle.setCompoundDrawables(null, null, drawableOpen, null);
                    filterOptionAdapter.changeView(false);
                } else {
                    filterTitle.setCompoundDrawables(null, null, drawableShrink, null);
                    filterTitleStatus.put((int) productFilterAttribute.getPropertyIndex(), true);
                    filterOptionAdapter.changeView(true);
                }
            }
        });
    }

    public Map<Long, ProductFilterOption> getFilterAttributeMap() {
        return filterAttributeMap;
    }

    /**
     * Merges instead of replacing: keys in the argument overwrite, other keys stay, and null
     * changes nothing. A child passing back the map it got from getFilterAttributeMap merges the
     * map into itself.
     */
    public void setFilterAttributeMap(Map<Long, ProductFilterOption> filterAttributeMap) {
        if (this.filterAttributeMap == null)
            this.filterAttributeMap = new HashMap<>(); //初始化MAP类
        if (filterAttributeMap != null && filterAttributeMap.size() >= 0) {
            this.filterAttributeMap.putAll(filterAttributeMap);
        }
    }

    /**
     * Unchecks the boxes in each known child adapter, then empties the map, so later binds find no
     * choice and show every box unchecked.
     */
    public void resetFilterAttributeMap() {
        if (filterOptionAdapterSparseArray != null
                && filterOptionAdapterSparseArray.size() > 0) {
            for (int i = 0; i < attributeList.size(); i++) {
                if (filterOptionAdapterSparseArray.get((int) attributeList.get(i).getPropertyIndex()) != null)
                    filterOptionAdapterSparseArray.get((int) attributeList.get(i).getPropertyIndex()).resetFilterOptionCheckBox();
            }
        }
        if (filterAttributeMap != null) {
            filterAttributeMap.clear();
        }
    }

    /**
     * Loads the open and shrink arrows and sets bounds to their minimum size; setCompoundDrawables
     * draws nothing without bounds.
     */
    private void getDrawable() {
        drawableOpen = CoreApplication.getInstance().getResources().getDrawable(R.drawable.option_open);
        drawableOpen.setBounds(0, 0, drawableOpen.getMinimumWidth(), drawableOpen.getMinimumHeight());
        drawableShrink = CoreApplication.getInstance().getResources().getDrawable(R.drawable.option_shrink);
        drawableShrink.setBounds(0, 0, drawableShrink.getMinimumWidth(), drawableShrink.getMinimumHeight());
    }
}
