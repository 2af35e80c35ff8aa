// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.bridge;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** Makes the maps and arrays that travel to JS, and converts them from Java collections and Bundles. */
public class Arguments {

    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    public static WritableArray createArray() {
        return new WritableNativeArray();
    }

    /** A map of the Bundle's entries; nested Bundles become maps, lists and arrays become arrays. */
    public static WritableMap fromBundle(Bundle bundle) {
        WritableNativeMap map = new WritableNativeMap();
        for (String key : bundle.keySet()) {
            map.putValue(key, NativeValues.fromJava(bundle.get(key)));
        }
        return map;
    }

    /** An array of the elements of a Java array (of objects or of primitives). */
    public static WritableArray fromArray(Object array) {
        if (array == null || !array.getClass().isArray()) {
            throw new IllegalArgumentException("Unknown array type " + (array == null ? null : array.getClass()));
        }
        return (WritableArray) NativeValues.fromJava(array);
    }

    public static WritableArray fromList(List list) {
        return (WritableArray) NativeValues.fromJava(list);
    }

    public static WritableNativeMap makeNativeMap(Map<String, Object> objects) {
        WritableNativeMap map = new WritableNativeMap();
        if (objects == null) {
            return map;
        }
        for (Map.Entry<String, Object> entry : objects.entrySet()) {
            map.putValue(entry.getKey(), NativeValues.fromJava(entry.getValue()));
        }
        return map;
    }
}
