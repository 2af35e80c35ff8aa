/*
 * Builds the CardManager for a given context, delegating to InvoiceCardManager.create unless a
 * patch redirect takes over.
 */
package com.meituan.android.ptcommonim.ptcard;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CardManagerFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8338715409979195730L);
    }

    public static CardManager create(@NonNull Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // PatchProxy.isSupport checks whether a redirect is registered for this static method
        // under the string id; if one is, accessDispatch runs it with the context and its result
        // is returned instead.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "58ff73e9e4dbd47cebb1e1c35a3be1af",
                4611686018427387904L)) {
            return (CardManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "58ff73e9e4dbd47cebb1e1c35a3be1af");
        }
        return InvoiceCardManager.create(context);
    }
}
