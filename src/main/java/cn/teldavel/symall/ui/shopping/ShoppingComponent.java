/*
 * Holds the constants that identify home screen sections: int IDs and string type values. Most IDs
 * have a type string with the same suffix, such as ID_BANNER and TYPE_BANNER.
 */
package cn.teldavel.symall.ui.shopping;

/**
 * ClassName : ShoppingComponent
 * Description : 主界面各组件属性
 */
public interface ShoppingComponent {

    /**
     * 排序号
     */
    int ID_NONE = 0;
    int ID_BANNER = 1;
    int ID_NAVIGATION = 2;
    int ID_TOP_AD = 3;
    int ID_DAY_SPECIAL_SALE = 4;
    int ID_TOP = 5;
    int ID_ACT_SUBJECT = 6;
    int ID_TWO_AD = 7;
    int ID_HOT_MERCHANT = 8;
    int ID_BODY_AD = 9;
    int ID_CATEGORY = 10;
    int ID_STAR_PRODUCT = 11;
    int ID_POP = 12;
    int ID_FLOAT_AD = 13;
    int ID_PROMOTER = 14;
    int ID_TO_BE_PROMOTER = 15;
    int id_festival = 16;

    int id_festivalAd = 17;
    
    /**
     * Declared before the value 18 below; the IDs cover 0 to 19 with no repeats, so a new ID must
     * avoid all of them.
     */
    int ID_FIND_MERCHANT = 19;

    int id_festivalAd_2023 = 18;
    
    /**
     * 类型字段
     */
    String TYPE_BANNER = "banner";
    String TYPE_NAVIGATION = "navigation";
    String TYPE_TOP_AD = "topAd";
    String TYPE_DAY_SPECIAL_SALE = "daySpecialSale";
    String TYPE_TOP = "top";
    String TYPE_ACT_SUBJECT = "actSubject";
    String TYPE_TWO_AD = "twoAd";
    String TYPE_HOT_MERCHANT = "hotMerchant";
    String TYPE_BODY_AD = "bodyAd";
    String TYPE_CATEGORY = "category";
    String TYPE_STAR_PRODUCT = "starProduct";
    String TYPE_POP = "pop";
    String TYPE_FLOAT_AD = "floatAd";
    String TYPE_PROMOTER = "promoter";
    String TYPE_TO_BE_PROMOTER = "bePromoter";
    /**
     * The lower-case names follow the same pairing as the upper-case ones, except type_background,
     * the only type with no ID of matching name.
     */
    String type_festival = "festival";
    String type_background = "background";
    String type_festivalAd = "festivalAd";
    String type_festivalAd_2023 = "festivalAd2023";
    String TYPE_FIND_MERCHANT = "findMerchant";
}
