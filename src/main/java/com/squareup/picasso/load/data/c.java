package com.squareup.picasso.load.data;

import java.io.InputStream;

/**
 * Downloader: makes the stream fetcher of a network request under the given policies.
 */
public interface c<T> {
    a<InputStream> a(T request, int networkPolicy, int memoryPolicy);
}
