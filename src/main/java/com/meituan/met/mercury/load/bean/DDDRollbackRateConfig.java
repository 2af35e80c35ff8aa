/*
 * Gson-mapped settings for rollback-rate reporting: an enable flag, a polling interval and a
 * report delay in seconds, and an optional white list. rollbackRateBWHit decides whether a given
 * bundle name falls within scope.
 */
package com.meituan.met.mercury.load.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.met.mercury.load.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class DDDRollbackRateConfig {

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * 轮询下载的时间间隔，单位为秒
   */
  @SerializedName("polling_interval_seconds")
  public int pollingIntervalSeconds;

  /**
   * 这个功能是否开启
   */
  @SerializedName("is_enabled")
  public boolean isEnabled;

  /**
   * 是否启用白名单
   */
  @SerializedName("use_white_list")
  public boolean useWhiteList;

  @SerializedName("white_list")
  public List<String> whiteList;

  /**
   * 延迟多少秒后才上报数据
   */
  @SerializedName("delay_to_report_seconds")
  public int delayToReportSeconds;

  /**
   * A null or empty name never hits. With useWhiteList off, every other name hits. With it on,
   * only names in whiteList hit, and a null or empty list hits nothing. Example: useWhiteList true
   * and whiteList [a] give false for b. isEnabled is not consulted here.
   */
  public boolean rollbackRateBWHit(String bundleName) {
    if (PatchProxy.isSupport(new Object[]{bundleName}, this, changeQuickRedirect, false, "05f0f8c687316ccf5b95848ff25e7607", 4611686018427387904L)) {
      return (boolean) PatchProxy.accessDispatch(new Object[]{bundleName}, this, changeQuickRedirect, false, "05f0f8c687316ccf5b95848ff25e7607");
    }
    if (TextUtils.isEmpty(bundleName)) {
      return false;
    }
    if (useWhiteList) {
      if (!CollectionUtils2.isEmpty(whiteList)) {
        return whiteList.contains(bundleName);
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  static {
    Paladin.record(4403543363404081707L);
  }
}
