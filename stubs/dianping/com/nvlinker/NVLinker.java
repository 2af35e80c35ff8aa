/*
 * Stand-in for the maker's NVLinker library (package dianping.com.nvlinker, not served by any
 * registry), written from the project's callers. NVLinker is the switchboard through which the
 * maker's libraries (Logan, Luban, the network monitor, MQuic) reach the host app: its identity
 * (context, app id, unionid, city), its foreground/background state, and the app's own services:
 * remote config (Horn), module config (Luban) and the monitor service. The services are found
 * at run time by class name, so a library linked without them simply gets null; the Quakerbird log
 * collector is not part of this build, so getQuakerbird() is always null.
 */
package dianping.com.nvlinker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import dianping.com.nvlinker.stub.IHorn;
import dianping.com.nvlinker.stub.IHornCallback;
import dianping.com.nvlinker.stub.ILuban;
import dianping.com.nvlinker.stub.ILubanChangeListener;
import dianping.com.nvlinker.stub.IMonitorService;
import dianping.com.nvlinker.stub.IQuakerbird;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NVLinker {

    /**
     * Supplies the values that change while the app runs.
     */
    public interface ILikner {
        String getUnionID();

        String getCityID();
    }

    /**
     * Told when the app goes to the background (true) or comes back (false).
     */
    public interface AppBackgroundStateListener {
        void onBackgroundStateChanged(boolean background);
    }

    private static final String HORN = "com.meituan.android.common.horn.Horn";
    private static final String HORN_CALLBACK = "com.meituan.android.common.horn.HornCallback";
    private static final String LUBAN = "com.dianping.luban.LubanService";
    private static final String NV_GLOBAL = "com.dianping.nvnetwork.NVGlobal";

    private static volatile boolean init;
    private static Context context;
    private static int appId;
    private static ILikner linker;
    private static final List<AppBackgroundStateListener> backgroundListeners = new CopyOnWriteArrayList<>();
    private static int startedActivities;
    private static volatile IHorn horn;

    public static synchronized void init(Context context, int appId, String buildId, String appVersion, ILikner linker) {
        if (init || context == null) {
            return;
        }
        Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        NVLinker.context = app;
        NVLinker.appId = appId;
        NVLinker.linker = linker;
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(new BackgroundTracker());
        }
        init = true;
    }

    public static boolean isLinkerInit() {
        return init;
    }

    public static Context getContext() {
        return context;
    }

    public static int getAppID() {
        return appId;
    }

    public static String getUnionID() {
        ILikner l = linker;
        return l == null ? null : l.getUnionID();
    }

    public static String getCityID() {
        ILikner l = linker;
        return l == null ? null : l.getCityID();
    }

    public static URL obtainURL(String url) throws MalformedURLException {
        return new URL(url);
    }

    public static void registerBackgroundStateListener(AppBackgroundStateListener listener) {
        if (listener != null && !backgroundListeners.contains(listener)) {
            backgroundListeners.add(listener);
        }
    }

    /**
     * The app's Horn client, or null when Horn is not in the app.
     */
    public static IHorn getHorn() {
        if (horn == null) {
            try {
                final Class<?> hornClass = Class.forName(HORN);
                final Class<?> callbackClass = Class.forName(HORN_CALLBACK);
                final Method register = hornClass.getMethod("register", String.class, callbackClass);
                final Method accessCache = hornClass.getMethod("accessCache", String.class);
                horn = new IHorn() {
                    @Override
                    public void register(String type, final IHornCallback callback) {
                        Object hornCallback = Proxy.newProxyInstance(callbackClass.getClassLoader(),
                                new Class<?>[]{callbackClass}, new InvocationHandler() {
                                    @Override
                                    public Object invoke(Object proxy, Method method, Object[] args) {
                                        if ("onChanged".equals(method.getName()) && args != null && args.length == 2) {
                                            callback.onChanged((Boolean) args[0], (String) args[1]);
                                            return null;
                                        }
                                        if ("equals".equals(method.getName())) {
                                            return proxy == args[0];
                                        }
                                        if ("hashCode".equals(method.getName())) {
                                            return System.identityHashCode(proxy);
                                        }
                                        return "toString".equals(method.getName()) ? "HornCallback(" + callback + ")" : null;
                                    }
                                });
                        try {
                            register.invoke(null, type, hornCallback);
                        } catch (Exception e) {
                            throw new IllegalStateException("Horn.register failed", e);
                        }
                    }

                    @Override
                    public String accessCache(String type) {
                        try {
                            return (String) accessCache.invoke(null, type);
                        } catch (Exception e) {
                            return null;
                        }
                    }
                };
            } catch (Exception e) {
                return null;
            }
        }
        return horn;
    }

    /**
     * The app's Luban module config (set up from this linker on first use), or null when Luban is
     * not in the app or the linker is not initialised.
     */
    public static ILuban getLuban() {
        Object luban = invokeStatic(LUBAN, "obtain");
        return luban instanceof ILuban ? (ILuban) luban : null;
    }

    public static void registerLubanCallback(String module, ILubanChangeListener listener) {
        Object luban = invokeStatic(LUBAN, "obtain");
        if (luban == null) {
            return;
        }
        try {
            Method register = luban.getClass().getDeclaredMethod("registerLinkerCallback", String.class, ILubanChangeListener.class);
            register.setAccessible(true);
            register.invoke(luban, module, listener);
        } catch (Exception e) {
            // a Luban without linker callbacks: the module is read again on the next get
        }
    }

    /**
     * The network library's monitor service for this app (one that keeps nothing until the
     * library is initialised), or null when that library is not in the app.
     */
    public static IMonitorService getMonitor() {
        final Object monitor = invokeStatic(NV_GLOBAL, "monitorService");
        if (monitor == null) {
            return null;
        }
        return new IMonitorService() {
            @Override
            public void pv4(long time, String command, int network, int tunnel, int code, int requestBytes,
                            int responseBytes, int responseTime, String ip, String extend) {
                call("pv4", new Class<?>[]{long.class, String.class, int.class, int.class, int.class, int.class,
                                int.class, int.class, String.class, String.class},
                        time, command, network, tunnel, code, requestBytes, responseBytes, responseTime, ip, extend);
            }

            @Override
            public void pv4(long time, String command, int network, int tunnel, int code, int requestBytes,
                            int responseBytes, int responseTime, String ip, String extend, int sampleRate) {
                call("pv4", new Class<?>[]{long.class, String.class, int.class, int.class, int.class, int.class,
                                int.class, int.class, String.class, String.class, int.class},
                        time, command, network, tunnel, code, requestBytes, responseBytes, responseTime, ip, extend, sampleRate);
            }

            private void call(String name, Class<?>[] types, Object... args) {
                try {
                    monitor.getClass().getMethod(name, types).invoke(monitor, args);
                } catch (Exception e) {
                    // a report that cannot be made is dropped, as the monitor itself would
                }
            }
        };
    }

    /**
     * The Quakerbird log collector; it is not part of this build.
     */
    public static IQuakerbird getQuakerbird() {
        return null;
    }

    private static Object invokeStatic(String className, String methodName) {
        try {
            Method method = Class.forName(className).getDeclaredMethod(methodName);
            method.setAccessible(true);
            return method.invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Counts started activities; the app is in the background while none is started.
     */
    private static final class BackgroundTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            if (startedActivities++ == 0) {
                notifyBackground(false);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (startedActivities > 0 && --startedActivities == 0) {
                notifyBackground(true);
            }
        }

        private void notifyBackground(boolean background) {
            for (AppBackgroundStateListener listener : backgroundListeners) {
                listener.onBackgroundStateChanged(background);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
