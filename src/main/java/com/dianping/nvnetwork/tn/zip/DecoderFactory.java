/*
 * Picks a header decoder and a body decoder from a numeric compress type. The two choices are made
 * separately, so one type can pair different schemes: type 4, for example, gives an HPACK header
 * decoder with a gzip body decoder. Each call builds a new instance, so state kept inside a
 * decoder, such as the body size figures, belongs to that caller's instance.
 */
package com.dianping.nvnetwork.tn.zip;

import com.dianping.nvnetwork.tn.zip.gzip.GzipBodyDecoder;
import com.dianping.nvnetwork.tn.zip.gzip.GzipHeaderDecoder;
import com.dianping.nvnetwork.tn.zip.hpack.HpackDecoder;
import com.dianping.nvnetwork.tn.zip.none.NoneBodyDecoder;
import com.dianping.nvnetwork.tn.zip.none.NoneHeaderDecoder;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DecoderFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("8f62613da85ee7d756addf0040872c90");
    }

    public static HeaderDecoder createHeaderDecoder(int compressType) {
        Object[] os = {new Integer(compressType)};
        ChangeQuickRedirect changeQuickRedirect = DecoderFactory.changeQuickRedirect;
        // When the patch redirect reports support for this call, its result is returned and the
        // switch below is skipped.
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "b449ceeed8929ed3a98ec8e64f971e85",
                6917529027641081856L)) {
            return (HeaderDecoder) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "b449ceeed8929ed3a98ec8e64f971e85");
        }
        HeaderDecoder hd = null;

        // Types 1 and 2 map to gzip and types 3 and 4 to HPACK. Any other value, including 5,
        // falls back to NoneHeaderDecoder.
        switch (compressType) {
            case 1:
            case 2:
                hd = new GzipHeaderDecoder();
                break;
            case 3:
            case 4:
                hd = new HpackDecoder();
                break;
            default:
                hd = new NoneHeaderDecoder();
                break;
        }

        return hd;
    }

    public static BodyDecoder createBodyDecoder(int compressType) {
        Object[] os = {new Integer(compressType)};
        ChangeQuickRedirect changeQuickRedirect = DecoderFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "aee0ed4a8b166e8f7ca03a2334f99a69",
                6917529027641081856L)) {
            return (BodyDecoder) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "aee0ed4a8b166e8f7ca03a2334f99a69");
        }
        BodyDecoder bd = null;

        // Only types 2, 4 and 5 gzip the body. Type 1, for example, has gzip headers but a
        // NoneBodyDecoder body.
        switch (compressType) {
            case 2:
            case 4:
            case 5:
                bd  = new GzipBodyDecoder();
                break;
            default:
                bd = new NoneBodyDecoder();
                break;
        }

        return bd;
    }
}
