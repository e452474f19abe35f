/*
 * Screen for converting a card balance into points. initDataAndEvent reads the card number and an
 * optional flag from the intent, then asks the presenter for card info. showExchangeCardInfo fills
 * the balances, up to two point-type radio buttons and an explanation list. The entered amount is
 * limited to two decimals and capped at the balance that matches the selected point type. Ensure
 * first runs a real-name check through the presenter and only then submits the conversion; success
 * shows a short dialog, broadcasts, and arms a result for back navigation. The fields item,
 * pointType and cardNo are shared by all of these steps.
 */
package cn.teldavel.symall.ui.group_member.point.convert;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.group_member.point.convert.entity.ConvertCardInfo;
import cn.teldavel.symall.ui.group_member.point.convert.entity.ConvertCardItem;
import cn.teldavel.symall.ui.group_member.point.convert.entity.PointType;
import cn.teldavel.symall.ui.group_member.point.convert.frg.ConvertCardFragment;
import cn.teldavel.symall.ui.group_member.point.detail.PointDetailActivity;
import cn.teldavel.symall.ui.group_member.point.detail.entity.CardCount;
import cn.teldavel.symall.ui.mine.autonym.AutonymActivity;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.view.SyCommonDialog;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * View side of the contract: the presenter pushes card info, the certification status and
 * conversion success back through the interface methods.
 */
public class PointConvertActivity extends BaseActivity<PointConvertPresenter> implements PointConvertContract.IPointExchangeView{
    /**
     * Compared against the "flag" intent extra in setResult(); only that value makes the screen
     * return a result.
     */
    public static final String FLAG_DETAIL = "detail";
    /**
     * Event name sent through ListenerManager after a successful conversion.
     */
    public static final String FLAG_CONVERT_SUCCESS = "convert_success";
    private String flag;
    /**
     * Set by exchangeSuccess() and consumed once by back(), so the result is written at most once
     * per success.
     */
    private boolean needSetResult;
    ProgressLayout layoutProgress;
    TextView tvCardTitle;
    TextView tvCardSubTitle;

    TextView tvCardSupermarket;
    TextView tvCardSupermarketValue;
    TextView tvCardMall;
    TextView tvCardMallValue;

    LinearLayout llPointType;
    RadioGroup rgPointType;
    RadioButton rbPointType1;
    RadioButton rbPointType2;
    TextView tvCardNoPrefix;
    TextView tvCardNo;
    TextView tvCardNoSuffix;

    EditText etConvertPoint;
    TextView tvEnsure;

    RecyclerView rvInstruction;
    private ExplainAdapter explainAdapter;

    /**
     * Comes from the intent, is replaced by the card picked in ConvertCardFragment, and in
     * exchangePoint() is defaulted to the first card when empty.
     */
    private String cardNo;
    private ConvertCardFragment convertCardFragment;//切换兑换卡选择界面
    /**
     * Latest card info from the presenter; null until the first showExchangeCardInfo() call.
     */
    private ConvertCardInfo item;
    /**
     * Cached by setDescription() from the checked radio button; read by the amount watcher,
     * setAll(), exchangePoint() and setResult().
     */
    private PointType pointType;

    @Override
    protected PointConvertPresenter getPresenter() {
        return new PointConvertPresenter(mContext,this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        // The extras must be read before getExchangeCardInfo() below, because that request uses
        // cardNo.
        if(getIntent()!=null){
            if(getIntent().hasExtra("cardNo")){
                cardNo = getIntent().getStringExtra("cardNo");
            }
            if(getIntent().hasExtra("flag")){
                flag = getIntent().getStringExtra("flag");
            }
        }
        explainAdapter = new ExplainAdapter();
        rvInstruction.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        rvInstruction.setAdapter(explainAdapter);
        setListener();
        getExchangeCardInfo();
    }

    private void setListener() {
        // Stays disabled until afterTextChanged sees non-empty input.
        tvEnsure.setEnabled(false);
        etConvertPoint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two digits after the dot: for "12.345" the dot index is 2 and 6 -
                // 1 - 2 = 3 > 2, so the text becomes "12.34". setText re-enters this watcher with
                // the shortened text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etConvertPoint.setText(s);
                        etConvertPoint.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." and the cursor is placed after it.
                if(s.toString().trim().substring(0).equals(".")){
                    s = "0" + s;
                    etConvertPoint.setText(s);
                    etConvertPoint.setSelection(2);
                }
                // A leading zero may only be followed by a dot. For example "05" is cut back to
                // "0", so digits typed after a lone zero are dropped.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etConvertPoint.setText(s.subSequence(0, 1));
                        etConvertPoint.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvEnsure.setEnabled(s!=null && s.length()>0);
                // With no point type selected there is no balance to compare against, so no cap
                // applies.
                if(TextUtils.isEmpty(getType())){
                    return;
                }

                String pointStr = String.valueOf(etConvertPoint.getText());
                if(TextUtils.isEmpty(pointStr)){
                    return;
                }

                // Finds the balance whose type equals the selected point type's value.
                CardCount cardCount = getCardCount(getType());
                if(cardCount==null){
                    return;
                }

                String value = cardCount.getValue();
                float cardAmount = 0;
                if(!TextUtils.isEmpty(value)) {
                    // Balance and input are both rounded half-up to two decimals before comparing.
                    // An empty balance leaves the cap at 0, so any positive input exceeds it.
                    cardAmount = new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                }
                float convertPoint = new BigDecimal(pointStr).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

                // Example: balance "100.005" rounds to 100.01, and input "150" exceeds it, so a
                // toast is shown and the field is reset to the raw balance text. The reset value
                // equals the cap, so the re-triggered watcher stops here.
                if(convertPoint > cardAmount){
                    MyUtil.showToast("您已超过"+pointType.getName()+"兑换上限!");
                    etConvertPoint.setText(value);
                    etConvertPoint.setSelection(value.length());
                }
            }
        });
        rgPointType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_point_type_1:
                        setDescription();
                        break;

                    case R.id.rb_point_type_2:
                        setDescription();
                        break;
                }
            }
        });
    }

    private void getExchangeCardInfo(){
        // Without a network the error view is shown; its retry action calls this method again.
        if(NetWorkUtil.isNetworkAvailable(mContext)){
            mPresenter.getExchangeCardInfo(cardNo);
        }else{
            showError(null);
        }
    }

    @Override
    public void showExchangeCardInfo(ConvertCardInfo item) {
        // A null response is treated as a load error.
        if(item==null){
            showError(null);
            return;
        }

        // Must be stored before setDescription() below, because that method reads item without a
        // null check.
        this.item = item;

        tvCardTitle.setText(item.getTitle());
        tvCardSubTitle.setText(item.getSubTitle());

        List<CardCount> cardCounts = item.getCardCounts();
        // Each balance is routed to its views by type.
        if(cardCounts!=null && cardCounts.size()>0){
            for(int i=0;i<cardCounts.size();i++){
                setCardCountValue(cardCounts.get(i));
            }
        }

        // setPointType checks the first button, which can fire the checked-change listener.
        // setDescription is still called directly so the text is refreshed even when that button
        // was already checked.
        setPointType(item.getIntegralTypes());
        setDescription();

        explainAdapter.setNewData(item.getExplains());
    }

    private void setCardCountValue(CardCount item){
        // Type "2" fills the supermarket views and "1" fills the mall views; other types are
        // ignored.
        if("2".equals(item.getType())){
            tvCardSupermarket.setText(item.getName());
            tvCardSupermarketValue.setText(item.getValue());
        }else if("1".equals(item.getType())){
            tvCardMall.setText(item.getName());
            tvCardMallValue.setText(item.getValue());
        }
    }

    /**
     * Only the first two entries are shown, and each PointType is stored as its button's tag for
     * getPointType(). A null entry leaves that button's earlier text and tag in place. An empty or
     * null list hides the whole row.
     */
    private void setPointType(List<PointType> items){
        if(items!=null && items.size()>0){
            llPointType.setVisibility(View.VISIBLE);
            for(int i=0;i<items.size();i++){
                PointType item = items.get(i);
                if(item!=null){
                    if(i==0){
                        rbPointType1.setText(item.getName());
                        rbPointType1.setTag(item);
                    }else if(i==1){
                        rbPointType2.setText(item.getName());
                        rbPointType2.setTag(item);
                    }
                }
            }
            rgPointType.check(R.id.rb_point_type_1);
        }else{
            llPointType.setVisibility(View.GONE);
        }
    }

    /** 积分兑换描述语句赋值 */
    private void setDescription(){
        PointType pointType = getPointType();
        this.pointType = pointType;
        String typeName = "";
        if(pointType!=null){
            typeName = pointType.getName();
        }
        // The suffix is the server suffix followed by the type name; with no selected type, only
        // the server suffix remains.
        String suffix = item.getSufCardTransferDesc()+typeName;
        tvCardNoPrefix.setText(item.getPreCardTransferDesc());
        tvCardNo.setText(item.getCardTransferDesc());
        tvCardNoSuffix.setText(suffix);

        // Clearing the input also disables Ensure through the watcher, so an amount typed for one
        // type is never sent under another.
        etConvertPoint.setText("");
    }


    /**
     * Returns the tag of whichever button is checked, or null when neither is checked.
     */
    private PointType getPointType(){
        PointType pointType = null;
        if(rbPointType1.isChecked()){
            pointType = (PointType)rbPointType1.getTag();
        }else if(rbPointType2.isChecked()){
            pointType = (PointType)rbPointType2.getTag();
        }
        return pointType;
    }

    private void checkAutonym(){
        // Without a network nothing happens and no message is shown.
        if(NetWorkUtil.isNetworkAvailable(mContext)){
            mPresenter.checkAutonym();
        }
    }

    @Override
    public void isCertified(boolean auth) {
        if(!auth){//未实名认证
            showGoAutonymConfirmDialog();
        }else{//已经实名认证-->直接兑换积分
            exchangePoint();
        }
    }

    /**
     * The negative button only closes the dialog, while the positive one opens AutonymActivity.
     * Touching outside does not dismiss it.
     */
    private void showGoAutonymConfirmDialog() {
        SyCommonDialog.Builder builder = new SyCommonDialog.Builder(mContext);
        builder.setContent("你还未实名认证,认证后可进行积分转换!是否进行实名认证?");
        builder.setNegativeButton("拒绝认证", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("立即认证", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goAutonym();
                dialog.dismiss();
            }
        });
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void goAutonym(){
        if(NetWorkUtil.isNetworkAvailable(mContext)){
            Intent intent = new Intent(mContext, AutonymActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Empty input focuses the field and shows a hint, and a missing point type returns silently.
     * Otherwise the amount text is sent exactly as typed.
     */
    private void exchangePoint(){
        String convertPoint = String.valueOf(etConvertPoint.getText());
        if(TextUtils.isEmpty(convertPoint)){
            etConvertPoint.requestFocus();
            MyUtil.showToast(R.string.exchange_point_hint);
            return;
        }

        if(pointType==null){
            return;
        }

        // With no card number chosen, the first card in the info is used; a null or empty card
        // list aborts the submission.
        if(TextUtils.isEmpty(cardNo)){//默认给第一张卡
            List<ConvertCardItem> items = item.getCards();
            if(items!=null && items.size()>0){
               if(items.get(0)!=null){
                   cardNo = items.get(0).getCardNo();
               }
            }else{
                return;
            }
        }
        // The point type's value is sent as the conversion type.
        String type = pointType.getValue();
        if(NetWorkUtil.isNetworkAvailable(mContext)){
            mPresenter.exchangeCardPoint(cardNo, CoreApplication.getSyMemberId(),convertPoint,type);
        }
    }

    @Override
    public void exchangeSuccess() {
        showSuccessDialog();
        needSetResult = true;
        sendBroadcast();
    }

    /**
     * Wired by PointConvertActivity_ViewBinding for the ensure, back, card and "all" views.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                back();
                break;
            case R.id.ll_card:
                showConvertCardFragment();
                break;
            case R.id.tv_all:
                setAll();
                break;
            case R.id.tv_ensure:
                checkAutonym();
                break;
        }
    }

    //列表页面设置卡号
    private void setResult(){
        // Applies only when the screen was opened with FLAG_DETAIL. It returns the card number and
        // point type value to the caller as RESULT_OK. pointType is dereferenced here and must be
        // set.
        if(FLAG_DETAIL.equals(flag)){
            String type = pointType.getValue();
            Intent intent = new Intent(mContext,PointDetailActivity.class);
            intent.putExtra("cardNo",cardNo);
            intent.putExtra("type",type);
            setResult(RESULT_OK,intent);
        }
    }

    private void back(){
        // Clearing the flag first stops a second back() call from writing the result again.
        if(needSetResult){
            needSetResult = false;
            setResult();
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        back();
        super.onBackPressed();
    }

    private void showConvertCardFragment(){
        // Opens only when the info has at least one card. Any visible previous picker is dismissed
        // first. Choosing a card stores its number and reloads the card info for it.
        if(item!=null && item.getCards()!=null && item.getCards().size()>0){
            dismissFragment();
            convertCardFragment = ConvertCardFragment.newInstance(item);
            convertCardFragment.setConvertCardCallback(new ConvertCardFragment.ChooseConvertCardCallback() {
                @Override
                public void chooseConvertCard(ConvertCardItem convertCardItem) {
                    cardNo = convertCardItem.getCardNo();
                    getExchangeCardInfo();
                }
            });
            convertCardFragment.showAllowingStateLoss(getSupportFragmentManager(), "ConvertCardFragment");
        }
    }

    private void dismissFragment(){
        // Only a visible fragment is dismissed and released; a hidden one keeps its reference.
        if(convertCardFragment!=null && convertCardFragment.isVisible()){
            convertCardFragment.dismiss();
            convertCardFragment = null;
        }
    }

    /**
     * Fills the input with the full balance of the selected type; the watcher then re-validates it
     * and enables Ensure.
     */
    private void setAll(){
        if(pointType==null){
            return;
        }
        CardCount cardCount = getCardCount(pointType.getValue());
        if(cardCount!=null){
            String value = cardCount.getValue();
            etConvertPoint.setText(value);
            if(!TextUtils.isEmpty(value)) {
                etConvertPoint.setSelection(value.length());
            }
        }
    }

    private String getType(){
        if(pointType==null){
            return null;
        }
        return pointType.getValue();
    }

    /**
     * Returns the first balance whose type equals the argument, or null when there is no info or
     * no match. type is the receiver of equals and must not be null.
     */
    private CardCount getCardCount(String type){
        if(item==null){
            return null;
        }
        List<CardCount> cardCounts = item.getCardCounts();
        if(cardCounts!=null && cardCounts.size()>0){
            for(int i=0;i<cardCounts.size();i++){
                if(type.equals(cardCounts.get(i).getType())){
                    return cardCounts.get(i);
                }
            }
        }
        return null;
    }

    private void showSuccessDialog(){
        // The dialog uses a transparent frame style with a wrap-content success layout.
        final Dialog dialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);

        //设置布局
        View layout = LayoutInflater.from(mContext).inflate(R.layout.success_frg,null);
        dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
        // A one-shot Timer closes the dialog after 2000 ms and then cancels itself so its thread
        // does not linger.
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                dialog.dismiss();
                timer.cancel();
            }
        };
        timer.schedule(task, 2000);
    }

    private void sendBroadcast(){
        ListenerManager.getInstance().sendBroadCast(FLAG_CONVERT_SUCCESS);
    }

    @Override
    public void showLoading() {
        // Switches to the loading state only while the layout is not reporting content, and makes
        // it visible if it was INVISIBLE.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if(layoutProgress.getVisibility()== View.INVISIBLE) {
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
    public void showError(String msg) {
        // The message is ignored; the error view's retry reloads the card info.
        layoutProgress.showError(v -> getExchangeCardInfo());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_exchange2;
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
     * Shows each explanation string in the tv_value view of point_convert_instruction.
     */
    private static class ExplainAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ExplainAdapter() {
            super(R.layout.point_convert_instruction);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, String item) {
            viewHolder.setText(R.id.tv_value, item);
        }
    }
}
