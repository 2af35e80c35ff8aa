package com.sankuai.wme.me.update;

import android.app.Activity;
import android.content.Context;
import android.os.BatteryManager;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.upgrade.UpgradeManager;
import com.sankuai.meituan.meituanwaimaibusiness.util.PhoneLevelHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one update check: it registers the remote switch, then reads locally stored switches and
 * the battery level before calling the upgrade library.
 */
public final class UpdateChecker {

  public static final String TAG = "UpdateCheckerV2";

  public Activity activity;
  public boolean manual;

  static {
    Paladin.record(-3218167652329350362L);
  }

  // 供回调读取是否为手动检查
  public static boolean isManual(UpdateChecker checker) {
    return checker.manual;
  }

  /**
   * manual is true for a user-initiated check; it enables the toasts and bypasses the low-battery
   * skip.
   */
  public UpdateChecker(Activity activity, boolean manual) {
    this.activity = activity;
    this.manual = manual;

  }

  public static final String DD_DEBUG_KEY = "enable_dd_debug";

  /**
   * Shop fields are left out entirely when no PoiInfo is available, rather than sent as null.
   */
  private Map<String, Object> buildParams() {
    Map<String, Object> params = new HashMap<>();

    PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
    params.put("versionCode", DeviceInfo2.appCode);
    params.put("appVersion", DeviceInfo2.appVersion);
    if (poiInfo != null) {
      params.put("poiId", poiInfo.wmPoiId);
      params.put("cityId", poiInfo.cityId);
      params.put("poiType", poiInfo.isRetail() ? "retail" : "waimai");
    }
    if (AppEnv.isDebugMode()) {
      params.put("debug", 1);
    }
    params.put("androidVersion", Build.VERSION.SDK_INT);
    params.put("phoneLevel", PhoneLevelHelper.getInstance().getPhoneLevel());
    params.put("deviceProvider", Build.MANUFACTURER);
    params.put("deviceType", Build.MODEL);
    params.put("deviceBrand", Build.BRAND);
    params.put("deviceBoard", Build.BOARD);
    params.put("systemVersion", Build.VERSION.RELEASE);

    return params;
  }

  public final void checkUpdate() {
    Map<String, Object> params = buildParams();

    // 获取horn开关
    Horn.register("wmb_check_update", new HornCallback() {
      @Override
      public final void onChanged(boolean isSuccess, String result) {
        boolean isEnable = true; // 默认开启升级检查策略
        if (isSuccess && !TextUtils.isEmpty(result)) {
          try {
            JSONObject jsonObject = new JSONObject(result);
            isEnable = jsonObject.optBoolean("enable", true);
            boolean isFmo = jsonObject.optBoolean("fmo", false);
            boolean isLmo = jsonObject.optBoolean("lmo", false);
            // The default of 30 must match the default read back in checkUpdateIfAllowed.
            int level = jsonObject.optInt("level", 30);
            SpManager.getInstance().putBoolean("wmb_check_update_fmo", isFmo);
            SpManager.getInstance().putBoolean("wmb_check_update_lmo", isLmo);
            SpManager.getInstance().putInt("wmb_check_update_level", level);

            AppLogger.logInfo(TAG,
                String.format("wmb_check_update wmb_check_update: %s", isEnable));
          } catch (JSONException e) {
            AppLogger.logInfo(TAG,
                String.format("wmb_check_update Exception: %s", e.toString()));
          }
        }

      }
    }, params);

    // 根据本地开关判断是否执行升级检查策略
    boolean isChecked = SpManager.getInstance().getBoolean("wmb_check_update", true);
    if (isChecked) {
      checkUpdateIfAllowed();
    } else if (manual) {
      ToastUtils2.showToast("当前版本为最新版本");
    }

  }

  private void checkUpdateIfAllowed() {
    // Returns silently, even for a manual check that already expects feedback.
    if (activity == null) {
      return;
    }
    if (manual) {
      ToastUtils2.showToast("检查更新中...");
    }
    int batteryLevel = getBatteryLevel();
    AppLogger.logInfo(TAG, "batteryLevel " + batteryLevel);
    // 开关开启时，非手动触发且电量低于阈值则跳过检查
    if (SpManager.getInstance().getBoolean("wmb_check_update_lmo", false)) {
      // Example: with lmo on and level 30, an automatic check at 25% battery is skipped, while a
      // manual check still runs.
      if (!manual && batteryLevel < SpManager.getInstance().getInt("wmb_check_update_level", 30)) {
        return;
      }
    }
    com.meituan.android.upgrade.UpgradeCallback callback = new UpdateCheckerCallback(this);
    UpgradeManager.a().a(manual, false, callback);
  }

  private int getBatteryLevel() {
    // Stays 100 below Lollipop or if the query throws, so the battery rule never skips there.
    int batteryLevel = 100;
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        BatteryManager mBatteryManager =
            (BatteryManager) AppEnv.getApplication().getSystemService(Context.BATTERY_SERVICE);
        batteryLevel =
            mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
      }
    } catch (Exception e) {
      AppLogger.logExceptionTagged(TAG, e);
    }
    return batteryLevel;
  }
}
