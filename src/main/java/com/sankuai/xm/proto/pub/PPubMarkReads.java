/*
 * Bundles a batch of read marks for one user and device. It holds uid, deviceType and markReads,
 * an array whose entries each hold the bytes of one PPubMarkRead. marshall sets the URI and pushes
 * uid, deviceType and the array; unmarshall pops them in that order after the parent has taken the
 * bytes. Entries stay in byte form inside this class, and only toString decodes them,
 * unmarshalling each into a fresh PPubMarkRead.
 */
package com.sankuai.xm.proto.pub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

/**
 * PPubMarkRead 批量消息的已读状态响应数据结构
 */

public class PPubMarkReads extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PPubMarkReads() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24f02f82236b5f7a175d5e8bd29594dc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24f02f82236b5f7a175d5e8bd29594dc", new Class[0], Void.TYPE);
        }
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.uid;
    }

    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "03291cc6860eaa298b94aaf0aca269a9", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "03291cc6860eaa298b94aaf0aca269a9", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.uid = uid;
        }
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Returns the stored array itself, so a caller's changes to its entries reach this packet.
     */
    public byte[][] getMarkReads() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.markReads;
    }

    /**
     * Stores the given reference as is; passing null makes toString print an empty list.
     */
    public void setMarkReads(byte[][] markReads) {
        this.markReads = markReads;
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a3beea60b7b89ddb32a5359cfe01a872", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a3beea60b7b89ddb32a5359cfe01a872", new Class[0], byte[].class);
        }
        setUri(26869808);
        pushInt64(this.uid);
        pushByte(this.deviceType);
        // Entries are pushed as they are, already in byte form; toString treats each one as a
        // PPubMarkRead marshall() result, so that is what the array is expected to hold.
        pushBytesArray(this.markReads);
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "d8afae56fa4f2acba7d75c1323ef6453", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "d8afae56fa4f2acba7d75c1323ef6453", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(data);
        this.uid = popInt64();
        this.deviceType = popByte();
        // The popped entries stay undecoded; nothing in unmarshall turns them into PPubMarkRead
        // objects.
        this.markReads = popBytesArray();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        PPubMarkRead[] reads;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "184d2d10d4cec609180556e8b02077b1", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "184d2d10d4cec609180556e8b02077b1", new Class[0], String.class);
        }
        // A null array becomes an empty one here, so the output reads markReads=[] instead of
        // failing on the length read.
        if (this.markReads == null) {
            reads = new PPubMarkRead[0];
        } else {
            reads = new PPubMarkRead[this.markReads.length];
            // Each entry is decoded into its own PPubMarkRead on every call; with two entries the
            // text becomes markReads=[PPubMarkRead{...}, PPubMarkRead{...}].
            for (int i = 0; i < this.markReads.length; i++) {
                PPubMarkRead read = new PPubMarkRead();
                read.unmarshall(this.markReads[i]);
                reads[i] = read;
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("PPubMarkReads{");
        sb.append("uid=").append(this.uid);
        sb.append(", deviceType=").append(this.deviceType);
        sb.append(", markReads=").append(Arrays.toString(reads));
        sb.append('}');
        return sb.toString();
    }

    /**
     * 每项为一个序列化后的 PPubMarkRead
     */
    private byte[][] markReads;
    /**
     * 用户ID
     */
    private long uid;
    /**
     * 设备类型
     */
    private byte deviceType;
}
