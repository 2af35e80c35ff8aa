// Stand-in for com.dianping.jscore.Value, the value type of Dianping's native JS engine binding (jscore),
// not the original: holds one JS value in Java.
package com.dianping.jscore;

import com.dianping.jscore.model.ArchiveException;
import com.dianping.jscore.model.DecodingFactory;
import com.dianping.jscore.model.Unarchived;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One value passed between Java and JS: null, a boolean, a number, a string, a JSON object or
 * array, or an archived record (the bytes a script call returns, read with getUnarchived).
 */
public class Value {

    private final Object value;

    public Value() {
        value = null;
    }

    public Value(String value) {
        this.value = value;
    }

    public Value(boolean value) {
        this.value = value;
    }

    public Value(double value) {
        this.value = value;
    }

    public Value(JSONObject value) {
        this.value = value;
    }

    public Value(JSONArray value) {
        this.value = value;
    }

    public Value(byte[] archived) {
        this.value = archived;
    }

    public boolean isNULL() {
        return value == null || value == JSONObject.NULL;
    }

    /**
     * @return the value as text: a string itself, JSON in its text form, a number or boolean
     * printed, an archived record read as a string; null for null
     */
    public String string() {
        if (isNULL()) {
            return null;
        }
        if (value instanceof byte[]) {
            try {
                return getUnarchived().readString();
            } catch (ArchiveException e) {
                return null;
            }
        }
        if (value instanceof Double) {
            double d = (Double) value;
            if (d == Math.rint(d) && !Double.isInfinite(d)) {
                return String.valueOf((long) d);
            }
        }
        return String.valueOf(value);
    }

    /**
     * @return a reader over the archived record; an empty one for any other value
     */
    public Unarchived getUnarchived() {
        return new Unarchived(value instanceof byte[] ? (byte[]) value : null);
    }

    /**
     * Decodes the archived record into an object made by the factory.
     */
    public <T> T object(DecodingFactory<T> factory) throws ArchiveException {
        return getUnarchived().readObject(factory);
    }

    @Override
    public String toString() {
        return string();
    }
}
