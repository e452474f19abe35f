/*
 * Dialog fragment that shows a bargain result as two lines of text, names and amount, each built
 * by joining list segments and colouring each segment by its red flag. The result arrives through
 * the argument bundle set by newInstance and is read back in initEventAndData. It is then passed
 * to showName and showAmount, which compute cumulative end offsets and hand them to setDescText.
 * onStart centres and sizes the dialog window, and the view binding class wires the close and buy
 * buttons to onClick.
 */
package cn.teldavel.symall.ui.time_square.limit.bargain.frg;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.time_square.limit.TimeSquareLimitActivity;
import cn.teldavel.symall.ui.time_square.limit.bargain.entity.result.BargainResult;
import cn.teldavel.symall.ui.time_square.limit.bargain.entity.result.BargainResultAmount;
import cn.teldavel.symall.ui.time_square.limit.bargain.entity.result.BargainResultUsername;
import cn.teldavel.symall.utils.LogUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 砍价结果
 */
public class BargainResultFragment extends BaseDialogMVPFragment {
    /**
     * Set by the view binding class from tv_name and cleared to null by unbind.
     */
    TextView tvName;

    TextView tvAmount;

    private BargainResult bargainResult;

    /**
     * Stores the result under the key "data", which initEventAndData reads back. All three result
     * classes implement Serializable, so putSerializable accepts the result and its segment lists.
     */
    public static BargainResultFragment newInstance(BargainResult bargainResult) {
        Bundle args = new Bundle();
        args.putSerializable("data", bargainResult);
        BargainResultFragment fragment = new BargainResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bargain_result;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Without arguments, bargainResult stays null and both show methods return at once,
        // leaving the views as the layout defines them.
        if (getArguments() != null) {
            bargainResult = (BargainResult) getArguments().getSerializable("data");
        }

        showName(bargainResult);
        showAmount(bargainResult);
    }

    private void showName(BargainResult bargainResult) {
        if (bargainResult == null) {
            return;
        }
        List<BargainResultUsername> nameList = bargainResult.getUserName();
        if (nameList != null && nameList.size() > 0) {
            // Key i holds segment i's red flag, so colours can later be matched to segments by
            // position. append suits keys that arrive in increasing order.
            SparseBooleanArray mSparseArray = new SparseBooleanArray();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < nameList.size(); i++) {
                BargainResultUsername bean = nameList.get(i);
                mSparseArray.append(i, bean.isRed());
                sb.append(bean.getName());
            }

            String nameContent = sb.toString();
            // If every segment text is empty, the line is hidden. A null or empty list skips this
            // whole block and leaves visibility unchanged.
            if (!TextUtils.isEmpty(nameContent)) {
                tvName.setVisibility(View.VISIBLE);
                // indexs holds each segment's end offset in nameContent as a running sum of
                // lengths. For example, names "Tom" and "cut" give [3, 6], so segment 0 spans 0..3
                // and segment 1 spans 3..6.
                List<Integer> indexs = new ArrayList<>();
                for (int i = 0; i < mSparseArray.size(); i++) {
                    String temp = nameList.get(i).getName();
                    int index = i == 0 ? 0 : indexs.get(i - 1);
                    indexs.add(index + temp.length());
                }

                // A failure while colouring is logged and swallowed. In that case the text is not
                // set, but the dialog still opens.
                try {
                    setDescText(tvName, nameContent, indexs, CommonUtil.segmentColors(mSparseArray, mContext.getResources().getColor(R.color.base_font_black),
                            mContext.getResources().getColor(R.color.base_font_red)));
                } catch (Exception e) {
                    LogUtil.e("Exception", e.getMessage());
                }
            } else {
                tvName.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same steps as showName, applied to the amount segments and tvAmount.
     */
    private void showAmount(BargainResult bargainResult) {
        if (bargainResult == null) {
            return;
        }
        List<BargainResultAmount> amountList = bargainResult.getAmount();
        if (amountList != null && amountList.size() > 0) {
            SparseBooleanArray mSparseArray = new SparseBooleanArray();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < amountList.size(); i++) {
                BargainResultAmount bean = amountList.get(i);
                mSparseArray.append(i, bean.isRed());
                sb.append(bean.getName());
            }

            String amoutContent = sb.toString();
            if (!TextUtils.isEmpty(amoutContent)) {
                tvAmount.setVisibility(View.VISIBLE);
                List<Integer> indexs = new ArrayList<>();
                for (int i = 0; i < mSparseArray.size(); i++) {
                    String temp = amountList.get(i).getName();
                    // Running end offsets again: amounts "Saved " and "5" give [6, 7].
                    int index = i == 0 ? 0 : indexs.get(i - 1);
                    indexs.add(index + temp.length());
                }

                try {
                    setDescText(tvAmount, amoutContent, indexs, CommonUtil.segmentColors(mSparseArray, mContext.getResources().getColor(R.color.base_font_black),
                            mContext.getResources().getColor(R.color.base_font_red)));
                } catch (Exception e) {
                    LogUtil.e("Exception", e.getMessage());
                }
            } else {
                tvAmount.setVisibility(View.GONE);
            }
        }
    }

    // 按分段结束位置依次着色
    private void setDescText(TextView tvDesc, String descContent, List<Integer> indexArr, Integer... colorValue) {
        // Segment j spans from the previous end offset (or 0 for the first segment) up to
        // indexArr.get(j). Exclusive-exclusive spans do not grow when text is inserted at their
        // edges.
        SpannableStringBuilder style = new SpannableStringBuilder(descContent);
        for (int j = 0; j < indexArr.size(); j++) {
            // Segment j gets colorValue[j % n]; segmentColors passes one colour per segment.
            ForegroundColorSpan fcs = new ForegroundColorSpan(colorValue[j % colorValue.length]);
            if (j == 0) {
                style.setSpan(fcs, 0, indexArr.get(j), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                style.setSpan(fcs, indexArr.get(j - 1), indexArr.get(j), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The styled text replaces whatever the view held before.
        tvDesc.setText(style);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists by onStart, so its layout parameters are changed here. The
        // dialog is centred and sized to its content.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // A transparent window background lets only the layout's own drawing show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Both the back key and a touch outside dismiss the dialog.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * Package-private so the view binding class in the same package can call it. It is wired to
     * the views iv_close and tv_bargain.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close: // 关闭
                dismiss();
                break;

            case R.id.tv_bargain: // 去抢购
                // The dialog is dismissed whether or not goLimit started the activity.
                goLimit();
                dismiss();
                break;
        }
    }

    private void goLimit() {
        // With no network, nothing is started and no message is shown here.
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }

        Intent intent = new Intent(mContext, TimeSquareLimitActivity.class);
        startActivity(intent);
    }
}
