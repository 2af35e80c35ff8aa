/*
 * Shows a fixed-width confirmation dialog whose only action is a positive button that closes it.
 * onCreateView inflates the layout and wires the button through bindPositiveButton, and
 * onDialogReady sizes the window. Each method first asks PatchProxy whether a redirect applies,
 * and if one does it returns through PatchProxy.accessDispatch instead of running the body below.
 */
package com.sankuai.meituan.retail.home.taskcenter.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.dialog.base.SGDialogFragment;
import com.sankuai.wme.utils.DensityUtils2;

public class TaskAwardReceiveDialog extends SGDialogFragment {

    /**
     * Static redirect handle passed to each PatchProxy check in this class.
     */
    public static ChangeQuickRedirect patchRedirect;
    static {
        PaladinResolver.register("bd89fb918c53c459d11783e4bbfa72e7");
    }

    @Nullable
    @Override
    public
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                      Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "ea046633452a7326ff6099f0f17fb459", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "ea046633452a7326ff6099f0f17fb459");
        }
        // The layout is inflated with no parent, so its root's own layout size attributes are not
        // applied and the window size is set in onDialogReady instead. The layout id goes through
        // PaladinResolver.resolve before inflating.
        View layout = inflater.inflate(PaladinResolver.resolve(R.layout.retail_task_award_receive_dialog_layout), null);
        bindPositiveButton(layout);
        return layout;
    }

    /**
     * 设置确定按钮
     */
    private void bindPositiveButton(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "c3337d76fd34e0592b2b418b39310e7a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "c3337d76fd34e0592b2b418b39310e7a");
            return;
        }
        // Relies on the layout having a view with id positive; findViewById would return null
        // otherwise and setOnClickListener would throw.
        View positiveBtn = v.findViewById(R.id.positive);
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "8a96da39342f7636a1fcc9961b189ca8", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "8a96da39342f7636a1fcc9961b189ca8");
                    return;
                }
                // dismissAllowingStateLoss lets the click close the dialog even after the host has
                // saved its state, where plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        });
    }


    @Override
    public final void onDialogReady(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, patchRedirect, false, "5b2d0c0547a03e58c4145351100a1100", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, patchRedirect, false, "5b2d0c0547a03e58c4145351100a1100");
            return;
        }
        super.onDialogReady(dialog);
        // Changes to the returned params take effect only when they are written back with
        // setAttributes. The width is 300 passed through DensityUtils2.dp2px, and the height wraps
        // the content.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = DensityUtils2.dp2px(300.0F);
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    @Override
    public final Dialog createDialog(Bundle bundle) {
        return null;
    }
}
