/*
 * Shows a cart product in a bottom dialog as an image, a price, a name and one row of checkboxes
 * for each specification, so the user can pick one value per specification. The picks live in
 * map_checking, keyed by specification id. After every change, each checkbox is re-checked from
 * that map and disabled when choosing it would give a set of value ids that no string in
 * enableChoices contains. On confirm, the matching combination string, with its first and last
 * characters removed, goes to the SubmitSpecificationParams callback and the dialog closes.
 * onCreate reads the arguments, onCreateView and onViewCreated inflate the layout and find its
 * views, and onActivityCreated fills them.
 */
package cn.teldavel.symall.ui.cart.frg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseDialogFragment;
import cn.teldavel.symall.ui.cart.entity.CartProductItem;
import cn.teldavel.symall.ui.product.entity.ProductSpec;
import cn.teldavel.symall.ui.product.entity.ProductSpecValues;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.PriceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.FlowLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CartSpecificationParamFragment extends BaseDialogFragment implements View.OnClickListener {
    private ImageView ivProduct;
    private TextView tvPrice;
    private TextView tvName;
    private LinearLayout llSpecificationContent;

    private CartProductItem item;
    private List<ProductSpec> productSpecList; // 规格参数  属性
    private List<String> enableChoices; // 可用的组合
    private String imgPath;
    /**
     * Every value checkbox of every specification, in display order, so that one pass can refresh
     * the checked and enabled state of all of them.
     */
    private final List<CheckBox> listCheckbox = new ArrayList<>();
    /**
     * Maps specification id to the chosen value id. put replaces the old value, so a specification
     * holds at most one choice, and the map's size is the number of specifications that have a
     * choice.
     */
    private final HashMap<Long, Long> map_checking = new HashMap<>();
    private View view;
    /**
     * Stays null unless setSubmitSpecificationParams is called; confirming then only closes the
     * dialog.
     */
    private SubmitSpecificationParams submitSpecificationParams;

    /**
     * The item travels as the serializable argument "item", which onCreate reads back, so it is
     * restored along with the fragment.
     */
    public static CartSpecificationParamFragment newInstance(CartProductItem item) {
        CartSpecificationParamFragment f = new CartSpecificationParamFragment();
        Bundle args = new Bundle();
        args.putSerializable("item", item);
        f.setArguments(args);
        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the view is returned and the dialog content is set, which is when a window
        // feature can still be requested.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = inflater.inflate(R.layout.frg_cart_specification_param, null);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the argument is null, productSpecList, enableChoices and imgPath stay null.
        item = (CartProductItem) getArguments().get("item");
        if (item != null) {
            productSpecList = item.getProductSpecifications();
            enableChoices = item.getSpecificationGroup();
            imgPath = item.getImage();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivProduct = view.findViewById(R.id.iv_product);
        tvPrice = view.findViewById(R.id.tv_price);
        tvName = view.findViewById(R.id.tv_name);
        llSpecificationContent = view.findViewById(R.id.ll_specification_content);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvEnsure = view.findViewById(R.id.tv_ensure);

        ivClose.setOnClickListener(this);
        tvEnsure.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置在底部
        params.gravity = Gravity.BOTTOM;
        // 设置整个宽度
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 高度
        params.height = CoreApplication.DEVICE_HEIGHT * 2 / 3;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews needs the views found in onViewCreated, which has already run by this point.
        initViews();
    }

    private void initViews() {
        GlideImageLoader.loadImageWithPlaceHolder(ivProduct, imgPath, R.drawable.def_image);

        String price = item.getPrice();
        PriceUtil.setPrice(tvPrice, price, new RelativeSizeSpan(1.3f), new RelativeSizeSpan(1.0f));

        tvName.setText(item.getName());

        initParamsView();
    }

    /**
     * For each specification, inflates a titled FlowLinearLayout row with one checkbox per value,
     * and tags each checkbox with its ProductSpecValues so the listeners can read its ids.
     */
    private void initParamsView() {
        if (productSpecList != null && productSpecList.size() > 0) {
            for (int i = 0; i < productSpecList.size(); i++) {
                ProductSpec spec = productSpecList.get(i);
                List<ProductSpecValues> productSpecValues = spec.getProductSpecValues();
                View specParamView = LayoutInflater.from(getActivity()).inflate(R.layout.cart_spec_param, null);
                TextView tvParamTitle = specParamView.findViewById(R.id.tv_param_title);
                FlowLinearLayout flParam = specParamView.findViewById(R.id.fll_param);
                tvParamTitle.setText(spec.getName());
                for (int j = 0; j < productSpecValues.size(); j++) {
                    ProductSpecValues value = productSpecValues.get(j);
                    View checkView = LayoutInflater.from(getActivity()).inflate(R.layout.cart_spec_param_item, null);
                    CheckBox cbSpecValue = checkView.findViewById(R.id.cb_spec_value);
                    cbSpecValue.setText(value.getName());
                    cbSpecValue.setTag(value);
                    flParam.addView(checkView);
                    // Default values seed the selection. If two values of one specification are
                    // both marked default, the later put wins, and the refresh below checks only
                    // that one.
                    if (value.isDefault()) {
                        long id = value.getId();
                        long specId = value.getSpecificationId();
                        map_checking.put(specId, id);
                    }
                    cbSpecValue.setChecked(value.isDefault()); // 设置默认选项
                    cbSpecValue.setOnClickListener(new CheckBoxListener());
                    listCheckbox.add(cbSpecValue);
                }
                llSpecificationContent.addView(specParamView);
                // Called after each row is added, so it also recomputes the earlier rows. Only the
                // call after the last row sees every default.
                setCheckBoxesEnableStatus();
            }
        }
    }

    // 设置选项可用状态
    private void setCheckBoxesEnableStatus() {
        for (int i = 0; i < listCheckbox.size(); i++) {
            CheckBox cb = listCheckbox.get(i);
            ProductSpecValues tag = (ProductSpecValues) cb.getTag();
            long id = tag.getId();
            long specId = tag.getSpecificationId();
            // 恢复未选
            if (map_checking.containsKey(specId)) {
                // The Long from the map is unboxed, so this compares numbers, not references.
                cb.setChecked(map_checking.get(specId) == id);
            } else {
                cb.setChecked(false);
            }
            cb.setEnabled(isCheckBoxEnable(id, specId));
        }
    }

    // 判断checkbox可用性
    private boolean isCheckBoxEnable(final long id,final long specId) {
        if (map_checking.size() == 0) {
            return true;
        } else {
            HashMap<Long, Long> map_other = new HashMap<>(map_checking);
            map_other.put(specId,id);
            ArrayList<Long> arrayList = new ArrayList<>(map_other.values());
            return getChoiceIndex(enableChoices, arrayList) >= 0;
        }
    }

    /**
     * Returns the index of the first string that contains "-id-" for every given id, or -1 if none
     * does. For example, "-10-21-" matches ids 10 and 21. An empty id list matches index 0
     * whenever choices is not empty.
     */
    public int getChoiceIndex(List<String> choices, List<Long> specIds) {
        for (int i = 0, count = choices.size(); i < count; i++) {
            String str = choices.get(i);
            boolean flag = true;
            for (int j = 0, len = specIds.size(); j < len; j++) {
                if (!str.contains("-" + specIds.get(j) + "-")) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.tv_ensure:
                // 获取规格参数
                getSpecParam();
                break;
        }
    }

    private void getSpecParam() {
        // With no combinations, confirming does nothing and the dialog stays open.
        if (enableChoices == null || enableChoices.size() == 0) {
            return;
        }
        // Requires one choice per specification; a partial selection only shows the toast.
        if (productSpecList.size() == map_checking.size()) {
            ArrayList<Long> arrayList = new ArrayList<>(map_checking.values());
            int index = getChoiceIndex(enableChoices, arrayList);
            if (index < 0) {
                MyUtil.showToast("请选择规格");
                return;
            }
            String s = enableChoices.get(index);
            int length = s.length();
            // Drops the first and last characters, so "-10-21-" is submitted as "10-21".
            String param = s.substring(1, length - 1);
            if (submitSpecificationParams != null) {
                submitSpecificationParams.submitParams(param);
            }
            CartSpecificationParamFragment.this.dismiss();
        } else {
            MyUtil.showToast("请选择规格");
        }
    }

    public void setSubmitSpecificationParams(SubmitSpecificationParams submitSpecificationParams) {
        this.submitSpecificationParams = submitSpecificationParams;
    }

    public interface SubmitSpecificationParams {
        void submitParams(String params);
    }

    /**
     * Runs after the CheckBox has already toggled itself, so isChecked is the new state. Checking
     * stores the value in place of any sibling of the same specification, and unchecking clears
     * that specification. The full refresh then also unchecks the replaced sibling.
     */
    private class CheckBoxListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.isEnabled()) {
                boolean checked = ((CheckBox) v).isChecked();
                ProductSpecValues tag = (ProductSpecValues) v.getTag();
                long id = tag.getId();
                long specificationId = tag.getSpecificationId();
                if (checked) {
                    // 选中
                    map_checking.put(specificationId, id);
                } else {
                    // 取消
                    map_checking.remove(specificationId);
                }
            }
            // 刷新选项状态
            setCheckBoxesEnableStatus();
        }
    }


}
