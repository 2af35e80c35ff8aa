/*
 * Stores the text of the current user's own cancelled text message once the cancel request
 * succeeds, so it can be edited again later. The callback is built with the message being
 * cancelled. onSuccess first runs the parent's handling, then checks four conditions: the original
 * is a TextMessage, the sender is the current user, the status is 15, and the result is a
 * CancelMessage. If all hold, it writes a small JSON string to IMSharedPreference.
 */
package com.sankuai.xm.imui.session.callback;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.CancelMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.im.utils.IMSharedPreference;
import com.sankuai.xm.imui.IMUISendMediaMessageCallBack;
import com.sankuai.xm.imui.common.util.IMUILog;

import org.json.JSONObject;

public class IMMsgSendCancelCallBack extends IMUISendMediaMessageCallBack {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7570383397141408596L);
    }

    /**
     * Set only by the constructor and read only in onSuccess; a non-TextMessage here means nothing
     * is cached.
     */
    public IMMessage originalMsg;

    public IMMsgSendCancelCallBack(IMMessage originalMsg) {
        Object[] os = {originalMsg};
        ChangeQuickRedirect changeQuickRedirect = IMMsgSendCancelCallBack.changeQuickRedirect;
        // If PatchProxy reports a dispatch target, the constructor hands off and returns without
        // storing originalMsg.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d80520a3725855d1a2897004d0ff3cb3",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "d80520a3725855d1a2897004d0ff3cb3");
            return;
        }
        this.originalMsg = originalMsg;
    }

    @Override
    public void onSuccess(IMMessage message) {
        super.onSuccess(message);
        if (originalMsg instanceof TextMessage
                && IMClient.getInstance().getUid() == message.getFromUid()
                && message.getMsgStatus() == 15
                && message instanceof CancelMessage) {
            //缓存被撤回的文本消息内容及撤回时间, 供重新编辑使用
            JSONObject cacheObject = new JSONObject();
            try {
                cacheObject.put("originalMsgInfo", ((TextMessage) originalMsg).getText());
                cacheObject.put("msgTimeStamp", ((CancelMessage) message).getActionSts());
                // The key is a fixed prefix plus the result message's UUID, so a second success
                // for the same UUID overwrites the earlier entry.
                IMSharedPreference.getInstance().putString("Cancel_Re_Edit_" + message.getMsgUuid(), cacheObject.toString()).apply();
            } catch (Exception e) {
                // Failures are only logged, so onSuccess still returns normally and nothing is
                // stored.
                IMUILog.e(e);
            }
        }
    }
}
