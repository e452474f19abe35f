/*
 * Shows a CartSettleMerge's title and payment items in a bottom dialog that outside touches do not
 * dismiss. getDataList groups neighboring items that share a code: each group becomes one
 * FrgChoosePayItem, with its first item as the header and the rest as the sub list. Header button
 * clicks are handled here, and sub-row clicks are handled in ChoosePayAdapter. Both hand a
 * ChoosePayItem to ChoosePayCallback. The close icon, the content area and the complete button all
 * dismiss.
 */
package cn.teldavel.symall.ui.cart.frg.choose_pay;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.cart.entity.CartSettleMerge;
import cn.teldavel.symall.ui.cart.entity.ChoosePayItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoosePayFragment extends BaseDialogMVPFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_choose_pay)
    RecyclerView rvChoosePay;

    private List<FrgChoosePayItem> mList;
    private ChoosePayCallback choosePayCallback;

    public static ChoosePayFragment newInstance(CartSettleMerge cartSettleMerge) {
        ChoosePayFragment frg = new ChoosePayFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cartSettleMerge", cartSettleMerge);
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cart_frg_choose_pay;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)));
        // Only the listed buttons or the content area close the dialog; touching outside it does
        // not.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CartSettleMerge cartSettleMerge = (CartSettleMerge) getArguments().getSerializable("cartSettleMerge");

        ChoosePayAdapter choosePayAdapter = new ChoosePayAdapter();
        rvChoosePay.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvChoosePay.setAdapter(choosePayAdapter);

        if (cartSettleMerge != null) {
            tvTitle.setText(cartSettleMerge.getTitle());

            choosePayAdapter.setNewData(getDataList(cartSettleMerge.getItems()));
            // The adapter gets the callback only at this point, so setChoosePayCallback must be
            // called before the view is created for sub-row clicks to reach it. The header
            // listener below reads the field when a click happens.
            choosePayAdapter.setChoosePayCallback(choosePayCallback);
        }

        choosePayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (choosePayCallback != null) {
                    // Passes the header item of the clicked group.
                    choosePayCallback.choosePayItem(choosePayAdapter.getData().get(position).getHeaderItem());
                }
            }
        });
    }

    // 得到数据
    private List<FrgChoosePayItem> getDataList(List<ChoosePayItem> itemList) {
        mList = new ArrayList<>();
        if (itemList != null && itemList.size() > 0) {
            if (itemList.size() <= 1) {
                FrgChoosePayItem frgChoosePayItem = new FrgChoosePayItem();
                frgChoosePayItem.setHeaderItem(itemList.get(0));
                mList.add(frgChoosePayItem);
            } else if (itemList.size() > 1) {
                // 相邻且code相同的项归为一组
                Map<String, List<ChoosePayItem>> mMap = new HashMap<>();
                String groupKey = null;
                for (int i = 0; i < itemList.size(); i++) {
                    String code = itemList.get(i).getCode();
                    if (i == 0) {
                        List<ChoosePayItem> payItemList = new ArrayList<>();
                        payItemList.add(itemList.get(0));
                        // groupKey names the group being filled, so later items with an equal code
                        // are appended to it.
                        groupKey = code;
                        mMap.put(groupKey, payItemList);
                    } else {
                        String lastCode = itemList.get(i - 1).getCode();
                        // Compares each item only with the one just before it, so equal codes that
                        // are not neighbors start separate groups.
                        if (lastCode.equals(itemList.get(i).getCode())) {
                            mMap.get(groupKey).add(itemList.get(i));
                        } else {
                            List<ChoosePayItem> payItemList = new ArrayList<>();
                            payItemList.add(itemList.get(i));
                            // A code already keying an earlier group gets its own key, so that group stays.
                            groupKey = mMap.containsKey(code) ? code + "#" + i : code;
                            mMap.put(groupKey, payItemList);
                        }
                    }
                }
                // Replaces the list made above with one row per group.
                mList = getmList(mMap);
            }
            return mList;
        }
        return mList;
    }

    /**
     * Turns each group into a row: the first item is the header, and any others become the sub
     * list. A null or empty map returns null, which getDataList never passes.
     */
    private List<FrgChoosePayItem> getmList(Map<String, List<ChoosePayItem>> map) {
        List<FrgChoosePayItem> itemList = new ArrayList<>();
        if (map != null && map.size() > 0) {
            for (String key : map.keySet()) {
                List<ChoosePayItem> items = map.get(key);
                if (items.size() <= 1) {
                    FrgChoosePayItem frgChoosePayItem = new FrgChoosePayItem();
                    frgChoosePayItem.setHeaderItem(items.get(0));
                    itemList.add(frgChoosePayItem);
                } else if (items.size() > 1) {
                    FrgChoosePayItem frgChoosePayItem = new FrgChoosePayItem();
                    frgChoosePayItem.setHeaderItem(items.get(0));
                    // subList is a view backed by the group's list, not a separate copy.
                    frgChoosePayItem.setItemList(items.subList(1, items.size()));
                    itemList.add(frgChoosePayItem);
                }
            }
            return itemList;
        }
        return null;
    }

    /**
     * All three targets dismiss the dialog. The bindings for them are in
     * ChoosePayFragment_ViewBinding.
     */
    @OnClick({R.id.iv_close, R.id.ll_content, R.id.tv_complete})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.ll_content:
            case R.id.tv_complete:
                this.dismiss();
                break;
        }
    }

    public void setChoosePayCallback(ChoosePayCallback choosePayCallback) {
        this.choosePayCallback = choosePayCallback;
    }

    public interface ChoosePayCallback {
        void choosePayItem(ChoosePayItem item);
    }
}
