/*
 * Wraps one text string as a chatroom text-message packet. marshall stamps URI_CR_MSG_TEXT, pushes
 * the text and lets ProtoPacket build the bytes. unmarshall restores the text after the base class
 * has parsed the body. The constructor, marshall, unmarshall and toString first check PatchProxy
 * and skip their own body when it takes the call.
 */
package com.sankuai.xm.proto.chatroom;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

/**
 * ==========================================
 * File: com.sankuai.xm.proto.chatroom.PCRTextInfo
 * Description: 聊天室文本消息内容
 * ==========================================
 */

public class PCRTextInfo extends ProtoPacket {
    /**
     * Static hook passed to each PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String text;

    public PCRTextInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a7862c542eaee686772fc119cf9ed123", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a7862c542eaee686772fc119cf9ed123", new Class[0], Void.TYPE);
        }
    }

    public String getText() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.text;
    }

    /**
     * Plain setter with no patch gate. A null is stored as given and is what marshall hands to
     * pushString16.
     */
    public void setText(String text) {
        this.text = text;
    }

    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bdc0f970f933b48270dd22fe741ab3ba", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bdc0f970f933b48270dd22fe741ab3ba", new Class[0], byte[].class);
        }
        setUri(ProtoCRIds.URI_CR_MSG_TEXT);
        // The text is the only payload field, so unmarshall must pop exactly one string16 to stay
        // in step.
        pushString16(this.text);
        return super.marshall();
    }

    public void unmarshall(byte[] body) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{body}, this, changeQuickRedirect, false, "9ab5e17ecd10feb12b390e2ef2e09506", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{body}, this, changeQuickRedirect, false, "9ab5e17ecd10feb12b390e2ef2e09506", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // popString16 reads from the state super.unmarshall set up, so the base parse comes first.
        super.unmarshall(body);
        this.text = popString16();
    }

    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        String str = "PCRTextInfo{";
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5869e95e4542c2a30e39ca0e80693a75", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5869e95e4542c2a30e39ca0e80693a75", new Class[0], String.class);
        }
        // For text "hi" the local path returns PCRTextInfo{, text='hi'}.
        final StringBuilder sb = new StringBuilder(str);
        sb.append(", text='").append(this.text).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
