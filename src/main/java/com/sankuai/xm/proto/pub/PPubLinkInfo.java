/*
 * Packs a link card's title, image, content and link strings into a ProtoPacket and reads them
 * back. marshall sets the URI and pushes the four strings in that order before the parent builds
 * the bytes. unmarshall lets the parent take the bytes and pops the strings in the same order. The
 * overridden methods defer to a PatchProxy replacement when one is registered through
 * changeQuickRedirect.
 */
package com.sankuai.xm.proto.pub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PPubLinkInfo extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PPubLinkInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ead3ebda82ccbd0eb6c0f5d71adb396f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ead3ebda82ccbd0eb6c0f5d71adb396f", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21baea064a98691dd7d4dcd4a9ad1778", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21baea064a98691dd7d4dcd4a9ad1778", new Class[0], byte[].class);
        }
        // Set before the pushes, as in the other packets here, with a value used by no other class
        // in this package.
        setUri(26869786);
        pushString16(this.title);
        pushString16(this.image);
        pushString16(this.content);
        pushString16(this.link);
        // The parent call runs after all four pushes, so they are part of the returned bytes.
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "a785156c4a2f57b12bcb8d8d5b7efb72", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "a785156c4a2f57b12bcb8d8d5b7efb72", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Pops must mirror the push order title, image, content, link; swapping two pops would
        // leave each field holding the other's value.
        super.unmarshall(data);
        this.title = popString16();
        this.image = popString16();
        this.content = popString16();
        this.link = popString16();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15ed34b42c2e41a45f5e4ed137599fd8", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15ed34b42c2e41a45f5e4ed137599fd8", new Class[0], String.class);
        }
        // Each value sits inside single quotes, and a null field prints as the text null, e.g.
        // title='null'.
        StringBuilder sb = new StringBuilder();
        sb.append("PPubLinkInfo{");
        sb.append("title='").append(this.title).append('\'');
        sb.append(", image='").append(this.image).append('\'');
        sb.append(", content='").append(this.content).append('\'');
        sb.append(", link='").append(this.link).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * 消息卡片标题
     */
    public String title;
    /**
     * 左侧图片链接
     */
    public String image;
    /**
     * 消息正文
     */
    public String content;
    /**
     * 跳转链接
     */
    public String link;
}
