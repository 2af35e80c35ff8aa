/*
 * Turns a request object into a JSON request body. The Gson TypeAdapter writes the value through a
 * Gson-configured JsonWriter into an in-memory Okio buffer as UTF-8, and RequestBodyBuilder wraps
 * the collected bytes with a JSON content type.
 */
package com.sankuai.meituan.retrofit2.converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.RequestBodyBuilder;
import com.sankuai.meituan.retrofit2.RequestConverter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okio.Buffer;

public final class GsonRequestBodyConverter<T> implements RequestConverter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Declares UTF-8 so the media type matches the UTF8 charset that the writer encodes with.
     */
    public static final String CONTENT_TYPE = "application/json; charset=UTF-8";
    public static final Charset UTF8;

    static {
        Paladin.record(1927588129356340409L);
        UTF8=Charset.forName("UTF-8");
    }

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson,TypeAdapter<T> adapter) {
        this.gson=gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object rawObject) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF8);
        // newJsonWriter applies this Gson instance's settings, such as null serialization and HTML
        // escaping, to the output.
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, (T) rawObject);
        // Closing the JsonWriter also closes the OutputStreamWriter and flushes the characters its
        // encoder still holds. Reading the buffer before this would give missing or truncated
        // bytes.
        jsonWriter.close();
        return RequestBodyBuilder.build(buffer.readByteString().toByteArray(),CONTENT_TYPE);
    }


    private RequestBody toRequestBody(T value) throws IOException{
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        jsonWriter.close();
        return RequestBodyBuilder.build(buffer.readByteString().toByteArray(),CONTENT_TYPE);
    }

}
