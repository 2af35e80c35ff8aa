/* Stand-in for Robust's patch runner (outside code, not served by a registry; not the original):
 * hot patches are not fetched or loaded in this build, so every run applies nothing and says so
 * through the callbacks. */
package com.meituan.robust.assistant;

import android.content.Context;

import com.meituan.robust.RobustCallBack;

public final class PatchUtils {
    /** Prints the patch runner's progress. */
    public static boolean debug = false;
    /** Whether a local patch run goes off the calling thread. */
    public static boolean isLocalPatchAsync = false;

    private PatchUtils() {
    }

    /**
     * Runs the patch patchId; no patch is loaded here, so the run only starts, logs that patching
     * is unavailable and ends.
     */
    public static void applyPatch(Context context, String patchId, String patchName, String responseFlag,
                                  long patchMd5, String reqParam, String patchPath,
                                  RobustCallBack robustCallBack, PatchExecutorStartEndCallBack statisticCallback) {
        run("applyPatch", patchId, robustCallBack, statisticCallback);
    }

    /**
     * Runs the patches stored on the device; none are loaded here.
     */
    public static void applyPatchInLocal(Context context, String patchId, String patchName, String responseFlag,
                                         long patchMd5, String reqParam, String patchPath,
                                         RobustCallBack robustCallBack, PatchExecutorStartEndCallBack statisticCallback) {
        run("applyPatchInLocal", patchId, robustCallBack, statisticCallback);
    }

    private static void run(String where, String patchId, RobustCallBack robustCallBack, PatchExecutorStartEndCallBack statisticCallback) {
        if (statisticCallback != null) {
            statisticCallback.start();
        }
        if (debug) {
            System.out.println("[robust]" + where + " patch " + patchId + " not applied: patching unavailable");
        }
        if (robustCallBack != null) {
            robustCallBack.logNotify("patch " + patchId + " not applied: patching unavailable", where);
        }
        if (statisticCallback != null) {
            statisticCallback.end();
        }
    }
}
