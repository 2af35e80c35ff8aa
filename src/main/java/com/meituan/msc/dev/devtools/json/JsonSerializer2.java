package com.meituan.msc.dev.devtools.json;

import com.meituan.msc.dev.devtools.json.annotation.JsonProperty;
import com.meituan.msc.dev.devtools.json.annotation.JsonValue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps objects to and from org.json values through their public fields marked @JsonProperty (the
 * JSON key is the field name, or the annotation's alias when set). Enums are written with the
 * value of their @JsonValue method, lists as arrays, other objects as nested objects.
 */
public class JsonSerializer2 {

    /**
     * fromValue converted to toValueType: a JSONObject becomes a new toValueType instance, an
     * annotated object becomes a JSONObject; a value already of the target type is returned as is.
     */
    @SuppressWarnings("unchecked")
    public <T> T convertValue(Object fromValue, Class<T> toValueType) throws IllegalArgumentException {
        if (fromValue == null) {
            return null;
        }
        if (toValueType != Object.class && toValueType.isAssignableFrom(fromValue.getClass())) {
            return (T) fromValue;
        }
        try {
            if (fromValue instanceof JSONObject) {
                return fromJSONObject((JSONObject) fromValue, toValueType);
            }
            if (toValueType == JSONObject.class) {
                return (T) toJSONObject(fromValue);
            }
            throw new IllegalArgumentException("Expecting either fromValue or toValueType to be a JSONObject");
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | JSONException e) {
            throw new IllegalArgumentException(e);
        } catch (InvocationTargetException e) {
            throw new IllegalArgumentException(e.getCause());
        }
    }

    /** Same as convertValue. */
    public <T> T convert(Object fromValue, Class<T> toValueType) {
        return convertValue(fromValue, toValueType);
    }

    private static String keyOf(Field field, JsonProperty property) {
        String alias = property.alias();
        return alias == null || alias.isEmpty() ? field.getName() : alias;
    }

    private <T> T fromJSONObject(JSONObject json, Class<T> type)
            throws NoSuchMethodException, IllegalAccessException, InstantiationException, InvocationTargetException, JSONException {
        Constructor<T> constructor = type.getDeclaredConstructor((Class[]) null);
        constructor.setAccessible(true);
        T instance = constructor.newInstance();
        for (Field field : type.getFields()) {
            JsonProperty property = field.getAnnotation(JsonProperty.class);
            if (property == null) {
                continue;
            }
            String key = keyOf(field, property);
            Object value = json.opt(key);
            if (value == null || value == JSONObject.NULL) {
                if (property.required()) {
                    throw new JSONException("Missing required field: " + key);
                }
                continue;
            }
            field.set(instance, fieldValue(value, field.getType(), field.getGenericType()));
        }
        return instance;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object fieldValue(Object value, Class<?> type, Type genericType)
            throws NoSuchMethodException, IllegalAccessException, InstantiationException, InvocationTargetException, JSONException {
        if (type.isInstance(value) && !(value instanceof Number)) {
            return value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) {
                return number.intValue();
            } else if (type == long.class || type == Long.class) {
                return number.longValue();
            } else if (type == double.class || type == Double.class) {
                return number.doubleValue();
            } else if (type == float.class || type == Float.class) {
                return number.floatValue();
            } else if (type == short.class || type == Short.class) {
                return number.shortValue();
            } else if (type == byte.class || type == Byte.class) {
                return number.byteValue();
            }
            return value;
        }
        if (type.isEnum()) {
            return enumValue(value, (Class<Enum>) type);
        }
        if (value instanceof JSONArray && List.class.isAssignableFrom(type)) {
            Class<?> itemType = Object.class;
            if (genericType instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) genericType).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    itemType = (Class<?>) arg;
                }
            }
            JSONArray array = (JSONArray) value;
            List list = new ArrayList(array.length());
            for (int i = 0; i < array.length(); i++) {
                Object item = array.get(i);
                list.add(item == JSONObject.NULL ? null : fieldValue(item, itemType, itemType));
            }
            return list;
        }
        if (value instanceof JSONObject && type != Object.class) {
            return fromJSONObject((JSONObject) value, type);
        }
        return value;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Enum enumValue(Object value, Class<Enum> type) throws IllegalAccessException, InvocationTargetException {
        Method valueMethod = jsonValueMethod(type);
        for (Enum constant : type.getEnumConstants()) {
            Object json = valueMethod != null ? valueMethod.invoke(constant) : constant.name();
            if (json != null && json.equals(value)) {
                return constant;
            }
        }
        return Enum.valueOf(type, String.valueOf(value));
    }

    private static Method jsonValueMethod(Class<?> type) {
        for (Method method : type.getMethods()) {
            if (method.getAnnotation(JsonValue.class) != null) {
                return method;
            }
        }
        return null;
    }

    private JSONObject toJSONObject(Object fromValue)
            throws JSONException, IllegalAccessException, InvocationTargetException {
        JSONObject json = new JSONObject();
        for (Field field : fromValue.getClass().getFields()) {
            JsonProperty property = field.getAnnotation(JsonProperty.class);
            if (property == null) {
                continue;
            }
            Object value = field.get(fromValue);
            if (value != null) {
                json.put(keyOf(field, property), jsonValue(value));
            }
        }
        return json;
    }

    private Object jsonValue(Object value) throws JSONException, IllegalAccessException, InvocationTargetException {
        if (value == null) {
            return null;
        }
        if (value instanceof JSONObject || value instanceof JSONArray || value instanceof String
                || value instanceof Number || value instanceof Boolean || value instanceof Character) {
            return value;
        }
        if (value instanceof Enum) {
            Method valueMethod = jsonValueMethod(value.getClass());
            return valueMethod != null ? valueMethod.invoke(value) : ((Enum<?>) value).name();
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(item == null ? JSONObject.NULL : jsonValue(item));
            }
            return array;
        }
        return toJSONObject(value);
    }
}
