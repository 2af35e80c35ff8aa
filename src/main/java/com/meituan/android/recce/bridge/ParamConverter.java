/*
 * Converts JsonElement bridge arguments into Java parameter values. The constructor scans this
 * class's own declared methods by reflection and registers each method carrying
 * RecceBridgeParamType in typeConverters under every class in its typeList. getTypeConverters
 * hands out that map from the shared INSTANCE, so a caller can look up the converter Method for a
 * target type; the converters are static, so they can be invoked without a receiver. Most
 * converters turn a null element into an empty or zero default and rethrow any conversion failure
 * as a RuntimeException naming the value and target type, while getAsJsonElement returns its
 * argument unchanged.
 */
package com.meituan.android.recce.bridge;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 参数转换器
 */
public final class ParamConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2667294804179111601L);
    }

    /**
     * Built eagerly when the class initialises, so the reflection scan runs once for the shared
     * instance; the public constructor lets other instances be made, and each of them scans again.
     */
    public static volatile ParamConverter INSTANCE = new ParamConverter();
    /**
     * Keys are target classes, values are converter methods; a primitive and its wrapper share one
     * method, so int.class and Integer.class both map to getAsInt. Each single call is
     * synchronized.
     */
    public final Map<Class<?>, Method> typeConverters;

    public ParamConverter() {
        typeConverters = Collections.synchronizedMap(new HashMap<>());
        // getDeclaredMethods returns this class's methods only, in no guaranteed order; methods
        // without the annotation, such as getTypeConverters, are skipped by the null check.
        Method[] methods = ParamConverter.class.getDeclaredMethods();
        for (Method method : methods) {
            RecceBridgeParamType annotation = method.getAnnotation(RecceBridgeParamType.class);
            if (annotation != null) {
                Class<?>[] clazzList = annotation.typeList();
                for (Class<?> clazz : clazzList) {
                    // put overwrites, so if two methods listed the same class, the one scanned
                    // later would win.
                    typeConverters.put(clazz, method);
                }
            }
        }
    }

    /**
     * Returns the live map of INSTANCE rather than a copy, so any change a caller makes affects
     * every later lookup.
     */
    public static Map<Class<?>, Method> getTypeConverters() {
        return INSTANCE.typeConverters;
    }

    /**
     * Converts to a JsonObject; null becomes a new empty object.
     */
    @RecceBridgeParamType(typeList = JsonObject.class)
    public static JsonObject getAsJsonObject(JsonElement param) {
        // If PatchProxy.isSupport reports a redirect, the value from accessDispatch is returned
        // and the body is skipped; the same key string goes to both calls. Every converter except
        // getAsJsonElement begins with this check.
        if (PatchProxy.isSupport(new Object[]{param}, null,
                changeQuickRedirect, true,
                "149a7443bdbee6103d060e754b46b72f", 4611686018427387904L)) {
            return (JsonObject) PatchProxy.accessDispatch(new Object[]{param}, null,
                    changeQuickRedirect, true,
                    "149a7443bdbee6103d060e754b46b72f");
        }

        try {
            if (param == null) {
                return new JsonObject();
            }
            //字符串形式的参数按 JSON 重新解析
            if (param instanceof JsonPrimitive) {
                return new JsonParser().parse(param.getAsString()).getAsJsonObject();
            }
            // A JsonNull is not a JsonPrimitive, so it reaches here and throws
            // IllegalStateException, which is rewrapped below.
            return param.getAsJsonObject();
        } catch (Exception e) {
            // The cause is kept, and the message shows the element's JSON text.
            throw new RuntimeException("can't convert param " + param + " to JsonObject", e);
        }
    }

    /**
     * Same steps as getAsJsonObject but for arrays: null gives an empty array and the string
     * primitive [1,2] parses to a two-element array.
     */
    @RecceBridgeParamType(typeList = JsonArray.class)
    public static JsonArray getAsJsonArray(JsonElement param) {
        if (PatchProxy.isSupport(new Object[]{param}, null,
                changeQuickRedirect, true,
                "0fbcc080f58ee461f89ffb7d46820e8d", 4611686018427387904L)) {
            return (JsonArray) PatchProxy.accessDispatch(new Object[]{param}, null,
                    changeQuickRedirect, true,
                    "0fbcc080f58ee461f89ffb7d46820e8d");
        }

        try {
            if (param == null) {
                return new JsonArray();
            }
            //字符串形式的参数按 JSON 重新解析
            if (param instanceof JsonPrimitive) {
                return new JsonParser().parse(param.getAsString()).getAsJsonArray();
            }
            return param.getAsJsonArray();
        } catch (Exception e) {
            throw new RuntimeException("can't convert param " + param + " to JsonArray", e);
        }
    }

    /**
     * The null check sits outside the try, so null returns false without reaching the handler.
     */
    @RecceBridgeParamType(typeList = {boolean.class, Boolean.class})
    public static boolean getAsBoolean(JsonElement param) {
        if (PatchProxy.isSupport(new Object[]{param}, null,
                changeQuickRedirect, true,
                "b2cca5711985f04f8ad50e1119e02329", 4611686018427387904L)) {
            // The dispatch result is an Object, cast to Boolean and then unboxed to the primitive
            // return type; the other primitive converters do the same with their own wrapper.
            return (Boolean) PatchProxy.accessDispatch(new Object[]{param}, null,
                    changeQuickRedirect, true,
                    "b2cca5711985f04f8ad50e1119e02329");
        }

        if (param == null) {
            return false;
        }
        try {
            // A boolean primitive returns its value; a string primitive goes through
            // Boolean.parseBoolean, so "true" yields true.
            return param.getAsBoolean();
        } catch (Exception e) {
            throw new RuntimeException("can't convert param " + param + " to boolean", e);
        }
    }

    /**
     * Null becomes the empty string.
     */
    @RecceBridgeParamType(typeList = String.class)
    public static String getAsString(JsonElement param) {
        if (PatchProxy.isSupport(new Object[]{param}, null,
                changeQuickRedirect, true,
                "150e6d6918e799d174f0387d82cfc765", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{param}, null,
                    changeQuickRedirect, true,
                    "150e6d6918e799d174f0387d82cfc765");
        }

        if (param == null) {
            return "";
        }
        try {
            if (param instanceof JsonPrimitive) {
                // Primitives give their raw text without JSON quotes, so the number 12 becomes
                // "12".
                return param.getAsString();
            } else {
                // json 对象转 string
                return param.toString();
            }
        } catch (Exception e) {
            throw new RuntimeException("can't convert param " + param + " to String", e);
        }
    }

    @RecceBridgeParamType(typeList = {double.class, Double.class})
    public static double getAsDouble(JsonElement param) {
        if (PatchProxy.isSupport(new Object[]{param}, null,
                changeQuickRedirect, true,
                "324d8181d4710cb0e9489457725222ba", 4611686018427387904L)) {
            return (Double) PatchProxy.accessDispatch(new Object[]{param}, null,
                    changeQuickRedirect, true,
                    "324d8181d4710cb0e9489457725222ba");
        }

        // Null becomes 0.0; a numeric string such as "1.5" parses to 1.5, and a non-numeric string
        // throws NumberFormatException, which is rewrapped.
        if (param == null) {
            return 0.0;
        }
        try {
            return param.getAsDouble();
        } catch (Exception e) {
            throw new RuntimeException("can't convert param " + param + " to double", e);
        }
    }

    @RecceBridgeParamType(typeList = {float.class, Float.class})
    public static float getAsFloat(JsonElement param) {
        if (PatchProxy.isSupport(new Object[]{param}, null,
                changeQuickRedirect, true,
                "7a770f13fc6e6cc04d60df1b3d68d628", 4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(new Object[]{param}, null,
                    changeQuickRedirect, true,
                    "7a770f13fc6e6cc04d60df1b3d68d628");
        }

        // Null becomes 0f; strings are parsed as for getAsDouble.
        if (param == null) {
            return 0f;
        }
        try {
            return param.getAsFloat();
        } catch (Exception e) {
            throw new RuntimeException("can't convert param " + param + " to float", e);
        }
    }

    @RecceBridgeParamType(typeList = {long.class, Long.class})
    public static long getAsLong(JsonElement param) {
        if (PatchProxy.isSupport(new Object[]{param}, null,
                changeQuickRedirect, true,
                "d0528fbfeb1fac27388d43bf725ebc98", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{param}, null,
                    changeQuickRedirect, true,
                    "d0528fbfeb1fac27388d43bf725ebc98");
        }

        // Null becomes 0L; numbers and numeric strings are read through Gson's getAsLong.
        if (param == null) {
            return 0;
        }
        try {
            return param.getAsLong();
        } catch (Exception e) {
            throw new RuntimeException("can't convert param " + param + " to long", e);
        }
    }

    @RecceBridgeParamType(typeList = {int.class, Integer.class})
    public static int getAsInt(JsonElement param) {
        if (PatchProxy.isSupport(new Object[]{param}, null,
                changeQuickRedirect, true,
                "d79149594f229e34ae25a2d2664acbe0", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{param}, null,
                    changeQuickRedirect, true,
                    "d79149594f229e34ae25a2d2664acbe0");
        }

        // Null becomes 0; numbers and numeric strings are read through Gson's getAsInt.
        if (param == null) {
            return 0;
        }
        try {
            return param.getAsInt();
        } catch (Exception e) {
            throw new RuntimeException("can't convert param " + param + " to int", e);
        }
    }

    @RecceBridgeParamType(typeList = {byte.class, Byte.class})
    public static byte getAsByte(JsonElement param) {
        if (PatchProxy.isSupport(new Object[]{param}, null,
                changeQuickRedirect, true,
                "b3f8409383877d8244b5c81d94a18728", 4611686018427387904L)) {
            return (Byte) PatchProxy.accessDispatch(new Object[]{param}, null,
                    changeQuickRedirect, true,
                    "b3f8409383877d8244b5c81d94a18728");
        }

        if (param == null) {
            return 0;
        }
        try {
            // A numeric primitive is narrowed, not range-checked: 300 becomes 44, because only its
            // low eight bits are kept.
            return param.getAsByte();
        } catch (Exception e) {
            throw new RuntimeException("can't convert param " + param + " to byte", e);
        }
    }

    @RecceBridgeParamType(typeList = {char.class, Character.class})
    public static char getAsCharacter(JsonElement param) {
        if (PatchProxy.isSupport(new Object[]{param}, null,
                changeQuickRedirect, true,
                "b48d0b19127727c13b8c8caf10f9ad69", 4611686018427387904L)) {
            return (Character) PatchProxy.accessDispatch(new Object[]{param}, null,
                    changeQuickRedirect, true,
                    "b48d0b19127727c13b8c8caf10f9ad69");
        }

        // Null becomes the char with code 0.
        if (param == null) {
            return 0;
        }
        try {
            // Takes the first character of the element's text, so "ab" yields 'a'; an empty string
            // throws and is rewrapped.
            return param.getAsCharacter();
        } catch (Exception e) {
            throw new RuntimeException("can't convert param " + param + " to char", e);
        }
    }

    @RecceBridgeParamType(typeList = BigDecimal.class)
    public static BigDecimal getAsBigDecimal(JsonElement param) {
        if (PatchProxy.isSupport(new Object[]{param}, null,
                changeQuickRedirect, true,
                "66306c91a3fa73b89fe2ef40cca56db6", 4611686018427387904L)) {
            return (BigDecimal) PatchProxy.accessDispatch(new Object[]{param}, null,
                    changeQuickRedirect, true,
                    "66306c91a3fa73b89fe2ef40cca56db6");
        }

        try {
            if (param == null) {
                // Null becomes zero with scale 0.
                return new BigDecimal(0);
            }
            return param.getAsBigDecimal();
        } catch (Exception e) {
            throw new RuntimeException("can't convert param " + param + " to BigDecimal", e);
        }
    }

    @RecceBridgeParamType(typeList = BigInteger.class)
    public static BigInteger getAsBigInteger(JsonElement param) {
        if (PatchProxy.isSupport(new Object[]{param}, null,
                changeQuickRedirect, true,
                "f64123a295179b8e9fe1797bda31dd46", 4611686018427387904L)) {
            return (BigInteger) PatchProxy.accessDispatch(new Object[]{param}, null,
                    changeQuickRedirect, true,
                    "f64123a295179b8e9fe1797bda31dd46");
        }

        try {
            if (param == null) {
                // Null becomes BigInteger zero.
                return new BigInteger("0");
            }
            return param.getAsBigInteger();
        } catch (Exception e) {
            throw new RuntimeException("can't convert param " + param + " to BigInteger", e);
        }
    }

    @RecceBridgeParamType(typeList = {short.class, Short.class})
    public static short getAsShort(JsonElement param) {
        if (PatchProxy.isSupport(new Object[]{param}, null,
                changeQuickRedirect, true,
                "13e2d97ad1b3c9fa6043df900a4602ff", 4611686018427387904L)) {
            return (Short) PatchProxy.accessDispatch(new Object[]{param}, null,
                    changeQuickRedirect, true,
                    "13e2d97ad1b3c9fa6043df900a4602ff");
        }

        // Null becomes 0; like getAsByte, a numeric value outside the short range is narrowed.
        if (param == null) {
            return (short) 0;
        }
        try {
            return param.getAsShort();
        } catch (Exception e) {
            throw new RuntimeException("can't convert param " + param + " to short", e);
        }
    }

    /**
     * No patch check and no null default: a null argument is returned as null, so callers asking
     * for JsonElement must handle it.
     */
    @RecceBridgeParamType(typeList = JsonElement.class)
    public static JsonElement getAsJsonElement(JsonElement param) {
        return param;
    }
}
