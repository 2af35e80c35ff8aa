/*
 * Base for dialog fragments shown as a full-width sheet anchored to the bottom of the screen with
 * a common style. onCreateDialog builds a titleless Dialog from the shared style, places the
 * subclass view from createContentView at full width and wrapped height, and lets a touch outside
 * cancel it. Subclasses only supply the content view.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 统一样式和高度
 */

public abstract class BaseBottomDialogFragment extends RetailFixedDialogFragment {
    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.retail_common_bottom_dialog_fragment);
        // Must come before setContentView; Android throws if a window feature is requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View childView = createContentView(getContext());
        dialog.setContentView(childView, defaultLayoutParams());
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // Gravity BOTTOM plus MATCH_PARENT width turns the window into a bottom sheet spanning
            // the screen width.
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        return dialog;
    }

    @Nullable
    private ViewGroup.LayoutParams defaultLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @NonNull
    public abstract View createContentView(Context context);
}
