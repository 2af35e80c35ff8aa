// Stand-in for com.meituan.v8jse.JSValue: Meituan's V8 binding value, only the members the app calls (not the original).
package com.meituan.v8jse;

/**
 * A value handed between Java and the V8 engine; close() releases the engine handle.
 */
public class JSValue {
    private final Object value;

    public JSValue(Object value) {
        this.value = value;
    }

    public boolean isString() {
        return value instanceof String;
    }

    public String stringValue() {
        return (String) value;
    }

    public boolean isDouble() {
        return value instanceof Number;
    }

    public double doubleValue() {
        return ((Number) value).doubleValue();
    }

    public void close() {
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
