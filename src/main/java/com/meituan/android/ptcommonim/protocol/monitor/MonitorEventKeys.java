/*
 * Shared string keys for monitoring: whole event names for video recording, editing and sending,
 * prefixes for network-event names that callers complete with a suffix, and outcome values such as
 * success or failure.
 */
package com.meituan.android.ptcommonim.protocol.monitor;

public interface MonitorEventKeys {
    // 视频拍摄事件
    String videoRecordEvent = "ptim_commonbus_video_record";
    // 视频编辑事件
    String videoEditEvent = "ptim_commonbus_video_edit";
    // 发送视频
    String sendVideoMsgEvent = "ptim_commonbus_send_video_msg";

    // 获取信息网络事件的前缀
    String getInfoNetPrefix = "ptim_getinfo_net_";
    // Mach网络请求事件的前缀
    String machNetRequestPrefix = "ptim_mach_net_request_";
    // 获取浮层网络事件的前缀
    String getFloatNetPrefix = "ptim_get_float_net_";
    // 提交评价网络事件的前缀
    String submitEvaluateNetPrefix = "ptim_submit_evaluate_net_";
    // 获取评价网络事件的前缀
    String gainEvaluateNetPrefix = "ptim_gain_evaluate_net_";

    String generateFailed = "generate_failed";
    String editFailed = "edit_failed";
    String sendFailed = "send_failed";
    String success = "success";
    String fail = "fail";

    // 无需展示评价
    String notNeedShowEvaluate = "not_need_show_evaluate";
}
