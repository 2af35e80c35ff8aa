/*
 * Connects IMFoodSearchSelectedActivity's send button field to its view and releases it again. The
 * two-argument constructor finds R.id.sendFoodBtn under the given root, stores it in the
 * activity's mSendButton and remembers the activity as target. The one-argument constructor uses
 * the window's decor view as that root. unbind clears both the target and the field, and a second
 * unbind throws IllegalStateException.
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

public class IMFoodSearchSelectedActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
     */
    public IMFoodSearchSelectedActivity target;

    static {
        Paladin.record(2868857267737181257L);
    }

    @UiThread
    private IMFoodSearchSelectedActivity_ViewBinding(IMFoodSearchSelectedActivity iMFoodSearchSelectedActivity) {
        this(iMFoodSearchSelectedActivity, iMFoodSearchSelectedActivity.getWindow().getDecorView());
    }

    @UiThread
    public IMFoodSearchSelectedActivity_ViewBinding(IMFoodSearchSelectedActivity iMFoodSearchSelectedActivity, View view) {
        Object[] objArr = {iMFoodSearchSelectedActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "049df35559366bce0f1624e554b44848", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "049df35559366bce0f1624e554b44848");
            return;
        }
        this.target = iMFoodSearchSelectedActivity;
        // findRequiredViewAsType throws, naming the field in its message, when the view is missing
        // or is not a Button, instead of leaving mSendButton null.
        iMFoodSearchSelectedActivity.mSendButton = Utils.findRequiredViewAsType(view, R.id.sendFoodBtn, "field 'mSendButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IMFoodSearchSelectedActivity iMFoodSearchSelectedActivity = this.target;
        if (iMFoodSearchSelectedActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the field, so any later unbind call hits the check above.
        this.target = null;
        iMFoodSearchSelectedActivity.mSendButton = null;
    }
}
