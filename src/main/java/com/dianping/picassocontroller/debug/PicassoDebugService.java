/*
 * Gives a single shared instance that reports whether Picasso debug mode is on, and turns the
 * live-load signal of JSON messages into PicassoDebugData values. Each public method first asks
 * PatchProxy whether a redirect applies for it; if one does, the dispatched result is returned and
 * the method's own body is skipped.
 */
package com.dianping.picassocontroller.debug;

import android.content.Context;

import com.dianping.picasso.PicassoManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

@Deprecated
public class PicassoDebugService {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8132727384281364464L);
    }

    private PicassoDebugService() {
    }

    /**
     * Holder class: instance is built when Inner is first loaded, which happens on the first
     * getInstance call that is not redirected.
     */
    private static class Inner {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static PicassoDebugService instance = new PicassoDebugService();

        public Inner() {
        }
    }

    /**
     * The context argument only goes to PatchProxy; the unredirected path ignores it and returns
     * the same object on every call.
     */
    public static PicassoDebugService getInstance(Context context) {
        Object[] os = {context};
        ChangeQuickRedirect changeQuickRedirect = PicassoDebugService.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "eb0d4f3f0c29d880895e45e84c4c9f4c",
                4611686018427387904L)) {
            return (PicassoDebugService) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "eb0d4f3f0c29d880895e45e84c4c9f4c");
        }
        return Inner.instance;
    }

    public boolean getIsPicassoDebug() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PicassoDebugService.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "676dbdf9f2616a29022a4f1eb47fb403",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "676dbdf9f2616a29022a4f1eb47fb403");
        }
        return PicassoManager.isDebugMode();
    }

    public Observable<PicassoDebugData> getDebugSingal() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "c965c519c3ff7a6575eb01a8d4dac074",
                4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                    "c965c519c3ff7a6575eb01a8d4dac074");
        }
        // Each JSON message from the live-load signal maps to exactly one PicassoDebugData.
        // optString yields an empty string for a missing key, so a message without content still
        // produces data with an empty jsData.
        return LiveLoadOldClient.instance()
                .liveLoadSignal()
                .map(new Func1<JSONObject, PicassoDebugData>() {
                    @Override
                    public PicassoDebugData call(JSONObject s) {
                        // TODO: json to pojo
                        PicassoDebugData data = new PicassoDebugData();
                        data.agentName = s.optString("layoutFileName");
                        data.jsData = s.optString("content");
                        data.projectName = s.optString("projectName");
                        return data;
                    }
                });
    }

}
