/*
 * Predicate that casts each element to an Android View and passes it, with the held
 * AtomicReference, to ShadowViewLinter.captureUIImplementation; the reference belongs to the
 * caller, so anything stored in it during the walk can be read afterwards.
 */
package com.meituan.msc.dev.performance;

import android.view.View;

import com.meituan.msc.common.support.java.util.function.Predicate;

import java.util.concurrent.atomic.AtomicReference;

public final class ViewReferencePredicate implements Predicate {

    public final AtomicReference viewRef;

    public ViewReferencePredicate(AtomicReference viewRef) {
        this.viewRef = viewRef;
    }

    private static Predicate forViewRef(AtomicReference ref) {
        return new ViewReferencePredicate(ref);
    }

    @Override
    public final boolean test(Object view) {
        return ShadowViewLinter.captureUIImplementation(this.viewRef, (View) view);
    }
}
