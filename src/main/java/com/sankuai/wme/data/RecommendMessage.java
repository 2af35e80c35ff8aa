package com.sankuai.wme.data;

/**
 * One recommendation message from OrderService.getRecommendMessages. Written for the build with
 * only the fields callers read (RimendMessageAdapter); the JSON key names are assumed equal to the
 * field names (guess).
 */
public class RecommendMessage {
    /** Row title; also sent with the click log. */
    public String title;
    /** Row text under the title. */
    public String content;
    /** Page opened on tap; nothing opens when empty. */
    public String link;
}
