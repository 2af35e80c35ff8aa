/*
 * Holds code strings and message-send metric names; as interface fields they are all implicitly
 * public static final.
 */
package com.sankuai.wme.im.utils;

/**
 * desc    : IM发送消息相关常量
 */
public interface ImSendConstants {

    /**
     * sendCodeD and sendCodeJ equal MonitorKeys.CID_79BK2CVO and CID_FIV3KNY2.
     */
    String sendCodeD = "c_79bk2cvo";
    String sendCodeE = "c_qgsd6e4l";
    String sendCodeF = "c_waimai_e_ki9k5l80";
    String sendCodeG = "b_waimai_e_nb6qiqgh_mc";
    String sendCodeH = "b_waimai_e_3swb03x6_mv";
    String sendCodeI = "b_waimai_e_3swb03x6_mc";
    String sendCodeJ = "c_waimai_e_fiv3kny2";
    String sendCodeK = "b_waimai_e_feus67zv_mc";
    String sendCodeL = "b_waimai_e_jm5ulsvn_mv";
    String sendCodeM = "b_waimai_e_jm5ulsvn_mc";

    String moduleImSendMessage = "modules_im_send_message";
    String imSendSuccess = "im_send_success";
    String imSendError = "im_send_error";
}
