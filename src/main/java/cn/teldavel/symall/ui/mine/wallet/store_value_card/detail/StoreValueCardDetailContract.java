package cn.teldavel.symall.ui.mine.wallet.store_value_card.detail;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.wallet.store_value_card.detail.entity.StoreValueCardDetail;
import cn.teldavel.symall.ui.mine.wallet.store_value_card.detail.entity.StoreValueCardDetailItem;

import java.util.List;

/**
 * Pairs the view and presenter interfaces for the card detail screen.
 */
public class StoreValueCardDetailContract {
  public interface IStoreValueCardDetailView extends IBaseView {

    /**
     * Receives the detail parsed from the "item" entry. It is not called for a failed response or
     * an empty result map.
     */
    void showDetail(StoreValueCardDetail detail);

    /**
     * 显示查询明细列表
     *
     * @param list
     * @param hasNext 是否有更多数据
     */
    void showDetailList(List<StoreValueCardDetailItem> list, boolean hasNext);

    /**
     * The list answer brought no page (a refused or empty answer).
     */
    void showDetailListFailed();

    /**
     * 同步查询成功
     */
    void syncSuccess();

    /**
     * 解绑成功
     */
    void unBindSuccess();

    /**
     * 显示检查结果
     *
     * @param needSetPayPassword
     */
    void showCheckResult(boolean needSetPayPassword);

  }

  /**
   * Every method runs asynchronously. Outcomes come back only through the view callbacks above.
   */
  public interface IStoreValueCardDetailPresenter extends IPresenter {

    /**
     * 获取储值卡查询详情
     *
     * @param cardNo 储值卡账号
     */
    void getDetail(String cardNo);

    /**
     * 刷新某个储值卡的信息余额等
     *
     * @param cardNo 储值卡账号或别名
     */
    void syncDetail(String cardNo);

    /**
     * @param cardNo 储值卡账号或别名
     * @param page 页码
     * @param showDialog 显示加载窗口
     */
    void getDetailList(String cardNo, int page, boolean showDialog);

    /**
     * 解绑卡
     *
     * @param cardNo 储值卡账号或别名
     */
    void unbindCard(String cardNo);

    /**
     * 检查支付密码状态
     */
    void checkPayPasswordStatus();

  }
}
