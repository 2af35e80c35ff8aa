/*
 * Carries the result code the checker sends back when an address configuration server registers
 * its status. marshall sets the packet URI, pushes resCode and lets ProtoPacket build the bytes.
 * unmarshall lets ProtoPacket parse the bytes and then pops resCode, so both sides must agree on
 * this single int field. The constructor, marshall, unmarshall and toString first ask PatchProxy
 * whether a redirect is registered on changeQuickRedirect; if one is, accessDispatch runs in place
 * of the method's own body.
 */
package com.sankuai.xm.proto.dxlvs;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

/**
 * 与checker通信协议
 * 地址配置服务器状态注册结果
 */
public class PLvsCheckerRegRes extends ProtoPacket {
    /**
     * Static hook passed to every PatchProxy check in this class, so one value is shared by all
     * instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Registration result as received from the checker; it stays 0 until setResCode or unmarshall
     * sets it.
     */
    private int resCode;

    public PLvsCheckerRegRes(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7c121e2d05bcd259f1b553b1f29ddc5", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7c121e2d05bcd259f1b553b1f29ddc5", new Class[0], void.class);
        }
    }

    public int getResCode() {
        Exist.b(Exist.a() ? 1 : 0);
        return resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "324acc1de8719d62bd1505e04c2d90f4", 4611686018427387904L, new Class[0], byte[].class)){
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "324acc1de8719d62bd1505e04c2d90f4", new Class[0], byte[].class);
        }
        // The URI is set before the body is pushed, and resCode is the only body field, so
        // unmarshall must pop exactly one int to match.
        setUri(0x0002000D);
        pushInt(resCode);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] src) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{src}, this, changeQuickRedirect, false, "596f5f8e12384d72f29b33ed838b1692", 4611686018427387904L, new Class[]{byte[].class}, void.class)){
            PatchProxy.accessDispatch(new Object[]{src}, this, changeQuickRedirect, false, "596f5f8e12384d72f29b33ed838b1692", new Class[]{byte[].class}, void.class);
            return;
        }
        // The base class must parse src first; only then can popInt read resCode from the body.
        super.unmarshall(src);
        resCode = popInt();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ee2e3b039865909fdde1c8074e4e45e", 4611686018427387904L, new Class[0], String.class)){
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ee2e3b039865909fdde1c8074e4e45e", new Class[0], String.class);
        }
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("PLvsCheckerRegRes={");
        strBuilder.append("resCode=").append(resCode);
        strBuilder.append('}');
        return strBuilder.toString();
    }
}
