/*
 * Shows a full-screen, transparent, non-cancelable guide whose single image button runs the
 * listener set before the view is created.
 */
package com.sankuai.meituan.retail.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.dialog.RetailFixedDialogFragment;

public class RetailProductCategoryManageEntryGuide extends RetailFixedDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5280202915797037933L);
    }

    /**
     * Read only when the view is inflated; a later assignment does not reach an existing button.
     */
    public View.OnClickListener clickListener;

    private void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Skips styling when there is no dialog or window, which happens when the fragment is not
        // shown as a dialog.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(Paladin.trace(R.layout.retail_product_category_entry_guide), container, false);
        ImageView confirmButton = (ImageView) rootView.findViewById(R.id.retail_product_category_guide_know);
        // With no listener the button gets none, and since touching outside does not cancel, the
        // guide stays open on tap.
        if (clickListener != null) {
            confirmButton.setOnClickListener(clickListener);
        }
        return rootView;
    }
}
