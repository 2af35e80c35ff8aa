/*
 * Click handler that opens the responsibility list route through the router; the fragment attaches
 * it to its footer text when the type is 0. It holds the owning fragment and navigates only while
 * that fragment has an activity.
 */
package com.sankuai.wme.order.today.responsibility;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.Router;

import pnf.this_.object.does.not.Exist;

public final class ResponsibilityFragment$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ResponsibilityFragment responsibilityFragment;

    public ResponsibilityFragment$2(ResponsibilityFragment fragment) {
        this.responsibilityFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Exist.mark(Exist.enabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "95511c790fcb11eeafe5280ab63f6633", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "95511c790fcb11eeafe5280ab63f6633", new Class[]{View.class}, Void.TYPE);
        } else if (this.responsibilityFragment.getActivity() != null) {
            // getActivity() is null once the fragment is detached; the click is then ignored
            // instead of navigating without a context.
            Router.getInstance().build("/meituanwaimaibusiness/modules/responsiblelist").navigate(this.responsibilityFragment.getActivity());
        }
    }
}
