/*
 * Converts VersionInfo.MarketInfo to and from JSON with Gson's streaming reader and writer, and is
 * bound to that type through the JsonTool annotation. toJson writes an object holding both string
 * fields. fromJson returns null for a JSON null; otherwise it fills a new MarketInfo key by key,
 * accepting null values and skipping unknown keys. INSTANCE offers one shared converter.
 */
package com.meituan.android.uptodate.model;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meituan.android.turbo.annotations.JsonTool;
import com.meituan.android.turbo.converter.JsonConverter;
import com.meituan.android.turbo.exceptions.JsonParseException;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.IOException;
import java.lang.reflect.Type;

@JsonTool(
        value = "com.meituan.android.uptodate.model.VersionInfo.MarketInfo"
)
public final class MarketInfoConverter extends JsonConverter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final JsonConverter INSTANCE = new MarketInfoConverter();


    public MarketInfoConverter() {
    }

    @Override
    public final <T> void toJson(T value, JsonWriter writer) throws IOException, JsonParseException {
        // The unchecked cast requires a MarketInfo; another type throws ClassCastException, and a
        // null value throws NullPointerException when its fields are read.
        VersionInfo.MarketInfo info = (VersionInfo.MarketInfo) value;
        writer.beginObject();
        writer.name("marketBaseUri");
        writer.value(info.marketBaseUri);
        writer.name("marketPackage");
        writer.value(info.marketPackage);
        writer.endObject();
    }

    @Override
    public final <T> T fromJson(final Type type, JsonReader reader) throws IOException, JsonParseException {
        // A top-level JSON null must be consumed before returning, or the reader would stay
        // positioned on it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            VersionInfo.MarketInfo info = new VersionInfo.MarketInfo();
            reader.beginObject();

            while (reader.hasNext()) {
                String name = reader.nextName();
                if ("marketBaseUri".equals(name)) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        info.marketBaseUri = null;
                    } else {
                        info.marketBaseUri = reader.nextString();
                    }
                } else if ("marketPackage".equals(name)) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        info.marketPackage = null;
                    } else {
                        info.marketPackage = reader.nextString();
                    }
                } else {
                    // Unknown keys are skipped, so extra fields do not break parsing; for example
                    // {"x":1,"marketPackage":"p"} yields marketPackage "p" and marketBaseUri null.
                    reader.skipValue();
                }
            }

            // Consumes the closing brace, leaving the reader ready for whatever follows this
            // object.
            reader.endObject();
            return (T) info;
        }
    }
}
