/*
 * Reads the first byte of an AVC sequence parameter set buffer as its profile indicator, unless
 * PatchProxy reports a patch for this method, whose result is returned instead.
 */
package com.dianping.video.videofilter.transcoder.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;

public class AvcSpsUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2143902896727676546L);
    }

    public static byte getProfileIdc(ByteBuffer sps) {
        Object[] objArr = {sps};
        ChangeQuickRedirect changeQuickRedirect = AvcSpsUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true,
                "70d25d4909b91c4e4a71285930c8f152", 4611686018427387904L)) {
            return ((Byte) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "70d25d4909b91c4e4a71285930c8f152")).byteValue();
        }


        // Absolute read at index 0: the buffer's position is unchanged, and a buffer with limit 0
        // throws IndexOutOfBoundsException.
        return sps.get(0);
    }


}
