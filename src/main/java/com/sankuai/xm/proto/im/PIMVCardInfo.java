/*
 * Message body for a contact card with a user id, a name, an account string and two short type
 * codes, kept in public fields that callers set and read directly. marshall tags the packet with
 * ProtoIMIds.URI_IM_VCARD_INFO and appends the five fields in a fixed order, and unmarshall lets
 * ProtoPacket parse the data first and then pops them back in that order. The constructor and each
 * method hand the call to PatchProxy.accessDispatch when PatchProxy.isSupport reports a redirect.
 */
package com.sankuai.xm.proto.im;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

/**
 * VCard信息
 */
public class PIMVCardInfo extends ProtoPacket {
    /**
     * PatchProxy
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 用户id
     */
    public long uid;
    /**
     * 名称
     */
    public String name;
    /**
     * 帐号信息
     */
    public String account;
    /**
     * 类型
     */
    public short type;
    /**
     * 子类型
     */
    public short subtype;

    /**
     * 构造函数
     */
    public PIMVCardInfo() {
        // With no redirect the constructor does nothing, leaving uid, type and subtype at zero and
        // name and account null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78db3192951db396f832187902e3f505", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78db3192951db396f832187902e3f505", new Class[0], Void.TYPE);
        }
    }

    /**
     * 封包打包
     */
    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        // A redirect's returned array becomes the result, and nothing is pushed.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d712605dec2324be738fb7c8984c1796", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d712605dec2324be738fb7c8984c1796", new Class[0], byte[].class);
        }
        this.setUri(ProtoIMIds.URI_IM_VCARD_INFO);

        // The layout is int64, two String16 values, then two shorts; unmarshall pops in exactly
        // this order, so a change on one side must be matched on the other.
        this.pushInt64(uid);
        this.pushString16(name);
        this.pushString16(account);
        this.pushShort(type);
        this.pushShort(subtype);

        return super.marshall();
    }

    /**
     * 封包解包
     */
    @Override
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "075b825e48764b9cf3ec7f63c593bf23", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "075b825e48764b9cf3ec7f63c593bf23", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Base parsing must run first so the pops below start at this packet's own fields.
        super.unmarshall(data);

        this.uid = this.popInt64();
        this.name = this.popString16();
        this.account = this.popString16();
        this.type = this.popShort();
        this.subtype = this.popShort();
    }

    /**
     * 返回对象描述
     *
     * @return String
     */
    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c646d22dcbcce3471fe3c2d311b8719c", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c646d22dcbcce3471fe3c2d311b8719c", new Class[0], String.class);
        }
        // For uid 7, name Li, account li01, type 1 and subtype 0 this gives PIMVCardInfo{uid=7,
        // name='Li', account='li01', type='1', subtype='0'}; the short codes are quoted like the
        // strings, and a null name or account prints as null.
        StringBuilder sb = new StringBuilder("PIMVCardInfo{");
        sb.append("uid=").append(uid);
        sb.append(", name='").append(name).append('\'');
        sb.append(", account='").append(account).append('\'');
        sb.append(", type='").append(type).append('\'');
        sb.append(", subtype='").append(subtype).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
