/*
 * Links a RightUpgradeListAdapter row's logo, title and description views to the matching
 * ViewHolder fields, and clears them again on unbind. The constructor looks up each id in the row
 * view and requires it to be of the field's type. unbind nulls the fields and then the target, so
 * a second unbind throws. Both methods first ask PatchProxy whether a redirect exists for them. If
 * one does, the call and its arguments go to accessDispatch, and the method's own body is skipped.
 */
package com.sankuai.wme.im.chat.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RightUpgradeListAdapter$ViewHolder_ViewBinding<T extends RightUpgradeListAdapter.ViewHolder> implements Unbinder {
    /**
     * Checked by PatchProxy on every call to decide whether to redirect the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder being bound. It is null after unbind, which the guard in unbind uses to reject a
     * repeated call.
     */
    public T target;
    @UiThread
    public RightUpgradeListAdapter$ViewHolder_ViewBinding(T target, View source) {
        // When a redirect exists, none of the fields below are set.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "25cde12f1ccf1f2f548c4aeb25cec0be", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "25cde12f1ccf1f2f548c4aeb25cec0be");
            return;
        }
        this.target = target;
        // Throws if the id is missing from the row or holds another view type. The quoted field
        // name is used in that error message.
        target.ivRightUpgradeLogo = Utils.findRequiredViewAsType(source, R.id.iv_right_upgrade_logo, "field 'ivRightUpgradeLogo'", ImageView.class);
        target.tvRightUpgradeTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_upgrade_title, "field 'tvRightUpgradeTitle'", TextView.class);
        target.tvRightUpgradeDesc = Utils.findRequiredViewAsType(source, R.id.tv_right_upgrade_desc, "field 'tvRightUpgradeDesc'", TextView.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07bc7e30650f921443cc89192357d2ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07bc7e30650f921443cc89192357d2ee");
            return;
        }
        T target = this.target;
        // A second unbind ends here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.ivRightUpgradeLogo = null;
        target.tvRightUpgradeTitle = null;
        target.tvRightUpgradeDesc = null;
        this.target = null;
    }
}
