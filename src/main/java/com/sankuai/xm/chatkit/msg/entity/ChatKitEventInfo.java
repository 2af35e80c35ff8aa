/*
 * Carries an event message as a type string plus the text to display for it.
 */
package com.sankuai.xm.chatkit.msg.entity;

import com.meituan.robust.ChangeQuickRedirect;

public class ChatKitEventInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String type;
    public String text;
}
