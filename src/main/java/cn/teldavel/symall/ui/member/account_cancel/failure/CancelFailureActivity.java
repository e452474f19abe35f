/*
 * Shows why an account cancellation request was refused. initDataAndEvent reads an
 * ApplyCancelResult from the launching intent's "data" extra. It puts the result's title and
 * subtitle into two text views and lists its reason strings in a vertical RecyclerView through
 * ReasonAdapter. The view fields and the back-arrow click handler are assigned by
 * CancelFailureActivity_ViewBinding.
 */
package cn.teldavel.symall.ui.member.account_cancel.failure;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.member.account_cancel.home.entity.ApplyCancelResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Objects;

public class CancelFailureActivity extends BaseActivity {

    TextView tvTitle;
    TextView tvSubTitle;
    RecyclerView rvCancelFailureReason;

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        ReasonAdapter reasonAdapter = new ReasonAdapter();
        rvCancelFailureReason.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL,false));
        rvCancelFailureReason.setAdapter(reasonAdapter);

        ApplyCancelResult applyCancelResult = null;
        // Throws NullPointerException when the activity was started with no extras at all; a
        // bundle without the "data" key passes this check.
        Objects.requireNonNull(getIntent().getExtras());
        if (getIntent().getExtras().containsKey("data")) {
            applyCancelResult = (ApplyCancelResult) getIntent().getExtras().getSerializable("data");
        }
        // A missing key, a null result or a null ResultDTO leaves the title, subtitle and reason
        // list as the layout defines them.
        if (applyCancelResult != null) {
            ApplyCancelResult.ResultDTO resultDTO = applyCancelResult.getResult();
            if (resultDTO != null) {
                tvTitle.setText(resultDTO.getTitle());
                tvSubTitle.setText(resultDTO.getSubTitle());
                reasonAdapter.setNewData(resultDTO.getReasons());
            }
        }
    }

    /**
     * Only the back arrow is bound to this handler, so any click closes the screen.
     */
    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    private static class ReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ReasonAdapter() {
            super(R.layout.account_cancel_failure_reason_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            holder.setText(R.id.tv_item,item);
            // Hides the divider under the last row only: with three reasons, positions 0 and 1
            // show it and position 2 (size 3 minus 1) hides it.
            holder.getView(R.id.view_divider).setVisibility(holder.getAdapterPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_cancel_failure;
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
