/*
 * Centered dialog that offers shopping bag types, lets the user pick one and a quantity, and then
 * either adds that bag through ShoppingCartActivity or skips to the next step. The bag list
 * arrives in the arguments. onActivityCreated inflates one item per bag into a LinearLayout and
 * records each item's checkbox, gray image and red image in three SparseArrays keyed by the bag's
 * list index. Tapping an item stores its sn and switches the selection, so only that item is
 * checked and shows its red image. The need button checks sn and quantity before calling
 * addProduct, and the no-need button calls goNext and dismisses.
 */
package cn.teldavel.symall.ui.auto_pay.frg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;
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
import cn.teldavel.symall.core.frg.BaseDialogFragment;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayCartBag;
import cn.teldavel.symall.ui.auto_pay.shopping_cart.ShoppingCartActivity;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.QuantityView;

import java.io.Serializable;
import java.util.List;

public class CartBagFragment extends BaseDialogFragment implements View.OnClickListener {

    private View rooterView;
    private LinearLayout layoutCartBag;
    private QuantityView viewQuantity;
    private TextView tvNeed, tvNoNeed;

    private List<AutoPayCartBag> autoPayCartBagList;

    /**
     * Keys are the bag list indices 0..n-1, put in by setCartBagData; the reset loops depend on
     * this because they walk 0..size-1 with get(i).
     */
    private SparseArray<ImageView> ivGraySpareArray, ivRedSpareArray;
    private SparseArray<CheckBox> cbSpareArray;
    /**
     * sn of the selected bag; it stays empty until an item is tapped, and addCartBag rejects an
     * empty sn.
     */
    private String sn;
    private String quantity;

    private ShoppingCartActivity activity;

    public static CartBagFragment newInstance(List<AutoPayCartBag> cartBagList) {
        CartBagFragment cartBagFragment = new CartBagFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cartBag", (Serializable) cartBagList);
        cartBagFragment.setArguments(bundle);
        return cartBagFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rooterView = inflater.inflate(R.layout.auto_pay_frg_cart_bag, null);
        return rooterView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        layoutCartBag = rooterView.findViewById(R.id.layout_cart_bag);
        viewQuantity = rooterView.findViewById(R.id.view_quantity);
        tvNeed = rooterView.findViewById(R.id.tv_need);
        tvNoNeed = rooterView.findViewById(R.id.tv_no_need);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast assumes the host is a ShoppingCartActivity; any other host throws
        // ClassCastException here.
        if (getActivity() != null) {
            activity = (ShoppingCartActivity) getActivity();
        }
        // The arrays must exist before setCartBagData fills them and before any item click reads
        // them.
        cbSpareArray = new SparseArray<>();
        ivGraySpareArray = new SparseArray<>();
        ivRedSpareArray = new SparseArray<>();
        // newInstance sets this key; a null or empty list reaches setCartBagData, which then only
        // shows the out-of-stock toast.
        autoPayCartBagList = (List<AutoPayCartBag>) getArguments().getSerializable("cartBag");
        cacheImage(autoPayCartBagList);
        setCartBagData(autoPayCartBagList);
        setListener();
    }

    /**
     * Starts a load of each bag's red and gray image into a new ImageView that is neither added to
     * a layout nor stored.
     */
    private void cacheImage(List<AutoPayCartBag> cartBagList) {
        if (cartBagList != null && cartBagList.size() > 0) {
            for (int i = 0; i < cartBagList.size(); i++) {
                ImageView ivTemp = new ImageView(getActivity());
                ImageView ivGrayTemp = new ImageView(getActivity());
                GlideImageLoader.loadImage(ivTemp, cartBagList.get(i).getRedImage());
                GlideImageLoader.loadImage(ivGrayTemp, cartBagList.get(i).getGrayImage());
            }
        }
    }

    private void setListener() {
        tvNeed.setOnClickListener(this);
        tvNoNeed.setOnClickListener(this);
    }

    private void setCartBagData(List<AutoPayCartBag> autoPayCartBagList) {
        // A null or empty list adds no items and shows the out-of-stock toast.
        if (autoPayCartBagList != null && autoPayCartBagList.size() > 0) {
            for (int i = 0; i < autoPayCartBagList.size(); i++) {
                final AutoPayCartBag autoPayCartBag = autoPayCartBagList.get(i);
                // Weight 1 on every item shares the LinearLayout's leftover space equally among
                // the items along its orientation.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.weight = 1;
                params.gravity = Gravity.CENTER;
                View inflateView = LayoutInflater.from(getActivity()).inflate(R.layout.auto_pay_cart_bag_item, null);
                ImageView ivBagGray = inflateView.findViewById(R.id.iv_cart_bag_gray);
                ImageView ivBagRed = inflateView.findViewById(R.id.iv_cart_bag_red);
                CheckBox cb = inflateView.findViewById(R.id.cb_cart_bag);
                ivGraySpareArray.put(i, ivBagGray);
                ivRedSpareArray.put(i, ivBagRed);
                cbSpareArray.put(i, cb);

                GlideImageLoader.loadImage(ivBagGray, autoPayCartBag.getGrayImage());
                GlideImageLoader.loadImage(ivBagRed, autoPayCartBag.getRedImage());
                cb.setText(autoPayCartBag.getName() + "\n" + " ¥ " + autoPayCartBag.getPrice());
                inflateView.setLayoutParams(params);
                layoutCartBag.addView(inflateView);
                // The tag holds the bag and the id holds its list index, so the shared click
                // handler can recover both the bag and its entries in the SparseArrays; these
                // items have their own listener, so their small ids never reach the fragment's
                // onClick switch.
                inflateView.setTag(autoPayCartBag);
                inflateView.setId(i);
                inflateView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int id = view.getId();
                        AutoPayCartBag autoPayCartBag1 = (AutoPayCartBag) view.getTag();
                        sn = autoPayCartBag1.getSn();
                        // Reset everything, then mark the tapped item: tapping index 1 of 3
                        // unchecks all three boxes, checks box 1, shows gray images 0 and 2, and
                        // shows only red image 1.
                        clearCheckStatus();
                        cbSpareArray.get(id).setChecked(true);
                        initImageView();
                        ivGraySpareArray.get(id).setVisibility(View.GONE);
                        ivRedSpareArray.get(id).setVisibility(View.VISIBLE);
                    }
                });
            }
        } else {
            MyUtil.showToast("购物袋库存不足");
        }
    }

    private void clearCheckStatus() {
        if (cbSpareArray != null && cbSpareArray.size() > 0) {
            for (int i = 0; i < cbSpareArray.size(); i++) {
                cbSpareArray.get(i).setChecked(false);
            }
        }
    }

    /**
     * 初始化图片
     */
    private void initImageView() {
        // Both arrays must be non-empty before any visibility changes; they are always filled
        // together, one entry per bag.
        if (ivGraySpareArray != null && ivGraySpareArray.size() > 0) {
            if (ivRedSpareArray != null && ivRedSpareArray.size() > 0) {
                for (int i = 0; i < ivGraySpareArray.size(); i++) {
                    ivGraySpareArray.get(i).setVisibility(View.VISIBLE);
                }
                for (int j = 0; j < ivRedSpareArray.size(); j++) {
                    ivRedSpareArray.get(j).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Adding keeps the dialog open; only the no-need path dismisses it.
     */
    private void addCartBag() {
        if (TextUtils.isEmpty(sn)) {
            MyUtil.showToast("请选择需要购买的购物袋类型");
            return;
        }
        // The quantity goes on as the raw string from QuantityView, and only emptiness is checked
        // here.
        quantity = viewQuantity.getQuantity();
        if (TextUtils.isEmpty(quantity)) {
            MyUtil.showToast("请输入需要购买购物袋的数量");
            return;
        }
        activity.addProduct(sn, quantity);
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置Dialog的样式
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Fixed 280 by 300 dp converted to pixels, centered, with a transparent window background.
        layoutParams.width = DeviceUtil.dp2px(getActivity(), 280);
        layoutParams.height = DeviceUtil.dp2px(getActivity(), 300);
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons register this listener, so the switch handles just their ids.
        switch (v.getId()) {
            case R.id.tv_need:
                addCartBag();
                break;
            case R.id.tv_no_need:
                // goNext runs before dismiss, while the fragment is still attached to its host.
                activity.goNext();
                dismiss();
                break;
        }
    }
}
