/*
 * Bottom dialog that lists the payment plugins carried by a VoteOrderItem and lets the user pick
 * one. newInstance stores the item as a serializable "data" argument. initEventAndData reads it
 * back, fills the adapter and installs a click listener that marks only the tapped plugin as
 * default in pluginList. Confirming hands the whole list, with its default flags, back to the
 * hosting VoteRewardActivity through choosePayMethod; the close view only dismisses.
 */
package cn.teldavel.symall.ui.vote.reward.frg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentPlugin;
import cn.teldavel.symall.ui.vote.reward.VoteRewardActivity;
import cn.teldavel.symall.ui.vote.reward.entity.VoteOrderItem;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VoteRewardPayMethodFragment extends BaseDialogMVPFragment {

  /**
   * Assigned by the view binding from rv_payment_method; package-private so that class can set it.
   */
  RecyclerView mRecyclerView;

  /**
   * Stays null when the host activity is not a VoteRewardActivity.
   */
  private VoteRewardActivity mActivity;
  private PayMethodAdapter payMethodAdapter;
  /**
   * The list the adapter shows and the click listener edits; stays null when no item was passed.
   */
  private List<PaymentPlugin> pluginList;

  public static VoteRewardPayMethodFragment newInstance(VoteOrderItem item) {
    VoteRewardPayMethodFragment fragment = new VoteRewardPayMethodFragment();
    Bundle args = new Bundle();
    args.putSerializable("data", item);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initEventAndData(Bundle savedInstanceState) {
    super.initEventAndData(savedInstanceState);

    if (getActivity() instanceof VoteRewardActivity) {
      mActivity = (VoteRewardActivity) getActivity();
    }
    // Reads back the item that newInstance stored under "data".
    VoteOrderItem item = (VoteOrderItem) getArguments().getSerializable("data");

    payMethodAdapter = new PayMethodAdapter();
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    mRecyclerView.setAdapter(payMethodAdapter);
    // 支付方式选择监听
    payMethodAdapter.setOnItemClickListener((adapter, view, position) -> {
      PaymentPlugin paymentPlugin = payMethodAdapter.getItem(position);
      // Example: with three plugins and the second one tapped, all three flags are cleared, the
      // second is set true, and the list is given to the adapter again so every row's indicator
      // redraws.
      clearSelectedStatus(pluginList);
      paymentPlugin.setDefault(true);
      pluginList.set(position, paymentPlugin);
      payMethodAdapter.setNewData(pluginList);
    });

    // 加载用户支付方式
    if (item != null) {
      pluginList = item.getPaymentPlugins();
      payMethodAdapter.setNewData(pluginList);
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    // Runs in onStart, once the dialog window exists: full width, height sized to content, pinned
    // to the bottom edge, with a transparent window background.
    Window window = getDialog().getWindow();
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    layoutParams.gravity = Gravity.BOTTOM;
    window.setAttributes(layoutParams);
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // Both back and outside taps close the dialog, so it can be left without choosing.
    getDialog().setCancelable(true);
    getDialog().setCanceledOnTouchOutside(true);
  }

  /**
   * 清空所有选中状态
   */
  private void clearSelectedStatus(List<PaymentPlugin> list) {
    // Null or empty lists are left as they are.
    if (list != null && list.size() > 0) {
      for (int i = 0; i < list.size(); i++) {
        list.get(i).setDefault(false);
      }
    }
  }

  /**
   * Called by the view binding for the close and confirm views; any other id is ignored.
   */
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_close:
        dismiss();
        break;
      case R.id.tv_ensure_pay:
        ensurePay();
        break;
    }
  }

  private void ensurePay() {
    // Passes the entire list rather than a single plugin; the choice is carried only by the
    // default flags.
    mActivity.choosePayMethod(pluginList);
  }


  @Override
  protected int getLayoutId() {
    return R.layout.fragment_vote_reward_pay_method;
  }

  public static class PayMethodAdapter extends BaseQuickAdapter<PaymentPlugin, BaseViewHolder> {

    public PayMethodAdapter() {
      super(R.layout.vote_reward_pay_method_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentPlugin item) {
      ImageView ivIcon = helper.getView(R.id.iv_icon);
      ImageView ivChose = helper.getView(R.id.iv_chose);
      View divider = helper.getView(R.id.view_divider);
      // Shows def_image as the placeholder while the logo loads.
      GlideImageLoader.loadImageWithPlaceHolder(ivIcon, item.getLogo(), R.drawable.def_image);
      helper.setText(R.id.tv_payment_channel_name, item.getPluginName());
      // A row's indicator is selected exactly when its plugin is the default, which is the flag
      // the click listener changes.
      ivChose.setSelected(item.isDefault());
    }
  }
}
