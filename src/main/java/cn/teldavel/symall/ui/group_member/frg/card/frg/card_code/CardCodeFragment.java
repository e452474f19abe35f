/*
 * Dialog fragment that shows a membership card's code: a title, the card name, a tip, and a
 * barcode and a QR code that both encode the card number. Its argument is either a CardItem, whose
 * pop item supplies the four values, or a MemberInfo, whose virtual card fields supply them.
 * initEventAndData copies those values into fields, and showData writes them into views that the
 * binding class has already assigned. onStart widens the dialog to full width, gives it a
 * transparent background and blocks the back key and outside touches, so the close icon is the way
 * out.
 */
package cn.teldavel.symall.ui.group_member.frg.card.frg.card_code;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.GenerateEncode;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.group_member.frg.card.entity.CardItem;
import cn.teldavel.symall.ui.mine.main.entity.MemberInfo;
import cn.teldavel.symall.utils.DeviceUtil;

public class CardCodeFragment extends BaseDialogMVPFragment {

    TextView tvCardCodeTitle;
    ImageView ivBarCode;
    TextView tvCardNo;
    ImageView ivQrCode;
    TextView tvTip;

    private CardItem cardItem;
    private MemberInfo memberInfo;

    private String cardNo;
    private String title;
    private String cardName;
    private String tip;

    public CardCodeFragment() {
        // Required empty public constructor
    }

    /**
     * Passes the card through the arguments Bundle so the fragment can be recreated, and the key
     * must match the one checked in initEventAndData.
     */
    public static CardCodeFragment newInstance(CardItem cardItem) {
        CardCodeFragment fragment = new CardCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cardItem", cardItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static CardCodeFragment newInstance(MemberInfo memberInfo) {
        CardCodeFragment fragment = new CardCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("memberInfo", memberInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        // Both keys are checked independently, but each factory puts only one of them into the
        // Bundle.
        if (getArguments() != null) {
            if (getArguments().containsKey("cardItem")) {
                cardItem = (CardItem) getArguments().getSerializable("cardItem");
                if (cardItem != null) {
                    CardItem.CardPopItem pop = cardItem.getPop();
                    if (pop != null) {
                        title = pop.getCardTitle();
                        cardNo = pop.getCardNo();
                        cardName = pop.getCardName();
                        tip = pop.getCardTip();
                    }
                }
                // This also runs when cardItem or its pop is null, in which case the fields stay
                // null, the text views show empty text and no codes are drawn.
                showData();
            }

            if (getArguments().containsKey("memberInfo")) {
                memberInfo = (MemberInfo) getArguments().getSerializable("memberInfo");
                // A null MemberInfo returns before showData, leaving the views as the layout
                // defines them.
                if (memberInfo == null) return;
                title = memberInfo.getVirtualCardTitle();
                cardNo = memberInfo.getVirtualCardNo();
                cardName = memberInfo.getVirtualCardName();
                tip = memberInfo.getVirtualCardTip();
                showData();
            }
        }
    }

    private void showData() {
        // tvCardNo shows the card name, not the number, and the number appears only encoded in the
        // two images.
        tvCardNo.setText(cardName);
        tvCardCodeTitle.setText(title);
        tvTip.setText(tip);
        // An empty or null number skips both images, so the image views keep what the layout gives
        // them.
        if (!TextUtils.isEmpty(cardNo)) {
            if (getBarCode(cardNo) != null) {
                ivBarCode.setImageBitmap(getBarCode(cardNo));
            }

            if (getQrCode(cardNo) != null) {
                ivQrCode.setImageBitmap(getQrCode(cardNo));
            }
        }
    }

    private Bitmap getBarCode(String cardNo) {
        if (TextUtils.isEmpty(cardNo)) return null;
        // The barcode is 200 by 72 dp, converted to pixels for the display density through dp2px.
        return GenerateEncode.createBarcode(mContext, cardNo, DeviceUtil.dp2px(mContext, 200), DeviceUtil.dp2px(mContext, 72), false);
    }

    private Bitmap getQrCode(String cardNo) {
        if (TextUtils.isEmpty(cardNo)) return null;
        // The QR code is a square 160 dp on each side, converted to pixels.
        return GenerateEncode.generateBitmap(cardNo, DeviceUtil.dp2px(mContext, 160), DeviceUtil.dp2px(mContext, 160));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_code_frg;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set in onStart because the dialog window exists by then, and
        // MATCH_PARENT lets the card span the screen width.
        Window window = getDialog().getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        //屏蔽返回键
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }

    /**
     * The binding class wires this to the close icon, and it is the exit left open because the
     * back key and outside touches are blocked.
     */
    void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }
}
