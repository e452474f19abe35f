/*
 * Declares the two sides of the daily sign-in screen. The presenter interface lists the requests
 * the screen can make, and the view interface lists the callbacks that the presenter sends results
 * to. In the presenter shown, the requests map to callbacks in pairs, such as getSignMonth to
 * showDaySignMonth, checkCounterSign to showCounterSign, and addToCart to addToCartSuccess.
 * Page-level loading and error states come from IBaseView.
 */
package cn.teldavel.symall.ui.group_member.day_sign_1;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.group_member.day_sign_1.entity.DaySignInfo;
import cn.teldavel.symall.ui.group_member.day_sign_1.entity.DaySignMonth;
import cn.teldavel.symall.ui.group_member.day_sign_1.entity.DaySignResult;
import cn.teldavel.symall.ui.product.entity.ProductInfo;

import java.util.List;

public class DaySignContract {

  /**
   * The activity implements this interface. Each method runs only after its matching presenter
   * request has returned a successful answer.
   */
  public interface IDaySignView extends IBaseView {
    /**
     * 显示每日签到基本信息
     */
    void showDaySignInfo(DaySignInfo info);

    /**
     * 每日签到成功
     */
    void showDaySignResult(DaySignResult signResult);

    /**
     * 显示每日签到月的信息
     */
    void showDaySignMonth(DaySignMonth month);

    /**
     * @param result 是否补签
     */
    void showCounterSign(boolean result);

    /**
     * 补签成功
     */
    void counterSignSuccess();

    /**
     * 获取补签卡
     */
    void showCounterSignCard(String cardNo);

    /**
     * 赠送补签卡成功
     */
    void sendCounterSignCardSuccess();

    /**
     * 显示商品列表
     */
    void showProductList(List<ProductInfo> products, boolean hasNext);

    /**
     *  加入购物车成功
     */
    void addToCartSuccess(String productSkuId);
  }

  /**
   * Each method starts one asynchronous request. Nothing is returned directly; the results arrive
   * later through the view callbacks.
   */
  public interface IDaySignPresenter extends IPresenter {
    /**
     * 获取每日签到 首页基本信息
     */
    void getDaySignHomeInfo();

    /**
     * 每日签到
     */
    void daySign();

    /**
     * 获取某月的签到情况
     */
    void getSignMonth(String month);

    /**
     * 检查是否可以补签
     */
    void checkCounterSign();

    /**
     * 每日补签
     */
    void counterSign(String regDate);

    /**
     * 获取补签卡
     */
    void getCounterSignCard();

    /**
     * 赠送补签卡
     */
    void sendCounterSignCard(String sn);

    /**
     * 获取每日签到商品列表
     */
    void getProductList(int page);

    /**
     *  加入购物车
     */
    void addToCart(String merchantCode, String warehouse, String productId, String quantity, String specifics,
        String cartType, String salesAccountId);
  }
}
