/*
 * Implements IASGLocation by handing element lookup and popup interception to AsgHelperPlugin.
 * Each locate method passes its arguments straight through and wraps the caller's
 * ElementLocationCallback in an anonymous LocateCallback. That wrapper turns onLocated into
 * onResult with the same rectangle and onFailure into onError. The class keeps no state of its
 * own, so results reach the caller only through the callback, whenever the plugin invokes it.
 */
package com.sankuai.meituan.shell;

import android.graphics.RectF;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtflutter.asg_helper.AsgHelperPlugin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.IASGLocation;
import com.sankuai.wme.asg.wrapper.ElementLocationCallback;

public class ASGLocation implements IASGLocation {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2870080550328755040L);
    }

    @Override
    public final void locateElement(final String key, final boolean autoScroll, final ElementLocationCallback callback) {
        // The boolean is boxed as a Byte of 1 or 0 for the redirect check. When a redirect is
        // present, the plugin is never called and this method gives the callback nothing.
        if (PatchProxy.isSupport(new Object[]{key, new Byte(autoScroll ? (byte) 1 : (byte) 0), callback}, this, changeQuickRedirect, false, "85ac7b4a10c01281a1335ff52604c191", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, new Byte(autoScroll ? (byte) 1 : (byte) 0), callback}, this, changeQuickRedirect, false, "85ac7b4a10c01281a1335ff52604c191");
            return;
        }
        // callback is final so that the anonymous class can capture it, and each outcome is
        // forwarded one to one.
        AsgHelperPlugin.locateByText(key, autoScroll, new AsgHelperPlugin.LocateCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onLocated(RectF rect) {
                // The anonymous class declares its own changeQuickRedirect field, separate from
                // the outer class's field, so this check reads that inner field.
                if (PatchProxy.isSupport(new Object[]{rect}, this, changeQuickRedirect, false, "ee6040ba5806abdc77dff281eaf2e854", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{rect}, this, changeQuickRedirect, false, "ee6040ba5806abdc77dff281eaf2e854");
                    return;
                }
                callback.onResult(rect);
            }

            @Override
            public final void onFailure() {
                callback.onError();
            }
        });
    }

    @Override
    public final void locateElementByIds(String nodeName, String publicId, boolean autoScroll, final ElementLocationCallback callback) {
        if (PatchProxy.isSupport(new Object[]{nodeName, publicId, new Byte(autoScroll ? (byte) 1 : (byte) 0), callback}, this, changeQuickRedirect, false, "8ace04446d5f875bf51dfa5d75c5e740", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{nodeName, publicId, new Byte(autoScroll ? (byte) 1 : (byte) 0), callback}, this, changeQuickRedirect, false, "8ace04446d5f875bf51dfa5d75c5e740");
            return;
        }
        // Uses the same wrapping as locateElement, but the element is identified by the pair
        // nodeName and publicId rather than by a single key.
        AsgHelperPlugin.locateElement(nodeName, publicId, autoScroll, new AsgHelperPlugin.LocateCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onLocated(RectF rectF) {
                callback.onResult(rectF);
            }

            @Override
            public final void onFailure() {
                callback.onError();
            }
        });
    }

    @Override
    public final void setAutoLocate(boolean isAuto) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isAuto ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1954041b49eef8a366f9554fdb766342", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isAuto ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1954041b49eef8a366f9554fdb766342");
            return;
        }
        // isAuto is passed through unchanged, and this method returns without waiting for or
        // reporting any result.
        AsgHelperPlugin.interceptPopup(isAuto);
    }
}
