/*
 * Builds and parses a ping packet carrying a user id and a local timestamp. marshall sets the
 * packet URI, pushes uid then lstamp, and hands off to ProtoPacket.marshall. unmarshall gives the
 * bytes to ProtoPacket.unmarshall, then pops the same two fields in the same order. Every method
 * first asks PatchProxy whether a Robust patch covers it; if one does, the call is dispatched to
 * the patch and the body below is skipped.
 */
package com.sankuai.xm.login.proto;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

/**
 * Ping请求包
 */
public class PPing extends ProtoPacket {
    /**
     * robust热更新指示变量
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public long uid;      // 用户id
    public long lstamp;   // 本地时间戳

    /**
     * 构造函数
     */
    public PPing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3278546486aadae3e8b1fdc53b422cd3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3278546486aadae3e8b1fdc53b422cd3", new Class[0], Void.TYPE);
            return;
        }
        this.uid = 0L;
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
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f4049397a29c8288ccabcde525af78b", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f4049397a29c8288ccabcde525af78b", new Class[0], byte[].class);
        }
        // The URI is set before any field is pushed. The push order here is the wire layout, so
        // unmarshall must pop uid and lstamp in this same sequence.
        setUri(196611);
        pushInt64(this.uid);
        pushInt64(this.lstamp);
        return super.marshall();
    }

    /**
     * 去序列化方法
     *
     * @param bytes 序列化数据
     */
    @Override
    public void unmarshall(byte[] bytes) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "505a1a4d6ed149f25c15dac0430c2cd6", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "505a1a4d6ed149f25c15dac0430c2cd6", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(bytes);
        this.uid = popInt64();
        this.lstamp = popInt64();
    }
}
