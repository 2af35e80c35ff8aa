/*
 * Classifies chat messages that carry an AI streaming addition and extracts their streamed text.
 * Each check relies on isAIMsg, which treats a message as AI when its addition data parses as JSON
 * with a non-empty imChunks array. getAiAddition joins those chunks, and the two state checks
 * combine that test with the message text (empty or "...") and its overwrite flag.
 */
package com.sankuai.xm.imui.common.util;

import android.content.Context;

import com.sankuai.xm.base.util.TextUtils;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.MsgAddition;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.entity.UIMessage;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AIStreamUtils {

    /**
     * Returns true at the first message that is still streaming; an empty list gives false.
     */
    public static boolean isHasAiAddition (Context context, List<UIMessage> list) {
        for (UIMessage message : list) {
            if (isAiAdditionAndNotOver(context, message)) {
                return true;
            }
        }
        return false;
    }

    public static CharSequence getAiAddition (UIMessage<TextMessage> message) {
        MsgAddition msgAddition = message.getMsgAddition();
        StringBuilder total = new StringBuilder();
        if (msgAddition != null) {
            String additionData = msgAddition.getAdditionData();
            try {
                // A null or malformed addition string throws here and is swallowed, so the result
                // is an empty string rather than an error.
                final JSONObject aiJson = new JSONObject(additionData);
                JSONArray imChunks=  aiJson.optJSONArray("imChunks");
                if (imChunks!= null && imChunks.length()>0 ) {
                    for (int i = 0; i < imChunks.length(); i++) {
                        // Chunks are joined in array order, and a null entry adds "", so chunks
                        // "Hel" and "lo" give "Hello".
                        total.append(imChunks.optString(i,""));
                    }
                }
            } catch (Throwable e) {
            }
        }
        return total.toString();
    }
    /**
     * 是否是非末尾的ai消息
     */
    public static boolean isAiAdditionAndNotOver(Context context,UIMessage<? extends IMMessage> message) {
        // When the session has stream display turned off, no message counts as not over.
        if (!SessionContext.obtain(context).getParams().isAIAdditionStreamShow()) {
            return false;
        }
        IMMessage rawMsg = message.getRawMsg();
        if (rawMsg instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) rawMsg;
            String text = textMessage.getText();
            boolean isAiAdditionMsg = isAIMsg(message);
            // Empty text or the "..." placeholder on an AI message marks it as not over.
            if ((TextUtils.isEmpty(text) || text.equals("...")) && isAiAdditionMsg) {
                return true;
            }
        }

        return false;
    }

    /**
     * 是否是刚结束的ai消息
     */
    public static boolean isAiAdditionAndJustOver(UIMessage<TextMessage> message) {

        if (isAIMsg(message)) {
            final boolean text = TextUtils.equals(message.getRawMsg().getText(), "...");
            // Counting as just over needs text other than "..." and an overwrite flag of exactly
            // 1; a flag of 0 gives false.
            if (text || message.getRawMsg().getOverwriteFlag() != 1) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * 判断是否为AI流式消息
     */
    public static boolean isAIMsg(UIMessage<? extends IMMessage> message) {
        MsgAddition msgAddition = message.getMsgAddition();
        if (msgAddition != null) {
            String additionData = msgAddition.getAdditionData();
            try {
                final JSONObject aiJson = new JSONObject(additionData);
               JSONArray imChunks=  aiJson.optJSONArray("imChunks");
               // A missing key, an empty imChunks array or any parse exception all yield false.
               if (imChunks!= null && imChunks.length()>0 ) {
                   return true;
               }
            } catch (Throwable e) {
            }
        }
        return false;
    }

}
