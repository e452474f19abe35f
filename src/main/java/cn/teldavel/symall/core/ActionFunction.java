package cn.teldavel.symall.core;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * H5 调用本地页面：func:url=方法名?参数 → Activity 类名（参数作为 String extras 传入）
 * <p/>
 * 不在表中的方法名由 WebInteract 调用本地方法
 */
public class ActionFunction {
    private static final String PKG = "cn.teldavel.symall.ui.";

    /**
     * 方法名 → 跳转页面
     */
    private static final Map<String, String> JUMP = new HashMap<>();

    /**
     * 需要登录的方法名
     */
    private static final Set<String> LOGIN = new HashSet<>();

    static {
        put("login", "member.login.LoginActivity", false);
        put("openStoreHome", "index.IndexActivity", false); // index=1
        put("openCart", "cart.CartBaseActivity", true); // merchantCode
        put("openJml", "jml.JmlHtmlActivity", true);
        put("openProductList", "product.list.ProductListActivity", false); // categoryId, categoryName, orderType, brandId, title, tagIds
        put("openProductDetail", "product.detail.SyDetailActivity", false); // productId, warehouse
        put("openSaleSpecial", "home.sale_special.SaleSpecialActivity", false);
        put("openGroupPurchase", "home.groupurchase.GroupPurchaseActivity", false);
        put("openGuideTalk", "home.guide_talk.GuideTalkActivity", false); // saleId
        put("openSecondKill", "product.second_kill.SecondKillActivity", false); // title
        put("openPromotion", "product.promotion.ProductPromotionActivity", false); // title
        put("openGroupInstruction", "product.detail.GroupInstructionActivity", false);
        put("openAuction", "auction.list.AuctionListActivity", false);
        put("openCouponCenter", "home.ticket.center.TicketCenterActivity", false);
        put("openMerchant", "take_out.merchant.TakeOutMerchantActivity", false); // merchantCode, labelId, productId
        put("openLiveList", "live.list.LiveListActivity", false);
        put("openCustomerService", "message.chat.customer_service.CustomerServiceActivity", true); // flag, receiverImUserId, receiverName, merchantCode
        put("openVote", "vote.VoteActivity", false); // voteActId
        put("openTimeSquare", "time_square.home.TimeSquareHomeActivity", false);
        put("openDeliciousFood", "time_square.delicious_food.TimeSquareDeliciousFoodActivity", false);
        put("openMerchantSale", "time_square.merchant_sale.TimeSquareMerchantSaleActivity", false);
        put("openRegistrationList", "time_square.activity_registration.list.TimeSquareRegistrationListActivity", false);
        put("openRegistrationDetail", "time_square.activity_registration.detail.TimeSquareRegistrationDetailActivity", false); // activityId
        put("openRegistrationMine", "time_square.activity_registration.mine.TimeSquareRegistrationMineActivity", true);
        put("openVillageCategory", "extension_function.village.category.VillageCategoryActivity", false); // id
        put("openDaySign", "group_member.day_sign_1.DaySign1Activity", true);
        put("openTaskCentre", "group_member.task.TaskCentreActivity", true);
        put("openLottery", "group_member.lottery.LotteryActivity", true);
        put("openWallet", "mine.wallet.home.WalletHomeActivity", true);
    }

    private static void put(String name, String activity, boolean login) {
        JUMP.put(name, PKG + activity);
        if (login)
            LOGIN.add(name);
    }

    /**
     * @return 跳转页面类名，没有时返回 null
     */
    public static String getFunctionJump(String functionName) {
        return JUMP.get(functionName);
    }

    /**
     * @return 是否需要先登录
     */
    public static boolean getFunctionLogin(String functionName) {
        return LOGIN.contains(functionName);
    }
}
