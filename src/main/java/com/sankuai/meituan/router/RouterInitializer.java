/*
 * Startup wiring for routing. Both @Init methods store the application context and the debug flag.
 * One then installs the instrumentation hook; the other loads the channel and city id and requests
 * the route config. fetchConfig is the only path to RouteConfigManager: it runs once at setup and
 * again through reloadConfig whenever ChannelListener or TimeChangeListener sees a changed value.
 * State is kept in static fields, which the params object reads live.
 */
package com.sankuai.meituan.router;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.meituan.android.mmpaas.MMPaas;
import com.meituan.android.mmpaas.MMPaasService;
import com.meituan.android.mmpaas.annotation.AutoWired;
import com.meituan.android.mmpaas.annotation.Init;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.arbiter.hook.ArbiterHook;
import com.sankuai.meituan.arbiter.hook.DebugLogUtil;

public class RouterInitializer {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * These values repeat literals used in the annotations and property lookups below, which do not
   * reference the constants, so changing one without the other breaks the match.
   */
  public static final String arbiterSetupId = "setup.arbiter";
  public static final String routeRuntimeId = "rt";
  public static final String routerSetupId = "setup.router";
  public static final String buildPropArea = "build";
  public static final String channelPropKey = "channel";
  public static volatile Context appContext;
  public static boolean debugEnabled;
  public static long cityId;
  public static String channel;

  static {
    Paladin.record(1341051376891710134L);
    // -1 means no city until bindCityProvider reads a provider.
    cityId = -1;
  }

  private static void bindCityProvider(TimeProvider cityProvider) {
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{cityProvider}, null, changeQuickRedirect2, true, "156ecb11d6f57b206f1cf6924aace009", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{cityProvider}, null, changeQuickRedirect2, true, "156ecb11d6f57b206f1cf6924aace009");
    } else if (cityProvider != null) {
      // The city id is taken from the provider's getTimeMillis value; the listener triggers a
      // config reload when a later value differs from it.
      cityId = cityProvider.getTimeMillis();
      cityProvider.addListener(new TimeChangeListener());
    }
  }

  private static void loadChannel() {
    MMPaasService service = MMPaas.INSTANCE.getService("build");
    // Without the build service the channel stays null and no listener is registered, so
    // fetchConfig keeps returning early.
    if (service == null) {
      return;
    }
    channel = service.getProperty("channel", "");
    if (!TextUtils.isEmpty(channel)) {
        return;
    }
    // Channel not known yet; wait for it to be set
    service.addListener(new ChannelListener());
  }

   private static void fetchConfig() {
       Object[] objArr = new Object[0];
       ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
       if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1d5acd959798a457b7acd7c076dc1540", 4611686018427387904L)) {
           PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1d5acd959798a457b7acd7c076dc1540");
           return;
       }
       DebugLogUtil.d("fetchConfig sContext=" + appContext + " sChannel=" + channel + " sCityId=" + cityId);
       // Both a context and a non-empty channel are required; without them no config is requested
       // and only the debug log records the attempt.
       if (appContext == null || TextUtils.isEmpty(channel)) {
           return;
       }
       // The params object reads the city id and channel through the static getters each time it
       // is asked, so it reports current values rather than the values at the time of this call.
       RouteConfigManager.obtainConfig2(appContext, new RouteConfigManager.RouteParams() {
           public static ChangeQuickRedirect changeQuickRedirect;

           @Override
           public final String getPageUri() {
               return null;
           }

           @Override
           public final String getPageName() {
               return null;
           }

           @Override
           public final long getCityId() {
               Object[] objArr2 = new Object[0];
               ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
               if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "bc72f7f1d802844abd22f8380e7cb7ae", 4611686018427387904L)) {
                   return ((Long) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "bc72f7f1d802844abd22f8380e7cb7ae")).longValue();
               }
               return RouterInitializer.getCityId();
           }

           @Override
           public final String getChannel() {
               Object[] objArr2 = new Object[0];
               ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
               if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "e7428a32c21d427bcc1e5d282351fdb8", 4611686018427387904L)) {
                   return (String) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "e7428a32c21d427bcc1e5d282351fdb8");
               }
               return RouterInitializer.getChannel();
           }
       });
   }
    public static String getChannel() {
        return channel;
    }

    public static long getCityId() {
        return cityId;
    }

    @Init(id = "setup.router")
    private static void initRouter(Context context, @AutoWired(id = "dbg", optional = true, propArea = "build", propKey = "debug") boolean debug, @AutoWired(id = "rt", optional = true) TimeProvider timeProvider) {
        Object[] objArr = {context, new Byte(debug ? (byte) 1 : 0), timeProvider};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "59adbe1725b53868ed0c448ad9a14762", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "59adbe1725b53868ed0c448ad9a14762");
            return;
        }
        // Order matters: the channel and the city id must be loaded before fetchConfig, otherwise
        // it returns early on an empty channel or sends cityId -1.
        appContext = context;
        debugEnabled = debug;
        loadChannel();
        bindCityProvider(timeProvider);
        fetchConfig();
    }

  /**
   * Runs at the appAttach stage on the UI thread; it sets appContext itself so the hook has a
   * context without relying on initRouter.
   */
  @Init(id = "setup.arbiter", runStage = "appAttach", runOnUI = true)
  private static void initArbiter(Context context, @AutoWired(id = "dbg", optional = true, propArea = "build", propKey = "debug") boolean debug) {
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{context, Byte.valueOf(debug ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect2, true, "4d4c00af8549bd16d77b237efcb84ce1", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{context, Byte.valueOf(debug ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect2, true, "4d4c00af8549bd16d77b237efcb84ce1");
      return;
    }
    appContext = context;
    debugEnabled = debug;
    injectArbiterHook();
  }

  private static void injectArbiterHook() {
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect2, true, "b27ab67537bf75d0c2ce493a82d73a19", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect2, true, "b27ab67537bf75d0c2ce493a82d73a19");
      return;
    }
    // channel is assigned only in loadChannel, so the channel test can match only after initRouter
    // has run. In either case hook logging follows the enable_arbiter_log preference, which
    // defaults to off.
    if (debugEnabled || TextUtils.equals("meituaninternaltest", channel)) {
      ArbiterHook.setDebug(PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean("enable_arbiter_log", false));
    }
    // A failed hook injection is printed and swallowed, so startup continues without the hook.
    try {
      ArbiterHook.injectInstrumentationHook(appContext);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Shared entry point for both change listeners; it passes through the same guards as the first
   * fetch.
   */
  public static void reloadConfig() {
    fetchConfig();
  }
}
