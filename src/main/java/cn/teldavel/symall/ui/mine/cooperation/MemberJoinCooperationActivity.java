/*
 * Form screen for applying to join as a partner. On start it fetches the available join types and
 * builds one checkbox per type, with the checkboxes acting as a single-choice group. The selected
 * index is then sent with the applicant's name, phone and memo. The response listeners are field
 * initialisers, so they already exist when initDataAndEvent builds the two requests. A successful
 * application (code "000000") closes the screen. The header's commit button opens the introduction
 * screen with the current selection and the fetched type list.
 */
package cn.teldavel.symall.ui.mine.cooperation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.ui.mine.cooperation.entity.JoinCooperationType;
import cn.teldavel.symall.util.VolleyUtil;
import cn.teldavel.symall.utils.JsonUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.StringUtil;
import cn.teldavel.symall.view.FlowLinearLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 加盟合作页面
 */
public class MemberJoinCooperationActivity extends BaseActivity{

    TextView headTitle;

    EditText applicantNameEt;
    EditText applicantTelephoneEt;
    FlowLinearLayout applicantTypesContent;
    EditText applicantInstructionEt;

    TextView headcommit;

    public static final int FAST_BUY = 0;
    public static final int FLASH_BUY = 1;

    private SYRequest req_apply;
    private SYRequest req_getJoinType;
    private List<JoinCooperationType> joinTypes;
    private List<CheckBox> checkBoxs;
    /**
     * Index of the chosen checkbox within joinTypes. It starts at the first box and is sent as
     * joinType and as the introduction screen's starting page.
     */
    private int selectedType = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.member_join_cooperation;
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        req_apply = new SYRequest("https://api.mall.example/router.do?service=mobile.cooperation.info.add&version=2.0",resp_applySuccess,resp_applyError);
        req_getJoinType = new SYRequest("https://api.mall.example/router.do?service=mobile.cooperation.info.get&version=2.0",resp_getJoinTypeSuccess,resp_getJoinTypeError);
        joinTypes = new ArrayList<>();
        checkBoxs = new ArrayList<>();
        init();
        getJoinType();
    }
    /**
     * 获取申请加盟类型列表
     */
    private void getJoinType() {
        VolleyUtil.addToRequestQueue(req_getJoinType,true);
    }
    void  init(){
        headTitle.setText("合作加盟");
        headcommit.setText("加盟介绍");

    }
    /**
     * 初始化加盟申请类型
     */
    private void initJoinTypeView() {
        // Nothing is built for a null or empty list, so any earlier checkboxes stay as they were.
        if(joinTypes==null || joinTypes.size()==0){
            return;
        }
        //清除View
        applicantTypesContent.removeAllViews();
        //清空缓存
        checkBoxs.clear();
        for(int i = 0;i<joinTypes.size();i++){
            View joinType = LayoutInflater.from(this).inflate(R.layout.member_join_type, null);
            CheckBox cb = (CheckBox) joinType.findViewById(R.id.join_type_cb);
            cb.setText(joinTypes.get(i).getName());
            // The tag stores the box's index. The click handler reads it back to set selectedType
            // and to re-check only that box, giving single-choice behaviour.
            cb.setTag(i);
            checkBoxs.add(cb);
            // The first box starts checked, matching the initial selectedType of 0.
            if(i == 0){
                cb.setChecked(true);
            }
            cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int type = (int)v.getTag();
                    selectedType = type;
                    resetCheckBox();
                    checkBoxs.get(type).setChecked(true);
                }
            });
            applicantTypesContent.addView(joinType);
        }
    }
    /**
     * 重置加盟类型复选框状态
     */
    private void resetCheckBox() {
        for(int i = 0;i<checkBoxs.size();i++){
            checkBoxs.get(i).setChecked(false);
        }
    }

    void onClick(View v){
        int id = v.getId();
        switch(id){
            case R.id.head_back:
                finish();
                break;
            case R.id.apply_to_join_btn:
                apply();
                break;
            case R.id.tv_commit:
                Intent i = new Intent(this, CooperationInstructionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", selectedType);
                // The introduction screen reads entries 0 and 1 of this list, so it needs at least
                // two fetched join types.
                bundle.putSerializable("joinTypes", (Serializable) joinTypes);
                i.putExtras(bundle);
                startActivity(i);
                break;
        }
    }
    /**
     * Checks are done in order, stopping at the first failure: name present, phone present, phone
     * format valid, then network available. Only then is the loading dialog shown and the request
     * sent.
     */
    private void apply(){
        String applicant = applicantNameEt.getText().toString().trim();
        String telephone = applicantTelephoneEt.getText().toString().trim();
        String description = applicantInstructionEt.getText().toString().trim();
        if(StringUtil.isEmpty(applicant)){
            MyUtil.showToast("请输入申请人姓名");
            applicantNameEt.requestFocus();
            return;
        }
        if(StringUtil.isEmpty(telephone)){
            MyUtil.showToast("请输入手机号码");
            applicantTelephoneEt.requestFocus();
            return;
        }
        if(!StringUtil.isAvailablePhoneLegal(telephone)){
            MyUtil.showToast("请输入正确的手机号码");
            applicantTelephoneEt.requestFocus();
            return;
        }
        if(selectedType == -1){
            MyUtil.showToast("请选择想要加盟的店铺");
            return;
        }
        if(!NetWorkUtil.isNetworkAvailable(this)){
            MyUtil.showToast("网络错误,请确认已经连上网络");
            return;
        }
        MyUtil.showLoadDialog(mContext);
        req_apply.put("partner",applicant);
        req_apply.put("mobile",telephone);
        // Sends the list position as a string. For example, choosing the second box sends "1".
        req_apply.put("joinType",""+selectedType);
        req_apply.put("memo",description);
        VolleyUtil.addToRequestQueue(req_apply,true);
    }

    private SYListener resp_applySuccess = new SYListener(){
        @Override
        public void onResponse(String code, String msg, Map<String, Object> data) {
            // Whatever the result, the dialog is closed and the server message shown. The screen
            // finishes only on code "000000".
            MyUtil.clearLoadDialog();
            MyUtil.showToast(msg);
            if(code.equals("000000")){
                finish();
            }
        }
    };

    private Response.ErrorListener resp_applyError = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // On a network failure only the loading dialog is dismissed, and the form stays filled
            // in for another try.
            MyUtil.clearLoadDialog();
        }
    };

    private SYListener resp_getJoinTypeSuccess = new SYListener() {
        @Override
        public void onResponse(String code, String msg, Map<String, Object> data) {
            if(code.equals("000000")){
                Type type = new TypeToken<List<JoinCooperationType>>(){}.getType();
                // Replaces joinTypes with the parsed "items" list and rebuilds the checkboxes. If
                // that list is null or empty, initJoinTypeView returns early.
                joinTypes = JsonUtil.getData(data.get("items"), type);
                initJoinTypeView();
            }else{
                MyUtil.showToast(msg);
            }
        }
    };

    private Response.ErrorListener resp_getJoinTypeError = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {

        }
    };
}
