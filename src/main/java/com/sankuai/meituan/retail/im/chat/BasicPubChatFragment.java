/*
 * Extends the retail chat fragment for customer-service sessions by intercepting the post-send
 * callback. When the send state equals the risk code 988, it builds a local event message with a
 * risk prompt text from this fragment's session, inserts it into the message list UI, and skips
 * the parent's post-send handling. Any other state goes to the parent.
 */
package com.sankuai.meituan.retail.im.chat;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;
import com.sankuai.xm.imui.session.entity.UIMessage;

/**
 * 客服会话公共fragment
 */
public class BasicPubChatFragment extends RetailChatFragment {

    //消息风控code
    public static final int RISK_MSG_CODE = 988;

    /**
     * Returns true in the risk case without calling the parent; otherwise the parent's return
     * value is passed through.
     */
    @Override
    public boolean onPostSendMessage(int msgState, UIMessage uiMessage) {
        // 风控消息的处理
        if (!handleRiskPrompt(msgState, uiMessage)) {
            return super.onPostSendMessage(msgState, uiMessage);
        }
        return true;
    }

    //处理消息风控提示
    private boolean handleRiskPrompt(int msgState, UIMessage uiMessage) {
        // 风控消息的处理
        boolean riskPrompt = false;
        // Only the exact value 988 counts: a state of 987, for example, returns false and no
        // prompt is inserted.
        if (msgState == RISK_MSG_CODE) {
            riskPrompt = true;
            insertRiskPrompt(msgState, uiMessage);
        }
        return riskPrompt;
    }

    /**
     * 风控消息的提示操作
     */
    private void insertRiskPrompt(int msgState, UIMessage uiMessage) {
        SessionId sessionId = this.sessionId;
        // Without a session the prompt has no conversation to go to, so it is skipped, while the
        // caller still treats the risk as handled.
        if (sessionId == null) {
            return;
        }
        IMMessage tipMsg = IMKitMessageUtils.createEventMessage(TextResources.getString(R.string.retail_im_risk_msg_prompt));
        // Category, chat id and peer uid are copied from the session so the UI places the prompt
        // in the current conversation; the session's sub chat id becomes the peer uid.
        tipMsg.setCategory(sessionId.getCategory());
        tipMsg.setChatId(sessionId.getChatId());
        tipMsg.setPeerUid(sessionId.getSubChatId());
        RetailIMManager.getInstance();
        tipMsg.setToUid(IMClient.getInstance().getUid());
        try {
            tipMsg.setToAppId((short) 4);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        tipMsg.setPeerAppId(SessionCenter.getInstance().getToAppID());
        tipMsg.setMsgStatus(5);
        // The channel comes from this fragment's session.
        tipMsg.setChannel(sessionId.getChannel());
        IMUIManager.getInstance().insertMessageOnUI(tipMsg);
    }

}
