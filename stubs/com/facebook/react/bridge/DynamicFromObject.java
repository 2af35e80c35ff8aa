// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.bridge;

/** A Dynamic over a plain value as the stand-in maps and arrays hold it. */
public class DynamicFromObject implements Dynamic {

    private final Object mObject;

    public DynamicFromObject(Object obj) {
        mObject = obj;
    }

    @Override
    public ReadableType getType() {
        return NativeValues.typeOf(mObject);
    }

    @Override
    public boolean isNull() {
        return mObject == null;
    }

    @Override
    public boolean asBoolean() {
        return (Boolean) mObject;
    }

    @Override
    public double asDouble() {
        return ((Number) mObject).doubleValue();
    }

    @Override
    public int asInt() {
        return ((Number) mObject).intValue();
    }

    @Override
    public String asString() {
        return (String) mObject;
    }

    @Override
    public ReadableArray asArray() {
        return (ReadableArray) mObject;
    }

    @Override
    public ReadableMap asMap() {
        return (ReadableMap) mObject;
    }
}
