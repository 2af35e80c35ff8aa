/*
 * Variant of MessageDialog that inflates its own layout, hides the inherited button divider each
 * time a negative button is set, and sizes its window to a fixed 330 dp width with height wrapping
 * content.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.wme.utils.DisplayUtil2;

public final class MessageDialog2 extends MessageDialog {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3631072539599642567L);
    }

    public MessageDialog2(Context context) {
        super(context);
    }

    @Override
    public final View createContentView(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout size attributes are not applied;
        // adjustLayoutParams sets the window size instead.
        return inflater.inflate(Paladin.trace(R.layout.retail_common_message_dialog_new), null);
    }

    @Override
    public final void setNegativeButton(String negativeText, final SimpleViewDialog.OnViewCreatedListener listener) {
        Object[] args = {negativeText, listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If PatchProxy reports a patch for this method, the patched body runs and the method
        // returns before the superclass call.
        if (PatchProxy.isSupport(args, this, redirect, false, "e5afdc738cc040141df3bdfe8af62b5c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e5afdc738cc040141df3bdfe8af62b5c");
            return;
        }
        super.setNegativeButton(negativeText, listener);
        // Runs after the superclass call, so the divider ends up hidden even if that call changed
        // its visibility.
        ViewUtils2.hide(buttonDivider);
    }

    @Override
    public final WindowManager.LayoutParams adjustLayoutParams(WindowManager.LayoutParams params) {
        params.width = DisplayUtil2.dpToPx(330.0F);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return params;
    }
}
