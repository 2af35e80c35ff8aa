/*
 * Lazily created singleton of DiagnoseToolBase that replaces stopDiagnose with a synchronized
 * final version, while startDiagnose comes from the base class unchanged.
 */
package com.meituan.hotel.android.hplus.diagnoseTool;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DiagnoseManager extends DiagnoseToolBase {
    /**
     * Holds the single instance once getInstance has run; because it is public and non-final,
     * other code can read it or replace it.
     */
    public static DiagnoseManager instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    
    static {
        Paladin.record(8005603382125542188L);
    }

    /**
     * Synchronized on the class, so concurrent first calls build only one instance; a patch that
     * takes the call returns whatever instance it supplies.
     */
    public static synchronized DiagnoseManager getInstance() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = DiagnoseManager.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "c4a9f77759fa80fb3f755db9a1d085f3",
                4611686018427387904L)) {
            return (DiagnoseManager) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "c4a9f77759fa80fb3f755db9a1d085f3");
        }
        return instance == null ? (instance = new DiagnoseManager()) : instance;
    }

    private synchronized void logMessage(String logMessage) {

    }

    
    private synchronized void wrapText(String content) {

    }

    
    private synchronized void printLog(String log) {

    }

    
    private synchronized void trackActivity(Activity activity, long timeStamp) {

    }

    @Override
    public final synchronized void stopDiagnose() {

    }
}
