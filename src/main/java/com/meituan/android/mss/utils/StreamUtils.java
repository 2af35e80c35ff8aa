/*
 * Reads at most a requested number of bytes from a stream into an array, stopping early at end of
 * stream. The input is left open, and a null input yields an empty array.
 */
package com.meituan.android.mss.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {
    public static final int BUFFER_SIZE = 1024;

    public static byte[] readBytes(InputStream input, int length) throws IOException {
        if (input == null) {
            return new byte[0];
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[BUFFER_SIZE];
        int n = 0;
        // Once output passes endpoint, less than one buffer remains, and the rest is read into an
        // exactly sized buffer so no byte past length is consumed. Example, length 2500: endpoint
        // is 1476, reads give 1024 then 2048, and then a 452-byte buffer fills the rest. With
        // length 0 the first read returns 0, the size check passes, and an empty array is
        // returned.
        int endpoint = length - BUFFER_SIZE;

        // Capping each read at length keeps a request shorter than one buffer, such as 500, from
        // over-reading.
        while ((n = input.read(buffer, 0, Math.min(BUFFER_SIZE, length))) != -1) {
            output.write(buffer, 0, n);
            if (output.size() > endpoint) {
                // read the remaining bytes exactly up to the requested length
                if (output.size() != length) {
                    byte[] tempBuffer = new byte[length - output.size()];
                    while ((n = input.read(tempBuffer)) != -1) {
                        output.write(tempBuffer, 0, n);
                        if (output.size() == length) {
                            break;
                        }
                        // Short reads are handled by resizing tempBuffer to exactly the bytes
                        // still missing.
                        tempBuffer = new byte[length - output.size()];
                    }
                }
                break;
            }
        }

        return output.toByteArray();
    }
}
