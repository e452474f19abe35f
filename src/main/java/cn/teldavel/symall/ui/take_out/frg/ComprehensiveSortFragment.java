/*
 * A dialog pinned to the top of the screen that lists two fixed price sort options and passes the
 * tapped one to a callback. newInstance puts the current selection and a vertical offset into the
 * arguments. initEventAndData reads them back, builds the option list, then sets up the list and
 * adapter. onStart places the window at that offset at full width. Taps are ignored until
 * setOrderTypeCallback has been called.
 */
package cn.teldavel.symall.ui.take_out.frg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.take_out.home.entity.TakeOutOrderType;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ComprehensiveSortFragment extends BaseDialogMVPFragment {
    RecyclerView rvComprehensiveSort;

    private ComprehensiveSortAdapter comprehensiveSortAdapter;
    private TakeOutOrderType takeOutOrderType;
    private List<TakeOutOrderType> orderTypeList;
    private OrderTypeCallback orderTypeCallback;
    /**
     * Read from the arguments and used as the window's y position, so the dialog can open below
     * content that stays visible above it.
     */
    private int offHeight;

    public static ComprehensiveSortFragment newInstance(TakeOutOrderType takeOutOrderType,int offHeight){
        ComprehensiveSortFragment comprehensiveSortFragment=new ComprehensiveSortFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("orderType",takeOutOrderType);
        bundle.putInt("offHeight",offHeight);
        comprehensiveSortFragment.setArguments(bundle);
        return comprehensiveSortFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.take_out_frg_comprehensive_sort;
    }


    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        if(getArguments()!=null){
            takeOutOrderType= (TakeOutOrderType) getArguments().getSerializable("orderType");
            offHeight=getArguments().getInt("offHeight");
        }
        // The option list has to exist before init, because init hands it to the adapter through
        // setNewData.
        initOrderTypeList();
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The position, size and background are set in onStart, when the dialog and its window
        // exist, so they apply to the window as it is shown.
        Window window = getDialog().getWindow();// 必须要拿到dialog的window
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP;// 显示的位置
        // With top gravity, y counts down from the top edge in pixels: an offHeight of 200 puts
        // the dialog's top edge 200 pixels below the top of the screen.
        params.y = offHeight;
        params.width=WindowManager.LayoutParams.MATCH_PARENT;
        params.height=WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Replaces the dialog's default window background with plain white.
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    private void init() {
        if(comprehensiveSortAdapter==null){
            comprehensiveSortAdapter=new ComprehensiveSortAdapter();
        }
        rvComprehensiveSort.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        DividerItemDecoration dividerItemDecoration=new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext,R.drawable.divider_eeeeee));
        rvComprehensiveSort.addItemDecoration(dividerItemDecoration);
        rvComprehensiveSort.setAdapter(comprehensiveSortAdapter);
        // With no initial selection the adapter's value stays null, so no row is shown as
        // selected.
        if(takeOutOrderType!=null){
            comprehensiveSortAdapter.setValue(takeOutOrderType.getValue());
        }
        comprehensiveSortAdapter.setNewData(orderTypeList);
        comprehensiveSortAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The option is looked up by position in the adapter's current data and passed on.
                // The dialog does not dismiss itself here.
                TakeOutOrderType type= (TakeOutOrderType) adapter.getData().get(position);
                if(orderTypeCallback!=null){
                    orderTypeCallback.getComprehensiveSortType(type);
                }
            }
        });
    }

    private void initOrderTypeList() {
        orderTypeList=new ArrayList<>();
        orderTypeList.add(new TakeOutOrderType("价格升序","priceAsc"));
        orderTypeList.add(new TakeOutOrderType("价格降序","priceDesc"));
    }

    public void setOrderTypeCallback(OrderTypeCallback orderTypeCallback) {
        this.orderTypeCallback = orderTypeCallback;
    }

    /**
     * 综合排序接口
     */
    public interface OrderTypeCallback{
        public void getComprehensiveSortType(TakeOutOrderType takeOutOrderType);
    }


}
