/*
 * Acts as a process-wide facade. The single INSTANCE carries many string constants used as service
 * and property names, and it forwards getResource and getService to whatever provider has been
 * assigned. Until provider is set, each call prints a message instead. In that case getResource
 * returns null, while getService returns a shared no-op service, so getService never hands back
 * null. The provider field must be assigned before lookups can return real results.
 */
package com.meituan.android.mmpaas;

import com.meituan.android.paladin.Paladin;

/**
 * MMPAAS 主类
 */
public final class MMPaas implements MMPaasProvider {
  /**
   * Each constant holds the literal text of its own name unless noted otherwise, so callers can
   * pass these as shared keys.
   */
  public static final String utmCampaign = "utmCampaign";

  // 网络状态
  public static final String networkType = "networkType";
  public static final String networkSubtype = "networkSubtype";
  public static final String networkOperator = "networkOperator";

  // 用户
  public static final String user = "user";
  public static final String userId = "userId";
  public static final String token = "token";
  public static final String userName = "userName";
  public static final String loginType = "loginType";
  public static final String userInfo = "userInfo";
  public static final String phone = "phone";

  // 环境
  public static final String env = "env";
  public static final String device = "device";
  public static final String uuid = "uuid";
  public static final String deviceId = "deviceId";
  public static final String oneId = "oneId";
  public static final String unionId = "unionId";
  public static final String dpId = "dpId";
  public static final String posSN = "posSN";
  public static final String dxId ="dxId";

  // 城市
  public static final String city = "city";
  public static final String cityId = "cityId";
  public static final String cityName = "cityName";
  public static final String locateCityId = "locateCityId";
  public static final String locateCityName = "locateCityName";

  // 安全
  public static final String epassport = "epassport";
  public static final String appAttach = "appAttach";
  public static final String urlParameterKey = "urlParameterKey";
  public static final String epassportAppKey = "epassportAppKey";
  public static final String epassportAppSecret = "epassportAppSecret";

  public static final String bgSource = "bgSource";

  // 用户所处的服务线路
  public static final String service = "service";

  // mtGuard
  public static final String mtguardAppkey = "mtguardAppkey";
  public static final String mtguardMagicNumber = "mtguardMagicNumber";
  public static final String mtguardBusiness = "mtguardBusiness";

  // lx
  public static final String lxAppName = "lxAppName";
  public static final String lxCategory = "lxCategory";

  // perf
  public static final String perfToken = "perfToken";
  public static final String perfTokenDebug = "perfTokenDebug";
  public static final String perfAppName = "perfAppName";
  public static final String perfAppNameDebug = "perfAppNameDebug";

  public static final String catAppId = "catAppId";

  public static final String appId = "appId";
  public static final String appIdDebug = "appIdDebug";

  // DD packageType
  public static final String ddAppName = "ddAppName";
  public static final String mmpAppCode = "mmpAppCode";

  // locate
  public static final String locateAuthKey = "locateAuthKey";

  // map
  public static final String mapAppId = "mapAppId";
  public static final String mapType = "mapType";
  public static final String mapSig = "mapSig";

  // service_name 他 alias 是一样的
  public static final String location = "location";
  /**
   * Has the same value as location, so the two constants name the same key.
   */
  public static final String locationAlias = "location";

  public static final String knb = "knb";
  public static final String openURL = "openURL";

  //============================================== 以下是 启动阶段的全局 property ==============================================\\

  public static final String appCreate = "appCreate";

  // 首页主数据加载本地缓存结束
  public static final String homeCacheLoaded = "homeCacheLoaded";
  // 首页主数据加载结束
  public static final String homeLoaded = "homeLoaded";
  // 首页IDLE阶段加载结束
  public static final String homeIdle = "homeIdle";
  // 首页DELAY阶段加载结束
  public static final String homeDelay = "homeDelay";
  public static final String secondPage = "secondPage";
  // 主页面渲染完成
  public static final String main = "main";
  /**
   * Holds "push", the same string as pushEvent further down, so both constants refer to one key.
   */
  public static final String pushPage = "push";

  // ============================================== 以下是 android 基础属性 ==============================================\\

  public static final String build = "build";
  public static final String flavor = "flavor";

  // 版本相关
  public static final String versionName = "versionName";
  public static final String versionCode = "versionCode";

  public static final String debug = "debug";
  public static final String canaryRelease = "canaryRelease";

  // 渠道相关
  public static final String channel = "channel";
  public static final String subChannel = "subChannel";

  // build 信息
  public static final String buildTime = "buildTime";
  public static final String buildNum = "buildNum";
  public static final String apkHash = "apkHash";
  public static final String localSource = "localSource";

  // ============================================== 以下是 推送 ==============================================\\
  public static final String pushEvent = "push";
  public static final String pushToken = "pushToken";

  // ============================================== 以下是 运行时 ==============================================\\
  public static final String runtime = "runtime";
  public static final String sessionId = "sessionId";

  // ============================================== 以下是 其他 ==============================================\\

  public static final String pageName = "pageName";

  /**
   * 单例
   */
  public static final MMPaas INSTANCE;

  static {
    Paladin.record(-5555346343870933224L);
    // Created eagerly when the class initializes, so INSTANCE is already non-null by the time any
    // caller reads it.
    INSTANCE = new MMPaas();
  }

  /**
   * Stays null until assigned from outside, and each lookup checks it first. If it were set to
   * INSTANCE itself, every lookup would recurse into itself without end.
   */
  public MMPaasProvider provider;

  @Override
  public <T> T getResource(ServiceKey key) {
    // Before init, this returns null for every key, so getResource callers must handle a null
    // result.
    if (provider == null) {
      System.out.println("resource error: MMPaaS not init");
      return null;
    }
    return provider.getResource(key);
  }

  @Override
  public MMPaasService getService(String name) {
    if (provider == null) {
      System.out.println("prop error: MMPaaS not init");
      // Returns the shared no-op service rather than null, keeping the non-null promise that
      // MMPaasProvider makes for getService.
      return NoopHolder.noop;
    }
    return provider.getService(name);
  }

  /**
   * Uses a holder class so the no-op service is built only when this class is first touched, which
   * is the first getService call made before init.
   */
  private static final class NoopHolder {
    public static final MMPaasService noop =
        new MMPaasService() {

          @Override
          public void setProperty(String key, Object value) {
            // The write is dropped; only a message is printed.
            System.out.println("set error: service before MMPaaS init");
          }

          @Override
          public <T> T getProperty(String key, T defVal) {
            System.out.println("get error: service before MMPaaS init");
            // Reads return the caller's default, so code that relies on a default keeps working
            // before init.
            return defVal;
          }

          @Override
          public void addListener(final MMPaasListener listener) {
            // The listener is not stored, so it is never notified, even after a provider is set
            // later.
            System.out.println("listener error: service before MMPaaS init");
          }

          @Override
          public void removeListener(final MMPaasListener listener) {
            // noop
          }
        };

    public NoopHolder() {
      // noop
    }
  }
}
