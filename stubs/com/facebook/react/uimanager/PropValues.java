// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.annotations.ReactProp;

/** Turns a JS prop value into the parameter type of its @ReactProp setter. */
final class PropValues {

    private PropValues() {
    }

    static Object convert(Class<?> type, ReactProp prop, Dynamic value) {
        boolean isNull = value.isNull();
        if (type == Dynamic.class) {
            return value;
        } else if (type == boolean.class) {
            return isNull ? prop.defaultBoolean() : value.asBoolean();
        } else if (type == int.class) {
            return isNull ? prop.defaultInt() : (int) value.asDouble();
        } else if (type == float.class) {
            return isNull ? prop.defaultFloat() : (float) value.asDouble();
        } else if (type == double.class) {
            return isNull ? 0.0 : value.asDouble();
        } else if (isNull) {
            return null;
        } else if (type == Boolean.class) {
            return value.asBoolean();
        } else if (type == Integer.class) {
            return (int) value.asDouble();
        } else if (type == Float.class) {
            return (float) value.asDouble();
        } else if (type == Double.class) {
            return value.asDouble();
        } else if (type == String.class) {
            return value.asString();
        } else if (type == ReadableArray.class) {
            return value.asArray();
        } else if (type == ReadableMap.class) {
            return value.asMap();
        }
        throw new IllegalArgumentException("Unrecognized type: " + type + " for prop " + prop.name());
    }

    static String typeName(Class<?> type, ReactProp prop) {
        if (!ReactProp.USE_DEFAULT_TYPE.equals(prop.customType())) {
            return prop.customType();
        } else if (type == boolean.class || type == Boolean.class) {
            return "boolean";
        } else if (type == int.class || type == Integer.class || type == float.class || type == Float.class
                || type == double.class || type == Double.class) {
            return "number";
        } else if (type == String.class) {
            return "String";
        } else if (type == ReadableArray.class) {
            return "Array";
        } else if (type == ReadableMap.class) {
            return "Map";
        } else if (type == Dynamic.class) {
            return "Dynamic";
        }
        return type.getSimpleName();
    }
}
