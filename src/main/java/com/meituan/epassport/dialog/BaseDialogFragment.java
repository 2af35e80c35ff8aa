/*
 * A deprecated base for dialog fragments that only adds a patch hook to onStart. When PatchProxy
 * reports a replacement for the method, the call goes there and the superclass onStart is skipped.
 * Otherwise it falls through to DialogFragment's normal onStart.
 */
package com.meituan.epassport.dialog;

import android.support.v4.app.DialogFragment;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Deprecated
public class BaseDialogFragment extends DialogFragment {

    static {
        PaladinResolver.register("b084966db127b90efdd8d45ed30c33ed");
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onStart() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1e4c95be83ca3691d04f0ecdb7ead5e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1e4c95be83ca3691d04f0ecdb7ead5e5");
            return;
        }
        // Runs only when no patch handled the call, so the dialog starts as a plain DialogFragment
        // would.
        super.onStart();
    }
}
