/*
 * Shows a fixed information dialog, 300dp wide on a transparent window, that closes when its OK
 * button is tapped. newInstance builds it with no arguments, onCreateView inflates the layout and
 * wires the button, and onStart sizes the window each time the fragment starts.
 */
package com.sankuai.meituan.retail.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.DisplayUtil2;

public class PackingExpenseDescDialog extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4128179222712528869L);
    }

    /**
     * There is no arguments bundle, so there is no state to restore when the fragment is
     * recreated.
     */
    public static PackingExpenseDescDialog newInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9c905a12e7254ccac11d6899a11e9361", 4611686018427387904L)) {
            return (PackingExpenseDescDialog) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9c905a12e7254ccac11d6899a11e9361");
        }
        return new PackingExpenseDescDialog();
    }


    @Override
    public void onStart() {
        super.onStart();
        // The size is applied after super.onStart, when the dialog's window is being shown; it is
        // skipped if the dialog or its window is null.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The width is converted to pixels for the screen density, so it stays the same
            // physical size; for example, at density 3 it is 900px. The height follows the
            // content.
            dialog.getWindow().setLayout(DisplayUtil2.dpToPx(300.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dialogView = inflater.inflate(Paladin.trace(R.layout.retail_packing_expense_desc_dialog), container, false);

        TextView okBtn = (TextView) dialogView.findViewById(R.id.retail_packing_dialog_ok_btn);

        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // dismissAllowingStateLoss avoids the IllegalStateException that dismiss would
                // throw if the tap arrives after the host's state was saved.
                dismissAllowingStateLoss();
            }

        });

        return dialogView;
    }
}
