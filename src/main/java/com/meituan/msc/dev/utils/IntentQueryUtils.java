/*
 * Strips a named parameter from an Intent, removing it both from the extras and from the query of
 * the data Uri. removeIntentParam removes the extra if present. Only when the Uri actually has
 * that query key does it rebuild the Uri through removeUriQueryParam and set it back.
 */
package com.meituan.msc.dev.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Set;

public final class IntentQueryUtils {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {Paladin.record(34205088012557672L);}

  /**
   * 移除指定Intent中指定key的参数
   * @param intent 指定的Intent
   * @param key 指定的key
   */
  private static void removeIntentParam(Intent intent, String key) {
    if (PatchProxy.isSupport(new Object[]{intent, key}, null, changeQuickRedirect, true, "34dacd45ed8dfe6517d1d7fef53fb91a", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{intent, key}, null, changeQuickRedirect, true, "34dacd45ed8dfe6517d1d7fef53fb91a");
      return;
    }
    if (intent == null) {
      return;
    }

    if (intent.hasExtra(key)) {
      intent.removeExtra(key);
    }

    Uri uri = intent.getData();
    // Intent.setData also clears any MIME type that was set on the intent, so the Uri is only
    // replaced when the key is really present.
    if (uri != null && uri.getQueryParameter(key) != null) {
      uri = removeUriQueryParam(uri, key);
      intent.setData(uri);
    }

  }

  /**
   * 移除指定Uri中指定key的参数
   * @param uri 指定的Uri
   * @param key 指定的key
   * @return 移除参数后的新Uri
   */
  private static Uri removeUriQueryParam(Uri uri, String key) {
    if (PatchProxy.isSupport(new Object[]{uri, key}, null, changeQuickRedirect, true, "8257a3857ef7929aa0d9b7f2059d1ca8", 4611686018427387904L)) {
      return (Uri) PatchProxy.accessDispatch(new Object[]{uri, key}, null, changeQuickRedirect, true, "8257a3857ef7929aa0d9b7f2059d1ca8");
    }
    // A null or empty key returns the Uri unchanged.
    if (uri == null || TextUtils.isEmpty(key)) {
      return uri;
    }

    // Rebuilds the query from scratch and re-adds every other name with only its first value. For
    // example, a=1&a=2&b=3 with key b becomes a=1, and order follows the name set.
    Set<String> names = uri.getQueryParameterNames();
    boolean changed = false;
    Uri.Builder builder = uri.buildUpon().clearQuery();
    for (String name : names) {
      if (name.equals(key)) {
        changed =  true;
      } else {
        builder.appendQueryParameter(name, uri.getQueryParameter(name));
      }
    }

    // When the key was absent, the original Uri is returned rather than the rebuilt copy.
    if (changed) {
      uri = builder.build();
    }
    return uri;
  }
}
