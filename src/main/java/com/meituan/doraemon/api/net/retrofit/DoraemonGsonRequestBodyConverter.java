/*
 * Turns an outgoing value into a UTF-8 JSON request body, using a Gson TypeAdapter fixed at
 * construction.
 */
package com.meituan.doraemon.api.net.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.RequestBodyBuilder;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okio.Buffer;

public class DoraemonGsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final String CONTENT_TYPE = "application/json; charset=UTF-8";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("83255eef17ada383fbcd9c54900da1c8");
    }

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private Gson gson;
    private TypeAdapter<T> adapter;

    public DoraemonGsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        Object[] args = {gson, adapter};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d915dd3f23728e51c64e439e477babc2",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d915dd3f23728e51c64e439e477babc2");
            return;
        }
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Object[] args = {value};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "73a5c55a7a79eb4c2d905d724149a9cf",
                4611686018427387904L)) {
            return (RequestBody) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "73a5c55a7a79eb4c2d905d724149a9cf");
        }
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        // gson.newJsonWriter applies the Gson instance's output settings, such as null
        // serialization and HTML escaping, to this writer.
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the JsonWriter also closes the OutputStreamWriter, which flushes any characters
        // it still buffers into the okio Buffer. Reading before this point could yield a truncated
        // or empty body.
        jsonWriter.close();

        // readByteString drains the buffer into bytes. For example, a value whose name field is a
        // gives the bytes of {"name":"a"}, sent with the application/json; charset=UTF-8 content
        // type.
        RequestBody body = RequestBodyBuilder.build(buffer.readByteString().toByteArray(), CONTENT_TYPE);
        return body;
    }
}
