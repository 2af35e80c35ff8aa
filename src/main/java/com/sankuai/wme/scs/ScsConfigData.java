/*
 * Stores a JSON config object in preferences storage and lazily parses its whiteList array and
 * showClose flag into static fields. The instance returned by getScsConfigData has no state of its
 * own; the parsed values live only in the static fields.
 */
package com.sankuai.wme.scs;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.sp.SpManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class ScsConfigData {

  public static ChangeQuickRedirect changeQuickRedirect;

  public static List<String> whiteList; // 白名单用户组

  public static boolean showClose; // 是否展示关闭按钮

  public static final String SCS_FILE_NAME = "scs_setting_horn_config";

  public static final String SCS_KEY_CONFIG = "config";

  static {
    Paladin.record(-8455453350073645933L);
  }

  public static void setConfigData(JSONObject object) {
    if (PatchProxy.isSupport(new Object[]{object}, null, changeQuickRedirect, true, "f6d28aac2c56aaffb64b3b76dbafec98", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{object}, null, changeQuickRedirect, true, "f6d28aac2c56aaffb64b3b76dbafec98");
      return;
    }
    // Only writes to storage under SCS_FILE_NAME and SCS_KEY_CONFIG; it does not reset whiteList,
    // so values that were already parsed stay as they were.
    SpManager.clearObservers()
            .putObjectDeprecated(SCS_FILE_NAME, SCS_KEY_CONFIG, object);
  }

  public static ScsConfigData getScsConfigData() {
    if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ec72df948747f575bdb62c6cb834ac97", 4611686018427387904L)) {
      return (ScsConfigData) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ec72df948747f575bdb62c6cb834ac97");
    }
    ScsConfigData configData = new ScsConfigData();
    // Parsing runs only while whiteList is null; once whiteList is filled, later calls skip
    // storage entirely.
    if (whiteList == null) {
      Object configStr = SpManager.clearObservers()
              .getObjectValue(SCS_FILE_NAME, SCS_KEY_CONFIG, (Object) "no object");
      if (configStr == null) {
        return configData;
      }
      JSONObject configJson;
      // If the stored value is not valid JSON object text, the error is printed and whiteList
      // stays null, so the next call tries again.
      try {
        configJson = new JSONObject(configStr.toString());
      } catch (Exception e) {
        e.printStackTrace();
        return configData;
      }
      JSONArray whiteListArray = configJson.optJSONArray("whiteList");
      whiteList = new ArrayList<>();
      if (whiteListArray != null) {
        for (int i = 0; i < whiteListArray.length(); i++) {
          try {
            // String.valueOf turns each element into text, so the number 12 becomes "12"; an
            // element that throws is skipped and the rest are kept.
            whiteList.add(String.valueOf(whiteListArray.get(i)));
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }
      // optBoolean yields false when the key is missing.
      showClose = configJson.optBoolean("showClose");
    }
    return configData;
  }
}
