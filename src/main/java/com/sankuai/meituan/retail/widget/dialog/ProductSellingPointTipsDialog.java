/*
 * Shows a fixed selling-point tips dialog as a DialogFragment, 300dp wide on a transparent window,
 * that closes from its OK button. newInstance creates it without arguments, onCreateView inflates
 * the layout and wires the button, and onStart applies the window size each time the fragment
 * becomes visible.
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

public class ProductSellingPointTipsDialog extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2769306416164358343L);
    }

    /**
     * Plain construction with no arguments bundle, so recreating the fragment needs no restored
     * values.
     */
    public static ProductSellingPointTipsDialog newInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "441a7081f0bb21cdc73799b515c8c9a1", 4611686018427387904L)) {
            return (ProductSellingPointTipsDialog) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "441a7081f0bb21cdc73799b515c8c9a1");
        }
        return new ProductSellingPointTipsDialog();
    }


    @Override
    public void onStart() {
        super.onStart();
        // The window is sized after super.onStart has shown the dialog, and only when both the
        // dialog and its window exist.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The width is a density-scaled 300dp, for example 1050px at density 3.5, and the
            // height wraps the content. A transparent background lets the layout's own drawing
            // show at the edges.
            dialog.getWindow().setLayout(DisplayUtil2.dpToPx(300.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dialogView = inflater.inflate(Paladin.trace(R.layout.retail_product_selling_points_tips_dialog), container, false);

        TextView okBtn = (TextView) dialogView.findViewById(R.id.retail_selling_point_tips_dialog_ok_btn);

        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // dismissAllowingStateLoss closes the dialog without throwing when the fragment's
                // state has already been saved.
                dismissAllowingStateLoss();
            }

        });

        return dialogView;
    }
}
