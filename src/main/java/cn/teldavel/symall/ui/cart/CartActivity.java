/*
 * Sets isFromCartActivity before super.onCreate, so the flag already holds while
 * CartBaseActivity's onCreate runs.
 */
package cn.teldavel.symall.ui.cart;

import android.os.Bundle;

/**
 * 旧页面进入的购物车：即 CartBaseActivity，带返回键
 */
public class CartActivity extends CartBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isFromCartActivity = true;
        super.onCreate(savedInstanceState);
    }
}
