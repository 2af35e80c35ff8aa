// Stand-in for the Meituan speech SDK's RecogResult: written from the app's calls (not the original).
package com.meituan.ai.speech.base.net.data;

/**
 * A (partial or final) recognition result: its session, text, business data and, for partial
 * results, their index.
 */
public class RecogResult {
    private String text;
    private String session_id;
    private String biz_data;
    private int res_index;

    public String getText() {
        return text;
    }

    public String getSession_id() {
        return session_id;
    }

    public String getBiz_data() {
        return biz_data;
    }

    public int getRes_index() {
        return res_index;
    }
}
