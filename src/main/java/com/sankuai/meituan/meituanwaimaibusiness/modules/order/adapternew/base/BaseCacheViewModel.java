/*
 * Keeps a pool of already built objects, here item views, grouped by key so a caller can take one
 * back instead of building a new one. addToCache appends to the list for a key, creating that list
 * on first use, and takeFromCache removes from the front, so items come back in the order they
 * were stored. OrderCacheAdapter gets one instance per activity, so all its subclasses share this
 * map.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.base;

import android.arch.lifecycle.ViewModel;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 按key缓存已创建的view 以实现view复用 优化创建
 */
public class BaseCacheViewModel<T> extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8679131448902024746L);
    }

    public Map<Object, List<T>> viewCache;

    public BaseCacheViewModel() {
        // When PatchProxy reports a replacement for this method, the call goes to accessDispatch
        // and the normal body is skipped; each method in these files starts this way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "416dc0d6dff246ee74216cb9b72d3c87", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "416dc0d6dff246ee74216cb9b72d3c87");
            return;
        }
        viewCache = new HashMap(16);
    }

    private void addToCache(Object cls, T t) {
        if (PatchProxy.isSupport(new Object[]{cls, t}, this, changeQuickRedirect, false, "d212fd7c4cca2def25241a53eeb3c9e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{cls, t}, this, changeQuickRedirect, false, "d212fd7c4cca2def25241a53eeb3c9e4");
            return;
        }
        List<T> views;
        if (viewCache.containsKey(cls)) {
            views = viewCache.get(cls);
        } else {
            views = new LinkedList<>();
            viewCache.put(cls, views);
        }
        views.add(t);
    }

    @Nullable
    private T takeFromCache(Object cls) {
        if (PatchProxy.isSupport(new Object[]{cls}, this, changeQuickRedirect, false, "17632af511d4ce595bd07b3d66f8649e", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{cls}, this, changeQuickRedirect, false, "17632af511d4ce595bd07b3d66f8649e");
        }
        if (viewCache.containsKey(cls)) {
            List<T> views = viewCache.get(cls);
            if (!CollectionUtil.isEmpty(views)) {
                // A missing key or an empty list (as CollectionUtil.isEmpty judges) gives null,
                // which callers treat as a cache miss.
                return views.remove(0);
            }
        }
        return null;
    }
}
