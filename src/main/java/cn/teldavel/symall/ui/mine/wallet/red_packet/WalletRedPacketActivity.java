/*
 * Hosts two red-packet lists behind a two-tab TabLayout, one per status. initDataAndEvent fills
 * the tab titles, builds a custom view for each tab and shows the first list. Selecting a tab
 * marks that tab's label and divider as selected and the others as not, then swaps fragments. Each
 * list is a RedPacketFragment added once under its status tag in fl_red_packet_content and
 * afterwards only hidden or shown, so it keeps its loaded pages while the other list is visible.
 */
package cn.teldavel.symall.ui.mine.wallet.red_packet;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.mine.wallet.red_packet.frg.RedPacketFragment;

import java.util.ArrayList;

/**
 * @desc 钱包红包
 */
public class WalletRedPacketActivity extends BaseActivity {
    /**
     * These values serve both as fragment tags and as the status passed to RedPacketFragment; the
     * literals in showFragment(int) equal them.
     */
    public static final String status_un_use = "unuse";
    public static final String status_used = "used";

    TabLayout tlWalletRedPacket;

    /**
     * The list order fixes tab positions: position 0 maps to status_un_use and position 1 to
     * status_used in showFragment(int).
     */
    private final ArrayList<String> statusNameList = new ArrayList<>();
    private RedPacketFragment unUseFragment; //可用
    private RedPacketFragment usedFragment; //已使用

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_red_packet;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();

        statusNameList.add("待使用");
        statusNameList.add("已失效");
        initTab();
        showFragment(0);
    }

    private void initTab() {
        // Clearing first keeps a repeated call from stacking duplicate tabs.
        tlWalletRedPacket.removeAllTabs();
        for (int position = 0; position < statusNameList.size(); position++) {
            tlWalletRedPacket.addTab(tlWalletRedPacket.newTab().setCustomView(getTabItemView(position)));
        }
        // The listener is registered only after the tabs exist, so TabLayout's automatic selection
        // of the first added tab fires no callback; initDataAndEvent therefore shows the first
        // list itself.
        tlWalletRedPacket.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int selectPosition = tab.getPosition();
                // One pass sets every tab's label and divider, so only the selected tab is marked,
                // without relying on onTabUnselected.
                for (int position = 0; position < statusNameList.size(); position++) {
                    View tabView = tlWalletRedPacket.getTabAt(position).getCustomView();
                    TextView tvTabItem = tabView.findViewById(R.id.tv_tab_item);
                    View viewDivider = tabView.findViewById(R.id.view_divider);

                    tvTabItem.setSelected(selectPosition == position);
                    viewDivider.setSelected(selectPosition == position);
                }
                showFragment(selectPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private View getTabItemView(int position) {
        // With a null parent, the root's layout parameters are not applied; TabLayout supplies its
        // own when the view becomes a custom tab view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.wallet_red_packet_tab_item,
                null);
        TextView tvTabItem = view.findViewById(R.id.tv_tab_item);
        String text = statusNameList.get(position);
        tvTabItem.setText(text);
        return view;
    }

    /**
     * Maps a tab position to a status. For example, tab 1 gives "used", which selects the second
     * branch of showFragment(String).
     */
    private void showFragment(int position) {
        String status = null;
        switch (position) {
            case 0:
                status = "unuse";
                break;
            case 1:
                status = "used";
                break;
        }

        showFragment(status);
    }

    private void showFragment(String status) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The tag lookups recover fragments that the FragmentManager restored after recreation, so
        // no second copy is added over them.
        if (unUseFragment == null) {
            unUseFragment = (RedPacketFragment) getSupportFragmentManager().findFragmentByTag(status_un_use);
        }
        if (usedFragment == null) {
            usedFragment = (RedPacketFragment) getSupportFragmentManager().findFragmentByTag(status_used);
        }
        switch (status) {
            case "unuse":
                if (unUseFragment == null) {
                    unUseFragment = RedPacketFragment.newInstance(status);
                }

                if (usedFragment != null && usedFragment.isAdded()) {
                    ft.hide(usedFragment);
                }
                // A fragment already in the container is only shown again; otherwise it is added
                // under its tag so that later tag lookups find it.
                if (unUseFragment.isAdded()) {
                    ft.show(unUseFragment);
                } else {
                    ft.add(R.id.fl_red_packet_content, unUseFragment, status_un_use);
                }
                // Each branch commits its own transaction, which applies the hide, show or add
                // together.
                ft.commit();
                break;
            case "used":
                if (usedFragment == null) {
                    usedFragment = RedPacketFragment.newInstance(status);
                }

                if (unUseFragment != null && unUseFragment.isAdded()) {
                    ft.hide(unUseFragment);
                }
                if (usedFragment.isAdded()) {
                    ft.show(usedFragment);
                } else {
                    ft.add(R.id.fl_red_packet_content, usedFragment, status_used);
                }
                ft.commit();
                break;
        }
    }

    /**
     * Bound to iv_back by the generated binding; finishing closes both lists with the activity.
     */
    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * A white status bar, paired with dark status bar text.
     */
    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }
}
