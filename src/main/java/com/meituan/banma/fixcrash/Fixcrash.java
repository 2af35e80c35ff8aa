/*
 * Holds the shared crash monitor and the main-thread ActivityThread object, and sets up the
 * message hook. init stores the monitor, fetches the current ActivityThread through mirror
 * reflection into the static mainThread, then installs HCallbackStub. HCallbackStub reads
 * mainThread to find the H handler, so that order is needed. Crashes caught by the stub come back
 * through onHCrash on the static mInstance.
 */
package com.meituan.banma.fixcrash;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import mirror.android.app.ActivityThread;

public class Fixcrash {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Fixcrash mInstance;

    static {
        Paladin.record(7414270907853837822L);
        mInstance = new Fixcrash();
    }

    public HCrashMonitor mMonitor;
    public static Object mainThread;

    public interface HCrashMonitor {
        void onHCrash(Throwable throwable, int type, int rmCode);
    }

    public void init(HCrashMonitor monitor) {
        if (PatchProxy.isSupport(new Object[]{monitor}, this, changeQuickRedirect, false, "a3b1f9440b69b0125dac5d16a4b5329e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{monitor}, this, changeQuickRedirect, false, "a3b1f9440b69b0125dac5d16a4b5329e");
            return;
        }
        mMonitor = monitor;
        mainThread = ActivityThread.currentActivityThread.call();
        Log.d("Fixcrash","mainThread="+mainThread);
        try {
            HCallbackStub.getDefault().inject();
        }  catch (Throwable e) {
            Log.e("Fixcrash",e.getMessage(),e);
        }
    }

    public void onHCrash(Throwable throwable, int type, int rmCode) {
        if (PatchProxy.isSupport(new Object[]{throwable, new Integer(type), new Integer(rmCode)}, this, changeQuickRedirect, false, "46d8b54f2f096a1baefe93cfe2623bd1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{throwable, new Integer(type), new Integer(rmCode)}, this, changeQuickRedirect, false, "46d8b54f2f096a1baefe93cfe2623bd1");
            return;
        }
        // Crashes reported before init sets a monitor are dropped.
        if (mMonitor != null) {
            mMonitor.onHCrash(throwable, type, rmCode);
        }
    }
}
