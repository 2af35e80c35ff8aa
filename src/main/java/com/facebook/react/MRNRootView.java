package com.facebook.react;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The root view of an MRN page: a ReactRootView that names the page it shows through f().
 */
public abstract class MRNRootView extends ReactRootView {

    public MRNRootView(Context context) {
        super(context);
    }

    public MRNRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MRNRootView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The key that names the page this root shows. */
    public abstract String f();
}
