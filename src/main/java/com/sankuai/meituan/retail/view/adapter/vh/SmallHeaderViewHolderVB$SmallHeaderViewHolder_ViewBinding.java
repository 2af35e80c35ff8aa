/*
 * Butter Knife view binding for SmallHeaderViewHolder. The constructor looks up three required
 * TextViews in the item view by id and writes them into the holder's public fields, and unbind
 * sets those fields back to null. A binding can be cleared only once, because target doubles as
 * the marker that it is still live. The holder's constructor creates this binding through
 * ButterKnife.bind.
 */
package com.sankuai.meituan.retail.view.adapter.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SmallHeaderViewHolderVB$SmallHeaderViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bound holder, non-null from construction until unbind; the null check in unbind relies
     * on this.
     */
    public SmallHeaderViewHolderVB.SmallHeaderViewHolder target;

    @UiThread
    public SmallHeaderViewHolderVB$SmallHeaderViewHolder_ViewBinding(SmallHeaderViewHolderVB.SmallHeaderViewHolder smallHeaderViewHolder, View view) {
        // A reported redirect skips every lookup and leaves target null, so a later unbind on this
        // binding would throw.
        if (PatchProxy.isSupport(new Object[]{smallHeaderViewHolder, view}, this, changeQuickRedirect, false, "d22d7f37d0f83ad3176a983ff2fb4092", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{smallHeaderViewHolder, view}, this, changeQuickRedirect, false, "d22d7f37d0f83ad3176a983ff2fb4092");
            return;
        }
        this.target = smallHeaderViewHolder;
        // Each lookup throws if the id is missing or the view is not a TextView, and the quoted
        // field name appears in that error.
        smallHeaderViewHolder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        smallHeaderViewHolder.tvValidTime = Utils.findRequiredViewAsType(view, R.id.tv_valid_time, "field 'tvValidTime'", TextView.class);
        smallHeaderViewHolder.rewardCenter = Utils.findRequiredViewAsType(view, R.id.reward_center, "field 'rewardCenter'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SmallHeaderViewHolderVB.SmallHeaderViewHolder smallHeaderViewHolder = this.target;
        // A second unbind, or an unbind after a redirected constructor, fails here.
        if (smallHeaderViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any repeated call is caught by the check above.
        this.target = null;
        smallHeaderViewHolder.tvTitle = null;
        smallHeaderViewHolder.tvValidTime = null;
        smallHeaderViewHolder.rewardCenter = null;
    }
}
