/*
 * Holds one voice broadcast message: a title, body text, ids and a trace id. It builds the SSML
 * string that is spoken for it.
 */
package com.sankuai.wme.data.voicebroadcast;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

@Keep
public class VoicePushInfo implements Serializable {
    public static final long serialVersionUID = -1109603673291675227L;
    public String info;
    public String title;
    public long id;
    public String msgId;
    public boolean isInitiativeRequest;
    public String traceId;

    static {
        Paladin.record(-8490212175182149134L);
    }

    /**
     * isInitiativeRequest starts false here; it is a public field, so any code holding the object
     * can change it later.
     */
    public VoicePushInfo(String info, String title, long id, String msgId, String traceId) {
        this.isInitiativeRequest = false;
        this.info = info;
        this.title = title;
        this.id = id;
        this.msgId = msgId;
        this.traceId = traceId;
    }

    /**
     * Puts a 500 ms SSML pause between title and info. For example, title "New order" and info
     * "Table 3" give "New order<break time=\"500\"/>Table 3". A null field appears as the text
     * "null".
     */
    public String getSSMLBroadcastMsg() {
        return this.title + "<break time=\"500\"/>" + this.info;
    }
}
