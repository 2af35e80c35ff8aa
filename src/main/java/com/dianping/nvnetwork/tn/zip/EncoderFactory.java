/*
 * Chooses the sending-side header encoder and body encoder from a compress type, using the same
 * case tables as DecoderFactory. A given type therefore picks gzip, HPACK or None encoders exactly
 * where the decoder factory picks the matching decoders. Each call returns a newly built encoder.
 */
package com.dianping.nvnetwork.tn.zip;

import com.dianping.nvnetwork.tn.zip.gzip.GzipBodyEncoder;
import com.dianping.nvnetwork.tn.zip.gzip.GzipHeaderEncoder;
import com.dianping.nvnetwork.tn.zip.hpack.HpackEncoder;
import com.dianping.nvnetwork.tn.zip.none.NoneBodyEncoder;
import com.dianping.nvnetwork.tn.zip.none.NoneHeaderEncoder;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EncoderFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("224d557166c9d091623059c0bcde0477");
    }

    public static HeaderEncoder createHeaderEncoder(int compressType) {
        Object[] os = {new Integer(compressType)};
        ChangeQuickRedirect changeQuickRedirect = EncoderFactory.changeQuickRedirect;
        // When the patch redirect reports support for this call, its result is returned and the
        // switch below is skipped.
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "1c84d1ecf5ff9bb919e22bbb0ed10772",
                6917529027641081856L)) {
            return (HeaderEncoder) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "1c84d1ecf5ff9bb919e22bbb0ed10772");
        }
        HeaderEncoder he = null;

        // Type 3, for example, gets HpackEncoder headers. Type 5 gets NoneHeaderEncoder headers
        // but a gzip body from the switch below.
        switch (compressType) {
            case 1:
            case 2:
                he = new GzipHeaderEncoder();
                break;
            case 3:
            case 4:
                he = new HpackEncoder();
                break;
            default:
                he = new NoneHeaderEncoder();
                break;
        }

        return he;
    }

    public static BodyEncoder createBodyEncoder(int compressType) {
        Object[] os = {new Integer(compressType)};
        ChangeQuickRedirect changeQuickRedirect = EncoderFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "d9165f2887f183b066c60c8d3d41cca5",
                6917529027641081856L)) {
            return (BodyEncoder) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "d9165f2887f183b066c60c8d3d41cca5");
        }
        BodyEncoder be = null;

        // Gzip bodies apply only to types 2, 4 and 5. Types 1 and 3 compress headers only, and
        // unknown types get NoneBodyEncoder.
        switch (compressType) {
            case 2:
            case 4:
            case 5:
                be = new GzipBodyEncoder();
                break;
            default:
                be = new NoneBodyEncoder();
                break;
        }

        return be;
    }
}
