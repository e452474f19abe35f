/*
 * Loads the reward order for one vote item and lets the user buy votes with money through a chosen
 * payment plugin, or spend integral points. initDataAndEvent reads the intent extras, sets up the
 * grids and asks the presenter for the order. showVoteOrderItem then fills the portrait, name,
 * counts, rewards and action buttons. Quantity edits recompute the amount and button labels. A
 * money tap goes through payOrder to the presenter, whose payment parameters
 * showPaymentParameterItem sends to the plugin stored in paymentPluginId. Results come back
 * through onNewIntent or the PayResultListener callbacks; a success reloads the order, broadcasts
 * "voteSuccess" and shows a success dialog.
 */
package cn.teldavel.symall.ui.vote.reward;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentParameterItem;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentPlugin;
import cn.teldavel.symall.ui.pay.web.SYCardPayWapActivity;
import cn.teldavel.symall.ui.vote.VoteActivity;
import cn.teldavel.symall.ui.vote.reward.entity.VoteOrderItem;
import cn.teldavel.symall.ui.vote.reward.frg.VoteRewardPayMethodFragment;
import cn.teldavel.symall.ui.vote.reward.frg.VoteRewardSuccessFragment;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.PaymentUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.RoundImageView;
import cn.teldavel.symall.view.SyCommonDialog;
import cn.teldavel.symall.widget.ProgressLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unionpay.UPPayAssistEx;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 功能：投票打赏页
 */

public class VoteRewardActivity extends BaseActivity<VoteRewardPresenter>
        implements VoteRewardContract.IVoteRewardView, PaymentUtil.PayResultListener {
    /**
     * Only flag_vote_list is checked, in goBack. Any other flag, or none, finishes the page
     * without setting a result.
     */
    public static final String flag_vote_list = "vote_list";//来自投票列表点击进入
    public static final String flag_vote_detail = "vote_detail";// 来自于投票详情

    /**
     * These views are used from initDataAndEvent onward, so they must be bound before it runs.
     */
    ProgressLayout layoutProgress;
    RoundImageView rivBeVotedPortrait;
    TextView tvVoteName;
    RecyclerView rvVoteCount;
    RecyclerView rvVoteAid;
    RecyclerView rvButton;
    TextView tvPaymentMethod;
    TextView tvOrderAmount;
    EditText etQuantity;
    LinearLayout llMinus;
    ImageView ivMinus;
    LinearLayout llPlus;
    ImageView ivPlus;
    LinearLayout llPaymentPlugin;

    private String flag;//flag_vote_detail,flag_vote_list
    private PaymentUtil paymentUtil;
    private VoteAidAdapter voteAidAdapter;
    private VoteRewardButtonAdapter buttonAdapter;
    private VoteCountAdapter voteCountAdapter;
    private VoteRewardPayMethodFragment payMethodFragment;
    private VoteOrderItem voteOrderItem;
    /**
     * Kept so that goBack can read the total from the second entry.
     */
    private List<VoteOrderItem.VoteRewordCount> voteCountItemList;//票数列表
    private VoteOrderItem.VoteAid selectedVoteAid;// 当前选择的奖励
    /**
     * Reapplied to voteAidAdapter on every reload, so the highlighted reward survives a refresh
     * after voting.
     */
    private int selectedAidPosition = 0;//当前选择的奖励在奖励列表的角标
    /**
     * Set in payOrder and read by the switch in showPaymentParameterItem, so the dispatch follows
     * the plugin that was selected when the order was placed.
     */
    private String paymentPluginId;//支付渠道的Id
    private PaymentPlugin selectedPaymentPlugin;//当前选定的支付渠道
    private List<PaymentPlugin> paymentPluginList;//支付渠道
    private OptionsPickerView paymentPluginPv;//支付渠道选择的dialog

    private double orderAmount;//投票金额
    private double voteAidPrice;// 当前选择奖励的价格
    /**
     * Written only by the minus and plus clicks; afterTextChanged reads it to decide which stepper
     * buttons are enabled.
     */
    private int quantityInt;//数量加减用到的数据
    /**
     * Passed unchanged as the last argument of UPPayAssistEx.startPay.
     */
    private String serverMode = "00";//服务模式
    /**
     * Starts true, so even a first goBack with no vote returns the count to the list. It is
     * cleared on goBack and set again after each successful vote.
     */
    private boolean voteSuccess = true;//--------true :刷新列表 false：不需要刷新
    /**
     * Index into paymentPluginList; it is the starting position of the plugin picker wheel.
     */
    private int selectedPosition;//当前选择的支付渠道在列表里的位置
    private String voteItemId;//投票项目的Id
    private VoteRewardSuccessFragment voteRewardSuccessFragment;

    @Override
    protected VoteRewardPresenter getPresenter() {
        return new VoteRewardPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote_reward;
    }

    /**
     * Order matters: the text watcher is attached before getVoteOrder, so the quantity "1" written
     * during loading goes through afterTextChanged. That is why the watcher checks buttonAdapter
     * for null: on the first load the adapter is created only after the text is set.
     */
    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        paymentUtil = new PaymentUtil(this);
        if (getIntent() != null) {
            if (getIntent().hasExtra("voteItemId")) {
                voteItemId = getIntent().getStringExtra("voteItemId");
            }
            if (getIntent().hasExtra("flag")) {
                flag = getIntent().getStringExtra("flag");
            }
        }

        voteCountAdapter = new VoteCountAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvVoteCount.setLayoutManager(gridLayoutManager);
        rvVoteCount.setAdapter(voteCountAdapter);

        voteAidAdapter = new VoteAidAdapter();
        GridLayoutManager voteAidManager = new GridLayoutManager(mContext, 3);
        rvVoteAid.setLayoutManager(voteAidManager);
        rvVoteAid.setAdapter(voteAidAdapter);
        // changeAid resets the button adapter's quantity to 1, so changeQuantity must follow it to
        // restore the count typed in the field before the amount is recomputed.
        voteAidAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                voteAidAdapter.setSelectedPosition(position);
                selectedAidPosition = position;
                selectedVoteAid = voteAidAdapter.getData().get(position);
                buttonAdapter.changeAid(selectedVoteAid);
                buttonAdapter.changeQuantity(getQuantity());
                updateOrderAmount();
            }
        });
        // Both steppers stay disabled until data arrives, and setOrderAmount(0) disables the pay
        // text because 0 < 0 is false.
        setMinusViewEnable(false);
        setPlusViewEnable(false);
        setOrderAmount(0);
        setListener();
        getVoteOrder();
    }

    /**
     * 设置监听
     */
    private void setListener() {
        etQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            // Empty text counts as quantity 0, which gives an amount of 0 and disables the pay
            // text.
            @Override
            public void afterTextChanged(Editable s) {
                if (buttonAdapter != null) {
                    buttonAdapter.changeQuantity(getQuantity());
                }
                updateOrderAmount();
                // Minus is enabled above 1; plus is enabled up to and including 99. At 99 a plus
                // click reaches 100, after which plus is disabled, so clicks top out at 100.
                setMinusViewEnable(quantityInt > 1);
                setPlusViewEnable(quantityInt <= 99);
            }
        });

    }

    /**
     * 获取详情数据
     */
    private void getVoteOrder() {
        // Without a network the error layout is shown, and its retry action calls this method
        // again.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getVoteOrder(voteItemId);
        } else {
            showError(null);
        }
    }

    /**
     * 设置页面数据
     */
    @Override
    public void showVoteOrderItem(VoteOrderItem voteOrderItem) {
        // A null order shows the error layout and leaves every field unchanged.
        if (null == voteOrderItem) {
            showError("");
            return;
        }
        this.voteOrderItem = voteOrderItem;
        //加载实体图片
        GlideImageLoader.loadCircleImage(rivBeVotedPortrait,voteOrderItem.getVoteItemImage());
        voteCountItemList = voteOrderItem.getCounts();
        //投票列表display
        voteCountAdapter.setNewData(voteOrderItem.getCounts());
        //当前投票项目的名字
        setVoteName(voteOrderItem.getVoteItemName());
        //当前选择列表
        voteAidAdapter.setSelectedPosition(selectedAidPosition);
        List<VoteOrderItem.VoteAid> aids = voteOrderItem.getVoteAids();
        voteAidAdapter.setNewData(aids);
        //支付渠道
        paymentPluginList = voteOrderItem.getPaymentPlugins();
        //当前选择的奖励
        if (selectedVoteAid == null && aids != null && aids.size() > 0) {
            selectedVoteAid = voteOrderItem.getVoteAids().get(0);
        }
        //初始化价格
        initOrderAmount();
        // 初始化变量
        selectedPosition = getSelectedPosition();
        if (selectedPaymentPlugin != null) {
            tvPaymentMethod.setText(selectedPaymentPlugin.getPluginName());
        }
        List<VoteOrderItem.VoteRewardButton> buttons = voteOrderItem.getButtons();

        //button
        buttonAdapter = new VoteRewardButtonAdapter(selectedVoteAid, 1);
        // The span count equals the number of buttons, so all buttons sit in one row, one column
        // each.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(mContext, buttons.size());
        gridLayoutManager1.setOrientation(GridLayoutManager.VERTICAL);
        rvButton.setLayoutManager(gridLayoutManager1);
        rvButton.setAdapter(buttonAdapter);
        buttonAdapter.setNewData(buttons);
        // The "money" button starts a paid order; the "integral" button first asks the user to
        // confirm the points cost.
        buttonAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            VoteOrderItem.VoteRewardButton button = buttonAdapter.getItem(position);
            if ("money".equals(button.getCode())) {
                payOrder();
            } else if ("integral".equals(button.getCode())) {
                //积分投票确认
                showVoteByIntegralHint();
            }
        });
        //是否显示支付方式
        llPaymentPlugin.setVisibility(isShowPaymentPlugin(buttons) ? View.VISIBLE : View.GONE);

    }

    /**
     * 初始化价格
     */
    private void initOrderAmount() {
        // Setting the text fires the watcher, which recomputes the amount, and the lines below set
        // the same value directly. Example: price 2.5 scales to 2.50, so a quantity of 1 shows
        // "打赏2.5元". The stepper is then reset to minus off, plus on.
        setEtQuantity("1");
        if (selectedVoteAid == null) {
            return;
        }
        BigDecimal bigDecimal = new BigDecimal(selectedVoteAid.getPrice());
        double voteAidPrice = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        orderAmount = getQuantity() * voteAidPrice;
        setMinusViewEnable(false);
        setPlusViewEnable(true);
        setOrderAmount(orderAmount);
    }

    /**
     * 默认选择支付方式
     * @return
     */
    private int getSelectedPosition() {
        // Defaults to the first plugin, and any plugin flagged isDefault overrides it; if several
        // are flagged, the last one wins. A null or empty list leaves selectedPaymentPlugin as it
        // was and returns 0.
        int selectedPosition = 0;
        if (paymentPluginList != null && paymentPluginList.size() > 0) {
            selectedPaymentPlugin = paymentPluginList.get(0);
            for (int i = 0; i < paymentPluginList.size(); i++) {
                if (paymentPluginList.get(i).isDefault()) {
                    selectedPosition = i;
                    selectedPaymentPlugin = paymentPluginList.get(i);
                }
            }
        }
        return selectedPosition;
    }

    /**
     * 设置投票名称
     */
    private void setVoteName(String voteItemName) {
        // Example: for the name "Li" the text is "给 Li 打赏票数", and the span covers indices 2 to 4,
        // which is exactly the name.
        String name = "给 " + voteItemName + " 打赏票数";
        SpannableString spannableString = new SpannableString(name);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                getResources().getColor(R.color.base_bg_red));
        //2是前缀"给 "的长度
        spannableString.setSpan(foregroundColorSpan, 2,
                2 + voteItemName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvVoteName.setText(spannableString);
    }

    /**
     * 设置支付金额
     * @param orderAmount
     */
    private void setOrderAmount(double orderAmount) {
        // The amount is formatted by plain double concatenation, so 7.5 shows as "打赏7.5元".
        tvOrderAmount.setEnabled(0 < orderAmount);
        tvOrderAmount.setText("打赏" + orderAmount + "元");
    }

    /**
     * Uses the same rounding as initOrderAmount: price rounded half-up to two decimals, times the
     * field quantity. Example: price 2.5 and quantity 3 give 7.5. With no reward chosen, the
     * amount shown is left as it was.
     */
    private void updateOrderAmount() {
        if (selectedVoteAid == null) {
            return;
        }
        BigDecimal bigDecimal = new BigDecimal(selectedVoteAid.getPrice());
        orderAmount = getQuantity() * bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        setOrderAmount(orderAmount);
    }

    /**
     * 得到投票奖励的数量
     * @return
     */
    private int getQuantity() {
        // Null or empty text counts as 0; otherwise the text is parsed as a decimal int.
        if (etQuantity.getText() == null) {
            return 0;
        }
        String quantityStr = etQuantity.getText().toString();
        if (TextUtils.isEmpty(quantityStr)) {
            return 0;
        }
        return Integer.parseInt(quantityStr);
    }

    /**
     *  设置投票奖励的数量
     * @param num
     */
    private void setEtQuantity(String num) {
        // Moves the cursor to the end of the new text so further typing appends.
        etQuantity.setText(num);
        //设置光标
        etQuantity.setSelection(num.length());
    }

    /**
     * 设置是否可以点击的：价格增加和减少
     * @param enabled
     */
    private void setMinusViewEnable(boolean enabled) {
        // The container and the icon are toggled together so their enabled state stays in step.
        llMinus.setEnabled(enabled);
        ivMinus.setEnabled(enabled);
    }

    private void setPlusViewEnable(boolean enabled) {
        llPlus.setEnabled(enabled);
        ivPlus.setEnabled(enabled);
    }

    /**
     * 是否显示支付渠道
     * @param buttons
     * @return
     */
    private boolean isShowPaymentPlugin(List<VoteOrderItem.VoteRewardButton> buttons) {
        // Returns true as soon as any button has the "money" code; a null or empty list gives
        // false.
        if (null != buttons && buttons.size() > 0) {
            for (int i = 0; i < buttons.size(); i++) {
                if ("money".equals(buttons.get(i).getCode())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 展示选择支付方式的dialog
     */
    private void showPaymentDialog() {
        // The Ensure button calls returnData, which passes the current wheel index to
        // onOptionsSelect as options1; Cancel only dismisses, so the previous selection stays. The
        // wheel opens at selectedPosition.
        paymentPluginPv = new OptionsPickerBuilder(mContext,
                new OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        selectedPosition = options1;
                        selectedPaymentPlugin = paymentPluginList.get(options1);
                        tvPaymentMethod.setText(selectedPaymentPlugin.getPluginName());
                    }
                }).setLayoutRes(R.layout.vote_reward_payment_pv, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView tvEnsure = (TextView) v.findViewById(R.id.tv_ensure);
                tvCancel.setOnClickListener(v1 -> paymentPluginPv.dismiss());
                tvEnsure.setOnClickListener(v12 -> {
                    paymentPluginPv.returnData();
                    paymentPluginPv.dismiss();
                });
            }
        })
                .setContentTextSize(15)
                .setDividerColor(Color.parseColor("#EEEEEE"))
                .setTextColorCenter(Color.parseColor("#353535"))
                .setLineSpacingMultiplier(3.f)
                .setSelectOptions(selectedPosition)
                .build();
        paymentPluginPv.setPicker(paymentPluginList);
        paymentPluginPv.show();
    }

    /**
     * 展示支付渠道候选列表
     */
    private void showPayMethodFragment() {
        // Any open sheet is dismissed first so that two sheets never stack.
        dismissPayMethodFragment();
        // The fragment receives the whole order; the list it edits comes back through
        // choosePayMethod.
        payMethodFragment = VoteRewardPayMethodFragment.newInstance(voteOrderItem);
        payMethodFragment.show(getSupportFragmentManager(), "VoteRewardActivity");
    }

    /**
     * dismiss the payMethodFragment
     */
    private void dismissPayMethodFragment() {
        if (payMethodFragment != null) {
            payMethodFragment.dismiss();
            payMethodFragment = null;
        }
    }

    /**
     * 打赏选择支付渠道，从弹出来的修改支付渠道里面得到
     * @param paymentPlugins
     */
    public void choosePayMethod(List<PaymentPlugin> paymentPlugins) {
        // The new list is also stored on voteOrderItem, so the next sheet opens with it. The
        // selected plugin is then taken from whichever entry is flagged default.
        dismissPayMethodFragment();
        this.paymentPluginList = paymentPlugins;
        voteOrderItem.setPaymentPlugins(this.paymentPluginList);
        //当前得到的支付渠道
        selectedPaymentPlugin = paymentPluginList.get(getSelectedPosition());
        tvPaymentMethod.setText(selectedPaymentPlugin.getPluginName());
    }

    /**
     * 点击打赏
     */
    private void payOrder() {
        // When the user is not logged in, nothing more happens here.
        if (!CoreApplication.isLogin(mContext)) {
            return;
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // The plugin id is captured now, so the later parameter callback dispatches on this
            // plugin.
            paymentPluginId = selectedPaymentPlugin.getPluginId();
            String symemberID = CoreApplication.getSyMemberId();
            String voteAidID = String.valueOf(selectedVoteAid.getId());
            mPresenter.payVoteOrder(symemberID, voteItemId, voteAidID, getQuantity(), paymentPluginId);
        }
    }

    /**
     * 跳转支付
     * @param paymentParameter
     */
    @Override
    public void showPaymentParameterItem(PaymentParameterItem paymentParameter) {
        // Runs with the presenter's reply to payVoteOrder. The load dialog is cleared before the
        // null check so it cannot stay on screen.
        MyUtil.clearLoadDialog();
        if (paymentParameter == null) {
            MyUtil.showToast("服务器返回支付参数错误,不能为空值!");
            return;
        }
        // A plugin id not listed below falls to default and does nothing.
        switch (paymentPluginId) {
            case "unionAppPlugin": // 银联app支付
                Map<String, String> unionPayParam = paymentParameter.getRequestParams();
                unionPay(unionPayParam);
                break;
            case "bsetPayAppPlugin": // 翼支付
                paymentUtil.sendBestPayReq(mContext, paymentParameter);
                break;
            case "weixinPayPlugin":
                Map<String, String> weChatPayParam = paymentParameter.getRequestParams();
                paymentUtil.goWeChatPay(mContext, weChatPayParam);
                break;
            case "syPayAppPlugin":
                paymentUtil.goCloudApp(paymentParameter);
                break;
            case "mobileSyCardPlugin":
                // Appends each request parameter to the request url as an encoded query parameter.
                Uri.Builder uriBuilder = Uri.parse(paymentParameter.getRequestUrl()).buildUpon();
                for (Map.Entry<String, String> entry : paymentParameter.getRequestParams().entrySet()) {
                    uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
                String wap_url = uriBuilder.build().toString();
                // The built URL and the selected plugin are handed to the web pay page.
                Intent payIntent = new Intent(this, SYCardPayWapActivity.class);
                payIntent.putExtra("wap_url", wap_url);
                payIntent.putExtra("paymentPlugin", selectedPaymentPlugin);
                startActivity(payIntent);
                break;
            case "alipayAppPlugin":
                // Alipay needs only the single string stored under "alipayAppPayStr"; if the app
                // is missing, a toast is shown instead.
                String alipayInfo = paymentParameter.getRequestParams().get("alipayAppPayStr");
                if (MyUtil.checkAliPayInstalled(mContext)) {
                    paymentUtil.goAliApp(alipayInfo);
                } else {
                    MyUtil.showToast("未发现支付宝App,请先进行安装!");
                }
                break;
            default:
        }
    }

    /**
     * 银联支付
     * @param unionPayParam :tn : 见交易流水号
     */
    private void unionPay(Map<String, String> unionPayParam) {
        // With null or empty parameters, only the presenter's load dialog is cleared and no
        // payment starts.
        if (unionPayParam == null || unionPayParam.isEmpty()) {
            mPresenter.clearLoadDialog();
            return;
        }
        String tn = unionPayParam.get("tn");
        // The "tn" transaction number is the only request value used; the two nulls fill the other
        // startPay arguments.
        UPPayAssistEx.startPay(mContext, null, null, tn, serverMode);
    }

    /**
     * 获得返回的支付结果
     * @param intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // Payment results arrive by relaunching this activity with extras. A true "pay_result"
        // wins; otherwise errorCode -1 means failure and -2 means cancel. The default of 0 matches
        // no branch, so no message is shown.
        super.onNewIntent(intent);
        MyUtil.clearLoadDialog();
        setIntent(intent);
        boolean paySuccess = intent.getBooleanExtra("pay_result", false);
        int errorCode = intent.getIntExtra("errorCode", 0);
        if (paySuccess) {
            onPaySucceed();
        } else if (errorCode == -1) {
            onPayFailed();
        } else if (errorCode == -2) {
            onPayCancel();
        }
    }

    /**
     * 支付成功
     */
    @Override
    public void onPaySucceed() {
        // The reload resets the quantity to 1 and refreshes the counts that goBack later reports.
        voteSuccess = true;
        getVoteOrder();
        sendBroadcast();
        showVoteRewardSuccessFragment();
    }

    /**
     * 支付失败
     */
    @Override
    public void onPayFailed() {
        // The toast names the plugin that is currently selected.
        MyUtil.showToast(selectedPaymentPlugin.getPluginName() + "支付失败");
    }

    /**
     * 取消支付
     */
    @Override
    public void onPayCancel() {
        MyUtil.showToast("您取消了" + selectedPaymentPlugin.getPluginName());
    }

    /**
     * 广播投票成功:更新界面
     */
    private void sendBroadcast() {
        // Other screens registered with ListenerManager receive the "voteSuccess" key.
        ListenerManager.getInstance().sendBroadCast("voteSuccess");
    }

    /**
     * 显示投票成功弹框
     */
    private void showVoteRewardSuccessFragment() {
        dismissVoteRewardSuccessFragment();
        voteRewardSuccessFragment = new VoteRewardSuccessFragment();
        voteRewardSuccessFragment.showAllowingStateLoss(getSupportFragmentManager(), "VoteRewardSuccessFragment");
        // Cancel closes the dialog and leaves the page through goBack, so the result is set;
        // Ensure only closes it.
        voteRewardSuccessFragment.setVoteRewardSuccessCallback(new VoteRewardSuccessFragment.VoteRewardSuccessCallback() {
            @Override
            public void onCancel() {
                dismissVoteRewardSuccessFragment();
                goBack();
            }

            @Override
            public void onEnsure() {
                dismissVoteRewardSuccessFragment();
            }
        });
    }

    private void dismissVoteRewardSuccessFragment() {
        // The reference is cleared only when the fragment is visible; otherwise it is kept.
        if (voteRewardSuccessFragment != null && voteRewardSuccessFragment.isVisible()) {
            voteRewardSuccessFragment.dismiss();
            voteRewardSuccessFragment = null;
        }
    }

    /**
     * 显示提示弹框
     */
    private void showVoteByIntegralHint() {
        // Example: an integral of 10 rounds to 10.00, so a quantity of 3 shows "确定要花费30.0积分投票?".
        String str = "";
        BigDecimal bigDecimal = new BigDecimal(selectedVoteAid.getIntegral());
        double voteAidIntegral = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        str = getQuantity() * voteAidIntegral + "积分";
        SyCommonDialog.Builder builder = new SyCommonDialog.Builder(mContext);
        builder.setContent("确定要花费" + str + "投票?");
        builder.setNegativeButton("取消",
                (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton("确定",
                (dialog, which) -> {
                    voteByIntegral();
                    dialog.dismiss();
                });
        Dialog dialog = builder.create();
        // Touching outside does not close the dialog; the user must choose one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 积分投票
     */
    private void voteByIntegral() {
        // Without a network the vote is silently skipped.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String voteAidID = String.valueOf(selectedVoteAid.getId());
            mPresenter.voteByIntegral(voteItemId, voteAidID, getQuantity());
        }
    }

    /**
     * 积分投票成功
     */
    @Override
    public void voteByIntegralSuccess() {
        // Same steps as onPaySucceed.
        voteSuccess = true;
        getVoteOrder();
        sendBroadcast();
        showVoteRewardSuccessFragment();
    }

    @Override
    public void showLoading() {
        // The spinner appears only while content is not yet shown, so reloads after a vote do not
        // cover the page.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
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

    @Override
    public void showError(String error) {
        // The message is ignored; the retry action reloads the order.
        layoutProgress.showError(view -> getVoteOrder());
    }

    /**
     * Minus and plus read the current field value, step it, update the button labels and stepper
     * state, then write the field. Writing the field fires the watcher, which recomputes the
     * amount. Example: "5" plus becomes 6.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.tv_payment_method: //选择支付方式
                showPayMethodFragment();
                break;
            case R.id.ll_minus:
                quantityInt = getQuantity();
                quantityInt--;
                buttonAdapter.changeQuantity(quantityInt);
                setMinusViewEnable(quantityInt > 1);
                setEtQuantity(String.valueOf(quantityInt));
                break;
            case R.id.ll_plus:
                quantityInt = getQuantity();
                quantityInt++;
                buttonAdapter.changeQuantity(quantityInt);
                setMinusViewEnable(quantityInt > 1);
                setPlusViewEnable(quantityInt <= 99);
                setEtQuantity(String.valueOf(quantityInt));
                break;
            case R.id.tv_order_amount://支付或打赏
                payOrder();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through goBack so the vote count result is set before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A result is set only when a vote is pending and the page was opened from the list. It
     * carries RESULT_OK and the second count entry as "voteCount". The flag is cleared so the
     * result is set once.
     */
    private void goBack() {
        if (voteSuccess) {
            voteSuccess = false;
            if (flag_vote_list.equals(this.flag)) {
                Intent intent = new Intent(mContext, VoteActivity.class);
                String voteCount = getVoteCount(voteCountItemList);
                intent.putExtra("voteCount", voteCount);
                setResult(RESULT_OK, intent);
            }
        }

        finish();
    }

    /**
     * 获取总投票数
     * @param voteCountItemList
     * @return
     */
    private String getVoteCount(List<VoteOrderItem.VoteRewordCount> voteCountItemList) {
        // Returns the count of the entry at index 1, or null when the list has fewer than two
        // entries.
        String voteCount = null;
        if (null != voteCountItemList && voteCountItemList.size() > 0) {
            if (voteCountItemList.size() >= 2) {
                voteCount = voteCountItemList.get(1).getCount();
            }
        }
        return voteCount;
    }

    /**
     * Each button row shows either the points cost or the money cost, both computed from voteAid
     * and quantity. voteAid must be non-null whenever rows bind, because its price and integral
     * are read unconditionally.
     */
    public static class VoteRewardButtonAdapter extends BaseQuickAdapter
            <VoteOrderItem.VoteRewardButton, BaseViewHolder> {
        private VoteOrderItem.VoteAid voteAid;
        private int quantity = 1;

        public VoteRewardButtonAdapter(VoteOrderItem.VoteAid voteAid, int quantity) {
            super(R.layout.vote_reward_button);
            this.voteAid = voteAid;
            this.quantity = quantity;
        }

        @Override
        protected void convert(BaseViewHolder helper, VoteOrderItem.VoteRewardButton item) {
            TextView tvIntegral = helper.getView(R.id.tv_integral);
            TextView tvAmount = helper.getView(R.id.tv_amount);
            BigDecimal bigDecimal = new BigDecimal(voteAid.getPrice());
            double voteAidPrice = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            double orderAmount = quantity * voteAidPrice;
            BigDecimal bigDecimal1 = new BigDecimal(voteAid.getIntegral());
            double voteAidIntegral = bigDecimal1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            String integral = quantity * voteAidIntegral + "积分";
            tvIntegral.setText(integral);
            tvAmount.setText("打赏" + orderAmount + "元");
            // A code other than "integral" or "money" leaves both views as inflated.
            if ("integral".equals(item.getCode())) {
                tvIntegral.setVisibility(View.VISIBLE);
                tvAmount.setVisibility(View.GONE);
            } else if ("money".equals(item.getCode())) {
                tvIntegral.setVisibility(View.GONE);
                tvAmount.setVisibility(View.VISIBLE);
            }
            // Both views are registered for clicks, so the activity's child-click listener
            // receives taps on either one.
            helper.addOnClickListener(R.id.tv_amount)
                    .addOnClickListener(R.id.tv_integral);
        }

        /**
         * Switching the reward resets the quantity to 1; callers that keep the typed count call
         * changeQuantity afterwards.
         */
        public void changeAid(VoteOrderItem.VoteAid selectedVoteAid) {
            this.voteAid = selectedVoteAid;
            quantity = 1;
            notifyDataSetChanged();
        }

        public void changeQuantity(int quantityInt) {
            this.quantity = quantityInt;
            notifyDataSetChanged();
        }
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }
}
