/*
 * Streams a file into an OkHttp request body in chunks of up to 8192 bytes and reports progress to
 * a ProgressListener. writeTo copies the file through an okio Buffer into the sink, and after each
 * chunk shouldReportProgress compares the clock with lastUpdateTime to decide whether to call the
 * listener.
 */
package com.sankuai.wme.upload;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.utils.AppLogger;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public final class FileRequestBody extends RequestBody {

    public File file;
    public MediaType mediaType;
    public ProgressListener listener;
    /**
     * Time of the last progress report in milliseconds; because it starts at 0, the first chunk is
     * reported.
     */
    public long lastUpdateTime;

    static {
        Paladin.record(2396789273508484601L);
    }

    public FileRequestBody(File file, MediaType mediaType, ProgressListener listener) {
        this.file = file;
        this.mediaType = mediaType;
        this.listener = listener;
    }

    @Override
    public final long contentLength() throws IOException {
        return file.length();
    }

    @Override
    public final MediaType contentType() {
        return mediaType;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        Source source = null;

        try {
            long total = contentLength();
            long sum = 0;

            source = Okio.source(file);
            Buffer buf = new Buffer();

            long read;
            // Each read moves up to 8192 bytes into buf, and sink.write drains exactly that many,
            // so buf is empty before the next read; an empty file ends at once and reports no
            // progress.
            while ((read = source.read(buf, 8192)) != -1) {
                sink.write(buf, read);

                if (shouldReportProgress()) {
                    // sum grows only after the callback, so current counts the bytes sent before
                    // this chunk: a single-chunk 8192-byte file reports 0 of 8192.
                    listener.onProgress(total, sum);
                }
                sum += read;
            }
        } finally {
            if (source != null) {
                source.close();
            }
        }
    }

    // Throttles progress callbacks to at most one per 50 ms
    private boolean shouldReportProgress() {
        // Example: a chunk 30 ms after the last report returns false, while one 60 ms after
        // returns true and moves lastUpdateTime forward.
        long interval = System.currentTimeMillis() - lastUpdateTime;
        AppLogger.logDebug("WMEUploadManager", "" + interval);
        if (interval > 50) {
            lastUpdateTime = System.currentTimeMillis();
            return true;
        }

        return false;
    }

    public interface ProgressListener {
        void onProgress(long total, long current);
    }
}
