/*
 * Sends two monitoring reports: the maximum texture size recorded in DecodeUtils, and whether the
 * external cache is available. reportNow sends them at once, while scheduleReport sends them ten
 * seconds after its latest call. Each scheduleReport cancels the previous timer, so a burst of
 * calls produces a single report.
 */
package com.dianping.imagemanager.utils;

import com.dianping.imagemanager.base.DPImageEnvironment;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Timer;
import java.util.TimerTask;

public class DelayReportHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
     
    /**
     * The most recent timer, kept so the next scheduleReport can cancel it before its task runs.
     */
    private Timer mTimer;
    private TimerTask reportTask;

    static {
        b.a("e1318255d529059a1a95c008893ba193");
    }
    
    public DelayReportHelper() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1d9500375986abc00733717bd8e388c3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1d9500375986abc00733717bd8e388c3");
            return;
        }
        reportTask = null;
    }
    
    public void scheduleReport() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "185aa08e11863580c0332c3ed11166b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "185aa08e11863580c0332c3ed11166b4");
            return;
        }
        // Cancelling discards the pending task. For example, calls at 0 s and 4 s produce a single
        // report at 14 s.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // A daemon timer thread does not keep the process alive just to send the report.
        final Timer timer = new Timer(true);
        reportTask = new TimerTask() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                Object[] args = new Object[0];
                if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4153b70e5d7c7aaae404f4f90f7b96b4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4153b70e5d7c7aaae404f4f90f7b96b4");
                    return;
                }
                reportNow();
                // This cancels the captured local timer, which may already differ from mTimer, and
                // lets that timer's thread end after its single run.
                timer.cancel();
            }
        };
        mTimer = timer;
        // The delay is in milliseconds: 1000 * 10 is ten seconds.
        mTimer.schedule(reportTask, 1000 * 10);
    }
    
    public void reportNow() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "59abb2833c667156697ce482275f4913", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "59abb2833c667156697ce482275f4913");
            return;
        }
        reportMaxTextureSize();
        reportExternalCacheAvailable();
    }
    
    private void reportMaxTextureSize() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "78d0d84f7a20e19c93feb57c67525665", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "78d0d84f7a20e19c93feb57c67525665");
            return;
        }
        // Skipped until a positive size has been measured and marked reliable; the measurement's
        // cost time is cast to int for the report.
        if (DecodeUtils.maxTextureSize > 0 && DecodeUtils.isMaxTextureSizeReliable) {
            MonitorUtils.monitor("maxtexturesize", DecodeUtils.maxTextureSize, 0, 0, (int)DecodeUtils.calCostTime);
        }
    }
    
    private void reportExternalCacheAvailable() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5cd3d15c3ccb94049dc91ef75392b89a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5cd3d15c3ccb94049dc91ef75392b89a");
            return;
        }
        MonitorUtils.monitor("externalstorageavailable",
                DPImageEnvironment.getInstance().externalCacheAvailable ? 200 : -1, 0, 0, 0);
    }
    
}
