/*
 * Binds one shopping cart merchant group: a header with checkbox, type badge, change-store link,
 * freight note and subtotal, then nested lists of valid products, invalid products and costs. Each
 * bind creates fresh child adapters and files them, along with the merchant checkbox, in sparse
 * arrays keyed by adapter position. Later selection clicks and the bulk select methods reach the
 * children through those arrays. In editing mode, product checkbox taps toggle local selection and
 * recompute the merchant checkbox from both child adapters. Outside editing mode, selection,
 * quantity, spec, delete and favorite actions are forwarded to the CartFragment, which performs
 * the cart update.
 */
package cn.teldavel.symall.ui.cart.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.ui.cart.CartFragment;
import cn.teldavel.symall.ui.cart.entity.CartProductItem;
import cn.teldavel.symall.ui.cart.entity.Cost;
import cn.teldavel.symall.ui.cart.entity.MerchantCartItem;
import cn.teldavel.symall.ui.cart.frg.CartNumberFragment;
import cn.teldavel.symall.ui.cart.frg.CartSpecificationParamFragment;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CartMerchantItemAdapter extends BaseQuickAdapter<MerchantCartItem, BaseViewHolder> {

    /**
     * Receives the cart actions; most forwarding calls check it for null first.
     */
    private final CartFragment cartFragment;
    /**
     * Changed only through setEditing, which also rebinds every row so children pick up the new
     * mode.
     */
    private boolean isEditing;
    /**
     * Maps a merchant's adapter position to whether its checkbox is selected. Binding a row in
     * editing mode resets its entry to false; checkbox taps and choseAllOrNot set it afterwards.
     */
    private SparseBooleanArray sparseBooleanArray;
    /**
     * 装每一个商家的有效商品
     */
    private final SparseArray<MerchantProductAdapter> productAdapterSparseArray;

    /**
     * 装每一个商家的失效商品
     */
    private final SparseArray<MerchantInvalidProductAdapter> invalidProductAdapterSparseArray;

    /**
     * 装每一个商家的勾选按钮
     */
    private final SparseArray<ImageView> imageViewSparseArray;

    /**
     * Both drawables get bounds at their minimum size so they can be used with
     * setCompoundDrawables.
     */
    private final Drawable drawableRight;

    private final Drawable drawableLeft;

    public CartMerchantItemAdapter(CartFragment cartFragment) {
        super(R.layout.cart_merchant_item);
        this.cartFragment = cartFragment;
        sparseBooleanArray = new SparseBooleanArray();
        imageViewSparseArray = new SparseArray<>();
        productAdapterSparseArray = new SparseArray<>();
        invalidProductAdapterSparseArray = new SparseArray<>();
        drawableRight = ContextCompat.getDrawable(CoreApplication.getInstance(),
                R.drawable.grzx_xzmd_ico);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());

        drawableLeft = ContextCompat.getDrawable(CoreApplication.getInstance(),
                R.drawable.grzx_sjdp_ico);
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantCartItem item) {
        List<CartProductItem> invalidProductItem = item.getInvalidCartItems();

        // This position keys all four sparse arrays for the row, so every map entry is overwritten
        // when the row is bound again.
        int position = helper.getAdapterPosition();

        ImageView ivChose = helper.getView(R.id.iv_merchant_chose);

        TextView tvChangeStoreFrg = helper.getView(R.id.tv_change_store);
        // This name-based visibility is only a default; the merchant-type check below overrides
        // it.
        tvChangeStoreFrg.setVisibility(TextUtils.isEmpty(item.getMerchantName()) ? View.GONE : View.VISIBLE);

        // 判断当前商家是否被选中，设置商家的勾选状态
        if (isEditing) {
            // Entering editing mode starts every merchant unselected, whatever its server check
            // status.
            ivChose.setSelected(false);
            sparseBooleanArray.put(position, false);

        } else {
            // Outside editing mode, the checkbox mirrors the server status string "checked".
            ivChose.setSelected("checked".equals(item.getCheckStatus()));

            // 置灰的商家不允许选择
            ivChose.setEnabled(!item.isGrayMerchant());
        }

        // 将所有商家的勾选按钮保存
        imageViewSparseArray.put(position, ivChose);

        TextView tvMerchantName = helper.getView(R.id.tv_merchant_name);

        //自营
        TextView tv_merchant_self = helper.getView(R.id.tv_merchant_self);
        //第三方
        TextView tv_merchant_third = helper.getView(R.id.tv_merchant_third);
        //外卖
        TextView tv_merchant_takeout = helper.getView(R.id.tv_merchant_takeout);
        //海外
        TextView tv_merchant_over_sea = helper.getView(R.id.tv_merchant_over_sea);
        tvMerchantName.setText(item.getMerchantName());

        // All four badges are hidden first because views are recycled. Then at most one badge is
        // shown; an unrecognised type shows none.
        tv_merchant_self.setVisibility(View.GONE);
        tv_merchant_third.setVisibility(View.GONE);
        tv_merchant_takeout.setVisibility(View.GONE);
        tv_merchant_over_sea.setVisibility(View.GONE);

        if ("self".equals(item.getMerchantType())) {
            tv_merchant_self.setVisibility(View.VISIBLE);
        } else if ("thirdParty".equals(item.getMerchantType())) {
            tv_merchant_third.setVisibility(View.VISIBLE);
        } else if ("takeOut".equals(item.getMerchantType())) {
            tv_merchant_takeout.setVisibility(View.VISIBLE);
        } else if ("importers".equals(item.getMerchantType())) {
            tv_merchant_over_sea.setVisibility(View.VISIBLE);
        }

        // 判断更换门店按钮是否显示
        if ("self".equals(item.getMerchantType())) {
            // Only "self" merchants that allow store selection can show the link, and only if the
            // fragment says so. If cartFragment is null, the name-based default above stays.
            if (item.isCanSelectStore()) {


                if (cartFragment != null) {
                    tvChangeStoreFrg.setVisibility(
                            cartFragment.isShowChangeStoreFragment() ? View.VISIBLE : View.GONE);
                }

            } else {
                tvChangeStoreFrg.setVisibility(View.GONE);
            }

        } else {

            tvChangeStoreFrg.setVisibility(View.GONE);

        }

        TextView merchantTotal = helper.getView(R.id.cart_merchant_freight_desc);

        // A null or empty freight note also hides its whole container below.
        merchantTotal.setText(item.getGetDesc());

        LinearLayout merchantDesc = helper.getView(R.id.ll_freight_desc);
        merchantDesc.setVisibility(TextUtils.isEmpty(item.getGetDesc()) ? View.GONE : View.VISIBLE);

        TextView tvGoStatus = helper.getView(R.id.tv_go_on_status);
        // The label depends on isGet: true shows the "去凑单" text, false shows "再逛逛".
        tvGoStatus.setText(item.isGet() ? "去凑单" : "再逛逛");

        TextView tvSubTotal = helper.getView(R.id.merchant_total);
        // The subtotal is inserted into a string resource and parsed as HTML, so the resource can
        // style it.
        tvSubTotal.setText(Html.fromHtml(mContext.getString(R.string.merchant_subTotal, " ¥ " + item.getSubTotal())));


        RecyclerView rvProductAdapter = helper.getView(R.id.rv_cart_product_item);

        // Gray merchants pass their state into the product adapter.
        final MerchantProductAdapter merchantProductAdapter = new MerchantProductAdapter(item.isGrayMerchant());

        final LinearLayoutManager MerchantItemManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);


        rvProductAdapter.setLayoutManager(MerchantItemManager);
        rvProductAdapter.setAdapter(merchantProductAdapter);
        merchantProductAdapter.setNewData(item.getCartItems());
        // The editing flag is set after the data, so the child sees the current mode along with
        // the new items.
        merchantProductAdapter.setEditing(isEditing);

        // 将有效商品选择结合加入
        productAdapterSparseArray.put(helper.getAdapterPosition(), merchantProductAdapter);

        // 将失效商品的结合加入
        final MerchantInvalidProductAdapter invalidProductAdapter = new MerchantInvalidProductAdapter();
        // The invalid-product adapter is stored even when the merchant has no invalid items. This
        // lets isInvalidProductAllChose and choseAllOrNot find an adapter for every bound
        // position.
        invalidProductAdapterSparseArray.put(helper.getAdapterPosition(), invalidProductAdapter);

        // Valid-product child clicks go to a listener built with this adapter and the row's
        // holder, merchant checkbox and position.
        merchantProductAdapter.setOnItemChildClickListener(new CartMerchantItemChildClickListener(this, merchantProductAdapter, item, helper, ivChose, position));


        RecyclerView rvInvalidProduct = helper.getView(R.id.rv_invalid_product_item);


        // The invalid list is wired only when it has items; otherwise its RecyclerView is hidden
        // below.
        if (invalidProductItem != null && invalidProductItem.size() > 0) {
            final LinearLayoutManager invalidProductManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            rvInvalidProduct.setLayoutManager(invalidProductManager);
            rvInvalidProduct.setAdapter(invalidProductAdapter);
            invalidProductAdapter.setEditing(isEditing);
            invalidProductAdapter.setNewData(invalidProductItem);

            // Delete and move-to-favorites send the cart item id (getId). The product detail page
            // uses the product id (getProduct) instead.
            invalidProductAdapter.setOnItemChildClickListener((adapter, view, position1) -> {
                final CartProductItem cartProductItem = invalidProductAdapter.getData().get(position1);
                switch (view.getId()) {
                    case R.id.iv_chose:
                        if (isEditing) {
                            // The new state is the reverse of the tapped checkbox's current state.
                            boolean selected = !view.isSelected();
                            // The child adapter is looked up by the holder's current position,
                            // which can differ from the captured one after the list changes.
                            MerchantInvalidProductAdapter adapter1 = invalidProductAdapterSparseArray.get(helper.getAdapterPosition());
                            // The merchant checkbox turns on only when both valid and invalid
                            // children report every entry chosen. For example, 2 of 2 invalid
                            // items chosen but 1 of 3 valid items chosen leaves it off.
                            adapter1.getBooleanArray().put(position1, selected);

                            // 设置失效商品的勾选按钮
                            adapter1.setBooleanArray(adapter1.getBooleanArray(), true);

                            // 设置商家的勾选按钮
                            ivChose.setSelected(
                                    this.isProductAllChose(productAdapterSparseArray.get(helper.getAdapterPosition()))

                                            && this.isInvalidProductAllChose(adapter1)
                            );

                            // 设置单品的勾选按钮
                            adapter1.getData().get(position1).setSelected(selected);

                            // The result is stored under the position captured at bind time, so
                            // the fragment's select-all check can read it.
                            sparseBooleanArray.put(position, ivChose.isSelected());

                            if (cartFragment != null) {
                                cartFragment.showAllSelectedStatus();
                            }

                        }
                        break;
                    case R.id.tv_delete:
                        if (cartFragment != null) {
                            cartFragment.deleteSingle(String.valueOf(cartProductItem.getId()));
                        }
                        break;
                    case R.id.tv_move_to_favorites:
                        if (cartFragment != null) {
                            cartFragment.moveToFavorites(String.valueOf(cartProductItem.getId()));
                        }
                        break;
                    default:
                        break;
                }

            });

            // Tapping an invalid product opens its detail page only outside editing mode.
            invalidProductAdapter.setOnItemClickListener((adapter, view, productPosition) -> {
                if (
                        isEditing

                ) {
                    //编辑时不可点击商品跳转
                    return;
                }

                CartProductItem item1 = invalidProductAdapter.getData().get(productPosition);
                String productId = String.valueOf(item1.getProduct());

                // 商品名称点击 跳转商品详情
                goDetail(productId, item.getMerchantCode());
            });

        }

        // Hides the list for a null or empty invalid-item list.
        rvInvalidProduct.setVisibility((invalidProductItem != null && invalidProductItem.size() > 0) ? View.VISIBLE : View.GONE);


        LinearLayout llCost = helper.getView(R.id.ll_cost);

        RecyclerView rvCost = helper.getView(R.id.rv_cost);

        CostAdapter costAdapter = new CostAdapter();

        final LinearLayoutManager costManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);


        rvCost.setLayoutManager(costManager);
        rvCost.setAdapter(costAdapter);
        // The cost section is hidden when there are no costs; the empty adapter is still attached.
        costAdapter.setNewData(item.getCosts());

        //费用信息
        List<Cost> costs = item.getCosts();
        llCost.setVisibility(costs != null && costs.size() > 0 ? View.VISIBLE : View.GONE);

        final View divider = helper.getView(R.id.view_divider);
        // Only the last merchant hides its divider. With 3 merchants, position 2 hides it and
        // positions 0 and 1 show it.
        divider.setVisibility(getData().size() - 1 == position ? View.GONE : View.VISIBLE);


        // These header clicks go to the adapter's item-child click listener set by its owner.
        helper.addOnClickListener(R.id.iv_merchant_chose)
                .addOnClickListener(R.id.tv_merchant_name)
                .addOnClickListener(R.id.tv_change_store)
                .addOnClickListener(R.id.ll_freight_desc);
    }


    /**
     * 有效商品的子控件点击（图片、名称、勾选、删除、收藏、规格、数量）
     */
    void onProductChildClick(MerchantProductAdapter merchantProductAdapter, MerchantCartItem item, BaseViewHolder helper,
                             ImageView ivChose, int position, BaseQuickAdapter adapter, View view, int position1) {

        // position1 indexes the valid-product list of this merchant.
        CartProductItem cartProductItem = merchantProductAdapter.getData().get(position1);
        String productId = String.valueOf(cartProductItem.getProduct());
        String merchantCode = item.getMerchantCode();
        switch (view.getId()) {
            // An image tap falls through to the name case, so both open the product detail page.
            case R.id.iv_product:
                //商品图片点击
            case R.id.tv_name:
                if (isEditing) {
                    //编辑时不可点击商品跳转
                    return;
                }
                // 商品名称点击 跳转商品详情
                goDetail(productId, merchantCode);
                break;
            case R.id.iv_chose:
                if (isEditing) {
                    // The adapter is fetched from the position map, not taken from the argument,
                    // so the stored selection array is the one updated.
                    MerchantProductAdapter adapter1 = productAdapterSparseArray.get(helper.getAdapterPosition());
                    boolean selected = !view.isSelected();

                    // The toggled state is kept under the product's position in the child
                    // adapter's boolean array. The item's own flag is also set below, so both
                    // agree.
                    adapter1.getBooleanArray().put(position1, selected);

                    // 设置产品的勾选按钮
                    adapter1.setBooleanArray(adapter1.getBooleanArray(), true);

                    // 设置商家的勾选按钮
                    ivChose.setSelected(this.isProductAllChose(adapter1)

                            && this.isInvalidProductAllChose(invalidProductAdapterSparseArray.get(helper.getAdapterPosition()))
                    );

                    // 设置单品的勾选按钮
                    adapter1.getData().get(position1).setSelected(selected);

                    // The merchant entry records whether this merchant is now fully selected.
                    sparseBooleanArray.put(position, ivChose.isSelected());

                    if (cartFragment != null) {
                        cartFragment.showAllSelectedStatus();
                    }
                } else {

                    //非编辑状态
                    choose(cartProductItem);
                }
                break;
            case R.id.tv_delete:
                if (cartFragment != null) {
                    cartFragment.deleteSingle(String.valueOf(cartProductItem.getId()));
                }
                break;
            case R.id.tv_move_to_favorites:
                if (cartFragment != null) {
                    cartFragment.moveToFavorites(String.valueOf(cartProductItem.getId()));
                }
                break;


            case R.id.tv_specification:
                // Spec changes go through a dialog; the cart is updated only on submit.
                chooseSpec(cartProductItem);
                break;

            case R.id.ll_add:
                // 加号
                addNumber(cartProductItem);
                break;
            case R.id.ll_reduce:
                // 减号
                reduceNumber(cartProductItem);
                break;

            case R.id.et_product_count://点击数量
                setQuantity(cartProductItem);
                break;


            default:
                break;
        }
    }

    /**
     * 将商品的购物车项id用逗号拼接
     */
    public String getMultipleCheckedCartItemId(List<CartProductItem> cartProductItemList) {
        // Builds an id list from the cart item ids. For items 3 and 7 the builder holds "3,7,",
        // and cutting at the last comma returns "3,7".
        if (cartProductItemList != null && cartProductItemList.size() > 0) {
            StringBuilder skuIds = new StringBuilder();
            for (int i = 0; i < cartProductItemList.size(); i++) {
                skuIds.append(cartProductItemList.get(i).getId()).append(",");
            }
            @SuppressWarnings("UnnecessaryLocalVariable")
            String result = new String(skuIds);
            if (result.length() != 0) {
                return result.substring(0, result.lastIndexOf(","));
            }
        }

        // A null or empty list returns null, not an empty string.
        return null;
    }

    /**
     * Collects only the valid products (getCartItems) of every merchant, skipping null merchants.
     * Invalid products are not included.
     */
    public List<CartProductItem> getAllProductItem() {
        List<CartProductItem> productItems = new ArrayList<>();
        if (this.getData().size() <= 0) {
            return productItems;
        }
        for (int i = 0; i < this.getData().size(); i++) {
            MerchantCartItem cartItemKeeper = this.getData().get(i);
            if (cartItemKeeper == null) {
                continue;
            }
            productItems.addAll(cartItemKeeper.getCartItems());
        }

        return productItems;
    }

    /**
     * 设置可编辑状态
     */
    public void setEditing(boolean editing) {
        isEditing = editing;
        // Rebinding resets merchant checkboxes and passes the mode to every new child adapter.
        notifyDataSetChanged();
    }


    private void choose(final CartProductItem cartProductItem) {
        if (cartFragment != null) {
            // choose is only called outside editing mode, so the flag passed is true.
            cartFragment.checkSingleCartProduct(String.valueOf(cartProductItem.getId()), !isEditing);
        }
    }

    private void goDetail(String productId, String merchantCode) {
        Intent intent = new Intent(mContext, SyDetailActivity.class);
        // The detail page gets both the product id and the merchant code as extras.
        intent.putExtra("productId", productId);
        intent.putExtra("merchantCode", merchantCode);
        mContext.startActivity(intent);
    }


    private void chooseSpec(final CartProductItem cartProductItem) {

        CartSpecificationParamFragment cartSpecificationParamFragment = CartSpecificationParamFragment.newInstance(cartProductItem);
        cartSpecificationParamFragment.setSubmitSpecificationParams(skuId -> {

            // Without a network connection the chosen sku is dropped silently.
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                String cartItemId = String.valueOf(cartProductItem.getId());
                if (cartFragment != null) {
                    cartFragment.updateCartProductSpecification(cartItemId, skuId);
                }
            }

        });
        cartSpecificationParamFragment.showAllowingStateLoss(cartFragment.getChildFragmentManager(),
                "CartSpecificationParamFragment");
    }

    private void reduceNumber(final CartProductItem cartProductItem) {
        long initialVal = cartProductItem.getQuantity();

        // Quantity cannot go below 1. At 1 a toast is shown and nothing is sent; at 5 the request
        // asks for 4.
        if (initialVal == 1) {
            MyUtil.showToast("至少购买一件哦!");
            return;
        }

        long reduceVal = initialVal - 1;
        updateQuantity(cartProductItem.getId(), reduceVal);
    }

    private void addNumber(final CartProductItem cartProductItem) {
        long initialVal = cartProductItem.getQuantity();

        // There is no upper bound here; any limit is left to the fragment or the server.
        long plusVal = initialVal + 1;
        updateQuantity(cartProductItem.getId(), plusVal);
    }

    private void setQuantity(final CartProductItem cartProductItem) {
        long oldQuantity = cartProductItem.getQuantity();
        CartNumberFragment cartNumberFragment = new CartNumberFragment()
                .newInstance(cartProductItem.getId(), oldQuantity);

        cartNumberFragment.showAllowingStateLoss(cartFragment.getChildFragmentManager(), "CartNumberFragment");
        // The callback is registered after the dialog is shown. It takes this adapter so it can
        // reach updateQuantity through updateProductQuantity.
        cartNumberFragment.setCartNumberCallBack(new CartMerchantItemQuantityCallback(this));
    }

    /**
     * Gives code outside this class access to the private updateQuantity; the int quantity is
     * widened to long.
     */
    static void updateProductQuantity(CartMerchantItemAdapter adapter, long cartItemId, int quantity) {
        adapter.updateQuantity(cartItemId, quantity);
    }

    /**
     * 更新商品数量
     */
    private void updateQuantity(long cartItemId, long quantity) {
        // Both values are sent as strings, and nothing happens without a network connection or a
        // fragment.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String strCartItemId = String.valueOf(cartItemId);
            String strQuantity = String.valueOf(quantity);
            if (cartFragment != null) {
                cartFragment.updateCartProductQuantity(strCartItemId, strQuantity);
            }

        }
    }

    /**
     * 判断是否所有的商品都勾选
     */
    private boolean isProductAllChose(MerchantProductAdapter productAdapter) {
        // An empty selection array, meaning no product checkbox has been touched, counts as all
        // chosen.
        SparseBooleanArray booleanArray = productAdapter.getBooleanArray();
        if (booleanArray.size() <= 0) {
            return true;
        }
        for (int i = 0; i < booleanArray.size(); i++) {
            if (!booleanArray.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断失效的产品是否都勾选了
     */
    private boolean isInvalidProductAllChose(MerchantInvalidProductAdapter invalidProductAdapter) {
        // Follows the same rule as isProductAllChose: an empty array returns true.
        SparseBooleanArray booleanArray = invalidProductAdapter.getBooleanArray();
        if (booleanArray.size() <= 0) {
            return true;
        }

        for (int i = 0; i < booleanArray.size(); i++) {
            if (!booleanArray.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 某一个商家的有效商品和无效商品全选或者全不选
     */
    public void choseAllOrNot(boolean isChose, int position) {
        // 有效商品的全选与非全选
        if (productAdapterSparseArray != null && productAdapterSparseArray.size() > 0) {
            // Applies the choice to both child adapters stored for this merchant position.
            MerchantProductAdapter productAdapter = productAdapterSparseArray.get(position);
            productAdapter.chooseAllOrNot(isChose);
        }

        // 失效的所有商品的全选与非全选
        if (invalidProductAdapterSparseArray != null && invalidProductAdapterSparseArray.size() > 0) {
            MerchantInvalidProductAdapter invalidProductAdapter = invalidProductAdapterSparseArray.get(position);
            invalidProductAdapter.chooseAllOrNot(isChose);
        }

        // 将商家标记
        getSparseBooleanArray().put(position, isChose);
    }

    /**
     * 所有商品的全选与非全选
     */
    public void choseAllOrNot(boolean isChose) {
        // Runs per merchant by adapter position, then flips the stored merchant checkbox views so
        // they update without a rebind.
        for (int position = 0; position < this.getData().size(); position++) {
            this.choseAllOrNot(isChose, position);
        }

        for (int i = 0; i < imageViewSparseArray.size(); i++) {
            ImageView imageView = imageViewSparseArray.get(i);
            imageView.setSelected(isChose);
        }

    }


    public SparseBooleanArray getSparseBooleanArray() {
        return sparseBooleanArray;
    }

    /**
     * Returns this so calls can be chained.
     */
    public CartMerchantItemAdapter setSparseBooleanArray(SparseBooleanArray sparseBooleanArray) {
        this.sparseBooleanArray = sparseBooleanArray;

        return this;
    }


}
