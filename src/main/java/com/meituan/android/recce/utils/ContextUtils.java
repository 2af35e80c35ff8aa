package com.meituan.android.recce.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/** Miscellaneous utilities related to Contexts. */
public final class ContextUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6932182860052396844L);
    }

    /**
     * Loops through the ContextWrapper chain until it finds an instance of T, otherwise returns
     * null if we are not wrapped in such a context.
     */
    @Nullable
    public static <T> T findContextOfType(@Nullable Context context, Class<? extends T> clazz) {
        ChangeQuickRedirect changeQuickRedirect = ContextUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context, clazz}, null, changeQuickRedirect, true, "ad8ff2f663b919034940ac9e297a4420", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{context, clazz}, null, changeQuickRedirect, true, "ad8ff2f663b919034940ac9e297a4420");
        }
        // A null context is not an instance, so it returns null. clazz must not be null.
        while (!(clazz.isInstance(context))) {
            if (context instanceof ContextWrapper) {
                Context baseContext = ((ContextWrapper) context).getBaseContext();
                // Stops on a wrapper whose base is itself, which would otherwise loop forever.
                if (context == baseContext) {
                    return null;
                }
                context = baseContext;
            } else {
                return null;
            }
        }
        // The unchecked cast holds because isInstance has just succeeded.
        return (T) context;
    }

}
