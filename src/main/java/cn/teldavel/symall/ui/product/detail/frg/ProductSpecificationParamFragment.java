/*
 * A bottom-sheet dialog for choosing a product's specification values and quantity. onCreate reads
 * the arguments, onViewCreated binds the views and click listeners, and onActivityCreated fills
 * them through initViews. initViews is public and can run again on a reloaded product.
 * enableChoices lists the value-id combinations that may be bought, each written as "-10-20-".
 * After every change of map_checking, setCheckBoxesEnableStatus marks each box checked or not and
 * disables each box whose value would leave no listed combination. onStart pins the window to the
 * bottom, full width and two thirds of the device height.
 */
package cn.teldavel.symall.ui.product.detail.frg;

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
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseDialogFragment;
import cn.teldavel.symall.ui.product.entity.ProductDetail;
import cn.teldavel.symall.ui.product.entity.ProductSpec;
import cn.teldavel.symall.ui.product.entity.ProductSpecValues;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.PriceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.FlowLinearLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品规格参数选择（底部弹窗）：选规格和数量，确定后把规格组合、数量和按钮类型交给 SubmitSpecificationParams。
 * map_checking maps a specification id to the chosen value id, as in CartSpecificationParamFragment.
 * A chosen value that belongs to another product (its productId) hands that id to ProductIdCallBack.
 */
public class ProductSpecificationParamFragment extends BaseDialogFragment implements View.OnClickListener {
    private ImageView ivProduct;
    private TextView tvPrice;
    private TextView tvStock;
    private TextView tvName;
    private LinearLayout llSpecificationContent;
    private EditText etQuantity;
    private TextView tvReduce;
    private TextView tvPlus;

    private ProductDetail productDetail;
    private boolean isShowSpecification;
    private String buttonType;
    private String image;
    private List<ProductSpec> productSpecList;
    /**
     * Strings of value ids wrapped in dashes, e.g. "-10-20-"; null disables every box.
     */
    private List<String> enableChoices;
    /**
     * Every value box of every specification, each tagged with its ProductSpecValues.
     */
    private final List<CheckBox> listCheckbox = new ArrayList<>();
    /**
     * Keyed by specification id, so each specification holds at most one chosen value and choosing
     * another replaces it.
     */
    private final HashMap<Long, Long> map_checking = new HashMap<>();
    private SubmitSpecificationParams submitSpecificationParams;
    private ProductIdCallBack productIdCallBack;

    /**
     * The values travel in the arguments bundle so a fragment recreated by the system gets them
     * again.
     */
    public static ProductSpecificationParamFragment newInstance(ProductDetail productDetail, boolean isShowSpecification, String buttonType) {
        ProductSpecificationParamFragment f = new ProductSpecificationParamFragment();
        Bundle args = new Bundle();
        args.putSerializable("productDetail", productDetail);
        args.putBoolean("isShowSpecification", isShowSpecification);
        args.putString("buttonType", buttonType);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read without a null check, so the fragment must be made through
        // newInstance.
        productDetail = (ProductDetail) getArguments().getSerializable("productDetail");
        isShowSpecification = getArguments().getBoolean("isShowSpecification");
        buttonType = getArguments().getString("buttonType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, which happens
        // once this view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the window size comes from onStart, not from the layout's
        // root params.
        return inflater.inflate(R.layout.frg_village_product_specification, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivProduct = view.findViewById(R.id.iv_product);
        tvPrice = view.findViewById(R.id.tv_price);
        tvStock = view.findViewById(R.id.tv_stock);
        tvName = view.findViewById(R.id.tv_name);
        llSpecificationContent = view.findViewById(R.id.ll_specification_content);
        etQuantity = view.findViewById(R.id.et_product_count);
        tvReduce = view.findViewById(R.id.tv_reduce);
        tvPlus = view.findViewById(R.id.tv_plus);

        ivProduct.setOnClickListener(this);
        tvReduce.setOnClickListener(this);
        tvPlus.setOnClickListener(this);
        view.findViewById(R.id.view_bg).setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.tv_ensure).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so initViews finds its views bound.
        if (productDetail != null) {
            initViews(productDetail);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Multiplied before dividing: a height of 1920 gives 3840 / 3 = 1280 pixels.
        params.height = CoreApplication.DEVICE_HEIGHT * 2 / 3;
        window.setAttributes(params);
        // Lets only the layout's own background show instead of the dialog's default window
        // background.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Fills the dialog from the detail; called again by SyDetailActivity after a specification
     * change reloaded the product.
     */
    public void initViews(ProductDetail productDetail) {
        this.productDetail = productDetail;
        productSpecList = productDetail.getProductSpecifications();
        enableChoices = productDetail.getSpecificationGroup();
        image = productDetail.getDefaultProductImage();
        GlideImageLoader.loadImageWithPlaceHolder(ivProduct, image, R.drawable.def_image);
        PriceUtil.setPrice(tvPrice, productDetail.getPrice(), new RelativeSizeSpan(1.3f), new RelativeSizeSpan(1.0f));
        String stock = productDetail.getStock();
        // The stock string goes through BigDecimal, so "12.00" shows as 12; a fractional part is
        // dropped.
        tvStock.setText(TextUtils.isEmpty(stock) ? "" : "库存:" + new BigDecimal(stock).longValue());
        tvName.setText(productDetail.getName());
        String quantity = productDetail.getSelectSpecQuantity();
        // A detail without a chosen quantity starts at 1.
        setQuantity(TextUtils.isEmpty(quantity) ? 1 : new BigDecimal(quantity).longValue());

        // Rows, boxes and choices from a previous call are dropped so a reload neither duplicates
        // rows nor keeps stale selections.
        llSpecificationContent.removeAllViews();
        listCheckbox.clear();
        map_checking.clear();
        // Hiding the section does not skip the loop below, so default values are still chosen and
        // submit can pass.
        llSpecificationContent.setVisibility(isShowSpecification ? View.VISIBLE : View.GONE);
        // With no specifications only the quantity is shown, and submit sends an empty
        // combination.
        if (productSpecList == null) {
            return;
        }
        for (ProductSpec spec : productSpecList) {
            View specView = LayoutInflater.from(getActivity()).inflate(R.layout.village_product_specification_param, null);
            ((TextView) specView.findViewById(R.id.tv_param_title)).setText(spec.getName());
            FlowLinearLayout fllParam = specView.findViewById(R.id.fll_param);
            for (ProductSpecValues value : spec.getProductSpecValues()) {
                View paramView = LayoutInflater.from(getActivity()).inflate(R.layout.village_product_specification_param_item, null);
                CheckBox cb = paramView.findViewById(R.id.cb_spec_value);
                cb.setText(value.getName());
                cb.setTag(value);
                // Default values start selected; their image becomes the one gotoPhoto opens.
                if (value.isDefault()) {
                    map_checking.put(value.getSpecificationId(), value.getId());
                    if (!TextUtils.isEmpty(value.getProductImage())) {
                        image = value.getProductImage();
                    }
                }
                cb.setOnClickListener(new CheckBoxListener());
                listCheckbox.add(cb);
                fllParam.addView(paramView);
            }
            llSpecificationContent.addView(specView);
        }
        // Checks the default boxes and disables values that fit no listed combination.
        setCheckBoxesEnableStatus();
    }

    /**
     * The buttons keep the stepper within 1 to 10000: at 1 reduce is disabled, at 10000 plus is.
     * Text typed into the field is not clamped here.
     */
    private void setQuantity(long amount) {
        tvReduce.setEnabled(amount > 1);
        tvPlus.setEnabled(amount < 10000);
        etQuantity.setText(String.valueOf(amount));
    }

    /**
     * A box is enabled when its value, put in place of its specification's current choice, still
     * fits a combination. Example: with {1→10, 2→20}, the box for value 21 of specification 2
     * tests {10, 21} and stays enabled only if some entry holds both "-10-" and "-21-".
     */
    private void setCheckBoxesEnableStatus() {
        for (CheckBox cb : listCheckbox) {
            ProductSpecValues tag = (ProductSpecValues) cb.getTag();
            Long checked = map_checking.get(tag.getSpecificationId());
            cb.setChecked(checked != null && checked == tag.getId());
            // A copy, so trying one box does not change the real selection.
            HashMap<Long, Long> map = new HashMap<>(map_checking);
            map.put(tag.getSpecificationId(), tag.getId());
            cb.setEnabled(getChoiceIndex(new ArrayList<>(map.values())) >= 0);
        }
    }

    /**
     * Index of the first combination ("-10-20-") holding every given value id, or -1.
     */
    private int getChoiceIndex(List<Long> ids) {
        if (enableChoices == null) {
            return -1;
        }
        for (int i = 0; i < enableChoices.size(); i++) {
            boolean all = true;
            for (Long id : ids) {
                // The surrounding dashes make id 1 not match inside "-10-" or "-21-".
                if (!enableChoices.get(i).contains("-" + id + "-")) {
                    all = false;
                    break;
                }
            }
            if (all) {
                // The first match wins, so the list's order decides which combination submit
                // sends.
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onClick(View v) {
        String text = etQuantity.getText().toString().trim();
        // Read on every click, close included: an empty field counts as 1, "12.7" becomes 12, and
        // text that is not a number throws.
        long amount = TextUtils.isEmpty(text) ? 1 : new BigDecimal(text).longValue();
        switch (v.getId()) {
            case R.id.view_bg:
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_product:
                if (productIdCallBack != null) {
                    productIdCallBack.gotoPhoto(image);
                }
                break;
            case R.id.tv_reduce:
                setQuantity(amount - 1);
                break;
            case R.id.tv_plus:
                setQuantity(amount + 1);
                break;
            case R.id.tv_ensure:
                submit(String.valueOf(amount));
                break;
        }
    }

    private void submit(String quantity) {
        String param = "";
        if (productSpecList != null && productSpecList.size() > 0) {
            // The map has one key per specification with a choice, so a smaller size means some
            // specification is still open.
            if (productSpecList.size() != map_checking.size()) {
                MyUtil.showToast("请选择规格");
                return;
            }
            // A full selection can still be a combination that is not listed.
            int index = getChoiceIndex(new ArrayList<>(map_checking.values()));
            if (index < 0) {
                MyUtil.showToast("请选择规格");
                return;
            }
            String choice = enableChoices.get(index);
            // Strips the outer dashes: "-10-20-" becomes "10-20".
            param = choice.substring(1, choice.length() - 1);
        }
        if (submitSpecificationParams != null) {
            submitSpecificationParams.submitParams(param, quantity, buttonType);
        }
        // The dialog closes after a valid submit even when no listener is set.
        dismiss();
    }

    public void setSubmitSpecificationParams(SubmitSpecificationParams submitSpecificationParams) {
        this.submitSpecificationParams = submitSpecificationParams;
    }

    public void setProductIdCallBack(ProductIdCallBack productIdCallBack) {
        this.productIdCallBack = productIdCallBack;
    }

    /**
     * A CheckBox toggles itself before its click listener runs, so isChecked gives the new state.
     */
    private class CheckBoxListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ProductSpecValues tag = (ProductSpecValues) v.getTag();
            if (((CheckBox) v).isChecked()) {
                // Replaces any earlier choice in this specification; setCheckBoxesEnableStatus
                // then unchecks the old box.
                map_checking.put(tag.getSpecificationId(), tag.getId());
                if (!TextUtils.isEmpty(tag.getProductImage())) {
                    image = tag.getProductImage();
                    GlideImageLoader.loadImageWithPlaceHolder(ivProduct, image, R.drawable.def_image);
                }
                if (productIdCallBack != null && tag.getProductId() != productDetail.getId()) {
                    productIdCallBack.getProductId(String.valueOf(tag.getProductId()));
                }
            } else {
                // Clearing the choice leaves the specification open, so submit refuses until
                // another value is picked.
                map_checking.remove(tag.getSpecificationId());
            }
            setCheckBoxesEnableStatus();
        }
    }

    /**
     * 规格详情回调：换了规格后的商品 id，点图片看大图
     */
    public interface ProductIdCallBack {
        void getProductId(String productId);

        void gotoPhoto(String url);
    }

    /**
     * 提交选中的规格组合（如 "10-20"，无规格为 ""）、数量和按钮类型
     */
    public interface SubmitSpecificationParams {
        void submitParams(String specificationId, String quantity, String buttonType);
    }
}
