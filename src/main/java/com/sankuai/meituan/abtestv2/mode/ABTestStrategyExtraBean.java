/*
 * Describes one experiment parameter and custom JSON handling for its paramValue, whose type
 * varies by payload. Each handleElement overload acts only on the field named paramValue and
 * returns true when it wrote or read it, so any other name is left to the caller. The writer emits
 * strings, booleans, doubles, integers and floats as JSON primitives. The two readers turn the
 * incoming JSON, from a stream or a parsed element, back into a Java object.
 */
package com.sankuai.meituan.abtestv2.mode;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.turbo.annotations.ConverterDelegate;
import com.meituan.android.turbo.annotations.JsonType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.abtestv2.AbTestManager;

import java.io.IOException;
import java.lang.reflect.Type;

@JsonType
@ConverterDelegate
public class ABTestStrategyExtraBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-3631942641720810628L);
    }

    public String paramKey;
    public int paramType;
    /**
     * Holds a String, Boolean, Double, another Number type, or a structured object, depending on
     * which reader or caller filled it.
     */
    public Object paramValue;

    public static <T extends ABTestStrategyExtraBean> boolean handleElement(String name, T value, JsonWriter out)
            throws IOException, JsonParseException {
        // When PatchProxy reports a redirect for this method, its dispatched result is returned
        // and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{name, value, out}, null, changeQuickRedirect, true, "3762575134722e5633bfe729e389903c", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{name, value, out}, null, changeQuickRedirect, true, "3762575134722e5633bfe729e389903c");
        }
        boolean handled = false;
        // Only this one field gets custom handling; for any other name nothing is written and
        // false is returned.
        if ("paramValue".equals(name)) {
            handled = true;
            out.name(name);
            if (value.paramValue == null) {
                out.nullValue();
            } else if (value.paramValue.getClass().equals(String.class)) {
                out.value(String.valueOf(value.paramValue));
            } else if (value.paramValue.getClass().equals(Boolean.class)) {
                out.value(Boolean.valueOf(value.paramValue.toString()));
            } else if (value.paramValue.getClass().equals(Double.class)) {
                out.value(Double.valueOf(value.paramValue.toString()));
            } else if (value.paramValue.getClass().equals(Integer.class)) {
                out.value(Integer.valueOf(value.paramValue.toString()));
            } else if (value.paramValue.getClass().equals(Float.class)) {
                out.value(Float.valueOf(value.paramValue.toString()));
            } else {
                // Anything else is serialized by the shared gson and written as one JSON string
                // holding that text.
                out.value(AbTestManager.getInstance().gson.toJson(value.paramValue));
            }
        }
        return handled;
    }

    public static <T extends ABTestStrategyExtraBean> boolean handleElement(Type type, T value, String name,
                                                                            JsonReader in) throws IOException, JsonParseException {
        boolean handled = false;
        if ("paramValue".equals(name)) {
            handled = true;
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                value.paramValue = null;
            } else if (in.peek() == JsonToken.NUMBER) {
                // Every JSON number becomes a Double regardless of paramType, so 3 is stored as
                // 3.0.
                value.paramValue = in.nextDouble();
            } else if (in.peek() == JsonToken.BOOLEAN) {
                value.paramValue = in.nextBoolean();
            } else if (in.peek() == JsonToken.BEGIN_OBJECT || in.peek() == JsonToken.BEGIN_ARRAY) {
                // Nested objects and arrays become List or Map, as in the JsonElement path.
                value.paramValue = AbTestManager.getInstance().gson.fromJson(in, Object.class);
            } else {
                // The remaining case here is a string token, read as a String.
                value.paramValue = in.nextString();
            }
        }
        return handled;
    }

    public static <T extends ABTestStrategyExtraBean> boolean handleElement(Type type, T value, String name,
                                                                            JsonElement element) throws IOException, JsonParseException {
        boolean handled = false;
        if ("paramValue".equals(name)) {
            handled = true;
            // JsonNull is checked first and becomes a Java null; every other element is converted
            // by the shared gson with Object as the target type.
            if (element.isJsonNull()) {
                value.paramValue = null;
            } else {
                value.paramValue = AbTestManager.getInstance().gson.fromJson(element, Object.class);
            }
        }
        return handled;
    }
}
