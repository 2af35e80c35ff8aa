/*
 * Bean that IMConditionResponse carries as its data: the user's chat id, a store id, a nickname
 * and avatar, plus int flags for whether store IM is switched on, valid and supported by the
 * user's app version.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.im.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

public class IMCondition extends BaseBean<IMCondition> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * xm用户id
     */
    public long userXmId;
    /**
     * 美团poiId
     */
    public long poiPubId;
    /**
     * 昵称
     */
    public String userNickName;
    /**
     * 用户头像
     */
    public String avatarUrl;
    /**
     * IM开关
     */
    public int poiImSwitch;
    /**
     * IM有效
     */
    public int poiImValid;
    /**
     * 用户版本号是否支持 1-支持 0-不支持(低版本)
     */
    public int userVersionSupport;
}
