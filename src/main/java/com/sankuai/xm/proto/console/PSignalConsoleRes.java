/*
 * Carries a console reply as a short format code and a result string in a signalling packet.
 * marshall stamps URI 65548 and pushes type before result. The byte-array and ByteBuffer
 * unmarshall overloads let ProtoPacket parse the input, then pop the short and the string in that
 * same order. The constructor, marshall, both unmarshall methods and toString defer to PatchProxy
 * when it reports support, returning without running their own body.
 */
package com.sankuai.xm.proto.console;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.nio.ByteBuffer;

import pnf.this_.object.does.not.Exist;

/**
 * ==========================================
 * File: com.sankuai.xm.proto.console.PSignalConsoleRes
 * Description: 信令console回复
 * ==========================================
 */

public class PSignalConsoleRes extends ProtoPacket {
    /**
     * Static hook passed to each PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private short type; //返回数据格式类型, TEXT = 0, JSON = 1
    private String result; //返回结果

    public PSignalConsoleRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "786da4ded00dd9ea1d2c2c5096e68a18", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "786da4ded00dd9ea1d2c2c5096e68a18", new Class[0], Void.TYPE);
        }
    }

    /**
     * 设置返回数据格式
     */
    public void setType(short type) {
        // Any short is accepted here; nothing restricts it to ConsoleResType's TEXT or JSON.
        this.type = type;
    }

    /**
     * 获取返回数据格式
     */
    public short getType() {
        Exist.b(Exist.a() ? 1 : 0);
        return type;
    }

    /**
     * 设置返回结果
     */
    public void setResult(String result) {
        this.result = result;
    }

    /**
     * 获取返回结果
     */
    public String getResult() {
        Exist.b(Exist.a() ? 1 : 0);
        return result;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30d7f276b469648b8f6f8a97ea40649d", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30d7f276b469648b8f6f8a97ea40649d", new Class[0], byte[].class);
        }
        // Literal URI, one above the 65547 that PSignalConsoleReq sends for the request.
        setUri(65548);
        // type is written first as a short and result second. Both unmarshall overloads read them
        // back in this order, so the three methods must change together.
        pushShort(this.type);
        pushString16(this.result);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] body) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{body}, this, changeQuickRedirect, false, "9c26efb2cacbaf49a34c122ae0f6da86", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{body}, this, changeQuickRedirect, false, "9c26efb2cacbaf49a34c122ae0f6da86", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // super.unmarshall must run first so popShort and popString16 read from this body.
        super.unmarshall(body);
        this.type = popShort();
        this.result = popString16();
    }

    @Override
    public void unmarshall(ByteBuffer byteBuffer) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{byteBuffer}, this, changeQuickRedirect, false, "e67855e6e74c3e65ba2a48266e60ffc0", 4611686018427387904L, new Class[]{ByteBuffer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{byteBuffer}, this, changeQuickRedirect, false, "e67855e6e74c3e65ba2a48266e60ffc0", new Class[]{ByteBuffer.class}, Void.TYPE);
            return;
        }
        // The base class parses the buffer before the two pops, just as in the byte-array
        // overload.
        super.unmarshall(byteBuffer);
        this.type = popShort();
        this.result = popString16();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        String str = "PSignalConsoleRes{";
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1eaa3cee9aaef9bee7417258f7f0eaa2", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1eaa3cee9aaef9bee7417258f7f0eaa2", new Class[0], String.class);
        }
        // For type 1 and result "ok", the local path returns PSignalConsoleRes{type=1result=ok}.
        final StringBuilder sb = new StringBuilder(str);
        sb.append("type=").append(type);
        sb.append("result=").append(result);
        sb.append('}');
        return sb.toString();
    }
}
