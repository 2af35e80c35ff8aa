/*
 * Serializes one value to JSON: the TypeAdapter writes through a UTF-8 JsonWriter into an
 * in-memory okio Buffer, and the finished bytes, together with the JSON media type, go to al.a to
 * build the request body.
 */
package com.meituan.banma.matrix.net.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.al;
import com.sankuai.meituan.retrofit2.j;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okio.Buffer;

public final class GsonRequestBodyConverter<T> implements j<T, RequestBody> {
    static {
        Paladin.record(-9198619930118612904L);
    }

    /**
     * The charset named here must match the encoding of the writer below.
     */
    public static final String MEDIA_TYPE = "application/json; charset=UTF-8";
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody a(T value) throws IOException {
        Buffer buffer = new Buffer();
        // Encoding with UTF_8 keeps the bytes consistent with the charset declared in MEDIA_TYPE.
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the JsonWriter and the OutputStreamWriter beneath it into the buffer;
        // reading the buffer first could miss buffered characters.
        jsonWriter.close();
        return al.a(buffer.readByteString().toByteArray(), MEDIA_TYPE);
    }
}
