package com.sankuai.wme.data;

/**
 * Order setting info from OrderService.getOrderSetting. Written for the build with only the
 * fields callers read (OrderRecommendFragment); the JSON key names are assumed equal to the field
 * names (guess).
 */
public class OrderSettingInfo {
    /** Whether a WeChat account is bound. */
    public boolean wechatBound;
    /** Page that binds WeChat. */
    public String wechatBindUrl;
}
