package com.sankuai.waimai.alita.core.jsexecutor;

/** A value returned by an Alita JS bundle: the raw value and its text form. */
public class AlitaJSValue {
    private final Object value;

    public AlitaJSValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    /** The value as text; null when there is no value. */
    public String stringValue() {
        return value == null ? null : String.valueOf(value);
    }
}
