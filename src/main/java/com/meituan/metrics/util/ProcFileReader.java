package com.meituan.metrics.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads a /proc text file line by line; the callback says whether to go on reading.
 */
public final class ProcFileReader {

    public interface LineCallback {
        /**
         * @return true to read the next line, false to stop
         */
        boolean onLine(String line);
    }

    private ProcFileReader() {
    }

    /**
     * A file that cannot be read ends the reading quietly.
     */
    public static void readLines(String path, LineCallback callback) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(path));
            String line;
            while ((line = reader.readLine()) != null) {
                if (!callback.onLine(line)) {
                    break;
                }
            }
        } catch (IOException ignore) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignore) {
                }
            }
        }
    }
}
