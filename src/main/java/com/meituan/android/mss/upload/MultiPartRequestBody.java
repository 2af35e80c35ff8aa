/*
 * Streams one part of a file as a multipart upload request body. The part is located by partIndex,
 * counted from 1, and by partSize. writeTo skips to the part's start, then copies the file in 1 KB
 * chunks to the output until totalLength bytes are written. totalLength is also the reported
 * content length.
 */
package com.meituan.android.mss.upload;

import com.meituan.android.mss.utils.MssLog;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.RequestBody;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class MultiPartRequestBody implements RequestBody {

    public static final String TAG = "MultiPartRequestBody";
    public File file;
    public String contentType;
    public long fileLength;
    public long totalLength;
    public int partIndex;
    public long partSize;

    static {
        Paladin.record(-4122390121423466330L);
    }

    public MultiPartRequestBody(File file, long totalLength, String contentType, int partIndex, long partSize) {
        this.file = file;
        this.totalLength = totalLength;
        this.contentType = contentType;
        // The length is read once here, so writeTo sees the size the file had when this body was
        // built.
        this.fileLength = file.length();
        this.partIndex = partIndex;
        this.partSize = partSize;
    }

    @Override
    public final String contentType() {
        return contentType;
    }

    @Override
    public final long contentLength() {
        return totalLength;
    }

    @Override
    public final void writeTo(OutputStream outputStream) throws IOException {
        InputStream inputStream = new FileInputStream(file);
        try {
        MssLog.debug(TAG, "partIndex:" + partIndex + ";partLength:" + partSize);
        //根据paerIndex和partLength计算start和end
        long start = (long) (partIndex - 1) * partSize;
        long end = start + partSize;
        if (end > fileLength) {
            end = fileLength; //to fix the last part length < partSize issue
        }
        MssLog.debug(TAG, "start:" + start + ";end:" + end + ";length:" + fileLength);
        inputStream.skip(start);
        byte[] buffer = new byte[1024];

        int total = 0;
        int length = 0;  //write length once time
        for (; ; ) {
            // Each read is capped at 1024 bytes or the bytes still owed up to totalLength.
            // The loop ends only at end of file or once total equals totalLength.
            int noReadBufferLength = (int) Math.min((long) buffer.length, totalLength - total);
            length = inputStream.read(buffer, 0, noReadBufferLength);
            if (length <= 0) {
                break;
            }
            outputStream.write(buffer, 0, length);
            total += length;
            if (total == totalLength) {
                break;
            }
        }
        } finally {
            // Closing in finally releases the file handle even when a read or write throws.
            inputStream.close();
        }
    }

}
