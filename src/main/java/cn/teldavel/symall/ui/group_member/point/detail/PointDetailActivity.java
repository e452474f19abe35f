/*
 * Shows a bound membership card with its two point balances, plus a horizontal tab row and a
 * ViewPager that are kept in sync. On start it reads the card number from the intent and asks the
 * presenter for the card details. On the first load, showCardItem fills the header and builds the
 * tabs and both fragments. When the convert screen returns for this same card, needRefresh and
 * exchangeType make the next showCardItem reload only the fragment whose type matches the current
 * page. Unbinding goes through a confirmation dialog and the presenter, then returns RESULT_OK and
 * finishes.
 */
package cn.teldavel.symall.ui.group_member.point.detail;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.group_member.GroupMemberActivity;
import cn.teldavel.symall.ui.group_member.point.convert.PointConvertActivity;
import cn.teldavel.symall.ui.group_member.point.detail.adapter.PointTypeAdapter;
import cn.teldavel.symall.ui.group_member.point.detail.adapter.PointTypePagerAdapter;
import cn.teldavel.symall.ui.group_member.point.detail.entity.CardCount;
import cn.teldavel.symall.ui.group_member.point.detail.entity.CardItem;
import cn.teldavel.symall.ui.group_member.point.detail.frg.mall.MallPointFragment;
import cn.teldavel.symall.ui.group_member.point.detail.frg.supermarket.SupermarketPointFragment;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.view.SyCommonDialog;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 绑卡积分页：1.综超积分、商场积分； 2.跳转使用et积分页
 */

public class PointDetailActivity extends BaseActivity<PointDetailPresenter> implements PointDetailContract.IPointDetailView{

    ProgressLayout layoutProgress;
    TextView tvFunction;
    TextView tvCardTitle;
    TextView tvCardSubTitle;
    TextView tvCardSupermarket;
    TextView tvCardSupermarketValue;
    TextView tvCardMall;
    TextView tvCardMallValue;
    RecyclerView rvPointType;
    ViewPager vpPointType;
    private String cardNo;//会员卡id
    /**
     * Request code that lets onActivityResult recognise results coming back from
     * PointConvertActivity.
     */
    private static final int REQUEST_EXCHANGE = 108;
    private PointTypeAdapter pointTypeAdapter;
    private List<BaseMVPFragment> fragmentList;
    /**
     * Set when a conversion for this card comes back; the next showCardItem then reloads one
     * fragment instead of rebuilding the pager, and clears this flag.
     */
    private boolean needRefresh;
    /**
     * The "type" extra from the conversion result: "2" pairs with the supermarket page (index 0)
     * and "1" with the mall page (index 1).
     */
    private String exchangeType;
    /**
     * Set after any OK conversion result, even one for another card, so that back() reports
     * RESULT_OK to the caller once.
     */
    private boolean needSetResult;
    /**
     * Last card shown; the unbind dialog reads its card number from here.
     */
    private CardItem item;
    /**
     * Both fragments are kept across initFragment calls, so a rebuild reuses them and only updates
     * their card number.
     */
    private SupermarketPointFragment supermarketPointFragment;
    private MallPointFragment mallPointFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_detail;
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
    protected PointDetailPresenter getPresenter() {
        return new PointDetailPresenter(mContext,this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        if (getIntent() != null) {
            cardNo = getIntent().getStringExtra("cardNo");
        }
        pointTypeAdapter = new PointTypeAdapter();
        rvPointType.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvPointType.setAdapter(pointTypeAdapter);
        // Tapping a tab only moves the pager; the page listener then updates the tab highlight and
        // loads that page's data.
        pointTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                vpPointType.setCurrentItem(position);
            }
        });
        getPointDetail();//获取绑卡积分详情
    }

    /**
     * Builds the pager with a fixed order, supermarket at 0 and mall at 1; the index checks in
     * showCardItem and the tab positions rely on this order.
     */
    private void initFragment(String cardNo) {
        fragmentList = new ArrayList<>();

        fragmentList.clear();

        if(supermarketPointFragment == null){
            supermarketPointFragment = SupermarketPointFragment.newInstance(cardNo);
        }else{
            supermarketPointFragment.setCardNo(cardNo);
        }

        if(mallPointFragment == null){
            mallPointFragment = MallPointFragment.newInstance(cardNo);
        }else{
            mallPointFragment.setCardNo(cardNo);
        }

        fragmentList.add(supermarketPointFragment);
        fragmentList.add(mallPointFragment);

        //设置Adapter
        PointTypePagerAdapter adapter = new PointTypePagerAdapter(getSupportFragmentManager(), fragmentList);
        vpPointType.removeAllViews();
        vpPointType.setAdapter(adapter);
        //设置预加载，目前是两个fragment，所以设置2
        vpPointType.setOffscreenPageLimit(fragmentList.size());
        //设置ViewPager的滑动监听，同步选中的积分类型
        vpPointType.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                updateRecycleView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }
        });

        // Selecting the first page during setup raises no page-selected event, so page 0's data is
        // loaded explicitly here.
        updateViewPager(0);
    }

    /**
     * Highlights the tab at position and then loads the matching page, so tab and pager stay on
     * the same index.
     */
    private void updateRecycleView(int position) {
        //设置选中后的背景
        pointTypeAdapter.setSelectedPosition(position);
        updateViewPager(position);
    }

    /**
     * Calls initData on the fragment at position; position must be 0 or 1 while the list holds
     * both fragments.
     */
    private void updateViewPager(int position) {
        if(fragmentList != null && fragmentList.size() > 0){
            BaseMVPFragment fragment = fragmentList.get(position);

            if(fragment instanceof SupermarketPointFragment){
                SupermarketPointFragment myFragment = (SupermarketPointFragment) fragment;
                myFragment.initData();
            }else if(fragment instanceof MallPointFragment){
                MallPointFragment myFragment = (MallPointFragment) fragment;
                myFragment.initData();
            }
        }
    }

    /**
     * When offline it returns without calling the presenter, so no loading or error state is
     * shown.
     */
    private void getPointDetail() {
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        mPresenter.getCardDetail(cardNo);
    }

    /**
     * Called by the presenter with the parsed card; a null item leaves the screen unchanged. The
     * unbind button is shown only when cardType is 0.
     */
    @Override
    public void showCardItem(CardItem item) {
        if (item == null) return;
        this.item = item;
        tvFunction.setVisibility(item.getCardType() == 0 ? View.VISIBLE : View.GONE);
        tvCardTitle.setText(item.getTitle());
        tvCardSubTitle.setText(item.getSubTitle());
        List<CardCount> counts = item.getCounts();
        if (counts != null && counts.size() > 0) {
            for (int i = 0; i < counts.size(); i++) {
                setCardCountValue(counts.get(i));
            }
        }
        // First load: build the tabs and pager. Refresh after a conversion: keep the pager and
        // reload at most one fragment.
        if(!needRefresh){
            setPointType(counts);
            initFragment(cardNo);
        } else {
            needRefresh = false;
            // Without an exchange type there is nothing to match, so no fragment is reloaded.
            if (TextUtils.isEmpty(exchangeType)) return;
            // Example: a type "2" conversion while page 0 is showing resets the supermarket
            // fragment's load flag and reloads it. If page 1 is showing instead, neither branch
            // matches and nothing reloads.
            if (vpPointType.getCurrentItem() == 0 && exchangeType.equals("2") && supermarketPointFragment != null) {
                supermarketPointFragment.setHasLoad(false);
                supermarketPointFragment.initData();
            }

            if (vpPointType.getCurrentItem() == 1 && exchangeType.equals("1") && mallPointFragment != null) {
                mallPointFragment.setHasLoad(false);
                mallPointFragment.initData();
            }
        }
    }

    /**
     * Types other than "1" and "2" are ignored; a later count with the same type overwrites the
     * texts of an earlier one.
     */
    private void setCardCountValue(CardCount count) {
        if ("2".equals(count.getType())) {
            tvCardSupermarket.setText(count.getName());
            tvCardSupermarketValue.setText(count.getValue());
        } else if ("1".equals(count.getType())) {
            tvCardMall.setText(count.getName());
            tvCardMallValue.setText(count.getValue());
        }
    }

    /**
     * A null or empty list hides the tab row, but initFragment still builds both pages afterwards.
     */
    private void setPointType(List<CardCount> counts) {
        if (counts != null && counts.size() > 0) {
            if(pointTypeAdapter != null){
                pointTypeAdapter.setNewData(counts);
            }
        } else {
            rvPointType.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when offline; otherwise the presenter calls unBindSuccess on success.
     */
    private void unBind() {
        if (!NetWorkUtil.isNetworkAvailable(mContext)) return;
        mPresenter.unBindCard(cardNo);
    }

    @Override
    public void unBindSuccess() {
        setResult();
    }

    /**
     * Returns RESULT_OK to the starting activity with an intent addressed to GroupMemberActivity
     * and no extras, then closes this screen.
     */
    private void setResult() {
        setResult(RESULT_OK, new Intent(mContext, GroupMemberActivity.class));
        finish();
    }

    /**
     * Skipped when layoutProgress already reports content, so a later refresh does not cover the
     * loaded page with a spinner.
     */
    @Override
    public void showLoading() {
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if ( layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
    }

    /**
     * The error view's retry action reloads the card details, whichever request failed.
     */
    @Override
    public void showError(String message) {
        layoutProgress.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPointDetail();
            }
        });
    }

    /**
     * Receives clicks from the view binding for the back icon, the unbind button and the convert
     * button.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                back();
                break;
            case R.id.tv_function:
                showDialogUnbindHint();
                break;
            case R.id.tv_immediately_change:
                goConvert();
                break;
        }
    }

    private void goConvert() {
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        Intent intent = new Intent(mContext, PointConvertActivity.class);
        intent.putExtra("cardNo", cardNo);
        intent.putExtra("flag", PointConvertActivity.FLAG_DETAIL);
        startActivityForResult(intent, REQUEST_EXCHANGE);
    }

    /**
     * Only an OK result for REQUEST_EXCHANGE that carries data counts. A refresh happens only when
     * the returned card number equals this screen's card.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && requestCode == REQUEST_EXCHANGE && data != null){
            needSetResult = true;
            String operCardNo = data.getStringExtra("cardNo");
            if (cardNo.equals(operCardNo)) {
                needRefresh = true;
                exchangeType = data.getStringExtra("type");
                getPointDetail();
            }
        }
    }

    /**
     * Reports RESULT_OK at most once per pending conversion and then finishes.
     */
    private void back() {
        if (needSetResult) {
            needSetResult = false;
            setResult();
        }
        finish();
    }
    /**
     * Routes system back through back(), so a pending conversion result is reported before the
     * screen closes.
     */
    @Override
    public void onBackPressed() {
        back();
        super.onBackPressed();
    }

    /**
     * The dialog cannot be dismissed by an outside touch. Confirming closes it first and then
     * starts the unbind request.
     */
    private void showDialogUnbindHint() {
        SyCommonDialog.Builder builder = new SyCommonDialog.Builder(mContext);
        builder.setTitle("温馨提示");
        builder.setContent("您正在操作解绑卡号为:"+item.getCardNo());
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("解绑", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                unBind();
            }
        });
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
