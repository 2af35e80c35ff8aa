/*
 * Copies the gears location timing values from a Bundle into a new string map for log output. Each
 * timing key is put with its string value or "-1". A non-null Bundle therefore yields all eight
 * timing keys, plus is_gears_cold_start when present. A null Bundle yields an empty map.
 */
package com.meituan.android.common.locate.provider;

import android.os.Bundle;
import android.util.Log;

import com.meituan.android.common.locate.platform.logs.LogUtils2;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 细化每个gears定位时间，输出到日志里
 */
public class GearsTimeConstant {

  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-7285380636007595881L);
  }

  public static Map<String, String> getLogMap(Bundle bundle) {

    Map<String, String> map = new ConcurrentHashMap<>();
    if (bundle != null) {
      try {
        // Added only when the key is present. A null or non-string value becomes "-1", since
        // ConcurrentHashMap rejects a null value.
        if (bundle.containsKey("is_gears_cold_start")) {
          map.put("is_gears_cold_start",
              bundle.getString("is_gears_cold_start", "-1"));
        }

        // Unlike the cold-start flag, these keys are always put, so a missing timing shows up as
        // "-1" instead of being absent.
        map.put("gears_first_loc_total_time",
            bundle.getString("gears_first_loc_total_time", "-1"));

        map.put("gears_module_boot_time",
            bundle.getString("gears_module_boot_time", "-1"));

        map.put("gears_wait_wifi_time",
            bundle.getString("gears_wait_wifi_time", "-1"));

        map.put("gears_calculate_wifi_time",
            bundle.getString("gears_calculate_wifi_time", "-1"));

        map.put("gears_check_db_time",
            bundle.getString("gears_check_db_time", "-1"));

        map.put("gears_assemble_param_time",
            bundle.getString("gears_assemble_param_time", "-1"));

        map.put("gears_data_req_time",
            bundle.getString("gears_data_req_time", "-1"));

        map.put("gears_data_parse_time",
            bundle.getString("gears_data_parse_time", "-1"));

      } catch (Exception e) {
        // When reading the Bundle throws, the entries put before the failure stay in the map, and
        // that partial map is returned.
        LogUtils2.log("GearsTimeConstant getLogMap Exception:" + Log.getStackTraceString(e));
      }
    }

    return map;
  }

}
