/*
 * Reads and replaces a JsonObject member reached through a chain of keys. Each key except the last
 * must lead into a nested object.
 */
package com.meituan.android.recce.bridge.parallel.networkrequest.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * JSON 工具类
 */

public final class JsonUtils2 {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-5933434481491726448L);
  }

  /**
   * Walks down one key per level. A missing key at any level gives null, as does a non-object
   * value reached before the last key. For {"a":{"b":1}}, the path a,b returns 1, while a,b,c
   * returns null because the value under b is not an object. A null object or an empty path also
   * gives null.
   */
  public static JsonElement getByPath(JsonObject jsonObject, String... paths) {
    Object[] args = {jsonObject, paths};
    ChangeQuickRedirect redirect = JsonUtils2.changeQuickRedirect;
    if (PatchProxy.isSupport(args, null, redirect, true, "207270263c840c90fc827e32cd8b60fa",
      4611686018427387904L)) {
      return (JsonElement) PatchProxy.accessDispatch(args, null, redirect, true,
        "207270263c840c90fc827e32cd8b60fa");
    }
    if (jsonObject == null
      || paths == null
      || paths.length == 0) {
      return null;
    }
    JsonElement o = jsonObject;
    for (int i = 0; i < paths.length; i++) {
      o = jsonObject.get(paths[i]);
      if (o == null) {
        break;
      }
      if (i != paths.length - 1) {
        // An intermediate value that is not an object ends the lookup with null.
        if (o instanceof JsonObject) {
          jsonObject = (JsonObject) o;
        } else {
          return null;
        }
      }
    }
    return o;
  }

  /**
   * Replaces a value only when every key of the path, including the last, already exists.
   * Otherwise the tree is left unchanged. For {"a":{"b":1}}, setting 2 at a,b gives {"a":{"b":2}},
   * but setting at a,c does nothing because c is absent.
   */
  public static void setByPath(JsonObject jsonObject, JsonElement object, String... paths) {
    Object[] args = {jsonObject, object, paths};
    ChangeQuickRedirect redirect = JsonUtils2.changeQuickRedirect;
    if (PatchProxy.isSupport(args, null, redirect, true, "bd4cef7263bd94ee27e5c145573fd108",
      4611686018427387904L)) {
      PatchProxy.accessDispatch(args, null, redirect, true, "bd4cef7263bd94ee27e5c145573fd108");
      return;
    }
    if (jsonObject == null
      || paths == null
      || paths.length == 0) {
      return;
    }
    JsonElement o = jsonObject;
    for (int i = 0; i < paths.length; i++) {
      o = jsonObject.get(paths[i]);
      if (o == null) {
        break;
      }
      if (i != paths.length - 1) {
        if (o instanceof JsonObject) {
          jsonObject = (JsonObject) o;
        } else {
          return;
        }
      }
    }
    if (o != null) {
      // jsonObject now refers to the parent of the last key, because the loop moves it only on
      // keys before the last.
      jsonObject.add(paths[paths.length - 1], object);
    }
  }

}
