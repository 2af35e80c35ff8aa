/*
 * Binds IMFoodSelectedActivity's send button to the view with id sendFoodBtn, and clears that
 * field again on unbind. The public constructor looks the button up under a given root view and
 * keeps the activity, and unbind uses that kept reference both to null the field and to detect a
 * repeated call. Each binding therefore supports one bind followed by one unbind.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class IMFoodSelectedActivity_ViewBinding implements Unbinder {
    static {
        Paladin.record(8546540817403572290L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public IMFoodSelectedActivity activity;

    @UiThread
    private IMFoodSelectedActivity_ViewBinding(IMFoodSelectedActivity iMFoodSelectedActivity) {
        // Uses the window's decor view as the root; the delegated constructor has already finished
        // binding before this patch check runs.
        this(iMFoodSelectedActivity, iMFoodSelectedActivity.getWindow().getDecorView());
        Object[] objArr = {iMFoodSelectedActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b84d93bd8a91c845975f100fbc1f1c81", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b84d93bd8a91c845975f100fbc1f1c81");
        }
    }

    @UiThread
    public IMFoodSelectedActivity_ViewBinding(IMFoodSelectedActivity iMFoodSelectedActivity, View view) {
        Object[] objArr = {iMFoodSelectedActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "292b29fd1c46509981e222ad3eede18c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "292b29fd1c46509981e222ad3eede18c");
            return;
        }
        this.activity = iMFoodSelectedActivity;
        // Throws if no Button with this id exists under the root; the quoted text names the field
        // in that error message.
        iMFoodSelectedActivity.mSendBtn = Utils.findRequiredViewAsType(view, R.id.sendFoodBtn, "field 'mSendBtn'", Button.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        IMFoodSelectedActivity iMFoodSelectedActivity = this.activity;
        // The stored activity doubles as the bound flag: the first unbind clears it, so a second
        // call finds null and throws.
        if (iMFoodSelectedActivity != null) {
            this.activity = null;
            iMFoodSelectedActivity.mSendBtn = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
