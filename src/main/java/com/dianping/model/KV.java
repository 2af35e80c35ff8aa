package com.dianping.model;

/** A key and its value, as config lists carry them. */
public class KV {
    public String key;
    public String value;

    public KV() {
    }

    public KV(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
