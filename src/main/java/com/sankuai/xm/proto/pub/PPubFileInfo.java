/*
 * Packs the file fields into one packet in a fixed mix of strings and numbers and restores them.
 * marshall sets the URI, then pushes id, url, name, format, the int size, token and the long
 * lsize, and returns the base class's bytes. unmarshall pops the same seven values in the same
 * order and with the same pop method for each type. Every method first lets PatchProxy take over
 * via changeQuickRedirect.
 */
package com.sankuai.xm.proto.pub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PPubFileInfo extends ProtoPacket {
    /**
     * Shared across instances and passed to each PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String format;
    public String id;
    /**
     * Written with pushInt64 and read with popInt64, in the last position of the layout.
     */
    public long lsize;
    public String name;
    /**
     * Written with pushInt and read with popInt, between format and token.
     */
    public int size;
    public String token;
    public String url;

    public PPubFileInfo() {
        // No values are assigned here. The strings start null, and size and lsize start at zero.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ded280d76d6f24a52f1455b904082c35", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ded280d76d6f24a52f1455b904082c35", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "495a2c0eba542a516428574855f31691", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "495a2c0eba542a516428574855f31691", new Class[0], byte[].class);
        }
        // Each marshall call tags the packet with this URI, which no other class in this package
        // uses.
        setUri(26869788);
        pushString16(this.id);
        pushString16(this.url);
        pushString16(this.name);
        pushString16(this.format);
        // size sits between two strings. Changing its push method or its position needs the same
        // change in unmarshall, or every later field is read from the wrong bytes.
        pushInt(this.size);
        pushString16(this.token);
        // lsize is pushed last, so it is also popped last.
        pushInt64(this.lsize);
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bytes) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "af560b4196778303466c1ef4fd2791a0", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "af560b4196778303466c1ef4fd2791a0", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class takes the bytes first. The pops then follow the push order exactly: four
        // strings, an int, a string and a long.
        super.unmarshall(bytes);
        this.id = popString16();
        this.url = popString16();
        this.name = popString16();
        this.format = popString16();
        this.size = popInt();
        this.token = popString16();
        this.lsize = popInt64();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "247a9b2c85a7858050746ff0a72c2b3a", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "247a9b2c85a7858050746ff0a72c2b3a", new Class[0], String.class);
        }
        // Numbers are appended unquoted. With all fields unset, this gives PPubFileInfo{id='null',
        // url='null', name='null', format='null', size=0, token='null', lsize=0}.
        StringBuilder sb = new StringBuilder();
        sb.append("PPubFileInfo{");
        sb.append("id='").append(this.id).append('\'');
        sb.append(", url='").append(this.url).append('\'');
        sb.append(", name='").append(this.name).append('\'');
        sb.append(", format='").append(this.format).append('\'');
        sb.append(", size=").append(this.size);
        sb.append(", token='").append(this.token).append('\'');
        sb.append(", lsize=").append(this.lsize);
        sb.append('}');
        return sb.toString();
    }
}
