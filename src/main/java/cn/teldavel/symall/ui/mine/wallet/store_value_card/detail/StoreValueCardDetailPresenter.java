/*
 * Loads and acts on one stored-value card for the detail screen. It fetches the card's detail and
 * pages of its records, syncs the card, unbinds it, and checks whether a payment password must be
 * set first. Each method subscribes to a WalletServiceManager request and registers the
 * subscription with addSubscribe. Its callbacks turn the ApiResponse into at most one view
 * callback. getDetail drives the page state through showLoading, showContent and showError, while
 * the other methods use BasePresenter's load dialog and clear it in every callback.
 */
package cn.teldavel.symall.ui.mine.wallet.store_value_card.detail;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.wallet.WalletServiceManager;
import cn.teldavel.symall.ui.mine.wallet.store_value_card.detail.entity.StoreValueCardDetail;
import cn.teldavel.symall.ui.mine.wallet.store_value_card.detail.entity.StoreValueCardDetailItem;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class StoreValueCardDetailPresenter
    extends BasePresenter<StoreValueCardDetailContract.IStoreValueCardDetailView>
    implements StoreValueCardDetailContract.IStoreValueCardDetailPresenter {
  /**
   * One manager instance serves every request made by this presenter.
   */
  private final WalletServiceManager manager = new WalletServiceManager();

  public StoreValueCardDetailPresenter(FragmentActivity activity,
      StoreValueCardDetailContract.IStoreValueCardDetailView view) {
    super(activity, view);
  }

  @Override
  public void getDetail(String cardNo) {
    mView.showLoading();
    addSubscribe(manager.getStoreValueCardDetail(cardNo)
        .subscribe(new Subscriber<ApiResponse>() {
          // Set per request in onNext, so that onCompleted does not call showContent after
          // showError has already been shown.
          private boolean failed;

          @Override
          public void onCompleted() {
            // A refused or empty answer was sent to showError in onNext.
            if (!failed) {
              mView.showContent();
            }
          }

          @Override
          public void onError(Throwable e) {
            // After onError the Rx contract does not call onCompleted, so the page stays in its
            // error state.
            mView.showError(e.getMessage());
          }

          @Override
          public void onNext(ApiResponse response) {
            if (response.isSuccess(mActivity)) {
              Map<String, Object> result = response.getResult();
              if (result != null && result.size() > 0) {
                // The "item" map entry is written back to JSON and then parsed into a
                // StoreValueCardDetail bean; this round trip is how the map becomes a typed
                // object.
                String bstr = FastJsonUtil.toJSONString(result.get("item"));
                StoreValueCardDetail item =
                    FastJsonUtil.toBean(bstr, StoreValueCardDetail.class);
                mView.showDetail(item);
                return;
              }
            }
            // A refused answer, or a null or empty result, ends the request as failed.
            failed = true;
            mView.showError(response.getMsg());
          }
        }));
  }

  @Override
  public void getDetailList(String cardNo, int page, boolean showDialog) {
    // When showDialog is false no dialog is opened, but clearLoadDialog is still called in each
    // callback.
    if (showDialog) {
      showLoadDialog();
    }
    addSubscribe(manager.getStoreValueCardDetailList(cardNo, page)
        .subscribe(new Subscriber<ApiResponse>() {
          // Set only after a page reaches the view. For example, a success answer with an empty
          // result map leaves it false, so onCompleted reports showDetailListFailed. onError does
          // not make that call.
          private boolean shown;

          @Override
          public void onCompleted() {
            StoreValueCardDetailPresenter.this.clearLoadDialog();
            if (!shown) {
              mView.showDetailListFailed();
            }
          }

          @Override
          public void onError(Throwable e) {
            StoreValueCardDetailPresenter.this.clearLoadDialog();
            mView.showError(e.getMessage());
          }

          @Override
          public void onNext(ApiResponse response) {
            // On a normal answer the dialog is cleared both here and again in onCompleted.
            StoreValueCardDetailPresenter.this.clearLoadDialog();
            if (response.isSuccess(mActivity)) {
              Map<String, Object> result = response.getResult();
              if (result != null && result.size() > 0) {
                String bstr = FastJsonUtil.toJSONString(result.get("items"));
                List<StoreValueCardDetailItem> items =
                    FastJsonUtil.toList(bstr, StoreValueCardDetailItem.class);
                // hasNext tells the view whether it can ask for a further page.
                boolean hasNext = (boolean) result.get("hasNext");
                mView.showDetailList(items, hasNext);
                shown = true;
              }
            }
          }
        }));
  }

  @Override
  public void syncDetail(String cardNo) {
    showLoadDialog();
    addSubscribe(manager.syncStoreValueCardDetail(cardNo)
        .subscribe(new Subscriber<ApiResponse>() {
          @Override
          public void onCompleted() {
            StoreValueCardDetailPresenter.this.clearLoadDialog();
          }

          @Override
          public void onError(Throwable e) {
            StoreValueCardDetailPresenter.this.clearLoadDialog();
          }

          @Override
          public void onNext(ApiResponse response) {
            StoreValueCardDetailPresenter.this.clearLoadDialog();
            // A null response ends the call with no view callback.
            if (response == null) {
              return;
            }
            // Success here is judged by the code "000000" rather than by isSuccess. With any other
            // code the user sees nothing beyond the closed dialog.
            String ret = response.getCode();
            String message = response.getMsg();
            if (ret.equals("000000")) {
              // If the server message is empty, the toast falls back to fixed text.
              MyUtil.showToast(TextUtils.isEmpty(message) ? "同步成功!" : message);
              mView.syncSuccess();
            }
          }
        }));
  }

  @Override
  public void unbindCard(String cardNo) {
    showLoadDialog();
    addSubscribe(manager.unbindStoreValueCard(cardNo)
        .subscribe(new Subscriber<ApiResponse>() {
          @Override
          public void onCompleted() {
            StoreValueCardDetailPresenter.this.clearLoadDialog();
          }

          @Override
          public void onError(Throwable e) {
            // A failed unbind only closes the dialog; no error is shown to the user.
            StoreValueCardDetailPresenter.this.clearLoadDialog();
          }

          @Override
          public void onNext(ApiResponse response) {
            StoreValueCardDetailPresenter.this.clearLoadDialog();
            if (response.isSuccess(mActivity)) {
              // The server message is toasted only if it is non-empty, and unBindSuccess follows
              // either way.
              if (!TextUtils.isEmpty(response.getMsg())) {
                MyUtil.showToast(response.getMsg());
              }
              mView.unBindSuccess();
            }
          }
        }));
  }

  @Override
  public void checkPayPasswordStatus() {
    showLoadDialog();
    addSubscribe(manager.checkPayPasswordStatus()
        .subscribe(new Subscriber<ApiResponse>() {
          @Override
          public void onCompleted() {
            StoreValueCardDetailPresenter.this.clearLoadDialog();
          }

          @Override
          public void onError(Throwable e) {
            StoreValueCardDetailPresenter.this.clearLoadDialog();
          }

          @Override
          public void onNext(ApiResponse response) {
            StoreValueCardDetailPresenter.this.clearLoadDialog();
            // A refused answer or an empty result leaves the view without any callback.
            if (response.isSuccess()) {
              Map<String, Object> result = response.getResult();
              if (result != null && result.size() > 0) {
                // "value" reports whether a payment password must be set first.
                boolean needSetPayPassword = (boolean) result.get("value");
                mView.showCheckResult(needSetPayPassword);
              }
            }
          }
        }));
  }
}
