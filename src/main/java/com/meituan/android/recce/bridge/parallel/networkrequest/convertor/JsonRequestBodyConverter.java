/*
 * Serializes a request value to JSON bytes and attaches a UTF-8 JSON media type. The adapter given
 * at construction decides how the value is written, while the shared Gson supplies the JsonWriter,
 * so its writer settings apply.
 */
package com.meituan.android.recce.bridge.parallel.networkrequest.convertor;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.utils.GsonUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.al;
import com.sankuai.meituan.retrofit2.j;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

public final class JsonRequestBodyConverter<T> implements j<T, RequestBody> {
    /**
     * Media type of every body produced, matching the UTF8 charset used to encode it.
     */
    public static final String MEDIA_TYPE_JSON = "application/json; charset=UTF-8";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Charset UTF8 = Charset.forName("UTF-8");

    public TypeAdapter<T> adapter;

    static {
        Paladin.record(-6187214788621733050L);
    }

    public JsonRequestBodyConverter(TypeAdapter<T> adapter) {
        Object[] args = {adapter};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports support, the arguments go to accessDispatch and adapter is left
        // unassigned.
        if (PatchProxy.isSupport(args, this, redirect, false, "33c2b347af04536e0a59065499d17675",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "33c2b347af04536e0a59065499d17675");
            return;
        }
        this.adapter = adapter;
    }

    private RequestBody toRequestBody(T value) throws IOException {
        okio.Buffer buffer = new okio.Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF8);
        JsonWriter jsonWriter = GsonUtils2.getGson().newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the OutputStreamWriter; without it, encoded characters could still be
        // held there when the buffer is read.
        jsonWriter.close();
        // All buffered bytes are passed to al.a together with the media type.
        return al.a(buffer.readByteString().toByteArray(), MEDIA_TYPE_JSON);
    }

    @Override
    public RequestBody a(T value) throws IOException {
        return toRequestBody(value);
    }
}
