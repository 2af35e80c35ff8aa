/*
 * Converts between Packet objects and their binary form through BinaryProtocolUtils.
 * generateSendPacket builds a packet and stores its encoding in packet.buffer; the two parse
 * methods decode raw bytes or a TNResponse body back into a Packet. A null argument to either
 * decode method returns null without calling the decoder. When PatchProxy.isSupport reports a
 * redirect for a method, PatchProxy.accessDispatch is called instead and its result is returned.
 */
package com.dianping.sdk.pike.service;

import com.dianping.nvnetwork.TNResponse;
import com.dianping.sdk.pike.packet.BaseBean;
import com.dianping.sdk.pike.packet.Packet;
import com.dianping.sdk.pike.util.BinaryProtocolUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PikePackageGenerator {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3868517686526830638L);
    }

    public Packet generateSendPacket(String cmd, BaseBean message) {
        Object[] os = {cmd, message};
        ChangeQuickRedirect changeQuickRedirect = PikePackageGenerator.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "3750c2555abc0a3c6273c6bd9ba2f74d",
                4611686018427387904L)) {
            return (Packet) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "3750c2555abc0a3c6273c6bd9ba2f74d");
        }
        Packet packet = new Packet(cmd, message);
        // The packet is encoded after construction so its buffer reflects cmd and message, and the
        // same object carries both its fields and its bytes.
        packet.buffer = BinaryProtocolUtils.encode(packet);
        return packet;
    }

    public Packet parseSendPacketFromBuffer(byte[] data) {
        Object[] os = {data};
        ChangeQuickRedirect changeQuickRedirect = PikePackageGenerator.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "2f7ae3138575f407a0447f1bd16ab516",
                4611686018427387904L)) {
            return (Packet) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "2f7ae3138575f407a0447f1bd16ab516");
        }
        // Guards the decoder from a null array; an empty array is still passed through to decode.
        if (data == null) {
            return null;
        }
        return BinaryProtocolUtils.decode(data);
    }

    public Packet generateRecvPacket(TNResponse response) {
        Object[] os = {response};
        ChangeQuickRedirect changeQuickRedirect = PikePackageGenerator.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d9aab6d7fb0cb47e5f55f30e2e51a0a4",
                4611686018427387904L)) {
            return (Packet) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "d9aab6d7fb0cb47e5f55f30e2e51a0a4");
        }
        if (response == null) {
            return null;
        }
        // Only response.body is decoded; the body itself is not null-checked here.
        Packet packet = BinaryProtocolUtils.decode(response.body);
        return packet;
    }
}
