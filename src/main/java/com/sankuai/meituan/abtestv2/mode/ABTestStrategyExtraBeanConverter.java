/*
 * Converts ABTestStrategyExtraBean to and from JSON, either streaming through a
 * JsonReader/JsonWriter or from an already parsed JsonElement tree. Reading creates an empty bean
 * and walks each object member. The bean's own handleElement hook sees each member first; paramKey
 * and paramType are then filled by built-in code, and other names are dropped. Writing emits
 * paramKey and paramType unless the hook takes them, and needs the hook to write paramValue. Each
 * helper first asks PatchProxy whether a replacement is registered through changeQuickRedirect
 * and, if so, returns that result instead.
 */
package com.sankuai.meituan.abtestv2.mode;

import com.google.gson.JsonElement;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.turbo.annotations.JsonTool;
import com.meituan.android.turbo.converter.JsonConverter;
import com.meituan.android.turbo.converter.PageContext;
import com.meituan.android.turbo.exceptions.JsonParseException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * Turbo JSON converter for {@link ABTestStrategyExtraBean}; every step can be redirected by a Robust patch.
 */
@JsonTool("com.sankuai.meituan.abtestv2.mode.ABTestStrategyExtraBean")
public final class ABTestStrategyExtraBeanConverter extends JsonConverter {
    /**
     * Handed to every PatchProxy.isSupport call; while it selects no replacement, the built-in
     * code below runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2752685730723457524L);
    }

    /**
     * No instance fields are kept, so this one shared instance can serve every caller.
     */
    public static final JsonConverter instance = new ABTestStrategyExtraBeanConverter();

    @Override
    public final <T> T fromJson(Type type, JsonReader jr) throws IOException, JsonParseException {
        // The null token is consumed so the reader stays in step, and the caller gets null rather
        // than an empty bean.
        if (jr.peek() == JsonToken.NULL) {
            jr.nextNull();
            return null;
        }
        ABTestStrategyExtraBean bean = new ABTestStrategyExtraBean();
        // The bean is filled in place; fromJson returns the bean it created, not readBean's return
        // value.
        readBean(type, bean, jr);
        return (T) bean;
    }

    @Override
    public final <T> void toJson(T obj, JsonWriter jw) throws IOException, JsonParseException {
        // obj must be an ABTestStrategyExtraBean, or the cast throws ClassCastException.
        ABTestStrategyExtraBean bean = (ABTestStrategyExtraBean)obj;
        // writeBean writes only name/value pairs, so the enclosing braces are opened and closed
        // here.
        jw.beginObject();
        writeBean(bean, jw);
        jw.endObject();
    }

    private static <T extends ABTestStrategyExtraBean> T readBean(Type type, T bean, JsonReader jr) throws IOException, JsonParseException {
        if (PatchProxy.isSupport(new Object[]{type, bean, jr}, null, changeQuickRedirect, true, "95eea80ea1f7d32af56d370b1b9685df", 4611686018427387904L)) {
            return (T)PatchProxy.accessDispatch(new Object[]{type, bean, jr}, null, changeQuickRedirect, true, "95eea80ea1f7d32af56d370b1b9685df");
        }
        jr.beginObject();
        while (jr.hasNext()) {
            String field = jr.nextName();
            // The hook runs before the built-in fields, so it can take over any name, paramKey and
            // paramType included. When it returns true the loop moves straight to the next name,
            // so the hook must already have consumed the value.
            if (ABTestStrategyExtraBean.handleElement(type, bean, field, jr)) continue;
            if (readField(type, bean, field, jr)) {
            } else {
                // Unknown members are discarded: {"paramKey":"k","x":[1,2]} leaves paramKey as "k"
                // and drops the array.
                jr.skipValue();
            }
        }
        // endObject succeeds only once every member has been consumed by the hook, readField or
        // skipValue.
        jr.endObject();
        return bean;
    }

    private static <T extends ABTestStrategyExtraBean> boolean readField(Type type, T bean, String field, JsonReader jr) throws IOException, JsonParseException {
        // Starts as true; only a name that matches neither field turns it false, which tells
        // readBean to skip the value.
        boolean b = true;
        if (PatchProxy.isSupport(new Object[]{type, bean, field, jr}, null, changeQuickRedirect, true, "0cb3a872445ab3c6d5031e6554c018ec", 4611686018427387904L)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[]{type, bean, field, jr}, null, changeQuickRedirect, true, "0cb3a872445ab3c6d5031e6554c018ec");
        }
        if ("paramKey".equals(field)) {
            bean.paramKey = (String)PageContext.FreeAction.fromJson(String.class, jr);
        } else if ("paramType".equals(field)) {
            // nextInt throws NumberFormatException for a non-integral number such as 3.5.
            bean.paramType = jr.nextInt();
        } else {
            b = false;
        }
        return b;
    }

    private static <T extends ABTestStrategyExtraBean> void writeBean(T bean, JsonWriter jw) throws IOException, JsonParseException {
        if (PatchProxy.isSupport(new Object[]{bean, jw}, null, changeQuickRedirect, true, "3335943c9fd98c2ad49bdd4164b1f45e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bean, jw}, null, changeQuickRedirect, true, "3335943c9fd98c2ad49bdd4164b1f45e");
            return;
        }
        // For each field, a true result from the hook means the hook has handled that field, so
        // the default name/value pair is not written.
        if (!ABTestStrategyExtraBean.handleElement("paramKey", bean, jw)) {
            jw.name("paramKey");
            jw.value(bean.paramKey);
        }
        if (!ABTestStrategyExtraBean.handleElement("paramType", bean, jw)) {
            jw.name("paramType");
            jw.value(bean.paramType);
        }
        if (!ABTestStrategyExtraBean.handleElement("paramValue", bean, jw)) {
            // paramValue has no built-in writer, so every toJson call throws unless the hook
            // handles paramValue.
            throw new RuntimeException("The \"object\" type is not supported, please use the @ConverterDelegate annotation to implement serialization of this type by yourself.");
        }
    }

    @Override
    public final <T> T fromJson(Type type, JsonElement je) throws IOException, JsonParseException {
        if (je.isJsonNull()) {
            return null;
        }
        ABTestStrategyExtraBean bean = new ABTestStrategyExtraBean();
        // A patch fills the created bean, and its return value is discarded; the bean made above
        // is returned either way.
        if (PatchProxy.isSupport(new Object[]{type, bean, je}, null, changeQuickRedirect, true, "6d2fc8363925c89cfc64b482e55b257f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, bean, je}, null, changeQuickRedirect, true, "6d2fc8363925c89cfc64b482e55b257f");
        } else {
            // Already guaranteed by the null check above.
            if (!je.isJsonNull()) {
                // getAsJsonObject throws IllegalStateException when the element is not an object,
                // such as an array.
                for (Map.Entry me : je.getAsJsonObject().entrySet()) {
                    if (ABTestStrategyExtraBean.handleElement(type, bean, (String)me.getKey(), (JsonElement)me.getValue())) continue;
                    String field = (String)me.getKey();
                    JsonElement value = (JsonElement)me.getValue();
                    // When a per-field patch is present, its boolean is discarded and the built-in
                    // handling of that field is skipped.
                    if (PatchProxy.isSupport(new Object[]{type, bean, field, value}, null, changeQuickRedirect, true, "41b095b3b840c3d6f96b641a1ebf3dc8", 4611686018427387904L)) {
                        ((Boolean)PatchProxy.accessDispatch(new Object[]{type, bean, field, value}, null, changeQuickRedirect, true, "41b095b3b840c3d6f96b641a1ebf3dc8")).booleanValue();
                        continue;
                    }
                    if ("paramKey".equals(field)) {
                        bean.paramKey = (String)PageContext.FreeAction.fromJson(String.class, value);
                        continue;
                    }
                    // Other names are simply ignored; the tree is already parsed, so nothing has
                    // to be skipped.
                    if (!"paramType".equals(field)) continue;
                    bean.paramType = value.getAsInt();
                }
            }
        }
        return (T) bean;
    }

    /**
     * Same tree walk as the JsonElement fromJson, but a patch's result is returned as the bean,
     * and JsonNull is checked only after the patch check.
     */
    private static <T extends ABTestStrategyExtraBean> T readBeanFromElement(Type type, T bean, JsonElement je) throws IOException, JsonParseException {
        if (PatchProxy.isSupport(new Object[]{type, bean, je}, null, changeQuickRedirect, true, "6d2fc8363925c89cfc64b482e55b257f", 4611686018427387904L)) {
            return (T)((ABTestStrategyExtraBean)PatchProxy.accessDispatch(new Object[]{type, bean, je}, null, changeQuickRedirect, true, "6d2fc8363925c89cfc64b482e55b257f"));
        }
        if (je.isJsonNull()) {
            return null;
        }
        T t = bean;
        for (Map.Entry me : je.getAsJsonObject().entrySet()) {
            if (ABTestStrategyExtraBean.handleElement(type, t, (String)me.getKey(), (JsonElement)me.getValue())) continue;
            String field = (String)me.getKey();
            JsonElement value = (JsonElement)me.getValue();
            if (PatchProxy.isSupport(new Object[]{type, t, field, value}, null, changeQuickRedirect, true, "41b095b3b840c3d6f96b641a1ebf3dc8", 4611686018427387904L)) {
                ((Boolean)PatchProxy.accessDispatch(new Object[]{type, t, field, value}, null, changeQuickRedirect, true, "41b095b3b840c3d6f96b641a1ebf3dc8")).booleanValue();
                continue;
            }
            if ("paramKey".equals(field)) {
                t.paramKey = (String)PageContext.FreeAction.fromJson(String.class, value);
                continue;
            }
            if (!"paramType".equals(field)) continue;
            t.paramType = value.getAsInt();
        }
        return t;
    }

    /**
     * Tree counterpart of readField: it returns true when paramKey or paramType was set and false
     * for any other name.
     */
    private static <T extends ABTestStrategyExtraBean> boolean readFieldFromElement(Type type, T bean, String field, JsonElement je) throws IOException, JsonParseException {
        boolean b = true;
        if (PatchProxy.isSupport(new Object[]{type, bean, field, je}, null, changeQuickRedirect, true, "41b095b3b840c3d6f96b641a1ebf3dc8", 4611686018427387904L)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[]{type, bean, field, je}, null, changeQuickRedirect, true, "41b095b3b840c3d6f96b641a1ebf3dc8");
        }
        if ("paramKey".equals(field)) {
            bean.paramKey = (String)PageContext.FreeAction.fromJson(String.class, je);
        } else if ("paramType".equals(field)) {
            bean.paramType = je.getAsInt();
        } else {
            b = false;
        }
        return b;
    }
}
