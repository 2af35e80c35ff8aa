/*
 * Holds a text message body, with its font name, size, bold flag and a cipher type, as public
 * fields, and converts it to and from bytes. marshall() sets the packet uri and then pushes text,
 * font_name, font_size, bold and cipher_type. unmarshall() lets the base class take the bytes and
 * pops the fields back in that same order. Each method first lets PatchProxy run a registered
 * patch in place of its own body.
 */
package com.sankuai.xm.proto.pub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

// 公众号文本消息体
public class PPubTextInfo extends ProtoPacket {
    /**
     * Static patch hook shared by all instances and checked at the start of each method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String text;
    public String font_name;
    public int font_size;
    public boolean bold;
    public short cipher_type;

    public PPubTextInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bbcf232fd408a6a62952f64caccf1457", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bbcf232fd408a6a62952f64caccf1457", new Class[0], Void.TYPE);
            return;
        }
    }


    @Override
    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c1a97ae54b224b237b486d74ef55a00", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c1a97ae54b224b237b486d74ef55a00", new Class[0], byte[].class);
        }

        // Fields are written in a fixed order that unmarshall mirrors. The two strings use
        // pushString16 and popString16 as a pair, and font_size, bold and cipher_type use matching
        // int, bool and short calls, so a type change on one side must be copied to the other.
        setUri(26869781);
        pushString16(text);
        pushString16(font_name);
        pushInt(font_size);
        pushBool(bold);
        pushShort(cipher_type);

        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "6b8d48c69aa8ffac44e7de1e51df1fb9", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "6b8d48c69aa8ffac44e7de1e51df1fb9", new Class[]{byte[].class}, Void.TYPE);
            return;
        }

        // The base class takes the bytes before the pops, and the pops must stay in marshall's
        // order or later fields are misread.
        super.unmarshall(bytes);
        text = popString16();
        font_name = popString16();
        font_size = popInt();
        bold = popBool();
        cipher_type = popShort();
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db9cdacd717ffa1d0aadac110baf23a8", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db9cdacd717ffa1d0aadac110baf23a8", new Class[0], String.class);
        }

        final StringBuilder sb = new StringBuilder("PPubTextInfo{");
        // text is printed without quotes while font_name is quoted, so text hi with font Arial
        // gives "text=hi, font_name='Arial'".
        sb.append("text=").append(text);
        sb.append(", font_name='").append(font_name).append('\'');
        sb.append(", font_size=").append(font_size);
        sb.append(", bold=").append(bold);
        sb.append(", cipher_type=").append(cipher_type);
        sb.append('}');
        return sb.toString();
    }
}
