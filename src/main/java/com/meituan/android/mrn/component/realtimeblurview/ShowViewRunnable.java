/*
 * Posted to the UI thread to show a RealTimeBlurView, changing only an INVISIBLE one so GONE or
 * VISIBLE states stay.
 */
package com.meituan.android.mrn.component.realtimeblurview;

import android.view.View;

final class ShowViewRunnable implements Runnable {
    private final RealTimeBlurView view;

    public ShowViewRunnable(RealTimeBlurView view) {
        this.view = view;
    }

    @Override
    public void run() {
        //注意这里使用View.INVISIBLE而不是View.GONE
        if (view.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
