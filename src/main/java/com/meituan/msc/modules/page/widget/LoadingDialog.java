/*
 * A cancellable loading dialog with a transparent style whose layout holds a message view and a
 * container for a loading indicator. The container and text view are looked up in onCreate, which
 * runs when the dialog is first shown, so both stay null until then. show, isShowing and dismiss
 * wrap the base calls so that an exception thrown by the window is logged under TAG instead of
 * propagating to the caller.
 */
package com.meituan.msc.modules.page.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.DensityUtils3;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class LoadingDialog extends Dialog {
    public static final String TAG = "LoadingDialog";
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView textView;
    public ViewGroup loadingContainer;


    static {
        Paladin.record(8458575413936519050L);
    }

    public LoadingDialog(Context context) {
        super(context, R.style.MSCTransparentDialog);
        // The back key cancels the dialog, but a touch outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Paladin.trace(R.layout.msc_loading_dialog));
        // Either lookup yields null if the inflated layout lacks that id, which is why later code
        // null-checks both fields.
        textView = (TextView) findViewById(R.id.loading_message);
        loadingContainer = (ViewGroup) findViewById(R.id.loading_container_dialog);
    }

    /**
     * Calls show first so that onCreate has run and the views are bound, then inserts a 30dp by
     * 30dp indicator at index 0, ahead of the container's other children. A null or empty message
     * clears and hides the text view; for example, showLoading("") leaves only the indicator
     * visible.
     */
    private void showLoading(String s) {
        show();
        if (loadingContainer != null) {
            FlowerLoadingIndicator loadingIndicator = new FlowerLoadingIndicator(getContext(), true);
            loadingContainer
                    .addView(loadingIndicator, 0, new ViewGroup.LayoutParams(DensityUtils3.dpToPx(30.0f), DensityUtils3.dpToPx(30.0f)));
        }
        if (textView != null) {
            if (TextUtils.isEmpty(s)) {
                textView.setText("");
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(s);
                textView.setVisibility(View.VISIBLE);
            }
            // setTextSize with a bare float is in scaled pixels, so the message renders at 12sp.
            textView.setTextSize(12.0f);
        } else {
            ReporterLogger.logError(TAG, "mTextView is null");
        }
    }

    @Override
    public final void show() {
        try {
            super.show();
        } catch (Exception exception) {
            ReporterLogger.logError(TAG, exception.getMessage());
        }
    }

    @Override
    public final boolean isShowing() {
        try {
            // If the base call throws, the dialog is reported as not showing.
            return super.isShowing();
        } catch (Exception exception) {
            ReporterLogger.logError(TAG, exception.getMessage());
        }
        return false;
    }

    @Override
    public final void dismiss() {
        try {
            super.dismiss();
        } catch (Exception exception) {
            ReporterLogger.logError(TAG, exception.getMessage());
        }
    }

}
