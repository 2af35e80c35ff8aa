/*
 * A full-screen dialog that shows a new-product entry guide and hands taps on its "know" image to
 * a listener set from outside. onStart stretches the window to the parent with a transparent
 * background and turns off dismissal by touching outside; onCreateView inflates the guide and
 * attaches the listener.
 */
package com.sankuai.meituan.retail.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.dialog.RetailFixedDialogFragment;

/**
 * 新建商品入口引导对话框
 */

public class RetailCreateProductEntryGuideDialog extends RetailFixedDialogFragment {

    /**
     * Read only in onCreateView, so it must be assigned before the view is created; a later change
     * does not reach the image.
     */
    public View.OnClickListener onKnowClickListener;

    private void setOnKnowClickListener(View.OnClickListener onKnowClickListener) {
        this.onKnowClickListener = onKnowClickListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(Paladin.trace(R.layout.retail_product_new_entry_guide), container, false);
        ImageView ivKnow = rootView.findViewById(R.id.retail_product_new_guide_know);
        // With no listener set, taps on the image get no handler from this class.
        if (onKnowClickListener != null) {
            ivKnow.setOnClickListener(onKnowClickListener);
        }
        return rootView;
    }
}
