/*
 * Shows a dialog where the user picks one value per product specification and a quantity, then
 * adds the item to the cart through WebInteract. Its data arrives in one of two ways: as a
 * serialized SpecificResponse in the arguments, bound in onActivityCreated, or from a POST request
 * sent in onCreate whose listener binds it. bindView stores the allowed combinations in
 * enableChoices and builds one row of checkboxes per specification. Each checkbox click updates
 * map_checking, which maps a specification id to the chosen value id, and then rechecks which
 * boxes stay enabled. On commit, the chosen ids must all be found in one allowed combination
 * string, whose inner part becomes the cart's specifics argument.
 */
package cn.teldavel.symall.ui.product;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.core.WebInteract;
import cn.teldavel.symall.core.frg.SYWebFragment;
import cn.teldavel.symall.ui.product.entity.ProductSpecificationResponse;
import cn.teldavel.symall.ui.product.entity.SpecificResponse;
import cn.teldavel.symall.util.VolleyUtil;
import cn.teldavel.symall.utils.JsonUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.FlowLinearLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParamFragment extends DialogFragment implements View.OnClickListener {
    private long productId;
    private String merchantCode;
    /**
     * Starts at 1; bt_reduce never lets it drop below 1, and bt_add has no upper bound.
     */
    private int quantity = 1;
    private Context mContext;
    private LinearLayout ll_params;

    /**
     * Holds every checkbox created by getCheckViewRow, across all rows, in creation order. Each
     * box's tag holds the ProductSpecificationResponse it stands for, and the enable check and the
     * all-single preselect read that tag back.
     */
    private List<CheckBox> listCheckbox = new ArrayList<>();

    /**
     * One inner list per specification, holding its values. setSpecificView labels each row from
     * the row's first entry, so every inner list is expected to be non-empty.
     */
    private List<List<ProductSpecificationResponse>> productSpecifications;
    /**
     * Static, so it is shared by every instance. The four-argument newInstance sets it, and the
     * commit hands it to WebInteract.
     */
    private static SYWebFragment mWebFragment;
    private ImageView niv_img;
    private TextView tv_name, tv_price, tv_quantity;
    private SYRequest req_specific;
    /**
     * 检查被选择的
     */
    private HashMap<Long, Long> map_checking = new HashMap<>();
    /**
     * Shared click listener for every value checkbox. Because map_checking is keyed by
     * specification id, checking a second value in the same row replaces the first. The resync
     * that follows then unchecks the old box.
     */
    private View.OnClickListener listener_resetParam = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.isEnabled()) {
                boolean checked = ((CheckBox) view).isChecked();
                ProductSpecificationResponse psr = (ProductSpecificationResponse) view.getTag();
                long specificationId = psr.getSpecificationId();
                long productSpecificationId = psr.getId();
                if (checked) {
                    map_checking.put(specificationId, productSpecificationId);
                } else {
                    map_checking.remove(specificationId);
                }
                setCheckBoxesEnableStatus();
            }
        }

        // A box ends up checked only if map_checking holds its own value id for its specification.
        // It ends up enabled only if adding it to the current selection still matches some allowed
        // combination.
        private void setCheckBoxesEnableStatus() {
            ProductSpecificationResponse psr;
            boolean enabled, checked;
            int size = listCheckbox.size();
            for (int i = 0; i < size; i++) {
                CheckBox cb = listCheckbox.get(i);
                psr = (ProductSpecificationResponse) cb.getTag();
                long productSpecificationId = psr.getId();
                long specificationId = psr.getSpecificationId();
                if (map_checking.containsKey(specificationId)) {
                    // The map's Long is unboxed here, so the values are compared numerically
                    // rather than by reference.
                    checked = (map_checking.get(specificationId) == productSpecificationId);
                } else {
                    checked = false;
                }
                cb.setChecked(checked);
                enabled = isCheckBoxEnable(productSpecificationId, specificationId);
                cb.setEnabled(enabled);
            }
        }
    };
    /**
     * Allowed combinations as strings, with each id wrapped in hyphens so getChoiceIndex can
     * search for "-id-". For example, "-12-34-" contains both "-12-" and "-34-", and the commit
     * strips the outer characters to send "12-34".
     */
    private List<String> enableChoices = new ArrayList<>();
    private SYListener re_specific = new SYListener() {
        @Override
        public void onResponse(String resultCode, String resultMsg, Map<String, Object> data) {
            // A matching result code converts the data map to a SpecificResponse and binds it. Any
            // other code shows the server message and closes the dialog.
            if (resultCode.equals("000000")) {
                SpecificResponse specificResponse = JsonUtil.getData(data, SpecificResponse.class);
                bindView(specificResponse);
            } else {
                MyUtil.showToast(resultMsg);
                dismiss();
            }
        }
    };
    private Response.ErrorListener err_specific = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            // On a network error the dialog closes without ever being filled.
            MyUtil.showToast("网络连接失败，请检查网络");
            dismiss();
        }
    };

    /**
     * Stores productId as a long and no SpecificResponse, so onCreate takes the request path and
     * merchantCode stays null.
     */
    public static ParamFragment newInstance(long productId) {
        ParamFragment fg = new ParamFragment();
        Bundle args = new Bundle();
        args.putLong("productId", productId);
        fg.setArguments(args);
        return fg;
    }

    /**
     * Stores productId as a String, which onActivityCreated parses with Long.parseLong. The
     * presence of "SpecificResponse" is what skips the network request. Assigning mWebFragment
     * here affects every ParamFragment instance.
     */
    public static ParamFragment newInstance(String merchantCode, String productId, SpecificResponse response, SYWebFragment webFragment) {
        ParamFragment fragment = new ParamFragment();
        Bundle bundle = new Bundle();
        bundle.putString("merchantCode", merchantCode);
        bundle.putString("productId", productId);
        bundle.putSerializable("SpecificResponse", response);
        fragment.setArguments(bundle);
        mWebFragment = webFragment;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("merchantCode")) {
                merchantCode = args.getString("merchantCode");
            }
            // Without a preloaded response, sends productId to the server and relies on
            // re_specific to bind the result.
            if (!args.containsKey("SpecificResponse")) {
                productId = getArguments().getLong("productId");
                req_specific = new SYRequest(Request.Method.POST,
                        "http://api.mall.example/router.do?service=mobile.product.specification.get&version=2.0",
                        re_specific, err_specific);
                req_specific.put("productId", productId + "");
                VolleyUtil.addToRequestQueue(req_specific);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        getDialog().getWindow().setBackgroundDrawableResource(R.color.darker2);
        View rootView = inflater.inflate(R.layout.params, container, false);
        // OnClick
        rootView.findViewById(R.id.rl_bg).setOnClickListener(this);
        rootView.findViewById(R.id.ib_close).setOnClickListener(this);
        rootView.findViewById(R.id.bt_reduce).setOnClickListener(this);
        rootView.findViewById(R.id.bt_add).setOnClickListener(this);
        rootView.findViewById(R.id.bt_commit).setOnClickListener(this);

        niv_img = (ImageView) rootView.findViewById(R.id.niv_img);
        tv_name = (TextView) rootView.findViewById(R.id.tv_name);
        tv_price = (TextView) rootView.findViewById(R.id.tv_price);
        tv_quantity = (TextView) rootView.findViewById(R.id.tv_quantity);
        tv_quantity.setOnClickListener(this);
        ll_params = (LinearLayout) rootView.findViewById(R.id.ll_params);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Binding happens here rather than in onCreate because bindView writes to the views
        // created in onCreateView.
        if (bundle.containsKey("SpecificResponse")) {
            SpecificResponse specificResponse = (SpecificResponse) bundle.getSerializable("SpecificResponse");
            bindView(specificResponse);
            productId = Long.parseLong(bundle.getString("productId"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Keeps the static reference through a configuration change so the recreated dialog can
        // still use it, and clears it on any other destroy.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            mWebFragment = null;
        }
    }

    /**
     * Inflates one labelled row per specification into ll_params, with that specification's value
     * checkboxes placed in a FlowLinearLayout.
     */
    private void setSpecificView(List<List<ProductSpecificationResponse>> productSpecifications) {
        //设置规格参数
        if (productSpecifications == null || productSpecifications.isEmpty()) {
            return;
        }
        int length = productSpecifications.size();
        for (int i = 0; i < length; i++) {
            List<ProductSpecificationResponse> onerow = productSpecifications.get(i);
            View view_specific = View.inflate(mContext, R.layout.specific_row, null);
            TextView tv_key = (TextView) view_specific.findViewById(R.id.tv_key);
            FlowLinearLayout fll_values = (FlowLinearLayout) view_specific.findViewById(R.id.fll_values);

            tv_key.setText(onerow.get(0).getSpecificationName());
            ArrayList<View> list = getCheckViewRow(onerow);
            int size = list.size();
            for (int j = 0; j < size; j++) {
                fll_values.addView(list.get(j));
            }
            ll_params.addView(view_specific);
        }
        // When no specification has more than one value, every box is pre-checked and recorded.
        // For example, rows [[Red],[L]] give two entries in map_checking, which matches the row
        // count of 2, so commit can succeed without any taps.
        boolean isAllSigle = true;
        int len = productSpecifications.size();
        for (int i = 0; i < len; i++) {
            if (productSpecifications.get(i).size() > 1) {
                isAllSigle = false;
                break;
            }
        }
        //全部都是单个的规格参数，设置全部选中
        if (isAllSigle) {
            int size = listCheckbox.size();
            for (int i = 0; i < size; i++) {
                final CheckBox cb = listCheckbox.get(i);
                cb.setChecked(true);
                ProductSpecificationResponse psr = (ProductSpecificationResponse) listCheckbox.get(i).getTag();
                long specificationId = psr.getSpecificationId();
                long productSpecificationId = psr.getId();
                map_checking.put(specificationId, productSpecificationId);
            }
        }
    }


    /**
     * Builds one checkbox view per value, wiring the shared listener and tagging each box with its
     * value object. As a side effect it appends each box to listCheckbox, which is how the later
     * enable pass finds them.
     */
    private ArrayList<View> getCheckViewRow(List<ProductSpecificationResponse> onerow) {
        ArrayList<View> list = new ArrayList<>();
        int size = onerow.size();
        for (int i = 0; i < size; i++) {
            ProductSpecificationResponse productSpecification = onerow.get(i);
            View view_value = View.inflate(mContext, R.layout.specific_item, null);
            CheckBox cb_param = (CheckBox) view_value.findViewById(R.id.cb_param);
            cb_param.setOnClickListener(listener_resetParam);
            cb_param.setPadding(30, 8, 30, 8);
            cb_param.setText(productSpecification.getName());
            cb_param.setTag(productSpecification);
            listCheckbox.add(cb_param);
            list.add(view_value);
        }
        return list;
    }

    /**
     * 加上该选项后，已选组合是否仍可匹配某个可选规格组合
     */
    private boolean isCheckBoxEnable(long productSpecificationId, long specificationId) {

        // With nothing selected yet, every box is enabled, whatever enableChoices holds.
        int size = map_checking.size();
        if (size == 0) {
            return true;
        }
        // Works on a copy so this trial leaves map_checking unchanged. The put replaces any value
        // already chosen in the same specification, so a box in a row that already has a choice is
        // tested as a swap. For example, with map {1→10, 2→20}, candidate (1,11) tests the ids
        // {11, 20}.
        HashMap<Long, Long> hm = new HashMap<>(map_checking);
        hm.put(specificationId, productSpecificationId);
        // 已经选中的
        ArrayList<Long> checkedChoices = new ArrayList<>(hm.values());

        int index = getChoiceIndex(enableChoices, checkedChoices);
        if (index < 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the index of the first combination string that contains every checked id as "-id-",
     * or -1 if none does. Matching is by substring, so the order of ids does not matter. An empty
     * checkedChoices matches index 0 whenever any combination exists.
     */
    private int getChoiceIndex(List<String> enableChoices, List<Long> checkedChoices) {
        int size = enableChoices.size();
        for (int i = 0; i < size; i++) {
            String enableOneChoice = enableChoices.get(i);

            boolean equal = true;
            int len = checkedChoices.size();
            for (int j = 0; j < len; j++) {
                long choice = checkedChoices.get(j);
                if (!enableOneChoice.contains("-" + String.valueOf(choice) + "-")) {
                    equal = false;
                    break;
                }
            }

            if (equal) {
                return i;
            }
        }
        return -1;
    }

    public interface OnChooseListener {
        /**
         * 当选择了规格参数选项
         */
        void onChooseSpecific(long groupBuyPrice, int position, String requestParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_bg:
            case R.id.ib_close:
                dismiss();
                break;
            case R.id.bt_reduce:
                // Keeps the quantity from going below 1.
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
                // A new WebInteract is built on each commit, using the static mWebFragment.
                WebInteract interact = new WebInteract(mContext, getChildFragmentManager(), mWebFragment);
                // With no allowed combinations, the item is added with an empty specifics string,
                // whatever is selected.
                if (enableChoices.isEmpty()) {
                    interact.addCart(merchantCode, productId + "", quantity + "", "");
                    dismiss();
                } else if (productSpecifications.size() == map_checking.size()) {
                    // 已经选中的
                    ArrayList<Long> checkedChoices = new ArrayList<>(map_checking.values());
                    // Reached only when there is exactly one selection per specification, meaning
                    // the map size equals the row count. The ids must also all fall within a
                    // single allowed combination.
                    int checkIndex = getChoiceIndex(enableChoices, checkedChoices);
                    if (checkIndex < 0) {
                        MyUtil.showToast("请选择规格");
                        break;
                    }
                    // Drops the first and last character of the matched string, so "-12-34-" is
                    // sent as "12-34".
                    String choice1 = enableChoices.get(checkIndex);
                    interact.addCart(merchantCode, productId + "", quantity + "",
                            choice1.substring(1, choice1.length() - 1));
                    dismiss();
                } else {
                    MyUtil.showToast("请选择规格");
                }
                break;
        }
    }

    private void bindView(SpecificResponse specificResponse) {
        tv_name.setText(specificResponse.getName());
        tv_price.setText("¥" + specificResponse.getPrice());
        GlideImageLoader.loadImageWithPlaceHolder(niv_img, specificResponse.getImage(), R.drawable.pic_06);

        // Null lists are replaced with empty ones so that commit and the enable check can call
        // isEmpty and size on them.
        enableChoices = specificResponse.getSpecificationGroup();
        if (enableChoices == null) {
            enableChoices = new ArrayList<>();
        }
        // 生产商品规格信息
        productSpecifications = specificResponse.getProductSpecifications();

        if (productSpecifications == null) {
            productSpecifications = new ArrayList<>();
        }

        setSpecificView(productSpecifications);
    }
}
