/*
 * Makes every response that passes through intercept() carry a body that has been read fully into
 * memory. intercept() lets the chain produce the response. wrapResponse() then rebuilds it with
 * the same request, status, headers, handshake, linked responses and timestamps, but with a
 * BufferedResponseBody as its body. That body's constructor pulls every byte from the original
 * body at once. Its source() serves them only through readByteArray(), which returns the same
 * array each time, and inputStream(), which builds a new stream over that array on each call. The
 * other BufferedSource methods go through assertNotStubbed(), and most methods first ask
 * PatchProxy whether a patch should run in their place.
 */
package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import okio.Options;
import okio.Sink;
import okio.Timeout;

/**
 * Replaces each response body with one that reads the whole body into memory up front,
 * so it can be read again through readByteArray() or inputStream().
 */
public final class ResponseBufferingInterceptor implements Interceptor {
    /**
     * Passed to each PatchProxy check in this class's static methods. Nothing shown here assigns
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4283961244766658865L);
    }

    /**
     * Builds a new response field by field instead of editing the old one, because an OkHttp
     * Response is immutable. Only the body changes. Constructing the BufferedResponseBody reads
     * the whole body here, so this returns only after the full download has been read. In debug
     * builds a failed read leaves this method as a RuntimeException.
     */
    private static Response wrapResponse(Response response) {
        Object[] objArr = {response};
        ChangeQuickRedirect changeQuickRedirect = ResponseBufferingInterceptor.changeQuickRedirect;
        // If a patch is registered for this static method, its result is returned and the rebuild
        // below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "3ce63da74fdb7a891f3bb746ef83fcaf", 4611686018427387904L)) {
            return (Response) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "3ce63da74fdb7a891f3bb746ef83fcaf");
        }
        // Linked network, cache and prior responses are passed on unchanged. Only the top-level
        // body is wrapped.
        return new Response.Builder()
                .request(response.request()).protocol(response.protocol())
                .code(response.code()).message(response.message())
                .handshake(response.handshake()).headers(response.headers())
                .body(new BufferedResponseBody(response.body()))
                .networkResponse(response.networkResponse())
                .cacheResponse(response.cacheResponse())
                .priorResponse(response.priorResponse())
                .sentRequestAtMillis(response.sentRequestAtMillis())
                .receivedResponseAtMillis(response.receivedResponseAtMillis())
                .build();
    }

    /**
     * Proceeds with the request as it is and wraps whatever comes back. An IOException from
     * proceed() leaves this method before any wrapping happens.
     */
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return wrapResponse(chain.proceed(chain.request()));
    }

    /**
     * Holds both the original body, which still answers contentType() and contentLength(), and a
     * copy of its bytes read in the constructor. bytes and source are set once in the constructor
     * and never reassigned by this class.
     */
    public static final class BufferedResponseBody extends ResponseBody {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The whole body as read by the constructor, or null when that read failed outside debug
         * builds. It is public and shared: readByteArray() returns this very array, so a write by
         * any caller shows up in later reads and in streams made afterwards.
         */
        public byte[] bytes;
        /**
         * Cause of a failed read in the constructor outside debug builds, otherwise null.
         */
        private Exception readFailure;
        /**
         * The single BufferedSource that source() returns. It is built at the end of the
         * constructor, after bytes and readFailure are settled.
         */
        public BufferedSource source;
        /**
         * The original body. After bytes() has read it, it is used only for contentType() and
         * contentLength().
         */
        public ResponseBody delegate = null;

        /**
         * Byte stream over the body that rewinds when it is closed, so after close() it can be
         * read again from its mark, which is the start unless mark() was called. Example: with a
         * 10-byte body, reading 4 bytes and then calling close() moves the position back to 0, so
         * the next read() yields byte 0 and available() reports 10.
         */
        public static final class ResettableByteStream extends ByteArrayInputStream {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * ByteArrayInputStream reads the given array directly without copying it, so the
             * stream sees any later change to bytes.
             */
            public ResettableByteStream(byte[] bArr) {
                super(bArr);
            }

            @Override
            public final void close() throws IOException {
                // Closing a ByteArrayInputStream has no effect, so the stream stays usable, and
                // reset() then puts the read position back at the mark.
                super.close();
                reset();
            }
        }

        /**
         * Reads the whole body eagerly and then builds the source. The anonymous source reads
         * bytes and readFailure through BufferedResponseBody.this on every call, not when it is
         * created, so it always sees what this constructor stored.
         */
        public BufferedResponseBody(ResponseBody responseBody) {
            Object[] objArr = {responseBody};
            ChangeQuickRedirect changeQuickRedirect = BufferedResponseBody.changeQuickRedirect;
            // When a patch takes over construction, the constructor returns right after dispatch
            // and leaves the fields as the patch set them. delegate starts as null from its
            // initializer.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "296fab51434db9a5f31972cb50559cdc", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "296fab51434db9a5f31972cb50559cdc");
                return;
            }
            this.delegate = responseBody;
            try {
                // bytes() reads the delegate to its end and closes it. An empty body gives a
                // zero-length array, not null. A null delegate makes this throw
                // NullPointerException, which the catch below treats like any other failed read.
                this.bytes = this.delegate.bytes();
            } catch (Exception e) {
                // Debug builds fail loudly by wrapping the cause. Other builds keep it, leave
                // bytes null, and report it from readByteArray() and inputStream().
                if (WMNetwork.getInstance().isDebug()) {
                    throw new RuntimeException(e);
                }
                this.readFailure = e;
            }
            // The source keeps no read position and never consumes bytes, so repeated reads
            // through its two working methods always see the whole body.
            this.source = new BufferedSource() {
                // This field belongs to the anonymous class and is separate from
                // BufferedResponseBody.changeQuickRedirect. Each method copies it into
                // changeQuickRedirect1 for its PatchProxy check.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final Buffer buffer() {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "689a8c6a66f3b7fe669c4364273efdd9", 4611686018427387904L)) {
                        return (Buffer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "689a8c6a66f3b7fe669c4364273efdd9");
                    }
                    // Every method of this source except readByteArray(), inputStream() and
                    // close() ends in assertNotStubbed(). In debug builds the call throws.
                    // Otherwise it returns a neutral value (null, 0, false or an empty array) and
                    // leaves bytes untouched.
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return null;
                }

                @Override
                public final void close() throws IOException {
                    // Closing this source does not clear or release bytes. readByteArray() and
                    // inputStream() behave the same before and after close(), and OkHttp closes
                    // every body it hands on, so closing is no stubbed call.
                }

                // Outside debug builds this answers false, meaning more data remains, even when
                // bytes is empty or null.
                @Override
                public final boolean exhausted() throws IOException {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "fd47a547e2151d5bacdaffb9b49545c1", 4611686018427387904L)) {
                        return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "fd47a547e2151d5bacdaffb9b49545c1")).booleanValue();
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return false;
                }

                // Has no PatchProxy check and goes straight to assertNotStubbed(). Outside debug
                // builds it reports the source as closed, although readByteArray() and
                // inputStream() keep working.
                @Override
                public final boolean isOpen() {
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return false;
                }

                // Outside debug builds nothing is written to the sink and 0 bytes are reported,
                // whatever the body length.
                @Override
                public final long readAll(Sink sink) throws IOException {
                    Object[] objArr = {sink};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "1ab6afcd3215309f6a06a942bd94f607", 4611686018427387904L)) {
                        return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "1ab6afcd3215309f6a06a942bd94f607")).longValue();
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return 0;
                }

                // Outside debug builds this reports 0 bytes transferred rather than -1, so the
                // caller never sees end of stream from it, and the ByteBuffer's position stays
                // where it was.
                @Override
                public final int read(ByteBuffer byteBuffer) throws IOException {
                    Object[] objArr = {byteBuffer};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "8ce197674f27308082be40588b4d3dc0", 4611686018427387904L)) {
                        return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "8ce197674f27308082be40588b4d3dc0")).intValue();
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return 0;
                }

                // Outside debug builds this yields the byte value 0 and moves nothing forward,
                // since the source has no read position.
                @Override
                public final byte readByte() throws IOException {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "3e5e16fc0002aa9c000424acff39adae", 4611686018427387904L)) {
                        return ((Byte) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "3e5e16fc0002aa9c000424acff39adae")).byteValue();
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return 0;
                }

                // One of the two working reads. It returns the shared bytes array itself, so two
                // calls give the same object, and nothing is advanced or emptied. A stored failure
                // is rethrown as an IOException wrapping the original cause. In debug builds no
                // failure is ever stored, because the constructor threw instead.
                @Override
                public final byte[] readByteArray() throws IOException {
                    if (BufferedResponseBody.this.readFailure != null) {
                        throw new IOException(BufferedResponseBody.this.readFailure);
                    }
                    return BufferedResponseBody.this.bytes;
                }

                // Outside debug builds this gives null rather than a ByteString of the body.
                @Override
                public final ByteString readByteString() throws IOException {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "eb6e75fd7461f43e9b916601b7425ccf", 4611686018427387904L)) {
                        return (ByteString) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "eb6e75fd7461f43e9b916601b7425ccf");
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return null;
                }

                // The requested length is ignored, and the result outside debug builds is null.
                @Override
                public final ByteString readByteString(long j) throws IOException {
                    Object[] objArr = {Long.valueOf(j)};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "2cc6ef7abd937727280620f94304b1de", 4611686018427387904L)) {
                        return (ByteString) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "2cc6ef7abd937727280620f94304b1de");
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return null;
                }

                // Unlike readByteArray(), this does not touch bytes. Outside debug builds it
                // returns an empty array for any requested count; for example, asking for 5 bytes
                // of a 10-byte body gives length 0.
                @Override
                public final byte[] readByteArray(long j) throws IOException {
                    Object[] objArr = {Long.valueOf(j)};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "41b0003e43cce4e279243bafb04fc315", 4611686018427387904L)) {
                        return (byte[]) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "41b0003e43cce4e279243bafb04fc315");
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return new byte[0];
                }

                // Reports 0 bytes read and leaves the array unchanged.
                @Override
                public final int read(byte[] bArr) throws IOException {
                    Object[] objArr = {bArr};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "2ddd1bb480fa367c701dd03d803e00c8", 4611686018427387904L)) {
                        return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "2ddd1bb480fa367c701dd03d803e00c8")).intValue();
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return 0;
                }

                // Returns normally without filling the array, so outside debug builds the caller's
                // array keeps its earlier contents.
                @Override
                public final void readFully(byte[] bArr) throws IOException {
                    Object[] objArr = {bArr};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "5e9733459d4e4986f1906055c23897da", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "5e9733459d4e4986f1906055c23897da");
                        return;
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                }

                // Offset and count are neither checked nor used, and 0 is returned for any range.
                @Override
                public final int read(byte[] bArr, int i, int i2) throws IOException {
                    Object[] objArr = {bArr, Integer.valueOf(i), Integer.valueOf(i2)};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "02af40f70fcf6ae6611c52580c7c8275", 4611686018427387904L)) {
                        return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "02af40f70fcf6ae6611c52580c7c8275")).intValue();
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return 0;
                }

                // The target buffer is never written to.
                @Override
                public final void readFully(Buffer buffer, long j) throws IOException {
                    Object[] objArr = {buffer, Long.valueOf(j)};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "9b35b8d809c69b448bdee6212842b1e8", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "9b35b8d809c69b448bdee6212842b1e8");
                        return;
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                }

                // Does not decode bytes. Outside debug builds it returns null, so text has to be
                // decoded from readByteArray() or inputStream().
                @Override
                public final String readUtf8() throws IOException {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "d6e19b9f1b11a25a956c94607e53b0c8", 4611686018427387904L)) {
                        return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "d6e19b9f1b11a25a956c94607e53b0c8");
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return null;
                }

                // The byte count is ignored, and the result is null.
                @Override
                public final String readUtf8(long j) throws IOException {
                    Object[] objArr = {Long.valueOf(j)};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "46134a13a9c135bde595afe817789586", 4611686018427387904L)) {
                        return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "46134a13a9c135bde595afe817789586");
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return null;
                }

                // okio also uses null to signal that no lines remain, so a loop reading lines
                // outside debug builds ends at once with no lines read.
                @Override
                public final String readUtf8Line() throws IOException {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "4e3f59becafa51fa9b5f78ef2f0c6b21", 4611686018427387904L)) {
                        return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "4e3f59becafa51fa9b5f78ef2f0c6b21");
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return null;
                }

                // Outside debug builds this returns null instead of a line or an EOFException.
                @Override
                public final String readUtf8LineStrict() throws IOException {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "c9b446bfbf2566d723d6c922f596ca33", 4611686018427387904L)) {
                        return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "c9b446bfbf2566d723d6c922f596ca33");
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return null;
                }

                // The limit is ignored, and the result is null.
                @Override
                public final String readUtf8LineStrict(long j) throws IOException {
                    Object[] objArr = {Long.valueOf(j)};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "75e3b874d7bc74458b0b688d0f3fbd5f", 4611686018427387904L)) {
                        return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "75e3b874d7bc74458b0b688d0f3fbd5f");
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return null;
                }

                // Outside debug builds 0 is returned as the code point.
                @Override
                public final int readUtf8CodePoint() throws IOException {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "989763ad14d9437dc295c682da6c1f7f", 4611686018427387904L)) {
                        return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "989763ad14d9437dc295c682da6c1f7f")).intValue();
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return 0;
                }

                // The big-endian and little-endian variants below all return 0 outside debug
                // builds, whatever bytes holds.
                @Override
                public final short readShort() throws IOException {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "a2613f1b42bc43c54d80ef2e7214d6a5", 4611686018427387904L)) {
                        return ((Short) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "a2613f1b42bc43c54d80ef2e7214d6a5")).shortValue();
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return 0;
                }

                @Override
                public final short readShortLe() throws IOException {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "6d2c98c21efd2b1f6e522e44fad0ecea", 4611686018427387904L)) {
                        return ((Short) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "6d2c98c21efd2b1f6e522e44fad0ecea")).shortValue();
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return 0;
                }

                // Outside debug builds this returns 0 without reading four bytes.
                @Override
                public final int readInt() throws IOException {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "1626e58fef6498bcfe1889e08188da85", 4611686018427387904L)) {
                        return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "1626e58fef6498bcfe1889e08188da85")).intValue();
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return 0;
                }

                @Override
                public final int readIntLe() throws IOException {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "ce037d2af8aa8872ef3f2661525065f9", 4611686018427387904L)) {
                        return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "ce037d2af8aa8872ef3f2661525065f9")).intValue();
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return 0;
                }

                // Has no PatchProxy check and goes straight to assertNotStubbed().
                @Override
                public final long readLong() throws IOException {
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return 0;
                }

                @Override
                public final long readLongLe() throws IOException {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "560f4808e911d2392939d6d3386e5af5", 4611686018427387904L)) {
                        return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "560f4808e911d2392939d6d3386e5af5")).longValue();
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return 0;
                }

                // Outside debug builds this returns 0 instead of parsing digits from bytes, and it
                // never throws NumberFormatException.
                @Override
                public final long readDecimalLong() throws IOException {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "541770259f5020d388357b0ee017a71c", 4611686018427387904L)) {
                        return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "541770259f5020d388357b0ee017a71c")).longValue();
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return 0;
                }

                // Like readDecimalLong(), no hex digits are parsed, and 0 is returned.
                @Override
                public final long readHexadecimalUnsignedLong() throws IOException {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "18aaae8bbf86bdca1aaf51c8fece9b6c", 4611686018427387904L)) {
                        return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "18aaae8bbf86bdca1aaf51c8fece9b6c")).longValue();
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return 0;
                }

                // Nothing is skipped, so later readByteArray() and inputStream() calls still start
                // at the first byte.
                @Override
                public final void skip(long j) throws IOException {
                    Object[] objArr = {Long.valueOf(j)};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "a36cce08ee8356f5dba0e03dc8de9dff", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "a36cce08ee8356f5dba0e03dc8de9dff");
                        return;
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                }

                // 0 is okio's index for a match at the very first byte, not its not-found value of
                // -1. Outside debug builds this search, and the other indexOf variants below,
                // therefore report a match at offset 0.
                @Override
                public final long indexOf(byte b) throws IOException {
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return 0;
                }

                // The start offset is ignored, so 0 comes back even when the start is past 0.
                @Override
                public final long indexOf(byte b, long j) throws IOException {
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return 0;
                }

                // Both bounds of the range are ignored.
                @Override
                public final long indexOf(byte b, long j, long j2) throws IOException {
                    Object[] objArr = {Byte.valueOf(b), Long.valueOf(j), Long.valueOf(j2)};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "7c40a4740eecbaef3bef82336bbae2f0", 4611686018427387904L)) {
                        return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "7c40a4740eecbaef3bef82336bbae2f0")).longValue();
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return 0;
                }

                // The search bytes are never compared with bytes.
                @Override
                public final long indexOf(ByteString byteString) throws IOException {
                    Object[] objArr = {byteString};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "3659d5a9c5730852696463236bdf567d", 4611686018427387904L)) {
                        return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "3659d5a9c5730852696463236bdf567d")).longValue();
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return 0;
                }

                @Override
                public final long indexOf(ByteString byteString, long j) throws IOException {
                    Object[] objArr = {byteString, Long.valueOf(j)};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "280d154030536dda8247020bd531083c", 4611686018427387904L)) {
                        return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "280d154030536dda8247020bd531083c")).longValue();
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return 0;
                }

                // Matching any one of the given bytes is not attempted, and offset 0 is reported.
                @Override
                public final long indexOfElement(ByteString byteString) throws IOException {
                    Object[] objArr = {byteString};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "7cb4e73ff39fba7d14f15e013689531f", 4611686018427387904L)) {
                        return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "7cb4e73ff39fba7d14f15e013689531f")).longValue();
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return 0;
                }

                @Override
                public final long indexOfElement(ByteString byteString, long j) throws IOException {
                    Object[] objArr = {byteString, Long.valueOf(j)};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "31dd37ba1b02455917dab85ead7f8d97", 4611686018427387904L)) {
                        return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "31dd37ba1b02455917dab85ead7f8d97")).longValue();
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return 0;
                }

                // Outside debug builds this reports no match for any offset and any ByteString.
                @Override
                public final boolean rangeEquals(long j, ByteString byteString) throws IOException {
                    Object[] objArr = {Long.valueOf(j), byteString};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "aec16623ec557c7cd1d73832282c1b58", 4611686018427387904L)) {
                        return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "aec16623ec557c7cd1d73832282c1b58")).booleanValue();
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return false;
                }

                // The offset and length within byteString are ignored as well.
                @Override
                public final boolean rangeEquals(long j, ByteString byteString, int i, int i2) throws IOException {
                    Object[] objArr = {Long.valueOf(j), byteString, Integer.valueOf(i), Integer.valueOf(i2)};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "5f326e0d0be03afdc559b1b8197ab225", 4611686018427387904L)) {
                        return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "5f326e0d0be03afdc559b1b8197ab225")).booleanValue();
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return false;
                }

                // The other working read. Each call builds a new stream, so several callers can
                // read independently. Each stream starts at offset 0 of the shared bytes array and
                // sees writes made to it.
                @Override
                public final InputStream inputStream() {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "1ba15163450f3182edba42dd67b40386", 4611686018427387904L)) {
                        return (InputStream) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "1ba15163450f3182edba42dd67b40386");
                    }
                    // If the constructor's read failed outside debug builds, reads report its cause.
                    if (BufferedResponseBody.this.readFailure != null) {
                        // Only read() is overridden. InputStream's bulk read(byte[], int, int)
                        // calls it for the first byte, so bulk reads report the same cause. A
                        // zero-length bulk read returns 0 without calling it.
                        return new InputStream() {
                            @Override
                            public int read() throws IOException {
                                throw new IOException(BufferedResponseBody.this.readFailure);
                            }
                        };
                    }
                    // Reached when no failure was stored. For an empty body the stream wraps a
                    // zero-length array, and its first read() returns -1.
                    return new ResettableByteStream(BufferedResponseBody.this.bytes);
                }

                // Has no PatchProxy check. The charset is never applied, and outside debug builds
                // the result is null.
                @Override
                public final String readString(Charset charset) throws IOException {
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return null;
                }

                // The byte count and the charset are both ignored.
                @Override
                public final String readString(long j, Charset charset) throws IOException {
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return null;
                }

                // 0 is the index of the first option, so outside debug builds a caller of select()
                // sees the first option as matched.
                @Override
                public final int select(Options options) throws IOException {
                    Object[] objArr = {options};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "7963903cb7c5f6c3af648cb82109c10a", 4611686018427387904L)) {
                        return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "7963903cb7c5f6c3af648cb82109c10a")).intValue();
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return 0;
                }

                // Outside debug builds no Timeout object is returned.
                @Override
                public final Timeout timeout() {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "1565d33cc77b989fffe3cb0f11a0efe0", 4611686018427387904L)) {
                        return (Timeout) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "1565d33cc77b989fffe3cb0f11a0efe0");
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return null;
                }

                // Outside debug builds this writes nothing to the buffer and returns 0, not okio's
                // end-of-stream value -1.
                @Override
                public final long read(Buffer buffer, long j) throws IOException {
                    Object[] objArr = {buffer, Long.valueOf(j)};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "5abf4c039d0321f59a9edcde17634d13", 4611686018427387904L)) {
                        return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "5abf4c039d0321f59a9edcde17634d13")).longValue();
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return 0;
                }

                // Has no PatchProxy check. false tells the caller that fewer than the requested
                // bytes are buffered, whatever the body size.
                @Override
                public final boolean request(long j) throws IOException {
                    ResponseBufferingInterceptor.assertNotStubbed();
                    return false;
                }

                // Outside debug builds this returns without throwing EOFException, as if the bytes
                // were available.
                @Override
                public final void require(long j) throws IOException {
                    Object[] objArr = {Long.valueOf(j)};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "42db9b2c1853b4e73f412d92caf814cd", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "42db9b2c1853b4e73f412d92caf814cd");
                        return;
                    }
                    ResponseBufferingInterceptor.assertNotStubbed();
                }
            };
        }

        /**
         * The media type is taken unchanged from the original body.
         */
        @Override
        public final MediaType contentType() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = BufferedResponseBody.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dc26772d965b44b3da880b0b2c0be971", 4611686018427387904L)) {
                return (MediaType) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dc26772d965b44b3da880b0b2c0be971");
            }
            return this.delegate.contentType();
        }

        /**
         * Taken from the original body rather than from bytes.length. It can therefore be -1 when
         * the length was unknown, even though the whole body is already in memory.
         */
        @Override
        public final long contentLength() {
            return this.delegate.contentLength();
        }

        /**
         * Returns the one source built in the constructor on every call, including after close().
         */
        @Override
        public final BufferedSource source() {
            return this.source;
        }
    }

    /**
     * Guard called by every source method other than readByteArray(), inputStream() and close().
     * With a patch registered, the patch runs in place of the check. Otherwise the debug flag is
     * read from WMNetwork on each call, so a change to it at runtime affects later calls.
     */
    public static void assertNotStubbed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ResponseBufferingInterceptor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c2c33896209d7c72bd0e10c03fa969bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c2c33896209d7c72bd0e10c03fa969bc");
        } else if (WMNetwork.getInstance().isDebug()) {
            // This is unchecked, so it can leave methods whose signatures declare only IOException
            // and pass by callers that catch IOException alone.
            throw new RuntimeException("should support this method");
        }
    }
}
