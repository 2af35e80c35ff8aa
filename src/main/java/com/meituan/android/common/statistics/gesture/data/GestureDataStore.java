/*
 * Holds one process-wide list of GestureEntity objects, created lazily when getInstance first
 * touches the holder class. add, getEntities and clear each synchronize on the instance.
 * getEntities hands out the live list, so code iterating it must lock the same instance to stay
 * consistent with concurrent add or clear.
 */
package com.meituan.android.common.statistics.gesture.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class GestureDataStore {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final List<GestureEntity> entities = new ArrayList<>();

    public GestureDataStore() {
    }

    /**
     * 延迟加载单例模式 - 同步初始化
     */
    public static GestureDataStore getInstance() {
        return GestureDataStore.InstanceHolder.instance;
    }

    public final void add(GestureEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "e8a06f192e2074211abd5928630c533b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "e8a06f192e2074211abd5928630c533b");
            return;
        }
        synchronized (this) {
            entities.add(entity);
        }
    }

    public final List<GestureEntity> getEntities() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "234c2c75ec106f8d3698a9957457a14c", 6917529027641081856L)) {
            return (List<GestureEntity>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "234c2c75ec106f8d3698a9957457a14c");
        }
        synchronized (this) {
            // Returns the backing list itself, so later add or clear calls show through it.
            return entities;
        }
    }

    public final void clear() {
        synchronized (this) {
            entities.clear();
        }
    }

    /**
     * The JVM runs this initialiser once, on first access, with its own class-init locking.
     */
    static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static GestureDataStore instance = new GestureDataStore();
    }
}
