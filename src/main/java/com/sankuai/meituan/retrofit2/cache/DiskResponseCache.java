/*
 * Caches HTTP responses on disk, storing each request under three keys built from a hex MD5 of the
 * request's custom origin key, or of its URL when there is none: a metadata entry, a body entry
 * and a version marker. put writes the metadata at once and returns a wrapped response. That
 * response's body stream copies bytes into the body entry as the caller reads them, and writes 1L
 * to the version entry when the source reports end of stream. get checks the version marker first,
 * rebuilds the metadata Entry and pairs it with a body snapshot. It drops entries older than the
 * request's maxAge and, for URL-based keys, responses whose Vary-listed request headers differ.
 * Vary handling is shared by varyHeaders, varyFields and varyMatches, and remove opens and closes
 * an editor for each of the three keys.
 */
package com.sankuai.meituan.retrofit2.cache;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.diskcache.DiskCache;
import com.meituan.android.diskcache.DiskCache.Editor;
import com.meituan.android.diskcache.DiskCache.Snapshot;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.CacheOrigin;
import com.sankuai.meituan.retrofit2.Header2;
import com.sankuai.meituan.retrofit2.HeaderFilter;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.cache.internal.Util;
import com.sankuai.meituan.retrofit2.cache.internal.http.StatusLine;
import com.sankuai.meituan.retrofit2.raw.Response2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 磁盘缓存
 */
public final class DiskResponseCache implements ResponseCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each constant is appended after a dot to the hashed cache key, so one request maps to three
     * disk entries named like hash.0, hash.1 and hash.2.
     */
    public static final int ENTRY_METADATA = 0;/*请求链接，请求header，相应header，相应状态码和原因，相应缓存时间、cacheOrigin等信息*/
    public static final int ENTRY_BODY = 1;/*相应体*/
    public static final int ENTRY_VERSION = 2;/*body完整写入后的标记*/

    /**
     * Created once in the constructor and shared by get, put and remove; put hands it to the body
     * wrapper so the tee stream can open its own editors.
     */
    public DiskCache diskCache;

    static {
        Paladin.record(-1402123766500319761L);
    }

    DiskResponseCache(File directory, long maxSize) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{directory, maxSize}, this, changeQuickRedirect, false, "a148d1fe71272dfca49eeab9784d7a6f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{directory, maxSize}, this, changeQuickRedirect, false, "a148d1fe71272dfca49eeab9784d7a6f");
            return;
        }
        // The cache is opened at the directory's absolute path with maxSize as its size limit.
        diskCache = DiskCache.create(directory.getAbsolutePath(), maxSize);
    }

    private static String metadataKey(Request request) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{request}, null, changeQuickRedirect, true, "c0761a55d655d67bfff95c642e901e89", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{request}, null, changeQuickRedirect, true, "c0761a55d655d67bfff95c642e901e89");
        }
        return cacheKey(request) + "." + ENTRY_METADATA;
    }

    private static String bodyKey(Request request) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{request}, null, changeQuickRedirect, true, "2182794e24851729e8baba111ea73fc2", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{request}, null, changeQuickRedirect, true, "2182794e24851729e8baba111ea73fc2");
        }
        return cacheKey(request) + "." + ENTRY_BODY;
    }

    private static String versionKey(Request request) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{request}, null, changeQuickRedirect, true, "23962f081131655dbc35a45ea1f2cdf4", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{request}, null, changeQuickRedirect, true, "23962f081131655dbc35a45ea1f2cdf4");
        }
        return cacheKey(request) + "." + ENTRY_VERSION;
    }

    /**
     * A non-empty origin key wins over the URL, so two requests with the same custom key share one
     * entry even if their URLs differ; both choices are hashed to a hex MD5 string before use.
     */
    private static String cacheKey(Request request) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{request}, null, changeQuickRedirect, true, "7971218d4cee6c514f5f28b69e70bd07", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{request}, null, changeQuickRedirect, true, "7971218d4cee6c514f5f28b69e70bd07");
        }
        if (request.origin() != null && !TextUtils.isEmpty(request.origin().key)) {
            /*用户自定义key*/
            return Util.md5Hex(request.origin().key);
        }

        return Util.md5Hex(request.url());
    }

    /**
     * Each failure along the lookup is turned into a null miss rather than thrown. The order is
     * version marker, then metadata, then body, so a half-written body is never paired with its
     * metadata.
     */
    @Override
    public Response2 get(Request request) throws IOException {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "d65060b63ba582f2fb68d4f8d92a39b0", 6917529027641081856L)) {
            return (Response2) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "d65060b63ba582f2fb68d4f8d92a39b0");
        }
        // Reading the marker first rejects entries whose body stream never reached its end, before
        // any metadata parsing is done.
        Snapshot versionSnapshot = null;
        try {
            versionSnapshot = diskCache.get(versionKey(request));
            if (versionSnapshot == null) {
                return null;
            }
            long diskReadVersion = versionSnapshot.getLength();
            if (diskReadVersion != 1L) {/*body未完整写入*/
                return null;
            }

        } catch (Exception e) {
            return null;
        } finally {
            if (versionSnapshot != null) {
                versionSnapshot.close();
            }
        }


        Snapshot snapshot;
        try {
            // Any exception while opening the metadata snapshot is treated as a cache miss.
            snapshot = diskCache.get(metadataKey(request));
        } catch (Exception e) {
            return null;
        }


        if (snapshot == null) {
            return null;
        }

        Snapshot bodySnapshot = null;
        Response2 response;
        Entry entry;
        try {
            // The Entry constructor reads the metadata fields in writeTo's order and closes the
            // snapshot itself in its finally block; a parse failure is a miss.
            entry = new Entry(snapshot);
        } catch (IOException e) {
            snapshot.close();
            return null;
        }

        try {
            // On success the body snapshot is handed to the SnapshotResponseBody built by
            // entry.response, which then owns it until the caller closes the body.
            bodySnapshot = diskCache.get(bodyKey(request));
            if (bodySnapshot == null) {
                bodySnapshot.close();
                return null;
            }
            // entry.response returns null when the request's maxAge has expired, after it has
            // already removed the entry.
            response = entry.response(request, bodySnapshot);
            if (response == null) {
                bodySnapshot.close();
            }

        } catch (Exception e) {
            if (bodySnapshot != null) {
                bodySnapshot.close();
            }
            return null;
        }

        /*用户自定义key 默认信任*/
        boolean isUserCacheKey = request.origin() != null && !TextUtils.isEmpty(request.origin().key);
        // For URL-based keys the stored URL, method and Vary-selected request headers must all
        // match the new request, otherwise the entry is not served.
        if (!isUserCacheKey) {
            boolean reqAndRespHeadersMatch = response == null || entry.matches(request, response);
            if (!reqAndRespHeadersMatch) {
                // A rejected response still holds the body snapshot's stream, so its body is
                // closed before the miss is reported.
                Util.closeQuietly(response.body());
                response = null;
            }
        }
        return response;
    }

    /**
     * 本方法强制覆盖旧的数据
     */
    @Override
    public Response2 put(Request request, Response2 response) throws IOException {
        // Only the metadata is written here. The body is cached later, as the caller reads the
        // returned response's body. If edit returns null or writing fails, the original response
        // comes back unwrapped, so its body is never copied to disk.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{request, response}, this, changeQuickRedirect, false, "8323272ab832a2e42e06b664f842fc4a", 6917529027641081856L)) {
            return (Response2) PatchProxy.accessDispatch(new Object[]{request, response}, this, changeQuickRedirect, false, "8323272ab832a2e42e06b664f842fc4a");
        }
        /*先写metadata，失败了就不写body了*/
        Entry entry = new Entry(request, response);
        Editor editor = null;
        try {
            editor = diskCache.edit(metadataKey(request));
            if (editor == null) {
                return response;
            }
            entry.writeTo(editor);
        } catch (IOException e) {
            if (editor != null) {
                editor.flush();
                editor.close();
            }
            return response;
        }


        return wrapResponse(request, response);
    }


    /**
     * url, code, reason and headers are forwarded to the original response; only the body is
     * replaced by a TeeResponseBody. A null body stays null, so there is nothing to copy and no
     * version marker gets written. The keys are computed once here and captured by the anonymous
     * class.
     */
    private Response2 wrapResponse(final Request request, final Response2 response) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{request, response}, this, changeQuickRedirect, false, "1e58f52f79e963c979c57bf3ec044151", 6917529027641081856L)) {
            return (Response2) PatchProxy.accessDispatch(new Object[]{request, response}, this, changeQuickRedirect, false, "1e58f52f79e963c979c57bf3ec044151");
        }
        final String bodyKey = bodyKey(request);
        final String versionKey = versionKey(request);
        final TeeResponseBody body = response.body() != null ? new TeeResponseBody(diskCache, bodyKey, versionKey, response.body()) : null;
        return new Response2() {
            @Override
            public String url() {
                return response.url();
            }

            @Override
            public int code() {
                return response.code();
            }

            @Override
            public String reason() {
                return response.reason();
            }

            @Nullable
            @Override
            public List<Header2> headers() {
                return response.headers();
            }

            @Override
            public ResponseBody body() {
                return body;
            }
        };
    }

    @Override
    public void remove(Request request) throws IOException {
        // An editor is opened for each of the three keys and closed again. An IOException is
        // printed instead of thrown, so callers such as expiry handling in Entry.response continue
        // with their own result.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "4c6e8f70b8e1c0e56771b6947bfea5a9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "4c6e8f70b8e1c0e56771b6947bfea5a9");
            return;
        }
        try {
            Editor metadataEditor = diskCache.edit(metadataKey(request));
            Editor bodyEditor = diskCache.edit(bodyKey(request));
            Editor versionEditor = diskCache.edit(versionKey(request));
            if (metadataEditor != null) {
                metadataEditor.close();
            }
            if (bodyEditor != null) {
                bodyEditor.close();
            }
            if (versionEditor != null) {
                versionEditor.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static long readLong(Snapshot snapshot) throws IOException {
        return readStrictLong(snapshot);
    }

    /**
     * The value comes from snapshot.getLength(). The string read right after it must be empty or
     * the entry is rejected with an IOException, and a NumberFormatException is rethrown as
     * IOException so readers handle one exception type.
     */
    private static long readStrictLong(Snapshot snapshot) throws IOException {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{snapshot}, null, changeQuickRedirect, true, "91078608455c0c7a3fb3db54abf53cf8", 6917529027641081856L)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{snapshot}, null, changeQuickRedirect, true, "91078608455c0c7a3fb3db54abf53cf8");
        }
        try {
            long result = snapshot.getLength();
            String line = snapshot.readString();
            if (result < Long.MIN_VALUE || result > Long.MAX_VALUE || !line.isEmpty()) {
                throw new IOException("expected an int but was \"" + result + line + "\"");
            }
            return result;
        } catch (NumberFormatException e) {
            throw new IOException(e.getMessage());
        }
    }

    /**
     * 条目
     */
    private final class Entry {
        /**
         * Holds one response's metadata. The snapshot constructor parses it from disk for get; the
         * request/response constructor captures it for put, and writeTo serializes the fields in
         * the order the snapshot constructor reads them back.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public String url;/*请求的url*/
        public HeaderFilter requestHeaders;/*请求的header*/
        public String method;/*请求的方法*/
        public int code;/*相应状态码*/
        public String reason;/*相应原因*/
        public List<Header2> responseHeaders;/*相应header*/
        /**
         * Set from System.currentTimeMillis() when the entry is created for put; response compares
         * it against the request's maxAge.
         */
        public long cachedAt;/*本地缓存时间*/
        /**
         * Taken from request.origin().source, or CacheOrigin.DEFAULT_SOURCE when the request has
         * no origin.
         */
        public long cacheOrigin;/*本地缓存来源*/


        /**
         * Fields are read in a fixed order: cachedAt, cacheOrigin, url, method, a request header
         * count with that many lines, the status line, then a response header count with its
         * lines. Any IOException propagates, and the snapshot is closed in the finally block
         * either way.
         */
        public Entry(Snapshot snapshot) throws IOException {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{DiskResponseCache.this, snapshot}, this, changeQuickRedirect, false, "208712830973e988ea65fb1608dcaee3", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{DiskResponseCache.this, snapshot}, this, changeQuickRedirect, false, "208712830973e988ea65fb1608dcaee3");
                return;
            }
            try {
                cachedAt = readLong(snapshot);
                cacheOrigin = readLong(snapshot);
                url = snapshot.readString();
                method = snapshot.readString();
                HeaderFilter.Builder requestBuilder = new HeaderFilter.Builder();
                // The count tells how many following lines belong to the request headers; with a
                // count of 0 the loop is skipped and the filter is empty.
                long requestHeaderLinesCount = readLong(snapshot);
                for (int i = 0; i < requestHeaderLinesCount; i++) {
                    final String stringLine = snapshot.readString();
                    requestBuilder.add(stringLine);
                }
                requestHeaders = requestBuilder.build();

                // StatusLine.parse splits the stored status line back into the numeric code and
                // the reason message.
                StatusLine statusLine = StatusLine.parse(snapshot.readString());
                code = statusLine.code;
                reason = statusLine.message;

                HeaderFilter.Builder responseBuilder = new HeaderFilter.Builder();
                long responseHeaderLinesCount = readLong(snapshot);
                for (int i = 0; i < responseHeaderLinesCount; i++) {
                    final String stringLine = snapshot.readString();
                    responseBuilder.add(stringLine);
                }
                // Only the pairs list of the built filter is kept, matching the List<Header2> type
                // that Response2.headers() returns.
                responseHeaders = responseBuilder.build().pairs;

            } finally {
                snapshot.close();
            }
        }

        /**
         * The URL is taken from the response, not the request. Request headers are cut down by
         * varyHeaders to those named in the response's Vary headers. For example, with Vary:
         * Accept-Encoding and request headers Accept-Encoding: gzip and Cookie: a, only
         * Accept-Encoding: gzip is kept.
         */
        public Entry(Request request, Response2 response2) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{DiskResponseCache.this, request, response2}, this, changeQuickRedirect, false, "fe039df8e483eb11500c9a3a879741cb", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{DiskResponseCache.this, request, response2}, this, changeQuickRedirect, false, "fe039df8e483eb11500c9a3a879741cb");
                return;
            }
            this.url = response2.url();
            this.requestHeaders = varyHeaders(request.headers(), response2.headers());
            this.method = request.method();
            this.code = response2.code();
            this.reason = response2.reason();
            this.responseHeaders = response2.headers();
            cachedAt = System.currentTimeMillis();
            if (request.origin() != null) {
                cacheOrigin = request.origin().source;
            } else {
                cacheOrigin = CacheOrigin.DEFAULT_SOURCE;
            }
        }

        /**
         * Each value is written followed by "\n". Every header goes on one line as "name: value",
         * and each header block is preceded by its count so the reader knows how many lines to
         * consume.
         */
        private void writeTo(Editor editor) throws IOException {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{editor}, this, changeQuickRedirect, false, "ab45687686ddeda0f9f2d8a68fd64de1", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{editor}, this, changeQuickRedirect, false, "ab45687686ddeda0f9f2d8a68fd64de1");
                return;
            }
            editor.writeLong(cachedAt);
            editor.writeString("\n");
            editor.writeLong(cacheOrigin);
            editor.writeString("\n");
            editor.writeString(url);
            editor.writeString("\n");
            editor.writeString(method);
            editor.writeString("\n");
            editor.writeLong(requestHeaders.pairs.size());
            editor.writeString("\n");
            for (int i = 0, size = requestHeaders.pairs.size(); i < size; i++) {
                editor.writeString(requestHeaders.pairs.get(i).name);
                editor.writeString(": ");
                editor.writeString(requestHeaders.pairs.get(i).value);
                editor.writeString("\n");
            }
            // The code and reason are written as one status line so StatusLine.parse can restore
            // both from a single string.
            StatusLine statusLine = new StatusLine(code, reason);
            editor.writeString(statusLine.toString());
            editor.writeString("\n");
            editor.writeLong(responseHeaders.size());
            editor.writeString("\n");
            for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                editor.writeString(responseHeaders.get(i).name);
                editor.writeString(": ");
                editor.writeString(responseHeaders.get(i).value);
                editor.writeString("\n");
            }
            editor.abort();
            editor.flush();
        }

        /**
         * The cached URL and method must equal the new request's, and every field named in the
         * cached response's Vary headers must carry equal values in the stored and new request
         * headers.
         */
        private boolean matches(Request request, Response2 response) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{request, response}, this, changeQuickRedirect, false, "2d745f0299968b18f8173f0c079ecc6c", 6917529027641081856L)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{request, response}, this, changeQuickRedirect, false, "2d745f0299968b18f8173f0c079ecc6c");
            }
            return url.equals(request.url())
                    && method.equals(request.method())
                    && varyMatches(HeaderFilter.fromHeaders(response.headers()), requestHeaders, request);
        }

        /**
         * An origin-less request skips the age check entirely. Content-Type and Content-Length
         * come from the stored response headers, and the body snapshot becomes the response body.
         */
        public Response2 response(Request request, Snapshot bodyRef) throws IOException {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{request, bodyRef}, this, changeQuickRedirect, false, "180e33463db10c666278cd858353081d", 6917529027641081856L)) {
                return (Response2) PatchProxy.accessDispatch(new Object[]{request, bodyRef}, this, changeQuickRedirect, false, "180e33463db10c666278cd858353081d");
            }
            /*过期判断*/
            if (null != request.origin()) {
                boolean isCacheExpire;
                needExpire:
                {
                    // With maxAge subtracted from now, a non-positive result means it never
                    // expires. Otherwise it is expired when cachedAt is older than that cutoff.
                    // Example: now 1,000,000 and maxAge 60,000 give 940,000, so cachedAt 930,000
                    // expires and 950,000 is served.
                    long curTime = System.currentTimeMillis();
                    long maxexpire = request.origin().maxAge;
                    long ceil = curTime - maxexpire;
                    if (ceil <= 0) {
                        isCacheExpire = false;
                    } else {
                        isCacheExpire = ceil > cachedAt;
                    }
                    if (!isCacheExpire) {
                        break needExpire;
                    }
                    // The expired entry's keys are passed to remove before the miss is returned.
                    remove(request);
                    return null;
                }
            }


            // Header names are matched case-insensitively. A missing or non-numeric Content-Length
            // leaves the length at -1.
            String contentType = headerValue(responseHeaders, "Content-Type");
            String contentLength = headerValue(responseHeaders, "Content-Length");
            long contentLengthLong = -1;
            if (contentLength != null) {
                try {
                    contentLengthLong = Long.parseLong(contentLength);
                } catch (NumberFormatException e) {

                }
            }
            return new CachedResponse(url, code, reason, responseHeaders,
                    new SnapshotResponseBody(bodyRef, contentType, contentLengthLong));
        }
    }

    /**
     * Serves a cached body by reading the snapshot's input stream; type and length are those
     * parsed from the stored headers.
     */
    private static final class SnapshotResponseBody extends ResponseBody {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String mediaType;
        public long length;

        public Snapshot snapshot;

        public SnapshotResponseBody(Snapshot body, String mediaType, long length) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{body, mediaType, length}, this, changeQuickRedirect, false, "8b73f1345232d718ff4a26bc04076ce4", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{body, mediaType, length}, this, changeQuickRedirect, false, "8b73f1345232d718ff4a26bc04076ce4");
                return;
            }
            snapshot = body;
            this.mediaType = mediaType;
            this.length = length;
        }


        @Override
        public String contentType() {
            return mediaType;
        }

        @Override
        public long contentLength() {
            return length;
        }

        @Override
        public InputStream source() {
            return snapshot.getInputStream();
        }

        @Override
        public void close() {
            // Closing only closes the snapshot's input stream, and an IOException there is printed
            // rather than thrown.
            try {
                snapshot.getInputStream().close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 写长度未知数据流（可能流制造方都不知道有多长）
     */
    private static final class CacheWritingStream extends InputStream {
        /**
         * Copies every byte the caller reads from the source into the body entry. When the source
         * returns -1, it finishes the body and writes 1L to the version entry. If either editor
         * could not be opened, the stream only passes data through. A caller that stops before end
         * of stream leaves no version marker, so get keeps missing for that request.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public Editor bodyEditor = null;
        public Editor versionEditor = null;
        public InputStream source;
        /**
         * Guards the end-of-stream branch in cacheBytes so the version marker is written once even
         * if -1 is read repeatedly.
         */
        public boolean done = false;

        public CacheWritingStream(DiskCache diskCache, String bodyKey, String versionKey, InputStream source) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{diskCache, bodyKey, versionKey, source}, this, changeQuickRedirect, false, "24e3212febfe3d244e6533de67c2c785", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{diskCache, bodyKey, versionKey, source}, this, changeQuickRedirect, false, "24e3212febfe3d244e6533de67c2c785");
                return;
            }
            // edit may return null for either key; cacheBytes then skips all disk writes.
            bodyEditor = diskCache.edit(bodyKey);
            versionEditor = diskCache.edit(versionKey);
            this.source = source;
        }

        @Override
        public int available() throws IOException {
            return source.available();
        }

        @Override
        public void close() throws IOException {
            // The source is closed first, then both editors are flushed; flush failures are
            // swallowed so close only throws for the source.
            source.close();
            try {
                if (bodyEditor != null) {
                    bodyEditor.flush();
                }
                if (versionEditor != null) {
                    versionEditor.flush();
                }
            } catch (IOException e) {

            }
        }

        /**
         * mark, reset and skip go straight to the source without touching the editors, so skipped
         * bytes are not written to the cache.
         */
        @Override
        public void mark(int readlimit) {
            source.mark(readlimit);
        }

        @Override
        public boolean markSupported() {
            return source.markSupported();
        }

        @Override
        public int read() throws IOException {
            // A single byte is wrapped in a one-element array so the same cacheBytes path handles
            // both read forms; end of stream is not passed on here.
            int read = source.read();
            if (read != -1) {
                byte[] buffer = new byte[1];
                buffer[0] = (byte) read;
                cacheBytes(buffer, 0, buffer.length);
            }
            return read;
        }

        @Override
        public int read(byte[] b) throws IOException {
            // The raw read count, including -1 at end of stream, is passed on so cacheBytes can
            // detect completion.
            int read = source.read(b);
            cacheBytes(b, 0, read);
            return read;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            int read = source.read(b, off, len);
            cacheBytes(b, off, read);
            return read;
        }

        @Override
        public synchronized void reset() throws IOException {
            source.reset();
        }

        @Override
        public long skip(long n) throws IOException {
            return source.skip(n);
        }

        /**
         * A length of -1 is the end-of-stream signal; any other length is written as a byte range
         * from offset.
         */
        private void cacheBytes(byte[] buffer, int offset, int length) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{buffer, offset, length}, this, changeQuickRedirect, false, "4ba4f4f40e345e3d28637cec2942f254", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{buffer, offset, length}, this, changeQuickRedirect, false, "4ba4f4f40e345e3d28637cec2942f254");
                return;
            }
            if (bodyEditor == null || versionEditor == null) {
                return;
            }
            try {
                if (length != -1) {
                    bodyEditor.writeBytesRange(buffer, offset, length);
                } else if (!done) {
                    // done is set before any disk work, so a failure below still keeps this branch
                    // from running again.
                    done = true;
                    bodyEditor.abort();
                    bodyEditor.flush();

                    /*body已完整写入*/
                    versionEditor.writeLong(1L);
                    versionEditor.commit();
                    versionEditor.abort();
                    versionEditor.flush();
                }
            } catch (IOException e) {
                // After a write failure both editors are flushed and closed. The read result is
                // still returned to the caller, so only caching stops, not reading.
                try {
                    bodyEditor.flush();
                    versionEditor.flush();
                    bodyEditor.close();
                    versionEditor.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Keeps the original body's type and length but exposes a CacheWritingStream as its source, so
     * reading the response also fills the disk cache. The tee stream stays null when the original
     * body's source is null.
     */
    private static final class TeeResponseBody extends ResponseBody {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ResponseBody body;
        public InputStream teeStream;

        public TeeResponseBody(DiskCache diskCache, String bodyKey, String versionKey, ResponseBody body) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{diskCache, bodyKey, versionKey, body}, this, changeQuickRedirect, false, "40f6e12967f47041337c95ebe0f21146", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{diskCache, bodyKey, versionKey, body}, this, changeQuickRedirect, false, "40f6e12967f47041337c95ebe0f21146");
                return;
            }
            this.body = body;
            if (null != this.body.source()) {
                teeStream = new CacheWritingStream(diskCache, bodyKey, versionKey, this.body.source());
            }
        }

        @Override
        public String contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public InputStream source() {
            return teeStream;
        }
    }


    /**
     * Immutable-by-use holder that get returns: the stored url, status, headers and a
     * SnapshotResponseBody.
     */
    private static final class CachedResponse implements Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String url;
        public int code;
        public String reason;
        public List<Header2> headers;
        public ResponseBody body;

        public CachedResponse(String url, int code, String reason, List<Header2> headers, ResponseBody body) {
            this.url = url;
            this.code = code;
            this.reason = reason;
            this.headers = headers;
            this.body = body;
        }

        @Override
        public String url() {
            return url;
        }

        @Override
        public int code() {
            return code;
        }

        @Override
        public String reason() {
            return reason;
        }

        @Nullable
        @Override
        public List<Header2> headers() {
            return headers;
        }

        @Override
        public ResponseBody body() {
            return body;
        }
    }

    /**
     * Each field named by Vary headers in the first filter is compared between the stored request
     * headers and the new request's headers using Util.equal. With no Vary header the loop is
     * empty and the result is true. Example: Vary: Accept-Language with stored en and new fr gives
     * false.
     */
    public static boolean varyMatches(HeaderFilter varyHeaders, HeaderFilter requestHeaders, Request newRequest) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{varyHeaders, requestHeaders, newRequest}, null, changeQuickRedirect, true, "711afc876feee50a4cce078a5b2fbef5", 6917529027641081856L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{varyHeaders, requestHeaders, newRequest}, null, changeQuickRedirect, true, "711afc876feee50a4cce078a5b2fbef5");
        }
        for (String field : varyFields(varyHeaders.pairs)) {

            if (!Util.equal(requestHeaders.get(field), HeaderFilter.fromHeaders(newRequest.headers()).get(field))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 在这里完成可能需要被筛选掉的headers
     */
    public static HeaderFilter varyHeaders(List<Header2> responseHeaders, List<Header2> varyHeaders) {
        // Keeps entries of the first list whose name appears in a Vary value of the second list;
        // the lookup is case-insensitive because varyFields builds a TreeSet with
        // CASE_INSENSITIVE_ORDER. Without any Vary field an empty filter is returned.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{responseHeaders, varyHeaders}, null, changeQuickRedirect, true, "073b8be0c1a13f98c75e4ebb8b5eee33", 6917529027641081856L)) {
            return (HeaderFilter) PatchProxy.accessDispatch(new Object[]{responseHeaders, varyHeaders}, null, changeQuickRedirect, true, "073b8be0c1a13f98c75e4ebb8b5eee33");
        }
        Set<String> varyFields = varyFields(varyHeaders);

        if (varyFields.isEmpty()) {
            return new HeaderFilter.Builder().build();
        }

        HeaderFilter.Builder result = new HeaderFilter.Builder();
        for (Header2 header : responseHeaders) {
            final String name = header.name;
            if (varyFields.contains(name)) {
                result.add(name, header.value);
            }
        }
        return result.build();
    }

    /**
     * Starts from the shared empty set and only creates a case-insensitive TreeSet once a Vary
     * header is found. Several Vary headers are merged, each value split on commas and trimmed,
     * and duplicates collapse. Example: "Accept-Encoding, accept-encoding , Cookie" yields
     * Accept-Encoding and Cookie.
     */
    private static Set<String> varyFields(List<Header2> headerNames) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{headerNames}, null, changeQuickRedirect, true, "9bfc782c65b8c504d04b126e752e778f", 6917529027641081856L)) {
            return (Set<String>) PatchProxy.accessDispatch(new Object[]{headerNames}, null, changeQuickRedirect, true, "9bfc782c65b8c504d04b126e752e778f");
        }
        Set<String> result = Collections.emptySet();
        for (Header2 header : headerNames) {
            if (!"Vary".equalsIgnoreCase(header.name)) {
                continue;
            }

            final String value = header.value;
            if (result.isEmpty()) {
                result = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
            }
            for (String varyField : value.split(",")) {
                result.add(varyField.trim());
            }
        }
        return result;
    }

    /**
     * Returns the value of the first header whose name matches ignoring case, or null when none
     * does; later duplicates are ignored.
     */
    public static String headerValue(List<Header2> headers, String name) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{headers, name}, null, changeQuickRedirect, true, "ca8810b4bcfbe1b4b57a1dbd4b9f2b57", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{headers, name}, null, changeQuickRedirect, true, "ca8810b4bcfbe1b4b57a1dbd4b9f2b57");
        }
        for (int i = 0, size = headers.size(); i < size; i++) {
            final Header2 header = headers.get(i);
            if (name.equalsIgnoreCase(header.name)) {
                return header.value;
            }
        }
        return null;
    }
}
