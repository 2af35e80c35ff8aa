/*
 * Serializes a value to UTF-8 JSON bytes with the TypeAdapter given by the factory, then passes
 * those bytes and the JSON media type to al.a.
 */
package com.meituan.android.pay.uniffi.kernel.impl.network.converter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.pay.uniffi.kernel.impl.utils.GsonHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.al;
import com.sankuai.meituan.retrofit2.j;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import okio.Buffer;

public final class JsonRequestBodyConverter<T> implements j<T, RequestBody> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2108248775288234324L);
    }

    public static final String JSON_MEDIA_TYPE = "application/json; charset=UTF-8";

    /**
     * Bound to one declared type and reused for every value this converter writes.
     */
    public final TypeAdapter<T> adapter;

    public JsonRequestBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public final RequestBody a(T t) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
        // newJsonWriter applies the shared Gson's writer settings, such as null serialization and
        // HTML escaping, instead of plain JsonWriter defaults.
        JsonWriter jsonWriter = GsonHolder.getGson().newJsonWriter(writer);
        adapter.write(jsonWriter, t);
        // Closing the JsonWriter also closes and flushes the OutputStreamWriter, so encoded
        // characters it still holds reach the buffer before it is read.
        jsonWriter.close();
        return al.a(buffer.readByteString().toByteArray(), JSON_MEDIA_TYPE);
    }

}
