package com.meituan.passport.base.argument;

/**
 * A keyed store of arguments; a store may hold another store's ArgumentData under its key.
 */
public interface ArgumentStore {

    <T> T getArgument(String key);

    <T> T getArgument(String key, T defaultValue);

    /**
     * All arguments of this store.
     */
    ArgumentData getArgument();

    void putArgument(String key, Object value);

    void removeArgument(String key);

    boolean hasArgument(String key);
}
