/*
 * Wraps another LaunchState and forwards isValid, reset and getState to it, returning fixed
 * fallbacks when the target is null: not valid, a no-op reset, and a (false, "") pair. Each method
 * first asks PatchProxy.isSupport whether a redirect exists for it and, if so, returns the
 * dispatched result instead of running its own body.
 */
package com.meituan.metrics;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DelegatingLaunchDefender implements LaunchState {

    public DelegatingLaunchDefender(LaunchState target) {
        // When the call is dispatched, the early return skips the assignment, so target stays null
        // and every method falls back to its default.
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "408d141feab3a4893b0d705c7e14e2a0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "408d141feab3a4893b0d705c7e14e2a0");
            return;
        }
        this.target = target;
    }

    /**
     * Public and mutable, so callers can swap or clear the target after construction; each method
     * reads it fresh.
     */
    public LaunchState target;

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final boolean isValid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d43c35f054fa156acb9dd97dddafa70", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d43c35f054fa156acb9dd97dddafa70");
        }
        // A missing target counts as not valid rather than throwing.
        if (target != null) {
            return target.isValid();
        } else {
            return false;
        }
    }

    @Override
    public final void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c0e74e2fa421e8f0b5ddd4ab9429ca15", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c0e74e2fa421e8f0b5ddd4ab9429ca15");
            return;
        }
        if (target != null) {
            target.reset();
        }
    }

    @Override
    public final Pair<Boolean, String> getState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "062f3130045f98ce53e69eaf36420a22", 4611686018427387904L)) {
            return (Pair<Boolean, String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "062f3130045f98ce53e69eaf36420a22");
        }
        if (target != null) {
            return target.getState();
        } else {
            // Fallback pair matching the invalid state: flag false and an empty message.
            return new Pair<>(false, "");
        }
    }
}
