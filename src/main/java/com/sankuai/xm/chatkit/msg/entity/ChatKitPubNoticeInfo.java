/*
 * Describes a public-account notice: title, body, link, a remote image URL and a local image path.
 * toString prints all five fields for logging.
 */
package com.sankuai.xm.chatkit.msg.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChatKitPubNoticeInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String link;
    public String content;
    public String image;//图片url
    public String title;
    public String imagePath;

    public ChatKitPubNoticeInfo() {
        // When PatchProxy finds a patch for this constructor through changeQuickRedirect, that
        // patch runs instead; either way every field starts out null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2075c6e1a27a2a9868b1829ed0029edb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2075c6e1a27a2a9868b1829ed0029edb", new Class[0], Void.TYPE);
        }
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6bccb13b2e4166f404282f807fc8274e", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6bccb13b2e4166f404282f807fc8274e", new Class[0], String.class);
        }
        // Each string field is wrapped in single quotes, and a null field prints as 'null', so it
        // looks the same as a field holding the text null.
        return "ChatKitPubNoticeInfo{" +
                "title='" + title + '\'' +
                ", image='" + image + '\'' +
                ", content='" + content + '\'' +
                ", link='" + link + '\'' +
                ", imagePath='" + imagePath + '\'' +
                '}';
    }
}
