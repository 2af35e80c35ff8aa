/*
 * One card inside a rich-card message, with a title, image, content and link. The fields are
 * public and also reachable through plain getters and setters that read and write them directly,
 * so both kinds of access always see the same values.
 */
package com.sankuai.xm.chatkit.msg.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChatKitRichCardItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String image;
    public String content;
    public String link;

    public ChatKitRichCardItem() {
        // Only a patch found by PatchProxy does any work here; with none, all four fields start
        // null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d682dc2dfa77a39ba79332f00931352", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d682dc2dfa77a39ba79332f00931352", new Class[0], Void.TYPE);
        }
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return this.link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
