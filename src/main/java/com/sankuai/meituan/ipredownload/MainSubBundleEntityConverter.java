/*
 * Converts MainSubBundleEntity objects to and from JSON for the turbo JsonConverter framework,
 * using the single shared INSTANCE. Writing emits one object holding mainBundle, needMain and
 * subBundlesList. Reading has two entry points: one over a streaming JsonReader and one over an
 * already parsed JsonElement. Each entry point creates a fresh entity and fills it one field at a
 * time. Every private helper first offers its call to PatchProxy and runs its own body only when
 * no dispatch happens.
 */
package com.sankuai.meituan.ipredownload;

import com.google.gson.JsonElement;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.turbo.annotations.JsonTool;
import com.meituan.android.turbo.converter.ErrorInfo2;
import com.meituan.android.turbo.converter.JsonConverter;
import com.meituan.android.turbo.converter.PageContext;
import com.meituan.android.turbo.exceptions.JsonParseException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * MainSubBundleEntity 的 JSON 转换器
 */
@JsonTool("com.sankuai.meituan.ipredownload.MainSubBundleEntity")
public final class MainSubBundleEntityConverter extends JsonConverter {
    /**
     * Created once in the static block, and the converter keeps no per-call state, so this one
     * instance serves every conversion.
     */
    public static final JsonConverter INSTANCE;
    /**
     * When PatchProxy reports support for a call through this field, each helper below returns the
     * result of accessDispatch instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(851510316098000997L);
        INSTANCE = new MainSubBundleEntityConverter();
    }

    @Override
    public final <T> void toJson(T t, JsonWriter jsonWriter) throws IOException, JsonParseException {
        jsonWriter.beginObject();
        writeFields((MainSubBundleEntity) t, jsonWriter);
        jsonWriter.endObject();
    }

    /**
     * Writes the fields in a fixed order, so an entity with mainBundle "a" and needMain 1 starts
     * as {"mainBundle":"a","needMain":1,"subBundlesList":...}, with the list written by
     * ErrorInfo2.INSTANCE.
     */
    private static <T extends MainSubBundleEntity> void writeFields(T t, JsonWriter jsonWriter) throws IOException, JsonParseException {
        Object[] objArr = {t, jsonWriter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "da0c9856daefb65ff7f7841b6abfb71d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "da0c9856daefb65ff7f7841b6abfb71d");
            return;
        }
        // These key names must match the ones tested in readField and readElementField, or a
        // written entity would not read back into the same fields.
        jsonWriter.name("mainBundle");
        jsonWriter.value(((MainSubBundleEntity) t).mainBundle);
        jsonWriter.name("needMain");
        jsonWriter.value(((MainSubBundleEntity) t).needMain);
        jsonWriter.name("subBundlesList");
        ErrorInfo2.INSTANCE.toJson(((MainSubBundleEntity) t).subBundlesList, jsonWriter);
    }

    @Override
    public final <T> T fromJson(Type type, JsonReader jsonReader) throws IOException, JsonParseException {
        // A JSON null yields null, and nextNull consumes that token so the reader stays positioned
        // after it; any other token must begin an object.
        if (jsonReader.peek() != JsonToken.NULL) {
            MainSubBundleEntity entity = new MainSubBundleEntity();
            readFieldsFromStream(type, entity, jsonReader);
            return (T) entity;
        }
        jsonReader.nextNull();
        return null;
    }

    /**
     * Consumes exactly one object; type is passed through to the field readers, which do not use
     * it.
     */
    private static <T extends MainSubBundleEntity> T readFieldsFromStream(Type type, T t, JsonReader jsonReader) throws IOException, JsonParseException {
        Object[] objArr = {type, t, jsonReader};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4e9db2579123496b016c4b58029121f9", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4e9db2579123496b016c4b58029121f9");
        }
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // Unknown names get their value consumed by skipValue so the next nextName stays in
            // step; {"extra":5,"needMain":1} skips 5 and then sets needMain to 1.
            if (!readField(type, t, nextName, jsonReader)) {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return t;
    }

    /**
     * Returns true only after consuming the value of a known name. needMain is read with nextInt,
     * which throws NumberFormatException on 1.9.
     */
    private static <T extends MainSubBundleEntity> boolean readField(Type type, T t, String str, JsonReader jsonReader) throws IOException, JsonParseException {
        Object[] objArr = {type, t, str, jsonReader};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "73e887a87770ebd58b589afd21af70a7", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "73e887a87770ebd58b589afd21af70a7")).booleanValue();
        }
        if ("mainBundle".equals(str)) {
            t.mainBundle = (String) PageContext.FreeAction.fromJson(String.class, jsonReader);
            return true;
        } else if ("needMain".equals(str)) {
            t.needMain = jsonReader.nextInt();
            return true;
        } else if (!"subBundlesList".equals(str)) {
            return false;
        } else {
            // Reads the list with ErrorInfo2.INSTANCE, using the type built by CompatMRNScene.a
            // from List and String.
            t.subBundlesList = (List) ErrorInfo2.INSTANCE.fromJson(com.meituan.android.turbo.CompatMRNScene.a(List.class, String.class), jsonReader);
            return true;
        }
    }

    @Override
    public final <T> T fromJson(Type type, JsonElement jsonElement) throws IOException, JsonParseException {
        // A JsonNull yields null; any other element must be a JSON object, otherwise
        // getAsJsonObject throws IllegalStateException.
        if (!jsonElement.isJsonNull()) {
            MainSubBundleEntity entity = new MainSubBundleEntity();
            readFieldsFromElement(type, entity, jsonElement);
            return (T) entity;
        }
        return null;
    }

    private static <T extends MainSubBundleEntity> T readFieldsFromElement(Type type, T t, JsonElement jsonElement) throws IOException, JsonParseException {
        Object[] objArr = {type, t, jsonElement};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "dcba6e1e9df98163a1b6bf50104f9f3c", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "dcba6e1e9df98163a1b6bf50104f9f3c");
        } else if (jsonElement.isJsonNull()) {
            return null;
        } else {
            for (Map.Entry<String, JsonElement> entry : jsonElement.getAsJsonObject().entrySet()) {
                String key = entry.getKey();
                // The boolean result is ignored, so unknown keys leave the entity unchanged;
                // nothing needs skipping because the element is already parsed.
                readElementField(type, t, key, entry.getValue());
            }
            return t;
        }
    }

    private static <T extends MainSubBundleEntity> boolean readElementField(Type type, T t, String str, JsonElement jsonElement) throws IOException, JsonParseException {
        Object[] objArr = {type, t, str, jsonElement};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ca15881dcbf027854841b3dc1e241aa1", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ca15881dcbf027854841b3dc1e241aa1")).booleanValue();
        }
        if ("mainBundle".equals(str)) {
            t.mainBundle = (String) PageContext.FreeAction.fromJson(String.class, jsonElement);
            return true;
        } else if ("needMain".equals(str)) {
            // Unlike nextInt on the stream path, getAsInt truncates a number, so 1.9 becomes 1
            // here.
            t.needMain = jsonElement.getAsInt();
            return true;
        } else if (!"subBundlesList".equals(str)) {
            return false;
        } else {
            t.subBundlesList = (List) ErrorInfo2.INSTANCE.fromJson(com.meituan.android.turbo.CompatMRNScene.a(List.class, String.class), jsonElement);
            return true;
        }
    }
}
