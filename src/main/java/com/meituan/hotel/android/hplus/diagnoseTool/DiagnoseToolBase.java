/*
 * Base for the diagnosis tool, giving the public startDiagnose and stopDiagnose calls, a static
 * rate shared by all instances, and private helpers named for logging, file writing and upload.
 */
package com.meituan.hotel.android.hplus.diagnoseTool;

import android.app.Activity;
import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DiagnoseToolBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static double rate = 0d;

    static {
        Paladin.record(2290225180142195031L);
    }

    private static void printLog(String log) {

    }

    private static void setEnabled(boolean enable) {

    }

    private void release() {

    }

    private void flush() {

    }

    private void init() {

    }

    /**
     * DiagnoseManager does not override this, so calls on its singleton run this version.
     */
    public void startDiagnose(Activity activity, String pageName) {

    }

    /**
     * DiagnoseManager overrides this with a synchronized final version.
     */
    public void stopDiagnose() {

    }
    private void attachActivity(Activity activity) {
    }

    /**
     * Passes this instance and false to PatchProxy to mark an instance call; with no patch, the
     * result is always the empty string.
     */
    private String wrapText(String content) {
        Object[] os = {content};
        ChangeQuickRedirect changeQuickRedirect = DiagnoseToolBase.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "eb55f2601d5a273285b3ec023cd366bc",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "eb55f2601d5a273285b3ec023cd366bc");
        }
        return "";
    }
    private void reset() {

    }

    private void recordItem(DiagnoseLog.LogItem item) {
    }

    private void logMessage(String logMessage) {

    }

    private void upload() {

    }

    public static double getRate() {
        return 0.0;
    }

    private static void writeFile(Context context, String info) throws Exception {

    }
}
