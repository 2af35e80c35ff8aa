/*
 * Decodes a reconnect instruction from the server, holding a result code and a delay. The class
 * overrides only unmarshall, which pops an int rescode and then a short delay into public fields
 * that callers read directly. The two constants name rescode values, 35 and 37, that callers can
 * compare against.
 */
package com.sankuai.xm.base.proto.protosingal;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PLoginReconnect extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int RES_SERVER_DOWNGRADE = 37;

    /**
     * 重连指令
     * <p>
     * 重连lvs
     */
    public static final int RES_RECONNECT_DXLVS = 35;

    /**
     * 返回码
     */
    public int rescode;

    /**
     * 延迟时间
     */
    public short delay;


    public PLoginReconnect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "652a3e4d86ba9d3c7bd945964c878df8", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "652a3e4d86ba9d3c7bd945964c878df8", new Class[0], void.class);
        }
    }

    @Override
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "9648d353be84115e70b20df1b345face", 6917529027641081856L, new Class[]{byte[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "9648d353be84115e70b20df1b345face", new Class[]{byte[].class}, void.class);
            return;
        }

        // rescode is popped before delay; swapping the two pops would read the int starting at the
        // short's position.
        super.unmarshall(data);
        rescode = popInt();
        delay = popShort();

    }

}
