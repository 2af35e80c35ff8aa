/*
 * Routes map display through one shared MapHelper: callers get it with getInstance, install a real
 * map implementation with setMapProxy, then call showLocation, which forwards to that
 * implementation or shows a toast when none is set. buildMap is a separate static entry that
 * returns a new MapBuilder for the given context and does not use the installed proxy. Wherever
 * PatchProxy.isSupport is true, the call goes through PatchProxy.accessDispatch and the method's
 * own body is skipped.
 */
package com.sankuai.xm.integration.map;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.ToastUtils;

/**
 * 地图使用帮助类，地图展示交给设置的地图代理处理
 */
public class MapHelper implements IMap {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until setMapProxy is called; setMapProxy also accepts null, which brings back the
     * toast fallback.
     */
    private IMap mMapProxy;

    /**
     * Holding the instance in a nested class means it is created when HOLDER is first used, which
     * getInstance does on its first undispatched call.
     */
    private static final class HOLDER {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final MapHelper sInstance = new MapHelper();
    }

    /**
     * The constructor is public, so other instances can exist beside the shared one, each with its
     * own proxy field.
     */
    public MapHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84af5208caa417dc119ec1fc5421b718", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84af5208caa417dc119ec1fc5421b718", new Class[0], Void.TYPE);
        }
    }

    public static MapHelper getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2b0daf7c00362f8cab935fffa9b24276", 6917529027641081856L, new Class[0], MapHelper.class) ? (MapHelper) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2b0daf7c00362f8cab935fffa9b24276", new Class[0], MapHelper.class) : HOLDER.sInstance;
    }

    public void setMapProxy(IMap mapProxy) {
        this.mMapProxy = mapProxy;
    }

    public static MapBuilder buildMap(Context context) {
        return PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "f109220b70748c5c87759162f99942ce", 6917529027641081856L, new Class[]{Context.class}, MapBuilder.class) ? (MapBuilder) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "f109220b70748c5c87759162f99942ce", new Class[]{Context.class}, MapBuilder.class) : new MapBuilder(context);
    }

    @Override
    public void showLocation(Context context, MapParams mapParams) {
        if (PatchProxy.isSupport(new Object[]{context, mapParams}, this, changeQuickRedirect, false, "04c5e8175d23eabaa5d27b471b5d895c", 6917529027641081856L, new Class[]{Context.class, MapParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, mapParams}, this, changeQuickRedirect, false, "04c5e8175d23eabaa5d27b471b5d895c", new Class[]{Context.class, MapParams.class}, Void.TYPE);
        } else if (this.mMapProxy != null) {
            this.mMapProxy.showLocation(context, mapParams);
        } else {
            // Reached whenever no proxy is installed, so the caller sees only a toast and no
            // exception.
            ToastUtils.showToast(context, "没集成地图包!");
        }
    }
}
