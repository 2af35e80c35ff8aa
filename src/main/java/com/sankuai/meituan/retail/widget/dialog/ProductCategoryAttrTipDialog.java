/*
 * Shows a fixed tip dialog, built on RetailFixedDialogFragment, that is 300dp wide on a
 * transparent window and closes from its OK button. newInstance creates it without arguments,
 * onCreateView inflates the layout and binds the button, and onStart resizes the window whenever
 * the fragment starts.
 */
package com.sankuai.meituan.retail.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.dialog.RetailFixedDialogFragment;
import com.sankuai.wme.utils.DisplayUtil2;

public class ProductCategoryAttrTipDialog extends RetailFixedDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8397588622291100921L);
    }

    /**
     * No arguments are set, so nothing has to be read back when the fragment is recreated.
     */
    public static ProductCategoryAttrTipDialog newInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "252245938d7f95cc179f0044047f0ff0", 4611686018427387904L)) {
            return (ProductCategoryAttrTipDialog) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "252245938d7f95cc179f0044047f0ff0");
        }
        return new ProductCategoryAttrTipDialog();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Sizing runs after super.onStart so the window exists; a null dialog or window skips it.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // 300dp becomes a pixel width that depends on density, so it is 600px at density 2.
            // The height wraps the inflated content.
            dialog.getWindow().setLayout(DisplayUtil2.dpToPx(300.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dialogView = inflater.inflate(Paladin.trace(R.layout.retail_product_category_attr_tip_dialog), container, false);

        // The tap listener is attached to the view with id retail_selling_point_tips_dialog_ok_btn
        // in this layout.
        TextView okBtn = (TextView) dialogView.findViewById(R.id.retail_selling_point_tips_dialog_ok_btn);

        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // State-loss dismissal lets the tap close the dialog even after the activity has
                // saved its state, where dismiss would throw.
                dismissAllowingStateLoss();
            }

        });

        return dialogView;
    }
}
