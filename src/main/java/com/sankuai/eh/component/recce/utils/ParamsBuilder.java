/*
 * Collects key/value pairs into one public HashMap through chained calls. create, of and fromMap
 * each start a new builder. put and putAll add to that builder's params map and return the same
 * builder. putForMap runs put and hands back the map itself. Every method first checks PatchProxy
 * for a redirect and returns the dispatched result when one applies.
 */
package com.sankuai.eh.component.recce.utils;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class ParamsBuilder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Shared by every chained call on one builder. getParams and putForMap return this same map
   * object, so a later put on the builder also shows up in a map already handed out.
   */
  public HashMap<String, Object> params = new HashMap<>();

  static {
    Paladin.record(8700265158105709654L);
  }

  private HashMap<String, Object> getParams() {
    return this.params;
  }

  /**
   * For example, putForMap("a", 1) on an empty builder returns the map {a=1}, while putForMap("",
   * 1) returns the map unchanged.
   */
  private HashMap<String, Object> putForMap(String str, Object obj) {
    Object[] objArr = {str, obj};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    return PatchProxy.isSupport(
            objArr,
            this,
            changeQuickRedirect2,
            false,
            "b886c5845be76f33c49691b16c172a61",
            4611686018427387904L)
        ? (HashMap) PatchProxy.accessDispatch(
            objArr, this, changeQuickRedirect2, false, "b886c5845be76f33c49691b16c172a61")
        : put(str, obj).params;
  }

  /**
   * Entries with a null or empty key, or with a null value, are dropped. Otherwise the value is
   * stored and replaces any earlier value for that key. Both branches of the last test return
   * this, so the previous value returned by HashMap.put is ignored.
   */
  private ParamsBuilder put(String str, Object obj) {
    Object[] objArr = {str, obj};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    return PatchProxy.isSupport(
            objArr,
            this,
            changeQuickRedirect2,
            false,
            "1c158a9a29f423497f4a2b71e27e7a24",
            4611686018427387904L)
        ? (ParamsBuilder)
            PatchProxy.accessDispatch(
                objArr, this, changeQuickRedirect2, false, "1c158a9a29f423497f4a2b71e27e7a24")
        : (TextUtils.isEmpty(str) || obj == null)
            ? this
            : this.params.put(str, obj) == null ? this : this;
  }

  /**
   * A null map is ignored. Otherwise every entry is copied as is, so unlike put this keeps null
   * values and empty keys, and incoming keys overwrite existing ones.
   */
  private ParamsBuilder putAll(Map<String, ?> map) {
    Object[] objArr = {map};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(
        objArr,
        this,
        changeQuickRedirect2,
        false,
        "bb5dc315d8de87b79c4bb92248e85760",
        4611686018427387904L)) {
      return (ParamsBuilder)
          PatchProxy.accessDispatch(
              objArr, this, changeQuickRedirect2, false, "bb5dc315d8de87b79c4bb92248e85760");
    }
    if (map != null) {
      this.params.putAll(map);
    }
    return this;
  }

  private static ParamsBuilder create() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    return PatchProxy.isSupport(
            objArr,
            null,
            changeQuickRedirect2,
            true,
            "a29a3d350829d79211b5306bb907eb6c",
            4611686018427387904L)
        ? (ParamsBuilder)
            PatchProxy.accessDispatch(
                objArr, null, changeQuickRedirect2, true, "a29a3d350829d79211b5306bb907eb6c")
        : new ParamsBuilder();
  }

  /**
   * Applies the same filtering as put, so of(null, x) yields an empty builder rather than failing.
   */
  private static ParamsBuilder of(String str, Object obj) {
    Object[] objArr = {str, obj};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    return PatchProxy.isSupport(
            objArr,
            null,
            changeQuickRedirect2,
            true,
            "e165a797ad38cd51d1e7671eb13a10a3",
            4611686018427387904L)
        ? (ParamsBuilder)
            PatchProxy.accessDispatch(
                objArr, null, changeQuickRedirect2, true, "e165a797ad38cd51d1e7671eb13a10a3")
        : new ParamsBuilder().put(str, obj);
  }

  /**
   * fromMap(null) yields an empty builder, because putAll skips a null map.
   */
  private static ParamsBuilder fromMap(Map<String, ?> map) {
    Object[] objArr = {map};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    return PatchProxy.isSupport(
            objArr,
            null,
            changeQuickRedirect2,
            true,
            "ccd5492ed54c0874a0e41f6f0953cde2",
            4611686018427387904L)
        ? (ParamsBuilder)
            PatchProxy.accessDispatch(
                objArr, null, changeQuickRedirect2, true, "ccd5492ed54c0874a0e41f6f0953cde2")
        : new ParamsBuilder().putAll(map);
  }
}
