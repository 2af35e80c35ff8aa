/*
 * Parses JSON configuration strings with one shared Gson into three parameter classes and applies
 * them. Network and thread-pool settings go to the global CIPStorageCenter, the download channel
 * and URL flag are set on DPImageEnvironment at once, and picture-monitor settings update a static
 * list and BaseMonitorConfig. It also holds the current UUID, which the next-init query map sends
 * as its id. Each method first asks PatchProxy whether a redirect applies and, if so, delegates to
 * accessDispatch and skips its own body. The update methods catch exceptions and log them through
 * CodeLogUtils rather than throwing.
 */
package com.dianping.imagemanager.utils;

import android.support.annotation.Keep;

import com.dianping.imagemanager.base.DPImageEnvironment;
import com.dianping.imagemanager.utils.monitor.BaseMonitorConfig;
import com.google.gson.Gson;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class DynamicConfigHelper {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-4291766376512531270L);

    // sGson is declared below without an initializer, so this assignment stands; giving that
    // declaration its own initializer would run after this block and replace it.
    sGson = new Gson();
  }

  public static Gson sGson;

  /**
   * Returns null, as does getPicMonitorParamsQueryMap, unlike the next-init map, which always has
   * an id entry.
   */
  public static Map<String, Object> getApplyImmediatelyParamsQueryMap() {
    return null;
  }

  public static Map<String, Object> getPicMonitorParamsQueryMap() {
    return null;
  }

  public static Map<String, Object> getApplyOnNextInitParamsQueryMap() {
    ChangeQuickRedirect changeQuickRedirect = DynamicConfigHelper.changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
        "b323636b1e38c9ca713972ce48d50b5d", 4611686018427387904L)) {
      return (Map) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
          "b323636b1e38c9ca713972ce48d50b5d");
    }
    Map<String, Object> queryMap = new HashMap<>();
    // Before updateCurrentUUID runs, sUUID is null and the id sent is the string "null" rather
    // than a missing value; after updateCurrentUUID("abc") it is "abc".
    queryMap.put("id", sUUID == null ? "null" : sUUID);
    return queryMap;
  }

  public static void updateApplyOnNextInitParams(String content) {
    ChangeQuickRedirect changeQuickRedirect = DynamicConfigHelper.changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[] { content }, null, changeQuickRedirect, true,
        "d3cdb377920d0d6ffc40be5cfca887d6", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[] { content }, null, changeQuickRedirect, true,
          "d3cdb377920d0d6ffc40be5cfca887d6");
      return;
    }
    try {
      // Keys absent from content keep the field defaults, because Gson runs the no-arg
      // constructor: {"altmanThreadNum":8} stores 8 for altmanThreadNum and 32 for
      // lruSizeDenominator. Null or empty content makes fromJson return null, so the first field
      // read throws into the catch and nothing is written.
      ApplyOnNextInitParams applyOnNextInitParams =
          sGson.fromJson(content, ApplyOnNextInitParams.class);
      CIPStorageCenter globalStorageCenter =
          DPImageEnvironment.getInstance().getGlobalStorageCenter();

      // 存储所有需要在下次启动时生效的参数配置
      globalStorageCenter.setInteger("altmanThreadNum",
          applyOnNextInitParams.altmanThreadNum);
      // Every field is written, not just those present in content, so each update overwrites all
      // stored next-init values with either the sent value or its default.
      globalStorageCenter.setInteger("lruSizeDenominator",
          applyOnNextInitParams.lruSizeDenominator);
      globalStorageCenter.setBoolean("monitorExternalStorageAvailable",
          applyOnNextInitParams.monitorExternalStorageAvailable);
      globalStorageCenter.setBoolean("monitorMaxTextureSize",
          applyOnNextInitParams.monitorMaxTextureSize);
      globalStorageCenter.setBoolean("monitorAltmanThreadNum",
          applyOnNextInitParams.monitorAltmanThreadNum);
      globalStorageCenter.setInteger("altmanNetworkConnectTimeout",
          applyOnNextInitParams.altmanNetworkConnectTimeout);
      globalStorageCenter.setInteger("altmanNetworkReadTimeout",
          applyOnNextInitParams.altmanNetworkReadTimeout);
      globalStorageCenter.setBoolean("dnsIPv4First",
          applyOnNextInitParams.dnsIPv4First);
      globalStorageCenter.setBoolean("useHttpDns",
          applyOnNextInitParams.useHttpDns);
      globalStorageCenter.setBoolean("useCdnRecovery",
          applyOnNextInitParams.useCdnRecovery);
      globalStorageCenter.setBoolean("staticTunnelDnsIPv4First",
          applyOnNextInitParams.staticTunnelDnsIPv4First);
      globalStorageCenter.setInteger(
          "staticTunnelNetworkConnectTimeout",
          applyOnNextInitParams.staticTunnelNetworkConnectTimeout);
      globalStorageCenter.setInteger("staticTunnelNetworkReadTimeout",
          applyOnNextInitParams.staticTunnelNetworkReadTimeout);
      globalStorageCenter.setInteger("staticTunnelThreadNum",
          applyOnNextInitParams.staticTunnelThreadNum);
      globalStorageCenter.setBoolean(
          "monitorStaticTunnelThreadNum",
          applyOnNextInitParams.monitorStaticTunnelThreadNum);
      //本地加载线程池配置
      globalStorageCenter.setInteger("localLoaderCoreThreadNum",
          applyOnNextInitParams.localLoaderCoreThreadNum);
      // The -1 defaults are stored as they are when these keys are absent.
      globalStorageCenter.setInteger("localLoaderMaxThreadNum",
          applyOnNextInitParams.localLoaderMaxThreadNum);
    } catch (Exception e) {
      // Only the exception message is logged under a fixed tag; the caller gets no signal of
      // failure.
      CodeLogUtils.e(DynamicConfigHelper.class, "dpimageview_apply_on_next_init", e.getMessage());
    }
  }

  public static void updateApplyImmediatelyParams(String content) {
    ChangeQuickRedirect changeQuickRedirect = DynamicConfigHelper.changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[] { content }, null, changeQuickRedirect, true,
        "0c593d1190a286fde4c00dc8e1f6ba4b", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[] { content }, null, changeQuickRedirect, true,
          "0c593d1190a286fde4c00dc8e1f6ba4b");
      return;
    }
    try {
      ApplyImmediatelyParams applyImmediatelyParams =
          sGson.fromJson(content, ApplyImmediatelyParams.class);

      // Fields absent from content fall back to channel 0 and flag 4, which then overwrite the
      // environment's current values.
      int downloadChannel = applyImmediatelyParams.mtDownloadChannel;
      CodeLogUtils.i(DPImageEnvironment.class, "downloadChannel = " + downloadChannel);
      int urlTransformFlag = applyImmediatelyParams.urlTransformFlag;
      CodeLogUtils.i(DPImageEnvironment.class, "urlTransformFlag = " + urlTransformFlag);

      // downloadChannel takes effect on the environment now and is also persisted;
      // urlCompletionFlag, fed from urlTransformFlag, is only set in memory.
      DPImageEnvironment.getInstance().downloadChannel = applyImmediatelyParams.mtDownloadChannel;
      DPImageEnvironment.getInstance().urlCompletionFlag = applyImmediatelyParams.urlTransformFlag;
      DPImageEnvironment.getInstance().getGlobalStorageCenter()
          .setInteger("downloadChannel", applyImmediatelyParams.mtDownloadChannel);
    } catch (Exception e) {
      CodeLogUtils.e(DynamicConfigHelper.class, "dpimageview_apply_immediately", e.getMessage());
    }
  }

  public static void updatePicMonitorParams(String content) {
    ChangeQuickRedirect changeQuickRedirect = DynamicConfigHelper.changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[] { content }, null, changeQuickRedirect, true,
        "893807d95f0fe5acd64b914b131ac04e", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[] { content }, null, changeQuickRedirect, true,
          "893807d95f0fe5acd64b914b131ac04e");
      return;
    }
    try {
      PicMonitorParams picMonitorParams = sGson.fromJson(content, PicMonitorParams.class);

      picMonitorNoSamplingList = picMonitorParams.noSamplingList;

      // These four limits are only logged here; this method stores none of them.
      int absoluteSizeLimit = picMonitorParams.absoluteSizeLimit;
      int staticImageFileSizeLimit = picMonitorParams.staticImageFileSizeLimit;
      CodeLogUtils.i(DynamicConfigHelper.class, "absoluteSizeLimit = " + absoluteSizeLimit + " staticImageFileSizeLimit = " + staticImageFileSizeLimit);

      int animatedImageFileSizeLimit = picMonitorParams.animatedImageFileSizeLimit;
      int relativeSizeUpperLimitMultiplier = picMonitorParams.relativeSizeUpperLimitMultiplier;
      CodeLogUtils.i(DynamicConfigHelper.class, "animatedImageFileSizeLimit = " + animatedImageFileSizeLimit + " relativeSizeUpperLimitMultiplier = " + relativeSizeUpperLimitMultiplier);
      // Rates outside 1..100 are ignored and leave the previous BaseMonitorConfig rate, so 0 or
      // 150 changes nothing and 25 sets 25; an absent key gives the default 1, which is applied.
      if (picMonitorParams.mtMonitorSampleRate > 0 && picMonitorParams.mtMonitorSampleRate <= 100) {
        BaseMonitorConfig
            .getInstance().setMonitorSampleRate(picMonitorParams.mtMonitorSampleRate);
      }
    } catch (Exception e) {
      CodeLogUtils.e(DynamicConfigHelper.class, "dpimageview_picmonitor", e.getMessage());
    }
  }

  /**
   * Set by updatePicMonitorParams from the noSamplingList key; starts as null.
   */
  public static String[] picMonitorNoSamplingList;

  public static String sUUID = null;

  public static void updateCurrentUUID(String uuid) {
    ChangeQuickRedirect changeQuickRedirect = DynamicConfigHelper.changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[] { uuid }, null, changeQuickRedirect, true,
        "f71cb5b6b80842f2093c67438e2c3eb4", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[] { uuid }, null, changeQuickRedirect, true,
          "f71cb5b6b80842f2093c67438e2c3eb4");
      return;
    }
    // The UUID is kept in two places: sUUID feeds getApplyOnNextInitParamsQueryMap and the
    // environment receives its own copy; a null uuid makes the query id "null" again.
    sUUID = uuid;
    DPImageEnvironment.getInstance().setUuid(uuid);
  }

  @Keep
  static class ApplyOnNextInitParams {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The field initializers are the values that remain when content omits a key.
     */
    public boolean monitorExternalStorageAvailable = false;
    public boolean monitorMaxTextureSize = false;
    public int lruSizeDenominator = 32;
    public int altmanThreadNum = 4;
    public boolean monitorAltmanThreadNum = false;

    public int altmanNetworkConnectTimeout = 15 * 1_000;
    public int altmanNetworkReadTimeout = 15 * 1_000;

    public boolean dnsIPv4First = false;

    public boolean useHttpDns = true;

    public boolean useCdnRecovery = true;

    public int staticTunnelThreadNum = 16;

    public int staticTunnelNetworkConnectTimeout = 15 * 1_000;
    public int staticTunnelNetworkReadTimeout = 15 * 1_000;

    public boolean staticTunnelDnsIPv4First = false;

    public boolean monitorStaticTunnelThreadNum = false;

    public int localLoaderCoreThreadNum = -1;
    public int localLoaderMaxThreadNum = -1;

    public ApplyOnNextInitParams() {}
  }

  @Keep
  static class ApplyImmediatelyParams {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Defaults used when content omits these keys; mtDownloadChannel feeds the environment's
     * downloadChannel and urlTransformFlag its urlCompletionFlag.
     */
    public int urlTransformFlag = 4;
    public int mtDownloadChannel = 0;

    public ApplyImmediatelyParams() {}
  }

  @Keep
  static class PicMonitorParams {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int absoluteSizeLimit = 1441;
    public int staticImageFileSizeLimit = 300;
    public int animatedImageFileSizeLimit = 500;
    public int relativeSizeUpperLimitMultiplier = 3;

    /**
     * A non-null default, so a response without noSamplingList leaves an empty array rather than
     * null.
     */
    public String[] noSamplingList = new String[0];

    // 监控率
    public int mtMonitorSampleRate = 1;

    public PicMonitorParams() {}
  }
}
