/*
 * Form for creating or editing one delivery address, driven by AddOrEditAddressPresenter. Startup
 * wires the views and decides edit mode; if online, it asks for labels and, in edit mode, for the
 * stored address, and the presenter answers through showAddressLabel, showEditAddress or
 * operateSuccess. City and place are picked on other screens and come back in onActivityResult,
 * which fills the fields that save later sends.
 */
package cn.teldavel.symall.ui.address.add_or_edit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.address.choose.IndexChooseAddressActivity;
import cn.teldavel.symall.ui.address.city.CityChooseActivity;
import cn.teldavel.symall.ui.address.city.entity.CityInfo;
import cn.teldavel.symall.ui.address.entity.AddressEditItem;
import cn.teldavel.symall.ui.address.entity.AddressLabel;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;

import java.util.List;

/**
 * 新增/编辑收货地址。"flag"：30001、30002 新增，30003 编辑（带 "addressId"）；保存或删除成功后 RESULT_OK 返回
 */
public class AddOrEditAddressActivity extends BaseActivity<AddOrEditAddressPresenter>
        implements AddOrEditAddressContract.IAddOrEditAddressView {

    /**
     * Request codes that tell onActivityResult which picker is answering.
     */
    private static final int request_code_choose_address = 1;
    private static final int request_code_choose_city = 2;

    private EditText etConsignee;
    private EditText etMobile;
    private TextView tvCity;
    private TextView tvPlaceName;
    private EditText etHouseNumber;
    private LinearLayout llLabel;
    private CheckBox cbDefault;

    /**
     * Null means a new address: save and the place picker both decide add versus update from this,
     * not from the flag.
     */
    private String addressId;
    private AddressEditItem editItem;
    /**
     * City from the city picker, passed on to the place picker; null until a city is chosen.
     */
    private CityInfo cityResponse;
    /**
     * areaId through lng are what save submits. They come from the place picker, or from
     * showEditAddress for all but areaId, which stays null on an edited address until a place is
     * picked again.
     */
    private String areaId;
    private String placeName;
    private String address;
    private String city;
    private String lat;
    private String lng;
    /**
     * Selected label name, or null for none; kept in step with the selected state of the label
     * views.
     */
    private String label;

    @Override
    protected AddOrEditAddressPresenter getPresenter() {
        return new AddOrEditAddressPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_or_edit_address;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        etConsignee = findViewById(R.id.et_consignee);
        etMobile = findViewById(R.id.et_mobile);
        tvCity = findViewById(R.id.tv_city);
        tvPlaceName = findViewById(R.id.tv_place_name);
        etHouseNumber = findViewById(R.id.et_house_number);
        llLabel = findViewById(R.id.ll_label);
        cbDefault = findViewById(R.id.cb_default);
        addressId = getIntent().getStringExtra("addressId");
        // Edit mode needs both flag 30003 and an addressId; a missing flag counts as 30002, so the
        // screen defaults to adding.
        boolean isEdit = getIntent().getIntExtra("flag", 30002) == 30003 && addressId != null;
        ((TextView) findViewById(R.id.tv_title)).setText(isEdit ? "编辑收货地址" : "新增收货地址");
        findViewById(R.id.tv_delete).setVisibility(isEdit ? View.VISIBLE : View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
        // Delete is visible only in edit mode, so addressId is set whenever this runs.
        findViewById(R.id.tv_delete).setOnClickListener(v -> mPresenter.deleteAddress(CoreApplication.getSyMemberId(), addressId));
        tvCity.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, CityChooseActivity.class);
            intent.putExtra("flag", CityChooseActivity.flag_choose);
            intent.putExtra("currentCity", tvCity.getText().toString());
            startActivityForResult(intent, request_code_choose_city);
        });
        tvPlaceName.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, IndexChooseAddressActivity.class);
            intent.putExtra("flag", addressId == null ? IndexChooseAddressActivity.flag_address_add
                    : IndexChooseAddressActivity.flag_address_update);
            // cityResponse is null here unless a city was picked first, and editItem is null
            // unless an address was loaded.
            intent.putExtra("cityResponse", cityResponse);
            intent.putExtra("editItem", editItem);
            startActivityForResult(intent, request_code_choose_address);
        });
        // Offline, neither request is sent: labels stay empty and an edit form stays blank.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getLabel();
            if (isEdit) {
                // 第一个参数为地址 id
                mPresenter.getEditAddress(addressId, CoreApplication.getSyMemberId());
            }
        }
    }

    /**
     * Validation stops at the first failing field and shows one toast. When every check passes but
     * there is no network, nothing is sent and no message is shown.
     */
    private void save() {
        String consignee = etConsignee.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String houseNumber = etHouseNumber.getText().toString().trim();
        if (TextUtils.isEmpty(consignee)) {
            MyUtil.showToast("请填写收货人");
        } else if (!(mobile.length() == 11 && mobile.startsWith("1"))) {
            MyUtil.showToast("请填写正确的手机号码");
        } else if (TextUtils.isEmpty(placeName)) {
            MyUtil.showToast("请选择收货地址");
        } else if (TextUtils.isEmpty(houseNumber)) {
            MyUtil.showToast("请填写门牌号");
        } else if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // 参数顺序与 AddressServiceManager 一致：areaId, placeName, houseNumber, address, city, lat, lng, consignee, mobile, label
            if (addressId == null) {
                mPresenter.addAddress(CoreApplication.getSyMemberId(), areaId, placeName, houseNumber, address, city,
                        lat, lng, consignee, mobile, label, cbDefault.isChecked());
            } else {
                mPresenter.updateAddress(addressId, CoreApplication.getSyMemberId(), areaId, placeName, houseNumber,
                        address, city, lat, lng, consignee, mobile, label, cbDefault.isChecked());
            }
        }
    }

    @Override
    public void showAddressLabel(List<AddressLabel> labels) {
        llLabel.removeAllViews();
        for (AddressLabel addressLabel : labels) {
            TextView tvLabel = (TextView) getLayoutInflater().inflate(R.layout.address_label_item, llLabel, false);
            tvLabel.setText(addressLabel.getName());
            // Preselects from label, which showEditAddress may already have set if the address
            // loaded before the labels.
            tvLabel.setSelected(addressLabel.getName().equals(label));
            tvLabel.setOnClickListener(v -> {
                // 单选，再点一次取消
                label = v.isSelected() ? null : addressLabel.getName();
                for (int i = 0; i < llLabel.getChildCount(); i++) {
                    llLabel.getChildAt(i).setSelected(llLabel.getChildAt(i) == v && label != null);
                }
            });
            llLabel.addView(tvLabel);
        }
    }

    @Override
    public void getLabelFailed() {
        // Hides the whole label row, so no label can be chosen and label keeps whatever
        // showEditAddress set.
        llLabel.setVisibility(View.GONE);
    }

    @Override
    public void showEditAddress(AddressEditItem item) {
        editItem = item;
        etConsignee.setText(item.getConsignee());
        etMobile.setText(item.getMobile());
        tvCity.setText(item.getCity());
        tvPlaceName.setText(item.getPlaceName());
        etHouseNumber.setText(item.getHouseNumber());
        cbDefault.setChecked(item.isDefault());
        placeName = item.getPlaceName();
        address = item.getStreet();
        city = item.getCity();
        lat = item.getLat();
        lng = item.getLng();
        label = item.getLabel();
        // Reselects chips in case the labels loaded first; if they have not loaded yet,
        // showAddressLabel selects from label instead.
        for (int i = 0; i < llLabel.getChildCount(); i++) {
            TextView tvLabel = (TextView) llLabel.getChildAt(i);
            tvLabel.setSelected(tvLabel.getText().toString().equals(label));
        }
    }

    @Override
    public void operateSuccess() {
        // Shared by add, update and delete, so the caller cannot tell from the result alone which
        // one succeeded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves every field as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == request_code_choose_city) {
            // Updates only the displayed city and cityResponse; the city sent by save still comes
            // from the place picker or the loaded address.
            cityResponse = (CityInfo) data.getSerializableExtra("cityInfo");
            tvCity.setText(cityResponse.getName());
        } else if (requestCode == request_code_choose_address) {
            ChooseAddress chooseAddress = (ChooseAddress) data.getSerializableExtra("address");
            // This is the only place areaId is ever set.
            areaId = String.valueOf(chooseAddress.getAreaId());
            placeName = chooseAddress.getPlaceName();
            address = chooseAddress.getAddress();
            city = chooseAddress.getCity();
            lat = chooseAddress.getLat();
            lng = chooseAddress.getLng();
            // Overwrites the city text with the place's city, even if a different city was picked
            // just before.
            tvCity.setText(city);
            tvPlaceName.setText(placeName);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showError(String errMsg) {
    }

    @Override
    public void showContent() {
    }
}
