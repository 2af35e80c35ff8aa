/*
 * Holds the result of an authentication step: the message being sent, whether the business side
 * must log in, and extra response fields.
 */
package com.dianping.sdk.pike.auth;

import com.dianping.sdk.pike.message.MessageSendModel;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public class AuthInfoModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8836598924632170971L);
    }

    public MessageSendModel messageSendModel;

    // 是否需要业务侧登录认证
    public boolean isNeedBizLogin;
    //鉴权响应信息的Extra字段
    public Map<String, String> respExtraInfo;
}
