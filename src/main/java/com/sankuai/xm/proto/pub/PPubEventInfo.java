/*
 * Packs two strings, type and then text, into one packet and reads them back. marshall sets the
 * URI, pushes both strings and returns the base class's bytes. unmarshall hands the bytes to the
 * base class, then pops type before text. Each method checks PatchProxy first and, when a
 * replacement is supported, runs that instead of its own body.
 */
package com.sankuai.xm.proto.pub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PPubEventInfo extends ProtoPacket {
    /**
     * Static hook, shared by all instances, that every PatchProxy call in this class receives.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String text;
    public String type;

    public PPubEventInfo() {
        // Nothing is initialised, so type and text are null until set.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "60b038d694267c6b21bf670c3cf4b51f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "60b038d694267c6b21bf670c3cf4b51f", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "60fccf8bcbd1668f4fbc27a216291dfa", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "60fccf8bcbd1668f4fbc27a216291dfa", new Class[0], byte[].class);
        }
        // The URI is set on every marshall, ahead of the pushes. It is distinct from the URI of
        // each sibling packet class.
        setUri(26869792);
        // type goes out before text. unmarshall pops in the same sequence; reversing only one side
        // would put the text into type and the type into text.
        pushString16(this.type);
        pushString16(this.text);
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bytes) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "0c7d253122a736eb29b6959ffbaa1ff3", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "0c7d253122a736eb29b6959ffbaa1ff3", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The bytes reach the base class before the two pops read the fields.
        super.unmarshall(bytes);
        this.type = popString16();
        this.text = popString16();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f287a1bb4072c43ccdb757da32a0f4e", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f287a1bb4072c43ccdb757da32a0f4e", new Class[0], String.class);
        }
        // With type "x" and text null, this gives PPubEventInfo{type='x', text='null'}.
        StringBuilder sb = new StringBuilder();
        sb.append("PPubEventInfo{");
        sb.append("type='").append(this.type).append('\'');
        sb.append(", text='").append(this.text).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
