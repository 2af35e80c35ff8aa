package com.sankuai.wme.baseui.cell.model.source;

import com.sankuai.wme.cell.model.source.DataSource;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.FileUtil2;

public abstract class BaseCellModelSource implements DataSource {

    public String key;

    @Override
    public final <T> T getOrDefault(String key, T defaultValue) {
        // getOrDefault and put go through SpManager, while putIfAbsent, getString and get use
        // FileUtil2 cipher calls, so read each value through the matching path.
        return SpManager.clearObservers().getOrDefault(key, defaultValue);
    }

    @Override
    public final <T> void put(String key, T bean) {
        SpManager.clearObservers().put(key, bean);
    }

    @Override
    public final <T> boolean putIfAbsent(String key, T bean) {
        return FileUtil2.putWithCipher(key, bean);
    }

    @Override
    public final <T> T getString(String key, String defaultValue) {
        // Unchecked cast: a mismatched T fails only where the result is used.
        return (T) FileUtil2.getWithCipher(key, defaultValue);
    }

    @Override
    public final <T> T get(String key) {
        return (T) FileUtil2.getWithCipher(key);
    }

    @Override
    public final void remove(String key) {
        this.key = key;
    }
}
