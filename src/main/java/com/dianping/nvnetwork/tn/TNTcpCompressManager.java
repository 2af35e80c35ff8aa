/*
 * Builds the outgoing TCP frame for each request, choosing a header encoder and a body encoder
 * from the tunnel's compress type and a host whitelist. buildAndGetSharkProtocolData first calls
 * decideCompressType, which sets request.zip and the two encoder fields. compressRequestFrame then
 * encodes the header and body into a TNFrame, and TNFrame.createSendDataFrame turns that frame
 * into a ByteBuffer. The encoder fields are shared instance state that is overwritten on every
 * call, so the decision must come before encoding, and the statistics read afterwards come from
 * those same encoders. If encoding throws, the request is rebuilt uncompressed, and an hpack
 * failure also switches compression off for this manager from then on.
 */
package com.dianping.nvnetwork.tn;

import com.dianping.nvnetwork.TNRequest;
import com.dianping.nvnetwork.tn.zip.BodyEncoder;
import com.dianping.nvnetwork.tn.zip.EncoderFactory;
import com.dianping.nvnetwork.tn.zip.HeaderEncoder;
import com.dianping.nvnetwork.tn.zip.ZipStatisticEntry;
import com.dianping.nvnetwork.tn.zip.gzip.GzipEncodingException;
import com.dianping.nvnetwork.tn.zip.hpack.HpackEncodingException;
import com.dianping.nvtunnelkit.logger.LogTagUtils;
import com.dianping.nvtunnelkit.logger.Logger;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TNTcpCompressManager<C extends TNBaseConnection> implements ProtocolDataGenerator {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("dc9d7a85357a620073a269de7445b67b");
    }

    private static final String TAG = LogTagUtils.logTag("TNTcpCompressManager");
    /**
     * The none and gzip encoders are static, so every manager shares them. The hpack header
     * encoder is created in the constructor, one per manager.
     */
    private static final HeaderEncoder NONE_HEADER_ENCODER = EncoderFactory.createHeaderEncoder(-1);
    private static final BodyEncoder NONE_BODY_ENCODER = EncoderFactory.createBodyEncoder(-1);
    private static final HeaderEncoder GZIP_HEADER_ENCODER = EncoderFactory.createHeaderEncoder(2);
    private static final BodyEncoder GZIP_BODY_ENCODER = EncoderFactory.createBodyEncoder(2);

    private TNTunnel<C> tnTunnel;
    /**
     * The encoders chosen by the latest decideCompressType or fallback. They are null until the
     * first request is handled.
     */
    private HeaderEncoder headerEncoder;
    private BodyEncoder bodyEncoder;
    private HeaderEncoder hpackHeaderEncoder;

    /**
     * A request is compressed only if its URL host is in this set or the set contains "*". When
     * the config list is null the set is empty, so nothing is compressed.
     */
    private Set<String> compressWhiteListSet;
    /**
     * Once an hpack failure sets this, every later request skips compression. Nothing here ever
     * clears it.
     */
    private AtomicBoolean disableCompress;

    private boolean isCatUpload;

    public TNTcpCompressManager(TNTunnel<C> tnTunnel) {
        super();
        Object[] args = {tnTunnel};
        // When PatchProxy reports support for this method, the call goes to accessDispatch and the
        // body below is skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0b7282d532583e50d30bc1fc3c80c4db",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0b7282d532583e50d30bc1fc3c80c4db");
            return;
        }
        // Config values are copied at construction, so the whitelist set is a snapshot of the list
        // as it was then.
        isCatUpload = tnTunnel.getTNTunnelConfig().isCatUpload;
        hpackHeaderEncoder = EncoderFactory.createHeaderEncoder(3);
        List<String> whiteList = tnTunnel.getTNTunnelConfig().compressWhiteList;
        if (whiteList == null) {
            compressWhiteListSet = new HashSet<>();
        } else {
            compressWhiteListSet = new HashSet<>(whiteList);
        }
        disableCompress = new AtomicBoolean(false);
        this.tnTunnel = tnTunnel;
    }

    /**
     * @param request 请求
     * @return ByteBuffer
     */
    @Override
    public ByteBuffer buildAndGetSharkProtocolData(TNRequest request) throws Exception {
        Object[] args = {request};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0d5058f0f4ad6f614f3e7d4997d18170",
                6917529027641081856L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "0d5058f0f4ad6f614f3e7d4997d18170");
        }
        try {
            // select compress type
            decideCompressType(request);
            // Only compressRequestFrame falls inside the timed span.
            long compressStartTime = System.currentTimeMillis();
            TNFrame tnFrame = compressRequestFrame(request);
            if (isCatUpload) {
                long compressEndTime = System.currentTimeMillis();

                // These statistics are read right after encoding, so they describe this request.
                // The before and after sizes are the header value plus the body value.
                ZipStatisticEntry headerDetail = headerEncoder.compressStatistic();
                ZipStatisticEntry bodyDetail = bodyEncoder.compressStatistic();

                TNCompressMonitor.requestCompressMonitor(true, request.zip, compressStartTime, compressEndTime,
                        (headerDetail.beforeProcessSize + bodyDetail.beforeProcessSize),
                        (headerDetail.afterProcessSize + bodyDetail.afterProcessSize));
            }
            // create shark protocol frame
            return generateSharkProtocolFrame(tnFrame);
        } catch (Exception e) {
            Logger.shark(TAG, "Request compress exception", e);
            return handleCompressException(e, request);
        }
    }

    private TNFrame compressRequestFrame(TNRequest request) throws Exception {
        Object[] args = {request};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6593cb83b531a04a00cf2ad8076f4134",
                6917529027641081856L)) {
            return (TNFrame) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "6593cb83b531a04a00cf2ad8076f4134");
        }
        TNFrame.Builder frameBuilder = new TNFrame.Builder();
        frameBuilder.frameType(request.type);
        frameBuilder.frameFlag(request.flag);
        // request.id must parse as a decimal int. Otherwise NumberFormatException is thrown, and
        // because the fallback calls this method again, it throws a second time and reaches the
        // caller.
        frameBuilder.frameStreamId(Integer.parseInt(request.id));
        byte[] headerData = headerEncoder.encode(request, isCatUpload);
        byte[] bodyData = bodyEncoder.encode(request, isCatUpload);
        // A null encoder result becomes an empty array, which gives a zero length and a wrappable
        // buffer.
        if (headerData == null) {
            headerData = TNFrame.EMPTY_BYTE_ARRAY;
        }
        if (bodyData == null) {
            bodyData = TNFrame.EMPTY_BYTE_ARRAY;
        }
        // zip is written from the request as decideCompressType or the fallback left it, so the
        // frame records the encoding actually used.
        frameBuilder.frameZip(request.zip);
        frameBuilder.frameHeaderLen(headerData.length);
        frameBuilder.frameBodyLen(bodyData.length);
        frameBuilder.frameHeaderData(ByteBuffer.wrap(headerData));
        frameBuilder.frameBodyData(ByteBuffer.wrap(bodyData));
        return frameBuilder.build();
    }

    private ByteBuffer generateSharkProtocolFrame(TNFrame frame) {
        Object[] args = {frame};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c36d3615d4755d4aa19109cb7a478470",
                6917529027641081856L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "c36d3615d4755d4aa19109cb7a478470");
        }
        return TNFrame.createSendDataFrame(frame);
    }


    private ByteBuffer handleCompressException(Exception e, TNRequest request) throws Exception {
        Object[] args = {e, request};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "97eb21212161fb4428d138dce2744c90",
                6917529027641081856L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "97eb21212161fb4428d138dce2744c90");
        }
        TNCompressMonitor.compressExceptionMonitor(isCatUpload, e);
        // The fallback resets the request and the encoders to none and rebuilds the frame. An
        // exception from this second attempt is not caught here.
        request.zip = -1;
        headerEncoder = NONE_HEADER_ENCODER;
        bodyEncoder = NONE_BODY_ENCODER;
        // Only an hpack failure disables compression. A gzip failure falls back for the current
        // request only.
        if (e instanceof HpackEncodingException) {
            handleHpackCompressError();
        } else if (e instanceof GzipEncodingException) {
            //do nothing
        }
        TNFrame tnFrame = compressRequestFrame(request);
        return generateSharkProtocolFrame(tnFrame);
    }

    private void decideCompressType(TNRequest tnRequest) {
        Object[] args = {tnRequest};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "42bfdebbef00a001284523802b7c8c50",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "42bfdebbef00a001284523802b7c8c50");
            return;
        }
        int tunnelCompressType = tnTunnel.getTunnelCompressType();
        // A tunnel type of 0 or -1, or the disabled flag, means no compression at all.
        if (tunnelCompressType == 0 || tunnelCompressType == -1 || disableCompress.get()) {
            tnRequest.zip = -1;
            headerEncoder = NONE_HEADER_ENCODER;
            bodyEncoder = NONE_BODY_ENCODER;
            return;
        }
        try {
            // If the URL cannot be parsed, the request is sent uncompressed.
            String host = new URL(tnRequest.url).getHost();
            if (compressWhiteListSet.contains("*") || compressWhiteListSet.contains(host)) {
                // For example, type 4 gives an hpack header and a gzip body, 5 gives a none header
                // and a gzip body, 1 gives a gzip header and a none body, and 104 gives hpack with
                // a none body. An unlisted type such as 7 uses none for both, yet zip is still set
                // to 7.
                tnRequest.zip = (byte) tunnelCompressType;
                switch (tunnelCompressType) {
                    case 1:
                    case 2:
                        headerEncoder = GZIP_HEADER_ENCODER;
                        break;
                    case 3:
                    case 4:
                    case 104:
                        headerEncoder = hpackHeaderEncoder;
                        break;
                    default:
                        headerEncoder = NONE_HEADER_ENCODER;
                }

                switch (tunnelCompressType) {
                    case 2:
                    case 4:
                    case 5:
                        bodyEncoder = GZIP_BODY_ENCODER;
                        break;
                    default:
                        bodyEncoder = NONE_BODY_ENCODER;
                }
            } else {
                tnRequest.zip = -1;
                headerEncoder = NONE_HEADER_ENCODER;
                bodyEncoder = NONE_BODY_ENCODER;
            }

        } catch (MalformedURLException e) {
            tnRequest.zip = -1;
            headerEncoder = NONE_HEADER_ENCODER;
            bodyEncoder = NONE_BODY_ENCODER;
        }
    }

    private void handleHpackCompressError() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0ff58788ae4f63751420798b494ead02",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0ff58788ae4f63751420798b494ead02");
            return;
        }
        // compareAndSet makes processCloseTunnelCompress run at most once per manager, even if
        // several requests fail with hpack errors.
        if (disableCompress.compareAndSet(false, true)) {
            tnTunnel.processCloseTunnelCompress();
        }
    }

}
