/*
 * Screen for entering and binding a car number. A main number field and a short suffix field share
 * one keyboard container. Once the main field reports full, the bind button and the suffix entry
 * frame become enabled. The view binding fills the view fields and routes clicks to onClick. The
 * presenter sends the bind request and then calls bindCarSuccess, which closes the keyboard,
 * broadcasts BROADCAST_FLAG_CAR_BIND_SUCCESS and finishes. The carNo and carNoSuffix fields hold
 * the two parts between the listener callbacks and bindCar.
 */
package cn.teldavel.symall.ui.mine.park.car_bind;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.KeyBoardUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.edit_text.CarNoEditText;

import com.jaeger.library.StatusBarUtil;

/**
 * Description: 绑定车牌
 */

public class ParkBindCarActivity extends BaseActivity<ParkBindCarPresenter> implements ParkBindCarContract.IParkBindCarView{

    /**
     * Key sent through ListenerManager after a successful bind; it is public so listeners
     * elsewhere can compare against it.
     */
    public static final String BROADCAST_FLAG_CAR_BIND_SUCCESS = "carBindSuccess";
    CarNoEditText viewOldCarNo;
    CarNoEditText viewCarNoEnergy;
    TextView tvBind;
    LinearLayout llKeyboardContent;
    FrameLayout flEnergy;
    LinearLayout llEnergy;
    ImageView ivDot;
    private KeyBoardUtil keyBoardUtil;
    private KeyBoardUtil keyBoardUtilEnergy;
    private String carNo;
    private String carNoSuffix;
    /**
     * True from the moment the suffix keyboard opens until the suffix field reports full. While it
     * is true, an empty report from the suffix field does not collapse the suffix field back.
     */
    private boolean isClickEnergy = false;

    @Override
    protected ParkBindCarPresenter getPresenter() {
        return new ParkBindCarPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        StatusBarUtil.setTransparent(mContext);
        StatusBarUtil.setLightMode(mContext);
        // Both controls start disabled; only the main field's textFull callback enables them.
        tvBind.setEnabled(false);
        flEnergy.setEnabled(false);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivDot.getLayoutParams();
        layoutParams.leftMargin = DeviceUtil.dp2px(94f);
        ivDot.setLayoutParams(layoutParams);
        setListener();
    }

    private void setListener() {
        viewOldCarNo.setRectFCount(7);
        viewCarNoEnergy.setRectFCount(1);
        // Each touch on the main field drops the previous keyboard util and builds a new one bound
        // to that field. Returning false leaves the touch unconsumed, so the field still handles
        // it itself.
        viewOldCarNo.setOnTouchListener((v, event) -> {
            if (keyBoardUtil != null) {
                keyBoardUtil.hideSoftInputMethod();
            }
            keyBoardUtil = new KeyBoardUtil(ParkBindCarActivity.this, viewOldCarNo);
            llKeyboardContent.setVisibility(View.VISIBLE);
            keyBoardUtil.showKeyboard();
            viewOldCarNo.setTouch(true);
            return false;
        });
        viewOldCarNo.setCarNoListener(new CarNoEditText.CarNoListener() {
            @Override
            public void textFull(String text) {
                carNo = text;
                tvBind.setEnabled(true);
                flEnergy.setEnabled(true);
            }

            @Override
            public void onEmptyText() {
            }

            @Override
            public void onNotTextFull(String text) {
                flEnergy.setEnabled(false);
                tvBind.setEnabled(false);
            }
        });
        viewCarNoEnergy.setCarNoListener(new CarNoEditText.CarNoListener() {
            @Override
            public void textFull(String text) {
                carNoSuffix = text;
                flEnergy.setEnabled(false);
                isClickEnergy = false;
            }

            @Override
            public void onEmptyText() {
                carNoSuffix = null;
                if (!isClickEnergy) {
                    flEnergy.setEnabled(true);
                    viewCarNoEnergy.setVisibility(View.GONE);
                    llEnergy.setVisibility(View.VISIBLE);
                    if (keyBoardUtil != null) {
                        keyBoardUtil.hideSoftInputMethod();
                    }
                    keyBoardUtil = new KeyBoardUtil(ParkBindCarActivity.this, viewOldCarNo);
                    llKeyboardContent.setVisibility(View.VISIBLE);
                    keyBoardUtil.showKeyboard();
                    keyBoardUtil.changeKeyboard(true);
                    viewOldCarNo.setTouch(true);
                }
            }

            @Override
            public void onNotTextFull(String text) {
            }
        });
    }

    /**
     * Called by the view binding's debounced click listeners for tv_bind, fl_energy, iv_back and
     * tv_close.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_close:
                llKeyboardContent.setVisibility(View.GONE);
                keyBoardUtil.hideKeyboard();
                break;
            case R.id.tv_bind:
                bindCar();
                break;
            case R.id.fl_energy:
                llEnergy.setVisibility(View.GONE);
                clickEnergy();
                break;
            default:
                break;
        }
    }

    /**
     * Mirrors the main-field touch handler for the suffix field, using its own keyBoardUtilEnergy.
     * isClickEnergy is set before the field is made visible.
     */
    private void clickEnergy() {
        if (keyBoardUtilEnergy != null) {
            keyBoardUtilEnergy.hideSoftInputMethod();
        }
        keyBoardUtilEnergy = new KeyBoardUtil(ParkBindCarActivity.this, viewCarNoEnergy);
        isClickEnergy = true;
        llKeyboardContent.setVisibility(View.VISIBLE);
        keyBoardUtilEnergy.showKeyboard();
        keyBoardUtilEnergy.changeKeyboard(true);
        viewCarNoEnergy.setTouch(true);
        viewCarNoEnergy.setVisibility(View.VISIBLE);
    }

    private void bindCar() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // The suffix is appended only when present: a 7-character carNo with a 1-character
            // suffix sends 8 characters, otherwise carNo alone is sent. Nothing is sent while the
            // network is unavailable.
            if (carNoSuffix != null && !carNoSuffix.isEmpty()) {
                mPresenter.bindCar(CoreApplication.getSyMemberId(), carNo + carNoSuffix);
            } else {
                mPresenter.bindCar(CoreApplication.getSyMemberId(), carNo);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_park_bind_car;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    /**
     * Loading feedback comes from the presenter's load dialog, so these view callbacks do nothing.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the main-field keyboard if it is showing, and leaves the screen only
        // otherwise. keyBoardUtilEnergy is not consulted here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyBoardUtil != null && keyBoardUtil.isShow()) {
                llKeyboardContent.setVisibility(View.GONE);
                keyBoardUtil.hideKeyboard();
            } else {
                finish();
            }
        }
        return false;
    }

    private void closeKeyboard() {
        if (keyBoardUtil.isShow()) {
            llKeyboardContent.setVisibility(View.GONE);
            keyBoardUtil.hideKeyboard();
        }
    }

    @Override
    public void bindCarSuccess() {
        closeKeyboard();
        sendBroadcast();
        finish();
    }

    private void sendBroadcast() {
        ListenerManager.getInstance().sendBroadCast(BROADCAST_FLAG_CAR_BIND_SUCCESS);
    }
}
