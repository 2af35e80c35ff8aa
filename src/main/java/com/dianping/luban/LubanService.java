/*
 * Holds one process-wide configuration service that serves module data as JSON and forwards change
 * events to per-module listeners. The static init methods must run first: they store the
 * Application, app id, unionid callback, URL factory and app version in static fields, and the
 * constructor behind instance() throws if that context is absent. obtain() can instead run that
 * setup itself from NVLinker values. Reads, updates, lookups and background mode go to a
 * LubanDataManager, with get and update gated by LogReportSwitcher. Typed object lookups go to
 * LubanAppConfig instead.
 */
package com.dianping.luban;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.MainThread;
import android.text.TextUtils;

import com.dianping.logreportswitcher.LogReportSwitcher;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dianping.com.nvlinker.NVLinker;
import dianping.com.nvlinker.stub.ILuban;
import dianping.com.nvlinker.stub.ILubanChangeListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class LubanService implements ILuban {

    static {
        b.a("a0a67c80b5e95a7906b2783371d0faaa");
    }

    /**
     * Supplies the unionid on demand; init rejects a null callback, and obtain() backs it with
     * NVLinker.getUnionID().
     */
    public interface UnionidCallback {
        String unionid();
    }

    /**
     * Turns a URL string into a URL; both init paths that build their own factory delegate to
     * NVLinker.obtainURL.
     */
    public interface UrlFactory {
        URL createUrl(String url) throws MalformedURLException;
    }

    /**
     * Checked by PatchProxy.isSupport at the top of most methods; when it reports support, the
     * call goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Like appId, context, appVersion and unionidCallback below, written once by the four-argument
     * init and left unchanged by later init calls.
     */
    public static UrlFactory urlFactory;
    public static int appId;
    public static Application context;
    public static String appVersion;
    public static UnionidCallback unionidCallback;

    /**
     * Volatile so the double-checked locking in instance() never hands another thread a reference
     * before the constructor has finished.
     */
    private static volatile LubanService instance = null;
    /**
     * Set by the four-argument init once its argument checks pass; obtain() and init read it to
     * decide whether setup has already happened.
     */
    private static boolean inited = false;
    /**
     * Maps a module name to its listeners; each list is a CopyOnWriteArrayList, so dispatch
     * iterates a snapshot while other threads register or unregister.
     */
    private Map<String, List<ILubanChangeListener>> changeListeners;

    private LubanDataManager dataManager;
    private LubanChangeListener listener;
    /**
     * Receives the delayed empty message that notifyX posts; it stays null until setHandler is
     * called, and notifyX does nothing while it is null.
     */
    public static Handler statHandler;

    public LubanService() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2cc84d358940d93bb8fd2dfbb3dbc07a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2cc84d358940d93bb8fd2dfbb3dbc07a");
            return;
        }
        // Created before the context check, but if that check throws, the half-built object is
        // never published to instance.
        this.changeListeners = new ConcurrentHashMap<>();
        // Guards the init-first rule: calling instance() before init throws a RuntimeException
        // here.
        if (context == null) {
            throw new RuntimeException("please init luban first!");
        }

        dataManager = new LubanDataManager(context);
        // A single dispatcher is given to the data manager; it looks up the module's list and
        // calls each registered listener in insertion order.
        listener = new LubanChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @MainThread
            public void onChange(String module, JsonObject value) {
                if (PatchProxy.isSupport(new Object[]{module, value}, this, changeQuickRedirect, false, "960b5b20a28fbf5239a74e845aa3df36", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{module, value}, this, changeQuickRedirect, false, "960b5b20a28fbf5239a74e845aa3df36");
                    return;
                }
                // A module with no registered listeners has no map entry, so the event is dropped
                // silently.
                List<ILubanChangeListener> listeners = changeListeners.get(module);
                if (listeners != null) {
                    for (ILubanChangeListener listener : listeners) {
                        listener.onChange(module, value);
                    }
                }
            }
        };
        dataManager.setListener(listener);
    }

    /**
     * Lazily builds the singleton the first time it is called; the check inside the lock stops two
     * racing threads from creating two services.
     */
    public static LubanService instance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "47d1f1fc7dae69472c0eec70d95b3cf0", 4611686018427387904L)) {
            return (LubanService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "47d1f1fc7dae69472c0eec70d95b3cf0");
        }
        if (instance == null) {
            synchronized (LubanService.class) {
                if (instance == null) {
                    instance = new LubanService();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the service, running init from NVLinker values first if needed, or returns null when
     * neither this service nor NVLinker has been initialised.
     */
    private static LubanService obtain() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0397e37b417e5c1fc7651f601c7a30c4", 4611686018427387904L)) {
            return (LubanService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0397e37b417e5c1fc7651f601c7a30c4");
        }
        if (LubanService.isInited()) {
            return LubanService.instance();
        } else {
            if (!NVLinker.isLinkerInit()) {
                return null;
            }

            // The context comes from NVLinker.getContext(), and init throws if that is not an
            // Application.
            LubanService.init(NVLinker.getContext(), NVLinker.getAppID(), new UnionidCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final String unionid() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c313e30120fd491b0a433490319885f6", 4611686018427387904L)) {
                        return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c313e30120fd491b0a433490319885f6");
                    }
                    return NVLinker.getUnionID();
                }
            }, new UrlFactory() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final URL createUrl(String urlString) throws MalformedURLException {
                    if (PatchProxy.isSupport(new Object[]{urlString}, this, changeQuickRedirect, false, "9e20dbc0b98a975789c338cbdae6fbcd", 4611686018427387904L)) {
                        return (URL) PatchProxy.accessDispatch(new Object[]{urlString}, this, changeQuickRedirect, false, "9e20dbc0b98a975789c338cbdae6fbcd");
                    }
                    return NVLinker.obtainURL(urlString);
                }
            });
            // Also installs the city lookup that get(String) uses to add a cityid parameter for
            // the appconfig module.
            LubanAppConfig.callback = new LubanAppConfig.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final String getCityID() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a7be5107a1a57fb2046c9d9ea3d9567d", 4611686018427387904L)) {
                        return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a7be5107a1a57fb2046c9d9ea3d9567d");
                    }
                    return NVLinker.getCityID();
                }
            };
            return LubanService.instance();
        }
    }


    /**
     * Convenience overload whose URL factory delegates to NVLinker.obtainURL.
     */
    public static void init(Context context, int appid, UnionidCallback unionidCallback) {
        if (PatchProxy.isSupport(new Object[]{context, Integer.valueOf(appid), unionidCallback}, null, changeQuickRedirect, true, "900f75a17938a3136500ef525e46f6e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, Integer.valueOf(appid), unionidCallback}, null, changeQuickRedirect, true, "900f75a17938a3136500ef525e46f6e2");
            return;
        }
        init(context, appid, unionidCallback, new UrlFactory() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final URL createUrl(String urlString) throws MalformedURLException {
                if (PatchProxy.isSupport(new Object[]{urlString}, this, changeQuickRedirect, false, "b13bd4ee14e71979414f8e864101e8ce", 4611686018427387904L)) {
                    return (URL) PatchProxy.accessDispatch(new Object[]{urlString}, this, changeQuickRedirect, false, "b13bd4ee14e71979414f8e864101e8ce");
                }
                return NVLinker.obtainURL(urlString);
            }
        });
    }


    /**
     * Only the first call takes effect: once inited is true, later calls return at once and ignore
     * their arguments, including a different context or factory.
     */
    public static void init(Context context, int appid, UnionidCallback unionidCallback, UrlFactory urlFactory) {
        if (PatchProxy.isSupport(new Object[]{context, Integer.valueOf(appid), unionidCallback, urlFactory}, null, changeQuickRedirect, true, "7b7bc913d39ca33d61f18d764fd4e5b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, Integer.valueOf(appid), unionidCallback, urlFactory}, null, changeQuickRedirect, true, "7b7bc913d39ca33d61f18d764fd4e5b7");
            return;
        }
        if (LubanService.isInited()) {
            return;
        }
        // Checked before any state is stored, so a rejected call leaves the service uninitialised
        // and a later call may retry.
        if (!(context instanceof Application)) {
            throw new RuntimeException("context must be application instance.");
        }
        if (unionidCallback == null || urlFactory == null) {
            throw new RuntimeException("unionidCallback or urlFactory can not be null.");
        }
        // Set before the version lookup, so a failure while reading package info still leaves the
        // service initialised, with the default version.
        inited = true;
        LubanService.context = (Application) context;
        LubanService.appId = appid;
        LubanService.unionidCallback = unionidCallback;
        LubanService.urlFactory = urlFactory;
        // Default used when the package manager lookup throws; the exception is only printed.
        String versionName = "1.0";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or empty versionName also falls back to the default, so for example null becomes
        // "1.0" while "9.2.0" is kept.
        LubanService.appVersion = TextUtils.isEmpty(versionName) ? "1.0" : versionName;
    }

    public static boolean isInited() {
        return inited;
    }

    /**
     * Switching environments calls forceUpdateAll on the data manager; passing the current value
     * does nothing.
     */
    public static void setBetaEnv(boolean beta) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(beta ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "29959e11894227b33d1fe1556f80f225", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(beta ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "29959e11894227b33d1fe1556f80f225");
            return;
        }
        if (LubanDataManager.BETA != beta) {
            LubanDataManager.BETA = beta;
            // Goes through instance(), so calling this before init throws from the constructor.
            LubanService.instance().dataManager.forceUpdateAll();
        }
    }

    /**
     * Unlike most methods here, this has no PatchProxy check and accepts null, which turns notifyX
     * into a no-op.
     */
    public static void setHandler(Handler handler) {
        LubanService.statHandler = handler;
    }

    /**
     * When LogReportSwitcher reports the "luban" switch as off, this returns a fresh empty
     * JsonObject rather than null, so callers can read it without a null check.
     */
    @Override
    public JsonObject get(String module, Map<String, String> perParams) {
        if (PatchProxy.isSupport(new Object[]{module, perParams}, this, changeQuickRedirect, false, "ae14023ecdf1e6067e8682dc4ca39ef0", 4611686018427387904L)) {
            return (JsonObject) PatchProxy.accessDispatch(new Object[]{module, perParams}, this, changeQuickRedirect, false, "ae14023ecdf1e6067e8682dc4ca39ef0");
        }
        if (LogReportSwitcher.instance().isLogReport("luban", true)) {
            return dataManager.get(module, perParams);
        } else {
            return new JsonObject();
        }
    }

    /**
     * Posts an empty Message to statHandler after a 2000 ms delay; what that message triggers is
     * up to the handler's owner.
     */
    public static void notifyX() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e3c60ab3915f13683f217444070baa6e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e3c60ab3915f13683f217444070baa6e");
            return;
        }
        if (statHandler != null) {
            statHandler.sendMessageDelayed(Message.obtain(), 2000);
        }
    }

    /**
     * Only the exact name "appconfig" gets extra parameters, and only once a LubanAppConfig
     * callback exists; for example, if the city lookup returns "1", params becomes {cityid=1},
     * while any other module is passed null parameters.
     */
    @Override
    public JsonObject get(String module) {
        if (PatchProxy.isSupport(new Object[]{module}, this, changeQuickRedirect, false, "a9e72ad28bf28b7c40daa14c0a0139fb", 4611686018427387904L)) {
            return (JsonObject) PatchProxy.accessDispatch(new Object[]{module}, this, changeQuickRedirect, false, "a9e72ad28bf28b7c40daa14c0a0139fb");
        }
        Map<String, String> params = null;
        if (module != null && module.equals("appconfig") && LubanAppConfig.callback != null) {
            params = new HashMap<String, String>();
            params.put("cityid", LubanAppConfig.callback.getCityID());
        }
        return get(module, params);
    }

    /**
     * Unlike get, this returns nothing, so when the "luban" switch is off the call is simply
     * skipped.
     */
    public void update(String module, Map<String, String> perParams) {
        if (PatchProxy.isSupport(new Object[]{module, perParams}, this, changeQuickRedirect, false, "c8f7cf6a2097c6759287609591655441", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{module, perParams}, this, changeQuickRedirect, false, "c8f7cf6a2097c6759287609591655441");
            return;
        }
        if (LogReportSwitcher.instance().isLogReport("luban", true)) {
            dataManager.update(module, perParams);
        }
    }

    /**
     * Passes straight through to the data manager, with no LogReportSwitcher check.
     */
    public List<LubanModuleInfo> getAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e397cff19c7b7623f78d3295e09e7c7", 4611686018427387904L)) {
            return (List<LubanModuleInfo>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e397cff19c7b7623f78d3295e09e7c7");
        }
        return dataManager.getAll();
    }

    /**
     * Null module or listener is ignored; the same listener is never added twice for one module,
     * though it may be registered under several modules.
     */
    public void registerChangeListener(final String module, final LubanChangeListener listener) {
        if (PatchProxy.isSupport(new Object[]{module, listener}, this, changeQuickRedirect, false, "5dff8995bc7fb446c2c82ef72001034c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{module, listener}, this, changeQuickRedirect, false, "5dff8995bc7fb446c2c82ef72001034c");
            return;
        }
        if (listener == null || module == null) {
            return;
        }

        List<ILubanChangeListener> listeners = this.changeListeners.get(module);
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
            this.changeListeners.put(module, listeners);
        }

        // contains uses equals, so a listener that overrides equals is matched by that rule rather
        // than by identity.
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    /**
     * Removing a listener that was never registered, or one from a module that has no list, does
     * nothing; an emptied list stays in the map.
     */
    public void unregisterChangeLinsener(final String module, final LubanChangeListener listener) {
        if (PatchProxy.isSupport(new Object[]{module, listener}, this, changeQuickRedirect, false, "cc5c63c23e91ce9d751dbdb490f790f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{module, listener}, this, changeQuickRedirect, false, "cc5c63c23e91ce9d751dbdb490f790f1");
            return;
        }
        if (listener == null || module == null) {
            return;
        }

        List<ILubanChangeListener> listeners = this.changeListeners.get(module);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Same registration rules as registerChangeListener, but accepts any ILubanChangeListener and
     * shares the same per-module lists, so both kinds receive the dispatcher's events.
     */
    private void registerLinkerCallback(final String module, final ILubanChangeListener listener) {
        if (PatchProxy.isSupport(new Object[]{module, listener}, this, changeQuickRedirect, false, "46017edb9d7013da5c3c4cf6f2727ab5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{module, listener}, this, changeQuickRedirect, false, "46017edb9d7013da5c3c4cf6f2727ab5");
            return;
        }
        if (listener == null || module == null) {
            return;
        }

        List<ILubanChangeListener> listeners = this.changeListeners.get(module);
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
            this.changeListeners.put(module, listeners);
        }

        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    /**
     * Mirrors unregisterChangeLinsener for ILubanChangeListener instances, removing from the
     * shared per-module list.
     */
    private void unregisterLinkerCallback(final String module, final ILubanChangeListener listener) {
        if (PatchProxy.isSupport(new Object[]{module, listener}, this, changeQuickRedirect, false, "a4505d15d0cff43e715ca2a8dbdd83e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{module, listener}, this, changeQuickRedirect, false, "a4505d15d0cff43e715ca2a8dbdd83e2");
            return;
        }
        if (listener == null || module == null) {
            return;
        }

        List<ILubanChangeListener> listeners = this.changeListeners.get(module);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Delegates to LubanAppConfig rather than the data manager, so it does not pass through this
     * class's LogReportSwitcher check.
     */
    public <T> T getObj(Map<String, String> perParams, Class<T> type) {
        if (PatchProxy.isSupport(new Object[]{perParams, type}, this, changeQuickRedirect, false, "ed20213d2de803b9a9362a9a214d9f01", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{perParams, type}, this, changeQuickRedirect, false, "ed20213d2de803b9a9362a9a214d9f01");
        }
        return LubanAppConfig.instance().getObj(perParams, type);
    }

    public <T> T getObjSupportDefault(Map<String, String> perParams, Class<T> type) {
        if (PatchProxy.isSupport(new Object[]{perParams, type}, this, changeQuickRedirect, false, "2e28ea6890a124e84bf2b5901acdf781", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{perParams, type}, this, changeQuickRedirect, false, "2e28ea6890a124e84bf2b5901acdf781");
        }
        return LubanAppConfig.instance().getObjSupportDefault(perParams, type);
    }

    /**
     * Delegates to LubanAppConfig.getObjSupportDefault with only the type, and no per-call
     * parameters.
     */
    public <T> T getObjSupportDefault(Class<T> type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "ced404a1c85f3c1e044ac4153a5f8300", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "ced404a1c85f3c1e044ac4153a5f8300");
        }
        return LubanAppConfig.instance().getObjSupportDefault(type);
    }

    /**
     * Calls the same LubanAppConfig.getObjSupportDefault(type) as the method above, so both return
     * the same result for a given type.
     */
    public <T> T getObj(Class<T> type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "1bbd4324a59de08dbb73d805d381dfa0", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "1bbd4324a59de08dbb73d805d381dfa0");
        }
        return LubanAppConfig.instance().getObjSupportDefault(type);
    }

    /**
     * Passes the flag straight to the data manager; what changes in background mode is decided
     * there.
     */
    public void setBackgroundMode(boolean bgMode) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(bgMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "dfe89670bb77adb3d08d38503ee34239", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(bgMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "dfe89670bb77adb3d08d38503ee34239");
            return;
        }
        dataManager.setBackgroundMode(bgMode);
    }

    /**
     * Returns "appconfig" for any type without reading the class.
     */
    private <T> String getModule(Class<T> type) throws NoSuchFieldException, IllegalAccessException {
        return "appconfig";
    }
}
