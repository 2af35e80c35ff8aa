/*
 * Attaches the seven views of one scope-list row to the matching public fields of a
 * DeliveryViewHolder, and detaches them again. The constructor looks each view up by id inside the
 * row view and keeps the holder as target. unbind clears those fields and the target, so each
 * binding can be undone only once.
 */
package com.sankuai.meituan.sladelivery.slawrapperdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * T is bounded by DeliveryViewHolder because the constructor and unbind write that holder's view
 * fields directly.
 */
public class SlaDeliveryDetailFragment$DeliveryAdapter$DeliveryViewHolder_ViewBinding<T extends SlaDeliveryDetailFragment.DeliveryAdapter.DeliveryViewHolder> implements Unbinder {
    public static ChangeQuickRedirect quickRedirect;
    protected T target;

    @UiThread
    public SlaDeliveryDetailFragment$DeliveryAdapter$DeliveryViewHolder_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // When PatchProxy reports a redirect, the call goes to accessDispatch instead, and neither
        // target nor any field is set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b3accd76d8cb68c6dbc08d386c52bbb7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b3accd76d8cb68c6dbc08d386c52bbb7");
            return;
        }
        this.target = t;
        // Each lookup needs the id to exist under view with the stated class. The quoted text
        // names the field in the error ButterKnife raises when the view is missing.
        t.mScopeTitle = Utils.findRequiredViewAsType(view, R.id.text_title, "field 'mScopeTitle'", TextView.class);
        t.mScopeHelp = Utils.findRequiredViewAsType(view, R.id.scope_help, "field 'mScopeHelp'", ImageView.class);
        t.mValidTag = Utils.findRequiredViewAsType(view, R.id.valid_tag, "field 'mValidTag'", TextView.class);
        t.mShowHiddenScope = Utils.findRequiredViewAsType(view, R.id.show_hidden_scope, "field 'mShowHiddenScope'", TextView.class);
        t.mScopeTime = Utils.findRequiredViewAsType(view, R.id.valid_time, "field 'mScopeTime'", TextView.class);
        t.mScopeTimeLy = Utils.findRequiredViewAsType(view, R.id.scope_valid_time_ly, "field 'mScopeTimeLy'", LinearLayout.class);
        t.mReasonTv = Utils.findRequiredViewAsType(view, R.id.tv_scope_modify_reason, "field 'mReasonTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6a5d7e72aeceec5349331daaf37e035a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6a5d7e72aeceec5349331daaf37e035a");
            return;
        }
        T t = this.target;
        // target is nulled together with the fields, so a second unbind finds null here and throws
        // instead of clearing twice.
        if (t != null) {
            t.mScopeTitle = null;
            t.mScopeHelp = null;
            t.mValidTag = null;
            t.mShowHiddenScope = null;
            t.mScopeTime = null;
            t.mScopeTimeLy = null;
            t.mReasonTv = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
