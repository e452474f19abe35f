/*
 * Builds the merchant page's title bar with back, cart, search and collect icons, and sends every
 * click to one TitleViewListener that the owner sets. The collect icon's selected state shows
 * whether the merchant is collected. initData sets that state from the merchant data, and
 * setCollectStatus updates it after a collect action.
 */
package cn.teldavel.symall.ui.take_out.merchant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantHomeInfo;

/**
 * 商家页标题栏View
 *
 */
public class MerchantTitleView extends FrameLayout {

    private ImageView ivBack;               //返回按钮
    private ImageView ivCart;               //购物车
    private ImageView ivSearch;             //搜索
    private ImageView ivCollectStatus;      //商家收藏

    private TitleViewListener titleViewListener;

    public MerchantTitleView(Context context) {
        this(context, null);
    }

    public MerchantTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MerchantTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * 向TitleView添加子View
     */
    private void initView(Context context) {
        FrameLayout metalTitleView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.merchant_title_view, null);
        ivBack = metalTitleView.findViewById(R.id.iv_back);
        ivCart = metalTitleView.findViewById(R.id.iv_cart);
        ivSearch = metalTitleView.findViewById(R.id.iv_search);
        ivCollectStatus = metalTitleView.findViewById(R.id.iv_collected_status);
        addView(metalTitleView);
        // Listeners are attached only after all four views have been looked up, since each of them
        // is used here.
        setListener();
    }

    /**
     * 绑定数据
     */
    public void initData(MerchantHomeInfo homeInfo) {
        // The selected state drives the icon's look, so a collected merchant shows the selected
        // drawable.
        ivCollectStatus.setSelected(homeInfo.isCollect());
    }

    /**
     * 设置点击监听
     */
    private void setListener() {
        // Each icon gets its own listener instance, but every one forwards the clicked view
        // itself, so the receiver tells the buttons apart by view id.
        ivBack.setOnClickListener(new TitleViewOnClickListener());
        ivCart.setOnClickListener(new TitleViewOnClickListener());
        ivSearch.setOnClickListener(new TitleViewOnClickListener());
        ivCollectStatus.setOnClickListener(new TitleViewOnClickListener());
    }

    /**
     * 标题栏点击监听
     */
    private class TitleViewOnClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Clicks that arrive before setTitleViewListener is called are silently dropped.
            if (titleViewListener != null) titleViewListener.onViewClicked(v);
        }
    }

    /**
     * 收藏后更新收藏状态
     * @param collectStatus         是否收藏
     */
    public void setCollectStatus(boolean collectStatus) {
        ivCollectStatus.setSelected(collectStatus);
    }

    public void setTitleViewListener(TitleViewListener titleViewListener) {
        this.titleViewListener = titleViewListener;
    }

    public interface TitleViewListener {
        void onViewClicked(View view);
    }
}
