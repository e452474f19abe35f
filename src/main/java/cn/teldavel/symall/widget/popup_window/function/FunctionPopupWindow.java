/*
 * Floating menu of up to five entries: home, search, cart, share and refresh. The constructor
 * inflates the layout, sizes the window to its content and routes every entry's clicks to onClick.
 * Home and cart are handled here by starting an activity and then dismissing the menu. Search,
 * share and refresh are passed to the listener given through setClickHelper, and do nothing if
 * none is set. The visibility setters let a caller hide entries it does not want.
 */
package cn.teldavel.symall.widget.popup_window.function;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.ui.cart.CartBaseActivity;
import cn.teldavel.symall.ui.index.IndexActivity;

/**
 * 底部悬浮菜单
 */

public class FunctionPopupWindow extends PopupWindow implements View.OnClickListener,
        View.OnTouchListener {
    /**
     * Used to start activities and to check login; it is kept for the window's whole lifetime.
     */
    private Context mContext;
    private LinearLayout llIndex;
    private LinearLayout llSearch;
    private LinearLayout llCart;
    private LinearLayout llShare;
    private LinearLayout llRefresh;
    private FunctionClickListener clickListener;

    public FunctionPopupWindow(Context mContext) {
        this.mContext = mContext;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.function_popup_window, null);
        this.llIndex = rootView.findViewById(R.id.ll_window_index);
        this.llSearch = rootView.findViewById(R.id.ll_window_search);
        this.llCart = rootView.findViewById(R.id.ll_window_cart);
        this.llShare = rootView.findViewById(R.id.ll_window_share);
        this.llRefresh = rootView.findViewById(R.id.ll_window_refresh);
        setContentView(rootView);
        // 设置PopupWindow的宽度
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow的高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow是否可获得焦点
        setFocusable(true);
        // 设置PopupWindow背景颜色
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置PopupWindow触摸点击外围消失
        this.setOutsideTouchable(true);
        // 设置PopupWindow可触摸
        this.setTouchable(true);
        // 设置PopupWindow触摸事件的监听器
        this.setTouchInterceptor(this);
        this.update();
        llIndex.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        llCart.setOnClickListener(this);
        llShare.setOnClickListener(this);
        llRefresh.setOnClickListener(this);
    }

    /**
     * Each visibility setter uses GONE rather than INVISIBLE, so a hidden entry takes no space in
     * the wrap-content layout and the menu shrinks around the rest.
     */
    public void setIndexVisible(boolean visible) {
        llIndex.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSearchVisible(boolean visible) {
        llSearch.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setCartVisible(boolean visible) {
        llCart.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setShareVisible(boolean visible) {
        llShare.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRefreshVisible(boolean visible) {
        llRefresh.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces any earlier listener; passing null turns search, share and refresh into no-ops.
     */
    public void setClickHelper(FunctionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id, since all five entries share this one listener.
        switch (v.getId()) {
            case R.id.ll_window_index:
                onClickIndex();
                break;
            case R.id.ll_window_search:
                if (clickListener != null) {
                    clickListener.onClickSearch();
                }
                break;
            case R.id.ll_window_cart:
                onClickCart();
                break;
            case R.id.ll_window_share:
                if (clickListener != null) {
                    clickListener.onClickShare();
                }
                break;
            case R.id.ll_window_refresh:
                if (clickListener != null) {
                    clickListener.onClickRefresh();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 首页
     */
    private void onClickIndex() {
        // SINGLE_TOP together with CLEAR_TOP returns to an existing IndexActivity, finishing the
        // activities above it, and passes index 0 as an extra.
        Intent intent = new Intent(mContext, IndexActivity.class);
        intent.putExtra("index", 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
        dismiss();
    }

    /**
     * 点击购物车
     */
    private void onClickCart() {
        boolean isLogin = CoreApplication.isLogin(mContext);
        // When the user is not logged in, nothing starts and the menu stays open.
        if (!isLogin) {
            return;
        }
        // The static flag is set before the activity is started, so it already holds when
        // CartBaseActivity is created.
        CartBaseActivity.isFromCartActivity = true;//从非购物车界面去到购物车界面
        mContext.startActivity(new Intent(mContext, CartBaseActivity.class));
        dismiss();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves every touch to the window's own handling, including dismissal on
        // an outside touch.
        return false;
    }
}
