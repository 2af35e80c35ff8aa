package com.meituan.android.diskcache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class DiskCacheTest {

    @Test
    public void entriesWrittenAsTheResponseCacheWritesThemAreReadBackUnderTheirKeys() throws Exception {
        File directory = new File(RuntimeEnvironment.getApplication().getCacheDir(), "responses");
        DiskCache cache = DiskCache.create(directory.getAbsolutePath(), 10L * 1024 * 1024);

        // A metadata entry: a decimal long on its line, then text lines; abort() writes it out.
        DiskCache.Editor metadata = cache.edit("meta");
        metadata.writeLong(1734567890123L);
        metadata.writeString("\n");
        metadata.writeString("https://example.test/api?x=1");
        metadata.writeString("\n");
        metadata.writeString("GET");
        metadata.writeString("\n");
        metadata.abort();
        metadata.flush();

        // A body entry larger than one 8192-byte segment, written in ranges.
        byte[] body = new byte[20000];
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) (i * 31);
        }
        DiskCache.Editor bodyEditor = cache.edit("body");
        bodyEditor.writeBytesRange(body, 0, 5000);
        bodyEditor.writeBytesRange(body, 5000, body.length - 5000);
        bodyEditor.abort();
        bodyEditor.flush();

        DiskCache.Snapshot snapshot = cache.get("meta");
        assertEquals(1734567890123L, snapshot.getLength());
        assertEquals("", snapshot.readString());
        assertEquals("https://example.test/api?x=1", snapshot.readString());
        assertEquals("GET", snapshot.readString());
        snapshot.close();

        DiskCache.Snapshot bodySnapshot = cache.get("body");
        InputStream in = bodySnapshot.getInputStream();
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            read.write(chunk, 0, n);
        }
        bodySnapshot.close();
        assertArrayEquals(body, read.toByteArray());

        // A key never written has no entry.
        assertNull(cache.get("other"));
    }
}
