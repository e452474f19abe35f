/*
 * Holds the widget data parsed from the "item" object of the desktop sign-in response: a login
 * flag that picks which widget panel is shown, three display strings, and name/value entries of
 * which the widget draws at most the first two. Every setter returns this so values can be
 * chained.
 */
package cn.teldavel.symall.ui.app_widget;

import java.util.List;

public class AppWidgetMemberPointInfo {

    /**
     * title//标题
     * hasLogin//是否登录
     * integral//可用积分
     * subTitle//副标题
     * items//内容数据集合项
     */
    private boolean hasLogin;
    private String title;
    /**
     * Kept as text and placed into tv_integral as is, so any number formatting comes from the
     * server.
     */
    private String integral;//积分
    private String subTitle;
    private List<ItemContent> items;

    public boolean isHasLogin() {
        return hasLogin;
    }

    public AppWidgetMemberPointInfo setHasLogin(boolean hasLogin) {
        this.hasLogin = hasLogin;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public AppWidgetMemberPointInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public List<ItemContent> getItems() {
        return items;
    }

    public AppWidgetMemberPointInfo setItems(List<ItemContent> items) {
        this.items = items;
        return this;
    }

    public String getIntegral(){
        return integral;
    }

    public AppWidgetMemberPointInfo setIntegral(String integral){
        this.integral = integral;
        return this;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public AppWidgetMemberPointInfo setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    /**
     * One displayed row: value goes into tv_current_value or tv_next_value, and name into the
     * matching tv_current_name or tv_next_name.
     */
    public static class ItemContent {
        private String name;//名称
        private String value;//值

        public String getName() {
            return name;
        }

        public ItemContent setName(String name) {
            this.name = name;
            return this;
        }

        public String getValue() {
            return value;
        }

        public ItemContent setValue(String value) {
            this.value = value;
            return this;
        }
    }
}
