/*
 * Base for loader callbacks bound to a FragmentActivity. It keeps only the activity's application
 * context, not the activity itself.
 */
package com.meituan.android.yoda.callbacks;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.meituan.retrofit2.androidadapter.CallLoaderCallbacks;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseCallLoaderCallbacks<T> extends CallLoaderCallbacks<T> {

    public static ChangeQuickRedirect quickRedirect;
    private Context context;

    protected BaseCallLoaderCallbacks(FragmentActivity activity) {
        super(activity);
        if (PatchProxy.isSupport(new Object[]{activity}, this, quickRedirect, false, "699a23a23e1eb02afd60b81d0b12be01", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, quickRedirect, false, "699a23a23e1eb02afd60b81d0b12be01");
            return;
        }
        // A null activity leaves context null, so getContext can return null.
        if (activity != null) {
            context = activity.getApplicationContext();
        }
    }

    private Context getContext() {
        return context;
    }
}
