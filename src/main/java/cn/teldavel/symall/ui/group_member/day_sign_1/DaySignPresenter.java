/*
 * Runs the daily sign-in requests through one service manager and turns each answer into a single
 * call on the view. Every request starts a loading indicator, subscribes to the manager's
 * observable and registers the subscription with addSubscribe. On a successful answer, entries of
 * the result map are pulled out, either by key or by serializing them back to JSON and parsing
 * them into entities. Only the home-info request reports failures to the view. The other requests
 * just dismiss their dialog and stay silent on error or refusal.
 */
package cn.teldavel.symall.ui.group_member.day_sign_1;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.group_member.GroupMemberServiceManager;
import cn.teldavel.symall.ui.group_member.day_sign_1.entity.DaySignInfo;
import cn.teldavel.symall.ui.group_member.day_sign_1.entity.DaySignMonth;
import cn.teldavel.symall.ui.group_member.day_sign_1.entity.DaySignResult;
import cn.teldavel.symall.ui.product.entity.ProductInfo;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class DaySignPresenter extends BasePresenter<DaySignContract.IDaySignView>
    implements DaySignContract.IDaySignPresenter {

  /**
   * Created once per presenter. It is the source of every observable subscribed to here.
   */
  private final GroupMemberServiceManager manager;

  public DaySignPresenter(FragmentActivity activity, DaySignContract.IDaySignView view) {
    super(activity, view);
    manager = new GroupMemberServiceManager();
  }

  @Override
  public void getDaySignHomeInfo() {
    // Uses the page-level loading state rather than the dialog the other calls use. It is switched
    // to content on completion and to the error state on failure or on a refused or empty answer.
    mView.showLoading();
    Subscription subscription = manager.getDaySignInfo1()
        .subscribe(new Subscriber<ApiResponse>() {
          // Records a refused or empty answer in onNext, so that onCompleted does not replace the
          // error state with content.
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
            // A transport or parsing failure is shown through the same error state as a refused
            // answer.
            mView.showError(e.getMessage());
          }

          @Override
          public void onNext(ApiResponse response) {
            if (response.isSuccess(mActivity)) {
              Map<String, Object> map = response.getResult();
              if (map != null && map.size() > 0) {
                // The "item" entry is serialized back to JSON and parsed into the entity.
                String jsonString = FastJsonUtil.toJSONString(map.get("item"));
                DaySignInfo info = FastJsonUtil.toBean(jsonString, DaySignInfo.class);
                mView.showDaySignInfo(info);
                return;
              }
            }
            // A refused answer, or a null or empty result, ends the request as failed.
            failed = true;
            mView.showError(response.getMsg());
          }
        });
    // Registers the subscription with the presenter's base class, not just a local variable, so
    // the presenter keeps track of it.
    addSubscribe(subscription);
  }

  @Override
  public void daySign() {
    // The dialog is cleared in onNext, onCompleted and onError, so every path dismisses it, and a
    // normal answer clears it twice. A refused or empty answer leaves the view with no callback at
    // all.
    showLoadDialog();
    Subscription subscription = manager.daySign1().subscribe(new Subscriber<ApiResponse>() {
      @Override
      public void onCompleted() {
        clearLoadDialog();
      }

      @Override
      public void onError(Throwable e) {
        clearLoadDialog();
      }

      @Override
      public void onNext(ApiResponse response) {
        clearLoadDialog();
        if (response.isSuccess(mActivity)) {
          Map<String, Object> map = response.getResult();
          if (map != null && map.size() > 0) {
            // With a result like {"item": {...}}, the inner object becomes a DaySignResult. Other
            // keys in the result map are ignored.
            String jsonString = FastJsonUtil.toJSONString(map.get("item"));
            DaySignResult daySignResult = FastJsonUtil.toBean(jsonString, DaySignResult.class);
            mView.showDaySignResult(daySignResult);
          }
        }
      }
    });
    addSubscribe(subscription);
  }

  @Override
  public void getSignMonth(String month) {
    showLoadDialog();
    // The month string is passed through unchanged, so the caller decides its format.
    Subscription subscription = manager.getSignMonth(month).subscribe(new Subscriber<ApiResponse>() {
      @Override
      public void onCompleted() {
        clearLoadDialog();
      }

      @Override
      public void onError(Throwable e) {
        clearLoadDialog();
      }

      @Override
      public void onNext(ApiResponse response) {
        clearLoadDialog();
        if (response.isSuccess(mActivity)) {
          Map<String, Object> map = response.getResult();
          if (map != null && map.size() > 0) {
            String jsonString = FastJsonUtil.toJSONString(map.get("item"));
            DaySignMonth daySignMonth = FastJsonUtil.toBean(jsonString, DaySignMonth.class);
            mView.showDaySignMonth(daySignMonth);
          }
        }
      }
    });
    addSubscribe(subscription);
  }

  @Override
  public void checkCounterSign() {
    showLoadDialog();
    Subscription subscription = manager.checkCounterSign().subscribe(new Subscriber<ApiResponse>() {
      @Override
      public void onCompleted() {
        clearLoadDialog();
      }

      @Override
      public void onError(Throwable e) {
        clearLoadDialog();
      }

      @Override
      public void onNext(ApiResponse response) {
        clearLoadDialog();
        if (response.isSuccess(mActivity)) {
          Map<String, Object> map = response.getResult();
          if (map != null && map.size() > 0) {
            // Reads the "value" entry as a Boolean and passes it straight to the view as whether a
            // make-up sign-in is possible.
            Boolean isCounterSign = (Boolean) map.get("value");
            mView.showCounterSign(isCounterSign);
          }
        }
      }
    });
    addSubscribe(subscription);
  }

  @Override
  public void counterSign(String regDate) {
    showLoadDialog();
    Subscription subscription = manager.counterSign(regDate).subscribe(new Subscriber<ApiResponse>() {
      @Override
      public void onCompleted() {
        clearLoadDialog();
      }

      @Override
      public void onError(Throwable e) {
        clearLoadDialog();
      }

      @Override
      public void onNext(ApiResponse response) {
        clearLoadDialog();
        if (response.isSuccess(mActivity)) {
          // Success here depends only on isSuccess. The result map is not read.
          mView.counterSignSuccess();
        }
      }
    });
    addSubscribe(subscription);
  }

  @Override
  public void getCounterSignCard() {
    showLoadDialog();
    Subscription subscription = manager.getCounterSignCard()
        .subscribe(new Subscriber<ApiResponse>() {
          @Override
          public void onCompleted() {
            clearLoadDialog();
          }

          @Override
          public void onError(Throwable e) {
            clearLoadDialog();
          }

          @Override
          public void onNext(ApiResponse response) {
            clearLoadDialog();
            if (response.isSuccess(mActivity)) {
              Map<String, Object> map = response.getResult();
              if (map != null && map.size() > 0) {
                // The card number is whatever toString gives for the "value" entry, so a numeric
                // value arrives as its decimal text.
                String cardNo = map.get("value").toString();
                mView.showCounterSignCard(cardNo);
              }
            }
          }
        });
    addSubscribe(subscription);
  }

  @Override
  public void sendCounterSignCard(String sn) {
    showLoadDialog();
    Subscription subscription = manager.sendCounterSignCard(sn)
        .subscribe(new Subscriber<ApiResponse>() {
          @Override
          public void onCompleted() {
            clearLoadDialog();
          }

          @Override
          public void onError(Throwable e) {
            clearLoadDialog();
          }

          @Override
          public void onNext(ApiResponse response) {
            clearLoadDialog();
            if (response.isSuccess(mActivity)) {
              mView.sendCounterSignCardSuccess();
            }
          }
        });
    addSubscribe(subscription);
  }

  @Override
  public void getProductList(int page) {
    showLoadDialog();
    Subscription subscription = manager.getDaySignProductList(page)
        .subscribe(new Subscriber<ApiResponse>() {
          @Override
          public void onCompleted() {
            clearLoadDialog();
          }

          @Override
          public void onError(Throwable e) {
            clearLoadDialog();
          }

          @Override
          public void onNext(ApiResponse response) {
            clearLoadDialog();
            if (response.isSuccess(mActivity)) {
              Map<String, Object> map = response.getResult();
              if (map != null && map.size() > 0) {
                // "items" becomes the product list. "hasNext" is read via toString and
                // parseBoolean, so Boolean true and the strings "true" or "TRUE" all give true,
                // and any other text gives false.
                String jsonString = FastJsonUtil.toJSONString(map.get("items"));
                List<ProductInfo> list = FastJsonUtil.toList(jsonString, ProductInfo.class);
                boolean hasNext = Boolean.parseBoolean(map.get("hasNext").toString());
                mView.showProductList(list, hasNext);
              }
            }
          }
        });
    addSubscribe(subscription);
  }

  @Override
  public void addToCart(String merchantCode, String warehouse, String productId, String quantity, String specifics,
      String cartType, String salesAccountId) {
    showLoadDialog();
    Subscription subscription = manager.addToCart(merchantCode, warehouse, productId, quantity, specifics, cartType, salesAccountId)
        .subscribe(new Subscriber<ApiResponse>() {
          @Override
          public void onCompleted() {
            clearLoadDialog();
          }

          @Override
          public void onError(Throwable e) {
            clearLoadDialog();
          }

          @Override
          public void onNext(ApiResponse response) {
            clearLoadDialog();
            // The server message is shown as a toast whenever it is non-empty, before the success
            // check, so refusals are reported this way too.
            if (!TextUtils.isEmpty(response.getMsg())) {
              MyUtil.showToast(response.getMsg());
            }
            // Unlike the other requests, this one uses isSuccess with no activity argument.
            if (response.isSuccess()) {
              Map<String, Object> map = response.getResult();
              if (map != null && map.size() > 0) {
                // The id is nested two levels deep. For example, {"value": {"value": 123}} gives
                // "123". If the inner key is missing, String.valueOf turns the null into "null".
                String jsonString = FastJsonUtil.toJSONString(map.get("value"));
                Map<?, ?> value = FastJsonUtil.stringToMap(jsonString);
                if (value != null && value.size() > 0) {
                  String id = String.valueOf(value.get("value"));
                  mView.addToCartSuccess(id);
                }
              } else {
                // A successful answer with a null or empty result still counts as an add, and the
                // view receives a null sku id.
                mView.addToCartSuccess(null);
              }
            }
          }
        });
    addSubscribe(subscription);
  }
}
