/*
 * Carries one text segment with its font name, size, bold flag and a cipher_type value, and
 * converts it to and from ProtoPacket bytes under ProtoKfIds.URI_KF_TEXT_INFO. The fields are
 * public and have no accessors, so callers set them directly before marshall() and read them after
 * unmarshall(). Both methods handle the fields in the order text, font_name, font_size, bold,
 * cipher_type. Any new field must be added at the same position in both.
 */
package com.sankuai.xm.proto.kefu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

public class PKFTextInfo extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The declaration order differs from the wire order; only marshall() and unmarshall() fix the
     * layout.
     */
    public boolean bold;
    public short cipher_type;
    public String text;
    public String font_name;
    public int font_size;

    public PKFTextInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd2b4ae57bc93b5304935caebe3b7db2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd2b4ae57bc93b5304935caebe3b7db2", new Class[0], Void.TYPE);
        }
    }

    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed2e8f42e48f4c343baf1d27939b047c", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed2e8f42e48f4c343baf1d27939b047c", new Class[0], byte[].class);
        }
        // The two strings go first through pushString16, then the int, the boolean and the short.
        setUri(ProtoKfIds.URI_KF_TEXT_INFO);
        pushString16(this.text);
        pushString16(this.font_name);
        pushInt(this.font_size);
        pushBool(this.bold);
        pushShort(this.cipher_type);
        return super.marshall();
    }

    public void unmarshall(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "a338c5de595786675869537c8665d0a7", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "a338c5de595786675869537c8665d0a7", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class must take the bytes first. The pops then mirror marshall() one for one.
        super.unmarshall(data);
        this.text = popString16();
        this.font_name = popString16();
        this.font_size = popInt();
        this.bold = popBool();
        this.cipher_type = popShort();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "33d261c46e74bb036842b9afd7d9474b", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "33d261c46e74bb036842b9afd7d9474b", new Class[0], String.class);
        }
        StringBuilder str = new StringBuilder("PKFTextInfo{");
        // Only font_name is wrapped in quotes. The text is printed bare, so a null text shows as
        // null.
        str.append("text=").append(this.text);
        str.append(", font_name='").append(this.font_name).append('\'');
        str.append(", font_size=").append(this.font_size);
        str.append(", bold=").append(this.bold);
        str.append(", cipher_type=").append((int) this.cipher_type);
        str.append('}');
        return str.toString();
    }
}
