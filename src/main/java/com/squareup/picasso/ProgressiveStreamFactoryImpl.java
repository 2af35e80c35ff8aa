/*
 * Wraps download streams so that each read reports cumulative progress to NetCacheStore's
 * reporter. When a per-stream ProgressiveCache is enabled, each read also passes the sink buffer
 * to a shared ProgressiveDecoder and stores any decoded image in that cache. The orientation
 * overloads build on the plain wrapper and pass its stream to
 * com.bumptech.glide.load.resource.bitmap.m. The ImageConfig from Picasso.D() decides whether an
 * orientation is passed on.
 */
package com.squareup.picasso;

import android.text.TextUtils;

import com.squareup.picasso.model.ImageConfig;
import com.squareup.picasso.progressive.ProgressiveCache;
import com.squareup.picasso.progressive.ProgressiveDecoder;
import com.squareup.picasso.progressive.ProgressiveImage;

import java.io.IOException;
import java.io.InputStream;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public final class ProgressiveStreamFactoryImpl implements ProgressiveStreamFactory {

    /**
     * One static decoder is used by every stream this class wraps.
     */
    static ProgressiveDecoder progressiveDecoder = new ProgressiveDecoder();

    @Override
    public InputStream wrapStream(String url, long total, InputStream input) {
        // A null or empty url gets no wrapper, and no progress is reported for it.
        if (TextUtils.isEmpty(url)) {
            return input;
        }
        try {
            final Source source = wrapProgressive(Okio.source(input), url, total);
            return Okio.buffer(source).inputStream();
        } catch (Throwable t) {
            return input;
        }
    }

    @Override
    public InputStream wrapStream(String identify, long totalLength, InputStream is, int orientaion) {
        // An orientation of 0 skips the config lookup and returns the plain wrapper.
        if (orientaion == 0) {
            return this.wrapStream(identify, totalLength, is);
        }
        ImageConfig extra = Picasso.D();
        if (extra != null && extra.orientationEnabled) {
            return new com.bumptech.glide.load.resource.bitmap.m(wrapStream(identify, totalLength, is), orientaion);
        } else {
            return this.wrapStream(identify, totalLength, is);
        }
    }

    @Override
    public InputStream wrapStream(String identify, long totalLength, InputStream is, int orientaion, int sampleSize) {
        ImageConfig extra = Picasso.D();
        // sampleSize is always passed on. The orientation is set to 0 when the config is null or
        // has orientationEnabled off, so this overload always builds m.
        int orientaion2 = (extra != null && extra.orientationEnabled) ? orientaion : 0;
        return new com.bumptech.glide.load.resource.bitmap.m(wrapStream(identify, totalLength, is), orientaion2, sampleSize);
    }

    private Source wrapProgressive(final Source source, final String identify, final long total) {
        ProgressiveCache progressiveCache = new ProgressiveCache(identify, total);

        NetCacheStore.ProgressReporter reportRef = NetCacheStore.Holder.INSTANCE;
        // Reports 0 bytes of total before anything is read.
        reportRef.report(identify, 0L, total, false);

        return new ForwardingSource(source) {

            long contentLength = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                final long bytesRead = super.read(sink, byteCount);

                // The -1 at end of stream adds nothing. Example: with total 1000 and reads of 400,
                // 600 and -1, the reports are (0,false), (400,false), (1000,false), (1000,true).
                contentLength += (bytesRead == -1 ? 0 : bytesRead);
                reportRef.report(identify, contentLength, total, bytesRead == -1);

                if (progressiveCache != null && progressiveCache.isEnabled()) {
                    ProgressiveImage pDecode;
                    try {
                        pDecode = progressiveDecoder.decode(sink);
                    } catch (OutOfMemoryError e) {
                        progressiveCache.trimMemory();
                        pDecode = progressiveDecoder.decode(sink);
                    }
                    if (progressiveCache != null && pDecode != null) {
                        progressiveCache.update(pDecode);
                    }
                }
                return bytesRead;
            }
        };
    }

}
