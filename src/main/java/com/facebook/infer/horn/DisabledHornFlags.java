/*
 * Supplies one shared HornFlags whose isEnabled always reports false; HornRegistry uses it as its
 * default.
 */
package com.facebook.infer.horn;

import com.meituan.android.paladin.Paladin;

public final class DisabledHornFlags implements HornFlags {
    private static final DisabledHornFlags instance;

    static {
        Paladin.record(-1637624629459181782L);
        instance = new DisabledHornFlags();
    }

    public static DisabledHornFlags getInstance() {
        return instance;
    }

    /**
     * Private, so the static instance stays the only one.
     */
    private DisabledHornFlags() {
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
