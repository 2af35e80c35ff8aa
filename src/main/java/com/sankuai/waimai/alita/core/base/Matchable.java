package com.sankuai.waimai.alita.core.base;

/**
 * A name matcher that carries the object it matches for (value), under a key.
 */
public abstract class Matchable<T> implements Matcher<String> {

    public final String key;
    public final T value;

    public Matchable(String key, T value) {
        this.key = key;
        this.value = value;
    }
}
