/*
 * Shows a vote activity as three tabbed pages: projects, ranking and instructions. The activity id
 * comes from the intent, and the tab strip and ViewPager are kept in step by listeners on each
 * side. An enrollment overlay shows a message and a button, which opens enrollment or a player
 * detail page. Login or enrollment-success broadcasts reload the project page. The activity also
 * shares a project as a WeChat mini program, stopping with a toast when the data or link is
 * missing.
 */
package cn.teldavel.symall.ui.vote;

import android.content.Intent;
import android.content.res.TypedArray;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.vote.act_enroll.ActEnrollActivity;
import cn.teldavel.symall.ui.vote.adapter.VoteViewPagerAdapter;
import cn.teldavel.symall.ui.vote.detail.VoteDetailActivity;
import cn.teldavel.symall.ui.vote.frg.instruction.VoteInstructionFragment;
import cn.teldavel.symall.ui.vote.frg.pro.VoteProFragment;
import cn.teldavel.symall.ui.vote.frg.pro.entity.ActEnrollInfo;
import cn.teldavel.symall.ui.vote.frg.pro.entity.ProItem;
import cn.teldavel.symall.ui.vote.frg.rank.VoteRankFragment;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.wx_util.WxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动投票活动首页
 */
public class VoteActivity extends BaseActivity {

    /**
     * Set by the generated binding before initDataAndEvent runs.
     */
    ViewPager vpVote;
    TabLayout tlVote;
    LinearLayout llEnrollMsg;
    TextView tvEnrollMsg;
    TextView tvEnrollStatus;

    private VoteProFragment voteProFragment;
    private VoteRankFragment voteRankFragment;
    private VoteInstructionFragment voteInstructionFragment;

    /**
     * Parallel to imageList: tab j uses nameArray[j] and imageList.get(j), so the name array must
     * be at least as long as the image array.
     */
    private String[] nameArray;
    private List<Integer> imageList;
    private long voteActId;
    private VoteViewPagerAdapter voteViewPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        // The id arrives as a string extra, not a long. A non-numeric value makes Long.parseLong
        // throw NumberFormatException.
        String voteActIdStr = getIntent().getStringExtra("voteActId");
        if (!TextUtils.isEmpty(voteActIdStr)) {
            voteActId = Long.parseLong(voteActIdStr.trim());
        } else {
            // A missing or empty extra falls back to activity 14.
            voteActId = 14;
        }
        // Tabs are built before the pager, so onPageSelected always finds a tab at each position
        // it selects.
        initTab();
        initFragment();
    }

    private void initTab() {
        nameArray = getResources().getStringArray(R.array.vote_menu_name);
        TypedArray imageTypedArray = getResources().obtainTypedArray(R.array.vote_menu_image);
        imageList = new ArrayList<>();
        // Copies resource ids out of the typed array; an entry with no resource gives 0.
        for (int i = 0; i < imageTypedArray.length(); i++) {
            imageList.add(imageTypedArray.getResourceId(i, 0));
        }
        // Recycled after copying, so only imageList is read afterwards.
        imageTypedArray.recycle();
        // The number of tabs comes from the image array, not the name array.
        for (int j = 0; j < imageList.size(); j++) {
            tlVote.addTab(tlVote.newTab().setCustomView(getTabItemView(j)));
        }
        // Tab taps move the pager, and the page listener below selects the matching tab, so both
        // widgets stay on the same index.
        tlVote.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int i = tab.getPosition();
                vpVote.setCurrentItem(i);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private View getTabItemView(int i) {
        // Inflated with a null parent; the TextView inside it, showing the icon above the text,
        // becomes the tab's custom view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.vote_tab_item, null);
        TextView tvTabItem = view.findViewById(R.id.tv_tab_item);
        tvTabItem.setCompoundDrawablesWithIntrinsicBounds(null,
                ContextCompat.getDrawable(mContext, imageList.get(i)), null, null);
        tvTabItem.setText(nameArray[i]);
        return tvTabItem;
    }


    private void initFragment() {
        List<Fragment> mlistFragment = new ArrayList<>();
        // Added in the order projects, ranking, instructions, so positions 0 to 2 line up with the
        // tab order.
        voteProFragment = new VoteProFragment();
        voteRankFragment = new VoteRankFragment();
        voteInstructionFragment = new VoteInstructionFragment();
        mlistFragment.add(voteProFragment);
        mlistFragment.add(voteRankFragment);
        mlistFragment.add(voteInstructionFragment);
        voteViewPagerAdapter = new VoteViewPagerAdapter(getSupportFragmentManager(), mlistFragment);
        vpVote.setAdapter(voteViewPagerAdapter);
        // A limit of 3 keeps all three pages alive, so switching tabs does not rebuild them.
        vpVote.setOffscreenPageLimit(3);
        vpVote.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tlVote.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public long getVoteActId() {
        return voteActId;
    }

    /**
     * 显示报名浮层，按钮可以置灰、可点
     */
    public void showActEnroll(final ActEnrollInfo actEnrollInfo) {
        if (actEnrollInfo == null) {
            llEnrollMsg.setVisibility(View.GONE);
        } else {
            llEnrollMsg.setVisibility(actEnrollInfo.isShow() ? View.VISIBLE : View.GONE);
            tvEnrollMsg.setText(actEnrollInfo.getMsg());
            final ActEnrollInfo.ActEnrollButton actEnrollButton = actEnrollInfo.getButton();
            if (actEnrollButton != null) {
                tvEnrollStatus.setText(actEnrollButton.getWord());
                // A gray button is disabled, so its click listener does not fire.
                tvEnrollStatus.setEnabled(!actEnrollButton.isGray());
                tvEnrollStatus.setOnClickListener(view -> {
                    // Clicks do nothing when the user is not logged in. Without a network
                    // connection, both actions silently do nothing. Codes other than "enroll" and
                    // "view" are ignored.
                    if (CoreApplication.isLogin(mContext)) {
                        if ("enroll".equals(actEnrollButton.getCode())) {//立即报名
                            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                                Intent intent = new Intent(mContext, ActEnrollActivity.class);
                                // The id is sent as a string to match how initDataAndEvent reads
                                // the extra.
                                intent.putExtra("voteActId", String.valueOf(voteActId));
                                startActivity(intent);
                            }

                        } else if ("view".equals(actEnrollButton.getCode())) {//查看选手信息
                            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                                Intent intent = new Intent(mContext, VoteDetailActivity.class);
                                intent.putExtra("voteItemId", actEnrollButton.getVoteItemId());
                                intent.putExtra("voteActId", String.valueOf(voteActId));
                                startActivity(intent);
                            }
                        }
                    }
                });
            }

        }
    }

    @Override
    public void notifyAllActivity(String action) {
        super.notifyAllActivity(action);
        // Only these two actions reload the project page; the ranking and instruction pages are
        // left as they are.
        if ("login".equals(action) || "enroll_success".equals(action)) {
            if (voteProFragment != null) {
                voteProFragment.lazyLoadEveryTime();

            }
        }
    }
    /*分享选项小程序*/

    public void shareMiniProgram(ProItem proItem) {
        // Both failures stop with a toast before WxUtil is called; the title, image and content
        // are passed as is.
        if (proItem == null) {
            MyUtil.showToast("分享数据有误,请联系客服!");
            return;
        }
        if (TextUtils.isEmpty(proItem.getShareWxminiUrl())) {
            MyUtil.showToast("分享链接为空,请联系客服!");
            return;
        }
        WxUtil.init(mContext).shareMiniProgramInfo(proItem.getShareWxminiUrl(), proItem.getShareTitle(),
                proItem.getShareImage(), proItem.getShareContent());
    }
}
