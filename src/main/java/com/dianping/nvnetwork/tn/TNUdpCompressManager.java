/*
 * Builds the outgoing byte buffer for a request by turning it into a single frame and serializing
 * that frame with TNFrame.createSendDataFrame. The header and body come from two encoders that all
 * instances share statically, each created with argument 0. The frame's zip byte is always 0, and
 * both encoders are called with false.
 */
package com.dianping.nvnetwork.tn;

import com.dianping.nvnetwork.TNRequest;
import com.dianping.nvnetwork.tn.zip.BodyEncoder;
import com.dianping.nvnetwork.tn.zip.EncoderFactory;
import com.dianping.nvnetwork.tn.zip.HeaderEncoder;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;

public final class TNUdpCompressManager implements ProtocolDataGenerator {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("2259982778d6723c1341fe9430af0dc2");
    }

    private static HeaderEncoder headerEncoder = EncoderFactory.createHeaderEncoder(0);

    private static BodyEncoder bodyEncoder = EncoderFactory.createBodyEncoder(0);

    @Override
    public final ByteBuffer buildAndGetSharkProtocolData(TNRequest tnRequest) throws Exception {
        Object[] os = {tnRequest};
        ChangeQuickRedirect changeQuickRedirect = TNUdpCompressManager.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "7d2d344ea45064c006626d85a58503a7",
                6917529027641081856L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "7d2d344ea45064c006626d85a58503a7");
        }
        return TNFrame.createSendDataFrame(createTNFrame(tnRequest));
    }

    private TNFrame createTNFrame(TNRequest tnRequest) throws Exception {
        Object[] os = {tnRequest};
        ChangeQuickRedirect changeQuickRedirect = TNUdpCompressManager.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "89d109dbe593b1c436fd0a332665bf3b",
                6917529027641081856L)) {
            return (TNFrame) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "89d109dbe593b1c436fd0a332665bf3b");
        }

        TNFrame.Builder tnFrameBuilder = new TNFrame.Builder();

        tnFrameBuilder.frameType(tnRequest.type);
        tnFrameBuilder.frameFlag(tnRequest.flag);
        // The request id must be a decimal int string. Anything else makes Integer.parseInt throw
        // a NumberFormatException out of buildAndGetSharkProtocolData.
        tnFrameBuilder.frameStreamId(Integer.parseInt(tnRequest.id));

        byte[] header = headerEncoder.encode(tnRequest, false);
        byte[] body = bodyEncoder.encode(tnRequest, false);

        // Null encoder output becomes an empty array, so the recorded length is 0 rather than a
        // NullPointerException at header.length.
        if (header == null) {
            header = TNFrame.EMPTY_BYTE_ARRAY;
        }
        if (body == null) {
            body = TNFrame.EMPTY_BYTE_ARRAY;
        }

        tnFrameBuilder.frameZip((byte) 0);
        // The lengths are taken from the same arrays that are wrapped below, so each declared
        // length matches its data.
        tnFrameBuilder.frameHeaderLen(header.length);
        tnFrameBuilder.frameBodyLen(body.length);
        tnFrameBuilder.frameHeaderData(ByteBuffer.wrap(header));
        tnFrameBuilder.frameBodyData(ByteBuffer.wrap(body));

        return tnFrameBuilder.build();
    }
}
