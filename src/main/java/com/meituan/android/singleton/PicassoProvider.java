/*
 * Returns whatever Picasso.k gives for the context held by ContextHolder, with no caching in this
 * class, so every call reaches Picasso.k.
 */
package com.meituan.android.singleton;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

public final class PicassoProvider {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(58398858461715373L);
    }

    public static Picasso getPicasso() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Same redirect guard as elsewhere: if it is active, accessDispatch supplies the result
        // and ContextHolder is not read.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b9bb7480ccff2f06d55a66a32828bd14", 4611686018427387904L)) {
            return (Picasso) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b9bb7480ccff2f06d55a66a32828bd14");
        }
        return Picasso.k(ContextHolder.getContext());
    }
}
