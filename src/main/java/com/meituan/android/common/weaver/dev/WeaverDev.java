/*
 * Sets up developer debugging for the Weaver tracing hooks as one process-wide instance. init
 * builds that instance, which restores an FFPDebugConfig saved as JSON in CIPStorageCenter and
 * applies its tracer, debug-panel and verbose-log switches; the debug.ffp.open system property can
 * then turn further switches on. Grid display is handed to a bound SliceService through the ISlice
 * binder kept in mSlice, and the show, hide and update calls forward to it only once that
 * connection exists. The switches write shared globals (FFPDebugConfig.sConfig, Logger.sLogger,
 * FFPDebugger.debuger, Weaver.sTracer), and updateStorage saves the config for the next start.
 */
package com.meituan.android.common.weaver.dev;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.google.gson.Gson;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.weaver.dev.debugcenter.FFPDebugImpl;
import com.meituan.android.common.weaver.dev.debugcenter.ISlice;
import com.meituan.android.common.weaver.dev.debugcenter.SliceService;
import com.meituan.android.common.weaver.dev.tracer.ActivityCallbackTrace;
import com.meituan.android.common.weaver.dev.tracer.CloseableTracer;
import com.meituan.android.common.weaver.dev.tracer.ReflectHide;
import com.meituan.android.common.weaver.dev.tracer.SysTrace;
import com.meituan.android.common.weaver.impl.utils.FFPDebugger;
import com.meituan.android.common.weaver.impl.utils.Logger;
import com.meituan.android.common.weaver.interfaces.Weaver;
import com.meituan.android.common.weaver.interfaces.tracer.ITracer;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.PerfTraceAop;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Method;
import java.util.Map;

public class WeaverDev {

    /**
     * Static hook read by the PatchProxy.isSupport check at the top of most methods below; each
     * guarded method passes it with its own argument array and method key.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7827398191249698551L);
    }

    public static void withLog(boolean hasVerbose) {
        // The boolean is boxed as a Byte 1 or 0 so it fits the Object array given to PatchProxy;
        // if isSupport accepts the call, accessDispatch handles it and the body below is skipped.
        Object[] objArr = {new Byte(hasVerbose ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "92d2ced4db83f964a6c459c77b93a0e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "92d2ced4db83f964a6c459c77b93a0e2");
            return;
        }
        // The flag is always written, but a logger is only installed on true; withLog(false) after
        // withLog(true) clears logVerbose yet leaves LoggerImpl in Logger.sLogger, which is why
        // isWithLog checks both.
        FFPDebugConfig.sConfig.logVerbose = hasVerbose;
        if (hasVerbose) {
            Logger.sLogger = new LoggerImpl();
        }
    }

    public static void withDebugPanel(boolean hasDebug) {
        Object[] objArr = {new Byte(hasDebug ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8b68bc63c7457a5674e8d9fb73f62422", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8b68bc63c7457a5674e8d9fb73f62422");
            return;
        }
        // Only true has an effect: false keeps whatever FFPDebugger.debuger already holds.
        if (hasDebug) {
            FFPDebugger.debuger = new FFPDebugImpl();
        }
    }

    /**
     * Set once by init; volatile so the double-checked null test in init sees a fully built
     * instance from other threads.
     */
    public static volatile WeaverDev sWeaverDev = null;

    public static void init(@NonNull Context context) {
        // The unlocked test skips the class lock once the instance exists, and the second test
        // under the lock keeps two racing threads from both constructing, which would rerun all
        // the global setup in the constructor.
        if (sWeaverDev == null) {
            synchronized (WeaverDev.class) {
                if (sWeaverDev == null) {
                    sWeaverDev = new WeaverDev(context);
                }
            }
        }
    }

    /**
     * Application context when available, so the long-lived instance does not keep the caller's
     * Activity; falls back to the given context when getApplicationContext returns null.
     */
    public final Context mContext;
    public final CIPStorageCenter mStorage;

    public WeaverDev(Context context) {
        Context applicationContext = context.getApplicationContext();
        mContext = applicationContext == null ? context : applicationContext;
        // Shared static context for ReflectHide and ActivityCallbackTrace, set before the cached
        // config is applied.
        ReflectHide.context = mContext;
        ActivityCallbackTrace.context = mContext;
        mStorage = CIPStorageCenter.instance(mContext, "weaver-dev");
        // Reads the JSON written by updateStorage under KEY_DEBUG; the default is used when
        // nothing has been saved.
        String json = mStorage.getString(KEY_DEBUG, "");
        System.out.println("FFP:cache config: " + json);
        try {
            FFPDebugConfig userConfig = new Gson().fromJson(json, FFPDebugConfig.class);
            // When the parse yields null, the defaults in FFPDebugConfig.sConfig stay untouched
            // and none of the switches below run.
            if (userConfig != null) {
                FFPDebugConfig.sConfig = userConfig;
                // Only the value "sys" restores a tracer; any other tracker value is cleared to
                // null, so it is neither applied nor written back by a later updateStorage.
                if ("sys".equals(FFPDebugConfig.sConfig.tracker)) {
                    changeTracer(new SysTrace());
                } else {
                    FFPDebugConfig.sConfig.tracker = null;
                }
                // Either of the two flags turns on the debug panel.
                if (userConfig.showForeground || userConfig.blankDebug) {
                    withDebugPanel(true);
                }
                if (userConfig.logVerbose) {
                    withLog(true);
                }
                // Settings.canDrawOverlays exists from API 23 (M); on older versions, or without
                // overlay permission, the grid is not shown from here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.canDrawOverlays(context)) {
                        // 开始18宫格显示
                        show18Grid();
                    }
                }
            }
        } catch (Throwable e) {
            // Any parse or setup failure is swallowed so init still completes; settings applied
            // before the failure stay in effect, and Horn setup and the system-property check
            // below still run.
            e.printStackTrace();
        }
        Horn.debug(mContext, "ffp-dev", true);
        Horn.preload("ffp-dev");
        // Runs after the cached config, so the system property can only turn more switches on,
        // never off.
        checkSystemProperties();
    }

    private void checkSystemProperties() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "28e4f1f9994d978f4bef18094b2dd6db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "28e4f1f9994d978f4bef18094b2dd6db");
            return;
        }
        // Example: with debug.ffp.open unset, getSystemProperties returns "0", open is false and
        // nothing changes; only the exact string "1" enables the block.
        boolean open = "1".equals(getSystemProperties("debug.ffp.open", "0"));
        if (open) {
            // withDebugPanel installs FFPDebugImpl before the two FFPDebugger setters are reached.
            withDebugPanel(true);
            FFPDebugger.getFFPDebugger().setFullSample(true);
            FFPDebugger.getFFPDebugger().setCorrectFFP(true);
            withLog(true);
        }
        Logger.getLogger().d("checkSystemProperties: open=", open);
    }

    private String getSystemProperties(String key, String def) {
        Object[] objArr = {key, def};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "1b78907a99872fab6b1c1401f2d49a87", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "1b78907a99872fab6b1c1401f2d49a87");
        }
        String open;
        try {
            // android.os.SystemProperties is not part of the public SDK, so it is reached by
            // reflection; get is static, hence the null receiver in invoke.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            open = (String) get.invoke(null, key, def);
        } catch (Throwable e) {
            // Any failure, such as the class or method not being found or the call being refused,
            // falls back to def.
            open = def;
        }
        return open;
    }

    /**
     * Storage key shared by the constructor's read and updateStorage's write; it is a mutable
     * static, so changing it redirects both.
     */
    public static String KEY_DEBUG = "debug";

    public final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.getLogger().d("onServiceConnected ", name);
            // The binder is wrapped as ISlice and shown at once, so the show18Grid call that
            // started the bind takes effect when the connection arrives.
            mSlice = ISlice.Stub.asInterface(service);
            try {
                mSlice.show();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.getLogger().d("onServiceDisconnected ", name);
            // Clearing mSlice makes the forwarding methods drop their calls and makes the next
            // show18Grid bind again.
            mSlice = null;
        }
    };

    private void connectionSlice() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "d0afee2ea0bffc5fad81280401d70713", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d0afee2ea0bffc5fad81280401d70713");
            return;
        }
        Logger.getLogger().d("connectionSlice");
        // Toast.makeText needs a Looper on the calling thread; preparing one lets this run from a
        // background thread without throwing.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        Toast.makeText(mContext, "服务启动中", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(mContext, SliceService.class);
        // BIND_AUTO_CREATE starts SliceService if it is not running; the result arrives later in
        // mServiceConnection, so mSlice is still null when this returns.
        mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Remote grid interface; null until onServiceConnected and again after onServiceDisconnected.
     * Each forwarding method below checks it and silently drops the call when null.
     */
    public ISlice mSlice;

    public void show18Grid() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "3c35120074010d2d6c38bdb868c86b6c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3c35120074010d2d6c38bdb868c86b6c");
            return;
        }
        Logger.getLogger().d("show18Grid");
        // The first call binds and shows asynchronously; later calls show directly over the
        // existing binder. A second call before the connection arrives binds again.
        if (mSlice == null) {
            connectionSlice();
        } else {
            try {
                mSlice.show();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void hide18Grid() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "5d6d4f6ea52b734f5a1f1e046f3c1795", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5d6d4f6ea52b734f5a1f1e046f3c1795");
            return;
        }
        // Nothing happens when not connected, and the service binding is kept.
        if (mSlice != null) {
            try {
                mSlice.hide();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void onStart(long launchTime) {
        Object[] objArr = {new Long(launchTime)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "26a0284eae9ab156a4ad4b23f44a33f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "26a0284eae9ab156a4ad4b23f44a33f4");
            return;
        }
        // Launch times reported before the connection exists are dropped, not queued.
        if (mSlice != null) {
            try {
                mSlice.updateStartEvent(launchTime);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void updateGrids(int id, boolean isComplete) {
        // No PatchProxy check here, unlike most methods; the call is forwarded as is and dropped
        // when mSlice is null.
        if (mSlice != null) {
            try {
                mSlice.updateGrids(id, isComplete);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void update18Grids(int s1, int s2, int s3, int s4, int n1) {
        // Same rule as updateGrids: the five values go to the service unchanged, or are dropped
        // when disconnected.
        if (mSlice != null) {
            try {
                mSlice.update18Grids(s1, s2, s3, s4, n1);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isWithLog() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "d45968d13bd84a3dbd607d5bccbd55c7", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "d45968d13bd84a3dbd607d5bccbd55c7");
        }
        // Example: logVerbose true with no logger installed gives false; both must hold.
        return FFPDebugConfig.sConfig.logVerbose && Logger.sLogger != null;
    }

    public void updateStorage() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "8092cf9aa8bd622ae3c55e9b871af5a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8092cf9aa8bd622ae3c55e9b871af5a2");
            return;
        }
        // Serializes the whole current FFPDebugConfig.sConfig with Gson, which the constructor
        // reads back on the next init.
        mStorage.setString(KEY_DEBUG, new Gson().toJson(FFPDebugConfig.sConfig));
    }


    /**
     * synchronized on the instance so two switches cannot interleave their close and start steps.
     */
    public synchronized void changeTracer(ITracer tracer) {
        Object[] objArr = {tracer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "4f2bb03e802052ade41c5bf452ed5292", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "4f2bb03e802052ade41c5bf452ed5292");
            return;
        }
        // The outgoing tracer is closed before the new one starts; if the same CloseableTracer is
        // passed again, it is closed and then started again.
        if (Weaver.sTracer instanceof CloseableTracer) {
            ((CloseableTracer) Weaver.sTracer).close();
        }
        if (tracer instanceof CloseableTracer) {
            ((CloseableTracer) tracer).start();
        }
        // Published last, so Weaver.sTracer still points to the closed old tracer while the new
        // one starts.
        Weaver.sTracer = tracer;
    }

    public static boolean isSysTrace() {
        // True after changeTracer(new SysTrace()), such as the one the constructor runs for
        // tracker "sys".
        return Weaver.sTracer instanceof SysTrace;
    }

    public static void devChangeSample() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
                "38926dc83c1e226b40996c08e6f3c1cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "38926dc83c1e226b40996c08e6f3c1cd");
            return;
        }
        // Assigned directly rather than through changeTracer, so no close or start runs on either
        // tracer. Synchronous sections map to PerfTraceAop span push and pop, and instants map to
        // markPerfEvent. The async and counter calls do nothing.
        Weaver.sTracer = new ITracer() {
            @Override
            public final void beginSection(@NonNull String funcName) {
                PerfTraceAop.pushPerfSpan(this, funcName);
            }

            @Override
            public final void endSection() {
                PerfTraceAop.popPerfSpan(this);
            }

            @Override
            public final void endSection(@NonNull Map<String, Object> map) {
                PerfTraceAop.popPerfSpanWithArgs(this, map);
            }

            @Override
            public final void asyncBeginSection(@NonNull String tag) {

            }

            @Override
            public final void asyncEndSection(@NonNull String tag) {

            }

            @Override
            public final void traceInstant(@NonNull String tag) {
                PerfTraceAop.markPerfEvent(this, tag);
            }

            @Override
            public final void setCounter(@NonNull String name, long value) {

            }
        };
        // Full sampling is turned on alongside the tracer switch.
        FFPDebugger.getFFPDebugger().setFullSample(true);
        // The config is saved only when init has already built the instance; before that nothing
        // is saved.
        if (sWeaverDev != null) {
            sWeaverDev.updateStorage();
        }
    }
}
