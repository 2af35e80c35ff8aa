// Stand-in for the security guard's stream helper (its library is not in the tree, not the original): reads a stream to its end.
package com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class IOUtils {

    /** All remaining bytes of in; the stream is not closed. */
    public static byte[] toByteArray(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
