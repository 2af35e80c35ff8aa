/*
 * Sends trace events through EHTrace after stamping each payload with the event name, whether the
 * dev manager is enabled, and a JSON string of the horn config version. It also answers whether a
 * page is hot-reloading, asking the dev module only when dev mode is on.
 */
package com.sankuai.eh.component.recce.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.dev.RecceDevManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.eh.component.recce.horn.RecceHornConfigManager;
import com.sankuai.eh.component.service.tools.EHTrace;

import java.util.Map;

import org.json.JSONObject;

public final class RecceTrace {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(4229687045701080781L);
  }

  public static void trackEvent(String str, Map<String, Object> map) {
    trackEventWithValue(str, map, null);
  }

  public static void trackEventWithValue(String str, Map<String, Object> map, Long l) {
    // The caller's map is modified in place. A null map skips the stamping, but the event is still
    // reported with a null map.
    if (map != null) {
      map.put("event", str);
      map.put("isDevMode", RecceDevManager.getInstance().isEnabled());
      map.put("config_version", buildConfigVersion().toString());
    }
    EHTrace.report(str, map, l);
  }

  private static boolean isDevMode() {
    return RecceDevManager.getInstance().isEnabled();
  }

  /**
   * The && short-circuits, so the dev module is never invoked while dev mode is off.
   */
  public static boolean isHotReload(String str) {
    return RecceDevManager.getInstance().isEnabled()
        && ((Boolean) RecceDevManager.getInstance().module.invoke("isHotReload", str))
            .booleanValue();
  }

  private static JSONObject buildConfigVersion() {
    JSONObject jSONObject = new JSONObject();
    try {
      jSONObject.put(
          "recce_bizpay_bridge_waimai_e_android", RecceHornConfigManager.getConfigVersion());
    } catch (Throwable unused) {
    }
    return jSONObject;
  }
}
