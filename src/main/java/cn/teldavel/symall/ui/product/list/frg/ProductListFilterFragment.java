/*
 * Dialog fragment, docked to the end edge, for choosing a brand, a price range and attribute
 * options for a product category, and handing the choices back to ProductListActivity. newInstance
 * packs the earlier choices into arguments. initEventAndData unpacks them, sets up three adapters
 * (an attribute list whose header holds the brand and price grids) and asks the presenter for the
 * category's filter data, which comes back through showProductListFilter. initEventAndData uses
 * the views that onViewCreated inflates and finds. Reset clears all three adapters. Complete sets
 * a flag so that onDismiss gathers each adapter's selection and passes it to completeFilter.
 */
package cn.teldavel.symall.ui.product.list.frg;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.product.entity.ProductBrand;
import cn.teldavel.symall.ui.product.entity.ProductFilter;
import cn.teldavel.symall.ui.product.entity.ProductFilterAttribute;
import cn.teldavel.symall.ui.product.entity.ProductFilterOption;
import cn.teldavel.symall.ui.product.entity.SerializableMap;
import cn.teldavel.symall.ui.product.list.ProductListActivity;
import cn.teldavel.symall.ui.product.list.adapter.ProductListBrandAdapter;
import cn.teldavel.symall.ui.product.list.adapter.ProductListFilterAdapter;
import cn.teldavel.symall.ui.product.list.adapter.ProductListPriceAdapter;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * @描述: 商品列表筛选弹出框
 */
public class ProductListFilterFragment extends BaseDialogMVPFragment<ProductListFilterPresenter> implements ProductListFilterContract.IProductListFilterView {
    /**
     * Set only when the host activity is a ProductListActivity. onDismiss delivers the result
     * through it.
     */
    private ProductListActivity syProductListActivity;
    private RecyclerView rvProductListFilter;
    private ProductListFilterAdapter filterAdapter;
    private List<ProductFilterAttribute> attributeList;
    private String productCategoryId;

    private LinearLayout headerView;
    private View brandView, priceView;
    private TextView tvBrandTitle, tvPriceTitle;
    private RecyclerView rvBrand, rvPrice;
    /**
     * -1 means no brand is chosen. brandSelectedPosition is an index into totalProductBrandList,
     * also -1 for none.
     */
    private int selectedBrandId=-1;
    private int brandSelectedPosition = -1;
    private String selectedPrice;
    private int priceSelectedPosition = -1;
    /**
     * totalProductBrandList is the full list from the server. productBrandList is what the grid
     * shows while collapsed: the first nine brands, or all of them when there are nine or fewer.
     */
    private List<ProductBrand> totalProductBrandList, productBrandList;
    private List<String> filterPriceList;
    /**
     * True while the brand grid shows the full list instead of the first nine.
     */
    private boolean isBrandOpen = false;
    private ProductListBrandAdapter brandAdapter;
    private ProductListPriceAdapter priceAdapter;
    private Drawable drawableOpen, drawableShrink;

    private ProductBrand selectedBrand;
    /**
     * The attribute choices passed in by the caller. The attribute adapter works on this map and
     * hands it back on completion.
     */
    private Map<Long, ProductFilterOption> filterAttributeMap;
    private TextView reset, complete;
    /**
     * Separates a dismiss caused by the complete button from any other dismissal, so only the
     * former delivers results.
     */
    private boolean isComplete;

    /**
     * The map is wrapped in SerializableMap so it can travel in the Bundle through
     * putSerializable. The argument keys written here are the ones initEventAndData reads back.
     */
    public static ProductListFilterFragment newInstance(String productCategoryId,ProductBrand selectedBrand,Map<Long, ProductFilterOption> filterAttributeMap,String selectedPriceStr) {
        ProductListFilterFragment fragment = new ProductListFilterFragment();
        SerializableMap serializableMap=new SerializableMap();
        serializableMap.setFilterAttributeMap(filterAttributeMap);
        Bundle args = new Bundle();
        args.putString("productCategoryId", productCategoryId);
        args.putSerializable("selectedBrand",selectedBrand);
        args.putSerializable("serializableMap",serializableMap);
        args.putString("selectedPrice",selectedPriceStr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_list_frg_filter;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        productCategoryId = getArguments().getString("productCategoryId");
        // Expects arguments built by newInstance. The map is unwrapped from its SerializableMap
        // holder.
        SerializableMap serializableMap=(SerializableMap)getArguments().getSerializable("serializableMap");
        filterAttributeMap=serializableMap.getFilterAttributeMap();

        selectedBrand= (ProductBrand) getArguments().getSerializable("selectedBrand");

        // With no brand passed in, selectedBrandId stays -1.
        if(selectedBrand!=null){
            selectedBrandId= (int) selectedBrand.getId();
        }

        selectedPrice=getArguments().getString("selectedPrice");

        // The attribute adapter receives the incoming map, so earlier attribute choices are shown
        // from the start.
        filterAdapter = new ProductListFilterAdapter(filterAttributeMap);

        rvProductListFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvProductListFilter.setAdapter(filterAdapter);

        // Each adapter is built only when null, so an existing adapter keeps its selection state.
        if(brandAdapter==null){
            brandAdapter=new ProductListBrandAdapter(selectedBrandId,this);
        }
        rvBrand.setLayoutManager(new GridLayoutManager(mContext, 3,GridLayoutManager.VERTICAL,false));
        rvBrand.addItemDecoration(new GridSpacingItemDecoration(1, 5, true));
        rvBrand.setAdapter(brandAdapter);

        if(priceAdapter==null){
            // priceSelectedPosition is still -1 here. The real position is worked out in
            // setPriceData once the price list exists.
            priceAdapter=new ProductListPriceAdapter(priceSelectedPosition);
        }
        rvPrice.setLayoutManager(new GridLayoutManager(mContext, 3,GridLayoutManager.VERTICAL,false));
        rvPrice.addItemDecoration(new GridSpacingItemDecoration(1, 5, true));
        rvPrice.setAdapter(priceAdapter);

        // The brand and price sections sit in this header, so they scroll together with the
        // attribute rows as one list.
        filterAdapter.addHeaderView(headerView);

        getDrawable();
        setListener();
        // The result arrives later through showProductListFilter. Until then the brand and price
        // grids are empty.
        mPresenter.getProductListFilter(productCategoryId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requests a title-less dialog window.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getActivity() instanceof ProductListActivity) {
            syProductListActivity=(ProductListActivity)getActivity();
        }
        rvProductListFilter = mRootView.findViewById(R.id.rv_product_filter);

        // The parent is passed only for layout parameters. attachToRoot is false because the
        // header is added to the adapter instead.
        headerView= (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.product_list_filter_header,(ViewGroup) rvProductListFilter.getParent(),false);

        // The brand and price sections are inflated from the same item layout, each with its own
        // title and grid.
        brandView=LayoutInflater.from(mContext).inflate(R.layout.product_list_frg_filter_item,(ViewGroup) rvProductListFilter.getParent(),false);
        tvBrandTitle=brandView.findViewById(R.id.filter_title);
        rvBrand=brandView.findViewById(R.id.rv_product_filter_item);

        priceView=LayoutInflater.from(mContext).inflate(R.layout.product_list_frg_filter_item,(ViewGroup) rvProductListFilter.getParent(),false);
        tvPriceTitle=priceView.findViewById(R.id.filter_title);
        rvPrice=priceView.findViewById(R.id.rv_product_filter_item);

        reset=mRootView.findViewById(R.id.filter_reset);
        complete=mRootView.findViewById(R.id.filter_complete);

        // Brand comes first, then price. setBrandData may later remove the brand section.
        headerView.addView(brandView);
        headerView.addView(priceView);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog sits against the end edge of the screen, and a white background replaces the
        // default window background.
        params.gravity = Gravity.END;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * The loading, content and error callbacks are empty, so the presenter's calls to them change
     * nothing on screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    protected ProductListFilterPresenter getPresenter() {
        return new ProductListFilterPresenter(mContext,this);
    }

    private void getDrawable(){
        // Bounds are set because setCompoundDrawables draws each drawable at its own bounds.
        drawableOpen = getResources().getDrawable(R.drawable.option_open);
        drawableOpen.setBounds(0, 0, drawableOpen.getMinimumWidth(), drawableOpen.getMinimumHeight());
        drawableShrink = getResources().getDrawable(R.drawable.option_shrink);
        drawableShrink.setBounds(0, 0, drawableShrink.getMinimumWidth(), drawableShrink.getMinimumHeight());
    }

    private void setListener() {
        // Both buttons share one listener class, which picks the action by view id.
        reset.setOnClickListener(new FilterOnclickListener());
        complete.setOnClickListener(new FilterOnclickListener());

        // 品牌标题，点击展开事件
        tvBrandTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the current index from the field. Expanding or collapsing keeps the same
                // brand highlighted when it is visible.
                brandSelectedPosition = getBrandSelectedPosition();
                if (isBrandOpen) {
                    isBrandOpen = false;
                    tvBrandTitle.setCompoundDrawables(null,null,drawableOpen, null);
                    //收起的时候，如果选中项在前9个品牌中，则直接选中品牌列表中数据项
                    if (brandSelectedPosition <= 8 && brandSelectedPosition >= 0) {
                        brandAdapter.refreshUI((int) productBrandList.get(brandSelectedPosition).getId(), productBrandList);
                    } else {
                        brandAdapter.refreshUI(-1, productBrandList);
                    }
                } else {
                    if (brandAdapter != null) {
                        isBrandOpen = true;
                        tvBrandTitle.setCompoundDrawables(null,null,drawableShrink, null);
                        //展开的时候，如果有选中项，则选中总品牌列表中对应数据项
                        if(brandSelectedPosition>=0){
                            brandAdapter.refreshUI((int) totalProductBrandList.get(brandSelectedPosition).getId(), totalProductBrandList);
                        }else{
                            brandAdapter.refreshUI(-1, totalProductBrandList);
                        }
                    }
                }
            }
        });
    }

    /**
     * Public, so the index can be updated from outside. The title click handler reads it back
     * through the getter.
     */
    public void setBrandSelectedPosition(int brandSelectedPosition) {
        this.brandSelectedPosition = brandSelectedPosition;
    }

    public int getBrandSelectedPosition() {
        return brandSelectedPosition;
    }

    /**
     * 获取品牌列表选中项的索引
     */
    public int getBrandSelectedPosition(List<ProductBrand> totalProductBrandList,ProductBrand selectedBrand) {
        if(totalProductBrandList==null || totalProductBrandList.size()<0 || selectedBrand==null){
            return -1;
        }
        for (int i = 0; i < totalProductBrandList.size(); i++) {
            if (totalProductBrandList.get(i).getId() == selectedBrand.getId()) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public void showProductListFilter(ProductFilter productFilter) {
        // A null filter closes the dialog and shows a toast instead of showing empty sections.
        if(productFilter==null){
            dismiss();
            MyUtil.showToast("暂无筛选条件");
        }else{
            totalProductBrandList = productFilter.getBrands();
            attributeList = productFilter.getAttributes();

            //获取从筛选页面传过来的品牌id
            selectedBrandId = getSelectedBrandId(selectedBrand);

            setBrandData();
            setPriceData();
            filterAdapter.setNewData(attributeList);
        }
    }

    /**
     * 设置品牌数据、状态选择等
     */
    private void setBrandData() {
        if(totalProductBrandList!=null && totalProductBrandList.size()>0){
            brandSelectedPosition = getBrandSelectedPosition(totalProductBrandList,selectedBrand);
            tvBrandTitle.setText("品牌");
            productBrandList = new ArrayList<>();
            // With more than nine brands, the title gets the open icon and becomes clickable to
            // expand. For example, 14 brands shows 9 at first. With nine or fewer, all brands are
            // shown and the title is neither clickable nor marked with an icon.
            if (totalProductBrandList.size() > 9) {
                tvBrandTitle.setCompoundDrawables(null, null, drawableOpen, null);
                tvBrandTitle.setClickable(true);
                for (int i = 0; i < 9; i++) {
                    productBrandList.add(totalProductBrandList.get(i));
                }
            } else {
                tvBrandTitle.setCompoundDrawables(null, null, null, null);
                tvBrandTitle.setClickable(false);
                for (int i = 0; i < totalProductBrandList.size(); i++) {
                    productBrandList.add(totalProductBrandList.get(i));
                }
            }
            brandAdapter.setSelectedBrandId(selectedBrandId);
            brandAdapter.setNewData(productBrandList);
        }else{
            // With no brands, the whole brand section is taken out of the header.
            headerView.removeView(brandView);
        }
    }

    /**
     * 获取从筛选页面选中的品牌id，如果品牌为空则返回传过来的品牌id
     */
    private int getSelectedBrandId(ProductBrand selectedBrand) {
        // Without a passed-in brand, the current field value is returned unchanged.
        if(selectedBrand==null){
            return selectedBrandId;
        }
        // Requires totalProductBrandList to be set whenever a brand is given.
        // showProductListFilter assigns it first.
        for(int i=0;i<totalProductBrandList.size();i++){
            if(totalProductBrandList.get(i).getId()==selectedBrand.getId()){
                selectedBrandId= (int) selectedBrand.getId();
                break;
            }
        }
        return selectedBrandId;
    }

    /**
     * 设置价格数据
     */
    private void setPriceData() {
        tvPriceTitle.setText("价格");
        // The list is built before the lookup, because getSelectedPricePosition searches
        // filterPriceList.
        filterPriceList=getPriceList();
        priceSelectedPosition = getSelectedPricePosition(selectedPrice);
        priceAdapter.setSelectedPricePosition(priceSelectedPosition);
        priceAdapter.setNewData(filterPriceList);
    }

    /**
     * A fixed list of ranges. Selection matches these strings exactly.
     */
    private List<String> getPriceList() {
        List<String> priceList=new ArrayList<>();
        priceList.add("0-20");
        priceList.add("20-50");
        priceList.add("50-100");
        priceList.add("100-200");
        priceList.add("200-500");
        priceList.add("1000-9999");
        return priceList;
    }


    /**
     * Returns the index of the last range equal to selectedPrice, or -1. Example: "50-100" gives
     * 2, while an empty string or a range not in the list gives -1.
     */
    private int getSelectedPricePosition(String selectedPrice) {
        if(StringUtils.isEmpty(selectedPrice)){
            return -1;
        }
        if(filterPriceList==null || filterPriceList.size()<=0){
            return -1;
        }
        int selectedPostition=-1;
        for (int i = 0; i < filterPriceList.size(); i++) {
          if(selectedPrice.equals(filterPriceList.get(i))){
              selectedPostition=i;
          }
        }
        return selectedPostition;
    }

    /**
     * 将所有品牌，价格，属性选择状态，初始化
     */
    private void reset(){
        // Clears the brand boxes and stored selection, then redraws the grid.
        brandAdapter.resetBrandCheckBox();
        brandAdapter.setSelectedBrand(null);
        brandAdapter.setSelectedBrandId(-1);
        brandAdapter.notifyDataSetChanged();

        // The position is set to -1 before boxes are cleared and redrawn, so rebinding does not
        // mark the old range again.
        priceAdapter.setSelectedPricePosition(-1);
        priceAdapter.resetPriceCheckBox();
        priceAdapter.notifyDataSetChanged();

        // Clears the attribute choices held in the attribute adapter's map.
        filterAdapter.resetFilterAttributeMap();
    }

    private void complete(){
        // The flag must be set before dismiss, because onDismiss reads it.
        isComplete=true;
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only a dismiss from the complete button delivers choices. Any other dismissal discards
        // them.
        if(isComplete){
            selectedBrand=brandAdapter.getProductSelectedBrand();
            selectedPrice=priceAdapter.getProductSelectedPrice();
            filterAttributeMap=filterAdapter.getFilterAttributeMap();
            // Requires a ProductListActivity host, since syProductListActivity is otherwise null.
            // The flag is then cleared so a later dismissal does not deliver again.
            syProductListActivity.completeFilter(selectedBrand,filterAttributeMap,selectedPrice);
            isComplete=false;
        }
    }

    private class FilterOnclickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            // Dispatches on the layout ids of the complete and reset buttons.
            int id=view.getId();
            switch (id){
                case R.id.filter_complete:
                    complete();
                    break;
                case R.id.filter_reset:
                    reset();
                    break;
            }
        }
    }
}
