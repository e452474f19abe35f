/*
 * Lets the user pick an invoice type and fill in its title, tax code and email, then returns the
 * choice to ConfirmOrderActivity as an activity result. initDataAndEvent reads two intent extras:
 * the Invoice, which carries the available types and a default email, and any earlier
 * ConfirmOrderMerchantParamInvoice. setInvoiceType then preselects the matching type, prefills the
 * fields and builds one radio button per type. The selected flag on each InvoiceType in
 * invoiceTypeList records the chosen type; the radio group listener updates it and getInvoiceType
 * reads it back on confirm. Type 1 shows the personal-title block, and type 2 shows the company
 * block with its tax code.
 */
package cn.teldavel.symall.ui.order.confirm;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.order.confirm.entity.ConfirmOrderMerchantParamInvoice;
import cn.teldavel.symall.ui.order.confirm.entity.invoice.Invoice;
import cn.teldavel.symall.ui.order.confirm.entity.invoice.InvoiceType;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.StringUtil;
import cn.teldavel.symall.widget.edit_text.clear.ClearCommonEditText;
import cn.teldavel.symall.widget.edit_text.filter.EmojiFilter;

import java.util.List;

public class ConfirmOrderInvoiceActivity extends BaseActivity {

    /**
     * Package-private so ConfirmOrderInvoiceActivity_ViewBinding can assign these views directly;
     * they are null before binding and after unbind.
     */
    RadioGroup rgInvoiceType;
    LinearLayout llPerson;
    ClearCommonEditText etPersonHeader;
    LinearLayout llCompany;
    ClearCommonEditText etCompanyHeader;
    ClearCommonEditText etInvoiceId;
    ClearCommonEditText etInvoiceEmail;

    /**
     * Holds the same list that was passed to setInvoiceType, so each entry's selected flag is
     * shared with the radio group listener.
     */
    private List<InvoiceType> invoiceTypeList;
    private Invoice invoice;
    /**
     * Holds the earlier invoice choice on entry and the validated form after confirm, and goBack
     * returns it; null means no invoice.
     */
    private ConfirmOrderMerchantParamInvoice paramInvoice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order_invoice;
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
        // setFilters replaces any filters the field already had, so each field keeps only its own
        // EmojiFilter.
        etPersonHeader.setFilters(new InputFilter[]{new EmojiFilter()});
        etCompanyHeader.setFilters(new InputFilter[]{new EmojiFilter()});
        etInvoiceId.setFilters(new InputFilter[]{new EmojiFilter()});
        etInvoiceEmail.setFilters(new InputFilter[]{new EmojiFilter()});
        if (getIntent() != null) {
            invoice = (Invoice) getIntent().getSerializableExtra("invoice");
        }
        // paramInvoice must be loaded before setInvoiceType runs, because that method reads it to
        // preselect a type and prefill the fields.
        if (getIntent() != null) {
            paramInvoice = (ConfirmOrderMerchantParamInvoice) getIntent().getSerializableExtra("paramInvoice");
        }
        if (invoice != null) {
            setInvoiceType(invoice.getInvoiceTypes());
        } else {
            MyUtil.showToast("发票数据有误,请联系客服!");
        }
        // The email from the earlier choice wins, and the Invoice's default email is used only
        // when that one is empty; without a paramInvoice the field is left untouched.
        if (paramInvoice != null) {
            String invoiceEmail = paramInvoice.getInvoiceEmail();
            if (TextUtils.isEmpty(invoiceEmail)) {
                if (invoice != null) {
                    String invoiceEmailData = invoice.getInvoiceEmail();
                    etInvoiceEmail.setText(invoiceEmailData);
                }
            } else {
                etInvoiceEmail.setText(invoiceEmail);
            }
        }
    }

    /**
     * 设置发票类型
     */
    private void setInvoiceType(List<InvoiceType> invoiceTypeList) {
        if (invoiceTypeList == null || invoiceTypeList.size() <= 0) {
            MyUtil.showToast("发票数据有误,请联系客服!");
            return;
        }
        if (paramInvoice != null) {
            // A result of -1 means no entry matches, so nothing is preselected and the fallback at
            // the end of this method selects index 0.
            int selectedIndex = getSelectedIndex(invoiceTypeList, paramInvoice.getInvoiceType());
            if (selectedIndex >= 0) {
                clearSelectedStatus(invoiceTypeList);
                invoiceTypeList.get(selectedIndex).setSelected(true);

                InvoiceType selectedType = invoiceTypeList.get(selectedIndex);
                if (1L == selectedType.getInvoiceType()) {
                    String invoiceTitle = paramInvoice.getInvoiceTitle();
                    if (!TextUtils.isEmpty(invoiceTitle)) {
                        etPersonHeader.setText(invoiceTitle);
                        etPersonHeader.setSelection(invoiceTitle.length());
                    }
                    llPerson.setVisibility(View.VISIBLE);
                    llCompany.setVisibility(View.GONE);
                } else if (2L == selectedType.getInvoiceType()) {
                    String invoiceTitle = paramInvoice.getInvoiceTitle();
                    String invoiceIdCode = paramInvoice.getInvoiceIdCode();

                    if (!TextUtils.isEmpty(invoiceTitle)) {
                        etCompanyHeader.setText(invoiceTitle);
                        etCompanyHeader.setSelection(invoiceTitle.length());
                    }
                    if (!TextUtils.isEmpty(invoiceIdCode)) {
                        etInvoiceId.setText(invoiceIdCode);
                        etInvoiceId.setSelection(invoiceIdCode.length());
                    }
                    llPerson.setVisibility(View.GONE);
                    llCompany.setVisibility(View.VISIBLE);
                }
            }
        }

        this.invoiceTypeList = invoiceTypeList;

        for (int i = 0; i < invoiceTypeList.size(); i++) {
            // Inflated with attachToRoot false, so the item is added by hand below and only for
            // non-null entries.
            View rb_item = LayoutInflater.from(mContext).inflate(R.layout.rb_invoice_type, rgInvoiceType, false);

            RadioButton rb = (RadioButton) rb_item.findViewById(R.id.rb_item);

            InvoiceType invoiceType = invoiceTypeList.get(i);
            if (invoiceType != null) {
                // The button id is set to the list index, which lets the change listener turn
                // checkedId straight back into a list position.
                rb.setId(i);
                rb.setText(invoiceType.getInvoiceTypeName());

                boolean selected = invoiceType.isSelected();
                rb.setChecked(selected);

                rgInvoiceType.addView(rb_item);
            }
        }

        // On each change the listener hides the keyboard, clears every flag and then flags only
        // the checked entry. Types other than 1 or 2 leave both blocks as they were.
        rgInvoiceType.setOnCheckedChangeListener((group, checkedId) -> {
            MyUtil.hideKeyboard(mContext);

            InvoiceType invoiceType = invoiceTypeList.get(checkedId);

            clearSelectedStatus(invoiceTypeList);

            if (1L == invoiceType.getInvoiceType()) {
                llPerson.setVisibility(View.VISIBLE);
                llCompany.setVisibility(View.GONE);
            } else if (2L == invoiceType.getInvoiceType()) {
                llPerson.setVisibility(View.GONE);
                llCompany.setVisibility(View.VISIBLE);
            }

            invoiceType.setSelected(true);
            invoiceTypeList.set(checkedId, invoiceType);

            this.invoiceTypeList = invoiceTypeList;
        });

        // The listener is registered before this point, so check(0) also runs it and shows the
        // block for the first type.
        if (getInvoiceType(this.invoiceTypeList) == null) {
            rgInvoiceType.check(0);
            this.invoiceTypeList.get(0).setSelected(true);
        }
    }

    /**
     * Resets every entry's flag; a null or empty list is a no-op.
     */
    private void clearSelectedStatus(List<InvoiceType> invoiceTypes) {
        if (invoiceTypes != null && invoiceTypes.size() > 0) {
            for (int i = 0; i < invoiceTypes.size(); i++) {
                invoiceTypes.get(i).setSelected(false);
            }
        }
    }

    /**
     * Receives clicks from the back, confirm and no-invoice views, as wired by the view binding.
     * On confirm, paramInvoice is overwritten with the validation result even when that result is
     * null.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ensure:
                paramInvoice = getParamInvoice(getInvoiceType(invoiceTypeList));
                if (paramInvoice != null) {
                    String invoiceEmail = etInvoiceEmail.getText().toString().trim();
                    // An empty email is allowed; a non-empty one must pass StringUtil.isEmail, or
                    // focus returns to the field and the screen stays open.
                    if (!invoiceEmail.isEmpty()) {
                        if (!StringUtil.isEmail(invoiceEmail)) {
                            etInvoiceEmail.requestFocus();
                            MyUtil.showToast("邮箱格式不正确!");
                            return;
                        }
                    }
                    goBack();
                }
                break;
            case R.id.tv_no_open_invoice:
                // A null extra tells the caller that no invoice is wanted.
                paramInvoice = null;
                goBack();
                break;
        }
    }

    /**
     * Linear search for the first entry whose type code equals invoiceType; returns -1 for a null
     * or empty list or when nothing matches.
     */
    private int getSelectedIndex(List<InvoiceType> invoiceTypes, long invoiceType) {
        int index = -1;
        if (invoiceTypes != null && invoiceTypes.size() > 0) {
            for (int i = 0; i < invoiceTypes.size(); i++) {
                long curInvoiceType = invoiceTypes.get(i).getInvoiceType();
                if (invoiceType == curInvoiceType) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Returns the first entry with its selected flag set, or null when none is flagged.
     */
    private InvoiceType getInvoiceType(List<InvoiceType> invoiceTypes) {
        InvoiceType invoiceType = null;
        if (invoiceTypes != null && invoiceTypes.size() > 0) {
            for (int i = 0; i < invoiceTypes.size(); i++) {
                InvoiceType type = invoiceTypes.get(i);
                if (type.isSelected()) {
                    invoiceType = type;
                    break;
                }
            }
        }
        return invoiceType;
    }

    /**
     * Type 1 needs a title, and type 2 needs a title and a tax code; the first missing field shows
     * its toast and null is returned. Only the email is trimmed, and the titles are taken as
     * typed.
     */
    private ConfirmOrderMerchantParamInvoice getParamInvoice(InvoiceType invoiceType) {
        if (invoiceType == null) {
            return null;
        }

        ConfirmOrderMerchantParamInvoice param = null;

        String invoiceEmail = etInvoiceEmail.getText().toString().trim();

        if (1L == invoiceType.getInvoiceType()) {
            String invoiceTitle = etPersonHeader.getText().toString();
            if (TextUtils.isEmpty(invoiceTitle)) {
                MyUtil.showToast("请您填写发票的抬头!");
                return null;
            }
            param = new ConfirmOrderMerchantParamInvoice();
            param.setInvoiceType(invoiceType.getInvoiceType());
            param.setInvoiceTitle(invoiceTitle);
            param.setUseInvoice(true);
        } else if (2L == invoiceType.getInvoiceType()) {
            String invoiceTitle = etCompanyHeader.getText().toString();
            String invoiceIdCode = etInvoiceId.getText().toString();
            if (TextUtils.isEmpty(invoiceTitle)) {
                MyUtil.showToast("请您填写发票的抬头!");
                return null;
            }
            if (TextUtils.isEmpty(invoiceIdCode)) {
                MyUtil.showToast("请您填写发票的税号!");
                return null;
            }
            param = new ConfirmOrderMerchantParamInvoice();
            param.setInvoiceType(invoiceType.getInvoiceType());
            param.setInvoiceTitle(invoiceTitle);
            param.setInvoiceIdCode(invoiceIdCode);
            param.setUseInvoice(true);
        }
        param.setInvoiceEmail(invoiceEmail);
        return param;
    }

    /**
     * Sends paramInvoice under the key "paramInvoice" with RESULT_OK, then closes.
     */
    private void goBack() {
        Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
        intent.putExtra("paramInvoice", paramInvoice);
        setResult(RESULT_OK, intent);
        finish();
    }
}
