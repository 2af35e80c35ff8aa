package com.sankuai.wme.data;

/**
 * One recommendation message from OrderService.getRecommendMessages. Written for the build with
 * only the fields callers read (RimendMessageAdapter, RecommendMessageAdapter); the JSON key names are assumed equal to the
 * field names (guess).
 */
public class RecommendMessage {
    /** Row title; also sent with the click log. */
    public String title;
    /** Row text under the title. */
    public String content;
    /** Page opened on tap; nothing opens when empty. */
    public String link;
    public RecommendMessage() {
    }

    /** A row the page builds itself: title, text and the page its tap opens. */
    public RecommendMessage(String title, String content, String link) {
        this.title = title;
        this.content = content;
        this.link = link;
    }

    /** Id of the message; sent with the click report and part of its seen-flag key. */
    public long messageId;

    /** SharedPreferences key of this message's seen flag (RecommendMessageAdapter). */
    public String getSpKey() {
        return "recommend_message_seen_" + messageId;
    }
}
