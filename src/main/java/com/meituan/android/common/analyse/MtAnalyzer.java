/*
 * Facade over an Analyzer produced by a factory, held as a singleton. init builds the instance,
 * and getInstance throws until init has run. onStart, onStop and logEvent wrap their Analyzer
 * calls in Runnables committed to the shared AnalyseBus, so those calls run later and in order on
 * its background thread. launchReport and settingReport call reportInfo directly on the caller's
 * thread, tagged "launch" and "chset". Every method first asks PatchProxy.isSupport and, when it
 * returns true, dispatches through PatchProxy.accessDispatch instead of running its own body.
 */
package com.meituan.android.common.analyse;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.analyse.mtanalyse.Analyzer;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class MtAnalyzer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static MtAnalyzer sInstance;
    private Analyzer mAnalyzer;
    private AnalyseBus mAnalyseBus;

    /**
     * The factory must be non-null because getAnalyzer is called on it directly. When the call is
     * dispatched through PatchProxy, the method returns early and both fields stay null.
     */
    public MtAnalyzer(Context context, Analyzer.AnalyzerFactory factory) {
        if (PatchProxy.isSupport(new Object[]{context, factory}, this, changeQuickRedirect, false, "8b0264933a85c67440c9bdce99a1c7cc", 6917529027641081856L, new Class[]{Context.class, Analyzer.AnalyzerFactory.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, factory}, this, changeQuickRedirect, false, "8b0264933a85c67440c9bdce99a1c7cc", new Class[]{Context.class, Analyzer.AnalyzerFactory.class}, Void.TYPE);
            return;
        }
        this.mAnalyzer = factory.getAnalyzer(context);
        this.mAnalyseBus = AnalyseBus.getInstance();
    }

    public static void init(Context context, Analyzer.AnalyzerFactory factory) {
        Exist.b(Exist.a() ? 1 : 0);
        // Locks on the class, so concurrent init calls build instances one at a time. Each call
        // replaces the previous instance, so getInstance returns the most recent one.
        synchronized (MtAnalyzer.class) {
            if (PatchProxy.isSupport(new Object[]{context, factory}, null, changeQuickRedirect, true, "347d39cec4bbc8b350d9046208f36a23", 6917529027641081856L, new Class[]{Context.class, Analyzer.AnalyzerFactory.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, factory}, null, changeQuickRedirect, true, "347d39cec4bbc8b350d9046208f36a23", new Class[]{Context.class, Analyzer.AnalyzerFactory.class}, Void.TYPE);
                return;
            }
            sInstance = new MtAnalyzer(context, factory);
        }
    }

    public static MtAnalyzer getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "aaf3ec1bfbd065ad0424512357f7f299", 6917529027641081856L, new Class[0], MtAnalyzer.class)) {
            return (MtAnalyzer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "aaf3ec1bfbd065ad0424512357f7f299", new Class[0], MtAnalyzer.class);
        } else if (sInstance != null) {
            return sInstance;
        } else {
            // For example, calling getInstance before any init throws this IllegalStateException.
            throw new IllegalStateException("Must call init before getInstance");
        }
    }

    public Analyzer getAnalyzer() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.mAnalyzer;
    }

    public void onStart(final Activity activity) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "0bbd8a32b08622e0219b80cefb120719", 6917529027641081856L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "0bbd8a32b08622e0219b80cefb120719", new Class[]{Activity.class}, Void.TYPE);
        } else {
            // The activity reference is captured by the task and held until the task runs on the
            // bus thread.
            this.mAnalyseBus.commit(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8f472474a883f0500a3115c4ce6498f", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8f472474a883f0500a3115c4ce6498f", new Class[0], Void.TYPE);
                    } else {
                        // mAnalyzer is read when the task runs, not when it was queued.
                        MtAnalyzer.this.mAnalyzer.onStart(activity);
                    }
                }
            });
        }
    }

    public void onStop(final Activity activity) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "6fc030de6641b6df4fb2f70a796a9bac", 6917529027641081856L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "6fc030de6641b6df4fb2f70a796a9bac", new Class[]{Activity.class}, Void.TYPE);
        } else {
            this.mAnalyseBus.commit(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "907841f21720c867cccc787f982c0020", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "907841f21720c867cccc787f982c0020", new Class[0], Void.TYPE);
                    } else {
                        MtAnalyzer.this.mAnalyzer.onStop(activity);
                    }
                }
            });
        }
    }

    public void logEvent(final String nm, final Map<String, Object> values) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{nm, values}, this, changeQuickRedirect, false, "4a72e25692f4ec6a707ebbd28f1b317a", 6917529027641081856L, new Class[]{String.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{nm, values}, this, changeQuickRedirect, false, "4a72e25692f4ec6a707ebbd28f1b317a", new Class[]{String.class, Map.class}, Void.TYPE);
        } else if (TextUtils.isEmpty(nm) || !nm.equalsIgnoreCase("MPT")) {
            // Any exception thrown in this block is caught and ignored, so the commit below still
            // runs. For example, with nm "MGE" and a null map, values.get throws and the event is
            // still queued.
            try {
                Statistics.getChannel();
                // For a name equal to "MGE", ignoring case, present keys are copied with a "val_"
                // prefix, and "val" is nested under custom.analyse_val. For example, {bid:"b1",
                // val:5} becomes
                // {"nm":"mge","val_bid":"b1","val_val":{"custom":{"analyse_val":5}}}.
                if (!TextUtils.isEmpty(nm) && nm.equalsIgnoreCase("MGE")) {
                    JSONObject mgeObj = new JSONObject();
                    mgeObj.put("nm", "mge");
                    if (values.get("bid") != null) {
                        mgeObj.put("val_bid", values.get("bid"));
                    }
                    if (values.get("cid") != null) {
                        mgeObj.put("val_cid", values.get("cid"));
                    }
                    if (values.get("val") != null) {
                        JSONObject valValObj = new JSONObject();
                        JSONObject valObj = new JSONObject();
                        valObj.put("analyse_val", values.get("val"));
                        valValObj.put("custom", valObj);
                        mgeObj.put("val_val", valValObj);
                    }
                    if (values.get("act") != null) {
                        mgeObj.put("val_act", values.get("act"));
                    }
                    if (values.get("lab") != null) {
                        mgeObj.put("val_lab", values.get("lab"));
                    }
                }
            } catch (Exception e) {
            }
            // Queues the same name and map reference, so any change to the map before the task
            // runs is what Analyzer.logEvent sees.
            this.mAnalyseBus.commit(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff89479202aab6e39e2660be6b82f9ab", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff89479202aab6e39e2660be6b82f9ab", new Class[0], Void.TYPE);
                    } else {
                        MtAnalyzer.this.mAnalyzer.logEvent(nm, values);
                    }
                }
            });
        }
    }

    public void launchReport(Map<String, Object> watchParams) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{watchParams}, this, changeQuickRedirect, false, "7adf714ace501195486903069a7ccfa2", 6917529027641081856L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{watchParams}, this, changeQuickRedirect, false, "7adf714ace501195486903069a7ccfa2", new Class[]{Map.class}, Void.TYPE);
        } else {
            // Runs synchronously on the caller's thread, not through AnalyseBus, so it is not
            // ordered with the queued events.
            this.mAnalyzer.reportInfo(watchParams, "launch");
        }
    }

    public void settingReport(Map<String, Object> watchParams) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{watchParams}, this, changeQuickRedirect, false, "6344db8e14a163930e7085476b9ca182", 6917529027641081856L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{watchParams}, this, changeQuickRedirect, false, "6344db8e14a163930e7085476b9ca182", new Class[]{Map.class}, Void.TYPE);
        } else {
            // Like launchReport, this runs on the caller's thread and differs only in the "chset"
            // tag passed to reportInfo.
            this.mAnalyzer.reportInfo(watchParams, "chset");
        }
    }
}
