package com.sankuai.meituan.retrofit2.converter.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.sankuai.meituan.retrofit2.MediaType2;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.j;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * Reads a response body as JSON into T, in the charset of the body's Content-Type (UTF-8 when it
 * names none), and closes the body.
 */
final class GsonResponseBodyConverter<T> implements j<ResponseBody, T> {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T a(ResponseBody value) throws IOException {
        MediaType2 mediaType = MediaType2.parse(value.contentType());
        Charset charset = mediaType == null ? UTF_8 : mediaType.charset(UTF_8);
        JsonReader jsonReader = gson.newJsonReader(new InputStreamReader(value.source(), charset));
        try {
            T result = adapter.read(jsonReader);
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            value.close();
        }
    }
}
