/*
 * A full-screen, transparent dialog fragment that draws a guide over a tab position given by the
 * caller. newInstance packs a count and x/y offsets into the fragment arguments. onCreateView
 * reads them back, inflates the layout, fills the label and the count badge, and then shifts the
 * views by those offsets. The button dismisses the fragment and then calls dismissListener.
 */
package com.sankuai.meituan.retail.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.dialog.RetailFixedDialogFragment;
import com.sankuai.wme.utils.AppLogger;

/**
 * 引导用户去违规下架的dialog
 */
public class RetailVoilationGuideDialog extends RetailFixedDialogFragment {
    /**
     * onCreateView reads these keys using the literal strings, so changing a value here also
     * requires changing the reads there.
     */
    public static final String KEY_COUNT = "bundle_key_count";
    public static final String KEY_X = "bundle_key_x";
    public static final String KEY_Y = "bundle_key_y";

    public DialogInterface.OnDismissListener dismissListener;

    /**
     * Filled from the arguments in onCreateView; a missing key gives 0.
     */
    public int count;

    public float tabX;
    public float tabY;

    /**
     * Values go through the arguments Bundle rather than fields, so Android restores them when it
     * re-creates the fragment.
     */
    public static RetailVoilationGuideDialog newInstance(int count, float tabX, float tabY) {
        RetailVoilationGuideDialog retailVoilationGuideDialog = new RetailVoilationGuideDialog();
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_COUNT, count);
        arguments.putFloat(KEY_X, tabX);
        arguments.putFloat(KEY_Y, tabY);
        retailVoilationGuideDialog.setArguments(arguments);
        return retailVoilationGuideDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Matching the parent and using a transparent background makes the layout cover the
            // whole window, so the tabX/tabY offsets are measured against the full window.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // When the arguments are null, count, tabX and tabY keep their current values, which are 0
        // on a new instance.
        if (arguments != null) {
            count = arguments.getInt("bundle_key_count", 0);
            tabX = arguments.getFloat("bundle_key_x", 0);
            tabY = arguments.getFloat("bundle_key_y", 0);
            AppLogger.logDebug("Violation Guide Location::onCreateView bundle:" + (arguments == null ? "" : arguments.size() + arguments.toString()));
            AppLogger.logDebug("Violation Guide Location::onCreateView tabX:" + tabX);
            AppLogger.logDebug("Violation Guide Location::onCreateView tabY:" + tabY);
        }
        View view = inflater.inflate(Paladin.trace(R.layout.retail_violation_guide), container, false);
        View rootView = view.findViewById(R.id.fake_tab);
        View image = view.findViewById(R.id.image);
        View line = view.findViewById(R.id.line);
        View btn = view.findViewById(R.id.btn);

        showViolationText(view);
        updateCountView(view);

        // This must run after the fields are read above, because every translation comes from tabX
        // and tabY.
        adjustGuidePosition(view, rootView, image, line, btn);
        btn.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (dismissListener != null) {
                // The listener is called with a null dialog, so its onDismiss must not use that
                // parameter.
                dismissListener.onDismiss(null);
            }
        });
        return view;
    }

    private void adjustGuidePosition(View view, View rootView, View image, View line, View btn) {
        // The fake_tab view moves on both axes, while image, line and btn move only vertically.
        rootView.setTranslationX(tabX);
        rootView.setTranslationY(tabY);

        image.setTranslationY(tabY);
        line.setTranslationY(tabY);
        btn.setTranslationY(tabY);

        // Measuring with AT_MOST and the largest size a MeasureSpec can hold (2^30 - 1) gives the
        // views a measured width before any layout pass. The line is then placed left of tabX by
        // half the tab view's width: tabX 300 and width 120 give 240.
        rootView.measure(View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST));
        line.setTranslationX(tabX - (view.findViewById(R.id.tab).getMeasuredWidth() >> 1));
        AppLogger.logDebug("Violation Guide Location::adjustGuidePosition tabX:" + tabX);
        AppLogger.logDebug("Violation Guide Location::adjustGuidePosition tabY:" + tabY);
    }

    private void updateCountView(View view) {
        // The plain number view is hidden, and the count is shown in the dot badge in its
        // selected, bold state.
        view.findViewById(R.id.tv_num).setVisibility(View.GONE);
        TextView tvDot = view.findViewById(R.id.tv_num_dot);

        tvDot.setVisibility(View.VISIBLE);
        tvDot.setText(String.valueOf(count));
        tvDot.setSelected(true);
        tvDot.setTypeface(Typeface.DEFAULT_BOLD);
    }

    private void showViolationText(View view) {
        TextView tvTitle = view.findViewById(R.id.tv_text);

        // A fixed label, in the same bold, selected style as the count badge.
        tvTitle.setText("违规下架");
        tvTitle.setSelected(true);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
    }

    private void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
