// Stand-in for the native Logan writer (the JNI class over liblogan): plain Java, written from its callers (not the original).
package com.dianping.networklog.protocol;

import com.dianping.networklog.util.DebugLog;

import org.json.JSONObject;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes log records of one space into the file named after the open date in the directory given
 * to cInit. Each record is one JSON line, unencrypted; records are buffered in memory until
 * cFlush, cWriteFlush or the next cOpen. If that file is renamed away, the next call reopens it.
 * Results use the Logan status codes the callers check: init -1020, open -2010 / -2020, write
 * -4010 (ok), -4020 (not open or no content), -4030 (file has reached the max length set by
 * cSetMaxFileLen), -4050 (I/O error).
 */
public class CLoganProtocol {
    public File dir;
    public File file;
    public OutputStream out;
    public long currentLength;
    public long maxFileLength;
    public String key = "";
    public boolean debug;

    /**
     * cachePath is for the native mmap buffer and is not used here; size is 0 from every caller.
     */
    public synchronized int cInit(String cachePath, String dirPath, int maxFile, String key, int size) {
        dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return -1030;
        }
        maxFileLength = maxFile;
        this.key = key == null ? "" : key;
        return -1020;
    }

    /**
     * Closes the current file and opens (appending) the file named date, e.g. after a rotation
     * renamed the old one.
     */
    public synchronized int cOpen(String date) {
        if (dir == null || date == null) {
            return -2050;
        }
        close();
        try {
            dir.mkdirs();
            file = new File(dir, date);
            out = new BufferedOutputStream(new FileOutputStream(file, true));
            currentLength = file.length();
            return -2010;
        } catch (IOException e) {
            file = null;
            out = null;
            return -2020;
        }
    }

    /**
     * writeCount is left as the caller set it.
     */
    public synchronized int cWrite(int type, String content, long time, long localTime, String threadName, long threadId,
                                   int isMainThread, String tags, int[] writeCount, long index) {
        reopenIfMoved();
        if (out == null || content == null) {
            return -4020;
        }
        if (maxFileLength > 0 && currentLength >= maxFileLength) {
            return -4030;
        }
        try {
            JSONObject record = new JSONObject();
            record.put("c", content);
            record.put("f", type);
            record.put("l", time);
            record.put("r", localTime);
            record.put("n", threadName == null ? "" : threadName);
            record.put("i", threadId);
            record.put("m", isMainThread == 1);
            if (tags != null) {
                record.put("g", tags);
            }
            record.put("x", index);
            byte[] bytes = (record.toString() + "\n").getBytes("UTF-8");
            out.write(bytes);
            currentLength += bytes.length;
            if (debug) {
                DebugLog.log("CLoganProtocol", "write " + file + ": " + content);
            }
            return -4010;
        } catch (Exception e) {
            return -4050;
        }
    }

    public synchronized int cWriteFlush(int type, String content, long time, long localTime, String threadName, long threadId,
                                        int isMainThread, String tags, int[] writeCount, long index) {
        int result = cWrite(type, content, time, localTime, threadName, threadId, isMainThread, tags, writeCount, index);
        if (out != null) {
            try {
                out.flush();
            } catch (IOException e) {
                return -4050;
            }
        }
        return result;
    }

    public synchronized long cCurrentLength() {
        reopenIfMoved();
        return currentLength;
    }

    public synchronized void cSetMaxFileLen(long maxFile) {
        maxFileLength = maxFile;
    }

    public synchronized void cSetDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Records are not encrypted here, so the key is the one passed to cInit.
     */
    public synchronized String cGetUplaodKey() {
        return key;
    }

    public synchronized void cFlush() {
        if (out == null) {
            return;
        }
        try {
            out.flush();
        } catch (IOException e) {
        }
    }

    /**
     * A rotation may rename the open file without calling cOpen; the next write then starts a new
     * file under the same name.
     */
    public synchronized void reopenIfMoved() {
        if (out != null && !file.exists()) {
            cOpen(file.getName());
        }
    }

    public synchronized void close() {
        if (out == null) {
            return;
        }
        try {
            out.close();
        } catch (IOException e) {
        }
        out = null;
    }
}
