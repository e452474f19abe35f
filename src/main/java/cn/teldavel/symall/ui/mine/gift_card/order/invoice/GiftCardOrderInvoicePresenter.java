/*
 * Runs the two network calls of the invoice screen through GiftCardOrderServiceManager and reports
 * their results to the view. Loading the home data drives the view's loading, content and error
 * states. Submitting uses a blocking load dialog instead, and each of its callbacks dismisses that
 * dialog.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.invoice;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.gift_card.order.GiftCardOrderServiceManager;
import cn.teldavel.symall.ui.mine.gift_card.order.invoice.entity.Invoice;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

public class GiftCardOrderInvoicePresenter extends BasePresenter<GiftCardOrderInvoiceContract.IGiftCardOrderInvoiceView> implements GiftCardOrderInvoiceContract.IGiftCardOrderInvoicePresenter {

    private GiftCardOrderServiceManager manager = new GiftCardOrderServiceManager();

    public GiftCardOrderInvoicePresenter(FragmentActivity activity, GiftCardOrderInvoiceContract.IGiftCardOrderInvoiceView view) {
        super(activity, view);
    }

    @Override
    public void getGiftCardOrderInvoiceHome(String orderId) {
        // showLoading pairs with showContent in onCompleted and showError in onError; the error
        // page's retry goes through the activity, which calls this again.
        mView.showLoading();
        addSubscribe(manager.getGiftCardOrderInvoiceHome(orderId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                mView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                // The result map holds the bean under "item"; it is serialized back to JSON and
                // parsed as Invoice. An unsuccessful or empty result sends nothing to the view, so
                // the form stays empty once onCompleted shows the content.
                MyUtil.clearLoadDialog();

                if (response.isSuccess(mActivity)) {
                    Map<String, Object> result = response.getResult();
                    if(result != null && result.size() > 0){
                        Invoice data = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")),
                                Invoice.class);

                        mView.showInvoice(data);
                    }
                }
            }
        }));
    }

    @Override
    public void openGiftCardOrderInvoice(String orderId, long invoiceType, String invoiceHeader,
                                         String taxNo, String email) {
        // On error the dialog is only dismissed and the form is left as it was, so the user can
        // submit again.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(manager.openGiftCardOrderInvoice(orderId, invoiceType, invoiceHeader, taxNo, email)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        MyUtil.clearLoadDialog();

                        if (response.isSuccess(mActivity)) {
                            mView.openInvoiceSuccess();
                        }
                    }
                }));
    }


}
