/*
 * Shows the user's store-value cards as a list dialog anchored to the bottom of the screen, so the
 * transfer screen can switch cards. The host activity builds it through newInstance with the card
 * data and the selected card number, and initEventAndData reads them back to fill CardInfoAdapter.
 * Tapping a row hands the chosen Info to the host's setView and then closes the dialog. The
 * adapter ticks the row whose card number equals the selected one, so the current card is marked
 * when the list opens.
 */
package cn.teldavel.symall.ui.mine.wallet.store_value_card.transfer_to_balance;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.mine.wallet.store_value_card.home.StoreValueCard;
import cn.teldavel.symall.ui.mine.wallet.store_value_card.home.StoreValueCard.Info;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StoreValueCardTransferCardListFragment extends BaseDialogMVPFragment {

    /**
     * Set by the view binding from rv_card_list; it is package-private so the binding can write
     * it.
     */
    RecyclerView mRecyclerView;

    /**
     * Set only when the host is the transfer activity; the row click listener calls back into it.
     */
    private StoreValueCardTransferToBalanceActivity mActivity;
    private CardInfoAdapter cardInfoAdapter;

    /**
     * Puts the serializable card data and the selected card number into the fragment arguments, so
     * initEventAndData can read them back under the same keys.
     */
    public static StoreValueCardTransferCardListFragment newInstance(StoreValueCard data, String cardNo) {
        StoreValueCardTransferCardListFragment fragment = new StoreValueCardTransferCardListFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putString("cardNo", cardNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);

        if (getActivity() instanceof StoreValueCardTransferToBalanceActivity) {
            mActivity = (StoreValueCardTransferToBalanceActivity) getActivity();
        }

        StoreValueCard data = (StoreValueCard) getArguments().getSerializable("data");
        String cardNo = getArguments().getString("cardNo");

        cardInfoAdapter = new CardInfoAdapter(cardNo);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(cardInfoAdapter);
        // Rows come straight from the card list in the data that was passed in, with no filtering
        // or sorting.
        cardInfoAdapter.setNewData(data.getCardInfos());
        // Applies the tapped card to the host, which updates its cardNo, labels and balance, then
        // closes the list. The next time the list opens, the new card is the one ticked.
        cardInfoAdapter.setOnItemClickListener((adapter, view, position) -> {
            Info info = cardInfoAdapter.getData().get(position);
            mActivity.setView(info);
            dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Styles the dialog window as a bottom sheet: full width, height fitting its content,
        // pinned to the bottom. The transparent window background means only the layout's own
        // background shows.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(params);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A back press or a tap outside the sheet closes it without picking a card.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * Bound to iv_close; closes the list and leaves the host's selection unchanged.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_value_card_transfer_card_list;
    }

    /**
     * Renders one card per row. cardNo is the host's selection at the time the list was built, and
     * it does not change while the list is open.
     */
    public static class CardInfoAdapter extends BaseQuickAdapter<Info, BaseViewHolder> {

        private final String cardNo;

        public CardInfoAdapter(String cardNo) {
            super(R.layout.store_value_card_transfer_card_item);
            this.cardNo = cardNo;
        }

        @Override
        protected void convert(BaseViewHolder helper, Info item) {
            CheckBox cb_choice = helper.getView(R.id.cb_choice);
            View view_divider = helper.getView(R.id.view_divider);
            // For title "A" and card "1234" the label reads "A(1234)", the same format the host
            // uses for its header.
            String name = item.getTitle() + "(" + item.getCardNo() + ")";
            String amount = "可用余额:" + item.getAmount() + "元";
            helper.setText(R.id.tv_name, name)
                    .setText(R.id.tv_amount, amount);
            cb_choice.setChecked(cardNo.equals(item.getCardNo()));
            // Hides the divider under the last row: with three cards, position 2 equals size minus
            // one and gets GONE.
            view_divider.setVisibility(helper.getAdapterPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
        }
    }
}
