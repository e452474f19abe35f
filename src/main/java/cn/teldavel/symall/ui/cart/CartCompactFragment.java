/*
 * Shows the cart as a web page inside a child web fragment, or a login prompt when no member is
 * signed in. onCreateView looks up the web fragment and wires both login views to onClick.
 * onResume then chooses what to show from SYApplication.memberId and the network state, and loads
 * the cart page only when signed in and online. onResume and onPause mark the start and end of the
 * page for analytics.
 */
package cn.teldavel.symall.ui.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYFragment;
import cn.teldavel.symall.core.frg.SYWebFragment;
import cn.teldavel.symall.ui.member.login.LoginActivity;
import cn.teldavel.symall.util.SYUtil;

import com.umeng.analytics.MobclickAgent;

public class CartCompactFragment extends SYFragment implements
		View.OnClickListener {
	public static final String TAG = CartCompactFragment.class.getSimpleName();
	
    private View ll_unlogin;
    
   
    private SYWebFragment frg_web_cart;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    		Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cart_web, container, false);
        
        ll_unlogin = view.findViewById(R.id.ll_unlogin);
      
		// The web fragment is found by id through getFragmentManager, so the layout must declare
		// frg_web_cart; if it is absent the lookup gives null and the next line throws.
		frg_web_cart = (SYWebFragment) getFragmentManager().findFragmentById(R.id.frg_web_cart);
		frg_web_cart.setScrollBarVisibility(false);
        view.findViewById(R.id.ll_unlogin).setOnClickListener(this);
        view.findViewById(R.id.bt_login).setOnClickListener(this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        // A memberId of zero or less counts as signed out. The check runs on every resume, so
        // coming back from LoginActivity re-evaluates it.
        if (SYApplication.memberId <= 0L) {
            ll_unlogin.setVisibility(View.VISIBLE);
        } else {
            ll_unlogin.setVisibility(View.GONE);
            if(SYUtil.isNetworkAvailable(mContext)){
            	// The cart page reloads on every resume while the member is signed in and online.
            	frg_web_cart.loadUrl("http://m.mall.example/cart-list.html");
            	frg_web_cart.setDisconnectVisibility(false);
            }else{
            	frg_web_cart.setDisconnectVisibility(true);
            }
        }
    }

  
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

   
    @Override
    public void onClick(View v) {
        // The prompt area and its button both open LoginActivity.
        switch (v.getId()) {
            // 登录
            case R.id.ll_unlogin:
                
               Intent intent = new Intent(mContext,LoginActivity.class);
               startActivity(intent);
                break;
                
            case R.id.bt_login:
                 Intent intent_login = new Intent(mContext,LoginActivity.class);
                 startActivity(intent_login);
                break;

            
        }
    }
}
