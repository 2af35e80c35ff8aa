package com.sankuai.meituan.retail.order.modules.constant;

/**
 * 配送调度相关常量
 */
public interface DeliveryConstant {

    /***************************************** 全自动配送相关 *****************************************/
    //全自动配送跳转协议
    String AUTO_DELIVERY_CID             = "30000027";
    //全自动配送强拦截弹窗点击
    String CLICK_AUTO_DELIVERY           = "click_auto_delivery";

    /***************************************** 联系BD *****************************************/

    //联系BD 相关
    String CALL_BD_CID                   = "30000028";

    //联系BD加盟运营弹框圈量
    String CLICK_CALL_BD_ABOUT_DELIVERY  = "click_call_bd_about_delivery";
}
