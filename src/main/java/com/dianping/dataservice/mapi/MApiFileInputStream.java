package com.dianping.dataservice.mapi;

import com.dianping.util.WrapInputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayInputStream;

/**
 * A ready-made MApi body (e.g. a gzip-compressed one). The source is read into memory on first use,
 * so the body can be read again after reset().
 */
public class MApiFileInputStream extends WrapInputStream {

    private InputStream source;
    private byte[] bytes;

    public MApiFileInputStream(InputStream source) {
        this.source = source;
    }

    @Override
    public synchronized InputStream wrappedInputStream() throws IOException {
        if (bytes == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (source != null) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = source.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                source.close();
                source = null;
            }
            bytes = out.toByteArray();
        }
        return new ByteArrayInputStream(bytes);
    }
}
