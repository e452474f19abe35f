/*
 * Hosts the cart screen. It keeps the merchant code from the launching intent, finds the
 * CartFragment declared in its layout and reloads that fragment when an order succeeds.
 */
package cn.teldavel.symall.ui.cart;

import android.support.v4.app.FragmentManager;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;

/*
* 购物车主页
*/
public class CartBaseActivity extends BaseActivity {

    private CartFragment cartFragment;
    private FragmentManager fragmentManager;

    /**
     * Static, so it is shared by every instance. Within this class it is only written in
     * onDestroy, which resets it to false.
     */
    public static boolean isFromCartActivity = false;

    private String merchantCode;

    private boolean isFirstIn = false;

    protected int getLayoutId() {
        return R.layout.cart;
    }

    protected int getStatusBarColor() {
        return R.color.white;
    }

    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    protected void initDataAndEvent() {
        super.initDataAndEvent();

        merchantCode = getIntent().getStringExtra("merchantCode");

        fragmentManager = getSupportFragmentManager();
        // The cart layout must declare a CartFragment with id cart_frg. If that id is missing, the
        // next line fails on null, and a different fragment type fails this cast.
        cartFragment = (CartFragment) fragmentManager.findFragmentById(R.id.cart_frg);
        cartFragment.setUserVisibleHint(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected void onDestroy() {
        super.onDestroy();

        isFromCartActivity = false;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    @Override
    public void notifyAllActivity(String event) {
        super.notifyAllActivity(event);

        // Reloads the cart after an "OrderSuccess" event. The null check covers an event that
        // arrives before initDataAndEvent has found the fragment.
        if ("OrderSuccess".equals(event)) {
            if (cartFragment != null) {
                cartFragment.lazyLoadEveryTime();
            }
        }
    }
}
