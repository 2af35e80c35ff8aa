/*
 * Gson-mapped configuration of one retail function menu entry: its id, title and subtitle, landing
 * link and link type, icon, preload link, on/off status and label icon. Fields are public and
 * filled by deserialization or set directly. Because a no-argument constructor exists, Gson runs
 * the field initializers, so an entry whose JSON omits status counts as enabled.
 */
package com.sankuai.meituan.retail.common.poi;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RetailMenuConfig {

    static {
        Paladin.record(-1240157696836516947L);
    }

    /**
     * isEnabled compares status with this value; any other status counts as disabled.
     */
    public static final int STATUS_ENABLED = 1;

    @MenuId
    @SerializedName("menuId")
    public int menuId;

    @SerializedName("title")
    public String title; // 标题

    @SerializedName("subTitle")
    public String subTitle; // 副标题

    @SerializedName("url")
    public String url; // 落地页

    @SerializedName("urlType")
    public int urlType; // 链接类型

    @SerializedName("iconUrl")
    public String iconUrl; // icon 链接

    @SerializedName("preloadUrl")
    public String preloadUrl; // 预加载链接

    @SerializedName("status")
    public int status = STATUS_ENABLED; // 功能菜单开启状态

    @SerializedName("iconLabelUrl")
    public String iconLabelUrl; // 标签地址

    /**
     * Lets Gson create instances with field initializers applied, which keeps the status default.
     */
    public RetailMenuConfig() {}

    /**
     * Sets only menuId; the strings stay null, urlType stays 0 and status stays enabled.
     */
    public RetailMenuConfig(@MenuId int menuId) {
        this.menuId = menuId;
    }

    private int getMenuId() {
        return menuId;
    }

    private void setMenuId(@MenuId int menuId) {
        this.menuId = menuId;
    }

    private String getTitle() {
        return title;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private String getSubTitle() {
        return subTitle;
    }

    private void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    private String getUrl() {
        return url;
    }

    private void setUrl(String url) {
        this.url = url;
    }

    private int getUrlType() {
        return urlType;
    }

    private void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    private String getIconUrl() {
        return iconUrl;
    }

    private void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    private String getPreloadUrl() {
        return preloadUrl;
    }

    private void setPreloadUrl(String preloadUrl) {
        this.preloadUrl = preloadUrl;
    }

    // url type 0 means the menu has no link
    private boolean isUrlTypeNone() {
        return urlType == 0;
    }

    /**
     * Only an exact status of 1 counts as enabled.
     */
    private boolean isEnabled() {
        return status == STATUS_ENABLED;
    }

    private String getIconLabelUrl() {
        return iconLabelUrl;
    }

    private void setIconLabelUrl(String iconLabelUrl) {
        this.iconLabelUrl = iconLabelUrl;
    }


    /**
     * Groups the known menu ids, 101 through 106 and 130, as constants of a source-only annotation
     * used on menuId.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MenuId {
        int ID_ORDER_MANAGE = 101;   // 订单管理
        int ID_PRODUCT_MANAGE = 102; // 商品管理
        int ID_MARKET_MANAGE = 103;  // 营销管理
        int ID_CUSTOM_MANAGE = 104;  // 顾客管理
        int ID_FINANCE = 105;        // 财务
        int ID_POI_OPERATION = 106;  // 门店运营
        int ID_PROMOTE = 130;        // 流量推广
    }

}
