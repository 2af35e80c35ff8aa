/*
 * Builds the time-sync query request: marshall writes the URI and the single 64-bit lstamp field,
 * then ProtoPacket.marshall produces the bytes. lstamp is 0 unless the caller assigns it. There is
 * no unmarshall here; the reply is decoded by PQrySrvTimestampRes. When PatchProxy reports a
 * Robust patch, the patch replaces the constructor or marshall body.
 */
package com.sankuai.xm.login.proto;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

/**
 * 时间同步查询请求
 */
public class PQrySrvTimestamp extends ProtoPacket {
    /**
     * robust热更新指示变量
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public long lstamp;

    /**
     * 构造函数
     */
    public PQrySrvTimestamp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98f35fa4a31e110f97bb9b32ef852be6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98f35fa4a31e110f97bb9b32ef852be6", new Class[0], Void.TYPE);
            return;
        }
        this.lstamp = 0L;
    }

    /**
     * 序列化方法
     *
     * @return 序列化数据
     */
    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f386696f61c4b0323f4c8d07a7855d81", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f386696f61c4b0323f4c8d07a7855d81", new Class[0], byte[].class);
        }
        // Only lstamp follows the URI, so the one field pushed is a single int64.
        setUri(196619);
        pushInt64(this.lstamp);
        return super.marshall();
    }
}
