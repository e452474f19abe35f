/*
 * Shows the introduction text of one cooperation type. newInstance stores the type as a
 * serializable argument, and initEventAndData reads it back into flashBuyIntroduceTv. That view
 * must already be bound when initEventAndData runs.
 */
package cn.teldavel.symall.ui.mine.cooperation;

import android.os.Bundle;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.mine.cooperation.entity.JoinCooperationType;

public class SyFlashBuyFragment extends BaseMVPFragment {
    TextView flashBuyIntroduceTv;
    private JoinCooperationType type;

    public static SyFlashBuyFragment newInstance(JoinCooperationType type) {
        SyFlashBuyFragment fragment = new SyFlashBuyFragment();
        Bundle bundle = new Bundle();
        // The key "type" must match the key read back in initEventAndData.
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sy_flash_buy;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        // If the fragment is not built through newInstance, getArguments returns null and this
        // line throws.
        type = (JoinCooperationType) getArguments().get("type");
        flashBuyIntroduceTv.setText(type.getIntroduce());
    }

}
