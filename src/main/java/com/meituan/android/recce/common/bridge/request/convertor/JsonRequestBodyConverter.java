/*
 * Serializes a value into a JSON request body: the Gson TypeAdapter given at construction writes
 * the value through a UTF-8 writer into an in-memory okio Buffer. The buffered bytes and the JSON
 * media type string are then passed to al.a, whose result is returned. Method a casts its argument
 * to T and delegates to toRequestBody.
 */
package com.meituan.android.recce.common.bridge.request.convertor;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.utils.GsonUtils2;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.al;
import com.sankuai.meituan.retrofit2.j;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okio.Buffer;

/**
 * Stream json body
 */
public final class JsonRequestBodyConverter<T> implements j {
    public static final String MEDIA_TYPE = "application/json; charset=UTF-8";
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    static {
        Paladin.record(639821241283100464L);
    }

    public final TypeAdapter<T> adapter;

    public JsonRequestBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    private RequestBody toRequestBody(T value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = GsonUtils2.getGson().newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the JsonWriter also closes and flushes the OutputStreamWriter into the buffer;
        // without it, characters still held by the writer would be missing from the bytes read
        // next.
        jsonWriter.close();
        return al.a(buffer.readByteString().toByteArray(), MEDIA_TYPE);
    }

    @Override
    public final Object a(Object obj) throws IOException {
        // T is erased, so this cast checks nothing; a value of the wrong type only fails once the
        // adapter writes it.
        return this.toRequestBody((T) obj);
    }
}
