package com.meituan.android.turbo.converter;

import com.google.gson.JsonElement;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.meituan.android.turbo.exceptions.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Base of the Turbo converters: each writes one type to a JsonWriter and reads it back from a
 * JsonReader or an already parsed JsonElement.
 */
public abstract class JsonConverter {

    public abstract <T> void toJson(T object, JsonWriter writer) throws IOException, JsonParseException;

    public abstract <T> T fromJson(Type type, JsonReader reader) throws IOException, JsonParseException;

    /**
     * Reads a parsed tree through the stream reader path; converters with a faster tree path
     * override it.
     */
    public <T> T fromJson(Type type, JsonElement element) throws IOException, JsonParseException {
        return fromJson(type, new JsonTreeReader(element));
    }
}
