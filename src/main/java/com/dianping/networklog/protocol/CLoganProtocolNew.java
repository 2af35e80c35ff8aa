// Stand-in for the native Logan per-type writer (the JNI class over liblogan): plain Java, written from its callers (not the original).
package com.dianping.networklog.protocol;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One CLoganProtocol writer per separate-space log type, each in the "type<n>" directory under the
 * path given to cInit (the directory MainFileManager.getTypeDir names). A type that was never
 * initialised gives the same results as an unopened writer.
 */
public class CLoganProtocolNew {
    public final ConcurrentHashMap<Integer, CLoganProtocol> writers = new ConcurrentHashMap<>();

    public int cInit(String cachePath, String dirPath, int maxFile, String key, int size, int type) {
        String typeDir = String.format(Locale.getDefault(), "type%d", type);
        CLoganProtocol writer = new CLoganProtocol();
        int result = writer.cInit(cachePath + File.separator + typeDir, dirPath + File.separator + typeDir, maxFile, key, size);
        writers.put(type, writer);
        return result;
    }

    public int cOpen(String date, int type) {
        CLoganProtocol writer = writers.get(type);
        return writer == null ? -2050 : writer.cOpen(date);
    }

    public int cWrite(int type, String content, long time, long localTime, String threadName, long threadId,
                      int isMainThread, String tags, int[] writeCount, long index) {
        CLoganProtocol writer = writers.get(type);
        if (writer == null) {
            return -4020;
        }
        return writer.cWrite(type, content, time, localTime, threadName, threadId, isMainThread, tags, writeCount, index);
    }

    public long cCurrentLength(int type) {
        CLoganProtocol writer = writers.get(type);
        return writer == null ? 0 : writer.cCurrentLength();
    }

    public void cSetMaxFileLen(long maxFile, int type) {
        CLoganProtocol writer = writers.get(type);
        if (writer != null) {
            writer.cSetMaxFileLen(maxFile);
        }
    }

    public void cFlush(int type) {
        CLoganProtocol writer = writers.get(type);
        if (writer != null) {
            writer.cFlush();
        }
    }
}
