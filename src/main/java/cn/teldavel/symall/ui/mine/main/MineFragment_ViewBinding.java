/*
 * Attaches MineFragment to its inflated layout and detaches it again. The constructor looks up
 * each required view by id and assigns the fragment's view fields. It also gives nine views a
 * listener that forwards to the fragment's single onClick, so that method must tell them apart by
 * view id. Those nine views are also stored here, because unbind needs them to remove the
 * listeners after it has nulled the fragment's fields. unbind may run only once.
 */
package cn.teldavel.symall.ui.mine.main;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.view.RoundImageView;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which treats a null value here as a repeated
   * call.
   */
  private MineFragment target;

  /**
   * Each of the nine view fields holds a view that was given a click listener. Four of them
   * (fl_header_msg, iv_setting, ll_mine_card, fl_all_order) have no matching fragment field, so
   * these fields are the only way unbind can reach them.
   */
  private View viewLlMemberInfo;

  private View viewRivMinePortrait;

  private View viewIvMineRank;

  private View viewLlNotLogin;

  private View viewTvSaveMoneyCardStatus;

  private View viewFlHeaderMsg;

  private View viewIvSetting;

  private View viewLlMineCard;

  private View viewFlAllOrder;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a cast and a listener, so one lookup serves both the
    // fragment field and the stored reference.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the member in that error message.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.tvMineMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_mine_msg_count, "field 'tvMineMsgCount'", TextView.class);
    target.nsvMine = Utils.findRequiredViewAsType(source, R.id.nsv_mine, "field 'nsvMine'", NestedScrollView.class);
    target.ivMineHeader = Utils.findRequiredViewAsType(source, R.id.iv_mine_header, "field 'ivMineHeader'", ImageView.class);
    // Found once as a plain View and then cast for the fragment field; the uncast reference is the
    // one stored here and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_member_info, "field 'llMemberInfo' and method 'onClick'");
    target.llMemberInfo = Utils.castView(view, R.id.ll_member_info, "field 'llMemberInfo'", LinearLayout.class);
    viewLlMemberInfo = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the
    // previous one. That gate is shared by every such listener, so two bound views tapped together
    // give one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The portrait, rank and not-logged-in views follow the same pattern: a typed fragment field
    // plus a forwarded click.
    view = Utils.findRequiredView(source, R.id.riv_mine_portrait, "field 'rivMinePortrait' and method 'onClick'");
    target.rivMinePortrait = Utils.castView(view, R.id.riv_mine_portrait, "field 'rivMinePortrait'", RoundImageView.class);
    viewRivMinePortrait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mine_rank, "field 'ivMineRank' and method 'onClick'");
    target.ivMineRank = Utils.castView(view, R.id.iv_mine_rank, "field 'ivMineRank'", ImageView.class);
    viewIvMineRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMineMobile = Utils.findRequiredViewAsType(source, R.id.tv_mine_mobile, "field 'tvMineMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_not_login, "field 'llNotLogin' and method 'onClick'");
    target.llNotLogin = Utils.castView(view, R.id.ll_not_login, "field 'llNotLogin'", LinearLayout.class);
    viewLlNotLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The next run of views only fills fragment fields and gets no listener, so unbind just nulls
    // them.
    target.rvMineFunction = Utils.findRequiredViewAsType(source, R.id.rv_mine_function, "field 'rvMineFunction'", RecyclerView.class);
    target.tvSaveMoneyCardType = Utils.findRequiredViewAsType(source, R.id.tv_save_money_card_type, "field 'tvSaveMoneyCardType'", TextView.class);
    target.tvSaveMoneyCardDesc = Utils.findRequiredViewAsType(source, R.id.tv_save_money_card_desc, "field 'tvSaveMoneyCardDesc'", TextView.class);
    // The card status text is the one TextView that is both a fragment field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_save_money_card_status, "field 'tvSaveMoneyCardStatus' and method 'onClick'");
    target.tvSaveMoneyCardStatus = Utils.castView(view, R.id.tv_save_money_card_status, "field 'tvSaveMoneyCardStatus'", TextView.class);
    viewTvSaveMoneyCardStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvMineGroupFunction = Utils.findRequiredViewAsType(source, R.id.rv_mine_group_function, "field 'rvMineGroupFunction'", RecyclerView.class);
    target.llMineShop = Utils.findRequiredViewAsType(source, R.id.ll_mine_shop, "field 'llMineShop'", LinearLayout.class);
    target.rvShopOrderFunction = Utils.findRequiredViewAsType(source, R.id.rv_shop_order_function, "field 'rvShopOrderFunction'", RecyclerView.class);
    target.tvShopManage = Utils.findRequiredViewAsType(source, R.id.tv_shop_manage, "field 'tvShopManage'", TextView.class);
    target.llShopOrder = Utils.findRequiredViewAsType(source, R.id.ll_shop_order, "field 'llShopOrder'", LinearLayout.class);
    target.rivShop = Utils.findRequiredViewAsType(source, R.id.riv_shop, "field 'rivShop'", RoundCornerImageView.class);
    target.tvShopOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_no, "field 'tvShopOrderNo'", TextView.class);
    target.tvShopOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_count, "field 'tvShopOrderCount'", TextView.class);
    target.tvShopCheck = Utils.findRequiredViewAsType(source, R.id.tv_shop_check, "field 'tvShopCheck'", TextView.class);
    target.llMineWallet = Utils.findRequiredViewAsType(source, R.id.ll_mine_wallet, "field 'llMineWallet'", LinearLayout.class);
    target.rvWallet = Utils.findRequiredViewAsType(source, R.id.rv_wallet, "field 'rvWallet'", RecyclerView.class);
    target.llMineOrder = Utils.findRequiredViewAsType(source, R.id.ll_mine_order, "field 'llMineOrder'", LinearLayout.class);
    target.rvMineOrder = Utils.findRequiredViewAsType(source, R.id.rv_mine_order, "field 'rvMineOrder'", RecyclerView.class);
    target.rvShare = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'rvShare'", RecyclerView.class);
    target.ivExtension = Utils.findRequiredViewAsType(source, R.id.iv_extension, "field 'ivExtension'", RoundCornerImageView.class);
    target.rvMineNecessaryTools = Utils.findRequiredViewAsType(source, R.id.rv_mine_necessary_tools, "field 'rvMineNecessaryTools'", RecyclerView.class);
    target.llMineGift = Utils.findRequiredViewAsType(source, R.id.ll_mine_gift, "field 'llMineGift'", LinearLayout.class);
    target.rvMineGift = Utils.findRequiredViewAsType(source, R.id.rv_mine_gift, "field 'rvMineGift'", RecyclerView.class);
    target.ivCooperation = Utils.findRequiredViewAsType(source, R.id.iv_cooperation, "field 'ivCooperation'", RoundCornerImageView.class);
    // The last four click targets have no fragment field. They are looked up only to attach the
    // listener, and the reference stored here is what lets unbind reach them.
    view = Utils.findRequiredView(source, R.id.fl_header_msg, "method 'onClick'");
    viewFlHeaderMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_card, "method 'onClick'");
    viewLlMineCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_all_order, "method 'onClick'");
    viewFlAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the fragment's fields can still be
    // nulled after this object has let go of it.
    MineFragment target = this.target;
    // Throws on a second call rather than failing later on the view references that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the fragment no longer holds the old view
    // tree; reading these fields afterwards gives null.
    target.layoutProgress = null;
    target.tvMineMsgCount = null;
    target.nsvMine = null;
    target.ivMineHeader = null;
    target.llMemberInfo = null;
    target.rivMinePortrait = null;
    target.tvMineName = null;
    target.ivMineRank = null;
    target.tvMineMobile = null;
    target.llNotLogin = null;
    target.rvMineFunction = null;
    target.tvSaveMoneyCardType = null;
    target.tvSaveMoneyCardDesc = null;
    target.tvSaveMoneyCardStatus = null;
    target.rvMineGroupFunction = null;
    target.llMineShop = null;
    target.rvShopOrderFunction = null;
    target.tvShopManage = null;
    target.llShopOrder = null;
    target.rivShop = null;
    target.tvShopOrderNo = null;
    target.tvShopOrderCount = null;
    target.tvShopCheck = null;
    target.llMineWallet = null;
    target.rvWallet = null;
    target.llMineOrder = null;
    target.rvMineOrder = null;
    target.rvShare = null;
    target.ivExtension = null;
    target.rvMineNecessaryTools = null;
    target.llMineGift = null;
    target.rvMineGift = null;
    target.ivCooperation = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep
    // pointing back at the fragment through the forwarding listeners.
    viewLlMemberInfo.setOnClickListener(null);
    viewLlMemberInfo = null;
    viewRivMinePortrait.setOnClickListener(null);
    viewRivMinePortrait = null;
    viewIvMineRank.setOnClickListener(null);
    viewIvMineRank = null;
    viewLlNotLogin.setOnClickListener(null);
    viewLlNotLogin = null;
    viewTvSaveMoneyCardStatus.setOnClickListener(null);
    viewTvSaveMoneyCardStatus = null;
    viewFlHeaderMsg.setOnClickListener(null);
    viewFlHeaderMsg = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewLlMineCard.setOnClickListener(null);
    viewLlMineCard = null;
    viewFlAllOrder.setOnClickListener(null);
    viewFlAllOrder = null;
  }
}
