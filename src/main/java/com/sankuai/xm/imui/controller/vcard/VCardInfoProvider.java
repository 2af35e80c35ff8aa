/*
 * Declares VCardInfo lookups by id and type: getUserInfo returns a result directly, and two query
 * methods deliver results through an IMClient.OperationCallback, one keyed by an IMMessage.
 */
package com.sankuai.xm.imui.controller.vcard;

import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.controller.vcard.entity.VCardInfo;

public interface VCardInfoProvider {
    VCardInfo getUserInfo(long id, int type);

    void queryUserInfo(long id, int type, IMClient.OperationCallback<VCardInfo> callback);

    void queryUserInfoByMessage(IMMessage message, IMClient.OperationCallback<VCardInfo> callback);
}
