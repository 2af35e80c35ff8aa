/*
 * Holds a text message's body and its formatting: font name, size, a bold flag, a cipher type and
 * a long-text flag. The body is a CharSequence so styled spans can be kept, and toString lists
 * every field for logging.
 */
package com.sankuai.xm.chatkit.msg.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChatKitTextInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CharSequence text;
    public String fontName;//字体名
    public int fontSize;//字体大小
    public boolean bold;//是否加粗
    public short cipher_type;//加密类型
    public boolean isLongText;//是否是长消息

    public ChatKitTextInfo() {
        // A patch registered through changeQuickRedirect takes over the constructor when
        // PatchProxy supports it; otherwise fontSize and cipher_type start at 0 and both flags
        // start false.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62c2ee16a7f1ca3bd7311bb410054c89", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62c2ee16a7f1ca3bd7311bb410054c89", new Class[0], Void.TYPE);
        }
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3ddf59dba97d7672c952f18dde9335f", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3ddf59dba97d7672c952f18dde9335f", new Class[0], String.class);
        }
        // Concatenation turns text into a String, so only its plain characters appear and any
        // spans are dropped from the output.
        return "ChatKitTextInfo{" +
                "text='" + text + '\'' +
                ", fontName='" + fontName + '\'' +
                ", fontSize=" + fontSize +
                ", bold=" + bold +
                ", cipher_type=" + cipher_type +
                ", isLongText=" + isLongText +
                '}';
    }
}
