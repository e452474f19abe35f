/*
 * Holds the client's fixed server addresses, response codes and endpoint paths as compile-time
 * String constants. One base address is picked from three private candidates, and a shared
 * path-and-query prefix is defined once. Each endpoint is that prefix, a dotted service name and
 * an "&version=x.y" suffix, so it names a service and a version but carries no host, and a full
 * address needs SERVER_URL in front. Every value is a constant expression, so the compiler joins
 * the pieces and inlines the results into any class that reads them, and an edit here reaches
 * other classes only after they are recompiled. The class keeps no mutable state and needs no call
 * order.
 */
package cn.teldavel.symall.core;

/**
 * Every member is static, so fields are read through the class name. The implicit public
 * constructor can still create instances, but they carry no state of their own.
 */
public class UrlConstants {

    /**
     * One of three candidate base addresses. Only the candidate assigned to SERVER_URL takes
     * effect, and all three are private, so code outside this class can reach a base address only
     * through SERVER_URL.
     */
    private static final String SERVER_URL_LOCAL = "http://172.16.0.36:8085";

    /**
     * The development candidate uses plain HTTP with an explicit port 80. That is the default HTTP
     * port, so the request target is the same as with no port written.
     */
    private static final String SERVER_URL_DEVELOPMENT = "http://api.test.mall.example:80";

    /**
     * The production candidate, and the only one of the three that uses HTTPS. SERVER_URL
     * currently takes this value.
     */
    private static final String SERVER_URL_PRODUCTION = "https://api.mall.example";


    /**
     * Selects the environment by plain assignment. It has no trailing slash and
     * SERVER_URL_ADDITION starts with one, so SERVER_URL + endpoint puts exactly one slash between
     * host and path. As a compile-time constant it is inlined, so switching candidates affects
     * other classes only once they are rebuilt.
     */
    public static final String SERVER_URL = SERVER_URL_PRODUCTION;

    /**
     * Shared prefix of every endpoint below. It ends with "service=", so the dotted name appended
     * next becomes the value of that query parameter, and "&version=..." then adds a second
     * parameter. Example: SERVER_URL_ADDITION + "mobile.member.do.login" + "&version=2.0" yields
     * "/router.do?service=mobile.member.do.login&version=2.0".
     */
    public static final String SERVER_URL_ADDITION = "/router.do?service=";

    /**
     * Response codes are held as six-character strings rather than ints so that leading zeros
     * survive: "000000" parsed as an int would become 0. Compare codes with equals, because
     * identical literals are interned but strings built at run time are not.
     */
    public static final String RESPONSE_CODE_RESULT = "600000";

    public static final String RESPONSE_CODE_SUCCESS = "000000"; // 操作成功

    /**
     * The four codes differ only in their first digit (6, 0, 4 and 5), each followed by five
     * zeros. This constant and the next carry the digits in their names rather than a meaning.
     */
    public static final String RESPONSE_CODE_400000 = "400000";

    public static final String RESPONSE_CODE_500000 = "500000";

/****************************************** 接口请求地址 **************************************************/

    /**
     * 会员
     */
    // 第三方登录
    public static final String URL_THIRD_LOGIN = SERVER_URL_ADDITION + "mobile.member.third.login" + "&version=2.0";
    // 第三方绑定
    public static final String third_bind = SERVER_URL_ADDITION + "api.member.third.bind" + "&version=2.0";
    // 第三方解绑
    public static final String third_unbind = SERVER_URL_ADDITION + "api.member.third.unbind" + "&version=2.0";
    // 第三方列表
    public static final String third_bind_list = SERVER_URL_ADDITION + "api.member.third.list" + "&version=2.0";
    // 登录
    public static final String URL_MEMBER_LOGIN_1 = SERVER_URL_ADDITION + "mobile.member.do.login" + "&version=2.0";
    /**
     * Shares the mobile.member service prefix with the login constant above. As with every
     * endpoint here, only the dotted name and the version differ from its neighbours.
     */
    public static final String URL_MEMBER_DEPOT = SERVER_URL_ADDITION + "mobile.member.depot.get" + "&version=2.0";

    // 设置密码
    public static final String URL_SET_PASSWORD = SERVER_URL_ADDITION + "mobile.member.password.set" + "&version=2.0";
    // 重置密码
    public static final String URL_PASSWORD_GET_MOBILE = SERVER_URL_ADDITION + "mobile.member.mobile.get" + "&version=2.0";
    /**
     * Uses the mobile.member.password prefix, the same as URL_SET_PASSWORD above, and both request
     * version 2.0.
     */
    public static final String URL_PASSWORD_CHECK_CAPTCHA = SERVER_URL_ADDITION + "mobile.member.password.validate" + "&version=2.0";
    /**
     * Requests mobile.member.captcha.get at version 2.0. URL_GET_CAPTCHA below names the same
     * service at 2.1, so the two constants reach different versions and cannot stand in for each
     * other.
     */
    public static final String URL_GET_SMS = SERVER_URL_ADDITION + "mobile.member.captcha.get" + "&version=2.0";
    /**
     * Names mobile.member.mobile.login, a separate service from mobile.member.mobile.get in
     * URL_PASSWORD_GET_MOBILE, although both begin with mobile.member.mobile.
     */
    public static final String URL_CAPTCHA_LOGIN = SERVER_URL_ADDITION + "mobile.member.mobile.login" + "&version=2.0";
    // 获取验证码
    public static final String URL_GET_CAPTCHA = SERVER_URL_ADDITION + "mobile.member.captcha.get" + "&version=2.1";
    // 地址
    public static final String URL_GET_ADDRESS = SERVER_URL_ADDITION + "mobile.receiver.info.get" + "&version=2.1";
    /**
     * The address endpoints carry mixed versions from 2.0 to 2.6. Each constant fixes its own
     * version in its own literal, so raising one leaves every other untouched.
     */
    public static final String URL_DELETE_ADDRESS = SERVER_URL_ADDITION + "mobile.receiver.info.delete" + "&version=2.1";
    /**
     * Add is at 2.2 and update at 2.3, while delete stays at 2.1. Versions are set per service,
     * not per group.
     */
    public static final String URL_ADDRESS_ADD = SERVER_URL_ADDITION + "mobile.receiver.info.add" + "&version=2.2";
    public static final String URL_ADDRESS_UPDATE = SERVER_URL_ADDITION + "mobile.receiver.info.update" + "&version=2.3";
    /**
     * Requests mobile.receiver.list.get at 2.6, the highest version among the address constants.
     */
    public static final String URL_GET_MY_ADDRESS = SERVER_URL_ADDITION + "mobile.receiver.list.get" + "&version=2.6";
    /**
     * Its service sits under mobile.home rather than mobile.receiver, even though the constant is
     * grouped with the address endpoints.
     */
    public static final String URL_GET_HOME_ADDRESS = SERVER_URL_ADDITION + "mobile.home.receiver.select" + "&version=2.1";
    /**
     * Same service as URL_GET_ADDRESS (mobile.receiver.info.get) but at version 2.2 instead of
     * 2.1. The two strings differ only in their final digit.
     */
    public static final String URL_GET_EDIT_ADDRESS = SERVER_URL_ADDITION + "mobile.receiver.info.get" + "&version=2.2";
    /**
     * Reads the default receiver through mobile.receiver.default.get at 2.0, a lower version than
     * the info and list services beside it.
     */
    public static final String URL_GET_DEFAULT_MID = SERVER_URL_ADDITION + "mobile.receiver.default.get" + "&version=2.0";
    /**
     * Uses mobile.receiver.city.get at 2.1.
     */
    public static final String URL_GET_CITY = SERVER_URL_ADDITION + "mobile.receiver.city.get" + "&version=2.1";
    /**
     * The nearby lookup stays at version 2.0, while the search suggestion below is at 2.1.
     */
    public static final String URL_GET_NEARBY_ADDRESS = SERVER_URL_ADDITION + "mobile.receiver.nearby" + "&version=2.0";
    /**
     * The service name ends in search.sug, which sets it apart from the product search services
     * under mobile.product.
     */
    public static final String URL_SEARCH_ADDRESS = SERVER_URL_ADDITION + "mobile.receiver.search.sug" + "&version=2.1";
    public static final String URL_GET_LABEL = SERVER_URL_ADDITION + "mobile.receiver.lable.get" + "&version=2.0";
    // 注册
    public static final String URL_MEMBER_REGISTER = SERVER_URL_ADDITION + "mobile.member.do.reg" + "&version=2.0";
    // 设置免密支付
    public static final String set_no_password = SERVER_URL_ADDITION + "mobile.member.money.pwd.free" + "&version=2.0";
    // 重置支付密码
    public static final String reset_pay_password = SERVER_URL_ADDITION + "mobile.member.money.pwd.reset" + "&version=2.0";
    // 检查支付密码
    public static final String check_pay_password = SERVER_URL_ADDITION + "mobile.member.money.pwd.check" + "&version=2.0";
    // 设置支付密码
    public static final String set_pay_password = SERVER_URL_ADDITION + "mobile.member.money.pwd.set" + "&version=2.0";
    // 是否设置密码
    public static final String pay_password_status = SERVER_URL_ADDITION + "mobile.member.money.pwd.has" + "&version=2.0";


    /**
     * 商品列表
     */
    // 直播商品
    public static final String URL_LIVE_PRODUCT_LIST = SERVER_URL_ADDITION + "mobile.live.product.list" + "&version=2.0";
    // 关键字搜索商品
    public static final String URL_KEYWORD_PRODUCT_LIST = SERVER_URL_ADDITION + "mobile.searchWord.list.get" + "&version=2.0";
    // 查询商品分类列表
    public static final String URL_QUERY_PRODUCT_LIST = SERVER_URL_ADDITION + "mobile.product.list.get" + "&version=2.2";
    // 查询搜索商品分类列表
    public static final String URL_QUERY_SEARCH_PRODUCT_LIST = SERVER_URL_ADDITION + "mobile.product.search.get" + "&version=2.6";

    // 拼团商品列表
    public static final String URL_GROUP_PURCHASE = SERVER_URL_ADDITION + "mobile.spellgroup.list.get" + "&version=2.0";

    /**
     * 商品查询筛选
     */
    public static final String URL_GET_PRODUCT_BRAND = SERVER_URL_ADDITION + "mobile.brand.list.get" + "&version=2.1"; // 品牌列表
    /**
     * Uses mobile.keyword.list.get. URL_KEYWORD_PRODUCT_LIST above uses the different service
     * mobile.searchWord.list.get, so the two are separate endpoints.
     */
    public static final String URL_KEYWORD_LIST = SERVER_URL_ADDITION + "mobile.keyword.list.get" + "&version=2.0"; // 关键字列表

    /**
     * The category endpoints use the api. prefix instead of mobile.. The prefix is just part of
     * the service value, so both kinds go through the same /router.do path.
     */
    public static final String category_root = SERVER_URL_ADDITION + "api.store.root.category" + "&version=2.0"; // 一级分类
    /**
     * Second-level counterpart of category_root. The service name inserts .child before .category.
     */
    public static final String category_child_second = SERVER_URL_ADDITION + "api.store.root.child.category" + "&version=2.0"; // 二级分类
    /**
     * At version 2.1, one step above the two category lookups before it.
     */
    public static final String category_product_list = SERVER_URL_ADDITION + "api.store.category.product.list" + "&version=2.1"; // 根据分类查商品
    /**
     * Version 2.0 of api.product.detail.get. village_product_detail further down requests the same
     * service at 2.1.
     */
    public static final String product_detail = SERVER_URL_ADDITION + "api.product.detail.get" + "&version=2.0"; // 商品详情
    /**
     * Lists coupons through the mobile.member.coupon prefix. Coupon lookups elsewhere use
     * api.member.coupon, mobile.coupon and mobile.self.coupon, which are separate services.
     */
    public static final String get_mine_coupon_list = SERVER_URL_ADDITION + "mobile.member.coupon.list" + "&version=2.0"; // 我的优惠券列表
    /**
     * Extends the service name of get_mine_coupon_list with .child, and both are at 2.0.
     */
    public static final String get_mine_more_coupon_list = SERVER_URL_ADDITION + "mobile.member.coupon.child.list" + "&version=2.0";
    /**
     * Grouped with the coupon lists, but its service is api.member.order.virtual.list, under the
     * order segment of the member prefix.
     */
    public static final String get_mine_more_virtual_coupon_list = SERVER_URL_ADDITION + "api.member.order.virtual.list" + "&version=2.0";

    // 加入购物车
    public static final String URL_ADD_PRODUCT = SERVER_URL_ADDITION + "mobile.self.cart.add" + "&version=2.0";

    // 收藏商品
    public static final String URL_ADD_FAVORITE_PRODUCT = SERVER_URL_ADDITION + "mobile.favorite.info.add" + "&version=2.1";

    // 取消收藏商品
    public static final String URL_GOOD_COLLECTION_DELETE = SERVER_URL_ADDITION + "mobile.favorite.info.delete" + "&version=2.0";

    // 商品收藏
    public static final String URL_GET_GOOD_COLLECTION = SERVER_URL_ADDITION + "mobile.favorite.list.get" + "&version=2.2";

    /**
     * The segment productReview is camel-cased. Service names are joined verbatim, so their case
     * is kept exactly as written.
     */
    public static final String URL_GET_PRODUCT_DETAIL_COMMENT = SERVER_URL_ADDITION + "mobile.productReview.list.get" + "&version=2.0";

    /**
     * The product introduction is at 2.1, while the specification lookup below stays at 2.0.
     */
    public static final String URL_GET_PRODUCT_INTRODUCE = SERVER_URL_ADDITION + "mobile.product.introduce.get" + "&version=2.1";

    /**
     * Uses mobile.product.specification.get. The cart endpoints that change a line's specification
     * name separate services.
     */
    public static final String URL_GET_PRODUCT_SPECIFIC = SERVER_URL_ADDITION + "mobile.product.specification.get" + "&version=2.0";
    /**
     * 首页信息
     */
    // 获取首页数据
    public static final String URL_GET_HOME_INFO = SERVER_URL_ADDITION + "mobile.special.store.home" + "&version=2.4";

    // 获取秒杀数据
    public static final String URL_GET_SECOND_KILL = SERVER_URL_ADDITION + "mobile.home.secKill.get" + "&version=2.2";

    // 切换门店
    public static final String URL_CHANGE_STORE = SERVER_URL_ADDITION + "mobile.self.store.change" + "&version=2.0";
    /**
     * Under mobile.self.store, the same prefix as URL_CHANGE_STORE above and URL_CHECK_STORE_CART
     * beside it.
     */
    public static final String URL_GET_DEFAULT_STORE = SERVER_URL_ADDITION + "mobile.self.store.default" + "&version=2.0";
    /**
     * The store check ends in .check, while the default lookup before it ends in .default, both at
     * 2.0.
     */
    public static final String URL_CHECK_STORE_CART= SERVER_URL_ADDITION + "mobile.self.store.check" + "&version=2.0";

    // 更新app版本
    public static final String version_info = SERVER_URL_ADDITION + "mobile.version.update.get" + "&version=2.0";

    // 获取门店信息
    public static final String supermarket_info = SERVER_URL_ADDITION + "mobile.special.store.home" + "&version=2.4";

    // 获取门店购物车信息
    public static final String supermarket_cart_info = SERVER_URL_ADDITION + "mobile.merge.cart.store.info" + "&version=2.0";


    // 获取商城信息
    public static final String URL_GET_SHOPPING_INFO = SERVER_URL_ADDITION + "mobile.special.app.home" + "&version=2.3";

    // 获取门店信息
    public static final String URL_GET_HOME_STORE = SERVER_URL_ADDITION + "mobile.store.info.get" + "&version=2.2";
    /**
     * Uses mobile.special.ds.page. The village section's village_page_data requests
     * api.village.special.ds.page, a separate service.
     */
    public static final String page_data = SERVER_URL_ADDITION + "mobile.special.ds.page" + "&version=2.0";
    /**
     * Cart count through mobile.self.cart.count at 2.1. index_cart_count further down uses
     * mobile.merge.cart.item.count at 2.0, a different service.
     */
    public static final String URL_GET_CART_COUNT = SERVER_URL_ADDITION + "mobile.self.cart.count" + "&version=2.1";
    /**
     * From here the cart constants use mobile.merge.cart. That sets them apart from
     * mobile.self.cart above and from the mobile.cart.item family in the take-out section.
     */
    public static final String URL_CHECK_ALL_CART_PRODUCT = SERVER_URL_ADDITION + "mobile.merge.cart.item.check.all" + "&version=2.1";
    /**
     * Single-item counterpart of the check-all endpoint above. The two service names differ only
     * by the trailing .all.
     */
    public static final String URL_CHECK_SINGLE_CART_PRODUCT = SERVER_URL_ADDITION + "mobile.merge.cart.item.check" + "&version=2.1";
    /**
     * Quantity update at 2.1, the same version as the other merge-cart item services in this run.
     */
    public static final String URL_UPDATE_CART_PRODUCT_QUANTITY = SERVER_URL_ADDITION + "mobile.merge.cart.item.quantity.update" + "&version=2.1";

    public static final String URL_UPDATE_CART_PRODUCT_SPEC = SERVER_URL_ADDITION + "mobile.merge.cart.item.specifics.update" + "&&version=2.1";

    /**
     * Delete ends in .item.delete under the merge-cart prefix, which matches its check and
     * quantity siblings.
     */
    public static final String URL_DELETE_CART_PRODUCT = SERVER_URL_ADDITION + "mobile.merge.cart.item.delete" + "&version=2.1";
    /**
     * Reads the whole merge cart through mobile.merge.cart.info rather than an .item service.
     */
    public static final String URL_GET_CART_INFO = SERVER_URL_ADDITION + "mobile.merge.cart.info" + "&version=2.1";
    /**
     * add_to_cart and add_to_cart_new both hold mobile.merge.cart.item.add at 2.2, so the strings
     * are identical. Editing one leaves the other as it was, so keep them in step if both must
     * follow the same version. URL_ADD_PRODUCT uses mobile.self.cart.add instead.
     */
    public static final String add_to_cart = SERVER_URL_ADDITION + "mobile.merge.cart.item.add" + "&version=2.2";
    public static final String add_to_cart_new = SERVER_URL_ADDITION + "mobile.merge.cart.item.add" + "&version=2.2";
    // 移入收藏
    public static final String move_to_favorites = SERVER_URL_ADDITION + "mobile.merge.cart.movein.collect" + "&version=2.0";
    /**
     * Order confirmation at 2.6. Its coupon list adds .coupon to the same name at 2.4, and
     * confirm_order_pick_up_time adds .picktime.
     */
    public static final String URL_GET_CONFIRM_ORDER = SERVER_URL_ADDITION + "mobile.order.merge.confirm" + "&version=2.6";
    /**
     * At version 2.4, two below the confirmation service it extends.
     */
    public static final String URL_GET_ORDER_COUPON_LIST = SERVER_URL_ADDITION + "mobile.order.merge.confirm.coupon" + "&version=2.4";
    /**
     * Order creation uses the api.order prefix, while the neighbouring order services use
     * mobile.order.
     */
    public static final String URL_CREATE_ORDER = SERVER_URL_ADDITION + "api.order.create" + "&version=2.0";
    /**
     * Order detail at 2.2.
     */
    public static final String URL_GET_ORDER_DETAIL = SERVER_URL_ADDITION + "mobile.order.detail.get" + "&version=2.2";
    /**
     * At 2.7, the highest version among the mobile.order constants beside it.
     */
    public static final String URL_GET_ORDER_LIST = SERVER_URL_ADDITION + "mobile.order.list.get" + "&version=2.7";
    /**
     * Cancel is at 2.1, while delete and receipt below stay at 2.0.
     */
    public static final String URL_ORDER_CANCEL = SERVER_URL_ADDITION + "mobile.order.info.cancel" + "&version=2.1";
    /**
     * URL_AUTO_PAY_ORDER_DELETE further down holds the identical string, mobile.order.info.delete
     * at 2.0.
     */
    public static final String URL_ORDER_DELETE = SERVER_URL_ADDITION + "mobile.order.info.delete" + "&version=2.0";
    /**
     * Receipt uses the same mobile.order.info prefix as cancel and delete.
     */
    public static final String URL_ORDER_RECEIPT = SERVER_URL_ADDITION + "mobile.order.info.receipt" + "&version=2.0";
    /**
     * URL_AUTO_PAY_ORDER_CANCEL_REASONS further down holds the identical string. The service is
     * mobile.cancel.reason.list, not under mobile.order.
     */
    public static final String URL_ORDER_CANCEL_REASON = SERVER_URL_ADDITION + "mobile.cancel.reason.list" + "&version=2.0";
    /**
     * Refund information uses mobile.order.refund.info at 2.0.
     */
    public static final String URL_GET_REFUND_INFO = SERVER_URL_ADDITION + "mobile.order.refund.info" + "&version=2.0";

    /**
     * Changes the receiver of an existing order through mobile.order.receiver.edit, separate from
     * the mobile.receiver services above.
     */
    public static final String URL_ORDER_RECEIVER_UPDATE = SERVER_URL_ADDITION + "mobile.order.receiver.edit" + "&version=2.0";
    /**
     * Publishing and listing reviews share mobile.order.review and differ in .add and .list.
     */
    public static final String URL_PUBLISH_COMMENT = SERVER_URL_ADDITION + "mobile.order.review.add" + "&version=2.0";
    /**
     * Order review list under mobile.order.review. Product reviews use
     * mobile.productReview.list.get instead.
     */
    public static final String URL_GET_ORDER_COMMENT_LIST = SERVER_URL_ADDITION + "mobile.order.review.list" + "&version=2.0";
    /**
     * Points list through mobile.point.list.get. The mobile.point.coupon pair further down is a
     * separate family.
     */
    public static final String URL_GET_POINT_LIST = SERVER_URL_ADDITION + "mobile.point.list.get" + "&version=2.0";
    /**
     * Card endpoints use mobile.card. The list is at 2.2, while the balance, consume, point, info
     * and default services stay at 2.0.
     */
    public static final String URL_GET_VIRTUAL_CARD_LIST = SERVER_URL_ADDITION + "mobile.card.list.get" + "&version=2.2";
    /**
     * Balance list, one of the 2.0 card services.
     */
    public static final String URL_GET_CARD_BALANCE_LIST = SERVER_URL_ADDITION + "mobile.card.balance.list.get" + "&version=2.0";
    /**
     * Consume list under mobile.card.consume.
     */
    public static final String URL_GET_CARD_CONSUME_LIST = SERVER_URL_ADDITION + "mobile.card.consume.list.get" + "&version=2.0";
    /**
     * Point list under mobile.card.point, separate from mobile.point.list.get.
     */
    public static final String URL_GET_CARD_POINT_LIST = SERVER_URL_ADDITION + "mobile.card.point.list.get" + "&version=2.0";
    /**
     * Single card detail through mobile.card.info.get.
     */
    public static final String URL_GET_CARD_DETAIL = SERVER_URL_ADDITION + "mobile.card.info.get" + "&version=2.0";

    /**
     * Sets the default card through mobile.card.default.set.
     */
    public static final String URL_SET_DEFAULT_CARD = SERVER_URL_ADDITION + "mobile.card.default.set" + "&version=2.0";

    /**
     * The segment memberBrowse is camel-cased and is passed through exactly as written, at version
     * 2.1.
     */
    public static final String URL_GET_BROWSE_HISTORY = SERVER_URL_ADDITION + "mobile.memberBrowse.list.get" + "&version=2.1";



    /**
     * Pairs with URL_EXCHANGE_POINT below. Both sit under mobile.point.coupon and end in .get and
     * .exchange.
     */
    public static final String URL_GET_POINT_EXCHANGE_LIST = SERVER_URL_ADDITION + "mobile.point.coupon.get" + "&version=2.0";
    /**
     * The exchange action at 2.0, the same version as its list.
     */
    public static final String URL_EXCHANGE_POINT = SERVER_URL_ADDITION + "mobile.point.coupon.exchange" + "&version=2.0";

    /**
     * Uses mobile.area.warehouse.get. It is the only service under the mobile.area prefix in this
     * class.
     */
    public static final String URL_AREA_LOCATION_WAREHOUSE = SERVER_URL_ADDITION + "mobile.area.warehouse.get" + "&version=2.0";


    /**
     * Starts the mobile.member.group family. The group constants that follow share this prefix
     * with different trailing segments.
     */
    public static final String URL_GET_GROUP_MEMBER_INFO = SERVER_URL_ADDITION + "mobile.member.group.info" + "&version=2.0";
    //获取会员卡信息
    public static final String URL_GET_GROUP_MEMBER_CARD_DETAIL = SERVER_URL_ADDITION + "mobile.member.group.card.detail" + "&version=2.0";
    //会员卡解绑
    public static final String URL_GET_GROUP_MEMBER_CARD_UNBIND = SERVER_URL_ADDITION + "mobile.member.group.card.unbind" + "&version=2.0";
    //积分明细
    public static final String URL_GET_GROUP_MEMBER_COIN_LIST = SERVER_URL_ADDITION + "mobile.member.group.coin.list" + "&version=2.0";
    //成长值明细
    public static final String URL_GET_GROUP_MEMBER_GROWTH_LIST = SERVER_URL_ADDITION + "mobile.member.group.growth.list" + "&version=2.1";
    //余额明细
    public static final String URL_GET_GROUP_MEMBER_BALANCE_LIST = SERVER_URL_ADDITION + "mobile.member.group.card.balance.list" + "&version=2.0";
    //积分兑换区-规则和商品列表
    public static final String URL_GROUP_MEMBER_EXCHANGE_CARD_INFO = SERVER_URL_ADDITION + "mobile.member.group.card.integral.home" + "&version=2.0";
    //积分兑换
    public static final String URL_GROUP_MEMBER_EXCHANGE_CARD_POINT = SERVER_URL_ADDITION + "mobile.member.group.card.integral.exchange" + "&version=2.0";
    //获取会员卡二维码
    public static final String MEMBER_CODE = SERVER_URL_ADDITION + "api.member.code.get" + "&version=2.0";

    //会员码优惠券信息
    public static final String MEMBER_CODE_COUPON = SERVER_URL_ADDITION + "api.member.coupon.supermarket.list&version=2.0";
    //会员码更多增值信息
    public static final String MEMBER_CODE_MORE_COUPON = SERVER_URL_ADDITION + "api.member.supermarket.child.list&version=2.0";

    // 会员等级特权列表
    public static final String URL_GROUP_MEMBER_RANK_PRIVILEGE_LIST = SERVER_URL_ADDITION + "mobile.member.group.rank.privilege.list" + "&version=2.0";
    // 会员等级特权列表领取优惠券
    public static final String URL_GROUP_MEMBER_RANK_PRIVILEGE_Receive_coupon = SERVER_URL_ADDITION + "mobile.member.group.rank.privilege.gift.receive" + "&version=2.0";

    // 线上积分明细列表（不包括月积分）
    public static final String URL_GROUP_MEMBER_ONLINE_POINT_LIST = SERVER_URL_ADDITION + "mobile.member.group.integral.list" + "&version=2.0";

    // 分页查询积分商城商品（不包括月积分）
    public static final String URL_GROUP_MEMBER_MALL_HOME = SERVER_URL_ADDITION + "mobile.member.group.integral.shop.home" + "&version=2.0";
    // 兑换商品
    public static final String URL_GROUP_MEMBER_EXCHANGE_PRODUCT_LIST = SERVER_URL_ADDITION + "mobile.member.group.integral.shop.list" + "&version=2.0";
    /**
     * Exchange is at 2.1 and product detail at 2.2, while record list and verify stay at 2.0.
     * URL_GROUP_MEMBER_EXCHANGE_PRODUCT_LIST names mobile.member.group.integral.shop.list at 2.0,
     * and group_member_integral_product_list names the same service at 2.1.
     */
    public static final String URL_GROUP_MEMBER_EXCHANGE_PRODUCT = SERVER_URL_ADDITION + "mobile.member.group.integral.product.exchange" + "&version=2.1";
    /**
     * Detail at version 2.2, the highest in the integral product and record run.
     */
    public static final String URL_GROUP_MEMBER_GET_EXCHANGE_PRODUCT = SERVER_URL_ADDITION + "mobile.member.group.integral.product.detail" + "&version=2.2";
    /**
     * The record services share mobile.member.group.integral.record and end in .list, .detail and
     * .verify.
     */
    public static final String URL_GROUP_MEMBER_EXCHANGE_RECORD_LIST = SERVER_URL_ADDITION + "mobile.member.group.integral.record.list" + "&version=2.0";
    /**
     * Record detail at 2.1.
     */
    public static final String URL_GROUP_MEMBER_EXCHANGE_RECORD_DETAIL = SERVER_URL_ADDITION + "mobile.member.group.integral.record.detail" + "&version=2.1";
    /**
     * Verify at 2.0.
     */
    public static final String URL_GROUP_MEMBER_EXCHANGE_RECORD_VERIFY = SERVER_URL_ADDITION + "mobile.member.group.integral.record.verify" + "&version=2.0";

    // 用户每月积分乐园首页信息
    public static final String URL_GROUP_MEMBER_PARADISE_HOME = SERVER_URL_ADDITION + "mobile.member.group.integral.home" + "&version=2.1";
    // 领取抽奖转盘次数
    public static final String URL_GROUP_MEMBER_LOTTERY_SEND = SERVER_URL_ADDITION + "mobile.member.lottery.send" + "&version=2.0";
    // 记录抽中结果
    public static final String URL_GROUP_MEMBER_LOTTERY_RECORD = SERVER_URL_ADDITION + "mobile.member.lottery.record" + "&version=2.1";

    // 领取注册券
    public static final String receive_register_coupon = SERVER_URL_ADDITION + "mobile.reg.coupon.receive" + "&version=2.0";
    /**
     * The parking endpoints use mobile.park.*. All are at version 2.0 except
     * park_car_order_confirm at 2.2.
     */
    public static final String park_home = SERVER_URL_ADDITION + "mobile.park.home.get" + "&version=2.0";
    /**
     * Unbind and bind differ only in their last segment, .unbind and .bind.
     */
    public static final String park_unbind_car = SERVER_URL_ADDITION + "mobile.park.car.unbind" + "&version=2.0";
    /**
     * Bind counterpart of park_unbind_car, also at 2.0.
     */
    public static final String park_bind_car = SERVER_URL_ADDITION + "mobile.park.car.bind" + "&version=2.0";
    /**
     * The bound-car list uses mobile.park.car.list.
     */
    public static final String park_bind_car_list = SERVER_URL_ADDITION + "mobile.park.car.list" + "&version=2.0";
    // 车位优惠券列表
    public static final String park_car_coupon_home = SERVER_URL_ADDITION + "mobile.park.coupon.home" + "&version=2.0";
    // 车位优惠券列表
    public static final String park_car_coupon_list = SERVER_URL_ADDITION + "mobile.park.coupon.list" + "&version=2.0";
    // 车位优惠券使用
    public static final String park_car_order_use_coupon = SERVER_URL_ADDITION + "mobile.park.coupon.use" + "&version=2.0";
    // 车位列表
    public static final String park_car_lot_list = SERVER_URL_ADDITION + "mobile.park.lot.list" + "&version=2.0";
    // 车位停车券列表
    public static final String park_car_order_use_ticket = SERVER_URL_ADDITION + "mobile.park.order.ticket" + "&version=2.0";
    /**
     * The only parking endpoint above version 2.0.
     */
    public static final String park_car_order_confirm = SERVER_URL_ADDITION + "mobile.park.order.confirm" + "&version=2.2";
    /**
     * Order list under mobile.park.order, the same segment as confirm, pay and detail.
     */
    public static final String park_car_order_list = SERVER_URL_ADDITION + "mobile.park.order.list" + "&version=2.0";
    // 获取支付参数
    public static final String park_car_order_get_pay_param = SERVER_URL_ADDITION + "mobile.park.order.pay" + "&version=2.0";
    /**
     * Order detail through mobile.park.order.detail.
     */
    public static final String park_car_order_detail = SERVER_URL_ADDITION + "mobile.park.order.detail" + "&version=2.0";

    //订单图片
    public static final String URL_MESSAGE_GET_IMAGE = SERVER_URL_ADDITION + "mobile.im.msg.image" + "&version=2.0";
    //订单商品信息
    public static final String URL_MESSAGE_GET_PRODUCT = SERVER_URL_ADDITION + "mobile.im.msg.product" + "&version=2.0";

    //订单详情
    public static final String URL_MESSAGE_GET_ORDER = SERVER_URL_ADDITION + "mobile.im.msg.order" + "&version=2.0";
    //订单列表
    public static final String URL_MESSAGE_GET_ORDER_LIST = SERVER_URL_ADDITION + "mobile.im.msg.orders" + "&version=2.0";

    //获取到会员信息
    public static final String URL_GET_GROUP_MEMBER_HOME_INFO = SERVER_URL_ADDITION + "mobile.member.group.home" + "&version=2.1";

    //签到
    public static final String URL_GROUP_MEMBER_DAY_SIGN = SERVER_URL_ADDITION + "mobile.member.task.sign.in" + "&version=2.0";
    /**
     * Two families of sign-in services coexist. This one is mobile.member.task.*, and the DAY_SIGN
     * constants below are api.member.task.*, so each constant chooses its family explicitly.
     */
    public static final String URL_GROUP_MEMBER_DAY_SIGN_HOME = SERVER_URL_ADDITION + "mobile.member.task.sign.home" + "&version=2.0";
    /**
     * The api counterpart of URL_GROUP_MEMBER_DAY_SIGN_HOME. The trailing task.sign.home is the
     * same, but the prefix differs.
     */
    public static final String DAY_SIGN_HOME = SERVER_URL_ADDITION + "api.member.task.sign.home" + "&version=2.0";
    /**
     * Product list under api.member.task.signin, where signin is one segment.
     */
    public static final String DAY_SIGN_PRODUCT_LIST = SERVER_URL_ADDITION + "api.member.task.signin.product.list" + "&version=2.0";
    /**
     * Signs in through api.member.task.signin. The mobile family uses task.sign.in instead.
     */
    public static final String DAY_SIGN = SERVER_URL_ADDITION + "api.member.task.signin" + "&version=2.0";
    /**
     * Repair sign-in uses api.member.task.repair.signin, where the repair segment comes before
     * signin.
     */
    public static final String DAY_SIGN_COUNTER_SIGN = SERVER_URL_ADDITION + "api.member.task.repair.signin" + "&version=2.0";
    /**
     * Card lookup under api.member.task.signin.card. The send and check constants below extend
     * this name.
     */
    public static final String DAY_SIGN_COUNTER_SIGN_CARD_GET = SERVER_URL_ADDITION + "api.member.task.signin.card" + "&version=2.0";
    /**
     * Adds .send to the card service name of DAY_SIGN_COUNTER_SIGN_CARD_GET.
     */
    public static final String DAY_SIGN_COUNTER_SIGN_CARD_SEND = SERVER_URL_ADDITION + "api.member.task.signin.card.send" + "&version=2.0";
    /**
     * Adds .check to the same card service name.
     */
    public static final String DAY_SIGN_COUNTER_SIGN_CHECK = SERVER_URL_ADDITION + "api.member.task.signin.card.check" + "&version=2.0";
    /**
     * Extends the DAY_SIGN_HOME service name with .month.
     */
    public static final String DAY_SIGN_MONTH = SERVER_URL_ADDITION + "api.member.task.sign.home.month" + "&version=2.0";
    /**
     * The special sign activity uses api.member.task.sign.special.home.
     */
    public static final String SIGN_ACTIVITY_HOME = SERVER_URL_ADDITION + "api.member.task.sign.special.home" + "&version=2.0";
    /**
     * Product list for the same special prefix, ending in .product.list.
     */
    public static final String SIGN_ACTIVITY_PRODUCT_LIST = SERVER_URL_ADDITION + "api.member.task.sign.special.product.list" + "&version=2.0";

    /**
     * Task centre through mobile.member.task.center.
     */
    public static final String URL_GROUP_MEMBER_TASK_CENTRE = SERVER_URL_ADDITION + "mobile.member.task.center" + "&version=2.0";
    //分享成功调用统计
    public static final String URL_GROUP_MEMBER_TASK_SHARE = SERVER_URL_ADDITION + "mobile.member.task.day.share" + "&version=2.0";
    // 商家分享优惠券
    public static final String URL_SHARE_SEND_COUPONS = SERVER_URL_ADDITION + "mobile.couponCode.info.add" + "&version=2.0";
    // 商家收藏
    public static final String URL_MERCHANT_FAVORITE = SERVER_URL_ADDITION + "mobile.merchant.favorite.get" + "&version=2.0";
    // 解除商家收藏
    public static final String URL_MERCHANT_COLLECTION_DELETE = SERVER_URL_ADDITION + "mobile.merchant.favorite.delete" + "&version=2.0";


    /**
     * 新店铺
     **/
    public static final String URL_GET_STORE_LIST = SERVER_URL_ADDITION + "mobile.self.store.list" + "&version=2.0"; // 门店列表

    /**
     * 微信授权
     **/
    public static final String URL_JML_CHECK = SERVER_URL_ADDITION + "mobile.member.jml.check" + "&version=2.0"; // 自动登录
    /**
     * bind_mobile and bind_mobile_third name the same service, mobile.member.bind.mobile, at 2.0
     * and 2.1. bind_mobile_check appends .check and stays at 2.0.
     */
    public static final String bind_mobile = SERVER_URL_ADDITION + "mobile.member.bind.mobile" + "&version=2.0"; // 绑定手机号
    public static final String bind_mobile_check = SERVER_URL_ADDITION + "mobile.member.bind.mobile.check" + "&version=2.0"; // 绑定手机号
    public static final String bind_mobile_third = SERVER_URL_ADDITION + "mobile.member.bind.mobile" + "&version=2.1"; // 绑定手机号
    /**
     * The jml services share mobile.member.jml and end in .auth, .reg and .bind. URL_JML_CHECK
     * above ends in .check.
     */
    public static final String URL_JML_AUTHORIZE = SERVER_URL_ADDITION + "mobile.member.jml.auth" + "&version=2.0"; // 微信授权
    public static final String URL_JML_REGISTER = SERVER_URL_ADDITION + "mobile.member.jml.reg" + "&version=2.0"; // 微信授权
    public static final String URL_JML_BIND = SERVER_URL_ADDITION + "mobile.member.jml.bind" + "&version=2.0"; // 微信授权
    /**
     * Registers through mobile.member.group.reg, separate from URL_MEMBER_REGISTER's
     * mobile.member.do.reg.
     */
    public static final String URL_REGISTER_GROUP_MEMBER = SERVER_URL_ADDITION + "mobile.member.group.reg" + "&version=2.0"; // 注册会员
    /**
     * Binds a card through mobile.member.group.card.bind, under the same card segment as the group
     * card detail and unbind constants.
     */
    public static final String URL_GROUP_MEMBER_BIND_CARD = SERVER_URL_ADDITION + "mobile.member.group.card.bind" + "&version=2.0"; // 绑定会员


    /**
     * 推送
     **/
    public static final String URL_REGISTER_PUSH = SERVER_URL_ADDITION + "mobile.member.push.reg" + "&version=2.2"; // 注册push码
    /**
     * Clearing is at 2.1 while registration above is at 2.2, and the names differ in .reg and
     * .clear.
     */
    public static final String URL_UNREGISTER_MI_PUSH = SERVER_URL_ADDITION + "mobile.member.push.clear" + "&version=2.1"; // 清除push码


    /**
     * Shortest service name in the class, mobile.scan, with no further segments.
     */
    public static final String URL_GET_SCAN_RESULT = SERVER_URL_ADDITION + "mobile.scan" + "&version=2.0";



//    分享
    public static final String URL_GET_SHARE_INFO = SERVER_URL_ADDITION + "mobile.share.info.get" + "&version=2.0";
    /**
     * Uses mobile.promoter.web.wxcode. The three share constants after it use
     * mobile.promoter.share.wxcode instead.
     */
    public static final String SHARE_WEB_PRODUCT = SERVER_URL_ADDITION + "mobile.promoter.web.wxcode" + "&version=2.0";
    /**
     * share_code, share_invite_friend and share_code_village name the same service and differ only
     * in version: 2.0, 2.1 and 2.2.
     */
    public static final String share_code = SERVER_URL_ADDITION + "mobile.promoter.share.wxcode" + "&version=2.0";
    public static final String share_invite_friend = SERVER_URL_ADDITION + "mobile.promoter.share.wxcode" + "&version=2.1";
    public static final String share_code_village = SERVER_URL_ADDITION + "mobile.promoter.share.wxcode" + "&version=2.2";



//    广告
    public static final String URL_GET_GUIDE_INFO = SERVER_URL_ADDITION + "mobile.sale.info.get" + "&version=2.0";
    /**
     * Diary list under mobile.sale, the same prefix as the guide info above.
     */
    public static final String URL_GET_GUIDE_TALK_LIST = SERVER_URL_ADDITION + "mobile.sale.diary.list" + "&version=2.0";
    /**
     * Like and unlike share mobile.sale and end in do.like and cancel.like.
     */
    public static final String URL_DO_PRAISE = SERVER_URL_ADDITION + "mobile.sale.do.like" + "&version=2.0";
    public static final String URL_CANCEL_PRAISE = SERVER_URL_ADDITION + "mobile.sale.cancel.like" + "&version=2.0";



//    优惠券
    public static final String URL_GET_COUPON = SERVER_URL_ADDITION + "mobile.self.coupon.get" + "&version=2.0";
    /**
     * Coupon home through mobile.coupon.home.get, separate from the centre home
     * mobile.center.coupon.home.
     */
    public static final String URL_TICKET_MINE_HOME = SERVER_URL_ADDITION + "mobile.coupon.home.get" + "&version=2.0";
    /**
     * Activation uses mobile.coupon.code.activate, at 2.0.
     */
    public static final String URL_TICKET_ACTIVATE = SERVER_URL_ADDITION + "mobile.coupon.code.activate" + "&version=2.0";
    /**
     * Delete uses the couponCode segment, shared with URL_SHARE_SEND_COUPONS rather than with the
     * coupon segment of its neighbours.
     */
    public static final String URL_TICKET_DELETE = SERVER_URL_ADDITION + "mobile.couponCode.info.delete" + "&version=2.0";
    /**
     * The coupon list is at 2.2 and the mine list below at 2.3, while home, activate and delete
     * stay at 2.0.
     */
    public static final String URL_GET_COUPON_LIST = SERVER_URL_ADDITION + "mobile.self.coupon.list" + "&version=2.2";
    /**
     * Mine list at 2.3, the highest version among these coupon constants.
     */
    public static final String URL_TICKET_MINE_LIST = SERVER_URL_ADDITION + "mobile.coupon.list.get" + "&version=2.3";
    /**
     * The coupon centre services share mobile.center.coupon and end in .home, .receive and .list.
     */
    public static final String URL_TICKET_CENTER_HOME = SERVER_URL_ADDITION + "mobile.center.coupon.home" + "&version=2.0";
    public static final String URL_TICKET_RECEIVE = SERVER_URL_ADDITION + "mobile.center.coupon.receive" + "&version=2.0";
    /**
     * Centre list at 2.2, above its home and receive services at 2.0.
     */
    public static final String URL_TICKET_CENTER_LIST = SERVER_URL_ADDITION + "mobile.center.coupon.list" + "&version=2.2";



//    竞拍
    public static final String URL_AUCTION_LIST = SERVER_URL_ADDITION + "mobile.bit.product.list" + "&version=2.0";
    /**
     * The auction services use the mobile.bit.product prefix.
     */
    public static final String URL_AUCTION_PRODUCT_DETAIL = SERVER_URL_ADDITION + "mobile.bit.product.detail" + "&version=2.0";
    /**
     * Bidding uses mobile.bit.product.price. The price history below adds .list.
     */
    public static final String URL_AUCTION_PRODUCT_BID = SERVER_URL_ADDITION + "mobile.bit.product.price" + "&version=2.0";
    /**
     * Extends the list service of URL_AUCTION_LIST with .join.
     */
    public static final String URL_AUCTION_PRODUCT_JOIN_BID = SERVER_URL_ADDITION + "mobile.bit.product.list.join" + "&version=2.0";
    /**
     * Adds .list to the bidding service name.
     */
    public static final String URL_AUCTION_PRODUCT_PRICE_LIST = SERVER_URL_ADDITION + "mobile.bit.product.price.list" + "&version=2.0";




////////////////////////////////////////////外卖点餐相关////////////////////////////////////////
////////////////////////////////////////////////////////////////////////////////////////////////////


    public static final String URL_TAKE_OUT_HOME = SERVER_URL_ADDITION + "wm.home.info.get" + "&version=2.0";
    /**
     * Take-out home, search, cart info, order confirmation and creation use the wm. prefix. Cart
     * item and merchant operations in this section use mobile.cart and mobile.merchant.
     */
    public static final String URL_TAKE_OUT_HOME_LIST = SERVER_URL_ADDITION + "wm.home.info.list" + "&version=2.0";
    /**
     * Cart count at 2.1 through wm.home.cart.count.get.
     */
    public static final String URL_TAKE_OUT_HOME_CART = SERVER_URL_ADDITION + "wm.home.cart.count.get" + "&version=2.1";
    /**
     * Search uses wm.search.info.get. The merchant search below uses
     * mobile.merchant.search.info.get.
     */
    public static final String URL_TAKE_OUT_SEARCH = SERVER_URL_ADDITION + "wm.search.info.get" + "&version=2.1";
    /**
     * Take-out cart content through wm.cart.info.get at 2.1.
     */
    public static final String URL_TAKE_OUT_CART = SERVER_URL_ADDITION + "wm.cart.info.get" + "&version=2.1";
    /**
     * The cart item services here use mobile.cart.item.*. That is separate from
     * mobile.merge.cart.item.* in the main cart, although both run at 2.1.
     */
    public static final String URL_TAKE_OUT_CART_CHECK_ITEM = SERVER_URL_ADDITION + "mobile.cart.item.check" + "&version=2.1";
    /**
     * Quantity update at 2.1. The merchant cart's own quantity service below is at 2.0.
     */
    public static final String URL_TAKE_OUT_CART_UPDATE_QUANTITY = SERVER_URL_ADDITION + "mobile.cart.item.quantity.update" + "&version=2.1";
    /**
     * Specification change under mobile.cart.item.specifics.
     */
    public static final String URL_TAKE_OUT_CART_UPDATE_SPEC = SERVER_URL_ADDITION + "mobile.cart.item.specifics.update" + "&version=2.1";
    /**
     * Delete under the same mobile.cart.item prefix.
     */
    public static final String URL_TAKE_OUT_CART_DELETE_ITEM = SERVER_URL_ADDITION + "mobile.cart.item.delete" + "&version=2.1";
    /**
     * Merchant home at 2.1.
     */
    public static final String URL_TAKE_OUT_MERCHANT_HOME = SERVER_URL_ADDITION + "mobile.merchant.home" + "&version=2.1";
    /**
     * Merchant cart at 2.0.
     */
    public static final String URL_TAKE_OUT_MERCHANT_CART = SERVER_URL_ADDITION + "mobile.merchant.cart" + "&version=2.0";
    /**
     * Quantity update for the merchant cart through mobile.merchant.cart.item.quantity.update.
     */
    public static final String URL_MERCHANT_CART_UPDATE_QUANTITY = SERVER_URL_ADDITION + "mobile.merchant.cart.item.quantity.update" + "&version=2.0";
    /**
     * Merchant search at 2.1, whose name ends in .search.info.get.
     */
    public static final String URL_TAKE_OUT_MERCHANT_SEARCH = SERVER_URL_ADDITION + "mobile.merchant.search.info.get" + "&version=2.1";
    /**
     * At 2.2, the highest version in the take-out section.
     */
    public static final String URL_TAKE_OUT_MERCHANT_HOME_PRODUCT_LIST = SERVER_URL_ADDITION + "mobile.merchant.label.products" + "&version=2.2";
    /**
     * Comment summary through mobile.merchant.comment. The list adds .query.
     */
    public static final String URL_TAKE_OUT_MERCHANT_COMMENT_INFO = SERVER_URL_ADDITION + "mobile.merchant.comment" + "&version=2.0";
    /**
     * Comment list at 2.0.
     */
    public static final String URL_TAKE_OUT_MERCHANT_COMMENT_LIST = SERVER_URL_ADDITION + "mobile.merchant.comment.query" + "&version=2.0";

    /**
     * Order confirmation under the wm. prefix, separate from mobile.order.merge.confirm used for
     * regular orders.
     */
    public static final String URL_TAKE_OUT_GET_CONFIRM_ORDER = SERVER_URL_ADDITION + "wm.order.confirm.get" + "&version=2.0";
    /**
     * Extends mobile.order.merge.confirm, the service of URL_GET_CONFIRM_ORDER, with .picktime.
     */
    public static final String confirm_order_pick_up_time = SERVER_URL_ADDITION + "mobile.order.merge.confirm.picktime" + "&version=2.0";
    /**
     * Creation service wm.order.create.get, at 2.0.
     */
    public static final String URL_TAKE_OUT_CREATE_ORDER = SERVER_URL_ADDITION + "wm.order.create.get" + "&version=2.0";
    /**
     * Coupon receipt under mobile.merchant.coupon.receive.
     */
    public static final String URL_TAKE_OUT_PICK_COUPON = SERVER_URL_ADDITION + "mobile.merchant.coupon.receive" + "&version=2.0";
    /**
     * The three coupon product constants share api.member.coupon.product and end in .list, .cart
     * and .filter.
     */
    public static final String coupon_product_list = SERVER_URL_ADDITION + "api.member.coupon.product.list" + "&version=2.0";
    /**
     * Cart variant at 2.0.
     */
    public static final String coupon_product_list_cart = SERVER_URL_ADDITION + "api.member.coupon.product.cart" + "&version=2.0";
    /**
     * Filter variant at 2.0.
     */
    public static final String coupon_product_filter = SERVER_URL_ADDITION + "api.member.coupon.product.filter" + "&version=2.0";
    /**
     * 自动结账
     */

    public static final String URL_AUTO_PAY_GET_ORDER_LIST = SERVER_URL_ADDITION + "mobile.self.order.list" + "&version=2.0";

    /**
     * Cart list of the mobile.self.cart family used in this section.
     */
    public static final String URL_AUTO_PAY_CART_LIST = SERVER_URL_ADDITION + "mobile.self.cart.list" + "&version=2.0";

    /**
     * Creates a cart through mobile.self.cart.create.
     */
    public static final String URL_CREATE_TEMP_CART = SERVER_URL_ADDITION + "mobile.self.cart.create" + "&version=2.0";

    /**
     * Order creation under mobile.self.order, separate from api.order.create.
     */
    public static final String URL_AUTO_PAY_CREATE_ORDER = SERVER_URL_ADDITION + "mobile.self.order.create" + "&version=2.0";

    /**
     * Confirmation under mobile.self.order.confirm.
     */
    public static final String URL_AUTO_PAY_CONFIRM_ORDER = SERVER_URL_ADDITION + "mobile.self.order.confirm" + "&version=2.0";

    /**
     * Delete under mobile.self.cart.delete.
     */
    public static final String URL_AUTO_PAY_DELETE_PRODUCT = SERVER_URL_ADDITION + "mobile.self.cart.delete" + "&version=2.0";

    /**
     * Quantity update through mobile.self.cart.update.
     */
    public static final String URL_AUTO_PAY_UPDATE_QUANTITY = SERVER_URL_ADDITION + "mobile.self.cart.update" + "&version=2.0";

    /**
     * Reset through mobile.self.cart.reset.
     */
    public static final String URL_AUTO_PAY_RESET_QUANTITY = SERVER_URL_ADDITION + "mobile.self.cart.reset" + "&version=2.0";

    /**
     * Check through mobile.self.cart.check.
     */
    public static final String URL_AUTO_PAY_CHECK_CART = SERVER_URL_ADDITION + "mobile.self.cart.check" + "&version=2.0";

    /**
     * Uses mobile.self.add.bag, which lies outside the mobile.self.cart segment of its neighbours.
     */
    public static final String URL_AUTO_PAY_ADD_CART_BAG = SERVER_URL_ADDITION + "mobile.self.add.bag" + "&version=2.0";

    /**
     * Clear is at 2.1, the only mobile.self.cart service in this section above 2.0.
     */
    public static final String URL_AUTO_PAY_CLEAR_CART = SERVER_URL_ADDITION + "mobile.self.cart.clear" + "&version=2.1";

    /**
     * Holds the same string as URL_ORDER_DELETE, mobile.order.info.delete at 2.0, not a
     * mobile.self.order service.
     */
    public static final String URL_AUTO_PAY_ORDER_DELETE = SERVER_URL_ADDITION + "mobile.order.info.delete" + "&version=2.0";

    public static final String URL_AUTO_PAY_ORDER_CANCEL = SERVER_URL_ADDITION + "mobile.self.order.cancle" + "&version=2.0";

    /**
     * Holds the same string as URL_ORDER_CANCEL_REASON.
     */
    public static final String URL_AUTO_PAY_ORDER_CANCEL_REASONS = SERVER_URL_ADDITION + "mobile.cancel.reason.list" + "&version=2.0";

    /**
     * Detail under mobile.self.order.detail.
     */
    public static final String URL_AUTO_PAY_ORDER_DETAIL = SERVER_URL_ADDITION + "mobile.self.order.detail" + "&version=2.0";

    /**
     * Uses mobile.merchant.search, a shorter name than mobile.merchant.search.info.get in
     * URL_TAKE_OUT_MERCHANT_SEARCH.
     */
    public static final String URL_SEARCH_MERCHANT_LIST = SERVER_URL_ADDITION + "mobile.merchant.search" + "&version=2.0";

    /**
     * Postage detail through mobile.product.postage.detail.
     */
    public static final String URL_PRODUCT_POSTAGE = SERVER_URL_ADDITION + "mobile.product.postage.detail" + "&version=2.0";

    /**
     * 自动结账
     */

    public static final String URL_GET_PRODUCT_INFO = SERVER_URL_ADDITION + "mobile.self.product.get" + "&version=2.0";


    /**
     * 直播
     */

    public static final String URL_LIVE_INFO_LIST = SERVER_URL_ADDITION + "mobile.live.info.list" + "&version=2.0";


    /**
     * Live home information through mobile.live.home.info.
     */
    public static final String URL_LIVE_INFO = SERVER_URL_ADDITION + "mobile.live.home.info" + "&version=2.0";

    /**
     * Category list under mobile.live.category.
     */
    public static final String URL_LIVE_CATEGORY_LIST = SERVER_URL_ADDITION + "mobile.live.category.list" + "&version=2.0";


    /**
     * Uses mobile.live.love.get.
     */
    public static final String URL_LIVE_LOVE = SERVER_URL_ADDITION + "mobile.live.love.get" + "&version=2.0";
    /**
     * Welcome message through mobile.live.welcome.msg.
     */
    public static final String URL_LIVE_WELCOME = SERVER_URL_ADDITION + "mobile.live.welcome.msg" + "&version=2.0";
    /**
     * Sends through mobile.live.msg.send. IM sending below uses mobile.im.msg.send instead.
     */
    public static final String URL_LIVE_SEND_MESSAGE = SERVER_URL_ADDITION + "mobile.live.msg.send" + "&version=2.0";


    /**
     * IM
     */

    public static final String URL_MESSAGE_DELETE = SERVER_URL_ADDITION + "mobile.message.info.delete" + "&version=2.0";
    /**
     * Contact delete under mobile.im.contact, while URL_MESSAGE_DELETE above uses
     * mobile.message.info.delete.
     */
    public static final String URL_MESSAGE_DELETE_CONTACT = SERVER_URL_ADDITION + "mobile.im.contact.delete" + "&version=2.0";
    /**
     * Contact list under mobile.im.contact.
     */
    public static final String URL_MESSAGE_INTERACT_LIST = SERVER_URL_ADDITION + "mobile.im.contact.list" + "&version=2.0";
    /**
     * History at 2.1.
     */
    public static final String URL_MESSAGE_INTERACT_HISTORY_LIST = SERVER_URL_ADDITION + "mobile.im.msg.history" + "&version=2.1";
    /**
     * IM send at 2.1.
     */
    public static final String URL_MESSAGE_INTERACT_SEND = SERVER_URL_ADDITION + "mobile.im.msg.send" + "&version=2.1";
    /**
     * Recall maps to mobile.im.msg.delete at 2.0.
     */
    public static final String URL_MESSAGE_RECALL = SERVER_URL_ADDITION + "mobile.im.msg.delete" + "&version=2.0";

    /**
     * The system message list uses mobile.message at 2.1, separate from the mobile.im family.
     */
    public static final String URL_MESSAGE_SYSTEM_LIST = SERVER_URL_ADDITION + "mobile.message.list.get" + "&version=2.1";
    /**
     * Read marking through mobile.message.info.read at 2.1.
     */
    public static final String URL_MESSAGE_READ = SERVER_URL_ADDITION + "mobile.message.info.read" + "&version=2.1";


    /**
     * 订单
     */

    public static final String URL_ORDER_LOGISTICS = SERVER_URL_ADDITION + "mobile.order.deliveryInfo.get" + "&version=2.2";
    /**
     * Reorder through mobile.order.info.again.
     */
    public static final String URL_ORDER_BUY_AGAIN = SERVER_URL_ADDITION + "mobile.order.info.again" + "&version=2.0";

    /**
     * 校验token
     */
    public static final String verify_token = SERVER_URL_ADDITION + "mobile.unify.token.service" + "&version=2.1";



   /**
    * Sits under mobile.home, beside the mobile.home.secKill.get service of URL_GET_SECOND_KILL.
    */
   public static final String HOME_SALE_SPECIAL = SERVER_URL_ADDITION + "mobile.home.day.sale" + "&version=2.0";

    /**
     * Recommended products under api.home.product.list.
     */
    public static final String HOME_INDEX_RECOMMEND_PRODUCT = SERVER_URL_ADDITION + "api.home.product.list" + "&version=2.0";


    /**
     * Merchant favourites list at 2.1. URL_MERCHANT_FAVORITE and URL_MERCHANT_COLLECTION_DELETE
     * end in .get and .delete under the same prefix at 2.0.
     */
    public static final String URL_GET_MERCHANT_COLLECTION = SERVER_URL_ADDITION + "mobile.merchant.favorite.list" + "&version=2.1";


    // 注销退刷接口
    public static final String wallet_one_card_retreat = SERVER_URL_ADDITION + "mobile.store.card.change" + "&version=2.0";
    // 查询不可换卡列表接口
    public static final String wallet_one_card_check = SERVER_URL_ADDITION + "mobile.store.card.check" + "&version=2.0";
    // 钱包首页一卡换
    public static final String wallet_one_card_home = SERVER_URL_ADDITION + "mobile.store.card.home" + "&version=2.0";



    // 支付参数
    public static final String pay_parameters = SERVER_URL_ADDITION + "mobile.pay.parameters.get" + "&version=2.4";
    // 支付结果
    public static final String pay_success_info = SERVER_URL_ADDITION + "mobile.pay.success.get" + "&version=2.1";
    // 提交订单后结果
    public static final String pay_create_order_result = SERVER_URL_ADDITION + "mobile.pay.list.get" + "&version=2.9";

    /**
     * Payment check through mobile.pay.order.check at 2.0, while the other pay services above are
     * at 2.1 to 2.9.
     */
    public static final String pay_check = SERVER_URL_ADDITION + "mobile.pay.order.check" + "&version=2.0";


    /**
     * 个人中心
     */

    public static final String mine_home = SERVER_URL_ADDITION + "api.member.home" + "&version=2.2";


    /**
     * Settings use api.member.settle.home at 2.1, beside mine_home's api.member.home at 2.2.
     */
    public static final String mine_setting = SERVER_URL_ADDITION + "api.member.settle.home" + "&version=2.1";
    /**
     * The three autonym constants share api.member.autonym and end in .add, .check and .detail.
     */
    public static final String member_autonym_add = SERVER_URL_ADDITION + "api.member.autonym.add" + "&version=2.0";
    /**
     * Check at 2.0.
     */
    public static final String member_autonym_check = SERVER_URL_ADDITION + "api.member.autonym.check" + "&version=2.0";
    /**
     * Detail at 2.0.
     */
    public static final String member_autonym_info = SERVER_URL_ADDITION + "api.member.autonym.detail" + "&version=2.0";

    /**
     * 钱包
     */
    public static final String wallet_home = SERVER_URL_ADDITION + "api.money.asset.home" + "&version=2.0";
    // 储值卡首页
    public static final String wallet_store_value_card_home = SERVER_URL_ADDITION + "api.money.card.home" + "&version=2.0";
    // 储值卡详情
    public static final String wallet_store_value_card_detail = SERVER_URL_ADDITION + "api.money.card.detail" + "&version=2.0";
    // 储值卡明细列表
    public static final String wallet_store_value_card_detail_list = SERVER_URL_ADDITION + "api.money.card.balance.list" + "&version=2.0";
    // 储值卡同步
    public static final String wallet_store_value_card_detail_sync = SERVER_URL_ADDITION + "api.money.card.sync" + "&version=2.0";
    // 储值卡解绑
    public static final String wallet_store_value_card_detail_unbind = SERVER_URL_ADDITION + "api.money.card.unbind" + "&version=2.0";
    // 储值卡转入
    public static final String wallet_store_value_card_transfer_into = SERVER_URL_ADDITION + "api.money.card.transfer" + "&version=2.0";
    // 储值卡二卡一证获取验证码
    public static final String wallet_store_value_card_bind_get_captcha = SERVER_URL_ADDITION + "api.money.card.captcha.send" + "&version=2.0";
    // 储值卡二卡一证验证
    public static final String wallet_store_value_card_bind_captcha = SERVER_URL_ADDITION + "api.money.card.captcha.bind" + "&version=2.0";
    // 储值卡绑定密码
    public static final String wallet_store_value_card_bind_password = SERVER_URL_ADDITION + "api.money.card.pwd.bind" + "&version=2.0";
    // 钱交易明细详情
    public static final String wallet_trade_detail = SERVER_URL_ADDITION + "mobile.member.money.trade.order.detail" + "&version=2.0";
    // 可用商家筛选列表
    public static final String wallet_merchant_list_filter = SERVER_URL_ADDITION + "api.money.merchant.list.filter" + "&version=2.0";
    // 可用商家详情
    public static final String wallet_merchant_detail = SERVER_URL_ADDITION + "api.money.merchant.detail" + "&version=2.0";
    // 获取商家列表
    public static final String wallet_merchant_list = SERVER_URL_ADDITION + "api.money.merchant.list" + "&version=2.0";
    // 获取我的商家列表
    public static final String wallet_home_merchant_list = SERVER_URL_ADDITION + "api.money.merchant.my.list" + "&version=2.0";
    // 收藏商户
    public static final String wallet_merchant_collect = SERVER_URL_ADDITION + "api.money.merchant.collect" + "&version=2.0";
    // 取消收藏
    public static final String wallet_merchant_cancel_collect = SERVER_URL_ADDITION + "api.money.merchant.cancel" + "&version=2.0";
    // 红包列表
    public static final String wallet_red_packet_list = SERVER_URL_ADDITION + "mobile.member.money.red.list" + "&version=2.0";
    // 余额明细列表
    public static final String wallet_balance_list = SERVER_URL_ADDITION + "api.money.bill.list" + "&version=2.0";
    // 余额明细视图首页
    public static final String wallet_balance_home = SERVER_URL_ADDITION + "mobile.member.money.balance.home" + "&version=2.1";
    // 门店余额明细
    public static final String wallet_balance_home_mine = SERVER_URL_ADDITION + "api.money.balance.home" + "&version=2.0";
    // 账单
    public static final String wallet_bill_list = SERVER_URL_ADDITION + "api.money.bill.list" + "&version=2.1";
    // 在线/线下小计账单明细列表
    public static final String wallet_balance_mine = SERVER_URL_ADDITION + "mobile.member.money.balance.list" + "&version=2.0";
    // 注销二维码
    public static final String wallet_pay_code_close = SERVER_URL_ADDITION + "mobile.member.money.order.close" + "&version=2.0";
    // 密码支付
    public static final String wallet_password_pay = SERVER_URL_ADDITION + "mobile.member.money.balance.code.pay" + "&version=2.0";
    // 二维码check
    public static final String wallet_check_pay_code = SERVER_URL_ADDITION + "mobile.member.money.balance.code.check" + "&version=2.1";
    // 获取支付二维码
    public static final String wallet_pay_code = SERVER_URL_ADDITION + "mobile.member.money.balance.code" + "&version=2.1";
    // 立即充值
    public static final String wallet_recharge = SERVER_URL_ADDITION + "mobile.member.money.balance.recharge.order.pay" + "&version=2.0";
    // 获取订单详情
    public static final String wallet_recharge_detail = SERVER_URL_ADDITION + "mobile.member.money.recharge.order.detail" + "&version=2.0";
    // 钱包储值
    public static final String wallet_recharge_home = SERVER_URL_ADDITION + "api.money.balance.recharge.home" + "&version=2.0";
    // 自定义充值
    public static final String wallet_recharge_other = SERVER_URL_ADDITION + "mobile.member.money.balance.recharge.amount" + "&version=2.0";
    // 面对面支付
    public static final String pay_face_confirm = SERVER_URL_ADDITION + "api.money.face.confirm" + "&version=2.0";
    /**
     * Face home under api.money.face, the same as the confirm and pay services around it.
     */
    public static final String pay_face_home = SERVER_URL_ADDITION + "api.money.face.home" + "&version=2.0";
    // 面对面支付
    public static final String pay_face_in = SERVER_URL_ADDITION + "api.money.face.pay" + "&version=2.1";


    /**
     * 礼品卡
     */
    // 礼品卡首页
    public static final String gift_card_buy_home = SERVER_URL_ADDITION + "mobile.gift.card.home" + "&version=2.0";
    // 礼品卡订单确认
    public static final String gift_card_order_confirm = SERVER_URL_ADDITION + "mobile.gift.card.order.confirm" + "&version=2.0";
    // 礼品卡订单详情
    public static final String gift_card_order_detail = SERVER_URL_ADDITION + "mobile.gift.card.order.detail" + "&version=2.0";
    // 礼品卡订单详情赠送记录列表
    public static final String gift_card_order_detail_record_list = SERVER_URL_ADDITION + "mobile.gift.card.order.receive.list" + "&version=2.0";
    // 礼品卡订单开发票
    public static final String gift_card_order_invoice_open = SERVER_URL_ADDITION + "mobile.gift.card.order.invoice" + "&version=2.0";
    // 礼品卡订单开发票初始化
    public static final String gift_card_order_invoice_home = SERVER_URL_ADDITION + "mobile.gift.card.order.invoice.home" + "&version=2.0";
    // 礼品卡订单列表
    public static final String gift_card_order_list = SERVER_URL_ADDITION + "mobile.gift.card.order.list" + "&version=2.0";
    // 礼品卡订单支付
    public static final String gift_card_order_pay = SERVER_URL_ADDITION + "mobile.gift.card.order.pay" + "&version=2.0";
    // 礼品卡领取记录-详情
    public static final String gift_card_mine_detail = SERVER_URL_ADDITION + "mobile.gift.card.receive.detail" + "&version=2.0";
    // 礼品卡领取记录-首页
    public static final String gift_card_mine_home = SERVER_URL_ADDITION + "mobile.gift.card.receive.list.home" + "&version=2.0";
    // 礼品卡领取记录-已领取列表
    public static final String gift_card_mine_list = SERVER_URL_ADDITION + "mobile.gift.card.receive.list" + "&version=2.0";
    // 礼品卡领取记录-餐包充值
    public static final String gift_card_mine_recharge = SERVER_URL_ADDITION + "mobile.gift.card.receive.recharge" + "&version=2.0";
    // 礼品卡订单待支付
    public static final String gift_card_order_list_item_pay = SERVER_URL_ADDITION + "mobile.gift.card.order.pay.wait" + "&version=2.0";
    // 礼品卡支付方式
    public static final String gift_card_order_list_pay_method = SERVER_URL_ADDITION + "mobile.gift.card.order.pay.method" + "&version=2.0";



    /**
     * 会员卡
     */
    // 获取毫豆列表
    public static final String group_member_card_online_ticket_list = SERVER_URL_ADDITION + "api.store.ticket.list" + "&version=2.0";
    // 获取毫豆详情
    public static final String group_member_card_online_ticket_detail = SERVER_URL_ADDITION + "api.store.ticket.detail" + "&version=2.0";
    // 获取会员卡列表
    public static final String group_member_card_list = SERVER_URL_ADDITION + "api.group.card.list" + "&version=2.0";
    // 获取会员卡积分商城列表
    public static final String group_member_point_mall = SERVER_URL_ADDITION + "api.group.card.mall.month.integral" + "&version=2.0";
    // 获取会员卡超市豆列表
    public static final String group_member_point_supermarket = SERVER_URL_ADDITION + "api.group.card.store.month.integral" + "&version=2.0";
    // 抽奖领取转盘次数
    public static final String group_member_lottery_home = SERVER_URL_ADDITION + "mobile.member.lottery.home" + "&version=2.1";
    // 抽奖转盘抽奖结果
    public static final String group_member_draw_lottery = SERVER_URL_ADDITION + "mobile.member.lottery.draw" + "&version=2.1";
    // 积分兑换商品列表
    public static final String group_member_integral_product_list = SERVER_URL_ADDITION + "mobile.member.group.integral.shop.list" + "&version=2.1";

    /**
     * 购物车
     */
    public static final String index_cart_count = SERVER_URL_ADDITION + "mobile.merge.cart.item.count" + "&version=2.0";

    /**
     * 时光广场
     */
    public static final String time_square_home = SERVER_URL_ADDITION + "api.market.home.data" + "&version=2.0";
    // 品牌导购
    public static final String time_square_brand_guide_home = SERVER_URL_ADDITION + "api.market.category.home" + "&version=2.0";
    /**
     * Query counterpart of the brand guide home, named api.market.category.query.
     */
    public static final String time_square_brand_guide_list = SERVER_URL_ADDITION + "api.market.category.query" + "&version=2.0";
    // 邻里列表
    public static final String time_square_list = SERVER_URL_ADDITION + "api.market.address.list" + "&version=2.0";
    // 限时精选
    public static final String time_square_limit_mine = SERVER_URL_ADDITION + "api.market.promotion.home" + "&version=2.0";
    /**
     * List counterpart of the promotion home, api.market.promotion.list.
     */
    public static final String time_square_limit_list = SERVER_URL_ADDITION + "api.market.promotion.list" + "&version=2.0";
    // 拼团
    public static final String time_square_group_detail = SERVER_URL_ADDITION + "api.groupon.home.get" + "&version=2.0";
    // 报名
    public static final String time_square_registration_list = SERVER_URL_ADDITION + "api.market.activity.list" + "&version=2.0";
    /**
     * The activity services share api.market.activity. This one adds .my.list.
     */
    public static final String time_square_registration_mine = SERVER_URL_ADDITION + "api.market.activity.my.list" + "&version=2.0";
    /**
     * Activity home at 2.0.
     */
    public static final String time_square_registration_home = SERVER_URL_ADDITION + "api.market.activity.home" + "&version=2.0";
    /**
     * Activity detail at 2.0.
     */
    public static final String time_square_registration_detail = SERVER_URL_ADDITION + "api.market.activity.detail" + "&version=2.0";
    /**
     * Enrolment through api.market.activity.enroll.
     */
    public static final String time_square_registration_register = SERVER_URL_ADDITION + "api.market.activity.enroll" + "&version=2.0";
    // 便民预约
    public static final String time_square_delicious_food_home = SERVER_URL_ADDITION + "api.market.food.home" + "&version=2.0";
    /**
     * Food list counterpart of the food home.
     */
    public static final String time_square_delicious_food_list = SERVER_URL_ADDITION + "api.market.food.list" + "&version=2.0";
    // 商家特卖
    public static final String time_square_merchant_sale_list = SERVER_URL_ADDITION + "api.market.sale.list" + "&version=2.0";
    // 砍价
    public static final String time_square_bargain = SERVER_URL_ADDITION + "api.bargain.home.bargain" + "&version=2.0";
    /**
     * Bargain detail uses api.bargain.home.get.
     */
    public static final String time_square_bargain_detail = SERVER_URL_ADDITION + "api.bargain.home.get" + "&version=2.0";
    /**
     * Bargain record list uses api.bargain.home.list.
     */
    public static final String time_square_bargain_record = SERVER_URL_ADDITION + "api.bargain.home.list" + "&version=2.0";
    // 邻里投票
    public static final String vote_enroll = SERVER_URL_ADDITION + "api.vote.enroll.do" + "&version=2.0";
    /**
     * Enrolment home under api.vote.enroll, beside vote_enroll's .do.
     */
    public static final String vote_enroll_home = SERVER_URL_ADDITION + "api.vote.enroll.home" + "&version=2.0";
    /**
     * Vote order through mobile.member.vote.order.
     */
    public static final String vote_order = SERVER_URL_ADDITION + "mobile.member.vote.order" + "&version=2.0";
    /**
     * Integral exchange under mobile.member.vote.integral.exchange.
     */
    public static final String vote_by_integral = SERVER_URL_ADDITION + "mobile.member.vote.integral.exchange" + "&version=2.0";

    /**
     * The promoter product services share api.promoter.product.
     */
    public static final String product_promotion_category = SERVER_URL_ADDITION + "api.promoter.product.category.list" + "&version=2.0";
    /**
     * Product list at 2.0.
     */
    public static final String product_promotion_list = SERVER_URL_ADDITION + "api.promoter.product.list" + "&version=2.0";
    /**
     * Recommendation at 2.0.
     */
    public static final String product_promotion_recommend = SERVER_URL_ADDITION + "api.promoter.product.recommend" + "&version=2.0";

    /**
     * Opens a bargain through api.bargain.home.open.
     */
    public static final String product_bargain_apply = SERVER_URL_ADDITION + "api.bargain.home.open" + "&version=2.0";

    /**
     * The account cancellation services share api.member.cancel.
     */
    public static final String account_cancel_home = SERVER_URL_ADDITION + "api.member.cancel.home" + "&version=2.0";
    /**
     * Apply through api.member.cancel.apply.
     */
    public static final String account_cancel_apply = SERVER_URL_ADDITION + "api.member.cancel.apply" + "&version=2.0";
    /**
     * Adds .pass to the apply service name.
     */
    public static final String account_cancel_check = SERVER_URL_ADDITION + "api.member.cancel.apply.pass" + "&version=2.0";

    /**
     * Coupon detail through api.member.coupon.detail.
     */
    public static final String coupon_detail = SERVER_URL_ADDITION + "api.member.coupon.detail" + "&version=2.0";

    /**
     * Vote home uses api.vote.home. The other vote constants here use mobile.member.vote.
     */
    public static final String URL_VOTE_HOME = SERVER_URL_ADDITION + "api.vote.home" + "&version=2.0";
    /**
     * Item list under mobile.member.vote.item.
     */
    public static final String URL_VOTE_LIST = SERVER_URL_ADDITION + "mobile.member.vote.item.list" + "&version=2.0";
    /**
     * Introduction through mobile.member.vote.intro.
     */
    public static final String URL_VOTE_INSTRUCTION = SERVER_URL_ADDITION + "mobile.member.vote.intro" + "&version=2.0";
    /**
     * Voting through mobile.member.vote.item.vote.
     */
    public static final String URL_VOTE = SERVER_URL_ADDITION + "mobile.member.vote.item.vote" + "&version=2.0";
    /**
     * Payment through mobile.member.vote.payment.
     */
    public static final String URL_VOTE_PAYMENT = SERVER_URL_ADDITION + "mobile.member.vote.payment" + "&version=2.0";
    /**
     * Item detail. The record list below extends this name with .record.list.
     */
    public static final String URL_VOTE_DETAIL = SERVER_URL_ADDITION + "mobile.member.vote.item.detail" + "&version=2.0";
    /**
     * Ranking through mobile.member.vote.item.ranking.
     */
    public static final String URL_VOTE_RANK = SERVER_URL_ADDITION + "mobile.member.vote.item.ranking" + "&version=2.0";
    /**
     * Record list, the longest service name in the vote group.
     */
    public static final String URL_VOTE_RECORD_LIST = SERVER_URL_ADDITION + "mobile.member.vote.item.detail.record.list" + "&version=2.0";

    /**
     * 生态新店铺
     **/
    public static final String village_page_data = SERVER_URL_ADDITION + "api.village.special.ds.page" + "&version=2.0";
    /**
     * Village home through api.village.home.index.
     */
    public static final String village_home = SERVER_URL_ADDITION + "api.village.home.index" + "&version=2.0";

    /**
     * The village cart uses api.village.cart for the cart itself and api.village.cartitem.* for
     * item operations. This is separate from the merge-cart and take-out cart services.
     */
    public static final String village_cart = SERVER_URL_ADDITION + "api.village.cart" + "&version=2.0";
    /**
     * Clear under api.village.cart.clear.
     */
    public static final String village_cart_clear = SERVER_URL_ADDITION + "api.village.cart.clear" + "&version=2.0";
    /**
     * Item check under api.village.cartitem.check.
     */
    public static final String village_cart_check_item = SERVER_URL_ADDITION + "api.village.cartitem.check" + "&version=2.0";
    /**
     * Quantity under api.village.cartitem.quantity.
     */
    public static final String village_cart_update_quantity = SERVER_URL_ADDITION + "api.village.cartitem.quantity" + "&version=2.0";
    /**
     * Specification under api.village.cartitem.specifics.
     */
    public static final String village_cart_update_specification = SERVER_URL_ADDITION + "api.village.cartitem.specifics" + "&version=2.0";
    /**
     * Item delete at 2.0.
     */
    public static final String village_cart_delete = SERVER_URL_ADDITION + "api.village.cartitem.delete" + "&version=2.0";
    /**
     * Item add at 2.0.
     */
    public static final String village_cart_add = SERVER_URL_ADDITION + "api.village.cartitem.add" + "&version=2.0";
    /**
     * Check all uses api.village.cartitem.check.all.
     */
    public static final String village_cart_checkAll_or_cancel = SERVER_URL_ADDITION + "api.village.cartitem.check.all" + "&version=2.0";

    /**
     * Search through api.village.home.search.
     */
    public static final String village_search_product = SERVER_URL_ADDITION + "api.village.home.search" + "&version=2.0";
    /**
     * Self pick-up on the home page, api.village.home.self.
     */
    public static final String village_home_self_pick_up = SERVER_URL_ADDITION + "api.village.home.self" + "&version=2.0";
    /**
     * Self pick-up home under api.village.self.
     */
    public static final String village_self_pick_up_home = SERVER_URL_ADDITION + "api.village.self.home" + "&version=2.0";
    /**
     * Search under api.village.self.query.
     */
    public static final String village_self_pick_up_search = SERVER_URL_ADDITION + "api.village.self.query" + "&version=2.0";
    /**
     * Category list through api.village.category.list.
     */
    public static final String village_category = SERVER_URL_ADDITION + "api.village.category.list" + "&version=2.0";
    /**
     * Category products through api.village.category.product.list.
     */
    public static final String village_category_product = SERVER_URL_ADDITION + "api.village.category.product.list" + "&version=2.0";
    /**
     * Same service as product_detail, api.product.detail.get, but at 2.1 instead of 2.0.
     */
    public static final String village_product_detail = SERVER_URL_ADDITION + "api.product.detail.get" + "&version=2.1";

    /**
     * 运费助力
     **/
    public static final String ASSISTANCE_FREIGHT_INDEX = SERVER_URL_ADDITION + "api.freight.apply.info" + "&version=2.0";
    /**
     * Coupon list under api.freight, beside the apply info above.
     */
    public static final String ASSISTANCE_FREIGHT_COUPON_LIST = SERVER_URL_ADDITION + "api.freight.coupon.list" + "&version=2.0";

    /**
     * Article list through api.jade.article.list.
     */
    public static final String NEWS_LIST = SERVER_URL_ADDITION + "api.jade.article.list" + "&version=2.0";
    /**
     * The feedback services share api.member.feedback. This one ends in .reply.
     */
    public static final String FEEDBACK_LIST = SERVER_URL_ADDITION + "api.member.feedback.reply" + "&version=2.0";
    /**
     * Submission through api.member.feedback.save.
     */
    public static final String FEEDBACK_SUBMIT = SERVER_URL_ADDITION + "api.member.feedback.save" + "&version=2.0";
    /**
     * Uses api.member.feedback.add at 2.0.
     */
    public static final String FEEDBACK_HOME = SERVER_URL_ADDITION + "api.member.feedback.add" + "&version=2.0";
    /**
     * Home index at 2.2, through api.home.index.get.
     */
    public static final String HOME_INDEX = SERVER_URL_ADDITION + "api.home.index.get" + "&version=2.2";

    /**
     * 省钱集市
     **/
    public static final String SAVE_MONEY_INDEX = SERVER_URL_ADDITION + "api.sql.index.page" + "&version=2.0";
    /**
     * Order creation under api.sql.create.order.
     */
    public static final String SAVE_MONEY_PURCHASE = SERVER_URL_ADDITION + "api.sql.create.order" + "&version=2.0";
    /**
     * Coupon receipt under api.sql.coupon.receive.
     */
    public static final String SAVE_MONEY_RECEIVE_COUPON = SERVER_URL_ADDITION + "api.sql.coupon.receive" + "&version=2.0";


    /**
     * Uses api.festival.check, the only api.festival service in this class.
     */
    public static final String check_festival_status = SERVER_URL_ADDITION + "api.festival.check" + "&version=2.0";


}
