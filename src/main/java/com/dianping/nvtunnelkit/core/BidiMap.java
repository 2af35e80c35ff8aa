package com.dianping.nvtunnelkit.core;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 双向映射
 */

public class BidiMap<K, V> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * K to V
     */
    public final Map<K, V> mMap = new ConcurrentHashMap<>();
    /**
     * V to K
     */
    public final Map<V, K> mReverseMap = new ConcurrentHashMap<>();

    static {
        Paladin.record(-5751142736368851368L);
    }

    /**
     * 添加映射 K -> V
     *
     * @param key 键
     * @param val 值
     */
    public void put(K key, V val) {
        // ConcurrentHashMap throws NullPointerException on null keys or values, so nulls are
        // dropped here instead.
        if (key == null || val == null) {
            return;
        }
        // The two maps are written one after the other, not atomically, so a concurrent reader can
        // see the new pair in one direction only.
        V oldVal = mMap.put(key, val);
        K oldKey = mReverseMap.put(val, key);
        if (oldVal != null && !oldVal.equals(val)) {
            mReverseMap.remove(oldVal, key);
        }
        if (oldKey != null && !oldKey.equals(key)) {
            mMap.remove(oldKey, val);
        }
    }

    /**
     * 根据 K 获取 V
     *
     * @param key 键
     * @return 值
     */
    public V get(K key) {
        if (key == null) {
            return null;
        }
        return mMap.get(key);
    }

    /**
     * 根据 V 获取 K
     *
     * @param val 值
     * @return 键
     */
    public K reverseGet(V val) {
        Object[] patchArgs = {val};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch is active for this method, its result is returned and the code below does
        // not run.
        if (PatchProxy.isSupport(patchArgs, this, redirect, false, "a6bb7670f03d23178d6143636d6964bb", 4611686018427387904L)) {
            return (K) PatchProxy.accessDispatch(patchArgs, this, redirect, false, "a6bb7670f03d23178d6143636d6964bb");
        } else if (val == null) {
            return null;
        } else {
            return mReverseMap.get(val);
        }
    }

    /**
     * 根据 K 删除 V
     *
     * @param key 键
     * @return 被删除的值
     */
    public V remove(K key) {
        if (key == null) {
            return null;
        }
        V old = mMap.remove(key);
        // A missing key yields null, and passing null to ConcurrentHashMap.remove would throw,
        // hence the check.
        if (old != null) {
            mReverseMap.remove(old);
        }
        return old;
    }

    /**
     * 根据 V 删除 K
     *
     * @param val 值
     * @return 被删除的键
     */
    public K reverseRemove(V val) {
        Object[] patchArgs = {val};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, this, redirect, false, "09ebb855a37ace3abe95d4ab50541a0b", 4611686018427387904L)) {
            return (K) PatchProxy.accessDispatch(patchArgs, this, redirect, false, "09ebb855a37ace3abe95d4ab50541a0b");
        } else if (val == null) {
            return null;
        } else {
            K old = mReverseMap.remove(val);
            // Same guard as in remove: null means val was absent and nothing else is touched.
            if (old != null) {
                mMap.remove(old);
            }
            return old;
        }
    }

    /**
     * 获取所有 K -> V 的 EntrySet 集合
     *
     * @return K -> V 的 EntrySet 集合
     */
    public Set<Map.Entry<K, V>> entrySet() {
        Object[] patchArgs = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, this, redirect, false, "70642eda8f16d7127c6c90de6568ee1e", 4611686018427387904L)) {
            return (Set) PatchProxy.accessDispatch(patchArgs, this, redirect, false, "70642eda8f16d7127c6c90de6568ee1e");
        }
        // This is a live view of mMap; removing through it leaves mReverseMap unchanged.
        return mMap.entrySet();
    }

    /**
     * 获取所有 V -> K 的 EntrySet 集合
     *
     * @return V -> K 的 EntrySet 集合
     */
    public Set<Map.Entry<V, K>> reverseEntrySet() {
        Object[] patchArgs = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, this, redirect, false, "2ea07cabc3e7062094a3f43c3b3ce305", 4611686018427387904L)) {
            return (Set) PatchProxy.accessDispatch(patchArgs, this, redirect, false, "2ea07cabc3e7062094a3f43c3b3ce305");
        }
        // Live view of mReverseMap; removing through it leaves mMap unchanged.
        return mReverseMap.entrySet();
    }

    /**
     * 判断是否存在某个 K
     *
     * @param key 键
     * @return 是否存在
     */
    public boolean containsKey(K key) {
        Object[] patchArgs = {key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, this, redirect, false, "ecf98510eb159ce86bf38ca0c63dc8ed", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(patchArgs, this, redirect, false, "ecf98510eb159ce86bf38ca0c63dc8ed")).booleanValue();
        }
        return key != null && mMap.containsKey(key);
    }

    /**
     * 判断是否存在某个 V
     *
     * @param val 值
     * @return 是否存在
     */
    public boolean containsVal(V val) {
        Object[] patchArgs = {val};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, this, redirect, false, "4d76b18040cf4e8ba237c41da2c20edf", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(patchArgs, this, redirect, false, "4d76b18040cf4e8ba237c41da2c20edf")).booleanValue();
        }
        return val != null && mReverseMap.containsKey(val);
    }

    /**
     * 清空
     */
    public void clear() {
        Object[] patchArgs = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, this, redirect, false, "8d5fb6338b3718393ca253264c25372a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, this, redirect, false, "8d5fb6338b3718393ca253264c25372a");
            return;
        }
        // Between these two calls a reader can find an entry in one map but not the other.
        mMap.clear();
        mReverseMap.clear();
    }

    /**
     * 获取两个方向各自的映射数量
     *
     * @return {K -> V 数量, V -> K 数量}
     */
    public int[] size() {
        Object[] patchArgs = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, this, redirect, false, "967358053429629f38ea24c4b3445af7", 4611686018427387904L)) {
            return (int[]) PatchProxy.accessDispatch(patchArgs, this, redirect, false, "967358053429629f38ea24c4b3445af7");
        }
        // The two counts can differ, e.g. after removing through entrySet() or while a put is
        // still in progress on another thread.
        return new int[]{mMap.size(), mReverseMap.size()};
    }

}
