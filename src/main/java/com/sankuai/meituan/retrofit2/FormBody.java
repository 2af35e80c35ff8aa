package com.sankuai.meituan.retrofit2;

import java.io.IOException;
import java.io.OutputStream;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;

/**
 * An application/x-www-form-urlencoded body. Encoding and writing are done by OkHttp's FormBody.
 */
public class FormBody implements RequestBody {
    final okhttp3.FormBody body;

    FormBody(okhttp3.FormBody body) {
        this.body = body;
    }

    public int size() {
        return body.size();
    }

    public String encodedName(int index) {
        return body.encodedName(index);
    }

    public String name(int index) {
        return body.name(index);
    }

    public String encodedValue(int index) {
        return body.encodedValue(index);
    }

    public String value(int index) {
        return body.value(index);
    }

    @Override
    public String contentType() {
        return body.contentType().toString();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        BufferedSink sink = Okio.buffer(Okio.sink(out));
        body.writeTo(sink);
        sink.emit();
    }

    /**
     * The encoded form, "a=1&b=2".
     */
    String encoded() throws IOException {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }

    public static class Builder {
        final okhttp3.FormBody.Builder builder = new okhttp3.FormBody.Builder();

        public Builder() {
        }

        /**
         * Adds a field; name and value are form-encoded.
         */
        public Builder add(String name, String value) {
            builder.add(name, value);
            return this;
        }

        /**
         * Adds a field whose name and value are already form-encoded.
         */
        public Builder addEncoded(String name, String value) {
            builder.addEncoded(name, value);
            return this;
        }

        public FormBody build() {
            return new FormBody(builder.build());
        }
    }
}
