package com.sankuai.wme.me.setting;

/**
 * 「我的」Tab的文案
 */
public interface MeSettingTexts {
    /**
     * 我的
     */
    String MINE = "我的";

    /**
     * 当前账号
     */
    String CURRENT_ACCOUNT = "当前账号";

    /**
     * 门店设置
     */
    String SHOP_SETTINGS = "门店设置";

    /**
     * 退出登录
     */
    String LOGOUT = "退出登录";
    /**
     * 门店切换
     */
    String SWITCH_SHOP = "门店切换";
    /**
     * 新开门店
     */
    String NEW_SHOP = "新开门店";

    /**
     * 消息和铃声
     */
    String MESSAGE_SOUND = "消息和铃声";

    /**
     * 订单设置
     */
    String ORDER_SETTINGS = "订单设置";

    /**
     * 打印设置
     */
    String PRINT_SETTINGS = "打印设置";

    /**
     * 检查更新
     */
    String CHECK_UPDATE = "检查更新";


    /**
     * 商家服务中心
     */
    String MERCHANT_SERVICE_CENTER = "商家服务中心";

    /**
     * 产品意见反馈
     */
    String PRODUCT_FEEDBACK = "产品意见反馈";

    /**
     * 联系我的业务经理
     */
    String CONTACT_MANAGER = "联系我的业务经理";

    /**
     * 二维码
     */
    String QR_CODE = "二维码";

    /**
     * 营业状态
     */
    String BUSINESS_STATUS = "营业状态";

    /**
     * 门店预览
     */
    String SHOP_PREVIEW = "门店预览";
}
