/*
 * Helpers for binary framing: an encoder that writes a length as a variable-length byte sequence,
 * a block decoder, and an error reporter that records a monitoring event and then throws
 * DataParseException. The ERROR_ constants are codes that callers can pass as errCode, and
 * MAX_NUMBER is the largest length the encoder accepts.
 */
package com.dianping.nvbinarytunnel;

import android.support.annotation.NonNull;

import com.dianping.nvtunnelkit.exception.DataParseException;
import com.dianping.nvtunnelkit.ext.Monitor;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BinaryUtil {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One shared instance, thrown by decodeVaryBlock; its stack trace is the one captured when the
     * class was initialized.
     */
    public static final Exception DECODE_ERROR;

    public static final int ERROR_FRAME_FLAG = 0;
    public static final int ERROR_VARY_BLOCK_SIZE = 1;
    public static final int ERROR_VARY_BLOCK_OVERSIZE = 2;
    /**
     * Equals 2^28 - 1, the largest value that fits in four 7-bit groups; encodeVaryLength enforces
     * the same bound with a literal.
     */
    public static final int MAX_NUMBER = 268435455;

    static {
        Paladin.record(-4507917870375368489L);
        DECODE_ERROR = new Exception("VariableLength decode error");
    }

    @SuppressWarnings({"PointlessArithmeticExpression", "PointlessBitwiseExpression"})
    public static int encodeVaryLength(byte[] dist, int length) {
        Object[] objArr = {dist, new Integer(length)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "aa73725c204029c9077164f072da3457",
                4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "aa73725c204029c9077164f072da3457")).intValue();
        }
        // Counts the bytes written; this is also the return value.
        int i = 0;
        // An out-of-range length returns -1 and leaves dist untouched.
        if (length < 0 || length > 268435455) {
            return -1;
        }
        // Writes 7 bits per byte, least significant group first, and sets the top bit on every
        // byte except the last. Example: 300 gives 300 & 127 = 44; 300 >>> 7 = 2 is nonzero, so 44
        // | 128 = 172 is written; then 2 is written as is and the method returns 2. A length of
        // zero writes one byte 0 and returns 1. dist must hold up to four bytes from index 0.
        do {
            byte unpackingOrderInteger = (byte) (length & 127);
            length >>>= 7;
            if (length != 0) {
                unpackingOrderInteger = (byte) (unpackingOrderInteger | 128);
            }
            i++;
            dist[i - 1] = unpackingOrderInteger;
        } while (length != 0);
        return i;
    }

    /**
     * Only an empty buffer is accepted; any other input fails with DECODE_ERROR.
     *
     * @param buf frame
     * @return 0 for an empty buffer
     */
    public static int decodeVaryBlock(@NonNull byte[] buf) throws Exception {
        Object[] objArr = {buf};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "dc4fb97f191e5d61533630ea2abfce84", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "dc4fb97f191e5d61533630ea2abfce84")).intValue();
        } else if (buf.length > 0) {
            byte b = buf[0];
            throw DECODE_ERROR;
        } else {
            return 0;
        }
    }

    public static void handleParseFrameError(String errMsg, int errCode) throws DataParseException {
        Object[] objArr = {errMsg, new Integer(errCode)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "077fb1fa49827eb3564ed4d461b025dc", 4611686018427387904L)) {
            // The event records errCode, and the throw comes right after it, so this path never
            // returns normally.
            Monitor.getInstance().pv4(0L, "binary_tunnel_parse_error", 0, 2, errCode, 0, 0, 0, null, null, 100);
            throw new DataParseException(errMsg);
        }
        // With a redirect, the call is dispatched instead and returns without recording an event
        // or throwing.
        PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "077fb1fa49827eb3564ed4d461b025dc");
    }

}
