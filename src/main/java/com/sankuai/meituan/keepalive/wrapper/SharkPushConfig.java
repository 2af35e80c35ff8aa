/*
 * Supplies the SharkPush settings handed on at init: auto-registration, push type, server tag,
 * topics, callback and retry flag.
 */
package com.sankuai.meituan.keepalive.wrapper;

import com.dianping.sharkpush.SharkPushRequest;

import java.util.List;

public interface SharkPushConfig {

    boolean isAutoRegister();

    //获取推送短的pushtype
    short getPushType();

    //获取在服务端申请的推送key
    String getTag();

    List<String> getTopics();

    SharkPushRequest.PushCallback getPushCallback();

    boolean isRetryEnabled();
}
