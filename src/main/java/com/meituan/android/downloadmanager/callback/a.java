// Stand-in for the downloadmanager library's download callback (obfuscated name kept as callers use it; not the original).
package com.meituan.android.downloadmanager.callback;

public interface a {
    /** Download started; totalBytes is -1 when the size is unknown. */
    void a(long totalBytes);

    /** Bytes received so far. */
    void a(long curBytes, long totalBytes);

    /** Download finished into filePath. */
    void a(String filePath);

    /** Download failed. */
    void a();

    /** Download cancelled. */
    void b();
}
