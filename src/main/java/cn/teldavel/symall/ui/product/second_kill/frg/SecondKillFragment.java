/*
 * Shows one second-kill period as a header above a list of that period's products; the header
 * holds the period title, a countdown label and a countdown timer. newInstance stores the
 * SecondKillItem and position in the arguments, and onCreate reads them back. onViewCreated then
 * fills the header, starts the countdown and binds the products to the adapter. When the countdown
 * ends, the hosting SecondKillActivity is asked to reload, and tapping a product opens its detail
 * screen. The timer is stopped again in onDestroy.
 */
package cn.teldavel.symall.ui.product.second_kill.frg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.product.second_kill.SecondKillActivity;
import cn.teldavel.symall.ui.product.second_kill.entity.SecondKillItem;
import cn.teldavel.symall.ui.product.second_kill.entity.SecondKillProduct;
import cn.teldavel.symall.ui.product.second_kill.frg.adapter.SecondKillProductAdapter;
import cn.teldavel.symall.utils.ActivityUtil;
import cn.teldavel.symall.utils.SharedPreferencesUtil;
import cn.teldavel.symall.widget.CountTimerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SecondKillFragment extends BaseMVPFragment {

    /**
     * Package-private so SecondKillFragment_ViewBinding can assign it from the view with id
     * rv_second_kill_product.
     */
    RecyclerView rvProduct;

    private SecondKillItem secondKillItem;

    private List<SecondKillProduct> productList;

    private View headerView;

    private SecondKillProductAdapter secondKillProductAdapter;

    private int position;
    private TextView tvPeriodDesc;
    private TextView tvCountPrefix;
    private CountTimerView viewSecondKillCount;



    public static SecondKillFragment newInstance(SecondKillItem secondKillItem,int position) {

        SecondKillFragment fragment = new SecondKillFragment();
        Bundle bundle = new Bundle();
        // Arguments survive fragment recreation, so the item travels here rather than through a
        // field, and it must be Serializable.
        bundle.putSerializable("item", secondKillItem);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        secondKillItem = (SecondKillItem) getArguments().getSerializable("item");
        position = getArguments().getInt("position");
    }



    @Override
    protected int getLayoutId() {
        return R.layout.second_kill_frg;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Passing the list's parent supplies layout params for the header without attaching it,
        // since the adapter attaches it later as a header row.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.second_kill_product_header, (ViewGroup) rvProduct.getParent(), false);
        tvPeriodDesc = headerView.findViewById(R.id.tv_period_desc);
        tvCountPrefix = headerView.findViewById(R.id.tv_count_prefix);
        viewSecondKillCount = headerView.findViewById(R.id.view_product_count);

        if (secondKillItem != null) {
            productList = secondKillItem.getProducts();
            tvPeriodDesc.setText(secondKillItem.getTitle());
            tvCountPrefix.setText(secondKillItem.getRemainTimeName());
            // Clears any timer already running on this view before starting a new one from the
            // item's remaining time.
            viewSecondKillCount.removeCountTimer();
            viewSecondKillCount.startCountTimer(secondKillItem.getRemainTime());
        }


        // Created once per fragment instance and kept if the view is recreated.
        if (secondKillProductAdapter == null)
            secondKillProductAdapter = new SecondKillProductAdapter();

        viewSecondKillCount.setCountTimerListener(new CountTimerView.CountTimerListener() {
            @Override
            public void finishCount(boolean count) {
                //刷新主列表
                if (getActivity() != null && ActivityUtil.getTopActivity() instanceof SecondKillActivity) {
                    SecondKillActivity secondKillActivity = (SecondKillActivity) getActivity();
                    SecondKillActivity.needRefresh = true;
                    secondKillActivity.getSecondKill(true);
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvProduct.setLayoutManager(linearLayoutManager);

        DividerItemDecoration divider = new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext,R.drawable.shape_second_kill_product_divier));
        rvProduct.addItemDecoration(divider);
        rvProduct.setAdapter(secondKillProductAdapter);

        // Removing first keeps the header from being listed twice on this adapter.
        secondKillProductAdapter.removeHeaderView(headerView);
        secondKillProductAdapter.addHeaderView(headerView);
        secondKillProductAdapter.setNewData(productList);
        secondKillProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the tapped product's id and the warehouse value read from shared
                // preferences to the detail screen.
                Intent intentDetail = new Intent(mContext, SyDetailActivity.class);
                intentDetail.putExtra("productId", secondKillProductAdapter.getData().get(position).getId());
                intentDetail.putExtra("warehouse", SharedPreferencesUtil.getString("warehouse"));
                startActivity(intentDetail);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the view was never created, for example if the fragment is destroyed before
        // onViewCreated.
        if (viewSecondKillCount != null)
            viewSecondKillCount.removeCountTimer();
    }
}
