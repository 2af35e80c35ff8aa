/*
 * Predicate bound to one ShadowViewLinter instance: test casts the element to an Android View and
 * passes both to the static ShadowViewLinter.setRootView, whose boolean result decides whether the
 * walk stops.
 */
package com.meituan.msc.dev.performance;

import android.view.View;

import com.meituan.msc.common.support.java.util.function.Predicate;

public final class ViewPredicate implements Predicate {

    public final ShadowViewLinter filter;

    public ViewPredicate(ShadowViewLinter filter) {
        this.filter = filter;
    }

    private static Predicate forFilter(ShadowViewLinter filter) {
        return new ViewPredicate(filter);
    }

    @Override
    public final boolean test(Object view) {
        return ShadowViewLinter.setRootView(this.filter, (View) view);
    }
}
