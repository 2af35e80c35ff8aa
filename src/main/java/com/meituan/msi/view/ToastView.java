package com.meituan.msi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view an MSI toast is shown in. A page keeps one per root view and attaches it next to its
 * root, switching it visible to show a toast.
 */
public class ToastView extends FrameLayout {

    public ToastView(Context context) {
        super(context);
    }

    public ToastView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
