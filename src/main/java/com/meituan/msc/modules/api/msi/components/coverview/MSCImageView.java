/*
 * An ImageView that carries the CoverView state (an observer for cover updates and a flag marking
 * it as a custom callout view) and exposes both through getters and setters. When detached from
 * its window, it drops its click and touch listeners unless that flag is set.
 */
package com.meituan.msc.modules.api.msi.components.coverview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * ImageView + implement CoverView
 * 带有CoverView能力的ImageView类
 */
@SuppressLint("AppCompatCustomView")
public class MSCImageView extends ImageView implements CoverView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean covered;
    public CoverUpdateObserver coverUpdateObserver;
    public boolean isCustomCallOutView;

    static {
        Paladin.record(7710136648611472135L);
    }

    public MSCImageView(Context context) {
        super(context);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Custom callout views keep their click and touch listeners across detachment. All other
        // instances lose them here.
        if (!isCustomCallOutView) {
            setOnClickListener(null);
            setOnTouchListener(null);
        }
    }

    @Override
    public CoverUpdateObserver getCoverUpdateObserver() {
        return this.coverUpdateObserver;
    }

    @Override
    public final void setCoverUpdateObserver(CoverUpdateObserver coverUpdateObserver) {
        this.coverUpdateObserver = coverUpdateObserver;
    }

    @Override
    public final boolean isCustomCallOutView() {
        return this.isCustomCallOutView;
    }

    @Override
    public void setIsCustomCallOutView(boolean b) {
        this.isCustomCallOutView = b;
    }
}
