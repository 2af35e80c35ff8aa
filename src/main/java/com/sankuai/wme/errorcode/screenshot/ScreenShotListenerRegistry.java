/*
 * Keeps one process-wide list of no-argument callbacks that ScreenShotManager triggers after a
 * change passes its checks and permission is granted. getInstance creates the shared registry
 * lazily. addListener and removeListener keep the list free of duplicates. notifyListeners calls
 * every entry in insertion order on the calling thread.
 */
package com.sankuai.wme.errorcode.screenshot;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 截图提供的接口
 *
 */

public final class ScreenShotListenerRegistry {

    public interface ScreenShotCallback {
        void onScreenShot();
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2913187693855824407L);
    }

    /**
     * Through addListener each callback, compared with equals, is stored at most once.
     */
    public List<ScreenShotCallback> listeners = new ArrayList<>();

    public static ScreenShotListenerRegistry instance;

    public static ScreenShotListenerRegistry getInstance() {
        // A patch installed through changeQuickRedirect can supply the instance instead.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "eb577f684ee99ebc2e6125ac4bd94f90", 4611686018427387904L)) {
            return (ScreenShotListenerRegistry) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "eb577f684ee99ebc2e6125ac4bd94f90");
        }
        // Created on the first call and reused afterwards.
        if (instance == null) {
            instance = new ScreenShotListenerRegistry();
        }
        return instance;
    }

    private void addListener(ScreenShotCallback listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "cb7aa3ce04d539e9a1cef1eb45db3217", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "cb7aa3ce04d539e9a1cef1eb45db3217");
            return;
        }
        if (listeners != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void removeListener(ScreenShotCallback listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "3f369d1a192e98f8afc2f9e57a11b71a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "3f369d1a192e98f8afc2f9e57a11b71a");
            return;
        }
        // Removing a callback that is not present changes nothing.
        if (listeners != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public void notifyListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dce07517fd96de37c8af916aad689262", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dce07517fd96de37c8af916aad689262");
            return;
        }
        // With an empty list nothing happens; callbacks run one after another, so a slow one
        // delays those after it.
        for (ScreenShotCallback listener : listeners) {
            listener.onScreenShot();
        }
    }
}
