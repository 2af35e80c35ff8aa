// Stand-in for com.dianping.archive.DPObject of Dianping's archive library (not the original): an archived object's raw bytes and its fields by name.
package com.dianping.archive;

import java.util.HashMap;
import java.util.Map;

/**
 * An object read from a Dianping archive. Field values are looked up by field name; the raw
 * archive bytes are kept for callers that pass the object on unchanged.
 */
public class DPObject {

    private final byte[] bytes;
    private final Map<String, Object> fields;

    public DPObject(byte[] bytes, Map<String, Object> fields) {
        this.bytes = bytes;
        this.fields = fields != null ? fields : new HashMap<String, Object>();
    }

    public DPObject(byte[] bytes) {
        this(bytes, null);
    }

    public DPObject() {
        this(new byte[0], null);
    }

    public byte[] toByteArray() {
        return bytes;
    }

    public String getString(String name) {
        Object value = fields.get(name);
        return value instanceof String ? (String) value : null;
    }

    public String[] getStringArray(String name) {
        Object value = fields.get(name);
        return value instanceof String[] ? (String[]) value : null;
    }

    /**
     * A new model object from the factory; null without a factory.
     */
    public <T> T decodeToObject(DecodingFactory<T> factory) {
        if (factory == null) {
            return null;
        }
        return factory.createInstance(0);
    }

    public static <T> T[] decodeToObjectArray(DPObject[] objects, DecodingFactory<T> factory) {
        if (objects == null || factory == null) {
            return null;
        }
        T[] result = factory.createArray(objects.length);
        for (int i = 0; i < objects.length; i++) {
            result[i] = objects[i] == null ? null : objects[i].decodeToObject(factory);
        }
        return result;
    }
}
