/*
 * Binds IconDescSwitch's four view fields: the two-argument constructor looks each view up by id
 * under the given root and stores it in the widget's public field, and unbind sets those fields
 * back to null. ButterKnife.bind(this, this) in IconDescSwitch reaches the two-argument
 * constructor with the widget as both target and root. The binding holds its target only until
 * unbind, so a second unbind throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class IconDescSwitch_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Widget whose fields were set; cleared by unbind, which is how a repeated unbind is detected.
     */
    private IconDescSwitch target;

    /**
     * Uses the widget itself as the root that the views are searched under.
     */
    @UiThread
    private IconDescSwitch_ViewBinding(IconDescSwitch iconDescSwitch) {
        this(iconDescSwitch, iconDescSwitch);
        if (PatchProxy.isSupport(new Object[]{iconDescSwitch}, this, changeQuickRedirect, false, "161d1ed1ddeae9a239bd829d21b12495", 6917529027641081856L, new Class[]{IconDescSwitch.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{iconDescSwitch}, this, changeQuickRedirect, false, "161d1ed1ddeae9a239bd829d21b12495", new Class[]{IconDescSwitch.class}, Void.TYPE);
        }
    }

    /**
     * Each lookup throws if no view with that id exists under view or if it is not of the given
     * type; the quoted field name goes into that error message.
     */
    @UiThread
    public IconDescSwitch_ViewBinding(IconDescSwitch iconDescSwitch, View view) {
        if (PatchProxy.isSupport(new Object[]{iconDescSwitch, view}, this, changeQuickRedirect, false, "5570299f3ce3f5b8832b4987a9cf922a", 6917529027641081856L, new Class[]{IconDescSwitch.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{iconDescSwitch, view}, this, changeQuickRedirect, false, "5570299f3ce3f5b8832b4987a9cf922a", new Class[]{IconDescSwitch.class, View.class}, Void.TYPE);
            return;
        }
        this.target = iconDescSwitch;
        iconDescSwitch.mShopTitle = Utils.findRequiredViewAsType(view, R.id.shop_title, "field 'mShopTitle'", TextView.class);
        iconDescSwitch.mShopDesc = Utils.findRequiredViewAsType(view, R.id.shop_desc, "field 'mShopDesc'", TextView.class);
        iconDescSwitch.mShopSwitch = Utils.findRequiredViewAsType(view, R.id.shop_switch, "field 'mShopSwitch'", SwitchCompat.class);
        iconDescSwitch.mIcon = Utils.findRequiredViewAsType(view, R.id.shop_icon, "field 'mIcon'", ImageView.class);
    }

    /**
     * Subclasses that override unbind must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e672db8ab3e0fdb94d7c4d1d602195a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e672db8ab3e0fdb94d7c4d1d602195a", new Class[0], Void.TYPE);
            return;
        }
        IconDescSwitch iconDescSwitch = this.target;
        // A second unbind fails loudly instead of doing nothing.
        if (iconDescSwitch == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Drops the target first, then the four view references, so neither this binding nor the
        // widget's fields keep the views.
        this.target = null;
        iconDescSwitch.mShopTitle = null;
        iconDescSwitch.mShopDesc = null;
        iconDescSwitch.mShopSwitch = null;
        iconDescSwitch.mIcon = null;
    }
}
