/*
 * Sends React Native debug-overlay messages to Android's info log under the tag wdp, and accepts
 * every level. Each logMessage variant first asks PatchProxy whether the call is redirected. If it
 * is, the variant hands its arguments to accessDispatch and skips the local log.
 */
package com.dianping.gcmrnmodule.utils;

import android.util.Log;

import com.facebook.debug.debugoverlay.model.DebugOverlayTag;
import com.facebook.debug.holder.Printer;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RNPrinter implements Printer {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-2397421869111558423L);
    }
    /**
     * Shared instance; the class keeps no per-instance state.
     */
    public static final RNPrinter INSTANCE = new RNPrinter();
    @Override
    public void logMessage(DebugOverlayTag logLevel, String msg, Object... objects) {
        //添加重定向
        Object[] objArr = {logLevel, msg, objects};
        // objArr holds the arguments in parameter order, with the varargs array kept as one
        // element, for the redirect check and the dispatch.
        ChangeQuickRedirect changeQuickRedirect = RNPrinter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr,this,changeQuickRedirect,false,"2f7c898ace6ca31081fd30416a091156",4611686018427387904L)){
            PatchProxy.accessDispatch(objArr,this,changeQuickRedirect,false,"2f7c898ace6ca31081fd30416a091156");
            return;
        }
        // String.format fills the specifiers in msg from objects, so a specifier with no matching
        // argument throws instead of logging.
        Log.i("wdp","wdp1--"+logLevel+"--"+String.format(msg,objects));
    }

    @Override
    public void logMessage(DebugOverlayTag logLevel, String msg) {
        //添加重定向
        Object[] objArr = {logLevel, msg};
        ChangeQuickRedirect changeQuickRedirect = RNPrinter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr,this,changeQuickRedirect,false,"21b48f755a3c0eb3dedbd006c1f0aff5",4611686018427387904L)){
            PatchProxy.accessDispatch(objArr,this,changeQuickRedirect,false,"21b48f755a3c0eb3dedbd006c1f0aff5");
            return;
        }
        Log.i("wdp","wdp2--"+logLevel+"--"+msg);
    }

    @Override
    public boolean shouldDisplayLogMessage(DebugOverlayTag logLevel) {
        // Every level is accepted, so no message is dropped here.
        return true;
    }
}
