/*
 * Wraps a LoadingDrawable in an image view and starts or stops it as the view's visibility
 * changes. A running flag makes each transition start or stop the drawable only once.
 */
package com.meituan.msc.modules.page.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class LoadingIndicator extends AppCompatImageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean running;
    public LoadingDrawable drawable;

    static {
        Paladin.record(2834015663710055761L);
    }

    public LoadingIndicator(Context context) {
        super(context);
        init(context);
    }

    public LoadingIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        drawable = new LoadingDrawable();
        setImageDrawable(drawable);
    }

    private void start() {
        if (running) {
            return;
        }
        setVisibility(View.VISIBLE);
        drawable.start();
        running = true;
    }

    private void stop() {
        if (!running) {
            return;
        }
        // running is cleared before setVisibility(GONE) because that call can fire
        // onVisibilityChanged again, and the cleared flag makes the nested stop return at once.
        running = false;
        // A hide caused by an ancestor still sets this view itself to GONE; a later VISIBLE change
        // calls start, which sets it back to VISIBLE.
        setVisibility(View.GONE);
        drawable.stop();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        if (visibility == VISIBLE) {
            start();
        } else {
            stop();
        }
    }
}
