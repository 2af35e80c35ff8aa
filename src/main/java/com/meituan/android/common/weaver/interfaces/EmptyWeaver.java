/*
 * Implements IWeaver with bodies that do nothing, so a caller can hold this object where a working
 * weaver is expected and call it without null checks.
 */
package com.meituan.android.common.weaver.interfaces;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class EmptyWeaver implements IWeaver {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3043531369911020776L);
    }

    @Override
    public void weave(@NonNull WeaverEvent event) {
    }

    /**
     * No listener is kept, so weave never reaches it and unregistering has nothing to remove.
     */
    @Override
    public <T> void registerListener(@NonNull T listener, Class<T> listenerClass) {
    }

    @Override
    public <T> void unregisterListener(@NonNull T listener, Class<T> listenerClass) {
    }
}
