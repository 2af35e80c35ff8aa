/*
 * Holds string constants for the health push scene: four push type codes, a log tag, and the keys
 * under which reminder counts for new, refund, agreed-refund and received messages are stored.
 */
package com.sankuai.waimai.yiyao.push.constants;

public final class PushConstants {

    public static final String PUSH_TYPE_203 = "203";

    public static final String PUSH_TYPE_204 = "204";

    public static final String PUSH_TYPE_205 = "205";

    public static final String PUSH_TYPE_206 = "206";

    /**
     * Same value as HealthPushMessageFilter.LOG_TAG, so logs from both places share one tag.
     */
    public static final String LOGAN_TAG = "yiYaoPushLoganNew";

    /**
     * 新消息提醒次数key
     */
    public static final String REMIND_COUNT_NEW_KEY = "yiyao_im_message_order_remind_count_new";

    /**
     * 退款消息提醒次数key
     */
    public static final String REMIND_COUNT_REFUND_KEY = "yiyao_im_message_order_remind_count_refund";

    /**
     * 同意退款消息提醒次数key
     */
    public static final String REMIND_COUNT_AGREE_REFUND_KEY = "yiyao_im_message_order_remind_count_agree_refund";

    /**
     * 收到消息提醒次数key
     */
    public static final String REMIND_COUNT_RECEIVED_KEY = "yiyao_im_message_order_remind_count_received";

}
