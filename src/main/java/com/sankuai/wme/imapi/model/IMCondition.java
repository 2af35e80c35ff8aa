/*
 * Response payload with the user's chat identity (avatar URL, id, nickname), the shop public id,
 * and the shop-side flags for call-center support, the online-service switch and open status.
 */
package com.sankuai.wme.imapi.model;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

/**
 * 这个类存着向客服打电话所需要的一些变量(判断Poi是否营业中,是否拥有呼叫中心权限等)
 */
@Keep
public class IMCondition extends BaseBean<IMCondition> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String avatarUrl;
    public long userXmId;
    public String userNickName;
    public long poiPubId;
    public int userVersionSupport; // 是否呼叫中心功能（商户侧字段）
    public int poiImSwitch; // 是否可以显示在线客服以及是否可以收取消息（商户侧字段）
    public int poiImValid; // 是否营业中（商户侧字段）
}
