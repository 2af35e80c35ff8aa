/*
 * Records how one activity launch proceeds on the calling thread. onStart puts a new record in a
 * ThreadLocal. Hooks along the launch path then add timestamped steps and descriptive tags to that
 * record. onEnd stamps the final step, marks the launch complete, hands the record to registered
 * listeners on a single background thread and clears the ThreadLocal. Most public hooks return
 * early while the static enable flag is false, and the step and tag helpers ignore calls when no
 * record is open on the current thread. MtInstrumentationProxy wraps an MTInstrumentation,
 * brackets each execStartActivity overload with begin and end steps named after the wrapped class,
 * and forwards every other call unchanged.
 */
package com.sankuai.meituan.arbiter.hook;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.UiAutomation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.PersistableBundle;
import android.os.UserHandle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public class StartActivityRecord {


    /**
     * Static redirect slot read by every PatchProxy.isSupport check in this class; when that check
     * returns true, the call goes through PatchProxy.accessDispatch and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7416923701874371275L);
    }

    /**
     * Process-wide, not per thread: getAndSet(false) yields true exactly once, so only the first
     * record opened by onStart after class load gets first=true, whichever thread opens it.
     */
    public static final AtomicBoolean first = new AtomicBoolean(true);

    /**
     * Single worker thread, so listener callbacks run off the launching thread and in the order
     * notifyListeners submitted them.
     */
    public static final ExecutorService executorService = Jarvis.newSingleThreadExecutor("StartActivityRecord");

    public interface StartActivityRecordListener {
        void onStartActivityRecord(StartActivityRecord record);
    }

    /**
     * Step name mapped to wall-clock millis. Insertion order is kept, so steps read back in the
     * order they first happened; a repeated name keeps its first position but its time is
     * overwritten.
     */
    public final Map<String, Long> steps = new LinkedHashMap<>();

    /**
     * Free-form tags written through addTag; getTags copies them and adds success and failReasons
     * on top.
     */
    public final Map<String, Object> tags = new HashMap<>();

    /**
     * Holds the open record for the launch in progress on each thread; onStart sets it, and onEnd
     * or the next onStart clears it.
     */
    public static final ThreadLocal<StartActivityRecord> recordThreadLocal = new ThreadLocal<>();

    /**
     * Backed by a ConcurrentHashMap, so the executor can iterate while registerListener adds
     * entries; registering the same listener twice keeps one entry.
     */
    public static final Set<StartActivityRecordListener> listeners = Collections.newSetFromMap(new ConcurrentHashMap<StartActivityRecordListener, Boolean>());

    /**
     * start is set when the "InstrumentationProxy.execStartActivity_b" step is recorded and end
     * when the matching "_e" step is; each stays 0 until its step is recorded.
     */
    public long start;
    public long end;

    /**
     * Stays true unless onFail runs while this record is open; failReasons keeps every reason in
     * call order.
     */
    public boolean success = true;
    public List<String> failReasons = new ArrayList<>();


    /**
     * Returns a read-only view rather than a copy, so steps added to this record later still show
     * through; it is empty while recording is disabled.
     */
    public Map<String, Long> getSteps() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "41cc71e99b3468ec28991b087fde76f3", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "41cc71e99b3468ec28991b087fde76f3");
        }
        if (!enable) {
            return Collections.emptyMap();
        }
        return Collections.unmodifiableMap(steps);
    }

    /**
     * Builds a fresh map on each call; success and failReasons are written last, so they replace
     * any tag of the same name, e.g. addTag("success", "x") still reads back as the boolean field.
     */
    public Map<String, Object> getTags() {
        if (!enable) {
            return Collections.emptyMap();
        }
        Map<String, Object> tags = new HashMap<>(this.tags);
        tags.put("success", success);
        tags.put("failReasons", failReasons);
        return Collections.unmodifiableMap(tags);
    }

    /**
     * Plain difference of the two stamped times, e.g. begin at 1000 and end at 1250 gives 250.
     */
    public long getCostMillis() {
        if (!enable) {
            return 0;
        }
        return end - start;
    }

    /**
     * Calls made while disabled and null listeners are ignored; a listener added later only
     * receives records notified after it was added.
     */
    public static void registerListener(StartActivityRecordListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, null, changeQuickRedirect, true, "2cee43a9697f547d186ab6bab5ff925d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, null, changeQuickRedirect, true, "2cee43a9697f547d186ab6bab5ff925d");
        } else if (!enable || listener == null) {

        } else {
            listeners.add(listener);
        }
    }

    //入口
    public static void onStart(Context context, String threadName, Intent intent) {
        // Entry point of a launch; when a patch redirect handles the call, no record is opened.
        if (PatchProxy.isSupport(new Object[]{context, threadName, intent}, null, changeQuickRedirect, true, "404d70e28bde88e194349e02d75c2ef3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, threadName, intent}, null, changeQuickRedirect, true, "404d70e28bde88e194349e02d75c2ef3");
            return;
        } else if (!enable) {
            return;
        }

        // A record still open here means the earlier launch on this thread never reached onEnd, so
        // it is tagged fullStart=false, handed to listeners and dropped before the new one starts.
        if (recordThreadLocal.get() != null) {
            addTag("fullStart", false);
            notifyListeners();
            recordThreadLocal.remove();
        }
        // The record must be in the ThreadLocal before the first onStep or addTag call, because
        // both write only to the record they find there.
        StartActivityRecord record = new StartActivityRecord();
        recordThreadLocal.set(record);

        // onStep recognises this exact step name and sets start from it.
        onStep("InstrumentationProxy.execStartActivity_b");
        if (context != null) {
            addTag("who", context.getClass().getName());
            // The fragment lookup runs only for support FragmentActivity callers. Any Throwable it
            // raises is swallowed and the fragmentName tag is left unset.
            if (context instanceof FragmentActivity) {
                try {
                    addTag("fragmentName", getFragmentName((FragmentActivity) context));
                } catch (Throwable e) {
                }
            }
        }
        // True only when the hook runs on the main looper's thread.
        addTag("mainThread", Looper.getMainLooper().getThread() == Thread.currentThread());
        addTag("threadName", threadName);
        // Target as the caller passed it; onImplStart later stores finalTarget using the same
        // rules, so the two can be compared.
        addTag("originTarget", getTarget(intent));
        addTag("first", first.getAndSet(false));
    }

    private static String getFragmentName(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "fa504ded96a9a53f8a72848ed5191b59", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "fa504ded96a9a53f8a72848ed5191b59");
        }
        // Returns the string "null", not a null reference, in four cases: off the main thread,
        // with no fragment manager, with no fragments, or when none is visible. Otherwise it
        // returns the class name of the first visible fragment in getFragments order.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            return "null";
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager == null) {
            return "null";
        } else {
            List<Fragment> fragments = manager.getFragments();
            if (fragments == null || fragments.isEmpty()) {
                return "null";
            } else {
                for (Fragment fragment : fragments) {
                    if (fragment != null && fragment.isVisible()) {
                        return fragment.getClass().getName();
                    }
                }
            }
        }
        return "null";
    }

    public static void onInstrumentationStart(MTInstrumentation instrumentation) {
        if (PatchProxy.isSupport(new Object[]{instrumentation}, null, changeQuickRedirect, true, "40ab0341f8150579886a4d9aa209e1ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{instrumentation}, null, changeQuickRedirect, true, "40ab0341f8150579886a4d9aa209e1ce");
            return;
        } else if (!enable || instrumentation == null) {
            return;
        }
        // The step name is the runtime class name plus "_b", so different instrumentation classes
        // get separate steps; two instances of the same class share one key, and the later write
        // wins.
        onStep(instrumentation.getClass().getName() + ".execStartActivity_b");
    }

    public static void onInstrumentationEnd(MTInstrumentation instrumentation) {
        if (PatchProxy.isSupport(new Object[]{instrumentation}, null, changeQuickRedirect, true, "12a09a9aa629b4667d39a1b68576e746", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{instrumentation}, null, changeQuickRedirect, true, "12a09a9aa629b4667d39a1b68576e746");
            return;
        } else if (!enable || instrumentation == null) {
            return;
        }
        // Pairs with the "_b" step of the same class; that class's call took the "_e" time minus
        // the "_b" time.
        onStep(instrumentation.getClass().getName() + ".execStartActivity_e");
    }

    public static void onPageRouteHandlerStart(String id) {
        if (PatchProxy.isSupport(new Object[]{id}, null, changeQuickRedirect, true, "311f0f8bfb876c84347564c2c4dfb9e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{id}, null, changeQuickRedirect, true, "311f0f8bfb876c84347564c2c4dfb9e1");
            return;
        } else if (!enable) {
            return;
        }
        // Brackets a route handler's processIntent with id-prefixed "_b" and "_e" steps; the same
        // id used twice overwrites the earlier times.
        onStep(id + ".processIntent_b");
    }

    public static void onPageRouteHandlerEnd(String id) {
        if (PatchProxy.isSupport(new Object[]{id}, null, changeQuickRedirect, true, "fc5edc3ee4389e56a9a899a237a50a22", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{id}, null, changeQuickRedirect, true, "fc5edc3ee4389e56a9a899a237a50a22");
            return;
        } else if (!enable) {
            return;
        }
        onStep(id + ".processIntent_e");
    }

    public static void onPageRouteHandlerRegisterStart(String id) {
        if (PatchProxy.isSupport(new Object[]{id}, null, changeQuickRedirect, true, "39d76e83322162c672e042465156671c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{id}, null, changeQuickRedirect, true, "39d76e83322162c672e042465156671c");
            return;
        } else if (!enable) {
            return;
        }
        // Same bracketing as the processIntent steps, but around uriWithoutQueryFilter for the
        // given id.
        onStep(id + ".uriWithoutQueryFilter_b");
    }

    public static void onPageRouteHandlerRegisterEnd(String id) {
        if (PatchProxy.isSupport(new Object[]{id}, null, changeQuickRedirect, true, "ee8d1648a6b3bd25d2a5de883a87bce9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{id}, null, changeQuickRedirect, true, "ee8d1648a6b3bd25d2a5de883a87bce9");
            return;
        } else if (!enable) {
            return;
        }
        onStep(id + ".uriWithoutQueryFilter_e");
    }

    /**
     * Volatile, so a toggle made on one thread is seen by hooks running on others; it defaults to
     * false, so nothing is recorded until enable(true) is called.
     */
    public static volatile boolean enable = false;

    public static void enable(boolean sEnable) {
        enable = sEnable;
    }

    public static boolean enable() {
        return enable;
    }

    public static void onImplStart(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, null, changeQuickRedirect, true, "dada20f5dc04c32701c0e9d9c2257789", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent}, null, changeQuickRedirect, true, "dada20f5dc04c32701c0e9d9c2257789");
            return;
        } else if (!enable) {
            return;
        }
        // Uses the same priority as originTarget; if this runs more than once, only the last value
        // is kept.
        addTag("finalTarget", getTarget(intent));
    }

    public static void onFail(String reason) {
        if (!enable) {
            return;
        }
        // Failures are attached only to the record open on this thread; without one they are
        // dropped, and each further failure appends another reason.
        StartActivityRecord record = recordThreadLocal.get();
        if (record == null) {
            return;
        }
        record.success = false;
        record.failReasons.add(reason);
    }

    public static void onEnd() {
        if (!enable) {
            return;
        }
        // Order matters: the end step and fullStart tag must be written before notifyListeners
        // reads the record, and remove comes last because notifyListeners looks the record up
        // through the ThreadLocal. Without an open record, every step here except remove returns
        // early.
        onStep("InstrumentationProxy.execStartActivity_e");
        addTag("fullStart", true);
        notifyListeners();
        recordThreadLocal.remove();
    }


    private static void onStep(String step) {
        if (PatchProxy.isSupport(new Object[]{step}, null, changeQuickRedirect, true, "52d6787b79ded1d1293c854a969f45f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{step}, null, changeQuickRedirect, true, "52d6787b79ded1d1293c854a969f45f0");
            return;
        }
        // Steps reported on a thread with no open record are dropped silently.
        StartActivityRecord record = recordThreadLocal.get();
        if (record == null) {
            return;
        }
        // Wall-clock time, so the costs computed from these values follow any system clock change
        // made during the launch.
        long now = System.currentTimeMillis();
        record.steps.put(step, now);

        if ("InstrumentationProxy.execStartActivity_b".equals(step)) {
            record.start = now;
        }


        if ("InstrumentationProxy.execStartActivity_e".equals(step)) {
            record.end = now;
            // The end time is also copied into tags under the same name, so it appears in getTags
            // as well as in getSteps.
            record.tags.put("InstrumentationProxy.execStartActivity_e", now);
        }
    }


    /**
     * Does not check enable itself; it relies on no record being open while recording is disabled.
     * A repeated key replaces the earlier value.
     */
    public static void addTag(String key, Object object) {
        StartActivityRecord record = recordThreadLocal.get();
        if (record == null) {
            return;
        }
        record.tags.put(key, object);
    }

    private static String getTarget(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, null, changeQuickRedirect, true, "de97e87aca85608dbbd494a3cd24295b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{intent}, null, changeQuickRedirect, true, "de97e87aca85608dbbd494a3cd24295b");
        }
        // Priority is component class name, then a non-empty data string, then the action, which
        // may be null. For example, an intent with both a component and data yields the class
        // name.
        if (intent == null) {
            return "null";
        }
        if (intent.getComponent() != null) {
            return intent.getComponent().getClassName();
        }
        String dataString = intent.getDataString();
        if (!TextUtils.isEmpty(dataString)) {
            return dataString;
        }
        return intent.getAction();
    }


    private static void notifyListeners() {
        // Checked first so that no record lookup or task is created when nobody is listening.
        if (listeners.isEmpty()) {
            return;
        }
        // Captured into a final local because the runnable runs later on the executor thread,
        // where this ThreadLocal holds nothing, and because callers clear it right after this
        // returns.
        final StartActivityRecord record = recordThreadLocal.get();
        if (record == null) {
            return;
        }
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Every listener gets the same record instance; an exception thrown by one
                // listener ends the loop, so later listeners do not see that record.
                for (StartActivityRecordListener listener : listeners) {
                    listener.onStartActivityRecord(record);
                }
            }
        });
    }


    /**
     * 对instrumentation进行包装
     */
    public static MTInstrumentation wrap(MTInstrumentation base) {
        // Keeps one proxy per thread and reuses it: each call replaces that proxy's base and
        // returns the same object, so two wraps on one thread give one instance pointing at the
        // later base.
        if (PatchProxy.isSupport(new Object[]{base}, null, changeQuickRedirect, true, "6b02d58d520d74916d1cc13722bd859d", 4611686018427387904L)) {
            return (MTInstrumentation) PatchProxy.accessDispatch(new Object[]{base}, null, changeQuickRedirect, true, "6b02d58d520d74916d1cc13722bd859d");
        }
        if (mtInstrumentationProxyThreadLocal.get() == null) {
            mtInstrumentationProxyThreadLocal.set(new MtInstrumentationProxy());
        }
        return mtInstrumentationProxyThreadLocal.get().setBase(base);
    }

    public static final ThreadLocal<MtInstrumentationProxy> mtInstrumentationProxyThreadLocal = new ThreadLocal<>();

    /**
     * Delegating MTInstrumentation. The execStartActivity overloads record begin and end steps
     * around the wrapped call; all other overrides forward to base unchanged.
     */
    static class MtInstrumentationProxy extends MTInstrumentation {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Must be set through setBase before any override runs, since every override dereferences
         * it.
         */
        public MTInstrumentation base;

        public MtInstrumentationProxy() {
        }

        /**
         * Returns this so that wrap can set the base and hand back the proxy in one expression.
         */
        public MTInstrumentation setBase(MTInstrumentation base) {
            this.base = base;
            return this;
        }

        @Override
        public MTInstrumentation getNext() {
            // Reports base's next link rather than itself, so the proxy adds no separate link when
            // the chain is walked.
            return base.getNext();
        }

        @Override
        public void setNext(MTInstrumentation next) {
            if (PatchProxy.isSupport(new Object[]{next}, this, changeQuickRedirect, false, "e589c64867d6a39de8d2041c050b21f8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{next}, this, changeQuickRedirect, false, "e589c64867d6a39de8d2041c050b21f8");
                return;
            }
            base.setNext(next);
        }

        @Override
        public Instrumentation.ActivityResult execStartActivity(
                Context who, IBinder contextThread, IBinder token, Activity target,
                Intent intent, int requestCode) {
            // base is read once into a local, so the begin step, the call and the end step use the
            // same instance even if setBase runs again on this thread during the call. If the
            // wrapped call throws, the end step is not recorded.
            MTInstrumentation b = this.base;
            onInstrumentationStart(b);
            Instrumentation.ActivityResult result = b.execStartActivity(who, contextThread, token, target, intent, requestCode);
            onInstrumentationEnd(b);
            return result;
        }

        @Override
        public Instrumentation.ActivityResult execStartActivity(
                Context who, IBinder contextThread, IBinder token, android.app.Fragment target,
                Intent intent, int requestCode) {
            // Same bracketing as the Activity overload, for launches from a platform Fragment.
            MTInstrumentation b = this.base;
            onInstrumentationStart(b);
            Instrumentation.ActivityResult result = b.execStartActivity(who, contextThread, token, target, intent, requestCode);
            onInstrumentationEnd(b);
            return result;
        }

        @Override
        public Instrumentation.ActivityResult execStartActivity(
                Context who, IBinder contextThread, IBinder token, Activity target,
                Intent intent, int requestCode, Bundle options) {
            // Options-carrying variant; the step names match the other overloads, so whichever
            // overload runs fills the same two keys.
            MTInstrumentation b = this.base;
            onInstrumentationStart(b);
            Instrumentation.ActivityResult result = b.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
            onInstrumentationEnd(b);
            return result;
        }

        @Override
        public Instrumentation.ActivityResult execStartActivity(
                Context who, IBinder contextThread, IBinder token, android.app.Fragment target,
                Intent intent, int requestCode, Bundle options) {
            MTInstrumentation b = this.base;
            onInstrumentationStart(b);
            Instrumentation.ActivityResult result = b.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
            onInstrumentationEnd(b);
            return result;
        }

        @Override
        public Instrumentation.ActivityResult execStartActivity(
                Context who, IBinder contextThread, IBinder token, Activity target,
                Intent intent, int requestCode, Bundle options, UserHandle user) {
            // UserHandle variant, bracketed the same way; steps land only if a record is open on
            // this thread.
            MTInstrumentation b = this.base;
            onInstrumentationStart(b);
            Instrumentation.ActivityResult result = b.execStartActivity(who, contextThread, token, target, intent, requestCode, options, user);
            onInstrumentationEnd(b);
            return result;
        }

        @Override
        public Instrumentation.ActivityResult execStartActivity(
                Context who, IBinder contextThread, IBinder token, String target,
                Intent intent, int requestCode, Bundle options, UserHandle user) {
            // String-target variants bracket the call the same way as the Activity and Fragment
            // ones.
            MTInstrumentation b = this.base;
            onInstrumentationStart(b);
            Instrumentation.ActivityResult result = b.execStartActivity(who, contextThread, token, target, intent, requestCode, options, user);
            onInstrumentationEnd(b);
            return result;
        }

        @Override
        public Instrumentation.ActivityResult execStartActivity(
                Context who, IBinder contextThread, IBinder token, String target,
                Intent intent, int requestCode, Bundle options) {
            MTInstrumentation b = this.base;
            onInstrumentationStart(b);
            Instrumentation.ActivityResult result = b.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
            onInstrumentationEnd(b);
            return result;
        }

        @Override
        public Activity newActivity(Class<?> clazz, Context context, IBinder token, Application application, Intent intent, ActivityInfo info, CharSequence title, Activity parent, String id, Object lastNonConfigurationInstance) throws InstantiationException, IllegalAccessException {
            // Activity creation is forwarded untimed; only launch requests are recorded.
            return base.newActivity(clazz, context, token, application, intent, info, title, parent, id, lastNonConfigurationInstance);
        }

        @Override
        public Activity newActivity(ClassLoader cl, String className, Intent intent) throws InstantiationException, IllegalAccessException, ClassNotFoundException {
            return base.newActivity(cl, className, intent);
        }

        @Override
        public void onCreate(Bundle arguments) {
            // Lifecycle and profiling calls on the instrumentation pass straight to base with no
            // recording.
            base.onCreate(arguments);
        }

        @Override
        public void start() {
            base.start();
        }

        @Override
        public void onStart() {
            base.onStart();
        }

        @Override
        public boolean onException(Object obj, Throwable e) {
            return base.onException(obj, e);
        }

        @Override
        public void sendStatus(int resultCode, Bundle results) {
            base.sendStatus(resultCode, results);
        }

        @Override
        public void finish(int resultCode, Bundle results) {
            base.finish(resultCode, results);
        }

        @Override
        public void setAutomaticPerformanceSnapshots() {
            base.setAutomaticPerformanceSnapshots();
        }

        @Override
        public void startPerformanceSnapshot() {
            base.startPerformanceSnapshot();
        }

        @Override
        public void endPerformanceSnapshot() {
            base.endPerformanceSnapshot();
        }

        @Override
        public void onDestroy() {
            base.onDestroy();
        }

        @Override
        public Context getContext() {
            return base.getContext();
        }

        @Override
        public ComponentName getComponentName() {
            return base.getComponentName();
        }

        @Override
        public Context getTargetContext() {
            return base.getTargetContext();
        }

        @Override
        public boolean isProfiling() {
            return base.isProfiling();
        }

        @Override
        public void startProfiling() {
            base.startProfiling();
        }

        @Override
        public void stopProfiling() {
            base.stopProfiling();
        }

        @Override
        public void setInTouchMode(boolean inTouch) {
            base.setInTouchMode(inTouch);
        }

        @Override
        public void waitForIdle(Runnable recipient) {
            base.waitForIdle(recipient);
        }

        @Override
        public void waitForIdleSync() {
            base.waitForIdleSync();
        }

        @Override
        public void runOnMainSync(Runnable runner) {
            base.runOnMainSync(runner);
        }

        @Override
        public Activity startActivitySync(Intent intent) {
            return base.startActivitySync(intent);
        }

        @Override
        public void addMonitor(ActivityMonitor monitor) {
            // Monitor management is forwarded unchanged, so monitors registered through the proxy
            // live in base.
            base.addMonitor(monitor);
        }

        @Override
        public ActivityMonitor addMonitor(IntentFilter filter, ActivityResult result, boolean block) {
            return base.addMonitor(filter, result, block);
        }

        @Override
        public ActivityMonitor addMonitor(String cls, ActivityResult result, boolean block) {
            return base.addMonitor(cls, result, block);
        }

        @Override
        public boolean checkMonitorHit(ActivityMonitor monitor, int minHits) {
            return base.checkMonitorHit(monitor, minHits);
        }

        @Override
        public Activity waitForMonitor(ActivityMonitor monitor) {
            return base.waitForMonitor(monitor);
        }

        @Override
        public Activity waitForMonitorWithTimeout(ActivityMonitor monitor, long timeOut) {
            return base.waitForMonitorWithTimeout(monitor, timeOut);
        }

        @Override
        public void removeMonitor(ActivityMonitor monitor) {
            base.removeMonitor(monitor);
        }

        @Override
        public boolean invokeMenuActionSync(Activity targetActivity, int id, int flag) {
            return base.invokeMenuActionSync(targetActivity, id, flag);
        }

        @Override
        public boolean invokeContextMenuAction(Activity targetActivity, int id, int flag) {
            return base.invokeContextMenuAction(targetActivity, id, flag);
        }

        @Override
        public void sendStringSync(String text) {
            base.sendStringSync(text);
        }

        @Override
        public void sendKeySync(KeyEvent event) {
            base.sendKeySync(event);
        }

        @Override
        public void sendKeyDownUpSync(int key) {
            base.sendKeyDownUpSync(key);
        }

        @Override
        public void sendCharacterSync(int keyCode) {
            base.sendCharacterSync(keyCode);
        }

        @Override
        public void sendPointerSync(MotionEvent event) {
            base.sendPointerSync(event);
        }

        @Override
        public void sendTrackballEventSync(MotionEvent event) {
            base.sendTrackballEventSync(event);
        }

        @Override
        public Application newApplication(ClassLoader cl, String className, Context context) throws InstantiationException, IllegalAccessException, ClassNotFoundException {
            // Application creation and the callActivityOn callbacks are forwarded without
            // recording any step.
            return base.newApplication(cl, className, context);
        }

        @Override
        public void callApplicationOnCreate(Application app) {
            base.callApplicationOnCreate(app);
        }

        @Override
        public void callActivityOnCreate(Activity activity, Bundle icicle) {
            base.callActivityOnCreate(activity, icicle);
        }

        @Override
        public void callActivityOnCreate(Activity activity, Bundle icicle, PersistableBundle persistentState) {
            base.callActivityOnCreate(activity, icicle, persistentState);
        }

        @Override
        public void callActivityOnDestroy(Activity activity) {
            base.callActivityOnDestroy(activity);
        }

        @Override
        public void callActivityOnRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
            base.callActivityOnRestoreInstanceState(activity, savedInstanceState);
        }

        @Override
        public void callActivityOnRestoreInstanceState(Activity activity, Bundle savedInstanceState, PersistableBundle persistedState) {
            base.callActivityOnRestoreInstanceState(activity, savedInstanceState, persistedState);
        }

        @Override
        public void callActivityOnPostCreate(Activity activity, Bundle savedInstanceState) {
            base.callActivityOnPostCreate(activity, savedInstanceState);
        }

        @Override
        public void callActivityOnPostCreate(Activity activity, Bundle savedInstanceState, PersistableBundle persistentState) {
            base.callActivityOnPostCreate(activity, savedInstanceState, persistentState);
        }

        @Override
        public void callActivityOnNewIntent(Activity activity, Intent intent) {
            base.callActivityOnNewIntent(activity, intent);
        }

        @Override
        public void callActivityOnStart(Activity activity) {
            base.callActivityOnStart(activity);
        }

        @Override
        public void callActivityOnRestart(Activity activity) {
            base.callActivityOnRestart(activity);
        }

        @Override
        public void callActivityOnResume(Activity activity) {
            base.callActivityOnResume(activity);
        }

        @Override
        public void callActivityOnStop(Activity activity) {
            base.callActivityOnStop(activity);
        }

        @Override
        public void callActivityOnSaveInstanceState(Activity activity, Bundle outState) {
            base.callActivityOnSaveInstanceState(activity, outState);
        }

        @Override
        public void callActivityOnSaveInstanceState(Activity activity, Bundle outState, PersistableBundle outPersistentState) {
            base.callActivityOnSaveInstanceState(activity, outState, outPersistentState);
        }

        @Override
        public void callActivityOnPause(Activity activity) {
            base.callActivityOnPause(activity);
        }

        @Override
        public void callActivityOnUserLeaving(Activity activity) {
            base.callActivityOnUserLeaving(activity);
        }

        @Override
        public void startAllocCounting() {
            // Allocation counters and UiAutomation access also come from base.
            base.startAllocCounting();
        }

        @Override
        public void stopAllocCounting() {
            base.stopAllocCounting();
        }

        @Override
        public Bundle getAllocCounts() {
            return base.getAllocCounts();
        }

        @Override
        public Bundle getBinderCounts() {
            return base.getBinderCounts();
        }

        @Override
        public UiAutomation getUiAutomation() {
            return base.getUiAutomation();
        }

        @Override
        public UiAutomation getUiAutomation(int flags) {
            return base.getUiAutomation(flags);
        }
    }
}
