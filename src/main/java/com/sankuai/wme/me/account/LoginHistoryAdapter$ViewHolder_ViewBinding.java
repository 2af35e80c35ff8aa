/*
 * Fills and clears the view fields of LoginHistoryAdapter.ViewHolder. The constructor looks each
 * field up by id in the row view and keeps the holder as target; unbind later nulls those same
 * fields and then target. The two must come in that order, and unbind only once: a second call
 * finds target null and throws.
 */
package com.sankuai.wme.me.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class LoginHistoryAdapter$ViewHolder_ViewBinding<T extends LoginHistoryAdapter.ViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    @UiThread
    public LoginHistoryAdapter$ViewHolder_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "37f9abf6a1b504808e87d1657e38458b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "37f9abf6a1b504808e87d1657e38458b");
            return;
        }
        this.target = t;
        // findRequiredViewAsType throws IllegalStateException when the id is not in the row view
        // or the view is of another type; the quoted field name is used only in that error
        // message.
        t.mItem = Utils.findRequiredViewAsType(view, R.id.item, "field 'mItem'", LinearLayout.class);
        t.mTvDeviceName = Utils.findRequiredViewAsType(view, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
        t.mTvLoginTime = Utils.findRequiredViewAsType(view, R.id.tv_login_time, "field 'mTvLoginTime'", TextView.class);
        t.mTvAction = Utils.findRequiredViewAsType(view, R.id.tv_action, "field 'mTvAction'", TextView.class);
        t.mTvLoginLocation = Utils.findRequiredViewAsType(view, R.id.tv_login_location, "field 'mTvLoginLocation'", TextView.class);
        t.mTvDeviceType = Utils.findRequiredViewAsType(view, R.id.tv_device_type, "field 'mTvDeviceType'", TextView.class);
        // mDivider is kept as a plain View, so only its presence is checked, not its type.
        t.mDivider = Utils.findRequiredView(view, R.id.divider, "field 'mDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "86a78cc831f341d0c2afd4facee692d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "86a78cc831f341d0c2afd4facee692d9");
            return;
        }
        T t = this.target;
        // target works as the bound flag, being null only after an earlier unbind has finished.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mItem = null;
        t.mTvDeviceName = null;
        t.mTvLoginTime = null;
        t.mTvAction = null;
        t.mTvLoginLocation = null;
        t.mTvDeviceType = null;
        t.mDivider = null;
        // Clearing target last makes a repeated unbind fail fast instead of nulling the fields
        // again.
        this.target = null;
    }
}
