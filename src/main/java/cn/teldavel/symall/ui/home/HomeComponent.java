/*
 * Holds the keys for home-page sections as constants only: a string type code and an integer id
 * for each kind of section, from banner and quick navigation to ads, flash sale, supermarket,
 * headline news, categories, hot picks and new recommendations, plus a "none" entry in each set.
 */
package cn.teldavel.symall.ui.home;

public class HomeComponent {

    /* 不关联任何类型 */
    public static final String TYPE_NONE = "none";
    /* 首页轮播 */
    public static final String TYPE_BANNER = "banner";
    /* 首页快捷导航 */
    public static final String TYPE_NAVIGATION = "navigation";
    /* 广告位 */
    public static final String TYPE_AD = "ad";
    /* 秒杀商品 */
    public static final String TYPE_SECOND_KILL = "seckill";
    /* 超市专区 */
    public static final String TYPE_SUPER_MARKET = "supermarket";
    /* 爆品精选 */
    public static final String TYPE_POP = "pop";
    /* 首页头部新闻 */
    public static final String TYPE_HEAD_LINE = "top";
    /* 首页分类 */
    public static final String TYPE_CATEGORY = "category";
    /* 新的推荐 */
    public static final String TYPE_NEW_RECOMMEND = "newRecommend";

    /* 不显示控件*/
    public static final int ID_NONE = 0;
    /* 首页轮播 */
    public static final int ID_BANNER = 1;
    /* 首页快捷导航 */
    public static final int ID_NAVIGATION = 2;
    /* 广告位 */
    public static final int ID_AD = 3;
    /* 秒杀商品 */
    public static final int ID_SECOND_KILL = 4;
    /* 超市专区 */
    public static final int ID_SUPER_MARKET = 5;
    /* 首页头部新闻 */
    public static final int ID_HEAD_LINE = 7;
    /**
     * Category section id; the ids run from 0 to 10 with 6 unused, so a new id should not assume
     * the range has no gaps.
     */
    public static final int ID_CATEGORY = 8;
    /* 爆品精选 */
    public static final int ID_POP = 9;
    /* 新的推荐 */
    public static final int ID_NEW_RECOMMEND = 10;
}
