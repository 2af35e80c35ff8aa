/*
 * Decompresses tunnel frame headers and bodies by mapping each frame's type code to a decoder and
 * passing it the tunnel's CAT flag. The no-op and gzip decoders are shared static instances; the
 * hpack decoder belongs to each manager. Each selection overwrites the current decoder fields,
 * which the failure callback resets to no-op after asking the tunnel to close compression.
 */
package com.dianping.nvnetwork.tn;

import com.dianping.nvnetwork.tn.zip.BodyDecoder;
import com.dianping.nvnetwork.tn.zip.DecoderFactory;
import com.dianping.nvnetwork.tn.zip.HeaderDecoder;
import com.dianping.nvtunnelkit.logger.LogTagUtils;
import com.dianping.nvtunnelkit.logger.Logger;

public class TNDecompressManager<C extends TNBaseConnection> {

    private static final String TAG = LogTagUtils.logTag("TNDecompressManager");
    private TNTunnel<C> tnTunnel;
    /**
     * Built per instance with factory code 3. Header types 3, 4 and 104 map to it.
     */
    private HeaderDecoder hpackHeaderDecoder;
    /**
     * 是否为CAT上报数据，解码时传给解码器
     */
    private boolean isCatUpload;
    /**
    * 不需要解压的解码器
    */
    private static final HeaderDecoder NONE_HEADER_DECODER = DecoderFactory.createHeaderDecoder(-1);
    private static final BodyDecoder NONE_BODY_DECODER = DecoderFactory.createBodyDecoder(-1);

    /**
     * 用于Gzip解压的解码器
     */
    private static final HeaderDecoder GZIP_HEADER_DECODER = DecoderFactory.createHeaderDecoder(2);
    private static final BodyDecoder GZIP_BODY_DECODER = DecoderFactory.createBodyDecoder(2);
    /**
     * 真正用于实际使用的
     */
    private HeaderDecoder headerDecoder;
    private BodyDecoder bodyDecoder;

    public TNDecompressManager(TNTunnel<C> tnTunnel) {
        this.tnTunnel = tnTunnel;
        // The flag is read once here and passed to every decode call.
        this.isCatUpload = tnTunnel.getTNTunnelConfig().isCatUpload;
        hpackHeaderDecoder = DecoderFactory.createHeaderDecoder(3);
    }

    /**
     * 解压失败回调
     */
    public void onDecompressFailed(Exception e) {
        Logger.shark(TAG, "decompress failed", e);
        // The tunnel is told first. The no-op decoders stay current only until the next
        // getRealUsed call overwrites them.
        this.tnTunnel.processCloseTunnelCompress();
        this.headerDecoder = NONE_HEADER_DECODER;
        this.bodyDecoder = NONE_BODY_DECODER;
    }

    /**
     * 根据HeaderType选择对应的解码器
     *
     * @return 实际用于解压的HeaderDecoder，如果不解压就返回{@link #NONE_HEADER_DECODER}
     */
    public HeaderDecoder getRealUsedHeaderDecoder(int headerType) {
        // For example, 104 selects hpack, while 5 or any negative code falls to the no-op decoder.
        switch (headerType) {
            case 1:
            case 2:
                headerDecoder = GZIP_HEADER_DECODER;
                break;
            case 3:
            case 4:
            case 104:
                headerDecoder = hpackHeaderDecoder;
                break;
            default:
                headerDecoder = NONE_HEADER_DECODER;
                break;
        }
        return headerDecoder;
    }

    /**
     * 根据BodyType选择对应的解码器
     *
     * @return 实际用于解压的BodyDecoder，如果不解压就返回{@link #NONE_BODY_DECODER}
     */
    public BodyDecoder getRealUsedBodyDecoder(int bodyType) {
        // For example, 5 selects gzip and 3 selects no decompression.
        switch (bodyType) {
            case 2:
            case 4:
            case 5:
                bodyDecoder = GZIP_BODY_DECODER;
                break;
            default:
                bodyDecoder = NONE_BODY_DECODER;
                break;
        }
        return bodyDecoder;
    }

    /**
     * body解压
     */
    public byte[] decodeBodyData(byte bodyType, byte[] data) throws Exception {
        // The byte widens to a signed int, so a type such as (byte) 0x84 arrives as -124 and gets
        // the no-op decoder.
        return getRealUsedBodyDecoder(bodyType).decode(bodyType, isCatUpload, data);
    }

    /**
     * header解压
     */
    public String decodeHeaderData(byte headerType, byte[] data) throws Exception {
        return getRealUsedHeaderDecoder(headerType).decode(headerType, isCatUpload, data);
    }
}
