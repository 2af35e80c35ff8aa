package com.meituan.msc.modules.engine.dataprefetch;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a boolean that configs may also write as a number (0 is false) or as text ("true", "1").
 * A JSON null reads as false.
 */
public class BooleanTypeAdapter extends TypeAdapter<Boolean> {

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case BOOLEAN:
                return in.nextBoolean();
            case NUMBER:
                return in.nextDouble() != 0;
            case STRING:
                String text = in.nextString();
                return "true".equalsIgnoreCase(text) || "1".equals(text);
            case NULL:
                in.nextNull();
                return false;
            default:
                throw new IllegalStateException("Expected a boolean but was " + token);
        }
    }
}
