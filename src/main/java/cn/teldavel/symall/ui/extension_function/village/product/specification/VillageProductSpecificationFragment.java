/*
 * Shows a bottom-sheet dialog where a shopper picks one value per product specification and, when
 * asked, a quantity, then reports the chosen combination to a listener. A ProductSpecification
 * arrives through the arguments; onCreate unpacks its spec groups and combination strings,
 * onViewCreated binds the views, and onActivityCreated fills in product details and builds one row
 * of checkboxes per group. map_checking holds the current pick per group and is the state every
 * checkbox click changes; after each change all checkboxes are re-synced and disabled when picking
 * them could match no combination. Confirming finds the first combination holding every pick and
 * passes it, with the quantity text, to ChoseSpecificationListener.
 */
package cn.teldavel.symall.ui.extension_function.village.product.specification;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseDialogFragment;
import cn.teldavel.symall.ui.extension_function.village.cart.entity.VillageCartInfo;
import cn.teldavel.symall.ui.product.entity.ProductDetail;
import cn.teldavel.symall.ui.product.entity.ProductInfo;
import cn.teldavel.symall.ui.product.entity.ProductSpec;
import cn.teldavel.symall.ui.product.entity.ProductSpecValues;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.PriceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.FlowLinearLayout;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Clicks on the background, close icon, confirm button and both stepper buttons all go to this
 * class's onClick; checkboxes use their own CheckBoxListener.
 */
public class VillageProductSpecificationFragment extends BaseDialogFragment implements View.OnClickListener {
    private ChoseSpecificationListener choseSpecificationListener;
    private ImageView ivProduct;
    private TextView tvPrice;
    private TextView tvStock;
    private TextView tvName;
    private LinearLayout llSpecificationContent;
    private RelativeLayout rlSpecificationQuantity;
    private EditText etQuantity;
    private View viewBg;
    private TextView tvReduce;
    private TextView tvPlus;

    private ProductSpecification data;
    private List<ProductSpec> productSpecList;
    private List<String> enableChoices;
    /**
     * Starts at "1" and is replaced by the data's quantity when that is non-empty; it is then
     * re-read from the field on every step and on confirm.
     */
    private String quantity = "1";
    private boolean isShowQuantity;

    /**
     * Every checkbox of every group, in display order; each carries its ProductSpecValues as tag,
     * so the refresh pass can read its value id and group id.
     */
    private final List<CheckBox> listCheckbox = new ArrayList<>();
    /**
     * Maps a spec group id to the chosen value id, so each group holds at most one pick; default
     * values seed it and clicks put, replace or remove entries.
     */
    private final HashMap<Long, Long> map_checking = new HashMap<>();

    /**
     * The data goes through the arguments bundle, so the framework can recreate the fragment with
     * the same input; onCreate reads it back under the same keys.
     */
    public static VillageProductSpecificationFragment newInstance(ProductSpecification data, boolean isShowQuantity) {
        VillageProductSpecificationFragment fragment = new VillageProductSpecificationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", data);
        bundle.putBoolean("isShowQuantity", isShowQuantity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //设置无TitleBar
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View rootView = inflater.inflate(R.layout.frg_village_product_specification, null);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing data leaves both lists null; initParamsView then builds no rows and confirm
        // takes the no-combination path.
        data = (ProductSpecification) getArguments().get("item");
        isShowQuantity = getArguments().getBoolean("isShowQuantity", false);

        if (null != data) {
            productSpecList = data.getProductSpecificationList();
            // getChoiceIndex matches entries by searching for "-id-" and getSpecParam drops each
            // entry's first and last character, so entries are read as value ids wrapped in and
            // separated by '-'.
            enableChoices = data.getSpecificationGroupList();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound here and filled in onActivityCreated, which the framework calls after
        // onViewCreated, so these fields are set by then.
        viewBg = view.findViewById(R.id.view_bg);
        ivProduct = (ImageView) view.findViewById(R.id.iv_product);
        tvPrice = (TextView) view.findViewById(R.id.tv_price);
        tvStock = (TextView) view.findViewById(R.id.tv_stock);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        llSpecificationContent = (LinearLayout) view.findViewById(R.id.ll_specification_content);
        rlSpecificationQuantity = (RelativeLayout) view.findViewById(R.id.rl_specification_quantity);
        tvReduce = (TextView) view.findViewById(R.id.tv_reduce);
        tvPlus = (TextView) view.findViewById(R.id.tv_plus);
        etQuantity = (EditText) view.findViewById(R.id.et_product_count);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvEnsure = (TextView) view.findViewById(R.id.tv_ensure);

        viewBg.setOnClickListener(this);
        tvReduce.setOnClickListener(this);
        tvPlus.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvEnsure.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (null != data) {
            String image = data.getImage();
            GlideImageLoader.loadImageWithPlaceHolder(ivProduct, image, R.drawable.def_image);

            String price = data.getPrice();
            PriceUtil.setPrice(tvPrice, price, new RelativeSizeSpan(1.3f), new RelativeSizeSpan(1.0f));

            String stock = data.getStock();
            if (!TextUtils.isEmpty(stock)) {
                // Stock may hold a decimal; longValue drops the fraction, so "12.00" shows as 12.
                stock = "库存:" + new BigDecimal(stock).longValue();
                tvStock.setText(stock);
            }

            // INVISIBLE rather than GONE keeps the stock line's space when there is no stock, as
            // with data built from a cart item, which sets none.
            tvStock.setVisibility(TextUtils.isEmpty(stock) ? View.INVISIBLE : View.VISIBLE);

            tvName.setText(data.getName());

            // Only setDataByVillageCartItem sets quantity, so a product opened from its info or
            // detail starts at "1".
            if (!TextUtils.isEmpty(data.getQuantity())) {
                quantity = data.getQuantity();
            }

            // Same bounds as changeQuantity: at "1" minus is disabled, and plus turns off once the
            // count reaches 10000.
            long amount = new BigDecimal(quantity).longValue();
            tvReduce.setEnabled(amount > 1);
            tvPlus.setEnabled(amount < 10000);
            etQuantity.setText(quantity);
        }

        // Hidden with GONE when quantity isn't wanted, yet the field is still read and sent on
        // confirm.
        rlSpecificationQuantity.setVisibility(isShowQuantity ? View.VISIBLE : View.GONE);

        initParamsView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pins the sheet to the bottom at full width and two thirds of the device height; for a
        // 1920-pixel-tall device that is 1280 pixels. The transparent background lets the layout's
        // own background show instead of the default dialog frame.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = CoreApplication.DEVICE_HEIGHT * 2 / 3;
        window.setAttributes(lp);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Builds one titled row per spec group with a checkbox per value in a flow layout; values
     * flagged default start checked and seed map_checking.
     */
    private void initParamsView() {
        if (null != productSpecList && productSpecList.size() > 0) {
            for (int i = 0; i < productSpecList.size(); i++) {
                ProductSpec productSpec = productSpecList.get(i);
                List<ProductSpecValues> productSpecValues = productSpec.getProductSpecValues();
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.village_product_specification_param, null);
                TextView tvParamTitle = (TextView) view.findViewById(R.id.tv_param_title);
                FlowLinearLayout fllParam = (FlowLinearLayout) view.findViewById(R.id.fll_param);
                tvParamTitle.setText(productSpec.getName());

                for (int j = 0; j < productSpecValues.size(); j++) {
                    ProductSpecValues psValue = productSpecValues.get(j);
                    View paramView = LayoutInflater.from(getActivity()).inflate(R.layout.village_product_specification_param_item, null);
                    CheckBox cb = (CheckBox) paramView.findViewById(R.id.cb_spec_value);
                    cb.setText(psValue.getName());
                    cb.setTag(psValue);
                    fllParam.addView(paramView);

                    // If a group flags several defaults, put keeps the last one, and the refresh
                    // pass then leaves only that one checked.
                    if (psValue.isDefault()) {
                        long psvId = psValue.getId();
                        long psId = psValue.getSpecificationId();
                        map_checking.put(psId, psvId);
                    }
                    cb.setChecked(psValue.isDefault());

                    cb.setOnClickListener(new CheckBoxListener());
                    listCheckbox.add(cb);
                }

                llSpecificationContent.addView(view);

                // Called after each group, so earlier passes run before later groups' defaults are
                // in the map; the pass after the last group covers every checkbox with the full
                // map.
                setCheckBoxesEnableStatus();
            }
        }
    }

    /**
     * A CheckBox toggles itself before onClick runs, so isChecked already shows the new state.
     * Picking another value in the same group replaces the map entry; clicking the checked one
     * clears the group.
     */
    private class CheckBoxListener implements View.OnClickListener {
        @Override
        public void onClick(View buttonView) {
            if (buttonView.isEnabled()) {
                boolean isCheck = ((CheckBox) buttonView).isChecked();
                ProductSpecValues tag = (ProductSpecValues) buttonView.getTag();
                long psvId = tag.getId();
                long psId = tag.getSpecificationId();

                if (isCheck) {
                    map_checking.put(psId, psvId);
                } else {
                    map_checking.remove(psId);
                }
            }
            // Runs even for a disabled box, re-syncing every checkbox with map_checking.
            setCheckBoxesEnableStatus();
        }
    }

    /**
     * 设置 CheckBox 选中及可用状态
     */
    private void setCheckBoxesEnableStatus() {
        // For each checkbox the checked state comes straight from map_checking, and the enabled
        // state asks whether swapping that box's value into its group's pick still matches some
        // combination.
        for (int i = 0; i < listCheckbox.size(); i++) {
            CheckBox cb = listCheckbox.get(i);
            ProductSpecValues tag = (ProductSpecValues) cb.getTag();
            long psvId = tag.getId();
            long psId = tag.getSpecificationId();

            if (map_checking.containsKey(psId)) {
                long specifiedId = map_checking.get(psId);
                cb.setChecked(specifiedId == psvId);
            } else {
                cb.setChecked(false);
            }

            //添加自己的 key-value
            boolean enable = isCheckBoxEnable(psvId, psId);
            cb.setEnabled(enable);
        }
    }

    /**
     * 判断是否该设置为可选
     *
     * @param psvId 选项 id
     * @param psId  规格 id
     * @return true：可选，false：不可选
     */
    private boolean isCheckBoxEnable(long psvId, long psId) {
        // With nothing picked every box is enabled without consulting the combinations.
        if (map_checking.size() == 0) {
            return true;
        }

        // Works on a copy so the trial pick leaves the live selection alone; the put replaces this
        // group's current pick. Example: picks {1→10, 2→20} and testing value 21 of group 2 checks
        // ids 10 and 21 together.
        HashMap<Long, Long> map = new HashMap<>(map_checking);
        map.put(psId, psvId);

        List<Long> enableSelectedWithCondition = new ArrayList<>(map.values());
        int choiceIndex = getChoiceIndex(enableChoices, enableSelectedWithCondition);
        return choiceIndex >= 0;
    }

    /**
     * @param strings             可选的
     * @param enableWithCondition 所有选中的
     * @return 第一个包含所有选中 id 的可选组合的下标，没有则返回 -1
     */
    public int getChoiceIndex(List<String> strings, List<Long> enableWithCondition) {
        // An empty id list matches the first entry and returns 0; an empty combination list
        // returns -1.
        int length = strings.size();

        for (int i = 0; i < length; i++) {
            String string = strings.get(i);

            boolean contains = true;
            for (int j = 0, length1 = enableWithCondition.size(); j < length1; j++) {
                long sub = enableWithCondition.get(j);

                // The dashes on both sides keep id 2 from matching inside "-12-". Example:
                // "-10-21-" contains both "-10-" and "-21-", so ids 10 and 21 match it.
                if (!string.contains("-" + sub + "-")) {
                    //不包含 -id- 则该组合不匹配
                    contains = false;
                    break;
                }
            }
            if (contains) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onClick(View view) {
        // Background tap and close icon both dismiss without calling the listener.
        switch (view.getId()) {
            case R.id.view_bg:
            case R.id.iv_close:// 关闭
                dismiss();
                break;
            case R.id.tv_ensure:// 获取结果
                getSpecParam();
                break;
            case R.id.tv_reduce:// 减少一个
                reduce();
                break;
            case R.id.tv_plus:// 增加一个
                plus();
                break;
            default:
                break;
        }
    }

    private void reduce() {
        changeQuantity(-1);
    }

    private void plus() {
        changeQuantity(1);
    }

    /**
     * Steps the count field by one. Example: field "2" minus one gives 1, which disables minus;
     * field "9999" plus one gives 10000, which disables plus. A field that holds no number is left
     * as it is.
     */
    private void changeQuantity(int step) {
        // Reads the field rather than the stored count, so a typed number is what gets stepped.
        quantity = etQuantity.getText().toString().trim();
        long amount;
        try {
            amount = new BigDecimal(quantity).longValue() + step;
        } catch (NumberFormatException e) {
            return;
        }
        tvReduce.setEnabled(amount > 1);
        tvPlus.setEnabled(amount < 10000);
        etQuantity.setText(String.valueOf(amount));
    }


    private void getSpecParam() {
        String param;

        // With no combinations there is nothing to match, so confirm sends an empty param together
        // with the quantity.
        if (null != enableChoices && enableChoices.size() != 0) {
            // Requires one pick in every group; fewer map entries than groups shows the prompt and
            // keeps the dialog open.
            if (productSpecList.size() == map_checking.size()) {
                List<Long> enableSelectedWithCondition = new ArrayList<>(map_checking.values());

                int choiceIndex = getChoiceIndex(enableChoices, enableSelectedWithCondition);
                if (choiceIndex < 0) {
                    MyUtil.showToast("请选择规格");
                    return;
                }
                String str = enableChoices.get(choiceIndex);
                // Drops the outer characters, so "-10-21-" is sent as "10-21".
                str = str.substring(1, str.length() - 1);

                param = str;
                if (null != choseSpecificationListener) {
                    // The quantity is sent as the field's trimmed text; the dialog dismisses
                    // whether or not a listener is set.
                    quantity = etQuantity.getText().toString().trim();
                    choseSpecificationListener.ensure(param, quantity);
                }
                dismiss();
            } else {
                MyUtil.showToast("请选择规格");
            }
        } else {
            if (null != choseSpecificationListener) {
                quantity = etQuantity.getText().toString().trim();
                choseSpecificationListener.ensure("", quantity);
            }
            dismiss();
        }
    }

    /**
     * Receives the matched combination without its outer characters, or "" when the product has no
     * combinations, plus the quantity text.
     */
    public interface ChoseSpecificationListener {
        void ensure(String param, String quantity);
    }

    public void setChoseSpecificationListener(ChoseSpecificationListener choseSpecificationListener) {
        this.choseSpecificationListener = choseSpecificationListener;
    }

    /**
     * The Serializable payload for newInstance; setters return this for chaining, and the three
     * setDataBy methods fill it from a product info, a cart item or a product detail.
     */
    public static class ProductSpecification implements Serializable {
        private long itemId; // 购物车项目 id（仅当用户添加购物车时有）
        private long productId;
        private String name;
        private String image;
        private String price;
        private String quantity;

        private String stock;
        private List<String> specificationGroupList;
        private List<ProductSpec> productSpecificationList;

        public long getItemId() {
            return itemId;
        }

        public ProductSpecification setItemId(long itemId) {
            this.itemId = itemId;
            return this;
        }

        public long getProductId() {
            return productId;
        }

        public ProductSpecification setProductId(long productId) {
            this.productId = productId;
            return this;
        }

        public String getName() {
            return name;
        }

        public ProductSpecification setName(String name) {
            this.name = name;
            return this;
        }

        public String getImage() {
            return image;
        }

        public ProductSpecification setImage(String image) {
            this.image = image;
            return this;
        }

        public String getPrice() {
            return price;
        }

        public ProductSpecification setPrice(String price) {
            this.price = price;
            return this;
        }

        public String getStock() {
            return stock;
        }

        public ProductSpecification setStock(String stock) {
            this.stock = stock;
            return this;
        }

        public String getQuantity() {
            return quantity;
        }

        public ProductSpecification setQuantity(String quantity) {
            this.quantity = quantity;
            return this;
        }

        public List<String> getSpecificationGroupList() {
            return specificationGroupList;
        }

        public ProductSpecification setSpecificationGroupList(List<String> specificationGroupList) {
            this.specificationGroupList = specificationGroupList;
            return this;
        }

        public List<ProductSpec> getProductSpecificationList() {
            return productSpecificationList;
        }

        public ProductSpecification setProductSpecificationList(List<ProductSpec> productSpecificationList) {
            this.productSpecificationList = productSpecificationList;
            return this;
        }

        /**
         * Sets stock but leaves itemId and quantity unset, so the stepper starts at "1".
         */
        public ProductSpecification setDataByProductInfo(ProductInfo productInfo) {
            this.productId = productInfo.getId();
            this.name = productInfo.getName();
            this.image = productInfo.getDefaultProductImage();
            this.price = productInfo.getPrice();
            this.stock = productInfo.getStock();
            this.specificationGroupList = productInfo.getSpecificationGroup();
            this.productSpecificationList = productInfo.getProductSpecifications();
            return this;
        }

        /**
         * Sets itemId and quantity but no stock, so the stock line stays invisible.
         */
        public ProductSpecification setDataByVillageCartItem(VillageCartInfo.CartItem cartItem) {
            this.itemId = cartItem.getId();
            this.productId = cartItem.getProduct();
            this.name = cartItem.getName();
            this.image = cartItem.getImage();
            this.price = cartItem.getPrice();
            this.quantity = String.valueOf(cartItem.getQuantity());
            this.specificationGroupList = cartItem.getSpecificationGroup();
            this.productSpecificationList = cartItem.getProductSpecifications();
            return this;
        }

        /**
         * Fills the same fields as setDataByProductInfo, so it likewise leaves itemId and quantity
         * unset.
         */
        public ProductSpecification setDataByProductDetail(ProductDetail productDetail) {
            this.productId = productDetail.getId();
            this.name = productDetail.getName();
            this.image = productDetail.getDefaultProductImage();
            this.price = productDetail.getPrice();
            this.stock = productDetail.getStock();
            this.specificationGroupList = productDetail.getSpecificationGroup();
            this.productSpecificationList = productDetail.getProductSpecifications();
            return this;
        }
    }
}
