/*
 * Turns a string into a stream of its gzip-compressed UTF-8 bytes, compressing the whole text in
 * memory each time wrappedInputStream is called.
 */
package com.dianping.dataservice.mapi;

import com.dianping.util.WrapInputStream;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

public class MapiGzipWarpInputStream extends WrapInputStream {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String gzipData;

    static {
        Paladin.record(8377581548787765917L);
    }

    public MapiGzipWarpInputStream(String str) {
        // A null string is accepted here but makes wrappedInputStream throw NullPointerException
        // at getBytes.
        this.gzipData = str;
    }

    @Override // com.dianping.util.WrapInputStream
    public InputStream wrappedInputStream() throws IOException {
        byte[] bytes = this.gzipData.getBytes("UTF-8");
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
        gZIPOutputStream.write(bytes);
        // finish writes the gzip trailer; the buffer is read only after close, so the byte array
        // holds a complete gzip stream.
        gZIPOutputStream.finish();
        gZIPOutputStream.close();
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();
        return new ByteArrayInputStream(byteArray);
    }
}
