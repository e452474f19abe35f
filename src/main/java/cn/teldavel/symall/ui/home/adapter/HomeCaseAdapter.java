/*
 * Renders a grid of case cards, each with a title, a coloured subtitle and a nested two-column
 * list of at most two products taken from the map's "itemSubs" entry. The card width passed in
 * sets each card's width, and half of it becomes the product cell width handed to
 * HomeCaseProductAdapter. Taps anywhere on the card, including on the nested list, are reported as
 * a child click on the card layout, so the owning adapter can act on the whole card.
 */
package cn.teldavel.symall.ui.home.adapter;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.home.entity.HomeProduct;
import cn.teldavel.symall.utils.FastJsonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class HomeCaseAdapter extends BaseQuickAdapter<Map<String,Object>,BaseViewHolder> {
    private int width;
    private int subWidth;

    public HomeCaseAdapter(int width) {
        super(R.layout.home_case_item);
        this.width = width;
        if(width!=0){
            // Product cells get half the card width, e.g. 540 becomes 270; with width 0 it stays
            // 0.
            this.subWidth = width/2 ;

        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        int position = helper.getAdapterPosition();
        LinearLayout llLayout = helper.getView(R.id.ll_home_case_item);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvSubTitle = helper.getView(R.id.tv_subTitle);
        RecyclerView recyclerView = helper.getView(R.id.rv_home_product);

        if(width!=0){
            ViewGroup.LayoutParams layoutParams = llLayout.getLayoutParams();
            layoutParams.width = width;
            llLayout.setLayoutParams(layoutParams);
        }

        // The subtitle colour depends on the card position; positions past 3 get no colour set
        // here.
        switch (position){
            case 0:
                tvSubTitle.setTextColor(Color.parseColor("#2ea6f1"));
                break;
            case 1:
                tvSubTitle.setTextColor(Color.parseColor("#58c803"));
                break;
            case 2:
                tvSubTitle.setTextColor(Color.parseColor("#f17633"));
                break;
            case 3:
                tvSubTitle.setTextColor(Color.parseColor("#5177da"));

        }

        tvTitle.setText(String.valueOf(item.get("title")));
        tvSubTitle.setText(String.valueOf(item.get("subTitle")));
        // The itemSubs value is serialised to JSON and parsed back into typed HomeProduct objects.
        String json = FastJsonUtil.toJSONString(item.get("itemSubs"));
        List<HomeProduct> homeProducts = FastJsonUtil.toList(json,HomeProduct.class);

        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext,2);
        HomeCaseProductAdapter adapter = new HomeCaseProductAdapter(subWidth);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        if(homeProducts!=null && homeProducts.size()>0){
            // Shows at most two products, e.g. five parsed products become the first two.
            if(homeProducts.size()>2){
                homeProducts = homeProducts.subList(0,2);
            }
            adapter.setNewData(homeProducts);
        }
        final LinearLayout clickLayout = helper.getView(R.id.ll_home_case_item);
        helper.addOnClickListener(R.id.ll_home_case_item);
        // Returning false lets the nested list still receive the touch, while an ACTION_UP also
        // fires the card's click so the child-click listener sees the tap.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP){
                    clickLayout.performClick();
                }
                return false;
            }

        });
    }


}
