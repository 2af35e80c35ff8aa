/*
 * Shows a full-screen, transparent, non-cancelable guide step: an icon, a circle marker, a
 * connecting line, a position image and a confirm button stacked bottom-up in a ConstraintLayout.
 * The private chaining setters fill the step fields, and onCreateView binds the views and calls
 * updateView, which sizes and anchors every view from currentStep and totalSteps. The fields
 * should be set before the view is created, because the click listener is attached only there.
 * updateView can run again later, but it does nothing until the views are bound.
 */
package com.sankuai.meituan.retail.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.dialog.RetailFixedDialogFragment;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

public class RetailCreateProductTypeGuideDialog extends RetailFixedDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6822956926537633350L);
    }

    /**
     * Type codes compared only in updateView, where TYPE_LAST picks the confirm label and every
     * other value picks the "step x of y" tip.
     */
    public int TYPE_FIRST = 1;
    public int TYPE_SECOND = 2;
    public int TYPE_THIRD = 3;
    public int TYPE_LAST = 4;

    /**
     * With these defaults an unconfigured dialog is a single last step: confirm label, shortest
     * line and a 20dp position margin.
     */
    public int type = TYPE_LAST;
    public int totalSteps = 1;
    public int currentStep = 1;

    @DrawableRes
    public int iconRes;

    @DrawableRes
    public int posRes;

    public ImageView iconView;
    public ImageView circleView;
    public View lineView;
    public ImageView posView;
    public TextView confirmButton;
    public View rootView;

    /**
     * Read once in onCreateView, so replacing it after the view exists does not rebind the confirm
     * button.
     */
    public View.OnClickListener clickListener;

    /**
     * Each setter stores one field and returns this for chaining; none redraws, so once the view
     * exists updateView must run for a change to show.
     */
    private RetailCreateProductTypeGuideDialog setType(int type) {
        this.type = type;
        return this;
    }

    private RetailCreateProductTypeGuideDialog setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
        return this;
    }

    private RetailCreateProductTypeGuideDialog setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
        return this;
    }

    private RetailCreateProductTypeGuideDialog setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    private RetailCreateProductTypeGuideDialog setPosRes(int posRes) {
        this.posRes = posRes;
        return this;
    }

    private RetailCreateProductTypeGuideDialog setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, and the window may be
        // absent, so both are checked before styling.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // A touch outside does not dismiss the guide, so the confirm button is the shown way
            // to leave it.
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(Paladin.trace(R.layout.retail_product_new_product_guide), container, false);
        iconView = (ImageView) rootView.findViewById(R.id.retail_product_guide_icon);
        circleView = (ImageView) rootView.findViewById(R.id.retail_product_guide_circle);
        lineView = rootView.findViewById(R.id.retail_product_guide_line);
        posView = (ImageView) rootView.findViewById(R.id.retail_product_guide_pos);
        confirmButton = (TextView) rootView.findViewById(R.id.retail_product_guide_know);
        // Runs after all five views are bound so its null guard passes, and before the listener is
        // attached.
        updateView();
        confirmButton.setOnClickListener(clickListener);
        return rootView;
    }

    public final void updateView() {
        // Logs and returns if any view is unbound, for example when called before onCreateView.
        if (iconView == null
                || circleView == null
                || lineView == null
                || posView == null
                || confirmButton == null) {
            AppLogger.logInfo("RetailCreateProductTypeGuideDialog", "updateView");
            return;
        }

        // The same 33dp side margin is used for the icon and the position image.
        int commonMarginDp = 33;
        int commonMarginPx = DisplayUtil2.dpToPx(commonMarginDp);

        iconView.setImageResource(iconRes);
        // The icon gets fresh params on each call, so any constraints from the inflated layout are
        // replaced: full width, centered in the guide layout, 20dp above the circle.
        ConstraintLayout.LayoutParams iconParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        iconParams.leftMargin = commonMarginPx;
        iconParams.rightMargin = commonMarginPx;
        iconParams.bottomToTop = R.id.retail_product_guide_circle;
        iconParams.leftToLeft = R.id.retail_guide_layout;
        iconParams.rightToRight = R.id.retail_guide_layout;
        iconParams.bottomMargin = DisplayUtil2.dpToPx(20);
        iconView.setLayoutParams(iconParams);

        circleView.setImageResource(Paladin.trace(R.drawable.retail_product_new_product_guide_circle));
        // Reuses the inflated params, whose cast requires a ConstraintLayout parent; the chain
        // runs icon above circle, circle above line, line above position image.
        ConstraintLayout.LayoutParams circleParams = (ConstraintLayout.LayoutParams) circleView.getLayoutParams();
        circleParams.bottomToTop = R.id.retail_product_guide_line;
        circleParams.leftToLeft = R.id.retail_guide_layout;
        circleParams.rightToRight = R.id.retail_guide_layout;
        circleView.setLayoutParams(circleParams);

        ConstraintLayout.LayoutParams lineParams = (ConstraintLayout.LayoutParams) lineView.getLayoutParams();

        // The connecting line grows by 56dp for each step already passed
        lineParams.width = DisplayUtil2.dpToPx(currentStep * 56 - 12);
        // Paired with the width above, step 1 gives a 44×21dp line and step 3 gives 156×133dp.
        lineParams.height = DisplayUtil2.dpToPx(currentStep * 56 - 35);

        lineParams.bottomToTop = R.id.retail_product_guide_pos;
        lineParams.leftToLeft = R.id.retail_guide_layout;
        lineParams.rightToRight = R.id.retail_guide_layout;

        lineView.setLayoutParams(lineParams);
        posView.setImageResource(posRes);
        ConstraintLayout.LayoutParams posParams = (ConstraintLayout.LayoutParams) posView.getLayoutParams();
        posParams.leftMargin = commonMarginPx;
        posParams.rightMargin = commonMarginPx;
        // The position image is bottom-aligned with the confirm button and lifted by a margin that
        // depends on the steps left.
        posParams.bottomToBottom = R.id.retail_product_guide_know;

        // On or past the last step the margin is a fixed 20dp; otherwise it is 56dp per remaining
        // step plus 12, e.g. total 3 and current 1 gives 124dp.
        if (totalSteps - currentStep <= 0) {
            posParams.bottomMargin = DisplayUtil2.dpToPx(20);
        } else {
            posParams.bottomMargin = DisplayUtil2.dpToPx((totalSteps - currentStep) * 56 + 12);
        }
        posView.setLayoutParams(posParams);

        if (type == TYPE_LAST) {
            confirmButton.setText(TextResources.getString(R.string.retail_dialog_confirm));
        } else {
            // The format string receives currentStep, then totalSteps.
            confirmButton.setText(TextResources.getFormattedString(R.string.retail_product_new_product_guide_next_tip, currentStep, totalSteps));
        }
    }
}
