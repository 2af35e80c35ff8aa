/*
 * Carries a count and a single content string, with the count written as a short ahead of the
 * string. marshall sets the URI and pushes num then content. unmarshall pops them in that order
 * after the parent has taken the bytes, and toString prints both. The overridden methods defer to
 * a PatchProxy replacement when one is registered.
 */
package com.sankuai.xm.proto.pub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PPubMultiLinkInfo extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PPubMultiLinkInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e908fdd7197ed8b62717ba358c242025", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e908fdd7197ed8b62717ba358c242025", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32bda68eb5915eb8c03f810e86a2f163", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32bda68eb5915eb8c03f810e86a2f163", new Class[0], byte[].class);
        }
        setUri(26869787);
        // num is pushed as given; nothing in this class derives it from content, so the caller
        // keeps the two consistent.
        pushShort(this.num);
        pushString16(this.content);
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "6ad26daf2d11eec92cc711b5e4d32523", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "6ad26daf2d11eec92cc711b5e4d32523", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(data);
        // popShort comes before popString16 to match the push order; swapping them would misread
        // both fields.
        this.num = popShort();
        this.content = popString16();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee1ea6a0de33f0a503d2f892c551607c", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee1ea6a0de33f0a503d2f892c551607c", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("PPubMultiLinkInfo{");
        sb.append("num=").append(this.num);
        // content is printed under the label links, e.g. PPubMultiLinkInfo{num=2, links=...}, so
        // the text label differs from the field name.
        sb.append(", links=").append(this.content);
        sb.append('}');
        return sb.toString();
    }

    /**
     * 结构体数据个数
     */
    public short num;
    /**
     * String类结构体数组(个数为num)
     */
    public String content;
}
