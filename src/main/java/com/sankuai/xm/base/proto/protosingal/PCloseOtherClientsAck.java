/*
 * Holds the reply to the close-other-clients request, a map from device to status code, with the
 * codes listed in ResDef. marshall tags the packet with URI 196717 and writes the map, and
 * unmarshall reads it back into res, which getRes returns as the same map object. As in the
 * request class, each method defers to PatchProxy when a replacement is registered.
 */
package com.sankuai.xm.base.proto.protosingal;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

/**
 * 注销其它设备的连接响应
 */
public class PCloseOtherClientsAck extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    // device -> status
    private Map<Byte, Short> res;

    /**
     * Status values carried in the map: 0 means the device was logged out, 1 means it was already
     * offline, 2 means a server error.
     */
    public static class ResDef {
        public static ChangeQuickRedirect changeQuickRedirect;
        final public static short RES_SUCCESS =  0; // 注销成功
        final public static short RES_OFFLINE = 1; // 该设备已离线
        final public static short RES_SERVER_ERROR = 2; // 服务错误
    }

    public PCloseOtherClientsAck() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8062ee1dc838eb3b20818f498105537", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8062ee1dc838eb3b20818f498105537", new Class[0], void.class);
        }
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab7de6cba645a509948c84b9cf4f3c8e", 6917529027641081856L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab7de6cba645a509948c84b9cf4f3c8e", new Class[0], byte[].class);
        }

        setUri(196717);
        pushMap(res);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "f8102e817ea270865bb3e8342955c76f", 6917529027641081856L, new Class[]{byte[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "f8102e817ea270865bb3e8342955c76f", new Class[]{byte[].class}, void.class);
            return;
        }

        super.unmarshall(data);
        // The two zero arguments are a byte and a short, the same types as the Byte keys and Short
        // values of res.
        res = popMap((byte)0, (short)0);
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12978a406c4c3d7b9890fb3003d68fb4", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12978a406c4c3d7b9890fb3003d68fb4", new Class[0], String.class);
        }

        StringBuilder sb = new StringBuilder("PDisconnect={");
        // When res is null, as on a packet never unmarshalled, the text is just the prefix and the
        // closing brace.
        if (res != null) {
            sb.append("res = ").append(res.toString());
        }
        sb.append('}');
        return sb.toString();
    }

    public Map<Byte, Short> getRes() {
        Exist.b(Exist.a() ? 1 : 0);
        return res;
    }
}
