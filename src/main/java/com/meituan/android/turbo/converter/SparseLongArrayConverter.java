/*
 * Converts an Android SparseLongArray to a JSON object and back, and can read from either a
 * streaming JsonReader or a parsed JsonElement tree. toJson writes the entry count as "mSize" and
 * the keys and values as two arrays, "mKeys" and "mValues", that line up by index. Both fromJson
 * methods collect those arrays into lists, then pair them by position for the first mSize entries.
 * JSON null maps to a null array in both directions.
 */
package com.meituan.android.turbo.converter;

import android.annotation.SuppressLint;
import android.util.SparseLongArray;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meituan.android.turbo.exceptions.JsonParseException;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class SparseLongArrayConverter extends JsonConverter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared instance for callers; the converter has no instance fields, so one object serves
     * every call.
     */
    public static final JsonConverter INSTANCE = new SparseLongArrayConverter();

    @Override
    @SuppressLint("NewApi")
    public final <T> void toJson(T object, JsonWriter writer) throws IOException, JsonParseException {
        // A null passes this cast, but any object that is not a SparseLongArray throws
        // ClassCastException here.
        SparseLongArray sparse_object = (SparseLongArray) object;
        if (sparse_object == null) {
            writer.nullValue();
        } else {
            // keyAt/valueAt walk the entries in ascending key order, so the arrays stay aligned:
            // {3→30, 7→70} becomes {"mSize":2,"mKeys":[3,7],"mValues":[30,70]}.
            int size = sparse_object.size();
            writer.beginObject();
            writer.name("mSize");
            writer.value(size);
            writer.name("mKeys");
            writer.beginArray();
            for (int i = 0; i < size; i++) {
                writer.value(sparse_object.keyAt(i));
            }
            writer.endArray();
            writer.name("mValues");
            writer.beginArray();
            for (int i = 0; i < size; i++) {
                writer.value(sparse_object.valueAt(i));
            }
            writer.endArray();
            writer.endObject();
        }
    }

    @Override
    @SuppressLint("NewApi")
    public final <T> T fromJson(Type type, JsonReader reader) throws IOException, JsonParseException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // If "mSize" is missing, size stays 0 and the result is empty, whatever keys and values
        // were read.
        int size = 0;
        List<Integer> mKeys = new ArrayList<>();
        List<Long> mValues = new ArrayList<>();

        reader.beginObject();
        // Fields are accepted in any order, and unknown names are skipped.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if ("mSize".equals(name)) {
                size = reader.nextInt();
            } else if ("mKeys".equals(name)) {
                reader.beginArray();
                while (reader.hasNext()) {
                    mKeys.add(reader.nextInt());
                }
                reader.endArray();
            } else if ("mValues".equals(name)) {
                reader.beginArray();
                while (reader.hasNext()) {
                    mValues.add(reader.nextLong());
                }
                reader.endArray();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();

        // Entries are paired by index up to size, so a list shorter than size throws
        // IndexOutOfBoundsException and extra entries are dropped; put keeps the last value for a
        // repeated key.
        SparseLongArray sparseArray = new SparseLongArray(size);
        for (int i = 0; i < size; i++) {
            sparseArray.put(mKeys.get(i), mValues.get(i));
        }

        return (T) sparseArray;
    }

    @Override
    @SuppressLint("NewApi")
    public final <T> T fromJson(Type type, JsonElement element) throws IOException, JsonParseException {
        if (element.isJsonNull()) {
            return null;
        }
        JsonObject object = element.getAsJsonObject();
        // Unlike the streaming path, all three fields are required here: JsonObject.get returns
        // null for a missing name, and the following getAs call then fails.
        int size = object.get("mSize").getAsInt();
        JsonArray keys = object.get("mKeys").getAsJsonArray();
        JsonArray values = object.get("mValues").getAsJsonArray();
        List<Integer> mKeys = new ArrayList<>();
        List<Long> mValues = new ArrayList<>();
        for (int i = 0; i < keys.size(); i++) {
            mKeys.add(keys.get(i).getAsInt());
        }
        for (int i = 0; i < values.size(); i++) {
            mValues.add(values.get(i).getAsLong());
        }

        SparseLongArray sparseArray = new SparseLongArray(size);
        for (int i = 0; i < size; i++) {
            sparseArray.put(mKeys.get(i), mValues.get(i));
        }
        return (T) sparseArray;
    }
}
