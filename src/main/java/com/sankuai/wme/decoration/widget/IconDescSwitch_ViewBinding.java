/*
 * Binds the four child views of an IconDescSwitch (title and description text, switch, icon) into
 * its fields, then clears them again, in the Butter Knife Unbinder style. The public constructor
 * looks up each view by id under the given root and stores the target. unbind nulls the same
 * fields. Binding happens once, at construction, and a second unbind throws because target is
 * already null.
 */
package com.sankuai.wme.decoration.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class IconDescSwitch_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only between construction and unbind; null means the bindings were cleared, which is
     * what unbind checks.
     */
    public IconDescSwitch target;

    static {
        Paladin.record(-737364551885635751L);
    }

    @UiThread
    private IconDescSwitch_ViewBinding(IconDescSwitch iconDescSwitch) {
        // The target view itself is the root, so the ids are searched inside its own hierarchy.
        this(iconDescSwitch, iconDescSwitch);
        if (PatchProxy.isSupport(new Object[]{iconDescSwitch}, this, changeQuickRedirect, false, "134384d1a4cc76683e7c0a710bd906ec", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{iconDescSwitch}, this, changeQuickRedirect, false, "134384d1a4cc76683e7c0a710bd906ec");
        }
    }

    @UiThread
    public IconDescSwitch_ViewBinding(IconDescSwitch iconDescSwitch, View view) {
        // When PatchProxy.isSupport reports a patch, the patched version runs and the lookups
        // below are skipped.
        if (PatchProxy.isSupport(new Object[]{iconDescSwitch, view}, this, changeQuickRedirect, false, "1673863f6ca49b75d6074f18ee7a53e0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{iconDescSwitch, view}, this, changeQuickRedirect, false, "1673863f6ca49b75d6074f18ee7a53e0");
            return;
        }
        this.target = iconDescSwitch;
        // findRequiredViewAsType fails if the id is missing or of the wrong type; the quoted field
        // name goes into that error.
        iconDescSwitch.mShopTitle = Utils.findRequiredViewAsType(view, R.id.shop_title, "field 'mShopTitle'", TextView.class);
        iconDescSwitch.mShopDesc = Utils.findRequiredViewAsType(view, R.id.shop_desc, "field 'mShopDesc'", TextView.class);
        iconDescSwitch.mShopSwitch = Utils.findRequiredViewAsType(view, R.id.shop_switch, "field 'mShopSwitch'", SwitchCompat.class);
        iconDescSwitch.mIcon = Utils.findRequiredViewAsType(view, R.id.shop_icon, "field 'mIcon'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        IconDescSwitch iconDescSwitch = this.target;
        if (iconDescSwitch == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared first, so any further unbind call reaches the exception above.
        this.target = null;
        iconDescSwitch.mShopTitle = null;
        iconDescSwitch.mShopDesc = null;
        iconDescSwitch.mShopSwitch = null;
        iconDescSwitch.mIcon = null;
    }
}
