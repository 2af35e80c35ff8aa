/*
 * A RecyclerView whose flings keep only their vertical velocity, so a swipe never carries the list
 * sideways after the finger lifts.
 */
package com.dianping.video.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class NoFlingRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3758308084822610988L);
    }

    public NoFlingRecyclerView(Context context) {
        super(context);
    }

    public NoFlingRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoFlingRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // The horizontal velocity is replaced by 0 before the base fling runs. For example,
        // fling(1200, -800) becomes fling(0, -800), and a purely horizontal fling reaches the base
        // as (0, 0).
        return super.fling(0, velocityY);
    }
}
