/*
 * Drives a five-item bottom menu of check boxes for IndexActivity. A click or setCheckedItem goes
 * through setMenuItemChecked, which unchecks every box, checks the one for the given id, maps the
 * id to its position in MENU_ITEMS and reports that position to the activity. The view fields are
 * filled by IndexBottomFragment_ViewBinding, which routes clicks to onClick.
 */
package cn.teldavel.symall.ui.index.frg;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.index.IndexActivity;

public class IndexBottomFragment extends BaseMVPFragment {

    CheckBox cbHome;
    CheckBox cbSuperMarket;
    CheckBox cbSquare;
    CheckBox cbCart;
    CheckBox cbMember;

    TextView tvCartNum;

    private IndexActivity indexActivity;


    /**
     * Position in this array is the menu index passed to IndexActivity.onChecked; setCheckedItem
     * must get 0 to 4 or the lookup throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] MENU_ITEMS = {R.id.cb_home, R.id.cb_super_market,
            R.id.cb_square, R.id.cb_cart, R.id.cb_member};

    @Override
    protected int getLayoutId() {
        return R.layout.frg_index_bottom;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Attached to any other activity, indexActivity stays null and the fragment only toggles
        // its own boxes.
        if(getActivity()!=null && getActivity() instanceof IndexActivity){
            indexActivity = (IndexActivity) getActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(indexActivity!=null){
            indexActivity.refreshCartCount();
        }
    }

    public void setCheckedItem(int index) {
        setMenuItemChecked(MENU_ITEMS[index]);
    }

    void onClick(View v){
        setMenuItemChecked(v.getId());
    }

    public void setMenuItemChecked(int id) {
        clearViewCheckStatus();
        switch (id) {
            case R.id.cb_cart:
                cbCart.setChecked(true);
                break;
            case R.id.cb_home:
                cbHome.setChecked(true);
                break;
            case R.id.cb_member:
                cbMember.setChecked(true);
                break;
            case R.id.cb_square:
                cbSquare.setChecked(true);
                break;
            case R.id.cb_super_market:
                cbSuperMarket.setChecked(true);
                break;
            default:
                break;
        }
        // An id not in MENU_ITEMS leaves every box unchecked and still falls to index 0.
        int checkIndex = 0;
        for (int i = 0; i < MENU_ITEMS.length; i++) {
            if (id == MENU_ITEMS[i]) {
                checkIndex = i;
            }
        }
        if(indexActivity!=null){
            // Reselecting the current tab is dropped, except for home: with lastIndex 3, tapping
            // the cart gives checkIndex 3 and returns, while tapping home always calls
            // onChecked(0).
            if(checkIndex!=0 && indexActivity.getLastIndex()==checkIndex) {
                return;
            }
            indexActivity.onChecked(checkIndex);
        }
    }

    private void clearViewCheckStatus() {
        cbHome.setChecked(false);
        cbSuperMarket.setChecked(false);
        cbSquare.setChecked(false);
        cbCart.setChecked(false);
        cbMember.setChecked(false);
    }

    public void setCartNum(){
        // The count label is hidden for zero or negative counts, but its text is set either way.
        tvCartNum.setVisibility(CoreApplication.getCartCount()<=0?View.GONE:View.VISIBLE);
        tvCartNum.setText(CoreApplication.getCartCountStr());
    }
}
