package com.sankuai.xm.base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of a batch query: the items found (T) and the keys (K) nothing was found for.
 */
public class BatchQueryRes<T, K> {

    private final List<T> found = new ArrayList<>();
    private final List<K> notFound = new ArrayList<>();

    public List<T> getFound() {
        return found;
    }

    public List<K> getNotFound() {
        return notFound;
    }

    public void addFound(T item) {
        found.add(item);
    }

    public void addNotFound(K key) {
        notFound.add(key);
    }
}
