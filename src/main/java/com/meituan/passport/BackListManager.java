/*
 * Keeps, per creator class name, a weakly held activity check, and remembers the class name of the
 * creator resumed most recently. Registering and resuming both key on the creator's runtime class
 * name, so a later registration from the same class replaces the earlier check. isCurrentActive
 * joins the two and reports false when nothing matches or the check was collected.
 */
package com.meituan.passport;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class BackListManager implements BackStackLifecycle {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2356109973642157194L);
    }

    /**
     * Weak values let checks be collected; a cleared entry stays in the map and reads as inactive.
     */
    public Map<String, WeakReference<ActiveCheck>> backListMap = new HashMap<>();
    public String lastResumedClass;

    @Override
    public final void addToBackList(Object creator, ActiveCheck check) {
        Object[] args = {creator, check};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // With a patch installed, the dispatcher runs it instead of this body.
        if (PatchProxy.isSupport(args, this, redirect, false, "1f382076f9a3fc62b0a171b67b3306c3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1f382076f9a3fc62b0a171b67b3306c3");
            return;
        }
        // Unlike onResume, a null creator throws NullPointerException here.
        backListMap.put(creator.getClass().getName(), new WeakReference<>(check));
    }

    @Override
    public final void onResume(Object creator) {
        Object[] args = {creator};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e4acc9fd89ad5205ef1b49087ec651f7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e4acc9fd89ad5205ef1b49087ec651f7");
            return;
        }
        // A null creator keeps the previous class name.
        if (creator != null) {
            lastResumedClass = creator.getClass().getName();
        }
    }

    public interface ActiveCheck {
        boolean isActive();
    }

    // Asks the check registered for the most recently resumed class, if it is still alive.
    private boolean isCurrentActive() {
        // Before any resume the name is null, so the result is false.
        if (TextUtils.isEmpty(lastResumedClass) || !backListMap.containsKey(lastResumedClass)) {
            return false;
        }
        WeakReference<ActiveCheck> activeCheckWeakReference = backListMap.get(lastResumedClass);
        if (activeCheckWeakReference == null) {
            return false;
        }
        ActiveCheck activeCheck = activeCheckWeakReference.get();
        if (activeCheck == null) {
            return false;
        }
        return activeCheck.isActive();
    }
}
