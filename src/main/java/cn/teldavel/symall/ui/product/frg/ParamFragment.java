/*
 * Shows a product's specifications in a full-screen dialog of checkbox rows. The user picks one
 * value per specification and a quantity, and the result is handed on for adding to a cart. The
 * ProductInfo comes through the arguments set by newInstance, is read in onCreate and is drawn in
 * onViewCreated via bindView. Every checkbox shares listener_resetParam, which records the pick in
 * map_checking and then re-derives each box's checked and enabled state from that map and the
 * allowed id combinations in enableChoices. On commit, the picked ids must match one allowed
 * combination, whose inner text becomes the choice sent to the host activity or to
 * ProductParamListener.
 */
package cn.teldavel.symall.ui.product.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.product.entity.ProductInfo;
import cn.teldavel.symall.ui.product.entity.ProductSpec;
import cn.teldavel.symall.ui.product.entity.ProductSpecValues;
import cn.teldavel.symall.ui.product.list.ProductListActivity;
import cn.teldavel.symall.ui.search.list.SearchProductListActivity;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.FlowLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ParamFragment extends DialogFragment implements View.OnClickListener {
    private Context mContext;
    private ProductInfo productInfo;
    private long productId;
    private List<ProductSpec> productSpecList;
    private ImageView niv_img;
    private TextView tv_name;
    private TextView tv_price;
    private TextView tv_quantity;
    /**
     * Starts at 1. bt_reduce never lets it fall below 1.
     */
    private int quantity = 1;
    private LinearLayout ll_params;
    private ProductParamListener productParamListener;
    /**
     * Each entry is an allowed combination of value ids, each id wrapped in dashes, e.g.
     * "-12-34-". getChoiceIndex searches for "-id-", and commit strips the first and last
     * characters. This list is replaced wholesale in bindView.
     */
    private List<String> enableChoices = new ArrayList<>();
    /**
     * At most one of these two is set in onCreate, depending on the host activity's type. Each one
     * routes commit to that activity's addToCart.
     */
    private ProductListActivity productListActivity;
    private SearchProductListActivity searchProductListActivity;

    /**
     * The ProductInfo is put in the arguments under "productInfo" so it survives fragment
     * recreation. onCreate reads it back under the same key.
     */
    public static ParamFragment newInstance(ProductInfo productInfo) {
        ParamFragment fragment = new ParamFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("productInfo", productInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            if (getActivity() instanceof ProductListActivity) {
                productListActivity = (ProductListActivity) getActivity();
            }
            if (getActivity() instanceof SearchProductListActivity) {
                searchProductListActivity = (SearchProductListActivity) getActivity();
            }
        }

        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
        Bundle bundle = getArguments();
        productInfo = (ProductInfo) bundle.getSerializable("productInfo");

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must be set before onViewCreated, because setSpecificView and getCheckViewRow inflate
        // their rows with mContext.
        mContext = getActivity();
        getDialog().getWindow().setBackgroundDrawableResource(R.color.darker2);
        View rootView = inflater.inflate(R.layout.params, container, false);
        // Tapping the backdrop closes the dialog, the same as the close button.
        rootView.findViewById(R.id.rl_bg).setOnClickListener(this);
        rootView.findViewById(R.id.ib_close).setOnClickListener(this);
        rootView.findViewById(R.id.bt_reduce).setOnClickListener(this);
        rootView.findViewById(R.id.bt_add).setOnClickListener(this);
        rootView.findViewById(R.id.bt_commit).setOnClickListener(this);
        niv_img = rootView.findViewById(R.id.niv_img);
        tv_name = rootView.findViewById(R.id.tv_name);
        tv_price = rootView.findViewById(R.id.tv_price);
        tv_quantity = rootView.findViewById(R.id.tv_quantity);
        tv_quantity.setOnClickListener(this);
        ll_params = rootView.findViewById(R.id.ll_params);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a ProductInfo nothing is bound, and productId stays 0.
        if (productInfo != null) {
            productId = productInfo.getId();
            bindView(productInfo);
        }

    }

    private void bindView(ProductInfo productInfo) {
        tv_name.setText(productInfo.getName());
        tv_price.setText("¥" + productInfo.getPrice());
        enableChoices = productInfo.getSpecificationGroup();
        productSpecList = productInfo.getProductSpecifications();
        setSpecificView(productSpecList);


    }

    /**
     * Adds one row per specification to ll_params, each holding a FlowLinearLayout of that
     * specification's value checkboxes. A null or empty list leaves ll_params empty.
     */
    private void setSpecificView(List<ProductSpec> productSpecList) {
        if (productSpecList == null || productSpecList.isEmpty()) {
            return;
        }
        int size = productSpecList.size();
        for (int i = 0; i < size; i++) {
            ProductSpec productSpec = productSpecList.get(i);
            List<ProductSpecValues> productSpecValues = productSpec.getProductSpecValues();
            View specRow = View.inflate(mContext, R.layout.specific_row, null);
            TextView tv_key = specRow.findViewById(R.id.tv_key);
            FlowLinearLayout fll_values = specRow.findViewById(R.id.fll_values);
            tv_key.setText(productSpec.getName());

            // Creating the checkboxes also registers them in listCheckbox and records default
            // values in map_checking.
            ArrayList<View> checkRow = getCheckViewRow(productSpecValues);
            for (int j = 0, jlen = checkRow.size(); j < jlen; j++) {
                View item = checkRow.get(j);
                fll_values.addView(item);
            }
            ll_params.addView(specRow);
        }
    }
    /**
     * Every checkbox from every row, so one refresh can update the whole dialog after any click.
     */
    private List<CheckBox> listCheckbox = new ArrayList<>();
    /**
     * Maps a specification id to the selected value id, so each specification holds at most one
     * pick. For example, with {5→12}, checking value 13 of specification 5 replaces the entry,
     * making it {5→13}.
     */
    private HashMap<Long, Long> map_checking = new HashMap<>();
    /**
     * CheckBox toggles its checked state before calling this listener, so isChecked already
     * reflects the state after the click.
     */
    private View.OnClickListener listener_resetParam = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.isEnabled()) {
                boolean isCheck = ((CheckBox) v).isChecked();
                ProductSpecValues productSpecValues = (ProductSpecValues) v.getTag();
                long specificationId = productSpecValues.getSpecificationId();
                long id = productSpecValues.getId();
                // Checking stores the pick and shows that value's image. Unchecking clears the
                // whole specification, because only one value per specification can be stored.
                if (isCheck) {
                    map_checking.put(specificationId, id);
                    GlideImageLoader.loadImageWithPlaceHolder(niv_img, productSpecValues.getProductImage(), R.drawable.pic_06);
                } else {
                    map_checking.remove(specificationId);
                }
                setCheckBoxesEnableStatus();
            }

        }

        // Rewrites each box from map_checking: only the mapped value of each specification stays
        // checked, which gives radio-button behavior within a row. It then enables only the values
        // that can still lead to an allowed combination.
        private void setCheckBoxesEnableStatus() {
            for (int i = 0, ilen = listCheckbox.size(); i < ilen; i++) {
                CheckBox checkBox = listCheckbox.get(i);
                ProductSpecValues productSpecValues = (ProductSpecValues) checkBox.getTag();
                long id = productSpecValues.getId();
                long specificationId = productSpecValues.getSpecificationId();

                if (map_checking.containsKey(specificationId)) {
                    // The map returns a Long and id is a long, so the comparison unboxes and
                    // compares numbers, not references.
                    checkBox.setChecked(map_checking.get(specificationId) == id);
                } else {
                    checkBox.setChecked(false);
                }

                checkBox.setEnabled(isCheckBoxEnable(id, specificationId));
            }

        }
    };

    /**
     * Builds one checkbox view per value. Each view carries its ProductSpecValues as its tag for
     * the listener. A value marked default starts checked and is recorded in map_checking; if a
     * specification has two defaults, the later one wins in the map.
     */
    private ArrayList<View> getCheckViewRow(List<ProductSpecValues> productSpecValuesList) {

        ArrayList<View> checkRow = new ArrayList<>();
        int size = productSpecValuesList.size();
        for (int i = 0; i < size; i++) {
            ProductSpecValues productSpecValues = productSpecValuesList.get(i);

            View specificItem = View.inflate(mContext, R.layout.specific_item, null);
            CheckBox cb_param = specificItem.findViewById(R.id.cb_param);
            cb_param.setOnClickListener(listener_resetParam);
            // Padding is given in raw pixels, not dp.
            cb_param.setPadding(30, 8, 30, 8);
            cb_param.setText(productSpecValues.getName());
            cb_param.setTag(productSpecValues);
            cb_param.setChecked(productSpecValues.isDefault());


            long parentId = productSpecValues.getSpecificationId();
            long id = productSpecValues.getId();
            if (cb_param.isChecked()) {
                map_checking.put(parentId, id);
            }
            // Each default value loads its image into the shared niv_img.
            if (productSpecValues.isDefault()) {
                GlideImageLoader.loadImageWithPlaceHolder(niv_img, productSpecValues.getProductImage(), R.drawable.pic_06);
            }
            listCheckbox.add(cb_param);
            checkRow.add(specificItem);
        }
        return checkRow;
    }

    /**
     * Pretends the candidate value is picked, replacing any current pick in its specification, and
     * asks whether an allowed combination contains all resulting ids. Example: picks {1→12} and
     * candidate (2, 34) give ids {12, 34}. The box is enabled only if some entry contains both
     * "-12-" and "-34-". An empty selection enables everything.
     */
    private boolean isCheckBoxEnable(long id, long parentId) {
        if (map_checking.size() == 0) {
            return true;
        }
        HashMap<Long, Long> map_clone = new HashMap<>();
        map_clone.putAll(map_checking);
        map_clone.put(parentId, id);
        List<Long> values = new ArrayList<>(map_clone.values());
        int index = getChoiceIndex(enableChoices, values);
        return index >= 0;
    }

    // Index of the first choice containing every value id as "-id-", or -1 if none does.
    private int getChoiceIndex(List<String> enableChoices, List<Long> values) {
        // Returns the first match in list order. The order of values does not matter, because each
        // id is tested with contains.
        for (int i = 0, ilen = enableChoices.size(); i < ilen; i++) {
            String enableChoice = enableChoices.get(i);
            boolean contain = true;
            for (int j = 0, jlen = values.size(); j < jlen; j++) {
                // Dashes on both sides keep id 2 from matching inside "-12-".
                String str = "-" + values.get(j) + "-";
                if (!enableChoice.contains(str)) {
                    contain = false;
                    break;
                }
            }
            if (contain) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_bg:
            case R.id.ib_close:
                dismiss();
                break;
            case R.id.bt_reduce:
                // Clamps at 1, so pressing reduce at 1 leaves the quantity unchanged.
                if (quantity > 1) {
                    quantity--;
                } else {
                    quantity = 1;
                }
                tv_quantity.setText(quantity + "");
                break;
            case R.id.bt_add:
                quantity++;
                tv_quantity.setText(quantity + "");
                break;
            case R.id.bt_commit:
                // Both branches can run in one press: first the host activity's addToCart, then
                // the listener. Each branch validates the selection on its own.
                if (productListActivity != null) {
                    productListAddToCart();
                }
                if (searchProductListActivity != null) {
                    searchProductListAddToCart();
                }

                if (productParamListener != null) {
                    // Stays empty for products without combinations, and is passed on as-is.
                    String choice = "";
                    if (!enableChoices.isEmpty()) {
                        // One pick is required per specification row before the combination lookup
                        // runs.
                        if (productSpecList.size() != map_checking.size()) {
                            MyUtil.showToast("请选择规格");
                            return;
                        }
                        List<Long> values = new ArrayList<>(map_checking.values());
                        int index = getChoiceIndex(enableChoices, values);
                        if (index < 0) {
                            MyUtil.showToast("请选择规格");
                            return;
                        }
                        String enableChoice = enableChoices.get(index);
                        // Strips the outer dashes, so "-12-34-" becomes "12-34".
                        choice = enableChoice.substring(1, enableChoice.length() - 1);
                    }
                    productParamListener.commit(productId + "", quantity + "", choice);

                }

                break;
        }

    }

    /**
     * Adds to the search list activity's cart. With no combinations it sends an empty choice.
     * Otherwise it needs one pick per specification and a matching combination. The dialog closes
     * only on success; on failure a toast is shown and the dialog stays open.
     */
    private void searchProductListAddToCart() {
        if (enableChoices.isEmpty()) {
            searchProductListActivity.addToCart(productId + "", quantity + "", "", "common");
            dismiss();
        } else {
            if (productSpecList.size() == map_checking.size()) {
                List<Long> values = new ArrayList<>(map_checking.values());
                int index = getChoiceIndex(enableChoices, values);
                if (index < 0) {
                    MyUtil.showToast("请选择规格");
                    return;
                }
                String enableChoice = enableChoices.get(index);
                String choice = enableChoice.substring(1, enableChoice.length() - 1);
                searchProductListActivity.addToCart(productId + "", quantity + "", choice, "common");
                dismiss();
            } else {
                MyUtil.showToast("请选择规格");
            }
        }
    }

    /**
     * Same flow as searchProductListAddToCart, but it calls ProductListActivity.addToCart.
     */
    private void productListAddToCart() {
        if (enableChoices.isEmpty()) {
            productListActivity.addToCart(productId + "", quantity + "", "", "common");
            dismiss();
        } else {
            if (productSpecList.size() == map_checking.size()) {
                List<Long> values = new ArrayList<>(map_checking.values());
                int index = getChoiceIndex(enableChoices, values);
                if (index < 0) {
                    MyUtil.showToast("请选择规格");
                    return;
                }
                String enableChoice = enableChoices.get(index);
                String choice = enableChoice.substring(1, enableChoice.length() - 1);
                productListActivity.addToCart(productId + "", quantity + "", choice, "common");
                dismiss();
            } else {
                MyUtil.showToast("请选择规格");
            }
        }
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public ParamFragment setProductParamListener(ProductParamListener productParamListener) {
        this.productParamListener = productParamListener;
        return this;
    }


    /**
     * Receives the product id, quantity and stripped choice as strings. The choice is empty when
     * the product has no combinations.
     */
    public interface ProductParamListener {
        void commit(String productId, String count, String choice);
    }
}
