/*
 * Behaves like its MRN base container, except that after the base onCreate runs it turns on the
 * force-reload flag of the delegate the base provides.
 */
package com.meituan.android.mrn.debug;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.mrn.container.MRNBaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class MRNDevReloadActivity extends MRNBaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    public MRNDevReloadActivity() {
        // When PatchProxy reports a patch for this constructor, the patched body runs in its
        // place.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5bda012b61848324d67aa5e250c946d8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5bda012b61848324d67aa5e250c946d8", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Exist.record(Exist.isPresent() ? 1 : 0);
        // A patch for onCreate replaces the whole method, and the early return also skips
        // super.onCreate.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d77c16eb72b78f1c81ca03a869f0a883", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d77c16eb72b78f1c81ca03a869f0a883", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);


        // The delegate may be null. In that case no reload is forced and the activity still opens.
        if (null != this.getMRNDelegate()) {
            this.getMRNDelegate().setForceReload(true);
        }
    }
}
