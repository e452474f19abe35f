/*
 * Shows the invoice form for one gift card order. It reads the order id and the caller's flag from
 * the intent, asks the presenter for the invoice home data, builds one radio button per invoice
 * type, and shows the personal or company input block for the chosen type. The chosen type is kept
 * in invoiceTypeItem and its list index in checkedId; the radio group listener and getInvoiceType
 * both write these, and openInvoice reads invoiceTypeItem. Submitting checks the header, tax
 * number and email, then hands them to the presenter, whose success callback returns RESULT_OK to
 * the calling screen.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.invoice;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.mine.gift_card.order.detail.GiftCardOrderDetailActivity;
import cn.teldavel.symall.ui.mine.gift_card.order.invoice.entity.Invoice;
import cn.teldavel.symall.ui.mine.gift_card.order.invoice.entity.InvoiceType;
import cn.teldavel.symall.ui.mine.gift_card.order.list.GiftCardOrderListActivity;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.StringUtil;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.edit_text.clear.ClearCommonEditText;

import java.util.List;

/** 礼品卡订单开发票 */

public class GiftCardOrderInvoiceActivity extends BaseActivity<GiftCardOrderInvoicePresenter> implements GiftCardOrderInvoiceContract.IGiftCardOrderInvoiceView {

    /**
     * Values callers put in the "flag" extra; openInvoiceSuccess compares against them to pick the
     * class the result intent names.
     */
    public static final String flag_list = "list";
    public static final String flag_detail = "detail";

    ProgressLayout layoutProgress;
    RadioGroup rgInvoiceType;
    LinearLayout llPerson;
    ClearCommonEditText etPersonHeader;
    LinearLayout llCompany;
    ClearCommonEditText etCompanyHeader;
    ClearCommonEditText etInvoiceId;
    ClearCommonEditText etEmail;
    private String flag;

    private String orderId;
    /**
     * Type that openInvoice submits; it stays null until setInvoiceTypeData runs, and openInvoice
     * does nothing while it is null.
     */
    private InvoiceType invoiceTypeItem;
    /**
     * Types from the last response; a radio button's id equals its index in this list, and the
     * listener relies on that to look the type up.
     */
    private List<InvoiceType> dataList;
    /**
     * Index of the selected type in dataList, 0 by field default until getInvoiceType or the
     * listener sets it.
     */
    private int checkedId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_card_order_invoice;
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
    protected GiftCardOrderInvoicePresenter getPresenter() {
        return new GiftCardOrderInvoicePresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();

        // Either extra may be absent, leaving flag or orderId null; orderId goes to the presenter
        // unchanged.
        if(getIntent() != null) {
            flag = getIntent().getStringExtra("flag");
            orderId = getIntent().getStringExtra("orderId");
        }

        getInvoice();
    }

    /**
     * Without network the error page is shown at once, and its retry calls this method again.
     */
    private void getInvoice() {

        // 无网
        if(!NetWorkUtil.isNetworkAvailable(mContext)) {
            showError("");
            return;
        }

        mPresenter.getGiftCardOrderInvoiceHome(orderId);
    }


    @Override
    public void showInvoice(Invoice data) {

        // A null bean is handled like a failed load, so the retry page replaces the form.
        if(data == null) {
            showError("");
            return;
        }

        setInvoiceTypeData(data);
    }

    // 显示发票类型
    private void setInvoiceTypeData(Invoice data){

        dataList = data.getInvoiceTypes();
        if(dataList != null && dataList.size() > 0){
            for(int i=0; i<dataList.size(); i++) {
                // Each non-null type gets its own inflated button added to the group; setId(i)
                // ties the view id to the list index, so with a null entry at index 1 the next
                // button gets id 2 and no view has id 1.
                View view = LayoutInflater.from(mContext).inflate(R.layout.rb_invoice_type, rgInvoiceType, false);
                RadioButton rbFormat = (RadioButton) view.findViewById(R.id.rb_item);
                InvoiceType item = dataList.get(i);
                if(item != null){
                    rbFormat.setId(i);
                    rbFormat.setText(item.getInvoiceTypeName());
                    rbFormat.setChecked(item.isSelected());
                    rgInvoiceType.addView(view);
                }
            }

            // The listener is registered before the default selection below, so check(0) there
            // already runs it. It clears every selected flag, marks only the tapped type and
            // records its index; a type that is neither personal nor company still becomes
            // invoiceTypeItem but leaves the input blocks and checkedId as they were.
            rgInvoiceType.setOnCheckedChangeListener((group, checkedId) -> {
                MyUtil.hideKeyboard(mContext);

                InvoiceType item = dataList.get(checkedId);
                // 将列表清除状态
                clearSelectedStatus(dataList);

                if(InvoiceType.invoice_type_personal == item.getInvoiceType()){ // 个人
                    this.checkedId = checkedId;
                    llPerson.setVisibility(View.VISIBLE);
                    llCompany.setVisibility(View.GONE);
                } else if(InvoiceType.invoice_type_company == item.getInvoiceType()){  // 企业
                    this.checkedId = checkedId;
                    llPerson.setVisibility(View.GONE);
                    llCompany.setVisibility(View.VISIBLE);
                }

                item.setSelected(true);
                dataList.set(checkedId, item);
                invoiceTypeItem = item;
            });

            // When the server marks no type as selected, the first type becomes the default: types
            // [personal, company] with neither selected picks personal. getInvoiceType also writes
            // checkedId when it finds a match, so after the else branch checkedId is the server's
            // selected index.
            if(getInvoiceType(dataList) == null){
                rgInvoiceType.check(0);
                dataList.get(0).setSelected(true);
                invoiceTypeItem = dataList.get(0);
            } else {
                invoiceTypeItem = getInvoiceType(dataList);
            }

            // The blocks are set from the resolved type directly instead of relying on the
            // listener; with no resolved type the personal block is shown.
            if(invoiceTypeItem != null){
                if(InvoiceType.invoice_type_personal == invoiceTypeItem.getInvoiceType()){
                    llPerson.setVisibility(View.VISIBLE);
                    llCompany.setVisibility(View.GONE);
                } else if(InvoiceType.invoice_type_company == invoiceTypeItem.getInvoiceType()){
                    llPerson.setVisibility(View.GONE);
                    llCompany.setVisibility(View.VISIBLE);
                }
            } else {
                llPerson.setVisibility(View.VISIBLE);
                llCompany.setVisibility(View.GONE);
            }

            // Moves the group to checkedId, which is the index getInvoiceType found, or 0 when
            // nothing was preselected.
            rgInvoiceType.check(checkedId);

        }


    }

    // 清除选择状态
    private void clearSelectedStatus(List<InvoiceType> dataList){
        // Null entries are skipped here, as they are in getInvoiceType.
        if(dataList != null && dataList.size() > 0){
            // Resets every entry so that after the listener marks the new choice, only one type is
            // selected.
            for(int i=0; i<dataList.size(); i++){
                InvoiceType item = dataList.get(i);
                if(item != null) item.setSelected(false);
            }
        }

    }

    // 获取选中的item
    private InvoiceType getInvoiceType(List<InvoiceType> dataList){
        // Returns the first selected entry, or null for a null, empty or unselected list; as a
        // side effect it writes that entry's index to the checkedId field.
        InvoiceType bean = null;
        if(dataList != null && dataList.size() > 0){
            for(int i=0; i<dataList.size(); i++){
                InvoiceType item = dataList.get(i);
                if(item != null && item.isSelected()){
                    bean = item;
                    checkedId = i;
                    break;
                }
            }
        }
        return bean;
    }


    /**
     * Package-private so the view binding in this package can call it; back and the no-invoice
     * button both close the screen without setting a result.
     */
    void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_back:
            case R.id.tv_no_open_invoice:
                finish();
                break;
            case R.id.tv_ensure:
                openInvoice();
                break;
        }

    }

    // 开发票
    private void openInvoice(){

        // Without network the submit is dropped with no message, unlike the load path, which shows
        // the error page.
        if(!NetWorkUtil.isNetworkAvailable(mContext)){
            return;
        }

        // 邮箱
        String emailAddr = etEmail.getText().toString();
        // taxNo stays null for personal invoices and is passed to the presenter as null.
        String invoiceHeader = null;
        String taxNo = null;

        // 发票类型(1:个人 2:企业 ）
        if(invoiceTypeItem == null){
            return;
        }
        // Personal needs only a header; company needs a header and a tax number. A type with any
        // other code skips both checks and is sent with a null header.
        if(InvoiceType.invoice_type_personal == invoiceTypeItem.getInvoiceType()){
            invoiceHeader = etPersonHeader.getText().toString();
            if(TextUtils.isEmpty(invoiceHeader)){
                MyUtil.showToast("请您填写发票的抬头!");
                return;
            }
        } else if(InvoiceType.invoice_type_company == invoiceTypeItem.getInvoiceType()){
            invoiceHeader = etCompanyHeader.getText().toString();
            taxNo = etInvoiceId.getText().toString();

            if(TextUtils.isEmpty(invoiceHeader)){
                MyUtil.showToast("请您填写发票的抬头!");
                return;
            }

            if(TextUtils.isEmpty(taxNo)){
                MyUtil.showToast("请您填写发票的税号!");
                return;
            }

        }

        // The email is checked after the type-specific fields, so with several blanks the header
        // message shows first; focus moves to the email field only for email errors.
        if(TextUtils.isEmpty(emailAddr)){
            MyUtil.showToast("邮箱不能为空!");
            etEmail.requestFocus();
            return;
        } else {
            if(!StringUtil.isEmail(emailAddr)){
                MyUtil.showToast("请填写正确的邮箱!");
                etEmail.requestFocus();
                return;
            }
        }

        // The presenter handles the load dialog and calls openInvoiceSuccess when the response
        // succeeds.
        mPresenter.openGiftCardOrderInvoice(orderId, invoiceTypeItem.getInvoiceType(), invoiceHeader, taxNo, emailAddr);
    }


    @Override
    public void openInvoiceSuccess() {

        Intent intent = null;
        // The result intent carries only a component naming the caller's class; with a flag
        // matching neither value the result is RESULT_OK with no data.
        if(flag_detail.equals(flag)){
            intent = new Intent(mContext, GiftCardOrderDetailActivity.class);
        }
        if(flag_list.equals(flag)){
            intent = new Intent(mContext, GiftCardOrderListActivity.class);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    @Override
    public void showLoading() {
        // Once the content has been shown, later loading calls leave it in place instead of
        // covering it with the spinner.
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
    public void showError(String message) {
        // The message is not shown; the error page's retry reruns the network check and the
        // request.
        layoutProgress.showError(view -> {
            getInvoice();
        });
    }
}
