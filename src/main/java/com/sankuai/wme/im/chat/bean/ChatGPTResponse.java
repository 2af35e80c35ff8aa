/*
 * Models a network response whose payload is ChatGPTData. That payload holds a response id, a
 * model name, message and session ids, and a list of Choice entries, each giving an index and a
 * Message with a role and content.
 */
package com.sankuai.wme.im.chat.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

public class ChatGPTResponse extends BaseResponse<ChatGPTResponse.ChatGPTData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1288904426207753010L);
    }

    @Keep
    public class ChatGPTData {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String id;
        public String model;

        public List<Choice> choices;
        public String messageId;
        public String sessionId;

        public ChatGPTData() {
            // If a Robust patch is installed, the constructor call is handed to the patch, with
            // the enclosing ChatGPTResponse as its argument.
            if (PatchProxy.isSupport(new Object[]{ChatGPTResponse.this}, this, changeQuickRedirect, false, "59388bb20b15396a9894ef99ed1638b9", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{ChatGPTResponse.this}, this, changeQuickRedirect, false, "59388bb20b15396a9894ef99ed1638b9");
            }
        }
    }

    @Keep
    public class Choice {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int index;

        public Message message;
    }

}
