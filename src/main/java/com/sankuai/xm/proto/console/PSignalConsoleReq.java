/*
 * Carries a console command string plus a string-to-string map of extra parameters as a signalling
 * packet. marshall stamps URI 65547 and pushes command, then extra. There are two unmarshall
 * overloads, one taking a byte array and one taking a ByteBuffer. Each lets the base class parse
 * the input, then pops the same two fields in the same order. The constructor, marshall, both
 * unmarshall methods and toString first consult PatchProxy and skip their local body when it takes
 * the call, while the accessors never do.
 */
package com.sankuai.xm.proto.console;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.nio.ByteBuffer;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

/**
 * ==========================================
 * File: com.sankuai.xm.proto.console.PSignalConsoleReq
 * Description: 信令console请求
 * ==========================================
 */

public class PSignalConsoleReq extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String command; //命令
    private Map<String, String> extra; //扩展参数

    public PSignalConsoleReq() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39c2783d7ddf15f8bc0ab44ac796a765", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39c2783d7ddf15f8bc0ab44ac796a765", new Class[0], Void.TYPE);
        }
    }

    /**
     * 设置console命令
     */
    public void setCommand(String command) {
        this.command = command;
    }

    /**
     * 获取console命令
     */
    public String getCommand() {
        Exist.b(Exist.a() ? 1 : 0);
        return command;
    }

    /**
     * 设置扩展参数
     */
    public void setExtra(Map<String, String> extra) {
        // The map is kept by reference, not copied, so changes the caller makes afterwards show up
        // in the next marshall.
        this.extra = extra;
    }

    /**
     * 获取扩展参数
     */
    public Map<String, String> getExtra() {
        Exist.b(Exist.a() ? 1 : 0);
        return extra;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd594cf992da6243430457ddf915d948", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd594cf992da6243430457ddf915d948", new Class[0], byte[].class);
        }
        // The URI is a literal rather than a ProtoCRIds-style constant. It sits one below the
        // 65548 that PSignalConsoleRes.marshall uses for the reply.
        setUri(65547);
        pushString16(command);
        // extra goes after command. Both unmarshall overloads pop it second, so all three methods
        // must keep this order.
        pushMap(extra);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] body) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{body}, this, changeQuickRedirect, false, "6ae92f8b287beebdb3d7ee1bcbcf9e47", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{body}, this, changeQuickRedirect, false, "6ae92f8b287beebdb3d7ee1bcbcf9e47", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base parse runs before the pops because they read from the state it set up.
        super.unmarshall(body);
        this.command = popString16();
        // popMap is given two String instances, and its result replaces whatever setExtra stored
        // before.
        this.extra =  popMap(new String(), new String());
    }

    /**
     * Same field sequence as the byte-array overload. A change to either must be mirrored in the
     * other and in marshall.
     */
    @Override
    public void unmarshall(ByteBuffer byteBuffer) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{byteBuffer}, this, changeQuickRedirect, false, "6099f55f8c776c8b62cb64c38e387bfb", 4611686018427387904L, new Class[]{ByteBuffer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{byteBuffer}, this, changeQuickRedirect, false, "6099f55f8c776c8b62cb64c38e387bfb", new Class[]{ByteBuffer.class}, Void.TYPE);
            return;
        }
        super.unmarshall(byteBuffer);
        this.command = popString16();
        this.extra =  popMap(new String(), new String());
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        String str = "PSignalConsoleReq{";
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ebf7228da261fa571fa06d144538c8d", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ebf7228da261fa571fa06d144538c8d", new Class[0], String.class);
        }
        // With command "stat" and a null extra, the local path returns
        // PSignalConsoleReq{command=statextra=null}.
        final StringBuilder sb = new StringBuilder(str);
        sb.append("command=").append(command);
        sb.append("extra=").append(extra);
        sb.append('}');
        return sb.toString();
    }
}
