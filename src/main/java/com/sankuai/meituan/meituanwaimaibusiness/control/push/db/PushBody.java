/*
 * Serializable data holder for a message payload: sender and receiver ids and names, message and
 * type strings, an Extension, a nested Body, and the numeric fields cts and badge. It has no
 * behavior of its own.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.push.db;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.adapter.im.Extension;

import java.io.Serializable;

public class PushBody implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String fromUuid;
    public long fromUid;
    public String fromName;
    public String messageType;
    public String type;
    public String toUuid;
    public long toUid;
    public Body body;
    public Extension extension;
    public long cts;
    public int badge;

    /**
     * Text content plus how to render it; unless set, fontSize is 0 and bold is false.
     */
    public static class Body implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String text;
        public String fontName;
        public int fontSize;
        public boolean bold;
    }
}
