/*
 * Supplies MachPro with typefaces by font name, delegating to MachProInit.loadTypeface with the
 * Application captured at construction; MachProInit.initMachPro registers an instance as the font
 * adapter.
 */
package com.sankuai.wme.machpro.init;

import android.app.Application;
import android.graphics.Typeface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.machpro.adapter.FontAdapter;

public final class MachProFontAdapter implements FontAdapter {

    public MachProFontAdapter(Application application) {
        this.application = application;
    }

    private final Application application;

    @Override
    public final Typeface getTypeface(String name) {
        // When a Robust patch covers this method, the call is routed to the patch and its result
        // is returned instead of loading from assets.
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "b4510678509ba550be9f9b93cd4b7364", 4611686018427387904L)) {
            return (Typeface) PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "b4510678509ba550be9f9b93cd4b7364");
        }
        return MachProInit.loadTypeface(application, name);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
