/*
 * Intercepts responses and, when a JSON body is an object whose "code" is non-zero, rewrites that
 * body to carry an extra "errorCodeInfo" object holding the request URL, the request body and the
 * original response text. The rewritten bytes are wrapped in BufferedResponseBody, whose source()
 * hands out a new in-memory stream on each call, so the body can be read more than once. That
 * wrapper's BufferedSource serves data only through readByteArray() and inputStream(). Its other
 * methods call throwIfUnsupported(), which throws when WMNetwork.a().c() is true and otherwise
 * lets them return placeholder values. When there is no JSON content type, or the code is zero or
 * missing, the same response object is returned.
 */
package com.sankuai.wme.errorcode;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.Streams;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.ae;
import com.sankuai.meituan.retrofit2.raw.d;
import com.sankuai.meituan.retrofit2.w;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import okio.Options;
import okio.Sink;
import okio.Timeout;

public final class ErrorCodeInterceptor implements w {
    static {
        Paladin.record(4572596958894428750L);
    }

    @Override
    public d intercept(w.a chain) throws IOException {
        // The request is kept because its URL and body are copied into the error info later.
        Request request = chain.a();
        d response = chain.a(request);

        String contentType = null;
        if (response.body() != null) {
            contentType = response.body().contentType();
        }
        // Only bodies whose content type contains "json" are parsed; with no body, contentType
        // stays null and the response passes straight through.
        if (contentType != null && contentType.contains("json") && response.body().toString().length() > 0) {
            // try-with-resources closes the original source once parsing ends, whether or not the
            // body is rewritten.
            try (InputStream inputStream = response.body().source()) {
                ae mediaType = ae.a(contentType);
                // UTF-8 is the default, replaced only when the object built from contentType
                // reports a non-null charset.
                Charset charset = StandardCharsets.UTF_8;
                if (mediaType != null && mediaType.a() != null) {
                    charset = mediaType.a();
                }
                InputStreamReader reader = new InputStreamReader(inputStream, charset);
                JsonElement jsonElement = Streams.parse(new Gson().newJsonReader(reader));
                // Top-level arrays and primitives become null here and skip the rewrite.
                JsonObject json = jsonElement.isJsonObject() ? jsonElement.getAsJsonObject() : null;
                // code不是0就捕获错误码
                if (json != null && json.get("code") != null && json.get("code").getAsInt() != 0) {
                    JsonObject errorCodeInfo = new JsonObject();
                    // 错误请求
                    errorCodeInfo.addProperty("requestUrl", request.url());
                    if (request.body() != null) {
                        ByteArrayOutputStream bodyOutputStream = new ByteArrayOutputStream();
                        // The request body is written into memory, and toString() decodes it with
                        // the platform default charset.
                        request.body().writeTo(bodyOutputStream);
                        errorCodeInfo.addProperty("requestBody", bodyOutputStream.toString());
                    } else {
                        errorCodeInfo.addProperty("requestBody", "");
                    }
                    // The response text is taken before errorCodeInfo is added, so it holds only
                    // the original fields. Example: {"code":3,"msg":"x"} becomes
                    // {"code":3,"msg":"x","errorCodeInfo":{"requestUrl":"…","requestBody":"","response":"{\"code\":3,\"msg\":\"x\"}"}}.
                    errorCodeInfo.addProperty("response", json.toString());
                    json.add("errorCodeInfo", errorCodeInfo);
                    // getBytes() uses the platform default charset, not the charset picked for
                    // parsing; the length passed to the builder below is the count of these bytes.
                    byte[] bytes = json.toString().getBytes();
                    ResponseBody.a responseBuilder = response.body().newBuilder();
                    responseBuilder.a = response.body().contentType();
                    ResponseBody.a sizedBuilder = responseBuilder.a(bytes.length);
                    sizedBuilder.c = new ByteArrayInputStream(bytes);
                    ResponseBody responseBody = sizedBuilder.a();
                    // A builder seeded from the original response receives the wrapper and builds
                    // the response that is returned in its place.
                    d.a builder = new d.a(response);
                    builder.d = new BufferedResponseBody(responseBody);
                    return builder.a();
                }
            } catch (Exception e) {
                // The exception is rethrown unchanged, so parse and JSON errors reach the caller
                // exactly as thrown.
                throw e;
            }
        }
        return response;
    }

    /**
     * Throws only when WMNetwork.a().c() returns true; otherwise it returns normally, and the
     * calling stub then returns its placeholder result.
     */
    public static void throwIfUnsupported() {
        if (WMNetwork.a().c()) {
            throw new RuntimeException("should support this method");
        }
    }

    /**
     * Response body backed by a byte array read up front from another body; contentType() and
     * contentLength() still come from that wrapped body, while the data comes from the array.
     */
    public static final class BufferedResponseBody extends ResponseBody {

        public ResponseBody originalBody = null;
        public byte[] bodyBytes;
        public BufferedSource bufferedSource;

        public BufferedResponseBody(ResponseBody body) {
            originalBody = body;
            try {
                // string() consumes the wrapped body in full, and getBytes() encodes the text with
                // the platform default charset.
                this.bodyBytes = originalBody.string().getBytes();
            } catch (Exception e) {
                // If reading fails while WMNetwork.a().c() is false, the error is swallowed and
                // bodyBytes stays null.
                if (WMNetwork.a().c()) {
                    throw new RuntimeException(e);
                }
            }

            bufferedSource = new BufferedSource() {
                @Override
                public byte[] readByteArray() throws IOException {
                    // Returns the cached array itself, not a copy, so a change made by one caller
                    // shows in every later read.
                    return bodyBytes;
                }

                //<-=========================逃生舱=====================================
                @Override
                public int read(ByteBuffer sink) throws IOException {
                    // From here down to inputStream(), every method only calls
                    // throwIfUnsupported() and then returns 0, false, null or an empty array; none
                    // of them reads bodyBytes.
                    throwIfUnsupported();
                    return 0;
                }

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    throwIfUnsupported();
                    return 0;
                }

                @Override
                public Timeout timeout() {
                    throwIfUnsupported();
                    return null;
                }

                @Override
                public boolean isOpen() {
                    throwIfUnsupported();
                    return false;
                }

                @Override
                public void close() throws IOException {
                    throwIfUnsupported();
                }

                @Override
                public Buffer buffer() {
                    throwIfUnsupported();
                    return null;
                }

                @Override
                public boolean exhausted() throws IOException {
                    throwIfUnsupported();
                    return false;
                }

                @Override
                public void require(long byteCount) throws IOException {
                    throwIfUnsupported();
                }

                @Override
                public boolean request(long byteCount) throws IOException {
                    throwIfUnsupported();
                    return false;
                }

                @Override
                public byte readByte() throws IOException {
                    throwIfUnsupported();
                    return 0;
                }

                @Override
                public short readShort() throws IOException {
                    throwIfUnsupported();
                    return 0;
                }

                @Override
                public short readShortLe() throws IOException {
                    throwIfUnsupported();
                    return 0;
                }

                @Override
                public int readInt() throws IOException {
                    throwIfUnsupported();
                    return 0;
                }

                @Override
                public int readIntLe() throws IOException {
                    throwIfUnsupported();
                    return 0;
                }

                @Override
                public long readLong() throws IOException {
                    throwIfUnsupported();
                    return 0;
                }

                @Override
                public long readLongLe() throws IOException {
                    throwIfUnsupported();
                    return 0;
                }

                @Override
                public long readDecimalLong() throws IOException {
                    throwIfUnsupported();
                    return 0;
                }

                @Override
                public long readHexadecimalUnsignedLong() throws IOException {
                    throwIfUnsupported();
                    return 0;
                }

                @Override
                public void skip(long byteCount) throws IOException {
                    throwIfUnsupported();
                }

                @Override
                public ByteString readByteString() throws IOException {
                    throwIfUnsupported();
                    return null;
                }

                @Override
                public ByteString readByteString(long byteCount) throws IOException {
                    throwIfUnsupported();
                    return null;
                }

                @Override
                public int select(Options options) throws IOException {
                    throwIfUnsupported();
                    return 0;
                }

                @Override
                public byte[] readByteArray(long byteCount) throws IOException {
                    throwIfUnsupported();
                    return new byte[0];
                }

                @Override
                public int read(byte[] sink) throws IOException {
                    throwIfUnsupported();
                    return 0;
                }

                @Override
                public void readFully(byte[] sink) throws IOException {
                    throwIfUnsupported();
                }

                @Override
                public int read(byte[] sink, int offset, int byteCount) throws IOException {
                    throwIfUnsupported();
                    return 0;
                }

                @Override
                public void readFully(Buffer sink, long byteCount) throws IOException {
                    throwIfUnsupported();
                }

                @Override
                public long readAll(Sink sink) throws IOException {
                    throwIfUnsupported();
                    return 0;
                }

                @Override
                public String readUtf8() throws IOException {
                    throwIfUnsupported();
                    return null;
                }

                @Override
                public String readUtf8(long byteCount) throws IOException {
                    throwIfUnsupported();
                    return null;
                }

                @Override
                public String readUtf8Line() throws IOException {
                    throwIfUnsupported();
                    return null;
                }

                @Override
                public String readUtf8LineStrict() throws IOException {
                    throwIfUnsupported();
                    return null;
                }

                @Override
                public String readUtf8LineStrict(long limit) throws IOException {
                    throwIfUnsupported();
                    return null;
                }

                @Override
                public int readUtf8CodePoint() throws IOException {
                    throwIfUnsupported();
                    return 0;
                }

                @Override
                public String readString(Charset charset) throws IOException {
                    throwIfUnsupported();
                    return null;
                }

                @Override
                public String readString(long byteCount, Charset charset) throws IOException {
                    throwIfUnsupported();
                    return null;
                }

                @Override
                public long indexOf(byte b) throws IOException {
                    throwIfUnsupported();
                    return 0;
                }

                @Override
                public long indexOf(byte b, long fromIndex) throws IOException {
                    throwIfUnsupported();
                    return 0;
                }

                @Override
                public long indexOf(byte b, long fromIndex, long toIndex) throws IOException {
                    throwIfUnsupported();
                    return 0;
                }

                @Override
                public long indexOf(ByteString bytes) throws IOException {
                    throwIfUnsupported();
                    return 0;
                }

                @Override
                public long indexOf(ByteString bytes, long fromIndex) throws IOException {
                    throwIfUnsupported();
                    return 0;
                }

                @Override
                public long indexOfElement(ByteString targetBytes) throws IOException {
                    throwIfUnsupported();
                    return 0;
                }

                @Override
                public long indexOfElement(ByteString targetBytes, long fromIndex) throws IOException {
                    throwIfUnsupported();
                    return 0;
                }

                @Override
                public boolean rangeEquals(long offset, ByteString bytes) throws IOException {
                    throwIfUnsupported();
                    return false;
                }

                @Override
                public boolean rangeEquals(long offset, ByteString bytes, int bytesOffset, int byteCount) throws IOException {
                    throwIfUnsupported();
                    return false;
                }

                @Override
                public InputStream inputStream() {

                    // Each call wraps the same array in a new stream that starts at offset 0, so
                    // several readers can each read the whole body.
                    return new ResettableInputStream(bodyBytes);
                }
                //<-=========================逃生舱=====================================
            };
        }

        /**
         * Byte-array stream that rewinds itself when closed.
         */
        public static final class ResettableInputStream extends ByteArrayInputStream {
            public ResettableInputStream(final byte[] buf) {
                super(buf);
            }

            @Override
            public void close() throws IOException {
                super.close();
                // super.close() has no effect on a ByteArrayInputStream; reset() then moves the
                // position back to the mark (0 unless mark() was called), so a closed stream can
                // be read again from the start.
                reset();
            }
        }

        @Override
        public String contentType() {
            // Delegated to the wrapped body, which intercept built from the rewritten bytes and
            // the original content type.
            return originalBody.contentType();
        }


        @Override
        public long contentLength() {

            return originalBody.contentLength();
        }

        @Override
        public InputStream source() {

            // Every call returns a fresh stream over bodyBytes, so repeated source() calls each
            // see the full body.
            return bufferedSource.inputStream();
        }
    }
}
