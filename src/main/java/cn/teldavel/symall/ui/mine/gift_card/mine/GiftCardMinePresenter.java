/*
 * Loads the user's gift card categories through GiftCardServiceManager and reports them to the
 * view. It shows loading first. For each response it clears the load dialog, checks for success,
 * and parses the result's items entry into GiftCardMineCategory objects. Completion switches the
 * view to content, and errors go to showError.
 */
package cn.teldavel.symall.ui.mine.gift_card.mine;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.gift_card.GiftCardServiceManager;
import cn.teldavel.symall.ui.mine.gift_card.mine.entity.GiftCardMineCategory;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class GiftCardMinePresenter extends BasePresenter<GiftCardMineContract.IGiftCardMineView>
    implements GiftCardMineContract.IGiftCardMinePresenter {

  private GiftCardServiceManager manager;

  public GiftCardMinePresenter(FragmentActivity activity,
      GiftCardMineContract.IGiftCardMineView view) {

    super(activity, view);

    manager = new GiftCardServiceManager();
  }

  @Override
  public void getGiftCardMineHome() {

    mView.showLoading();

    addSubscribe(
        manager.getGiftCardMineHome()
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
              public void onNext(ApiResponse apiResponse) {

                MyUtil.clearLoadDialog();

                if (apiResponse.isSuccess(mActivity)) {
                  Map<String, Object> result = apiResponse.getResult();
                  // A failed or empty result skips showMineCategory, so the tabs stay as they
                  // were. If onCompleted follows, it still switches the view to content.
                  if (result != null && result.size() > 0) {

                    // The items value is serialized back to JSON text and parsed again, which
                    // turns the loosely typed map entry into a typed list.
                    List<GiftCardMineCategory> mineCategoryList = FastJsonUtil.toList(
                        FastJsonUtil.toJSONString(result.get("items")),
                        GiftCardMineCategory.class);

                    mView.showMineCategory(mineCategoryList);
                  }
                }
              }
            }));
  }
}
