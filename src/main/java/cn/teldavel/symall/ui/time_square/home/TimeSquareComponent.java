/*
 * String keys and matching integer ids for the sections of the time square home list, with 0
 * reserved as ID_NONE and ids 1 to 7 following the order of the keys.
 */
package cn.teldavel.symall.ui.time_square.home;

public interface TimeSquareComponent {

    // 头部轮播图
    String TYPE_BANNER = "banner";
    // 导航数据
    String TYPE_NAVIGATION = "navigation";
    // 广告
    String TYPE_TOP_AD = "topAd";
    // 一拖二广告
    String TYPE_LEFT_RIGHT_AD = "leftRightAd";
    // 食品海淘列表
    String TYPE_FOOD= "food";
    // 推荐特卖列表
    String TYPE_SALE = "sale";
    // 优秀品牌列表
    String TYPE_GOOD_SHOP = "goodShop";

    // 对应RecycleView中的ID
    int ID_NONE = 0;
    int ID_BANNER = 1;
    int ID_NAVIGATION = 2;
    int ID_TOP_AD = 3;
    int ID_LEFT_RIGHT_AD = 4;
    int ID_FOOD = 5;
    int ID_SALE = 6;
    int ID_GOOD_SHOP = 7;

}
