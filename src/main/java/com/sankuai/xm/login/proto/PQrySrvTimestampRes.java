/*
 * Parses the time-sync query reply: unmarshall passes the bytes to ProtoPacket.unmarshall, then
 * pops lstamp followed by sstamp, both 64-bit. Only the decoding side exists here; the request is
 * built by PQrySrvTimestamp. Both fields start at 0, and they still hold 0 if a Robust patch skips
 * the constructor body, since that is the Java default.
 */
package com.sankuai.xm.login.proto;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

/**
 * 时间同步查询应答
 */
public class PQrySrvTimestampRes extends ProtoPacket {
    /**
     * robust热更新指示变量
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public long lstamp;
    public long sstamp;

    /**
     * 构造函数
     */
    public PQrySrvTimestampRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "217b7b25359386cbf0dc01d1f76a4a5f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "217b7b25359386cbf0dc01d1f76a4a5f", new Class[0], Void.TYPE);
            return;
        }
        this.lstamp = 0L;
        this.sstamp = 0L;
    }

    /**
     * 去序列化方法
     *
     * @param bytes 序列化数据
     */
    @Override
    public void unmarshall(byte[] bytes) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "fbdadb127d4ac46541c6a29a635634b1", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "fbdadb127d4ac46541c6a29a635634b1", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(bytes);
        // lstamp is read before sstamp; swapping these two pops would swap the values taken from
        // the reply.
        this.lstamp = popInt64();
        this.sstamp = popInt64();
    }
}
