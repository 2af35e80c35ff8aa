/*
 * Counts how often each intention key is seen, drops keys not touched for more than
 * RESET_COUNT_LIMIT seconds, and picks one entry by a fixed priority of four type codes. The
 * single instance is created lazily with double-checked locking on a volatile field. recordAccess
 * first prunes expired entries, then either bumps the count and timestamp of an existing key or
 * stores the given entry. selectEntry checks the primary, secondary, tertiary and fallback codes
 * as decimal-string keys in that order, and otherwise takes the first non-null value in map
 * iteration order. entries is a plain HashMap with no locking.
 */
package com.sankuai.wme.alita;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/***
 * 意图缓存
 * 超过5分钟未更新的记录会被移除
 */


public class IntentionCache {

    static {
        Paladin.record(7587549484939330394L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    public static volatile IntentionCache instance = null;

    public static final int TYPE_PRIMARY = 10241; // 主意图
    public static final int TYPE_SECONDARY = 10242; // 次意图
    public static final int TYPE_TERTIARY = 10243; // 第三意图
    public static final int TYPE_FALLBACK = 10244; // 兜底意图

    private static final int SECOND = 1;
    private static final int MINUTE = 60 * SECOND;
    /**
     * 5 * 60 * 1 = 300, in seconds to match CacheEntry.timestamp.
     */
    private static final int RESET_COUNT_LIMIT = 5 * MINUTE;

    // <Key, Entry>
    public Map<String, CacheEntry> entries = new HashMap<>();

    public static IntentionCache getInstance() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "af90c150ba1bf5147d22ef4838026435", 4611686018427387904L)) {
            return (IntentionCache) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "af90c150ba1bf5147d22ef4838026435");
        }
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (null == instance) {
            synchronized (IntentionCache.class) {
                if (null == instance) {
                    instance = new IntentionCache();
                }
            }
        }
        return instance;
    }

    private void recordAccess(CacheEntry cacheEntry) {
        if (PatchProxy.isSupport(new Object[]{cacheEntry}, this, changeQuickRedirect, false, "36db58c95c671ff64a12ad8777226f3f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{cacheEntry}, this, changeQuickRedirect, false, "36db58c95c671ff64a12ad8777226f3f");
            return;
        }

        // Whole seconds, the unit used by CacheEntry.timestamp and RESET_COUNT_LIMIT.
        long currentTime = System.currentTimeMillis() / 1000;

        // 移除过期值
        Iterator<String> iterator = entries.keySet().iterator();
        // Removal goes through iterator.remove so changing the HashMap mid-iteration does not
        // throw ConcurrentModificationException.
        while (iterator.hasNext()) {
            CacheEntry expired = entries.get(iterator.next());
            // Strictly greater than: with a timestamp of 1000, an entry is kept at 1300 and
            // removed at 1301. Pruning runs before the lookup below, so an expired key is replaced
            // by the new entry with its own count.
            if (expired != null && (currentTime - expired.timestamp) > RESET_COUNT_LIMIT) {
                iterator.remove();
            }
        }

        String key = cacheEntry.key; // 本次请求遇到的key值

        // On the first sighting the caller's object is stored itself, so later calls mutate that
        // same object.
        CacheEntry value = entries.get(key);

        if (value != null) {
            // 存在该key避免覆盖，仅取出值、修改次数再放回

            value.count++;
            // 设置最新的时间戳，用于过期检测
            Object[] args = {new Long(currentTime)};
            // Same patch check and hash string as CacheEntry.setTimestamp, which is private; the
            // else branch does that method's plain assignment.
            if (PatchProxy.isSupport(args, value, CacheEntry.changeQuickRedirect, false, "d789962b968dccc21ed42214a56b571e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, value, CacheEntry.changeQuickRedirect, false, "d789962b968dccc21ed42214a56b571e");
            } else {
                value.timestamp = currentTime;
            }

            // The object is already in the map under this key, so this put leaves the map's
            // contents unchanged.
            entries.put(key, value);
        } else {
            // 首次流程
            entries.put(key, cacheEntry);
        }
    }

    /**
     * 选择出合适的Entry
     *
     * @return 选择出的Entry
     */
    @Nullable
    private CacheEntry selectEntry() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "dcecd17c8d2041a518c5b7f7bcda2286", 4611686018427387904L)) {
            return (CacheEntry) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "dcecd17c8d2041a518c5b7f7bcda2286");
        }
        int size = entries.size();
        if (size == 0) {
            return null;
        }
        CacheEntry cacheEntry = null;
        // Keys are matched as decimal strings, for example TYPE_PRIMARY as "10241".
        if (entries.get(String.valueOf(TYPE_PRIMARY)) != null) { // 主意图
            cacheEntry = entries.get(String.valueOf(TYPE_PRIMARY));
        } else if (entries.get(String.valueOf(TYPE_SECONDARY)) != null) { // 次意图
            cacheEntry = entries.get(String.valueOf(TYPE_SECONDARY));
        } else if (entries.get(String.valueOf(TYPE_TERTIARY)) != null) { // 第三意图
            cacheEntry = entries.get(String.valueOf(TYPE_TERTIARY));
        } else if (entries.get(String.valueOf(TYPE_FALLBACK)) != null) { // 兜底意图
            cacheEntry = entries.get(String.valueOf(TYPE_FALLBACK));
        } else {
            // HashMap iteration order is unspecified, so which remaining entry is chosen is not
            // predictable.
            for (String key : entries.keySet()) {
                if (entries.get(key) != null) {
                    cacheEntry = entries.get(key);
                    break;
                }
            }
        }
        return cacheEntry;
    }

    private void clear() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "07698b8ba79a8fbb9bcdd05abdc8c3c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "07698b8ba79a8fbb9bcdd05abdc8c3c1");
            return;
        }
        // An empty or null map is left as it is.
        if (entries != null && entries.size() > 0) {
            entries.clear();
        }
    }

}
