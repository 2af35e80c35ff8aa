/*
 * Codes and event names used to tag IM tracking events: the IM entry click on the home page and a
 * successful message send.
 */
package com.sankuai.wme.im;

import com.sankuai.wme.seed.SeedConstants;

public interface ImTrackingConstants extends SeedConstants {
    String CODE_IM_ENTRY = "30009993";                           //im入口
    String EVENT_CLICK_IM_ICON = "click_today_im_icon";          //今日首页点击im
    String CODE_SEND_MESSAGE = "71000024";                       //发送消息成功
    String EVENT_SEND_MESSAGE = "send_message";                  //发送消息
}
