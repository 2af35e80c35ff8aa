/*
 * Shared strings for the settings page: a CID and a click event name used when entering its
 * sub-pages, the Chinese titles of those sub-pages, and a rule router path.
 */
package com.sankuai.wme.me.restaurant;

public interface RestaurantStrings {
    /**
     * 设置页进入各子页面的点击事件参数
     */

    String SETTING_CID = "30009980";

    String CLICK_SETTING_DEEP_PAGE = "click_setting_deep_page";

    String SHOP_NOTICE = "餐厅公告";

    String SHOP_AVATAR = "店铺头像";

    String BUSINESS_QUALIFICATION = "营业资质";

    String BUSINESS_HOURS = "营业时间";

    String SHOP_PHONE = "餐厅电话";

    String DELIVERY_INFO = "配送信息";

    String E_CONTRACT = "电子合同";
    String AGENT_E_CONTRACT = "代理商电子合同";
    String MERCHANT_AGREEMENT = "商家协议";
    String SIGNED_AGREEMENT = "已签署协议";


    String MIXED_DELIVERY_SUPPLEMENT = "混合配送补充协议";

    String CROWD_DELIVERY_SUPPLEMENT = "众包配送补充协议";

    String MANAGEMENT_RULES = "管理规范";

    String ENVIRONMENT_WELFARE = "环保公益";

    /**
     * Relative path whose router-view query parameter selects the rule view.
     */
    String RULE_ROUTER_PATH = "i?router-view=rule";
}
