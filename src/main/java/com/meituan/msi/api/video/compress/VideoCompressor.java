// Stand-in for MSI's video transcoder (an encoding engine; none is built here): every compression reports that it did not run, so callers keep the original file.
package com.meituan.msi.api.video.compress;

import android.net.Uri;

public final class VideoCompressor {

    public interface CompressListener {
        void onStart();

        void onProgress(float percent);

        /**
         * @param result true when the compressed file was written to the output path
         */
        void onResult(boolean result);
    }

    private VideoCompressor() {
    }

    /**
     * Compresses source into outputPath at the given size (0 keeps the source size) and bitrate.
     */
    public static void compress(Uri source, String outputPath, int width, int height, int bitrate, CompressListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart();
        listener.onResult(false);
    }
}
