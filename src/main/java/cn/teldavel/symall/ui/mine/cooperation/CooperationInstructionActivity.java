/*
 * Shows two join-introduction pages in a ViewPager, switched by a radio group, with radio buttons
 * and pages kept in step. The launching intent supplies the starting page in "type" and a list of
 * join types, of which entries 0 and 1 each feed one page's fragment. Setup must run in order:
 * fragments and adapter first, then the listeners, then checking the starting radio button, which
 * moves the pager through the radio listener.
 */
package cn.teldavel.symall.ui.mine.cooperation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.mine.cooperation.entity.JoinCooperationType;

import java.util.ArrayList;
import java.util.List;

public class CooperationInstructionActivity extends BaseActivity {

    TextView headTitle;
    RadioGroup joinInstructionsRg;
    RadioButton syFastBuyRb;
    RadioButton syFlashBuyRb;
    ViewPager joinInstructionsVp;
    /**
     * Index of the page to open first. 0 is the fast-buy page and 1 is the flash-buy page.
     */
    private int type;
    private FragmentManager manager;
    private List<Fragment> fragmentList;
    private SyFragmentAdapter mAdapter;
    private SyFastBuyFragment fastBuyFragment;
    private SyFlashBuyFragment flashBuyFragment;
    private List<JoinCooperationType> joinTypes;


    @Override
    protected int getLayoutId() {
        return R.layout.member_join_instructions;
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        manager = getSupportFragmentManager();
        fragmentList = new ArrayList<>();
        // Unboxes the "type" extra, so the intent must carry it as an Integer. -1 is then mapped
        // to the first page.
        type = (Integer)getIntent().getExtras().get("type");
        joinTypes = ((List<JoinCooperationType>)getIntent().getSerializableExtra("joinTypes"));
        if(type == -1){
            type = 0;
        }
        init();
    }
    /**
     * setRbCheck runs after setListener, so checking a button also moves the pager. For example,
     * type 1 checks rb_sy_flash, which calls setCurrentItem(1).
     */
    void  init(){
        headTitle.setText("加盟介绍");
        initFragments();
        setListener();
        setRbCheck(type);
    }

    private void initFragments() {
        if(fastBuyFragment == null){
            // Requires joinTypes to hold at least two entries: index 0 feeds the fast-buy page and
            // index 1 the flash-buy page.
            fastBuyFragment = SyFastBuyFragment.newInstance(joinTypes.get(0));

        }
        if(flashBuyFragment == null){
            flashBuyFragment = SyFlashBuyFragment.newInstance(joinTypes.get(1));

        }
        // List order sets pager positions: fast-buy at 0 and flash-buy at 1. Both listeners and
        // setRbCheck rely on this order.
        fragmentList.add(fastBuyFragment);
        fragmentList.add(flashBuyFragment);
        mAdapter = new SyFragmentAdapter(manager,fragmentList);
        joinInstructionsVp.setAdapter(mAdapter);
    }
    private void setListener() {
        joinInstructionsRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId){
                    case R.id.rb_sy_fast:
                        joinInstructionsVp.setCurrentItem(0);
                        break;
                    case R.id.rb_sy_flash:
                        joinInstructionsVp.setCurrentItem(1);
                        break;
                }
            }
        });

        // Swiping updates the radio buttons, while radio clicks update the pager, so either
        // control keeps the other in step.
        joinInstructionsVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setRbCheck(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Only 0 and 1 check a button. Any other value leaves the radio group unchanged.
     */
    private void setRbCheck(int type) {
        switch (type){
            case 0:
                syFastBuyRb.setChecked(true);
                break;
            case 1:
                syFlashBuyRb.setChecked(true);
                break;
        }
    }
    /**
     * Only head_back is handled, and it closes the screen. The binding class wires this method to
     * that view's clicks.
     */
    void onClick(View v){
        int id = v.getId();
        switch(id){
            case R.id.head_back:
                finish();
                break;
        }
    }
}
