/*
 * Packs five text fields into one packet and reads them back. marshall sets the packet URI, pushes
 * templateName, contentTitle, content, linkName and link with pushString16, and returns the base
 * class's bytes. unmarshall gives the bytes to the base class and then pops the same five strings
 * in the same order. Each method first asks PatchProxy whether changeQuickRedirect supports a
 * replacement for it; if so, the call is dispatched there and the body is skipped.
 */
package com.sankuai.xm.proto.pub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PPubCustomInfo extends ProtoPacket {
    /**
     * Static, so one value serves every instance. It is passed to each PatchProxy check in this
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String content;
    public String contentTitle;
    public String link;
    public String linkName;
    public String templateName;

    public PPubCustomInfo() {
        // No field is set here, so all five strings stay null until a caller assigns them or
        // unmarshall fills them.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69e04671162cc912469fd70adebc8040", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69e04671162cc912469fd70adebc8040", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        // When a replacement is supported, its byte array is returned, and no URI is set and
        // nothing is pushed.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8e7baa0cdf0d4d01384713273abc8c2", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8e7baa0cdf0d4d01384713273abc8c2", new Class[0], byte[].class);
        }
        // The URI is set before any push, so every marshall call tags the packet again. The value
        // differs from the URI of every other packet class in this package.
        setUri(26869793);
        // This push order is the byte layout. unmarshall must pop the same five strings in the
        // same order, or each field receives the text of another field.
        pushString16(this.templateName);
        pushString16(this.contentTitle);
        pushString16(this.content);
        pushString16(this.linkName);
        pushString16(this.link);
        // The base class produces the returned bytes from what was pushed above.
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bytes) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "4dba6b5bb9e97452aaac5318d62041fc", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "4dba6b5bb9e97452aaac5318d62041fc", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class gets the bytes before any pop. The pops then read the fields in the order
        // marshall wrote them.
        super.unmarshall(bytes);
        this.templateName = popString16();
        this.contentTitle = popString16();
        this.content = popString16();
        this.linkName = popString16();
        this.link = popString16();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2fbc0dcac69df2b6b9bcd14e84a90e37", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2fbc0dcac69df2b6b9bcd14e84a90e37", new Class[0], String.class);
        }
        // With every field null, this yields PPubCustomInfo{templateName='null',
        // contentTitle='null', content='null', linkName='null', link='null'}, because
        // StringBuilder appends a null String as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append("PPubCustomInfo{");
        sb.append("templateName='").append(this.templateName).append('\'');
        sb.append(", contentTitle='").append(this.contentTitle).append('\'');
        sb.append(", content='").append(this.content).append('\'');
        sb.append(", linkName='").append(this.linkName).append('\'');
        sb.append(", link='").append(this.link).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
