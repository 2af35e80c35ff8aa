package com.meituan.epassport.core.basis;

import android.view.ViewGroup;

/**
 * Base of the login page controllers. A controller builds its views in onAttach (usually by
 * inflating resLayoutId() into the container), sets them up in onCreate, and follows its page
 * through onPause and onDestroy. The hooks other than onCreate do nothing here.
 */
public abstract class BasicViewController {

    /**
     * Called with the container the controller's views go into; subclasses inflate their layout
     * here.
     */
    public void onAttach(ViewGroup container) {
    }

    public abstract void onCreate();

    public void onPause() {
    }

    public void onDestroy() {
    }

    /**
     * Layout resource of the controller's views, 0 when the controller inflates its own.
     */
    public int resLayoutId() {
        return 0;
    }
}
