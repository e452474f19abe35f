/*
 * Runs the three SMS-code requests through MemberServiceManager and turns each response into view
 * callbacks. Every request shows the loading dialog first; onCompleted clears it through
 * showContent, and onError through showError. A success callback fires only when
 * response.isSuccess() is true, so a failed response just closes the dialog. Each subscription is
 * handed to addSubscribe in the base presenter.
 */
package cn.teldavel.symall.ui.member.login.quick.captcha;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.member.MemberServiceManager;
import cn.teldavel.symall.ui.member.login.entity.LoginMemberItem;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class CaptchaPresenter extends BasePresenter<CaptchaContract.ICaptchaView> implements CaptchaContract.ICaptchaPresenter {

  public CaptchaPresenter(FragmentActivity mContext, CaptchaContract.ICaptchaView mView) {
    super(mContext, mView);
  }

  /**
   * Initialised as soon as the base constructor returns, before any request method can be called.
   */
  private final MemberServiceManager manager = new MemberServiceManager();

  @Override
  public void getCaptcha(String memberId, String mobile, String verifyType) {
    mView.showLoading();
    Subscription subscription = manager.getCaptcha(memberId, mobile, verifyType)
        .subscribe(new Subscriber<ApiResponse>() {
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
            if (response.isSuccess()) {
              // The server's message, when present, is shown as a toast before the view starts its
              // countdown.
              if (!TextUtils.isEmpty(response.getMsg())) {
                MyUtil.showToast(response.getMsg());
              }
              mView.getCaptchaSuccess();
            }
          }
        });
    addSubscribe(subscription);
  }

  @Override
  public void login(String mobile, String code, String deviceId) {
    mView.showLoading();
    Subscription subscription = manager.captchaLogin(mobile, code, deviceId)
        .subscribe(new Subscriber<ApiResponse>() {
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
            if (response.isSuccess()) {
              Map<String, Object> map = response.getResult();
              // An empty or missing result map produces no callback, which leaves the activity on
              // the code screen.
              if (map != null && map.size() > 0) {
                // 登录成功返回的对象
                LoginMemberItem item = FastJsonUtil.toBean(FastJsonUtil.toJSONString(map.get("item")), LoginMemberItem.class);
                mView.loginSuccess(item);
              }
            }
          }
        });
    addSubscribe(subscription);
  }

  @Override
  public void checkCaptcha(String memberId, String mobile, String code) {
    mView.showLoading();
    Subscription subscription = manager.checkCaptcha(memberId, mobile, code)
        .subscribe(new Subscriber<ApiResponse>() {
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
            if (response.isSuccess()) {
              // On success the view opens the password screen with the "retrieve" flag.
              if (!TextUtils.isEmpty(response.getMsg())) {
                MyUtil.showToast(response.getMsg());
              }
              mView.checkCaptchaSuccess();
            }
          }
        });
    addSubscribe(subscription);
  }
}
