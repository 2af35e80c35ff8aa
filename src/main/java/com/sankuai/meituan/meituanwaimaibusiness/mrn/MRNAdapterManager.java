/*
 * Implements IMrn by turning a page string into a Router route and opening it from the given
 * Context. Before routing, openPage checks two PatchProxy redirects in turn: first this class's
 * quickRedirect, then the static one on RecognizeResultPresenter. Whichever one matches first
 * takes the call, and the Router is then not used.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.Router;
import com.sankuai.wme.adapter.mrn.IMrn;

import pnf.this_.object.does.not.Exist;

public class MRNAdapterManager implements IMrn {
    public static ChangeQuickRedirect quickRedirect;

    public MRNAdapterManager() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "037ab8ed4a14ebab665a4cfe91c858e9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "037ab8ed4a14ebab665a4cfe91c858e9", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.wme.adapter.mrn.IMrn
    public final void openPage(Context context, String str) {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, str}, this, quickRedirect, false, "8cdb5a89753c1d9a9bcc36dbea93612f", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str}, this, quickRedirect, false, "8cdb5a89753c1d9a9bcc36dbea93612f", new Class[]{Context.class, String.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{context, str}, null, RecognizeResultPresenter.quickRedirect, true, "9125af2f0af391313ded6dd70f3e1560", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str}, null, RecognizeResultPresenter.quickRedirect, true, "9125af2f0af391313ded6dd70f3e1560", new Class[]{Context.class, String.class}, Void.TYPE);
        } else {
            // The string is handed to Router.build unchanged as the route, so any scheme or query
            // it needs must already be part of it.
            Router.getInstance().build(str).open(context);
        }
    }
}
