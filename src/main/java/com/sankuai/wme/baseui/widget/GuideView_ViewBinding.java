/*
 * Connects a GuideView to four child views found by resource id, a text view, a card view and two
 * linear layouts, and clears them again in unbind. Binding must happen after those views exist
 * under the given root. unbind may run only once, since the target is nulled on the first call and
 * a second call throws.
 */
package com.sankuai.wme.baseui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class GuideView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held only so unbind can clear the fields; it becomes null after unbinding, which is how a
     * repeated call is detected.
     */
    public GuideView target;

    static {
        Paladin.record(-5517749070033668380L);
    }

    /**
     * Uses the GuideView itself as the root for the id lookups, so its own hierarchy must contain
     * all four ids.
     */
    @UiThread
    private GuideView_ViewBinding(GuideView guideView) {
        this(guideView, guideView);
        Object[] objArr = {guideView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this constructor, the call is passed to
        // accessDispatch; by then the delegated constructor has already done the binding.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "478dfbcd3d2f64a6788f9f100063f371", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "478dfbcd3d2f64a6788f9f100063f371");
        }
    }

    @UiThread
    public GuideView_ViewBinding(GuideView guideView, View view) {
        Object[] objArr = {guideView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patched constructor replaces the whole body, so in that case the fields are left
        // unassigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f933df5877cd63667a7a6104498f099d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f933df5877cd63667a7a6104498f099d");
            return;
        }
        this.target = guideView;
        // findRequiredViewAsType fails at once if an id is absent or the view has another type,
        // and its message carries the quoted field name.
        guideView.tvDesc = Utils.findRequiredViewAsType(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        guideView.cvDesc = Utils.findRequiredViewAsType(view, R.id.cvDesc, "field 'cvDesc'", CardView.class);
        guideView.groupIndex = Utils.findRequiredViewAsType(view, R.id.group_index, "field 'groupIndex'", LinearLayout.class);
        guideView.llGuideManager = Utils.findRequiredViewAsType(view, R.id.llGuideManager, "field 'llGuideManager'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideView guideView = this.target;
        if (guideView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first so this instance cannot unbind again. The views are then
        // dropped from the GuideView so it no longer holds them.
        this.target = null;
        guideView.tvDesc = null;
        guideView.cvDesc = null;
        guideView.groupIndex = null;
        guideView.llGuideManager = null;
    }
}
