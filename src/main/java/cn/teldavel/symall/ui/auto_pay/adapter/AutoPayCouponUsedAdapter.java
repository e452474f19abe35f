/*
 * Lists AutoPayCouponChild entries as selectable rows, each with a checkbox, a description line
 * and a nested RecyclerView of coupon codes. Each bind records the row's RecyclerView, CheckBox
 * and description view in SparseArrays keyed by adapter position. It also resets the row to
 * collapsed, with a matching false entry in the expanded-state array. Tapping the description of
 * an item whose id is "0" flips that row between collapsed and expanded, filling the nested list
 * and swapping the arrow icon. Tapping the row itself unchecks the recorded checkboxes, checks
 * this row's and sends the item id to the fragment's getCouponId.
 */
package cn.teldavel.symall.ui.auto_pay.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayCouponChild;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayCouponCode;
import cn.teldavel.symall.ui.auto_pay.frg.CouponUsedFragment;
import cn.teldavel.symall.widget.recyclerview.MyItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AutoPayCouponUsedAdapter extends BaseQuickAdapter<AutoPayCouponChild, BaseViewHolder> {

    private CouponUsedFragment fragment;

    //存放列表中的RecyclerView以便控制其对应的显示与隐藏
    private SparseArray<RecyclerView> recyclerViewSparseArray;

    private SparseArray<CheckBox> checkBoxSparseArray;

    private SparseArray<TextView> couponTvSparseArray;

    /**
     * Expanded flag per adapter position; the description click handler reads and flips it.
     */
    private SparseArray<Boolean> isShowCouponCodeArray;

    //展开与收起的图标
    private Drawable drawableOpen;
    private Drawable drawableShrink;

    public AutoPayCouponUsedAdapter(CouponUsedFragment fragment) {
        super(R.layout.auto_pay_frg_coupon_used_item);

        this.fragment = fragment;

        isShowCouponCodeArray = new SparseArray<>();
        recyclerViewSparseArray = new SparseArray<>();
        checkBoxSparseArray = new SparseArray<>();
        couponTvSparseArray = new SparseArray<>();

        // setCompoundDrawables draws each drawable at its current bounds rather than its intrinsic
        // size, so both icons get bounds of their minimum width and height here, once, before any
        // bind uses them.
        drawableOpen = CoreApplication.getInstance().getResources().getDrawable(R.drawable.option_open);
        drawableOpen.setBounds(0, 0, drawableOpen.getMinimumWidth(),
                drawableOpen.getMinimumHeight());
        drawableShrink = CoreApplication.getInstance().getResources().getDrawable(R.drawable.option_shrink);
        drawableShrink.setBounds(0, 0, drawableShrink.getMinimumWidth(),
                drawableShrink.getMinimumHeight());
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoPayCouponChild item) {
        TextView tvCouponDesc = helper.getView(R.id.tv_describe);
        CheckBox cbCouponUsed = helper.getView(R.id.cb_coupon_used);
        LinearLayout layoutCouponUsed = helper.getView(R.id.layout_coupon_used);
        RecyclerView rvCouponCode = helper.getView(R.id.rv_couponCode);

        // Entries are keyed by adapter position and overwritten on each bind, so a rebind replaces
        // the views stored for that position and collapses the row again.
        recyclerViewSparseArray.put(helper.getAdapterPosition(), rvCouponCode);
        rvCouponCode.setVisibility(View.GONE);
        isShowCouponCodeArray.put(helper.getAdapterPosition(), false);
        checkBoxSparseArray.put(helper.getAdapterPosition(), cbCouponUsed);
        couponTvSparseArray.put(helper.getAdapterPosition(), tvCouponDesc);

        cbCouponUsed.setText(item.getCouponName());
        cbCouponUsed.setChecked(item.isChecked());
        //其中 couponId = -1 就不需要available这行布局
        tvCouponDesc.setId(helper.getAdapterPosition());
        tvCouponDesc.setTag(item);
        tvCouponDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id set during bind gives the position used as the key into the SparseArrays,
                // and the tag gives the item bound at that time.
                int idx = view.getId();
                AutoPayCouponChild item = (AutoPayCouponChild) view.getTag();
                // Only an id of "0" toggles the code list; taps on other rows' descriptions do
                // nothing.
                if (item.getId().equals("0")) {
                    RecyclerView recyclerView = recyclerViewSparseArray.get(idx);
                    boolean isShow = isShowCouponCodeArray.get(idx);
                    if (isShow) {
                        recyclerView.setVisibility(View.GONE);
                        isShowCouponCodeArray.put(idx, false);
                        tvCouponDesc.setCompoundDrawables(null,
                                null, drawableOpen, null);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        //展示领券码
                        List<AutoPayCouponCode> couponCodes = item.getCouponCodes();
                        showCouponCode(recyclerView, couponCodes);
                        isShowCouponCodeArray.put(idx, true);
                        tvCouponDesc.setCompoundDrawables(null,
                                null, drawableShrink, null);
                    }
                }
            }
        });
        // Comparing from the literal keeps a null id out of this branch, so such rows show the
        // description with the open icon.
        if ("-1".equals(item.getId())) {
            tvCouponDesc.setCompoundDrawables(null,
                    null, null, null);
            tvCouponDesc.setVisibility(View.GONE);
        } else {
            tvCouponDesc.setVisibility(View.VISIBLE);
            tvCouponDesc.setCompoundDrawables(null,
                    null, drawableOpen, null);
        }
        View convertView = helper.getConvertView();
        // The row keeps its adapter position as view id and its item as tag, so the click logic
        // can find the matching checkbox and the id to send.
        convertView.setId(helper.getAdapterPosition());
        convertView.setTag(item);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int idx = view.getId();
                AutoPayCouponChild item = (AutoPayCouponChild) view.getTag();
                //将所有的checkBox置为未选中
                clearCbStatus();
                CheckBox checkBox = checkBoxSparseArray.get(idx);
                checkBox.setChecked(true);
                //点击后传递数据
                fragment.getCouponId(item.getId());
            }
        });
    }



    /**
     * 显示可用领券码
     *
     * @param list
     */
    private void showCouponCode(RecyclerView listView, List<AutoPayCouponCode> list) {
        // Attaches a vertical LinearLayoutManager, a divider decoration and a fresh
        // AutoPayCouponCodeAdapter to the given list, then hands the codes to the adapter through
        // setNewData.
        AutoPayCouponCodeAdapter adapter = new AutoPayCouponCodeAdapter();
        listView.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false));
        listView.addItemDecoration(new MyItemDecoration(CoreApplication.getInstance(),
                0, R.drawable.divider_efefef));
        listView.setAdapter(adapter);
        adapter.setNewData(list);
    }

    private void clearCbStatus() {
        // Walks keys 0 through size()-1 with get, so it reaches every recorded checkbox when the
        // recorded positions run from 0 without gaps.
        if (checkBoxSparseArray.size() > 0) {
            for (int i = 0; i < checkBoxSparseArray.size(); i++) {
                checkBoxSparseArray.get(i).setChecked(false);
            }
        }
    }

    private void clearTvStatus() {
        // Deselects the recorded description views, using the same key walk as clearCbStatus.
        if (couponTvSparseArray.size() > 0) {
            for (int i = 0; i < couponTvSparseArray.size(); i++) {
                couponTvSparseArray.get(i).setSelected(false);
            }
        }
    }
}
