/*
 * Carries image metadata as a ProtoPacket that can be turned into bytes and back: five strings
 * (thumbnail, normal, original, type, token), an int originSize and a byte uploadImageType.
 * marshall sets the packet URI, pushes the seven fields in a fixed order and lets the parent build
 * the byte array. unmarshall hands the bytes to the parent and pops the fields back in the same
 * order. Each overridden method first asks PatchProxy whether a replacement is registered through
 * changeQuickRedirect and, if so, dispatches there instead of running its own body.
 */
package com.sankuai.xm.proto.pub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PPubImageInfo extends ProtoPacket {
    /**
     * Static hook read by every PatchProxy check in this class; while PatchProxy reports no
     * replacement for a method, that method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The body is empty, so a dispatched replacement is the only work done here; fields keep Java
     * defaults (null strings, zero numbers).
     */
    public PPubImageInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0779e41669d2d40a54e82fc459aefae7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0779e41669d2d40a54e82fc459aefae7", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b22117c0275c4f2eb32b9ffde47557a", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b22117c0275c4f2eb32b9ffde47557a", new Class[0], byte[].class);
        }
        // The URI is set before any push; each packet class in this package sets a different value
        // here.
        setUri(26869784);
        pushString16(this.thumbnail);
        pushString16(this.normal);
        pushString16(this.original);
        pushString16(this.type);
        pushString16(this.token);
        // The two numeric fields follow the five strings, and unmarshall reads them back as popInt
        // then popByte, so their types and positions must stay paired.
        pushInt(this.originSize);
        pushByte(this.uploadImageType);
        // The parent call comes after every push, so the returned array holds all the fields
        // above.
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "f099f403cf3937f3a72205ffe6a2bd4a", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "f099f403cf3937f3a72205ffe6a2bd4a", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The parent call comes first, then the pops follow the exact push order of marshall;
        // moving one field on either side shifts every field after it.
        super.unmarshall(data);
        this.thumbnail = popString16();
        this.normal = popString16();
        this.original = popString16();
        this.type = popString16();
        this.token = popString16();
        this.originSize = popInt();
        this.uploadImageType = popByte();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fcdcff2bc37a6134f0f9a1566a968ed1", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fcdcff2bc37a6134f0f9a1566a968ed1", new Class[0], String.class);
        }
        // Every value, numeric ones included, is wrapped in single quotes, and a null string shows
        // as the text null, e.g. token='null'.
        StringBuilder sb = new StringBuilder();
        sb.append("PPubImageInfo{");
        sb.append("thumbnail='").append(this.thumbnail).append('\'');
        sb.append(", normal='").append(this.normal).append('\'');
        sb.append(", original='").append(this.original).append('\'');
        sb.append(", type='").append(this.type).append('\'');
        sb.append(", token='").append(this.token).append('\'');
        sb.append(", originSize='").append(this.originSize).append('\'');
        sb.append(", uploadImageType='").append(this.uploadImageType).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * 缩略图的url
     */
    public String thumbnail;
    /**
     * 普通图的url
     */
    public String normal;
    public String original;
    public String type;
    public String token;
    public int originSize;
    public byte uploadImageType;
}
