/*
 * Binds the award row's views into an AwardHolder. The constructor finds the name text, profile
 * text and FAQ image in the row view and stores them in the holder's public fields, and unbind
 * sets them back to null. The holder is kept in b between the two calls, so unbind can succeed
 * only once for each binder that is built.
 */
package com.sankuai.meituan.retail.home.taskcenter.dialog.vh;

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

public class TaskRulesRewardVB$AwardHolder_ViewBinding<T extends TaskRulesRewardVB.AwardHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T b;

    @UiThread
    public TaskRulesRewardVB$AwardHolder_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a redirect for this constructor, the call is dispatched there and
        // no field is bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "915fa0cad5c50898fc6842743442105b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "915fa0cad5c50898fc6842743442105b");
            return;
        }
        this.b = t;
        // findRequiredViewAsType fails when the id is absent or the view has another type, and the
        // quoted field name describes that failure.
        t.mAwardName = Utils.findRequiredViewAsType(view, R.id.awardName, "field 'mAwardName'", TextView.class);
        t.mAwardProfile = Utils.findRequiredViewAsType(view, R.id.awardProfile, "field 'mAwardProfile'", TextView.class);
        t.mAwardRaq = Utils.findRequiredViewAsType(view, R.id.awardFaq, "field 'mAwardRaq'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3d0753eff4c9c74274327f3a0ecb3247", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3d0753eff4c9c74274327f3a0ecb3247");
            return;
        }
        T t = this.b;
        // A null b means unbind already ran, so a second call reaches the exception below instead
        // of clearing the fields twice.
        if (t != null) {
            t.mAwardName = null;
            t.mAwardProfile = null;
            t.mAwardRaq = null;
            this.b = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
