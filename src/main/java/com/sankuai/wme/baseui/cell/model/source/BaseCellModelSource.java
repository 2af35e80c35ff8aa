/*
 * DataSource backed by the object returned by SpManager.clearObservers(). Every method is final,
 * so subclasses take this storage as it is.
 */
package com.sankuai.wme.baseui.cell.model.source;

import com.sankuai.wme.cell.model.source.DataSource;
import com.sankuai.wme.sp.SpManager;

public abstract class BaseCellModelSource implements DataSource {

    public String key;

    @Override
    public final <T> T getOrDefault(String key, T defaultValue) {
        // getOrDefault, put, getString and get go through SpManager; putIfAbsent stores through
        // its encrypted save.
        return SpManager.clearObservers().get(key, defaultValue);
    }

    @Override
    public final <T> void put(String key, T bean) {
        SpManager.clearObservers().put(key, bean);
    }

    @Override
    public final <T> boolean putIfAbsent(String key, T bean) {
        // Returns true exactly when saveEncrypted returns a non-null value; the key is not looked
        // up first.
        return SpManager.clearObservers().saveEncrypted(key, bean) != null;
    }

    @Override
    public final <T> T getString(String key, String defaultValue) {
        // This is an unchecked cast, so a T that does not match the stored type fails with
        // ClassCastException at the caller.
        return (T) SpManager.clearObservers().get(key, defaultValue);
    }

    @Override
    public final <T> T get(String key) {
        return SpManager.clearObservers().get(key, null);
    }

    @Override
    public final void remove(String key) {
        // This only records the key in the public key field; no stored entry is changed.
        this.key = key;
    }
}
