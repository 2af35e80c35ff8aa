/*
 * Serves an image held as a Base64 string to Glide as an InputStream. The whole decoded byte array
 * is kept in memory, so cleanup and cancel have nothing to release.
 */
package com.meituan.epassport.manage.utils.imageloader.loader;

import android.util.Base64;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.meituan.android.paladin.Paladin;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class Base64StreamDataFetcher implements DataFetcher<InputStream> {
    public String base64;

    static {
        Paladin.record(6067612228237918120L);
    }

    public Base64StreamDataFetcher(String base64) {
        this.base64 = base64;
    }

    public void cleanup() {

    }

    public InputStream loadData(Priority priority) throws Exception {
        // Android's Base64.decode throws IllegalArgumentException on malformed input, and loadData
        // lets it propagate.
        byte[] bytes = Base64.decode(this.base64, Base64.NO_WRAP);
        return new ByteArrayInputStream(bytes);
    }

    public void cancel() {
    }

    /**
     * The raw string is the id, so fetchers built from equal strings report equal ids.
     */
    public String getId() {
        return this.base64;
    }
}
