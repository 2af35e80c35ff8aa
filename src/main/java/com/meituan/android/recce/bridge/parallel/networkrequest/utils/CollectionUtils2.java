/*
 * Null-safe collection helpers: emptiness checks for collections and maps, and conversion of a
 * List into a typed array created by reflection.
 */
package com.meituan.android.recce.bridge.parallel.networkrequest.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * {@link java.util.Collection} 工具类
 */

public final class CollectionUtils2 {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(5240737650343429578L);
  }

  /**
   * Treats null and empty alike, so callers need no separate null check.
   */
  private static boolean isEmptyCollection(Collection collection) {
    return collection == null || collection.isEmpty();
  }

  public static <K, V> boolean isEmptyMap(Map<K, V> map) {
    Object[] args = {map};
    ChangeQuickRedirect redirect = CollectionUtils2.changeQuickRedirect;
    if (PatchProxy.isSupport(args, null, redirect, true, "25ccaa230f3b2257db5996584a66df69",
      4611686018427387904L)) {
      return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
        "25ccaa230f3b2257db5996584a66df69");
    }
    return map == null || map.isEmpty();
  }

  /**
   * Returns null when clazz is null, and a zero-length array when the list is null or empty.
   * Otherwise the array has one slot per list element. An element is copied only if its runtime
   * class is clazz or a subtype, and every other slot stays null. For example, a raw list holding
   * 1 and "a", converted with Integer.class, gives [1, null].
   */
  public static <T> T[] toArray(List<T> list, Class<T> clazz) {
    Object[] args = {list, clazz};
    ChangeQuickRedirect redirect = CollectionUtils2.changeQuickRedirect;
    if (PatchProxy.isSupport(args, null, redirect, true, "8a15a8a13666f9bf78cbdf082783c234",
      4611686018427387904L)) {
      return (T[]) PatchProxy.accessDispatch(args, null, redirect, true,
        "8a15a8a13666f9bf78cbdf082783c234");
    }
    if (clazz == null) {
      return null;
    }
    if (isEmptyCollection(list)) {
      return (T[]) Array.newInstance(clazz, 0);
    }
    T[] ts = (T[]) Array.newInstance(clazz, list.size());
    for (int i = 0; i < ts.length; i++) {
      if (clazz.isAssignableFrom(list.get(i).getClass())) {
        ts[i] = list.get(i);
      }
    }
    return ts;
  }
}
